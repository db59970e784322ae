/*
 * Handles taps on one row of the account-binding screen, where type 0 is WeChat and type 1 is
 * Alipay. For each channel it reads the logged-in user: if the channel id is non-blank it sends an
 * unbind POST, otherwise it starts authorization. The nested lambdas carry each chain forward.
 * WxUnbindAction sends user/wx/unbind, WxBindAction takes unionId and openId and sends
 * user/wx/bind, and ZfbBindPrompt passes the authorization data to AuthAction, which leads to
 * ZfbBindAction. Result callbacks in other files then rewrite this row's info text and show the
 * server message in a dialog.
 */
package app.mine.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.dataclass.PayData;
import com.lorveno.zhongjiulian.view.activity.mine.set.BindingAccountActivity;
import com.lorveno.zhongjiulian.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.AppResources;
import app.dialog2.DialogHelper;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ClearAlipayCallback;
import app.net.callbacks.LogoutCallback;
import app.net.callbacks.MallApi;
import app.net.callbacks.PayMethodsHolder2;
import app.net.callbacks.WechatBindCallback;
import app.service.AuthAction;
import app.service.MiscUtilsKt;
import app.util.WxApiHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

/**
 * One instance is bound to one row; type fixes which channel that row toggles for its whole life.
 */
public final class BindingClickListener implements View.OnClickListener {
    /**
     * This is the row view whose list_price_item_tv_info text the result callbacks overwrite, so
     * it must contain that id.
     */
    public final View view;
    public final int type;
    public final BindingAccountActivity activity;

