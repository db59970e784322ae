/*
 * Forwards a click on a goods grid cell to the GoodsGridAdapter's onGoodsClick callback. It passes
 * the GoodsData found at the stored index in the adapter's items list. The index is fixed when the
 * listener is built, but the list is read at click time. Both variants behave the same except for
 * the label in the null-check message.
 */
package unnamed;

import android.view.View;

import app.adapter.GoodsGridAdapter;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Looked up in adapter.items only when clicked, so if the list has shrunk below this index,
     * get throws.
     */
    public final int index;
    public final Object adapter;

    public ItemClickListener(int variant, int index, Object adapter) {
        this.variant = variant;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                GoodsGridAdapter gridAdapter = (GoodsGridAdapter) this.adapter;
                // Read with no null check, so onGoodsClick must be set before any click arrives.
                Function1<GoodsData, Unit> function1 = gridAdapter.onGoodsClick;
                GoodsData goods = (GoodsData) gridAdapter.items.get(this.index);
                // Throws with this label if the list slot is null, so the callback never receives
                // null.
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number1]");
                function1.invoke(goods);
                return;
            }
            case 1: {
                GoodsGridAdapter gridAdapter = (GoodsGridAdapter) this.adapter;
                Function1<GoodsData, Unit> function1 = gridAdapter.onGoodsClick;
                GoodsData goods = (GoodsData) gridAdapter.items.get(this.index);
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number2]");
                function1.invoke(goods);
                return;
            }
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
