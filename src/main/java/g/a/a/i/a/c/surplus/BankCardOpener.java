/*
 * Opens the bank-card list from the withdrawal flow. The activity is reached through the wrapper's
 * click listener, and a plain explicit intent with no extras starts BankCardListActivity on top of
 * it.
 */
package g.a.a.i.a.c.surplus;

import android.app.Activity;
import android.content.Intent;

import com.lorveno.zhongjiulian.view.activity.mine.set.BankCardListActivity;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.BankAccountCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankCardOpener extends Lambda<Unit> implements Function0<Unit> {
    public final BankAccountCallback wrapper;

    public BankCardOpener(BankAccountCallback wrapper) {
        super(0);

        this.wrapper = wrapper;
    }

    @Override
    public Unit invoke() {
        // A null activity here fails the check on the next line before any intent is built.
        Activity activity = this.wrapper.clickListener.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, BankCardListActivity.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
