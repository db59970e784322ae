/*
 * Renders message rows: the title and content go straight into their text views, and the message
 * time is shown through one formatter held by the adapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MessageData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends CommonAdapter {

    public MessageAdapter(Context context, int layoutId) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The formatter is built once per adapter and reused for every row; SimpleDateFormat keeps
     * internal state, so it must not be used from several threads at once. It uses the device's
     * default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA);

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object s, int position) {
        // getMessageTime() goes to new Date, so it is read as milliseconds since the epoch; a
        // value counted in seconds would show a time near the epoch.
        MessageData data = (MessageData) o;
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView) commonViewHolder.findViewById(R.id.list_message_item_tv_biaoti)).setText(data.getMessageTitle());
        ((TextView) commonViewHolder.findViewById(R.id.list_message_item_tv_riqi)).setText(dateFormat.format(new Date(data.getMessageTime())));
        ((TextView) commonViewHolder.findViewById(R.id.list_message_item_tv_neirong)).setText(data.getMessageContent());
    }
}
