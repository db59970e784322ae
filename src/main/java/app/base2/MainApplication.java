/*
 * Keeps the running Application in a static field set in onCreate and starts xUtils with it. It
 * also carries the two flags that other code checks before logging.
 */
package app.base2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import org.xutils.x;

public class MainApplication extends Application {
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public boolean logEnabled = true;

    public boolean debugEnabled = true;


    public static MainApplication getInstance() {
        MainApplication mainApplication = instance;
        if (mainApplication != null) {
            return mainApplication;
        } else {
            // getInstance reaches this throw only when it is called before onCreate has assigned
            // instance.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
