/*
 * Robolectric tests of the feedback tab and of the date shortening applied to its rows. The first
 * pays one order for a logged-in buyer, opens the bottom navigation's third tab and follows the
 * fragment from one queued item to the empty 已回馈 view; the second calls DateFormatCallback
 * directly on a single row.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppLauncher;
import app.net.callbacks.DateFormatCallback;
import app.net.callbacks.StatusCounter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends AppLauncher {

    @Test
    public void aPaidOrderQueuesInTheUsersFeedback() throws Exception {
        loginAs("13800000001");
        payAnOrderElsewhere();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_layout_bottom_navigation)).getChildAt(2).performClick();
        FeedbackFragment feedback = (FeedbackFragment) main.presenter.fragments[2];
        await(() -> feedback.items.size() == 1);
        TextView queued = main.findViewById(R.id.frag_feedback_tv_paiduizhong_shuliang);
        assertEquals(View.VISIBLE, queued.getVisibility());
        assertEquals("1", queued.getText().toString());
        assertEquals("优选超市", feedback.items.get(0).getShuoming());

        // Switching to 已回馈 reloads the list; the one order is only queued, so the list empties and
        // the no-data layout appears.
        main.findViewById(R.id.frag_feedback_tv_yihuikui).performClick();
        await(() -> main.findViewById(R.id.layout_no_data_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, feedback.items.size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_feedback_tv_pingtaihuikui).getVisibility());
    }

    @Test
    public void repaidRowsShortenTimesToTheDayAndKeepADayAsItIs() {
        // The third field holds a full time and the last a bare day; both must come out as
        // 2026-12-18.
        GongPaiAdpListData row = new GongPaiAdpListData("订单 1", "优选超市", "2026-12-18 09:30:00", "", "已全额回馈", "2026-12-18");
        // The consumer returns Unit.INSTANCE because the callback takes a Kotlin function.
        new DateFormatCallback(new StatusCounter(), 2, list -> Unit.INSTANCE).invoke(List.of(row));
        assertEquals("2026-12-18", row.getRiQi());
        assertEquals("2026-12-18", row.getRiQi2());
    }
}
