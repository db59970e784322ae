/*
 * Receives the message from the WeChat bind request started by WxBindAction. It changes the row's
 * info text to "解除授权" ("remove authorization") so the row now shows unbinding, then shows the
 * message in a dialog.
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

public final class WxBindCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final BindingClickListener.WxBindAction holder;

    public WxBindCallback(BindingClickListener.WxBindAction holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The row view and activity are reached through holder.outer, the BindingClickListener
        // that created the WxBindAction.
        View findViewById = this.holder.outer.view.findViewById(R.id.list_price_item_tv_info);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R….list_price_item_tv_info)");
        ((TextView) findViewById).setText("解除授权");
        DialogHelper.show(DialogHelper.instance, this.holder.outer.activity, null, msg, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