    public BindingClickListener(View view, PayData data, int type, LinearLayout layout, BindingAccountActivity activity) {
        this.view = view;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A type other than 0 or 1 falls through the switch and the tap does nothing.
        switch (type) {
            case 0:
                // checkNotNull throws if no user is logged in, so this listener is only usable
                // after login.
                LoginUserData loginUserData = MyApplication.getInstance2().userStore.loginUser;
                Intrinsics.checkNotNull(loginUserData);
                // A blank or whitespace-only openIdApp counts as unbound, so the tap starts
                // binding instead of unbinding.
                if (!StringsKt.isBlank(loginUserData.getOpenIdApp())) {
                    // This asks the user to confirm removing WeChat authorization and hands the
                    // dialog a WxUnbindAction, which sends the unbind request.
                    DialogHelper.show(DialogHelper.instance, activity, null, "确定解除微信授权", true, null, new WxUnbindAction(), 0, 82);
                } else {
                    // The callback is stored in the static field before sendReq, so it is already
                    // in place for whatever delivers the WeChat response; a later tap replaces it.
                    WXEntryActivity.authCallback = new WxBindAction();
                    Context context = this.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope asks for user info. The state is the package name plus "_weixin",
                    // e.g. "com.example.app_weixin".
                    req.scope = "snsapi_userinfo";
                    req.state = context.getPackageName() + "_weixin";
                    IWXAPI api = WxApiHolder.api;
                    // WxApiHolder.api is checked before use; if it was never set, this throws
                    // UninitializedPropertyAccessException, and the following throw is never
                    // reached.
                    if (api == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("api");
                        throw null;
                    }
                    api.sendReq(req);
                }
                break;
            case 1:
                LoginUserData loginUserData2 = MyApplication.getInstance2().userStore.loginUser;
                Intrinsics.checkNotNull(loginUserData2);
                // As with WeChat, a blank zfb value means Alipay is unbound and the tap starts
                // authorization.
                if (!StringsKt.isBlank(loginUserData2.getZfb())) {
                    // This local callback receives the Alipay unbind message. It resets the row
                    // text to "关联账号" ("link account") so the next tap binds again, then shows the
                    // message.
                    class ZfbUnbindCallback extends Lambda<Unit> implements Function1<String, Unit> {

                        public ZfbUnbindCallback() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(String msg) {
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            View findViewById = view.findViewById(R.id.list_price_item_tv_info);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R….list_price_item_tv_info)");
                            ((TextView) findViewById).setText("关联账号");
                            DialogHelper.show(DialogHelper.instance, activity, null, msg, false, null, null, 0, 122);
                            return Unit.INSTANCE;
                        }
                    }
                    PayMethodsHolder2 payChannels2 = activity.payChannels;
                    ZfbUnbindCallback callBack2 = new ZfbUnbindCallback();
                    Objects.requireNonNull(payChannels2);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(callBack2, "callBack");
                    // The POST to user/zfb/unbind sends an empty parameter map;
                    // ClearAlipayCallback wraps callBack2 and is what eventually hands it a
                    // message.
                    ApiRequest.send(payChannels2, activity, "user/zfb/unbind", new HashMap(), HttpMethod.POST, new ClearAlipayCallback(callBack2),
                            null, null, null, null, false, 0, false, null, 8160, null);
                } else {
                    // If Alipay is unbound, authorization runs through MallApi, and ZfbBindPrompt
                    // receives its data string.
                    MallApi mallApi = MallApi.instance;
                    ZfbBindPrompt callBack3 = new ZfbBindPrompt();

                    mallApi.authAlipay(activity, callBack3);
                }
                break;
        }
    }

    // The callbacks in this package reach the listener through the outer field.
    final class WxUnbindAction extends Lambda<Unit> implements Function0<Unit> {
        final BindingClickListener outer = BindingClickListener.this;

        WxUnbindAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // This posts user/wx/unbind with no parameters; LogoutCallback wraps WxUnbindCallback,
            // which gets the reply message and resets the row.
            BindingAccountActivity activity = BindingClickListener.this.activity;
            PayMethodsHolder2 payChannels = activity.payChannels;
            WxUnbindCallback callBack = new WxUnbindCallback(this);

            Objects.requireNonNull(payChannels);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            ApiRequest.send(payChannels, activity, "user/wx/unbind", new HashMap(), HttpMethod.POST, new LogoutCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
            return Unit.INSTANCE;
        }
    }

    final class WxBindAction extends Lambda<Unit> implements Function2<String, String, Unit> {
        final BindingClickListener outer = BindingClickListener.this;

        WxBindAction() {
            super(2);
        }

        @Override
        public Unit invoke(String unionId, String openId) {
            // The arguments are unionId first, then openId; swapping them would send each value
            // under the other key.
            Intrinsics.checkNotNullParameter(unionId, "unionId");
            Intrinsics.checkNotNullParameter(openId, "openId");
            BindingAccountActivity activity = BindingClickListener.this.activity;
            PayMethodsHolder2 payMethodsHolder2 = activity.payChannels;
            WxBindCallback callBack = new WxBindCallback(this);

            Objects.requireNonNull(payMethodsHolder2);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(unionId, "unionId");
            Intrinsics.checkNotNullParameter(openId, "openId");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            // The body is {"unionid": unionId, "openidApp": openId}. WechatBindCallback gets both
            // ids as well as WxBindCallback, which updates the row.
            HashMap hashMap = AppResources.hashMapOf("unionid", unionId, "openidApp", openId);
            ApiRequest.send(payMethodsHolder2, activity, "user/wx/bind", hashMap, HttpMethod.POST, new WechatBindCallback(unionId, openId, callBack), null, null, null, null, false, 0, false, null, 8160, null);
            return Unit.INSTANCE;
        }
    }

    final class ZfbBindPrompt extends Lambda<Unit> implements Function1<String, Unit> {
        final BindingClickListener outer = BindingClickListener.this;

        ZfbBindPrompt() {
            super(1);
        }

        @Override
        public Unit invoke(String data) {
            // The data string is passed unchanged from MallApi.authAlipay into AuthAction.
            Intrinsics.checkNotNullParameter(data, "data");
            BindingAccountActivity activity = BindingClickListener.this.activity;
            ZfbBindAction callBack = new ZfbBindAction(this);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            // AuthAction is handed to MiscUtilsKt.startThread together with the activity and data;
            // ZfbBindAction is its continuation, taking the Alipay userId.
            MiscUtilsKt.startThread(false, false, null, null, 0, new AuthAction(activity, data, callBack), 31);
            return Unit.INSTANCE;
        }
    }
}
