/*
 * Lists bank cards. Each BankCardData item's account holder name, account number, bank name and
 * bank address are copied, unformatted, into the matching text views of the row layout given to
 * the constructor.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BankCardData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

public final class BankCardAdapter extends CommonAdapter {
    public BankCardAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, int position) {
        // The item is cast to BankCardData without a check, so any other type in the list fails
        // here with ClassCastException.
        BankCardData bankCardData = (BankCardData)o;

        TextView tvName = (TextView) commonViewHolder.findViewById(R.id.list_bank_cart_item_tv_name);
        tvName.setText(bankCardData.getBankUserName());

        TextView tvCartNumber = (TextView) commonViewHolder.findViewById(R.id.list_bank_cart_item_tv_cart_number);
        tvCartNumber.setText(bankCardData.getBankAccount());

        TextView tvBank = (TextView) commonViewHolder.findViewById(R.id.list_bank_cart_item_tv_bank);
        tvBank.setText(bankCardData.getBankName());

        TextView tvAddress = (TextView) commonViewHolder.findViewById(R.id.list_bank_cart_item_tv_address);
        tvAddress.setText(bankCardData.getBankAddress());
    }
}
