/*
 * Interprets an Alipay authorization result map on the UI thread. It extracts the user_id value
 * and passes it to the owning AuthAction's callback, or shows an error dialog on that action's
 * activity. Only a resultStatus equal to the string "9000" reaches parsing; any other status,
 * including a missing one, shows a failure dialog.
 */
package app.service;

import android.app.Activity;

import app.dialog2.DialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AuthResultRunnable implements Runnable {
    public final AuthAction authAction;
    public final Map resultMap;

    public AuthResultRunnable(final Map resultMap, final AuthAction authAction) {
        this.resultMap = resultMap;
        this.authAction = authAction;
    }

    @Override
    public final void run() {
        if (Intrinsics.areEqual((String)this.resultMap.get("resultStatus"), "9000")) {
            final String s = (String)this.resultMap.get("result");
            if (s != null) {
                if (!StringsKt.isBlank(s)) {
                    // Example: the result "scope=a&user_id=123&x=y" splits into three parts, and
                    // the loop below picks "user_id=123".
                    final Iterator iterator = StringsKt.split(s, new String[] { "&" }, false, 0).iterator();
                    // first "&"-separated part that starts with "user_id"
                    Object o = null;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        if (StringsKt.startsWith((String)next, "user_id", false)) {
                            o = next;
                            break;
                        }
                    }
                    final String s2 = (String)o;
                    if (s2 == null) {
                        return;
                    }
                    // Splitting on "=" gives ["user_id", "123"], so index 1 is the value sent to
                    // the callback; a part with no "=" yields one element and takes the
                    // error-dialog branch.
                    final List parts = StringsKt.split(s2, new String[] { "=" }, false, 0);
                    if (parts.size() >= 2) {
                        this.authAction.callback.invoke(parts.get(1));
                    }
                    else {
                        DialogHelper.showDialog(DialogHelper.INSTANCE, this.authAction.activity, null, "支付宝参数异常", false, null, null, 0, 122);
                    }
                }
                else {
                    // A result string that is non-null but blank lands here.
                    DialogHelper.showDialog(DialogHelper.INSTANCE, this.authAction.activity, null, "授权异常", false, null, null, 0, 122);
                }
            }
        }
        else {
            DialogHelper.showDialog(DialogHelper.INSTANCE, this.authAction.activity, null, "授权失败", false, null, null, 0, 122);
        }
    }
}
