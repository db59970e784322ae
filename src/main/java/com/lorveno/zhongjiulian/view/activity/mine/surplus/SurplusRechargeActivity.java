/*
 * Hosts the recharge form. The two pay-method labels set payType through PayTypeClickListener. The
 * recharge button hands off to RechargeClickListener, which reads the amount and, after
 * confirmation, sends the request using this activity's rechargeRepository and payType. On start,
 * the screen asks MallApi to fetch the balance with a RechargeBalanceUpdater bound to this
 * activity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.TextView;

import app.base.BaseNoDataFragment;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;

import app.net.callbacks.MallApi;
import app.net.callbacks.PayMethodsHolder;
import g.a.a.i.a.c.surplus.RechargeBalanceUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

/**
 * 余额充值。
 */
public final class SurplusRechargeActivity extends BaseNoDataFragment {

    @Override
    public void initViews() {
        ((TextView) this.getCachedView(R.id.act_surplus_recharge_tv_wx)).
                setOnClickListener(new PayTypeClickListener(0, this));
        ((TextView) this.getCachedView(R.id.act_surplus_recharge_tv_zfb)).
                setOnClickListener(new PayTypeClickListener(1, this));
        ((MaterialButton) this.getCachedView(R.id.act_surplus_recharge_tv_recharge)).
                setOnClickListener(new RechargeClickListener(this));
    }

    @Override
    public void initData() {
        final MallApi instance = MallApi.instance;
        final RechargeBalanceUpdater updateBalance = new RechargeBalanceUpdater(this);
        instance.fetchBalance(this, updateBalance);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_surplus_recharge;
    }

    /**
     * Memoizes findViewById per id, as on the other balance screens.
     */
    public View getCachedView(final int viewId) {
        if (this.viewCache == null) {
            this.viewCache = (HashMap)new HashMap();
        }
        View viewById;
        if ((viewById = (View)this.viewCache.get(viewId)) == null) {
            viewById = this.findViewById(viewId);
            this.viewCache.put(viewId, viewById);
        }
        return viewById;
    }

    public HashMap viewCache;
    public final PayMethodsHolder rechargeRepository = new PayMethodsHolder();
    /**
     * 1 matches the option PayTypeClickListener sets for index 0, and it is used if the user never
     * taps a pay label.
     */
    public int payType = 1;
    /**
     * Assigned by MySurplusActivity just before this screen is started.
     */
    public static Function1<? super BalanceInfoData, Unit> rechargeCallback;
}
