/*
 * Pays a shop a typed amount from the balance. The screen is opened with the shop id of a known
 * goods item and a title, a zero amount is refused with a message, and 12.5 is paid through
 * PayDialog with the password. The balance must then be 987.5, which is 12.5 below a starting
 * 1000.
 */
package com.lorveno.zhongjiulian.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PayDialog;

@RunWith(RobolectricTestRunner.class)
public class InputPriceActivityTest extends GoodsTestBase {

    @Test
    public void payingAShopAnAmountTakesItFromTheBalance() {
        login("13800000001");
        GoodsData anyGoods = goods("牛肉面");
        // logo is left empty. shopId is taken from a goods item so that it names a shop the server
        // knows.
        Intent intent = new Intent().putExtra("shopId", anyGoods.getMartId()).putExtra("logo", "").putExtra("title", "优选超市");
        InputPriceActivity screen = Robolectric.buildActivity(InputPriceActivity.class, intent).setup().get();
        assertEquals("优选超市", ((TextView) screen.findViewById(R.id.act_input_price_tv_title)).getText().toString());
        EditText price = screen.findViewById(R.id.act_input_price_edt_price);

        price.setText("0");
        screen.findViewById(R.id.act_input_price_btn_pay).performClick();
        // A zero amount is refused at once, with no wait, before any dialog or request.
        assertEquals("请输入正确的金额", dialogText());

        price.setText("12.5");
        screen.findViewById(R.id.act_input_price_btn_pay).performClick();
        await(() -> PayDialog.INSTANCE.getDialog() != null);
        typePassword("123456");
        // The screen finishing is the only sign that the payment went through; the balance is
        // checked after it.
        await(screen::isFinishing);
        assertEquals(987.5f, balance(), 0.001f);
    }
}
