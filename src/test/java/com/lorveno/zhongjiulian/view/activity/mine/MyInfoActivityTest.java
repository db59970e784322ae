/*
 * Exercises the MyInfoActivity fields against the test server: nickname editing through
 * InputDialog, the head picture's failure placeholder, the birth date picked on DatePickerUtil's
 * wheel dialog, and the one-time sex setting. Each test logs in first so the screen loads that
 * user. The nickname test checks the new value in the view, the in-memory user store, the server
 * and the stored prefs. underBand reads a wheel column by row geometry, so the saved date is
 * compared with what actually sat under the selection band.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.listview.DatePickerUtil;

import app.dialog2.InputDialog;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest extends MineTestBase {

    @Test
    public void editedNicknameIsSavedOnTheServerAndInTheStoredUser() throws Exception {
        login();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView nickname = info.findViewById(R.id.act_my_info_tv_user_nickname);
        assertEquals("小明", nickname.getText().toString());

        info.findViewById(R.id.act_my_info_tv_nickname_title).performClick();
        ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText("大明");
        InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();

        // Saving is asynchronous, so the label is polled before the stored copies are checked.
        await(() -> nickname.getText().toString().equals("大明"));
        assertEquals("大明", MyApplication.getInstance2().userStore.loginUser.getUserName());
        assertEquals("大明", serverGet("user/info", "").getJSONObject("data").getString("userName"));
        // The stored user is kept as text under this key, so a substring check is enough.
        assertEquals(true, SharedPrefs.get("shared_login_user_data").contains("大明"));
    }

    @Test
    public void aHeadPictureThatCannotBeLoadedShowsTheFailurePlaceholder() throws Exception {
        login();
        // Points the head picture at a file the server lacks. Logging in again refreshes the local
        // user so the screen picks up the new URL.
        serverGet("user/setHeadPortrait", "&headPortraitUrl=" + server.baseUrl() + "files/missing.png");
        login();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ImageView head = info.findViewById(R.id.act_my_info_img_user_head);
        // The image load fails asynchronously, so the drawable's origin resource is polled until
        // it is the failure placeholder.
        await(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == R.mipmap.image_failure);
    }

    /** Text of the row under the date dialog's band, in the middle of the wheel column. */
    private static String underBand(int column) {
        ListView wheel = DatePickerUtil.dialog.findViewById(column);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            // A row counts as under the band when the column's vertical midpoint falls in [top,
            // bottom). For example, a height of 300 gives a midpoint of 150, so a row spanning 120
            // to 180 is chosen and one spanning 60 to 120 is not.
            if (row.getTop() <= wheel.getHeight() / 2 && wheel.getHeight() / 2 < row.getBottom()) {
                return ((TextView) row).getText().toString();
            }
        }
        // Returned when no child covers the midpoint; the caller's parseInt would then throw on
        // it.
        return "";
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theBirthDateSavedIsTheOneUnderTheBand() {
        loginAs("13800000004"); // no birth date yet
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as under a finger
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.act_my_info_tv_birth_title).performClick();
        // The message dialog shown on the first click is dismissed before the date dialog is read.
        clickDialogOk(); // 出生日期一旦设置，就不能更改
        // Runs queued main-thread work so the wheels are laid out and positioned before underBand
        // measures them.
        shadowOf(Looper.getMainLooper()).idle();
        // Month and day are parsed and re-padded to two digits, so a wheel showing 3 becomes "03".
        // The resulting yyyy-MM-dd text must then equal the saved label.
        String shown = String.format("%s-%02d-%02d", underBand(R.id.dialog_date_list_year),
                Integer.parseInt(underBand(R.id.dialog_date_list_month)), Integer.parseInt(underBand(R.id.dialog_date_list_day)));
        DatePickerUtil.dialog.findViewById(R.id.dialog_date_tv_ok).performClick();
        TextView birth = info.findViewById(R.id.act_my_info_tv_birth);
        await(() -> birth.getText().toString().equals(shown));
    }

    @Test
    public void sexCanBeSetOnlyOnce() {
        login();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // the seeded buyer already has a sex
        info.findViewById(R.id.act_my_info_tv_sex_title).performClick();
        // The refusal text is read straight after the click, so it must appear synchronously.
        assertEquals("设置过了，不能在修改了", dialogText());
    }
}
