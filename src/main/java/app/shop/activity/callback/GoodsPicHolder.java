/*
 * Stores the goods detail screen in one final field, assigned once by the constructor.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddContentActivity;

/** The goods detail screen whose picture RemoveImageCallback removes. */
public final class GoodsPicHolder {
    public final ShopGoodsAddContentActivity activity;

    public GoodsPicHolder(ShopGoodsAddContentActivity activity) {
        this.activity = activity;
    }
}
