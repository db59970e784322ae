/*
 * Turns a tap into opening the message list, gated by the fragment's dataStore: onClick passes an
 * OpenMessageAction to runIfLoggedIn along with the host activity, the fragment and the value 1,
 * and the action launches MessageListActivity when invoked.
 */
package app.nearby;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.MessageListActivity;

import app.net.callbacks.ApiRequest;

public final class MessageClickListener implements View.OnClickListener {
    public final HomePagerFragment fragment;

    public MessageClickListener(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    final class OpenMessageAction extends Lambda<Unit> implements Function0<Unit> {
        public OpenMessageAction() {
            super((int) 0);
        }

        @Override
        public final Unit invoke() {
            Activity activity = fragment.getActivity();
            assert activity != null;
            // Java asserts are off by default on Android, so this Kotlin check is what throws when
            // the fragment is detached and getActivity returned null.
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            Fragment currentFragment = fragment;
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // The fragment branch runs whenever the field is set, so the launch goes through
            // Fragment.startActivity; the activity branch is reached only if the listener was
            // built with a null fragment.
            if (currentFragment != null) {
                currentFragment.startActivity(new Intent(activity, MessageListActivity.class));
            } else {
                activity.startActivity(new Intent(activity, MessageListActivity.class));
            }
            return Unit.INSTANCE;
        }

    }

    @Override
    public final void onClick(View view) {
        ApiRequest apiRequest = fragment.dataStore;
        FragmentActivity activity = fragment.getActivity();
        assert activity != null;
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");

        apiRequest.runIfLoggedIn(activity, fragment, 1, new OpenMessageAction());
    }
}
