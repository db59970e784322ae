/*
 * Cancels the collection of the goods at one list position in the collected-goods activity. It
 * reads that entry's goodsId and posts it as goodId to goodhouse/cancel through the activity's
 * request object. ShowMessageCallback wraps a CollectionGoodsCancelError, which then removes the
 * same position from goodsList and refreshes the adapter.
 */
package app.mine.callback;

import app.adapter.CollectionAdapter;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.EmptyRequest2;
import app.net.callbacks.ShowMessageCallback;

import com.lorveno.zhongjiulian.view.activity.mine.CollectionGoodsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class CancelGoodsCollection extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Adapter that CollectionGoodsCancelError refreshes after the removal.
     */
    public final CollectionAdapter collection;
    public final CollectionGoodsActions this$0;
    /**
     * Index into the activity's goodsList, used once here for the id and again on reply for the
     * removal; the list must not shift in between, or a different entry is removed.
     */
    public final int position;

    public CancelGoodsCollection(CollectionGoodsActions collectionGoodsActions, int i, CollectionAdapter collectionAdapter) {
        super(0);
        this.this$0 = collectionGoodsActions;
        this.position = i;
        this.collection = collectionAdapter;
    }

    @Override
    public Unit invoke() {
        CollectionGoodsActivity activity = this.this$0.this$0;
        EmptyRequest2 request = activity.request;
        // The id is read when invoke runs, not when this action was created.
        int goodsId = activity.goodsList.get(this.position).getGoodsId();
        CollectionGoodsCancelError collectionGoodsCancelError = new CollectionGoodsCancelError(this);
        // Throws NullPointerException before sending if the activity has no request object.
        Objects.requireNonNull(request);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(collectionGoodsCancelError, "callBack");
        HashMap map = new HashMap<>();
        map.put("goodId", goodsId);
        ApiRequest.send(request, activity, "goodhouse/cancel", map, HttpMethod.POST, new ShowMessageCallback(collectionGoodsCancelError),
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
