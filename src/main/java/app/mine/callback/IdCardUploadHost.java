/*
 * Keeps the real-name screen in one final field, assigned in the constructor and never changed
 * afterwards.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.RealNameAuthenticationActivity;

/**
 * A captured ID card photo. activity is the screen whose chosen slot receives it.
 */
public final class IdCardUploadHost {
    public final RealNameAuthenticationActivity activity;

    public IdCardUploadHost(RealNameAuthenticationActivity activity) {
        this.activity = activity;
    }
}
