/*
 * Stores the profile screen in a final field set once by the constructor; the edit actions' this$1
 * wraps an instance of it.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

/**
 * The profile row click that started an edit. Its this$0 is the profile screen.
 */
public final class MyInfoRowClick {
    public final MyInfoActivity this$0;

    public MyInfoRowClick(MyInfoActivity activity) {
        this.this$0 = activity;
    }
}
