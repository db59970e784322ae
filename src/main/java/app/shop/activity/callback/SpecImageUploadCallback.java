/*
 * Starts the upload of a spec image for the holder's activity through MallApi. It passes itself to
 * SpecImageCallback, which reaches that activity through this callback's holder when the url comes
 * back.
 */
package app.shop.activity.callback;

import app.net.callbacks.MallApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 规格图片上传回调
 */
public final class SpecImageUploadCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final SpecImageHolder holder;

    public SpecImageUploadCallback(SpecImageHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        MallApi.instance.uploadImage(holder.outer, str, new SpecImageCallback( this));

        return Unit.INSTANCE;
    }
}
