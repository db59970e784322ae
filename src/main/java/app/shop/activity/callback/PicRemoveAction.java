/*
 * Removes one picture from the add-pictures screen. It runs the shared onDone hook if one is set,
 * drops the entry at position from picList and redraws the grid.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddPicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PicRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final PicRemoveOwner owner;
    public final int position;

    public PicRemoveAction(PicRemoveOwner owner, int position) {
        super(0);

        this.owner = owner;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> onDone = ShopGoodsAddPicActivity.onDone;
        if (onDone != null) {
            Unit f1 = (Unit) onDone.invoke();
        }
        // position must be a valid index, and later entries shift down by one.
        owner.activity.picList.remove(position);
        owner.activity.refreshGrid();
        return Unit.INSTANCE;
    }
}
