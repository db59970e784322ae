/*
 * Withdrawal screen that connects its controls to listeners in initData, requests the balance in
 * initViews and provides submitWithdrawal as the last step of the flow. The all-balance button,
 * the bank-card option and the withdraw button lead into WithdrawalClickListener, which validates
 * input and, after the pay password step, ends in submitWithdrawal. Views are found through a
 * per-screen cache, and the model and transType fields are shared with the listeners and the
 * requests.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;

import app.base.BaseNoDataFragment;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ErrorMsgCallback;
import app.net.callbacks.MallApi;
import app.net.callbacks.PayMethodList;

import g.a.a.i.a.c.surplus.WithdrawBalanceUpdater;
import g.a.a.i.a.c.surplus.WithdrawMessageHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

/**
 * 余额提现页面
 */

public final class SurplusWithdrawalActivity extends BaseNoDataFragment {
    public static Function1<? super BalanceInfoData, Unit> balanceCallback;

    public HashMap viewCache;

    /**
     * Model passed to both requests made from this screen, including the bank account lookup in
     * WithdrawalClickListener.
     */
    public final PayMethodList model = new PayMethodList();
    /** 提现方式：1 微信提现  2 支付宝提现  3 银行卡提现 */
    public int transType = 3;
    /**
     * Posts amount, the current transType and the pay password as parameters to the withdrawal
     * endpoint, and the reply goes to a WithdrawMessageHandler wrapped in ErrorMsgCallback.
     * transType is read when this runs, so a change made after the password dialog opened is the
     * value that gets sent.
     */
    public static final void submitWithdrawal(SurplusWithdrawalActivity activity, String amount, String payPassword){
        PayMethodList model = activity.model;
        int transType = activity.transType;
        WithdrawMessageHandler messageHandler = new WithdrawMessageHandler(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(payPassword, "payPassword");
        Intrinsics.checkNotNullParameter(messageHandler, "callBack");
        HashMap params =new  HashMap();
        params.put("amount", amount);
        params.put("transType", transType);
        params.put("payPassword", payPassword);
        ApiRequest.send(model,activity,"withdrawalapply/save/json",params,
                HttpMethod.POST,new ErrorMsgCallback(messageHandler),null ,null,null,
                null,true,0,false,
                null,7648,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_surplus_withdrawal;
    }

    @Override
    public void initData() {
        ((MaterialButton) findCachedView(R.id.act_surplus_withdrawal_btn_all)).setOnClickListener(new OptionClickListener(0, this));
        ((TextView) findCachedView(R.id.act_surplus_recharge_tv_bank_card)).setOnClickListener(new OptionClickListener(1, this));
        ((MaterialButton) findCachedView(R.id.act_surplus_withdrawal_tv_withdrawal)).setOnClickListener(new WithdrawalClickListener(this));
    }

    @Override
    public void initViews() {
        // The balance is fetched when the views are set up, and WithdrawBalanceUpdater receives
        // the result for display.
        MallApi.instance.fetchBalance(this,new WithdrawBalanceUpdater(this));
    }

    // 按 id 缓存已查找过的视图
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A view that is not found is stored as null, and get also returns null for that key, so
        // every later lookup of that id calls findViewById again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /** findCachedView under the name the balance updater calls. */
    public View getCachedView(int id) {
        return findCachedView(id);
    }



}
