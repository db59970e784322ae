/*
 * Cancels the collection of the shop at one list position in the collected-shops activity. That
 * shop's martId is posted as admartId to admarthouse/cancel through the activity's request object.
 * MessageCallback wraps a CancelShopCollectionError, which removes the same position from shopList
 * and resets the adapter.
 */
package app.mine.callback;

import app.adapter.ShopCollectionAdapter;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MessageCallback;
import app.net.callbacks.ShopRequestStubThree;

import com.lorveno.zhongjiulian.view.activity.mine.CollectionShopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class CancelShopCollection extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Adapter that receives the shortened shopList once the cancel reply arrives.
     */
    public final ShopCollectionAdapter shopCollection;
    public final CollectionShopActions this$0;
    /**
     * Index into shopList, read now for the id and again on reply for the removal, so the list
     * must keep its order until the reply comes back.
     */
    public final int position;

    public CancelShopCollection(CollectionShopActions collectionShopActions, int i, ShopCollectionAdapter shopCollectionAdapter) {
        super(0);
        this.this$0 = collectionShopActions;
        this.position = i;
        this.shopCollection = shopCollectionAdapter;
    }

    @Override
    public Unit invoke() {
        CollectionShopActivity activity = this.this$0.this$0;
        ShopRequestStubThree request = activity.request;
        // The id is taken when invoke runs, not when the action was built.
        int martId = activity.shopList.get(this.position).getMartId();
        CancelShopCollectionError cancelShopCollectionError = new CancelShopCollectionError(this);
        // Throws NullPointerException here, before anything is sent, if the activity's request is
        // null.
        Objects.requireNonNull(request);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(cancelShopCollectionError, "callBack");
        HashMap map = new HashMap<>();
        map.put("admartId", martId);
        ApiRequest.send(request, activity, "admarthouse/cancel", map, HttpMethod.POST, new MessageCallback(cancelShopCollectionError),
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
