package app.nearby;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppLauncher;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends AppLauncher {

    @Test
    public void aPaidOrderQueuesInTheUsersFeedback() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edt_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.act_login_edt_password)).setText("123456");
        login.findViewById(R.id.act_login_btn_login).performClick();
        await(login::isFinishing);
        payAnOrderElsewhere();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_layout_bottom_navigation)).getChildAt(2).performClick();
        FeedbackFragment feedback = (FeedbackFragment) main.presenter.fragments[2];
        await(() -> feedback.items.size() == 1);
        TextView queued = main.findViewById(R.id.frag_feedback_tv_paiduizhong_shuliang);
        assertEquals(View.VISIBLE, queued.getVisibility());
        assertEquals("1", queued.getText().toString());
        assertEquals("优选超市", feedback.items.get(0).getShuoming());

        main.findViewById(R.id.frag_feedback_tv_yihuikui).performClick();
        await(() -> main.findViewById(R.id.layout_no_data_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, feedback.items.size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_feedback_tv_pingtaihuikui).getVisibility());
    }

    /** The buyer orders a cola and pays it from the balance, as the order screens would. */
    private void payAnOrderElsewhere() throws Exception {
        post("address/api/save", "&personName=a&personTel=1&detailedAddress=b");
        int addressId = post("address/api/list", "").getJSONArray("data").getJSONObject(0).getInt("id");
        JSONArray goods = post("good/main/search", "&isShow=1").getJSONArray("data");
        int cola = 0;
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getString("goodName").equals("可乐")) {
                cola = goods.getJSONObject(i).getInt("goodId");
            }
        }
        String orderNo = post("order/submit", "&addressId=" + addressId + "&goodSpecStrNumber=" + cola + ":330ml:1").getString("data");
        assertEquals(0, post("app/pay/apppay", "&outOrderNo=" + orderNo + "&password=123456").getInt("code"));
    }

    private JSONObject post(String path, String query) throws Exception {
        String token = SharedPrefs.get("shared_login_result_token");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "?token=" + token + query).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
