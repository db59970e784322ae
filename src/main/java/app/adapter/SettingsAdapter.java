/*
 * Builds a settings list from SetData items. Each row may show an icon and always shows a title.
 * It may also show a switch whose taps go to a SetSwitchListener built from the switch, this
 * adapter, the item and the position. A next arrow appears only when isClick() is true. The
 * onSetItemClick function supplied at construction is kept in a public field.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SetData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsAdapter extends CommonAdapter {
    public final Function2<Integer, Object, Unit> onSetItemClick;
    public SettingsAdapter(Context context, int layoutId, Function2<? super Integer, Object, Unit> callBack) {
        super(context, layoutId);
        this.onSetItemClick = (Function2<Integer, Object, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        SetData setData = (SetData)o;

        ImageView imgIcon = (ImageView) commonViewHolder.findViewById(R.id.list_set_item_img_icon);
        // An icon value of 0 counts as no icon and removes the image from the layout.
        if(setData.getIcon() == 0) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(setData.getIcon());
        }

        TextView tvTitle = (TextView) commonViewHolder.findViewById(R.id.list_set_item_tv_title);
        tvTitle.setText(setData.getTitle());

        // isSwitchOpen(): -1 hides the switch, 1 means checked
        Switch switchView = (Switch) commonViewHolder.findViewById(R.id.list_set_item_switch);
        if(setData.isSwitchOpen() == -1) {
            switchView.setVisibility(View.GONE);
        } else {
            switchView.setVisibility(View.VISIBLE);
            // Any value other than -1 or 1, such as 0, shows the switch unchecked.
            switchView.setChecked(setData.isSwitchOpen() == 1);
            switchView.setOnClickListener(new SetSwitchListener(switchView, this, setData, position));
        }

        ImageView imgNext = (ImageView) commonViewHolder.findViewById(R.id.list_set_item_img_next);
        imgNext.setVisibility(setData.isClick() ? View.VISIBLE : View.GONE);
    }
}
