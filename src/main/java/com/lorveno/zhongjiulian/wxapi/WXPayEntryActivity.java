/*
 * Sends the error code of a WeChat payment reply to one static handler, if one is set, then closes
 * the screen. The handler stays set until it is replaced, so later replies reach it too.
 */
package com.lorveno.zhongjiulian.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * WeChat opens this screen with the result of a payment. The result code (0 paid, -1 failed,
 * -2 cancelled) goes to the handler the paying screen set, then the screen closes.
 */
public class WXPayEntryActivity extends WXHandlerActivity {
    public static Function1<? super Integer, Unit> payResultHandler;

    public static void setResultHandler(Function1<? super Integer, Unit> handler) {
        payResultHandler = handler;
    }

    @Override
    public void onResp(BaseResp resp) {
        if (payResultHandler != null) {
            payResultHandler.invoke(resp.errCode);
        }
        // finish runs with or without a handler, so the screen closes after every reply.
        finish();
    }
}
