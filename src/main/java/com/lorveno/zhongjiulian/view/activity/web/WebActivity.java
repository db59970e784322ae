/*
 * Shows a web page given by the intent's "url" extra under a title bar that shows the "title"
 * extra. The title is set in initViews and the page is loaded in initData.
 */
package com.lorveno.zhongjiulian.view.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.base.BaseNoDataFragment;

/**
 * Shows a web page under a title bar.
 */
public final class WebActivity extends BaseNoDataFragment {

    /**
     * The only path shown that puts both extras in the intent.
     */
    public static final void start(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        ((MyNavigation) findViewById(R.id.act_layout_my_navigation)).setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        ((WebView) findViewById(R.id.act_web_web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
