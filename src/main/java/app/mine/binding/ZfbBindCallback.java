/*
 * Receives the message from the Alipay bind request. It changes the row's info text to "解除授权"
 * ("remove authorization") so the next tap unbinds, then shows the message in a dialog.
 */
package app.mine.binding;

import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZfbBindCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ZfbBindAction holder;

    public ZfbBindCallback(ZfbBindAction holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // holder.holder.outer walks from ZfbBindAction to ZfbBindPrompt to the
        // BindingClickListener that owns the row view and activity.
        View findViewById = this.holder.holder.outer.view.findViewById(R.id.list_price_item_tv_info);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R….list_price_item_tv_info)");
        ((TextView) findViewById).setText("解除授权");
        DialogHelper.show(DialogHelper.instance, this.holder.holder.outer.activity, null, msg, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
