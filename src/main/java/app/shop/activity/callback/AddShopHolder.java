/*
 * Keeps the apply-shop screen in one final field, which the constructor sets once.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.AddShopActivity;

/** The apply-shop form, as its picture and region callbacks reach it. */
public final class AddShopHolder {
    public final AddShopActivity outer;

    public AddShopHolder(AddShopActivity outer) {
        this.outer = outer;
    }
}
