/*
 * Base for the app tests. Before each test it starts a MallServer and points three system
 * properties at its URL, and after each test it stops the server and clears them. The
 * static-dialog reset runs on both sides. Helpers reach the server in three ways: through the
 * app's login screen, through raw POSTs that carry the stored token, and by reading the request
 * paths the app logged. await is the pump everything depends on, because replies reach the app
 * only when the main looper is idled.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import app.dialog.DialogHolder2;
import app.dialog.LoginDialogHolder;
import app.dialog.PayDialog;
import app.dialog.PayPasswordDialog;
import app.dialog.SexDialog;
import app.dialog.ShopReviewDialog;
import app.dialog2.AppConfig;
import app.dialog2.DialogHelper;
import app.dialog2.InputDialog;
import app.util.SharedPrefs;

/**
 * Starts the replacement server, points the app's base URL settings at it, and gives an activity; logs a
 * seeded user in through the login screen and asks the server directly.
 */
public abstract class ServerTestBase {
    /**
     * A new server for each test, so server state one test changes, such as an unshelved good,
     * does not carry into the next.
     */
    protected MallServer server;
    /**
     * A bare activity with the app theme, for calls that need a context but no screen of the app.
     */
    protected Activity activity;

    @Before
    public void startServer() {
        server = MallServer.start(0);
        System.setProperty("mall.api.url", server.baseUrl());
        System.setProperty("mall.admin.url", server.baseUrl());
        System.setProperty("mall.wx.api", server.baseUrl());
        // Built after the properties are set, so any URL read during its setup already sees the
        // server.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    /** The app's dialogs are kept in static fields; one left by another test belongs to a finished sandbox. */
    @Before
    @After
    public void forgetDialogs() {
        // Clearing these both before and after means no test starts with, or leaves behind, a
        // dialog from a torn-down Robolectric sandbox.
        AppConfig.loadingDialog = null;
        AppConfig.dialog = null;
        DialogHelper.dialog = null;
        DialogHolder2.dialog = null;
        LoginDialogHolder.dialog = null;
        InputDialog.dialog = null;
        PayDialog.INSTANCE.setDialog(null);
        PayPasswordDialog.currentDialog = null;
        SexDialog.currentDialog = null;
        ShopReviewDialog.currentDialog = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("mall.api.url");
        System.clearProperty("mall.admin.url");
        System.clearProperty("mall.wx.api");
    }

    /** xUtils delivers replies on the main looper: idle it until done holds (30 s at most). */
    protected static void await(BooleanSupplier done) {
        // A 30-second deadline, so a condition that never holds fails the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here on timeout.
                fail("no reply in time");
            }
            // Runs what is queued on the main looper now. The sleep below then gives the request
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an unchecked exception, since callers declare no
                // checked one.
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs phone in (password 123456) on this login screen, as a user types; returns once it closes. */
    protected static void loginOn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.act_login_edt_account)).setText(phone);
        ((EditText) login.findViewById(R.id.act_login_edt_password)).setText("123456");
        login.findViewById(R.id.act_login_btn_login).performClick();
        // Done when the login screen finishes. A login that keeps it open makes await fail after
        // 30 s.
        await(login::isFinishing);
    }

    /** Logs phone in on a login screen of its own. */
    protected static void loginAs(String phone) {
        // Builds a new LoginActivity each call, so no other screen needs to be open.
        loginOn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    /** Asks the server directly, with the stored token, as another client would; query is "&k=v..." or "". */
    protected JSONObject serverGet(String path, String query) throws Exception {
        // The token the app stored at its last login, so after loginAs it belongs to that user.
        String token = SharedPrefs.get("shared_login_result_token");
        // query is added raw after the token, so it must start with & and already be URL-safe. For
        // example, order/submit with &addressId=3 gives order/submit?token=T&addressId=3 on the
        // base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?token=" + token + query).openConnection();
        // Every call is a POST with its parameters in the URL and an empty body.
        c.setRequestMethod("POST");
        // getInputStream throws for an HTTP error status, so only a successful reply is parsed.
        // The stream is closed either way.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Paths the app logged as sent ("发送数据:（path）..."), in order. */
    protected static List<String> sent() {
        List<String> paths = new ArrayList<>();
        // Reads only log lines under the tag ===>, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("===>")) {
            if (item.msg.startsWith("发送数据:（")) {
                // substring(6, ...) skips the six characters of the prefix 发送数据:（ and stops at the
                // full-width closing parenthesis. For example, 发送数据:（channel/list）... gives
                // channel/list.
                paths.add(item.msg.substring(6, item.msg.indexOf('）')));
            }
        }
        return paths;
    }

    /** The buyer orders a cola and pays it from the balance, as the order screens would. */
    protected void payAnOrderElsewhere() throws Exception {
        // The order below needs an address id, so an address is saved first.
        serverGet("address/api/save", "&personName=a&personTel=1&detailedAddress=b");
        // Uses the first address the list returns.
        int addressId = serverGet("address/api/list", "").getJSONArray("data").getJSONObject(0).getInt("id");
        JSONArray goods = serverGet("good/main/search", "&isShow=1").getJSONArray("data");
        // Stays 0 if no goods item is named 可乐. If several match, the last one wins.
        int cola = 0;
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getString("goodName").equals("可乐")) {
                cola = goods.getJSONObject(i).getInt("goodId");
            }
        }
        // goodSpecStrNumber is built as goodsId:330ml:1, for example 12:330ml:1. The reply's data
        // field is the order number.
        String orderNo = serverGet("order/submit", "&addressId=" + addressId + "&goodSpecStrNumber=" + cola + ":330ml:1").getString("data");
        // Pays that order with password 123456. The assertion requires code 0 in the reply.
        assertEquals(0, serverGet("app/pay/apppay", "&outOrderNo=" + orderNo + "&password=123456").getInt("code"));
    }
}
