/*
 * Starts a scan from a tap: onClick asks MainActivity to run a ScanLaunchAction through
 * runWithPermission, and that action registers a ScanResultHandler on ScanActivity before starting
 * it. The handler reaches the fragment back through the action's outer field.
 */
package app.nearby;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.scan.ScanActivity;

public final class ScanClickListener implements View.OnClickListener {
    public final HomePagerFragment fragment;

    public ScanClickListener(HomePagerFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * 扫码Action
     */
    final class ScanLaunchAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Kept so ScanResultHandler can reach this listener's fragment from the action it is
         * given.
         */
        final ScanClickListener outer = ScanClickListener.this;

        public ScanLaunchAction() {
            super((int) 0);
        }

        @Override
        public Unit invoke() {
            Activity activity = fragment.getActivity();
            assert activity != null;
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            ScanResultHandler scanResultHandler = new ScanResultHandler(this);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(scanResultHandler, "callBack");
            Intent intent = new Intent(activity, ScanActivity.class);

            // The handler goes into a static field rather than the intent, so it must be set
            // before the activity starts, and each later scan replaces it.
            ScanActivity.resultCallback = scanResultHandler;
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }

    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        assert activity != null;

        ((MainActivity) activity).runWithPermission(new ScanLaunchAction());

    }
}
