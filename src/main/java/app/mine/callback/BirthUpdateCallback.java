/*
 * Runs after a birthday save succeeds. It shows the server message in a dialog on the my-info
 * activity, then refreshes the birth text from the application's logged-in user. With no logged-in
 * user, only the dialog appears.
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

public final class BirthUpdateCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final BirthPickCallback this$0;

    public BirthUpdateCallback(BirthPickCallback birthPickCallback) {
        super(1);
        this.this$0 = birthPickCallback;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        DialogHelper.show$default(DialogHelper.instance, this.this$0.this$0.this$1.this$0, null, str, false, null, null, 0, 122);
        LoginUserData loginUser = MyApplication.getInstance().userStore.loginUser;
        if (loginUser != null) {
            TextView textView = (TextView) this.this$0.this$0.this$1.this$0.findViewCached(R.id.act_my_info_tv_birth);
            Intrinsics.checkExpressionValueIsNotNull(textView, "act_my_info_tv_birth");
            // The text comes from the stored user record, not from the date just picked.
            String birth = loginUser.getBirth();
            // keep only the date part
            if (birth.length() > 10) {
                birth = birth.substring(0, 10);
                Intrinsics.checkExpressionValueIsNotNull(birth, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            }
            textView.setText(birth);
        }
        return Unit.INSTANCE;
    }
}
