/*
 * Handles a message returned after a withdrawal request. The message is shown as a dialog, and
 * then the balance is fetched again through MallApi, with WithdrawBalanceUpdater applying the
 * result.
 */
package g.a.a.i.a.c.surplus;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusWithdrawalActivity;

import app.dialog2.DialogHelper;
import app.net.callbacks.MallApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class WithdrawMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SurplusWithdrawalActivity activity;

    public WithdrawMessageHandler(SurplusWithdrawalActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Unit invoke(String msg) {
        String msg2 = (String) msg;
        // A null message fails here, before either the dialog or the refresh runs.
        Intrinsics.checkNotNullParameter(msg2, "msg");
        DialogHelper.show(DialogHelper.INSTANCE, this.activity, null, msg2, false, null, null, 0, 122);
        SurplusWithdrawalActivity activity = this.activity;
        Function1<? super BalanceInfoData, Unit> balanceCallback = SurplusWithdrawalActivity.balanceCallback;
        Objects.requireNonNull(activity);
        // The refresh runs whatever the message says, so the shown balance is reloaded after each
        // withdrawal reply.
        MallApi.instance.fetchBalance(activity, new WithdrawBalanceUpdater(activity));
        return Unit.INSTANCE;
    }
}
