/*
 * Holds the spec price screen in one final field that the constructor sets and that stays fixed
 * afterwards. It shares its simple name with the order package's class.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

/** The spec price screen, as its save callbacks reach it. */
public final class GoodsAddOrUpdateController {
    public final ShopGoodsSpecAddOrUpdateInfoActivity activity;

    public GoodsAddOrUpdateController(ShopGoodsSpecAddOrUpdateInfoActivity activity) {
        this.activity = activity;
    }
}
