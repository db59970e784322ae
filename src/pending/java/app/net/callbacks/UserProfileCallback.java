package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands picImg, userName and regeistTime from "data" to the callback.
 */
public final class UserProfileCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        JSONObject data = JsonUtil.optJSONObject(json, "data");
        // The key spelling "regeistTime" must stay as is. Any other spelling reads a different
        // field.
        callback.invoke(JsonUtil.optString(data, "picImg"), JsonUtil.optString(data, "userName"), JsonUtil.optString(data, "regeistTime"));
        return Unit.INSTANCE;
    }

    public UserProfileCallback(Function3<? super String, ? super String, ? super String, Unit> callback) {
        super(2);
        this.callback = callback;
    }

    public final Function3<? super String, ? super String, ? super String, Unit> callback;
}
