package com.lorveno.zhongjiulian.view.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorveno.zhongjiulian.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.HttpMethod;

import app.net.ServerTestBase;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.util.SharedPrefs;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {

    @Test
    public void passwordLoginLoadsTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginOn(login, "13800000001");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("小明", MyApplication.getInstance2().userStore.loginUser.getUserName());
        assertEquals("13800000001", SharedPrefs.get("shared_login_phone_account"));
    }

    @Test
    public void code405OpensTheLoginScreen() {
        boolean[] called = {false};
        ApiRequest.send(MallApi.instance, activity, "user/info", null, HttpMethod.POST,
                (json, msg) -> { called[0] = true; return Unit.INSTANCE; }, null, null, null, null,
                false, 0, false, null, 8160, null);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!called[0]);
    }
}
