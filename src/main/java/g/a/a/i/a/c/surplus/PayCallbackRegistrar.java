/*
 * Registers a PayResultHandler bound to this registrar in the static slot of WXPayEntryActivity,
 * so the next payment result is routed back to this recharge screen.
 */
package g.a.a.i.a.c.surplus;

import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusRechargeActivity;
import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayCallbackRegistrar extends Lambda<Unit> implements Function0<Unit> {
    public final SurplusRechargeActivity activity;

    public PayCallbackRegistrar(SurplusRechargeActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The static assignment replaces any handler set earlier.
        WXPayEntryActivity.payResultHandler = new PayResultHandler(this);
        return Unit.INSTANCE;
    }
}
