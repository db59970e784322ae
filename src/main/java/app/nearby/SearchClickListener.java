/*
 * On click, opens the search screen from the nearby fragment's activity, passing -1 for both extra
 * arguments.
 */
package app.nearby;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.view.activity.goods.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final NearbyFragment fragment;

    public SearchClickListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // Throws if the fragment is detached and has no activity.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        SearchActivity.start(activity, -1, -1);
    }
}
