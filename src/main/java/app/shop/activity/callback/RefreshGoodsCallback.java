/*
 * Reloads the goods detail pictures on the content activity once the picture list has been saved.
 * UploadImageCallback passes it, wrapped in ActionCallback, as the response handler of the save
 * request.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddContentActivity;

public final class RefreshGoodsCallback extends Lambda implements Function0 {
    public final UploadImageCallback parentCallback;

    @Override
    public Object invoke() {
        // The activity is reached through UploadImageCallback, ImageUploadUrlCallback and
        // ContentActivityHolder.
        ShopGoodsAddContentActivity activity = this.parentCallback.parentCallback.parentCallback.activity;
        int permissionRequestCamera = ShopGoodsAddContentActivity.PERMISSION_REQUEST_CAMERA;
        activity.loadGoodsPictures();
        return Unit.INSTANCE;
    }

    public RefreshGoodsCallback(UploadImageCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
