package com.lorveno.zhongjiulian.view.activity.welcome;

import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.net.callbacks.HomeDataLoader;
import app.service.MiscUtilsKt;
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
        // The wait runs off the UI thread, so the 500 ms sleep does not block the welcome layout.
        MiscUtilsKt.startThread(false, false, null, null, 0, new DelayedStartAction(), 31);
    }

    // Waits briefly on a background thread, then continues on the UI thread
    private final class DelayedStartAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        public DelayedStartAction() {
            super(0);
        }

        @Override
        public final f invoke() {
            try {
                // An interruption here skips loading WelcomeAdLoader and is rethrown.
                Thread.sleep(500);
                WelcomeActivity.this.runOnUiThread(new WelcomeAdLoader(this));
                return Unit.INSTANCE;
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }

        /**
         * T is inferred as RuntimeException at the call site, so checked exceptions such as
         * InterruptedException pass through without being declared. The method never returns
         * normally.
         */
        private <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
            throw (T) t;
        }
    }

    @Override
    public void initData() {
    }
}
