/*
 * Pages through a red-envelope list for its subclasses. initData connects the refresh layout's
 * pull and end-of-list callbacks to load. load posts the subclass's path with putParams, page and
 * a limit of 10. Each reply replaces or extends items and passes the whole list to listAdapter.
 * The completion callback ends the refresh and shows the no-data layout when items is empty.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.net.callback.RedEnvelopeListCallback;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;

/** A list of red envelopes from path, ten a page: pulling reloads page 1, the list's end loads the next. */
public abstract class BaseRedEnvelopeListActivity extends BaseNoDataFragment {
    public final ArrayList<SendRedEnvelopesItemData> items = new ArrayList<>();
    /**
     * This is the next page to request. It advances only in the success callback, so a failed load
     * asks for the same page again.
     */
    public int page = 1;
    private final int refreshLayoutId;
    private final String path;

    BaseRedEnvelopeListActivity(int refreshLayoutId, String path) {
        this.refreshLayoutId = refreshLayoutId;
        this.path = path;
    }

    /** The adapter that shows items. */
    abstract CommonAdapter listAdapter();

    /** Adds the screen's own parameters to a page request. */
    void putParams(HashMap<String, Object> map) {
    }

    @Override
    public void initData() {
        BaseRefreshLayout refreshLayout = findViewById(refreshLayoutId);
        refreshLayout.onRefresh = () -> {
            load(true);
            return Unit.INSTANCE;
        };
        refreshLayout.onLoadMore = () -> {
            load(false);
            return Unit.INSTANCE;
        };
    }

    public void load(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Subclass parameters go in first, so page and limit override any keys with the same name.
        putParams(map);
        map.put("page", page);
        map.put("limit", 10);
        ApiRequest.send$default(MallApi.instance, this, path, map, HttpMethod.POST, new RedEnvelopeListCallback(list -> {
            // Example: on a pull while page is 3, page resets to 1 at once, but the old rows are
            // cleared only when the reply arrives, so they stay on screen until then.
            if (refresh) {
                items.clear();
            }
            items.addAll(list);
            CommonAdapter.setData$default(listAdapter(), items, null, 0, 6, null);
            // page advances after every successful reply, including one with no rows.
            page++;
            return Unit.INSTANCE;
        }), null, null, null, () -> {
            ((BaseRefreshLayout) findViewById(refreshLayoutId)).finishRefresh();
            showNoDataLayout(items.isEmpty());
            return Unit.INSTANCE;
        }, false, 0, false, null, 7904, null);
    }
}
