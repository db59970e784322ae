/*
 * Keeps the goods picture screen in a final field that the constructor sets once.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddPicActivity;

/** The goods picture screen whose picture PicRemoveAction removes. */
public final class PicRemoveOwner {
    public final ShopGoodsAddPicActivity activity;

    public PicRemoveOwner(ShopGoodsAddPicActivity activity) {
        this.activity = activity;
    }
}
