/*
 * Uploads an image path through MallApi for the ContentActivityHolder's activity and passes the
 * returned URL to UploadImageCallback. That callback inserts the URL into the detail picture list
 * and saves the whole list.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.callbacks.MallApi;

public final class ImageUploadUrlCallback extends Lambda implements Function1 {
    public final ContentActivityHolder parentCallback;

    public final void invoke(String str) {
        MallApi.instance.uploadImage(this.parentCallback.activity, str, new UploadImageCallback(this));
    }

    @Override
    public Object invoke(Object str) {
        this.invoke((String) str);
        return Unit.INSTANCE;
    }

    public ImageUploadUrlCallback(ContentActivityHolder parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
