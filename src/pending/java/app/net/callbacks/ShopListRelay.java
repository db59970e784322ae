package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the same list instance straight through to the wrapped callback, without copying it.
 */
public final class ShopListRelay extends Lambda<Unit> implements Function1<ArrayList<ShopData>, Unit> {

    public ShopListRelay(Function1<? super ArrayList<ShopData>, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(ArrayList<ShopData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        callback.invoke(list);
        return Unit.INSTANCE;
    }

    public final Function1<? super ArrayList<ShopData>, Unit> callback;
}
