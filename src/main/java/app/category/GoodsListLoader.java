/*
 * Applies one page of goods returned for the category screen. For type 1 the stored list is
 * replaced, otherwise the page is appended. The whole list is then pushed to the adapter and the
 * page counter is advanced; this handler advances it only after the data is applied.
 */
package app.category;

import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GoodsListLoader extends Lambda<Unit> implements Function1<List<? extends GoodsData>, Unit> {
    public final ClassificationGoodsListActivity activity;
    public final int type;

    public GoodsListLoader(ClassificationGoodsListActivity activity, int type) {
        super(1);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(List<? extends GoodsData> value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "list");
        // For example, with 20 items stored and a 10-item reply, type 2 leaves 30 items, while
        // type 1 discards the 20 first and leaves 10.
        if (this.type == 1) {
            this.activity.goodsList.clear();
        }

        this.activity.goodsList.addAll(list);
        ClassificationGoodsListActivity activity = this.activity;
        CommonAdapter.setData$default(activity.adapter, activity.goodsList, null, 2, 2, null);
        // The increment runs even for an empty reply, so an empty page still moves the counter
        // forward.
        ++this.activity.page;
        return Unit.INSTANCE;
    }
}
