/*
 * Keeps a spec row's retail price in step with its text field. After every edit the text is parsed
 * as a float and stored on the captured spec data; 0 is stored when it does not parse.
 */
package app.shop.activity.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

import app.service.MiscUtilsKt;

/**
 * 零售价文本监听器
 */
public final class RetailPriceWatcher implements TextWatcher {

    public final ShopGoodsSpecChildData data;

    public RetailPriceWatcher(ShopGoodsSpecChildData data, int groupIndex, LinearLayout container, ShopGoodsSpecAddOrUpdateInfoActivity uploadCallback) {
        this.data = data;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only afterTextChanged acts, so the stored price follows the full text after each change.
        // When the check returns null, the price becomes 0 rather than the last valid value.
        if (MiscUtilsKt.parseFloatOrNull(String.valueOf(editable)) != null) {
            data.setLingShouPrice(Float.parseFloat(String.valueOf(editable)));
        } else {
            data.setLingShouPrice(0f);
        }
    }
}
