/*
 * Wraps one ListView in a SwipeRefreshLayout. It watches touches and scrolling and calls
 * caller-supplied callbacks. A pull that turns isRefreshing on runs the first refresh callback
 * that is set, and stopping at the last row runs the first load-more callback that is set. The
 * private flag loading blocks a second load-more until one of the finish methods clears it, and a
 * new refresh also clears it. refreshEnabled and loadMoreEnabled gate both paths. The many
 * properties and methods are aliases that read or write the same few slots. Callers must call a
 * finish method after each load.
 */
package com.example.xutils.view.refresh.listview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A ListView under pull-to-refresh. Pulling down runs the refresh callback; scrolling to the end
 * of the list runs the load-more callback. Callers set each callback under one of several names
 * and call one of the finish methods when the load is done; each stops both indicators.
 */
class BaseRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * The layout's only child, added in init; the pull gesture acts on this list.
     */
    val listView: ListView = ListView(context)
    /**
     * true from the start of a load-more until a finish method or a new refresh; while true,
     * further load-more calls are ignored.
     */
    private var loading = false

    /**
     * Refresh slots. startRefresh uses the first one that is not null, in the order onRefresh,
     * refreshListener, onRefreshAction, onRefreshListener.
     */
    @JvmField var onRefresh: (() -> Unit)? = null
    @JvmField var refreshListener: (() -> Unit)? = null
    @JvmField var onRefreshAction: (() -> Unit)? = null
    @JvmField var onRefreshListener: (() -> Unit)? = null
    /**
     * Load-more slots, tried in the same way: onLoadMore first and onLoadMoreListener last.
     */
    @JvmField var onLoadMore: (() -> Unit)? = null
    @JvmField var loadMoreListener: (() -> Unit)? = null
    @JvmField var onLoadMoreAction: (() -> Unit)? = null
    @JvmField var onLoadMoreListener: (() -> Unit)? = null
    @JvmField var refreshEnabled = true
    @JvmField var loadMoreEnabled = true

    /**
     * This and onPullDownListener read and write the onRefresh slot, so the last value set wins.
     */
    var refresh: (() -> Unit)?
        get() = onRefresh
        set(value) { onRefresh = value }
    var onPullDownListener: (() -> Unit)?
        get() = onRefresh
        set(value) { onRefresh = value }
    /**
     * loadMore, onLoadListener and onPullUpListener all share the onLoadMore slot.
     */
    var loadMore: (() -> Unit)?
        get() = onLoadMore
        set(value) { onLoadMore = value }
    var onLoadListener: (() -> Unit)?
        get() = onLoadMore
        set(value) { onLoadMore = value }
    var onPullUpListener: (() -> Unit)?
        get() = onLoadMore
        set(value) { onLoadMore = value }
    /**
     * These flags alias refreshEnabled and loadMoreEnabled.
     */
    var isPullRefreshEnable: Boolean
        get() = refreshEnabled
        set(value) { refreshEnabled = value }
    var isPullLoadEnable: Boolean
        get() = loadMoreEnabled
        set(value) { loadMoreEnabled = value }
    var canLoadMore: Boolean
        get() = loadMoreEnabled
        set(value) { loadMoreEnabled = value }

    /** Set by callers; more is always loaded by scrolling to the end, and no "no more" row is shown. */
    var showNoMoreData = false
    /**
     * Another name for loadMoreEnabled; turning it off stops scroll-to-end loading.
     */
    var pullToLoading: Boolean
        get() = loadMoreEnabled
        set(value) { loadMoreEnabled = value }
    var autoLoad = false

    init {
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // An empty list never triggers this. With 20 rows, it runs once row 19 is visible
                // and scrolling has stopped.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && view.count > 0 && view.lastVisiblePosition >= view.count - 1
                ) startLoadMore()
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
    }

    /** Refreshes as soon as a pull is let go past the threshold, without waiting for the spinner animation. */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Checking the value before and after means a refresh starts only when isRefreshing
        // changes from false to true, so a refresh already running is never started again.
        val wasRefreshing = isRefreshing
        val handled = super.onTouchEvent(ev)
        if (!wasRefreshing && isRefreshing) startRefresh()
        return handled
    }

    /**
     * Returning true makes the layout believe the list can still scroll up, so no pull-down
     * gesture can begin while refresh is disabled.
     */
    override fun canChildScrollUp(): Boolean = !refreshEnabled || super.canChildScrollUp()

    private fun startRefresh() {
        val callback = onRefresh ?: refreshListener ?: onRefreshAction ?: onRefreshListener
        if (callback == null || !refreshEnabled) {
            // Without this, the spinner the gesture turned on would keep running, because nothing
            // would ever finish it.
            isRefreshing = false
            return
        }
        // A refresh resets loading, so load-more works again once new data arrives.
        loading = false
        callback()
    }

    private fun startLoadMore() {
        // No load-more starts while a refresh or another load-more is running, or when loading is
        // disabled.
        if (!loadMoreEnabled || loading || isRefreshing) return
        val callback = onLoadMore ?: loadMoreListener ?: onLoadMoreAction ?: onLoadMoreListener ?: return
        // loading stays true until a finish method or a new refresh clears it.
        loading = true
        callback()
    }

    /**
     * Sets the same slot as the onRefresh property.
     */
    fun onRefresh(callback: () -> Unit) {
        onRefresh = callback
    }

    /**
     * Sets both primary slots; a null here clears that slot.
     */
    fun setOnRefreshListener(onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null) {
        this.onRefresh = onRefresh
        this.onLoadMore = onLoadMore
    }

    fun finishRefresh() {
        // Stops the spinner whether the call ends a refresh or a load-more.
        isRefreshing = false
        // Clearing loading allows the next scroll to the end to load again; if no finish method is
        // ever called, load-more never runs again.
        loading = false
    }

    /**
     * All of these are the same as finishRefresh.
     */
    fun c() = finishRefresh()
    fun stopRefresh() = finishRefresh()
    fun finishLoading() = finishRefresh()
    fun finishLoad() = finishRefresh()
    fun finishRefreshing() = finishRefresh()
    fun loadMoreFinish() = finishRefresh()

    companion object {
        /** mask bit 2: loadMore takes its default (none). */
        @JvmStatic
        fun setRefreshListener(layout: BaseRefreshLayout, refresh: (() -> Unit)?, loadMore: (() -> Unit)?, mask: Int) =
            layout.setOnRefreshListener(refresh, if (mask and 2 != 0) null else loadMore)

        @JvmStatic
        fun setOnLoadListeners(layout: BaseRefreshLayout, refresh: (() -> Unit)?, loadMore: (() -> Unit)?, mask: Int) =
            setRefreshListener(layout, refresh, loadMore, mask)
    }
}
