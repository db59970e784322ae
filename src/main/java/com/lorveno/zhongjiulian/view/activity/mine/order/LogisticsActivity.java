/*
 * Binds a LogisticsAdapter to the list view, then posts a tracking query to kuaidi100/queryTrack
 * with a LogisticsCallback that wraps a LogisticsUpdater built on this activity. The query carries
 * the express number from the launching intent and the logged-in user's phone. The adapter and
 * request holder are created in the constructor, so both exist before initViews runs.
 */
package com.lorveno.zhongjiulian.view.activity.mine.order;

import android.view.View;
import android.widget.ListView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.adapter.LogisticsAdapter;
import app.base.BaseNoDataFragment;
import app.mine.callback.order.LogisticsUpdater;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.EmptyBaseHolder;
import app.net.callbacks.LogisticsCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

/**
 * @className: com.lorveno.zhongjiulian.view.activity.mine.order.LogisticsActivity
 * 物流
 **/
public final class LogisticsActivity extends BaseNoDataFragment {

    /**
     * Uses the list_logistics_item row layout and is attached to the list view in initViews.
     */
    @NotNull
    public final LogisticsAdapter adapter;
    @NotNull
    public final EmptyBaseHolder requester;

    /**
     * Id-to-View map created on first use by findCachedView.
     */
    public HashMap viewCache;
    /** Read by LogisticsUpdater, which does not use the value. */
    public static int defaultCode;


    @Override
    public void initViews() {
        ListView listView = (ListView)this.findCachedView(R.id.act_logistics_list_view);
        Intrinsics.checkNotNullExpressionValue(listView, "act_logistics_list_view");
        listView.setAdapter(this.adapter);
        String expressNumber = this.getIntent().getStringExtra("expressNumber");
        // A missing extra becomes an empty string, so the query is still sent, with num empty.
        if (expressNumber == null) {
            expressNumber = "";
        }
        LogisticsUpdater updater = new LogisticsUpdater(LogisticsActivity.this);
        HashMap map = new HashMap<>();
        map.put("num", expressNumber);
        // The phone number comes from the logged-in user held in the application's userStore.
        LoginUserData user = MyApplication.getInstance().userStore.loginUser;
        map.put("phone", user.getPhone());
        ApiRequest.request$default(this.requester, LogisticsActivity.this, "kuaidi100/queryTrack", map, HttpMethod.POST,
                new LogisticsCallback(updater), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData() {
    }

    /**
     * Works the same way as the view cache in RealNameAuthenticationActivity: findViewById runs
     * the first time an id is used, later calls return the stored View, and a null result is
     * looked up again.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    public LogisticsActivity() {
        this.requester = new EmptyBaseHolder();
        this.adapter = new LogisticsAdapter(this, R.layout.list_logistics_item);
    }
}
