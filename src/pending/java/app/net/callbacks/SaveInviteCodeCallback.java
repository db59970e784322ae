package app.net.callbacks;

import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The fields hold the values from the server. The invoke arguments are the locally saved pair that
 * InviteCodeRequest reads.
 */
public final class SaveInviteCodeCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final String userNumber;
    public final String qrCodeUri;

    public SaveInviteCodeCallback(String userNumber, String qrCodeUri, ParseInviteInfoCallback owner) {
        super(2);
        this.userNumber = userNumber;
        this.qrCodeUri = qrCodeUri;
        this.owner = owner;
    }

    public final ParseInviteInfoCallback owner;

    public Unit invoke(String userNumber, String uri) {
        Intrinsics.checkNotNullParameter(userNumber, "userNumber");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Saves and notifies only when either value differs. When both match, nothing is written
        // and owner.callback is not called.
        if (!Intrinsics.areEqual(userNumber, this.userNumber)
                || !Intrinsics.areEqual(uri, this.qrCodeUri)) {
            SharedPrefs.INSTANCE.put("shared_my_invite_code_user_num", this.userNumber);
            SharedPrefs.INSTANCE.put("shared_my_invite_code_qr_code", this.qrCodeUri);
            owner.callback.invoke(this.userNumber, this.qrCodeUri);
        }
        return Unit.INSTANCE;
    }
}
