package com.lorveno.zhongjiulian.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        await(() -> nickname.getText().toString().equals("大明"));
        assertEquals("大明", MyApplication.getInstance2().userStore.loginUser.getUserName());
        assertEquals("大明", serverGet("user/info", "").getJSONObject("data").getString("userName"));
        assertEquals(true, SharedPrefs.get("shared_login_user_data").contains("大明"));
    }

    @Test
    public void sexCanBeSetOnlyOnce() {
        login();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // the seeded buyer already has a sex
        info.findViewById(R.id.act_my_info_tv_sex_title).performClick();
        assertEquals("设置过了，不能在修改了", dialogText());
    }
}
