/*
 * Reads the invite code user number and QR code value cached in SharedPrefs and passes both to a
 * two-argument callback in a single call. ParseInviteInfoCallback calls getInviteCodeInfo so that
 * SaveInviteCodeCallback can compare these cached values with fresh server values.
 */
package app.net.callbacks;

import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteCodeRequest extends ApiRequest {
    // 读取本地保存的邀请码信息。
    public final void getInviteCodeInfo(Function2<? super String, ? super String, Unit> callback) {
        // The user number is the first argument and the QR code the second; SaveInviteCodeCallback
        // relies on this order.
        callback.invoke(SharedPrefs.getString(
                SharedPrefs.INSTANCE,
                "shared_my_invite_code_user_num",
                null,
                2
        ),
                SharedPrefs.getString(
                        SharedPrefs.INSTANCE,
                        "shared_my_invite_code_qr_code",
                        null,
                        2
                )
        );
    }

    /** getInviteCodeInfo under the name MyInviteCodeActivity calls. */
    public final void onRequestStart(Function2<? super String, ? super String, Unit> callback) {
        getInviteCodeInfo(callback);
    }
}
