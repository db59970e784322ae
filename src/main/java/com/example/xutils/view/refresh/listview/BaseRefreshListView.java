/*
 * Turns ListView scrolling into three optional callbacks through one OnScrollListener that is
 * installed in the constructor. On every scroll event, it first sends the computed scroll-Y
 * offset, then forwards the raw scroll arguments. Scroll-state changes are forwarded on their own.
 * Each callback has one slot, so setting it again replaces the old one. A later
 * setOnScrollListener call from outside would replace this listener and stop all three callbacks.
 */
package com.example.xutils.view.refresh.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * ListView that reports its scroll-Y offset in px (first visible row times row height, less the
 * first child's top) on every scroll, and forwards scroll state and scroll events to callbacks.
 */
public class BaseRefreshListView extends ListView {
    /**
     * The offset callback. setScrollCallBack and the address column's setScrollYListener both
     * write this slot.
     */
    private Function1<? super Integer, Unit> scrollCallBack;
    private Function2<? super AbsListView, ? super Integer, Unit> onScrollStateChanged;
    private Function4<? super AbsListView, ? super Integer, ? super Integer, ? super Integer, Unit> onScroll;

    public BaseRefreshListView(Context context) {
        this(context, null);
    }

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollStateChanged != null) onScrollStateChanged.invoke(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The offset is computed only when a callback is set, and it is sent before the
                // raw onScroll forward.
                if (scrollCallBack != null) scrollCallBack.invoke(getScrollYOffset());
                if (onScroll != null) onScroll.invoke(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    public int getScrollYOffset() {
        View first = getChildAt(0);
        // With no child rows there is nothing to measure, so the offset is 0.
        if (first == null) return 0;
        // For example, first visible position 3, row height 120 and top -40 give 3 * 120 + 40 =
        // 400. The result is exact only when every row above has the first visible row's height.
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }

    public void setScrollCallBack(Function1<? super Integer, Unit> callBack) {
        scrollCallBack = callBack;
    }

    public void setScrollListeners(Function2<? super AbsListView, ? super Integer, Unit> onScrollStateChanged,
                                   Function4<? super AbsListView, ? super Integer, ? super Integer, ? super Integer, Unit> onScroll) {
        // Both slots are replaced together, so passing null for one of them switches that callback
        // off.
        this.onScrollStateChanged = onScrollStateChanged;
        this.onScroll = onScroll;
    }
}
