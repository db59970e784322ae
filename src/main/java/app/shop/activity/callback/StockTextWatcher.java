/*
 * Writes the stock number typed into a spec row back to that row's ShopGoodsSpecChildData after
 * every edit. Only afterTextChanged does any work.
 */
package app.shop.activity.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

import kotlin.text.StringsKt;

public final class StockTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable it) {
        // Text that is not a valid int falls back to 0. For example, 12 sets 12, while an empty
        // field, abc, or 99999999999 (which overflows int) all set 0.
        Integer stockInt = StringsKt.toIntOrNull(String.valueOf(it));
        if (stockInt != null) {
            this.stockItem.setStock(Integer.parseInt(String.valueOf(it)));
        } else {
            this.stockItem.setStock(0);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the data item is kept; position, the row layout and the activity are accepted but not
     * stored.
     */
    public StockTextWatcher(ShopGoodsSpecChildData stockItem, int position, LinearLayout child, ShopGoodsSpecAddOrUpdateInfoActivity activity) {
        this.stockItem = stockItem;
    }

    public final ShopGoodsSpecChildData stockItem;

}
