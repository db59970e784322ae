/*
 * Receives one page of shops for the nearby fragment, merges it into the fragment's shop list and
 * gives the whole list to the adapter. When page is 1 the list is replaced, later pages are
 * appended, and page then advances by one.
 */
package app.nearby;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.List;

import app.adapter.ShopAdapter;
import app.view.adapter.CommonAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopListCallback extends Lambda<kotlin.Unit> implements Function1<List<? extends ShopData>, kotlin.Unit> {
    public final NearbyFragment fragment;

    public ShopListCallback(NearbyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final kotlin.Unit invoke(List<? extends ShopData> p1) {
        List list = (List) p1;
        Intrinsics.checkNotNullParameter(list, "list");
        if (fragment.page == 1) {
            fragment.shopList.clear();
        }
        fragment.shopList.addAll(list);
        ShopAdapter adapter = fragment.shopAdapter;
        if (adapter == null) {
            // If the shop adapter has not been set yet, this throws an uninitialized-property
            // error before the page number changes.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        CommonAdapter.setData(adapter, fragment.shopList, null, 0, 6, null);
        fragment.page++;
        return kotlin.Unit.INSTANCE;
    }
}
