/*
 * Sends the delete request for one entry in the shop goods list. It reads the goods id at the
 * captured position and posts it to goodPublish/delete through the activity's request model. A
 * GoodsDeleteSuccessCallback wrapped in ShowMessageCallback handles the response. The position and
 * adapter are kept as fields so that the success callback can remove that same entry and refresh
 * the list.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsListActivity;

import app.net.callbacks.ShowMessageCallback;
import app.net.callbacks.UnShelveGoodsRequest;

import java.util.Objects;

import org.xutils.http.HttpMethod;

import app.adapter.ShopGoodsAdapter;
import app.net.callbacks.ApiRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 商品删除请求
 */
public final class GoodsDeleteRequest extends Lambda<Unit> implements Function0<Unit> {

    public final ShopGoodsListActivity holder;
    public final int position;
    public final ShopGoodsAdapter adapter;

    public GoodsDeleteRequest(ShopGoodsListActivity holder, int position, ShopGoodsAdapter adapter) {
        super(0);
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke() {
        UnShelveGoodsRequest model = holder.model;
        ShopGoodsListActivity activity = holder;
        // The id is read when this runs, not when the object is built, so position must still be a
        // valid index into goodsList at that moment.
        int goodsId = activity.goodsList.get(position).getGoodsId();
        GoodsDeleteSuccessCallback callBack = new GoodsDeleteSuccessCallback( this);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ApiRequest.send(model, activity, "goodPublish/delete", kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{goodsId}), HttpMethod.POST, new ShowMessageCallback(callBack), null, null, null, null, true, 0, false, null, 7648, null);

        return Unit.INSTANCE;
    }
}
