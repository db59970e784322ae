package app.net.callbacks;

import android.util.Log;
import app.util.JsonUtil;
import app.util.LogConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * 获取微信OpenID的回调。
 */
public final class ParseWechatTokenCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public ParseWechatTokenCallback(Function2 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function2 callback;

    public Unit invoke(String resultStr) {
        Intrinsics.checkNotNullParameter(resultStr, "resultStr");
        // The whole response is logged, and only when showLog is on.
        String content = "获取微信token openId = " + resultStr;
        if (LogConfig.getInstance().showLog) {
            Log.i("===>", content);
        }
        JSONObject json;
        try {
            // A malformed response falls back to an empty object, so the callback still runs.
            json = new JSONObject(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
            json = new JSONObject();
        }
        // unionid comes first and openid second. The callback must expect that order.
        callback.invoke(JsonUtil.getString(json, "unionid"), JsonUtil.getString(json, "openid"));
        return Unit.INSTANCE;
    }
}
