/*
 * Starts a head image upload: the given string goes to MallApi.uploadImage with the owner's
 * activity, and a HeadPortraitUploadCallback then saves the returned URL.
 */
package app.mine.callback;

import app.net.callbacks.MallApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeadUploadAction extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Owner whose this$0 is the activity passed to the upload.
     */
    public final MyInfoAvatarActions this$0;

    public HeadUploadAction(MyInfoAvatarActions myInfoAvatarActions) {
        super(1);
        this.this$0 = myInfoAvatarActions;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        MallApi.instance.uploadImage(this.this$0.this$0, str, new HeadPortraitUploadCallback(this));
        return Unit.INSTANCE;
    }
}
