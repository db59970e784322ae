/*
 * Checks the settings area. Logout must clear the in-memory user and both stored prefs, and return
 * RESULT_OK with flag 0. Binding WeChat from BindingAccountActivity must store openid and unionid
 * both locally and on the server, with WeChatAnswer.signIn supplying the sign-in reply after the
 * click. The voice reminder switch must persist to shared preferences, which needs no login.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;
import com.lorveno.zhongjiulian.wxapi.WeChatAnswer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends MineTestBase {

    @Test
    public void logoutClearsTheStoredUserAndToken() {
        login();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.layout_exit_btn_exit_login).performClick();
        assertEquals("确认退出登录", dialogText());
        // Logout takes effect only after the dialog is confirmed.
        clickDialogOk();

        assertNull(MyApplication.getInstance2().userStore.loginUser);
        assertEquals("", SharedPrefs.get("shared_login_result_token"));
        assertEquals("", SharedPrefs.get("shared_login_user_data"));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // A missing extra would return the -1 default and fail, so flag 0 must actually be sent.
        assertEquals(0, shadowOf(settings).getResultIntent().getIntExtra("flag", -1));
    }

    @Test
    public void weChatIsBoundFromTheLinkedAccounts() throws Exception {
        login();
        BindingAccountActivity accounts = Robolectric.buildActivity(BindingAccountActivity.class).setup().get();
        // The first child of the accounts layout is taken as the WeChat row.
        View weChat = ((ViewGroup) accounts.findViewById(R.id.ac_binding_account_linear_layout)).getChildAt(0);
        weChat.performClick();
        // Answers the pending authorization so binding can proceed.
        WeChatAnswer.signIn("bob.1");
        TextView info = weChat.findViewById(R.id.list_price_item_tv_info);
        // contentEquals compares against the CharSequence directly, so no toString is needed.
        await(() -> "解除授权".contentEquals(info.getText()));
        JSONObject user = serverGet("user/info", "").getJSONObject("data");
        LoginUserData me = MyApplication.getInstance2().userStore.loginUser;
        // Both ids must be non-empty, or matching them against the server would prove nothing.
        assertFalse(me.getOpenIdApp().isEmpty() || me.getUnionId().isEmpty());
        assertEquals(me.getOpenIdApp(), user.getString("openidApp"));
        assertEquals(me.getUnionId(), user.getString("unionid"));
    }

    @Test
    public void voiceReminderSwitchIsStored() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.act_set_list_view);
        // Adapter position 4 is the voice reminder row.
        Switch voice = rows.getAdapter().getView(4, null, rows).findViewById(R.id.list_set_item_switch);
        voice.performClick();
        // The switch stores 1 when on; 0 is the default for an absent key.
        assertEquals(1, SharedPrefs.preferences.getInt("shared_set_yuyin_daozhang_tixing", 0));
    }
}
