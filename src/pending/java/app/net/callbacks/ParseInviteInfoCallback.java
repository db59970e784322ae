package app.net.callbacks;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Reads the user number and QR code address from data, then compares them with the locally saved
 * pair.
 */
public final class ParseInviteInfoCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ParseInviteInfoCallback(InviteCodeRequest owner, Function2 callback) {
        super(2);
        this.owner = owner;
        this.callback = callback;
    }

    public final InviteCodeRequest owner;
    public final Function2 callback;

    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        JSONObject data = JsonUtil.getJSONObject(json, "data");
        String userNumber = JsonUtil.getString(data, "userNum");
        String qrCodeUri = JsonUtil.getString(data, "fileUrl");
        // Passing this lets SaveInviteCodeCallback call callback only when the saved pair changes.
        owner.getInviteCodeInfo(
                new SaveInviteCodeCallback(userNumber, qrCodeUri, this)
        );
        return Unit.INSTANCE;
    }
}
