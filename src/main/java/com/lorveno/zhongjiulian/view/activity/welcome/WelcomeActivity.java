/*
 * Splash screen that first makes sure the privacy terms were accepted and then hands off to the ad
 * loader. initViews checks a stored flag. Without the flag, it shows a dialog that cannot be
 * dismissed: agree records consent and re-runs initViews, and disagree exits. With the flag set,
 * DelayedStartAction goes to MiscUtilsKt.startThread, pauses 500 ms and posts WelcomeAdLoader to
 * the UI thread.
 */
package com.lorveno.zhongjiulian.view.activity.welcome;

import android.app.Dialog;

import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.dialog.DialogActionClick;
import app.dialog.DialogHolder2;
import app.dialog.ExitClick;
import app.net.callbacks.AgreePrivacyAction;
import app.net.callbacks.HomeDataLoader;
import app.service.MiscUtilsKt;
import app.util.SharedPrefs;
import app.welcome.login.WelcomeAdLoader;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class WelcomeActivity extends BaseNoDataFragment {

    public final HomeDataLoader dataHelper = new HomeDataLoader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews() {
        // On first launch the privacy terms come first; agreeing runs initViews again.
        if (!SharedPrefs.INSTANCE.getBoolean("shared_privacy_agreement_flag", false)) {
            showPrivacyDialog();
            return;
        }
        MiscUtilsKt.startThread(false, false, null, null, 0, new DelayedStartAction(), 31);
    }

    /** 同意 records the agreement (DialogActionClick closes the dialog), 不同意 ends the app. */
    private void showPrivacyDialog() {
        Dialog dialog = new Dialog(this, R.style.bantongming_background_dialog);
        DialogHolder2.dialog = dialog;
        dialog.setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps do nothing, so the user must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialog_privacy_btn_agree).setOnClickListener(new DialogActionClick(new PrivacyAgreedAction()));
        dialog.findViewById(R.id.dialog_privacy_btn_disagree).setOnClickListener(ExitClick.instance);
        dialog.show();
    }

    private final class PrivacyAgreedAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        PrivacyAgreedAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AgreePrivacyAction.INSTANCE.invoke();
            // Re-entered so that startup continues from the privacy check instead of stopping at
            // the dialog.
            initViews();
            return Unit.INSTANCE;
        }
    }

    // Waits briefly on a background thread, then continues on the UI thread
    public final class DelayedStartAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        /**
         * Gives WelcomeAdLoader, which receives this action, a way to reach the activity.
         */
        public final WelcomeActivity activity = WelcomeActivity.this;

        public DelayedStartAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            try {
                Thread.sleep(500);
                // WelcomeAdLoader receives this action, and through it the activity field, and
                // runs on the UI thread.
                WelcomeActivity.this.runOnUiThread(new WelcomeAdLoader(this));
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }

        /**
         * Throws t unchanged without declaring it: the cast to T is unchecked and never tested at
         * run time, so an InterruptedException from sleep escapes as it is. The throw at the call
         * site exists only to satisfy the compiler.
         */
        private <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
            throw (T) t;
        }
    }

    @Override
    public void initData() {
    }
}
