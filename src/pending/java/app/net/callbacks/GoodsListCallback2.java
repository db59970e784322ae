package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import java.util.ArrayList;

import app.util.SharedPrefs;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Persists a non-empty home-page goods list and always forwards the list.
 */
public final class GoodsListCallback2 extends Lambda<Unit> implements Function1<ArrayList<GoodsData>, Unit> {
    public final Function1<? super ArrayList<GoodsData>, Unit> $callback;

    public GoodsListCallback2(Function1<? super ArrayList<GoodsData>, Unit> $callback) {
        super(1);
        this.$callback = $callback;
    }

    @Override
    public Unit invoke(ArrayList<GoodsData> list) {
        invoke2(list);
        return Unit.INSTANCE;
    }

    public final void invoke2(ArrayList<GoodsData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list keeps the previously stored list, but callback still receives the empty
        // one.
        if (!list.isEmpty()) {
            Intrinsics.checkNotNullParameter(list, "list");
            AppResources.saveJson(list, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_goods_list");
        }
        this.$callback.invoke(list);
    }
}
