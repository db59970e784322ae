/*
 * Looks up the nearby fragment's refresh layout by id through the fragment's view cache and calls
 * its c method when invoked.
 */
package app.nearby;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final NearbyFragment fragment;

    public RefreshLayoutCallback(NearbyFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Throws if no view with that id is found, because c is then called on null.
     */
    public final kotlin.Unit invoke() {
        ((BaseRefreshLayout) fragment.findCachedView(R.id.frag_nearby_refresh_layout)).c();
        return kotlin.Unit.INSTANCE;
    }
}
