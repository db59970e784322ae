/*
 * Receives the list of shop types and binds it into the nearby fragment's top grid, reaching the
 * fragment through its OpenStateLambda owner.
 */
package app.nearby;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopTypeCallback extends Lambda<kotlin.Unit> implements Function1<List<? extends ShopTypeData>, kotlin.Unit> {
    public final OpenStateLambda owner;

    public ShopTypeCallback(OpenStateLambda owner) {
        super(1);
        this.owner = owner;
    }

    public final kotlin.Unit invoke(List<? extends ShopTypeData> p1) {
        List list = (List) p1;
        NearbyFragment.bindTopGrid(owner.fragment, list);
        return kotlin.Unit.INSTANCE;
    }
}
