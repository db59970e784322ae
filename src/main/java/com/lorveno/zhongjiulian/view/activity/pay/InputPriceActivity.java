/*
 * Pays a shop an amount the user types. The amount is checked on the client, then posted with the
 * shop id to "order/qr/create". OrderNoCallback passes the order number it gets back to
 * PayOrderRequest, which carries the same amount and this activity through the payment.
 */
package com.lorveno.zhongjiulian.view.activity.pay;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.dialog2.DialogHelper;
import app.image.ImageLoader;
import app.net.callback.ApiClient;
import app.net.callback.OrderNoCallback;
import app.net.callback.RecommendCodeApi;
import app.pay.price.PayOrderRequest;
import app.service.MiscUtilsKt;

/**
 * 输入金额付款: pays a shop (extras "shopId", "logo", "title") an amount the user types. The amount
 * becomes an order (order/qr/create), which PayOrderRequest pays from the balance.
 */
public final class InputPriceActivity extends BaseNoDataFragment {

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_price;
    }

    @Override
    public void initViews() {
        ImageLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.act_input_price_img_logo), getIntent().getStringExtra("logo"));
        ((TextView) findViewById(R.id.act_input_price_tv_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        ((MaterialButton) findViewById(R.id.act_input_price_btn_pay)).setOnClickListener(view -> {
            // The text is trimmed before parsing.
            Float typed = MiscUtilsKt.parseFloatOrNull(((EditText) findViewById(R.id.act_input_price_edt_price)).getText().toString().trim());
            float amount = typed == null ? 0 : typed;
            // Empty, unparsable, zero and negative input all end here. For example, "" parses to
            // null, becomes 0 and shows the toast, and no request is sent.
            if (amount <= 0) {
                DialogHelper.makeToast(DialogHelper.INSTANCE, this, null, "请输入正确的金额", false, null, null, 0, 122);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // The shop id is sent under the key "martId"; a missing "shopId" extra sends 0.
            map.put("martId", getIntent().getIntExtra("shopId", 0));
            map.put("amount", amount);
            // PayOrderRequest is built with the checked amount, so the payment step uses the same
            // number that created the order.
            ApiClient.send(RecommendCodeApi.INSTANCE, this, "order/qr/create", map, HttpMethod.POST,
                    new OrderNoCallback(new PayOrderRequest(this, amount)), null, null, null, null, false, 0, false, null, 8160, null);
        });
    }
}
