package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the list on as is, with no copy, filtering or caching.
 */
public final class ShopListCallback2 extends Lambda<Unit> implements Function1<ArrayList<ShopData>, Unit> {
    public final Function1<? super ArrayList<ShopData>, Unit> $callback;

    public ShopListCallback2(Function1<? super ArrayList<ShopData>, Unit> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Unit invoke(ArrayList<ShopData> list) {
        this.$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
