/*
 * Runs when the user accepts the recharge confirmation dialog built by RechargeClickListener. It
 * reads the recharge screen's repository and its currently selected pay type, then posts the typed
 * amount and that pay type to the recharge-record endpoint. The response goes to a
 * ModeDispatchCallback, which is handed the pay type, the activity and two callback objects built
 * around the same activity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import app.util.BaseApi;
import app.net.callbacks.ModeDispatchCallback;
import app.net.callbacks.PayMethodsHolder;
import g.a.a.i.a.c.surplus.PayCallbackRegistrar;
import g.a.a.i.a.c.surplus.RechargeBalanceLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class ConfirmRechargeAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        final SurplusRechargeActivity activity = this.host.rechargeActivity;
        // The amount is the raw text from the input field, so "100" is sent exactly as typed. The
        // 3% fee shown in the dialog is not part of the request.
        final String amount = this.amount;
        final PayMethodsHolder rechargeRepository = activity.rechargeRepository;
        // payType is read at invoke time, so it reflects the pay option selected when the dialog
        // is confirmed.
        final int payType = activity.payType;
        final PayCallbackRegistrar callBackWx = new PayCallbackRegistrar(activity);
        final RechargeBalanceLoader callBackZfb = new RechargeBalanceLoader(activity);
        Objects.requireNonNull(rechargeRepository);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(callBackWx, "callBackWx");
        Intrinsics.checkNotNullParameter(callBackZfb, "callBackZfb");
        final HashMap param = new HashMap();
        param.put("amount", amount);
        param.put("recordType", payType);
        BaseApi.sendRequestBySubmit$default(rechargeRepository, activity, "rechargerecord/save/json", param, HttpMethod.POST, new ModeDispatchCallback(payType, activity, callBackWx, callBackZfb), null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }

    public ConfirmRechargeAction(String amount, RechargeClickListener host) {
        super(0);
        this.amount = amount;
        this.host = host;
    }

    public final String amount;
    public final RechargeClickListener host;
}
