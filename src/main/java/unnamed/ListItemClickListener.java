/*
 * Forwards a click on a home goods item to HomeGoodsAdapter.onGoodsClick with the GoodsData at the
 * stored index. All four variants run the same steps. They differ only in the label used when the
 * item is null: mListT[number1] for 0 and 1, mListT[number2] for 2 and 3. The index is fixed at
 * construction, but the list is read at click time, so the callback gets whatever sits at that
 * index when the user taps.
 */
package unnamed;

import android.view.View;

import app.adapter.HomeGoodsAdapter;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Checked against adapter.items only at click time, so a list that has shrunk below this index
     * makes get throw.
     */
    public final int index;
    public final Object adapter;

    public ListItemClickListener(int variant, int index, Object adapter) {
        this.variant = variant;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                HomeGoodsAdapter goodsAdapter = (HomeGoodsAdapter) this.adapter;
                // Read with no null check, so onGoodsClick must already be set when a click
                // arrives.
                Function1<GoodsData, Unit> function1 = goodsAdapter.onGoodsClick;
                GoodsData goods = goodsAdapter.items.get(this.index);
                // Fails fast with the label if the slot holds null, so the callback never sees
                // null.
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number1]");
                function1.invoke(goods);
                return;
            }
            case 1: {
                HomeGoodsAdapter goodsAdapter = (HomeGoodsAdapter) this.adapter;
                Function1<GoodsData, Unit> function1 = goodsAdapter.onGoodsClick;
                GoodsData goods = goodsAdapter.items.get(this.index);
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number1]");
                function1.invoke(goods);
                return;
            }
            case 2: {
                HomeGoodsAdapter goodsAdapter = (HomeGoodsAdapter) this.adapter;
                Function1<GoodsData, Unit> function1 = goodsAdapter.onGoodsClick;
                GoodsData goods = goodsAdapter.items.get(this.index);
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number2]");
                function1.invoke(goods);
                return;
            }
            case 3: {
                HomeGoodsAdapter goodsAdapter = (HomeGoodsAdapter) this.adapter;
                Function1<GoodsData, Unit> function1 = goodsAdapter.onGoodsClick;
                GoodsData goods = goodsAdapter.items.get(this.index);
                Intrinsics.checkNotNullExpressionValue(goods, "mListT[number2]");
                function1.invoke(goods);
                return;
            }
            default:
                // Any variant outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }
}
