/*
 * Uploads a picked ID card image file for the host activity. It passes the path to
 * MallApi.uploadImage together with an IdCardImageLoader, which displays whatever string the
 * upload hands back.
 */
package app.mine.callback;

import app.net.callbacks.MallApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdCardUploader extends Lambda<Unit> implements Function1<String, Unit> {
    public final IdCardUploadHost parent;

    @Override
    public Unit invoke(String value) {
        String path = (String) value;
        Intrinsics.checkNotNullParameter(path, "str");
        // The new IdCardImageLoader keeps this object as its parent so it can reach the activity
        // through parent.parent.activity.
        MallApi.INSTANCE.uploadImage(this.parent.activity, path, new IdCardImageLoader(this));
        return Unit.INSTANCE;
    }

    public IdCardUploader(IdCardUploadHost idCardUploadHost) {
        super(1);
        this.parent = idCardUploadHost;
    }
}
