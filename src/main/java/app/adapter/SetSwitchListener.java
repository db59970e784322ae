/*
 * Forwards a click on a settings row's switch to SettingsAdapter.onSetItemClick with the row
 * position and the switch's checked state, which is read when the click arrives, not when the
 * listener is built.
 */
package app.adapter;

import android.view.View;
import android.widget.Switch;

import com.lorveno.zhongjiulian.dataclass.SetData;

public final class SetSwitchListener implements View.OnClickListener {

    public final Switch switchView;
    public final SettingsAdapter adapter;
    public final int position;


    public SetSwitchListener(Switch switchView, SettingsAdapter adapter, SetData data, int position) {
        this.switchView = switchView;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        adapter.onSetItemClick.invoke(position, switchView.isChecked());
    }
}
