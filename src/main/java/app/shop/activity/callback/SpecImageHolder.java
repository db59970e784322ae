/*
 * Keeps the spec price screen in one final field, outer, assigned once when the constructor runs.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

/** The spec price screen whose row picture SpecImageUploadCallback uploads. */
public final class SpecImageHolder {
    public final ShopGoodsSpecAddOrUpdateInfoActivity outer;

    public SpecImageHolder(ShopGoodsSpecAddOrUpdateInfoActivity outer) {
        this.outer = outer;
    }
}
