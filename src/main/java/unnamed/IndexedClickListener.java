/*
 * Forwards a click in an order list row to the MineOrderAdapter's callBack, passing the adapter,
 * an action number and the row index. The action number is always mode + 1, so modes 0 to 5 map to
 * actions 1 to 6, and any other mode throws. The target must be a MineOrderAdapter whose callBack
 * is set.
 */
package unnamed;

import android.view.View;

import app.adapter.MineOrderAdapter;

public final class IndexedClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    public final Object target;
    public final Object extra;

    public IndexedClickListener(int mode, int index, Object target, Object extra) {
        this.mode = mode;
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // For example, mode 3 on row 7 calls callBack(adapter, 4, 7).
        switch (mode) {
            case 0:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 1, index);
                break;
            case 1:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 2, index);
                break;
            case 2:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 3, index);
                break;
            case 3:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 4, index);
                break;
            case 4:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 5, index);
                break;
            case 5:
                ((MineOrderAdapter)target).callBack.invoke((MineOrderAdapter)target, 6, index);
                break;
            default:
                throw null;
        }
    }
}
