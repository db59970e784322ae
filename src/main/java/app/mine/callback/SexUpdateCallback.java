/*
 * Runs after a sex update succeeds. It shows the server message on the my-info activity and
 * redraws the sex label from the logged-in user. With no logged-in user, only the dialog is shown.
 */
package app.mine.callback;

import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SexUpdateCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final SexSelectAction this$0;

    public SexUpdateCallback(SexSelectAction sexSelectAction) {
        super(1);
        this.this$0 = sexSelectAction;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        DialogHelper.show$default(DialogHelper.instance, this.this$0.this$0.this$1.this$0, null, str, false, null, null, 0, 122);
        LoginUserData loginUser = MyApplication.getInstance().userStore.loginUser;
        if (loginUser != null) {
            TextView textView = (TextView) this.this$0.this$0.this$1.this$0.findViewCached(R.id.act_my_info_tv_sex);
            Intrinsics.checkExpressionValueIsNotNull(textView, "act_my_info_tv_sex");
            // Reads the stored user record, not the value just sent.
            int sex = loginUser.getSex();
            // Code 1 shows 男, 2 shows 女, and any other code clears the label.
            textView.setText(sex != 1 ? sex != 2 ? "" : "女" : "男");
        }
        return Unit.INSTANCE;
    }
}
