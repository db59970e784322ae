/*
 * Takes an image path string and uploads it through MallApi for the CoverActivityHolder's
 * activity. The resulting URL goes to PicUploadCallback, which makes it the goods cover picture.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.callbacks.MallApi;

public final class ImagePickCallback extends Lambda implements Function1 {
    public final CoverActivityHolder parentCallback;

    public final void invoke(String str) {
        MallApi.instance.uploadImage(this.parentCallback.activity, str, new PicUploadCallback(this));
    }

    @Override
    public Object invoke(Object str) {
        this.invoke((String) str);
        return Unit.INSTANCE;
    }

    public ImagePickCallback(CoverActivityHolder parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
