/*
 * Uploads the string it is given through MallApi for the add-shop screen, with
 * ShopLicenseImageCallback handling the returned url. It passes itself so that callback can reach
 * the add-shop holder and its pickType.
 */
package app.shop.activity.callback;

import app.net.callbacks.MallApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 店铺图片上传回调
 */
public final class ShopLogoUploadCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final AddShopHolder holder;

    public ShopLogoUploadCallback(AddShopHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        MallApi.instance.uploadImage(holder.outer, str, new ShopLicenseImageCallback( this));

        return Unit.INSTANCE;
    }
}
