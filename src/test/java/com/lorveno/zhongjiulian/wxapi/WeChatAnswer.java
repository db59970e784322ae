/*
 * Lets tests play WeChat's side. A response object is written into a Bundle, sent through the
 * SDK's MMessageActV2 channel to the app's own entry activity, and the intent the shadow
 * application records is used to build that activity. deliver, for payments, and signIn, for
 * logins, only fill in the response. The private deliver does the sending and returns the created
 * activity so a test can inspect it.
 */
package com.lorveno.zhongjiulian.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat answers the app with a response built by its SDK channel and opened on the screen named for it. */
public final class WeChatAnswer {

    /** A PayResp of this code, on WXPayEntryActivity. */
    public static WXPayEntryActivity deliver(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return deliver(resp, WXPayEntryActivity.class);
    }

    /** A sign-in's SendAuth.Resp with WeChat's code, on WXEntryActivity. */
    public static WXEntryActivity signIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return deliver(resp, WXEntryActivity.class);
    }

    private static <T extends Activity> T deliver(BaseResp resp, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that the entry activity reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent. It is only created, so its onCreate must handle the response.
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).create().get();
    }
}
