/*
 * Holds a MyInfoRowClick made fresh in the constructor from the activity, so this$1.this$0 always
 * reaches that same profile screen.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

/**
 * The entered nickname on the profile screen. this$1 is the row click that opened it.
 */
public final class NicknameEditAction {
    public final MyInfoRowClick this$1;

    public NicknameEditAction(MyInfoActivity activity) {
        this.this$1 = new MyInfoRowClick(activity);
    }
}
