/*
 * Shared helpers for the mine-area tests, built on ServerTestBase. login signs in the seeded
 * buyer. type and smsCode fill forms and fetch the code the server sent. dialogText, clickDialogOk
 * and awaitDialog read and answer whatever message dialog DialogHelper.dialog holds.
 * changePassword chains these in the order the password screens need: request a code, close its
 * reply, type the code and the password twice, submit, and wait for the reply.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.dialog2.DialogHelper;
import app.net.ServerTestBase;

/** Logs the seeded buyer in through the login screen; types into fields and SMS codes; reads message dialogs. */
public abstract class MineTestBase extends ServerTestBase {

    protected void login() {
        loginAs("13800000001");
    }

    /** Types text into the field id under root (a screen's window or a row), as a user would. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the screen's 获取验证码 button, closes the reply and returns the code the server texted to phone for purpose. */
    protected String smsCode(Activity screen, int button, String phone, String purpose) {
        screen.findViewById(button).performClick();
        // The code request answers with a message dialog. It must be shown and dismissed before
        // the code is read, or a later awaitDialog would return this stale text.
        awaitDialog();
        clickDialogOk();
        // Reads the code the test server recorded for this phone and purpose, so no real SMS is
        // needed.
        return server.smsCode(phone, purpose);
    }

    /** Fills a password screen (the SMS code for phone and purpose, the new password twice), submits it, returns the reply. */
    protected String changePassword(Activity screen, String phone, String purpose, String password) {
        View form = screen.getWindow().getDecorView();
        type(form, R.id.act_update_password_edt_check, smsCode(screen, R.id.act_update_password_btn_get_check_code, phone, purpose));
        type(form, R.id.act_update_password_edt_password, password);
        type(form, R.id.act_update_password_edt_password_again, password);
        screen.findViewById(R.id.act_update_password_btn_ok).performClick();
        return awaitDialog();
    }

    /** Text of the message dialog on screen, "" when none. */
    protected static String dialogText() {
        Dialog d = DialogHelper.dialog;
        // A dialog that exists but is no longer showing counts as none. That is why awaitDialog
        // after clickDialogOk waits for a new reply instead of returning the old text.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialog_message_tv_content)).getText().toString();
    }

    protected static void clickDialogOk() {
        // Assumes a dialog is held; when DialogHelper.dialog is null this throws a
        // NullPointerException.
        DialogHelper.dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
    }

    /** Waits for a message dialog and returns its text. */
    protected static String awaitDialog() {
        // Polls until a showing dialog has non-empty text, then reads it again to return it.
        await(() -> !dialogText().isEmpty());
        return dialogText();
    }
}
