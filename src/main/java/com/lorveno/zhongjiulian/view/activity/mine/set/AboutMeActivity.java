/*
 * Shows the about screen: it fills in a fixed version label, then wires five links so each one
 * opens a web page through a LinkClickListener built with its own index from 0 to 4. Views are
 * fetched through findCachedView, which keeps every view it finds in a map keyed by layout id.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.view.View;
import android.widget.TextView;

import app.base.BaseNoDataFragment;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;

import java.util.HashMap;

/**
 * 关于我们
 */
public final class AboutMeActivity extends BaseNoDataFragment {


    @Override
    public int getLayoutId() {

        return R.layout.activity_about_me;
    }


    @Override
    public void initViews() {
        TextView tvVersion = (TextView) findCachedView(R.id.act_about_me_tv_version);
        // The version text is a fixed literal, so it has to be edited here whenever the release
        // changes.
        tvVersion.setText("版本号 v1.0.1");

    }

    @Override
    public void initData() {
        ((TextView) findCachedView(R.id.act_about_me_tv_add_protocol)).setOnClickListener(new LinkClickListener(0, this));
        ((TextView) findCachedView(R.id.act_about_me_tv_add_commitment)).setOnClickListener(new LinkClickListener(1, this));
        ((TextView) findCachedView(R.id.act_about_me_tv_add_scanning_protocol)).setOnClickListener(new LinkClickListener(2, this));
        ((TextView) findCachedView(R.id.act_about_me_tv_add_information_release_specification)).setOnClickListener(new LinkClickListener(3, this));
        ((MaterialButton) findCachedView(R.id.act_about_me_tv_xieyi)).setOnClickListener(new LinkClickListener(4, this));
    }


    /**
     * Created on the first lookup and shared by every findCachedView call on this screen.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or calls findViewById and stores the result. A null
     * result is stored too, but get then returns null again, so the next call searches once more.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
