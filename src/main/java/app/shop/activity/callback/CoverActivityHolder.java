/*
 * Keeps the goods editor screen in a single final field that the constructor sets once.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddOrUpdateActivity;

/** The goods editor whose cover picture ImagePickCallback uploads. */
public final class CoverActivityHolder {
    public final ShopGoodsAddOrUpdateActivity activity;

    public CoverActivityHolder(ShopGoodsAddOrUpdateActivity activity) {
        this.activity = activity;
    }
}
