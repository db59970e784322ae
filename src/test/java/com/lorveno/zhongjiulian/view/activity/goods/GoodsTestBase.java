/*
 * Gives the goods, order and pay tests server-backed setup on top of ServerTestBase's activity and
 * await. Each helper sends a real request through the app's own API classes. It then blocks with
 * await until its callback has filled a one-element array or a list, so callers get plain return
 * values. login must run before anything user-specific, because it stores the login result, runs
 * autoLogin and waits until userStore holds the user. saveDefaultAddress also writes the address
 * to shared preferences the way the address list does.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import com.lorveno.zhongjiulian.base.MyApplication;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import app.dialog.PayDialog;
import app.dialog2.DialogHelper;
import app.net.ServerTestBase;
import app.net.callback.ApiClient;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.DataCallback;
import app.net.callbacks.LoginResultCallback;
import app.net.callbacks.MallApi;
import app.net.callbacks.UserAccountService;
import app.util.SharedPrefs;
import kotlin.Unit;

/** Logs a seeded user in and finds seeded goods, as the goods, order and pay tests need. */
public abstract class GoodsTestBase extends ServerTestBase {

    /**
     * Reads the message of the dialog DialogHelper last showed, and needs that dialog to exist.
     */
    protected static String dialogText() {
        return ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_message_tv_content)).getText().toString();
    }

    /** Types digits on the pay dialog's keypad (keys 1-9, then blank, 0, delete). */
    protected static void typePassword(String digits) {
        GridView keys = PayDialog.INSTANCE.getDialog().findViewById(R.id.dialog_pay_grid_view);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its grid position. Digits 1 to 9 give 0 to 8 through c - '1' on the
            // character codes, so '5' gives 4. The digit '0' gives 10, past the blank key at 9.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }

    protected void login(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", "123456");
        // done counts callback runs, and waiting for exactly 1 means the login callback has run
        // once.
        int[] done = {0};
        ApiClient.send$default(ApiClient.INSTANCE, activity, "login/password", params, HttpMethod.POST,
                new LoginResultCallback(phone, () -> { done[0]++; return Unit.INSTANCE; }),
                null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> done[0] == 1);
        // After the login result is stored, autoLogin runs, and the next await holds until
        // userStore.loginUser is set, which the screens read.
        new UserAccountService().autoLogin(activity);
        await(() -> MyApplication.getInstance2().userStore.loginUser != null);
    }

    /** Saves an address for the logged-in user and caches it as the default, as the address list does. */
    protected ReceivingGoodsAddressData saveDefaultAddress() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("personName", "李小明");
        params.put("personTel", "13800000001");
        params.put("province", "北京市");
        params.put("city", "北京市");
        params.put("area", "东城区");
        params.put("detailedAddress", "长安街1号");
        params.put("postcode", "100000");
        List<ReceivingGoodsAddressData> saved = new ArrayList<>();
        // The list request is nested in the save callback, so it runs only after the save has
        // completed and can read the new address back with its server id.
        ApiRequest.send(MallApi.instance, activity, "address/api/save", params, HttpMethod.POST, (json, msg) -> {
            ApiRequest.send(MallApi.instance, activity, "address/api/list", null, HttpMethod.POST, (list, m) -> {
                // Only the first address in the returned data array is read.
                JSONObject a = ((JSONObject) list).optJSONArray("data").optJSONObject(0);
                saved.add(new ReceivingGoodsAddressData(a.optInt("id"), a.optInt("userId"), a.optString("personName"),
                        a.optString("personTel"), a.optString("province"), a.optString("city"), a.optString("area"),
                        a.optString("detailedAddress"), a.optString("postcode"), a.optInt("isDefault"), a.optString("tag")));
                return Unit.INSTANCE;
            }, null, null, null, null, false, 0, false, null, 8160, null);
            return Unit.INSTANCE;
        }, null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> !saved.isEmpty());
        // Stored as Gson JSON under the preferences key for the default address, so screens opened
        // afterwards show it.
        SharedPrefs.put("shared_default_receiving_goods_address_data", new Gson().toJson(saved.get(0)));
        return saved.get(0);
    }

    /** Places an order for one 大碗 牛肉面 (¥25) to the default address, as the order screen does. */
    protected void placeOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressId", saveDefaultAddress().getId());
        // goodSpecStrNumber has the form goodsId:spec:count, here one 大碗 of the goods found by
        // search.
        params.put("goodSpecStrNumber", goods("牛肉面").getGoodsId() + ":大碗:1");
        // A totalAmount of 25 matches one unit of that spec at ¥25.
        params.put("totalAmount", 25);
        params.put("freight", "0");
        int[] done = {0};
        ApiRequest.send(MallApi.instance, activity, "order/submit", params, HttpMethod.POST,
                (json, msg) -> { done[0]++; return Unit.INSTANCE; }, null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> done[0] == 1);
    }

    /** The logged-in user's balance, as the app fetches it. */
    protected float balance() {
        // Starts at -1 so the await can tell a pending fetch from a real balance of 0.
        float[] total = {-1};
        MallApi.instance.fetchBalance(activity, data -> { total[0] = data.getTotalAmount(); return Unit.INSTANCE; });
        await(() -> total[0] >= 0);
        return total[0];
    }

    protected GoodsData goods(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("search", name);
        params.put("limit", 10);
        params.put("page", 1);
        List<GoodsData> found = new ArrayList<>();
        // DataCallback hands over the parsed list, and the unchecked cast treats its items as
        // GoodsData.
        ApiRequest.send(MallApi.instance, activity, "good/list/search", params, HttpMethod.POST,
                new DataCallback(list -> { found.addAll((List<GoodsData>) list); return Unit.INSTANCE; }),
                null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> !found.isEmpty());
        // Only the first of up to 10 matches is returned, so the name must put the wanted goods
        // first.
        return found.get(0);
    }
}
