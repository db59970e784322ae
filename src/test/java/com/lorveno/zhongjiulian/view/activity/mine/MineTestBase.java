package com.lorveno.zhongjiulian.view.activity.mine;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

import app.dialog.PayPasswordDialog;
import app.dialog.SexDialog;
import app.dialog2.AppConfig;
import app.dialog2.DialogHelper;
import app.dialog2.InputDialog;
import app.net.ServerTestBase;
import app.util.SharedPrefs;

/** Logs the seeded buyer in through the login screen; reads message dialogs and the server's records. */
public abstract class MineTestBase extends ServerTestBase {

    /** The dialogs are kept in static fields; one left by an earlier test belongs to a finished sandbox. */
    @Before
    public void forgetDialogs() {
        AppConfig.loadingDialog = null;
        AppConfig.dialog = null;
        DialogHelper.dialog = null;
        InputDialog.dialog = null;
        PayPasswordDialog.currentDialog = null;
        SexDialog.currentDialog = null;
    }

    protected void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edt_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.act_login_edt_password)).setText("123456");
        login.findViewById(R.id.act_login_btn_login).performClick();
        await(login::isFinishing);
    }

    /** Text of the message dialog on screen, "" when none. */
    protected static String dialogText() {
        Dialog d = DialogHelper.dialog;
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialog_message_tv_content)).getText().toString();
    }

    protected static void clickDialogOk() {
        DialogHelper.dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
    }

    /** Waits for a message dialog and returns its text. */
    protected static String awaitDialog() {
        await(() -> !dialogText().isEmpty());
        return dialogText();
    }

    /** Asks the server directly, with the stored token, as another client would; query is "&k=v..." or "". */
    protected JSONObject serverGet(String path, String query) throws Exception {
        String token = SharedPrefs.get("shared_login_result_token");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?token=" + token + query).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
