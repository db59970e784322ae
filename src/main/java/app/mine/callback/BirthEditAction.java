/*
 * The constructor builds a new MyInfoRowClick around the given activity, so this$1.this$0 is that
 * activity and neither link changes afterwards.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

/**
 * The confirmed birth-date edit on the profile screen. this$1 is the row click that opened it.
 */
public final class BirthEditAction {
    public final MyInfoRowClick this$1;

    public BirthEditAction(MyInfoActivity activity) {
        this.this$1 = new MyInfoRowClick(activity);
    }
}
