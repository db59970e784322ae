package app.adapter;

import android.view.View;

/**
 * Invokes onSpecSelect with the editor, a fixed 0 and the bound row position.
 */
public final class SpecSelectClickListener implements View.OnClickListener {
    public final GoodsSpecEditor adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onSpecSelect.invoke(this.adapter, (Integer) 0, Integer.valueOf(this.position));
    }

    public SpecSelectClickListener(GoodsSpecEditor goodsSpecEditor, int position) {
        this.adapter = goodsSpecEditor;
        this.position = position;
    }
}
