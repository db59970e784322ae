/*
 * Deferred action that asks the server to delete one receiving address. On invoke it looks up the
 * entry at addressIndex in the parent controller's addresses list and wraps that entry's id in a
 * one-element list. It posts this list to "address/api/delete". The response goes to a
 * DeleteAddressCallback, which reads this action's fields to update local state.
 */
package app.net.callbacks;

import android.app.Activity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.adapter.ReceivingAddressAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xutils.http.HttpMethod;

public final class DeleteAddressAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Must still point at the same entry when the response is handled, because
     * DeleteAddressCallback uses it again to test and remove that entry.
     */
    public final int addressIndex;
    public final ReceivingAddressAdapter addressInfo;
    public final Activity activity;
    public final AddressListController parent;

    public DeleteAddressAction(AddressListController addressListController, Activity activity, int addressIndex, ReceivingAddressAdapter receivingAddressAdapter) {
        super(0);
        this.parent = addressListController;
        this.activity = activity;
        this.addressIndex = addressIndex;
        this.addressInfo = receivingAddressAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        Activity activity = this.activity;
        // An out-of-range index throws here, before any request is sent.
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{parent.addresses.get(addressIndex).getId()});
        DeleteAddressCallback callback = new DeleteAddressCallback(this);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callBackOk");
        ApiClient.send(recommendCodeApi, activity, "address/api/delete", list, HttpMethod.POST, callback, null, null, null, null, true, 0, false, null, 7648, null);
        return Unit.INSTANCE;
    }
}
