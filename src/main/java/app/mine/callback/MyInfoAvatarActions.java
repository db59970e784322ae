/*
 * Keeps the profile screen in a single final field, assigned once when the constructor runs.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

/**
 * The picked head image on the profile screen. this$0 is the screen that uploads it.
 */
public final class MyInfoAvatarActions {
    public final MyInfoActivity this$0;

    public MyInfoAvatarActions(MyInfoActivity activity) {
        this.this$0 = activity;
    }
}
