/*
 * Each holder keeps final fields that its constructor sets. ActivityHolder keeps the shop console.
 * FinishHolder and ProvinceHolder each keep an AddShopHolder, so their callbacks reach the form as
 * parentHolder.outer.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopMainActivity;

/**
 * The screen a shop callback works on: the shop console for ShopInfoLoadCallback, and through the
 * nested holders the apply-shop form.
 */
public final class ActivityHolder {
    public final ShopMainActivity activity;

    public ActivityHolder(ShopMainActivity activity) {
        this.activity = activity;
    }

    /** The apply-shop form that FinishActivityCallback closes. */
    public static final class FinishHolder {
        /**
         * The AddShopHolder is passed in rather than built here, so one AddShopHolder can back
         * both nested holders at once.
         */
        public final AddShopHolder parentHolder;

        public FinishHolder(AddShopHolder parentHolder) {
            this.parentHolder = parentHolder;
        }
    }

    /** The apply-shop form whose region ProvinceSelectCallback fills. */
    public static final class ProvinceHolder {
        public final AddShopHolder parentHolder;

        public ProvinceHolder(AddShopHolder parentHolder) {
            this.parentHolder = parentHolder;
        }
    }
}
