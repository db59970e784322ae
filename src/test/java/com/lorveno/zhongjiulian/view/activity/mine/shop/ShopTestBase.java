package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import app.dialog.ShopReviewDialog;

/** Logs a seeded user in and opens the screens another screen starts. */
public abstract class ShopTestBase extends MineTestBase {

    @Before
    public void forgetReviewDialog() {
        ShopReviewDialog.currentDialog = null;
    }

    protected void loginAs(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edt_account)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_edt_password)).setText("123456");
        login.findViewById(R.id.act_login_btn_login).performClick();
        await(login::isFinishing);
    }

    /** Opens the screen that from started last, with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
