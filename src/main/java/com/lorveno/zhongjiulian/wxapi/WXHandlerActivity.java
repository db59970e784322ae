/*
 * Base for the screens WeChat opens with an answer. It hands each arriving intent to the shared
 * WxApiHolder.api, which calls back onResp on the subclass.
 */
package com.lorveno.zhongjiulian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.WxApiHolder;

/** A screen WeChat opens with an answer: the SDK reads the intent (also a new one) and calls onResp. */
public abstract class WXHandlerActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the intent the screen was created with.
        WxApiHolder.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent returns this newer one.
        setIntent(intent);
        WxApiHolder.api.handleIntent(intent, this);
    }

    /**
     * Requests that WeChat sends to the app are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }
}
