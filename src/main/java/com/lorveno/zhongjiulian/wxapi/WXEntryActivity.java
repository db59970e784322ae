/*
 * Handles WeChat's answer to a sign-in request. A successful authorization code is traded for the
 * user's ids at the OAuth endpoint, and ParseWechatTokenCallback passes the result to
 * authCallback. The screen closes in every case, whether or not a request was sent.
 */
package com.lorveno.zhongjiulian.wxapi;

import com.lorveno.zhongjiulian.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.xutils.http.HttpMethod;

import app.http.HttpHelper;
import app.net.callbacks.ParseWechatTokenCallback;
import app.util.WxApiHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * WeChat opens this screen with the result of a sign-in. On success the code is traded at
 * WeChat's OAuth server for the user's ids, which go to authCallback (unionid, openid). That server's
 * host is a setting (system property mall.wx.api).
 */
public class WXEntryActivity extends WXHandlerActivity {
    /**
     * Static and set from outside. While it is null, no code exchange takes place.
     */
    public static Function2<? super String, ? super String, Unit> authCallback;

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in answer that WeChat reports as successful is exchanged; cancelled, denied
        // and other answers just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && authCallback != null) {
            // The host comes from the "mall.wx.api" system property, or the default WeChat API
            // host when the property is not set. The app id, the secret and the returned code are
            // added as query parameters.
            String url = System.getProperty("mall.wx.api", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=" + WxApiHolder.appId
                    + "&secret=" + MyApplication.WX_APP_SECRET + "&code=" + ((SendAuth.Resp) resp).code
                    + "&grant_type=authorization_code";
            HttpHelper.INSTANCE.sendRequest(null, new ParseWechatTokenCallback(authCallback), null, null, null,
                    url, 60000, HttpMethod.GET, "", null, false);
        }
        // Closes the screen right away; the exchange request still goes out, and its callback does
        // not depend on this activity.
        finish();
    }
}
