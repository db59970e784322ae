package com.lorveno.zhongjiulian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.WxApiHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * WeChat opens this screen with the result of a payment. The result code (0 paid, -1 failed,
 * -2 cancelled) goes to the handler the paying screen set, then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static Function1<? super Integer, Unit> payResultHandler;

    public static void setResultHandler(Function1<? super Integer, Unit> handler) {
        payResultHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiHolder.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (payResultHandler != null) {
            payResultHandler.invoke(resp.errCode);
        }
        finish();
    }
}
