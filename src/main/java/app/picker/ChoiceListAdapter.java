/*
 * List adapter that shows each item, which must be a String, as the text of the title TextView in
 * its row layout.
 */
package app.picker;

import android.content.Context;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

public class ChoiceListAdapter extends CommonAdapter {

    public ChoiceListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override // app.view.adapter.CommonAdapter
    public void convert(CommonViewHolder commonViewHolder, Object item, Object extra, int position) {
        // A non-String item throws ClassCastException here, and a null item fails the null check
        // below.
        String data = (String) item;
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");
        ((TextView) commonViewHolder.findViewById(R.id.list_dialog_choice_item_tv_title)).setText(data);
    }
}
