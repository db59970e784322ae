package com.example.xutils.view.refresh.listview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRefreshLayoutTest {
    private static void drag(BaseRefreshLayout layout, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        int step = fromY < toY ? 20 : -20;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pullDownRefreshesAndDragAtTheEndLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRefreshLayout layout = new BaseRefreshLayout(activity);
        activity.setContentView(layout);
        layout.getListView().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        int[] calls = {0, 0};
        layout.onRefresh = () -> { calls[0]++; return Unit.INSTANCE; };
        layout.onLoadMore = () -> { calls[1]++; return Unit.INSTANCE; };
        shadowOf(Looper.getMainLooper()).idle();

        drag(layout, 100, 700);
        assertEquals(1, calls[0]);
        layout.finishRefresh();

        drag(layout, 80, 0);
        assertEquals(1, calls[1]);
        layout.finishLoading();
    }
}
