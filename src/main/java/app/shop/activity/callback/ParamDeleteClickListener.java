/*
 * Deletes one goods parameter row when its delete button is clicked. A row whose id is blank is
 * dropped from the container at once. Otherwise the id is sent in a one-element list to the
 * goodparameter/delete endpoint with POST, and the row view is removed only when the confirm
 * callback runs the nested action.
 */
package app.shop.activity.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddParamsActivity;

import app.net.callbacks.ApiRequest;
import app.net.callbacks.ApiRequestTwo;
import app.net.callback.ConfirmCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class ParamDeleteClickListener implements View.OnClickListener {
    public final LinearLayout container;
    public final View itemView;
    public final ShopGoodsAddParamsActivity activity;
    public final String paramId;

    public ParamDeleteClickListener(LinearLayout container, final View itemView, ShopGoodsAddParamsActivity activity, String paramId, String name, String value) {
        this.container = container;
        this.itemView = itemView;
        this.activity = activity;
        this.paramId = paramId;
    }

    @Override
    public final void onClick(View view) {
        // A parameter without an id was never saved, so it is only removed locally
        if (StringsKt.isBlank(this.paramId)) {
            this.container.removeView(this.itemView);
            return;
        }
        ShopGoodsAddParamsActivity activity = this.activity;
        ApiRequestTwo repository = activity.repository;
        // The endpoint takes a list of ids, and here that list always holds just this row's id.
        ArrayList params = CollectionsKt.arrayListOf(new String[]{this.paramId});
        // This is a local class so it can reach container and itemView through the enclosing
        // listener. It is the only place where a saved row leaves the screen.
        final class RemoveParamViewAction extends Lambda<Unit> implements Function0<Unit> {
            RemoveParamViewAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ParamDeleteClickListener listener = ParamDeleteClickListener.this;
                listener.container.removeView(listener.itemView);
                return Unit.INSTANCE;
            }
        }
        RemoveParamViewAction action = new RemoveParamViewAction();
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "list");
        Intrinsics.checkNotNullParameter(action, "callBack");
        HttpMethod method = HttpMethod.POST;
        // The removal is handed to ConfirmCallback instead of running directly, so the row stays
        // on screen until that callback invokes the action.
        ApiRequest.request(repository, activity, "goodparameter/delete", params, method, new ConfirmCallback(action), null, null, null, null, true, 0, false, null, 7648, null);
    }
}
