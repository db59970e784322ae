/*
 * Shows the user's balance figures and opens the detail, withdrawal and recharge screens. initData
 * fills the three amount labels from a balance JSON cached in shared preferences, and
 * updateBalanceViews is where those labels are written. Before starting the withdrawal or recharge
 * screen, each button stores a callback in that screen's static field. When that callback receives
 * balance data, it refreshes this screen's labels and then passes the data to this class's static
 * balanceCallback if one is set. Views are looked up through getCachedView, which memoizes
 * findViewById by id.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.base.BaseNoDataFragment;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.service.MiscUtilsKt;
import app.util.SharedPrefs;
import com.google.gson.Gson;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 我的余额。
 */
public final class MySurplusActivity extends BaseNoDataFragment {

    @Override
    public void initViews() {
        // The menu button opens the balance detail list; no data is passed to it.
        final Function0<Unit> action = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent((Activity)MySurplusActivity.this, MySurplusDetailedActivity.class));
                return Unit.INSTANCE;
            }
        };
        final MyNavigation myNavigation = (MyNavigation) this.getCachedView(R.id.act_layout_my_navigation);
        myNavigation.setMenuButton("明细", action);
        MaterialButton tvWihTiXian = (MaterialButton) this.getCachedView(R.id.act_my_surplus_tv_tixian);
        tvWihTiXian.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View param1) {
                // Callback handed to the withdrawal screen. It updates the labels here first, then
                // forwards the same data only when balanceCallback is non-null.
                final Function1<BalanceInfoData, Unit> callBack = new Function1<BalanceInfoData, Unit>() {
                    @Override
                    public Unit invoke(final BalanceInfoData data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        MySurplusActivity.this.updateBalanceViews(data);
                        final Function1<? super BalanceInfoData, Unit> listener = MySurplusActivity.balanceCallback;
                        if (listener != null) {
                            final BalanceInfoData balanceInfoData = data;
                            listener.invoke(balanceInfoData);
                        }
                        return Unit.INSTANCE;
                    }
                };
                final Activity activity = (Activity)MySurplusActivity.this;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(callBack, "callBack");
                // The static field is assigned before startActivity, so it is already in place
                // when the new screen starts. Each click replaces any earlier callback.
                SurplusWithdrawalActivity.balanceCallback = callBack;
                final Intent intent = new Intent(activity, SurplusWithdrawalActivity.class);
                activity.startActivity(intent);
            }
        });
        MaterialButton tvWihChongZhi = (MaterialButton) this.getCachedView(R.id.act_my_surplus_tv_chongzhi);
        tvWihChongZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View param1) {
                // Same logic as the withdrawal callback, but stored in
                // SurplusRechargeActivity.rechargeCallback.
                final Function1<BalanceInfoData, Unit> callback = new Function1<BalanceInfoData, Unit>() {
                    public Unit invoke(final BalanceInfoData data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        MySurplusActivity.this.updateBalanceViews(data);
                        final Function1<? super BalanceInfoData, Unit> listener = MySurplusActivity.balanceCallback;
                        if (listener != null) {
                            final BalanceInfoData balanceInfoData = data;
                            listener.invoke(balanceInfoData);
                        }
                        return Unit.INSTANCE;
                    }
                };
                final Activity activity = (Activity)MySurplusActivity.this;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(callback, "callBack");
                SurplusRechargeActivity.rechargeCallback = callback;
                final Intent intent = new Intent(activity, SurplusRechargeActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        final SharedPrefs instance = SharedPrefs.instance;
        // Reads the balance JSON saved under "shared_balance_info_data".
        final String string = SharedPrefs.getString(instance, "shared_balance_info_data", null, 2);
        BalanceInfoData balanceInfoData;
        // A blank string, e.g. "" or "  ", skips parsing, so the labels keep their layout text
        // until a callback delivers data.
        if (StringsKt.isBlank(string)) {
            balanceInfoData = null;
        }
        else {
            final Gson jsonParser = new Gson();
            // Gson maps the JSON onto BalanceInfoData.
            final Object fromJson = jsonParser.fromJson(string, BalanceInfoData.class);
            balanceInfoData = (BalanceInfoData)fromJson;
        }
        if (balanceInfoData != null) {
            final BalanceInfoData balanceInfoData2 = balanceInfoData;
            this.updateBalanceViews(balanceInfoData2);
        }
    }
    
    /**
     * Writes the total, share and share-shop amounts. Each goes through formatFloat with the same
     * arguments, so all three labels share one format.
     */
    public final void updateBalanceViews(final BalanceInfoData balanceInfoData) {
        TextView tvSurplusTotalPriceSurplus = (TextView) this.getCachedView(R.id.act_my_surplus_tv_surplus);
        Intrinsics.checkNotNullExpressionValue(tvSurplusTotalPriceSurplus, "act_my_surplus_tv_surplus");
        final String formatAmount = MiscUtilsKt.formatFloat(balanceInfoData.getTotalAmount(), 2, false);
        tvSurplusTotalPriceSurplus.setText((CharSequence)formatAmount);
        tvSurplusTotalPriceSurplus = (TextView) this.getCachedView(R.id.act_my_surplus_tv_shared_price);
        Intrinsics.checkNotNullExpressionValue(tvSurplusTotalPriceSurplus, "act_my_surplus_tv_shared_price");
        tvSurplusTotalPriceSurplus.setText((CharSequence)MiscUtilsKt.formatFloat(balanceInfoData.getShareAmount(), 2, false));
        final TextView tvSurplusGroupPriceSurplus = (TextView) this.getCachedView(R.id.act_my_surplus_tv_invite_price);
        Intrinsics.checkNotNullExpressionValue(tvSurplusGroupPriceSurplus, "act_my_surplus_tv_invite_price");
        tvSurplusGroupPriceSurplus.setText((CharSequence)MiscUtilsKt.formatFloat(balanceInfoData.getShareShopAmount(), 2, false));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_surplus;
    }
    
    /**
     * Memoizes findViewById per id in a lazily created map. A null lookup result is stored as
     * null, so a missing view is searched for again on every call.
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
    
    /**
     * Created on the first getCachedView call; keys are view ids.
     */
    public HashMap viewCache;
    /**
     * Static, so it is not tied to any one instance. Here it is read by the two callbacks above.
     */
    public static Function1<? super BalanceInfoData, Unit> balanceCallback;
}
