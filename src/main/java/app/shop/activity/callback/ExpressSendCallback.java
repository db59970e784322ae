/*
 * Takes an express number as its string argument and posts it, with the courier company, as the
 * shipment of one order. Once the server responds, that order is dropped from the list. The order
 * list activity and the row index come from the ScanResultHandler owner of the OpenScanAction
 * parent, and RemoveOrderCallback edits that same list.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.callbacks.ApiRequest;
import app.net.callbacks.InvokeOnResponse;
import app.util.AppResources;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopOrderListActivity;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class ExpressSendCallback extends Lambda implements Function1 {
    public final OpenScanAction parentCallback;

    public final void invoke(String str) {
        ScanResultHandler item = this.parentCallback.owner;
        ShopOrderListActivity activity = item.owner;
        ApiRequest api = activity.api;
        // The order is looked up by the row index held in ScanResultHandler, so that index must
        // still be valid in orderList. For order number A1 the request path becomes order/A1/sent.
        String orderNo = activity.orderList.get(item.index).getOrderNo();
        String companyName = this.parentCallback.content;
        RemoveOrderCallback callBack = new RemoveOrderCallback(this);
        HashMap map = AppResources.paramsOf("expressNumber", str, "companyName", companyName);
        // On this path expressType is always 1, sent alongside the express number and company
        // name.
        map.put("expressType", 1);
        ApiRequest.send$default(api, activity, "order/" + orderNo + "/sent", map, HttpMethod.POST, new InvokeOnResponse(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public Object invoke(Object str) {
        this.invoke((String) str);
        return Unit.INSTANCE;
    }

    public ExpressSendCallback(OpenScanAction parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
