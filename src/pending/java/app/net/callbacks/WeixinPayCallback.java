package app.net.callbacks;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.WxApiHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the "data" object into a WeChat PayReq. The server's lowercase keys such as "noncestr" and
 * "prepayid" map onto the camelCase PayReq fields.
 */
public final class WeixinPayCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0 callBack;

    public WeixinPayCallback(Function0 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        JSONObject jsonObject = JsonUtil.getJsonObject(json, "data");
        String nonceStr = JsonUtil.getString(jsonObject, "noncestr");
        String packageValue = JsonUtil.getString(jsonObject, "package");
        String partnerId = JsonUtil.getString(jsonObject, "partnerid");
        String prepayId = JsonUtil.getString(jsonObject, "prepayid");
        String timeStamp = JsonUtil.getString(jsonObject, "timestamp");
        String sign = JsonUtil.getString(jsonObject, "sign");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(packageValue, "packageValue");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(sign, "sign");
        PayReq payReq = new PayReq();
        String appId = WxApiHolder.appId;
        // WxApiHolder.appId must be set before any payment reply arrives. Otherwise this throws
        // and no request reaches WeChat.
        if (appId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appId");
            throw null;
        }
        payReq.appId = appId;
        payReq.nonceStr = nonceStr;
        payReq.packageValue = packageValue;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        IWXAPI iwxapi = WxApiHolder.api;
        // The same applies to WxApiHolder.api.
        if (iwxapi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        iwxapi.sendReq(payReq);
        // callBack runs as soon as the request is handed to WeChat, so it does not mean the
        // payment succeeded.
        this.callBack.invoke();
        return Unit.INSTANCE;
    }
}
