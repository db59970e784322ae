/*
 * Reads the first visible row and the scroll offset from two shared refs. It writes only the list
 * view's selection and SelectionHolder.selectedPosition.
 */
package app.ui.listview;

import android.widget.AbsListView;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import org.xutils.common.util.DensityUtil;

/**
 * DistrictSnapListener for the minute column: snaps to a whole 40dp row when scrolling stops and
 * stores the minute shown in the middle row in SelectionHolder.selectedPosition.
 */
public final class MinuteSnapListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    public final IntRef pos;
    public final IntRef offset;
    public final BaseRefreshListView listView;
    public final ArrayList list;

    public MinuteSnapListener(IntRef pos, IntRef offset, BaseRefreshListView listView, ArrayList list) {
        super(2);
        this.pos = pos;
        this.offset = offset;
        this.listView = listView;
        this.list = list;
    }

    @Override
    public Unit invoke(AbsListView view, Integer scrollState) {
        // 0 is AbsListView's idle state, so nothing happens while the list is still moving.
        if (scrollState != 0) return Unit.INSTANCE;
        // Rounds to the nearer row: once the offset passes half a row beyond row pos, it moves to
        // pos + 1. At 1px per dp with pos 3, the threshold is 40*4 - 20 = 140, so offset 150 picks
        // row 4 and 130 keeps row 3.
        int row = DensityUtil.dip2px(40.0f) * (pos.element + 1) - DensityUtil.dip2px(20.0f) < offset.element ? pos.element + 1 : pos.element;
        listView.setSelection(row);
        // row is the top visible row, and the middle row's value sits two entries further on in
        // list. That entry must parse as an integer.
        SelectionHolder.selectedPosition = Integer.parseInt((String) list.get(row + 2));
        return Unit.INSTANCE;
    }
}
