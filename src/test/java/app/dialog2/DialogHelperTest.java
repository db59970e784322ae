package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogHelperTest {
    @Test
    public void okRunsTheCallbackAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        int[] ran = {0};
        DialogHelper.show$default(DialogHelper.INSTANCE, activity, null, "支付完成", false, null, () -> { ran[0]++; return Unit.INSTANCE; }, 0, 90);
        Dialog dialog = DialogHelper.dialog;
        assertEquals("支付完成", ((TextView) dialog.findViewById(R.id.dialog_message_tv_content)).getText().toString());
        dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
        assertEquals(1, ran[0]);
        assertNull(DialogHelper.dialog);
    }
}
