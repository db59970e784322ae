package app.mine.callback;

import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the nickname captured when the edit was made, not anything from the response. msg is only
 * checked for null. MyInfoActivity.callBack runs afterwards if set.
 */
public final class NicknameUpdateCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final NicknameEditAction this$0;
    public final String $nickname;

    public NicknameUpdateCallback(NicknameEditAction nicknameEditAction, String str) {
        super(1);
        this.this$0 = nicknameEditAction;
        this.$nickname = str;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        TextView textView = (TextView) this.this$0.this$1.this$0.findViewCached(R.id.act_my_info_tv_user_nickname);
        Intrinsics.checkExpressionValueIsNotNull(textView, "act_my_info_tv_user_nickname");
        textView.setText(this.$nickname);
        // callBack is static and may be null; null skips it.
        Function0<Unit> function0 = MyInfoActivity.callBack;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
