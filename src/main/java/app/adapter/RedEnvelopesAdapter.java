/*
 * Binds one red-envelope row: sender, type, title, wishes and creation time as text, plus the
 * amount and a receive button. Grant type 1 is labelled 随机红包 and every other value 固定红包.
 * getReceived() of 0 means not yet received: the amount stays hidden and the button is shown, and
 * a click on it reports the position through callBack.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;

import app.util.AppResources;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RedEnvelopesAdapter extends CommonAdapter {

    public RedEnvelopesAdapter(Context context, int layoutId, Function1<? super Integer, Unit> callBack) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        this.callBack = (Function1<Integer, Unit>) callBack;
    }

   /**
    * Takes only the row position; RedEnvelopeReceiveListener is its caller here.
    */
   public final Function1<Integer, Unit> callBack;

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object s, int position) {
        SendRedEnvelopesItemData data = (SendRedEnvelopesItemData) o;

        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_name)).setText(data.getSender());

        ((TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_type)).setText(data.getGrantType()== 1 ? "随机红包" : "固定红包");

        ((TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_title)).setText(data.getTitle());

        ((TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_remark)).setText(data.getWishes());

        ((TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_date)).setText(data.getCreateTime());

        TextView tvPrice = (TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_price);
        // The amount follows a one-character prefix and is appended as getAmount returns it.
        tvPrice.setText(AppResources.builderOf((char) 165).append(data.getAmount()).toString());
        // INVISIBLE rather than GONE keeps the amount's space, so the row keeps its shape before
        // the envelope is received.
        tvPrice.setVisibility(data.getReceived() == 0 ? View.INVISIBLE : View.VISIBLE);

        TextView button = (TextView)commonViewHolder.findViewById(R.id.list_red_envelopes_item_tv_btn);
        // Unreceived envelopes show the button and get a new listener on each binding; received
        // ones use GONE, so the button takes no space and cannot be clicked.
        if (data.getReceived() == 0) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new RedEnvelopeReceiveListener(this, data, position));
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
