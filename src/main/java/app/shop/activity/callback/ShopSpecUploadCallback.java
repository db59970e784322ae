/*
 * Uploads the picture string it receives through MallApi on behalf of the add-picture activity. It
 * passes itself to ShopAddPhotoCallback, which uses this callback's activity to insert the
 * returned url and refresh the grid.
 */
package app.shop.activity.callback;

import app.net.callbacks.MallApi;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddPicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopSpecUploadCallback extends Lambda<Unit> implements Function1<String, Unit> {

    /**
     * The activity is the target of the upload and owns the picture list.
     */
    public final ShopGoodsAddPicActivity holder;

    public ShopSpecUploadCallback(ShopGoodsAddPicActivity holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        MallApi.instance.uploadImage(holder, str, new ShopAddPhotoCallback( this));

        return Unit.INSTANCE;
    }
}
