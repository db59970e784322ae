/*
 * Takes the pay password entered for a withdrawal and submits it through
 * SurplusWithdrawalActivity.submitWithdrawal. The amount held by the wrapper goes with it, on the
 * activity behind the wrapper's click listener.
 */
package g.a.a.i.a.c.surplus;

import com.lorveno.zhongjiulian.view.activity.mine.surplus.BankAccountCallback;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusWithdrawalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayPasswordHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BankAccountCallback wrapper;

    public PayPasswordHandler(BankAccountCallback wrapper) {
        super(1);

        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke(String it) {
        String payPassword = (String) it;
        // A null password fails here, before anything is submitted.
        Intrinsics.checkNotNullParameter(payPassword, "payPassword");
        BankAccountCallback wrapper = this.wrapper;
        SurplusWithdrawalActivity.submitWithdrawal(wrapper.clickListener.activity, wrapper.amount, payPassword);
        return Unit.INSTANCE;
    }
}
