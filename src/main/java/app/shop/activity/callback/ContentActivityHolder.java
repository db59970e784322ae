/*
 * Stores the goods detail screen in a final field, assigned once when the constructor runs.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddContentActivity;

/** The goods detail screen whose pictures ImageUploadUrlCallback uploads. */
public final class ContentActivityHolder {
    public final ShopGoodsAddContentActivity activity;

    public ContentActivityHolder(ShopGoodsAddContentActivity activity) {
        this.activity = activity;
    }
}
