/*
 * Handles a sex choice on the my-info screen. A nonzero value is posted as sex to user/setSex, and
 * a value of 0 sends nothing. UpdateSexCallback handles the reply with the chosen value and a
 * SexUpdateCallback, which shows the message and refreshes the sex label.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.NoOpTask;
import app.net.callbacks.UpdateSexCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class SexSelectAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SexEditAction this$0;

    public SexSelectAction(SexEditAction sexEditAction) {
        super(1);
        this.this$0 = sexEditAction;
    }

    @Override
    public Unit invoke(Integer value) {
        // Unboxing throws NullPointerException if value is null.
        int intValue = value.intValue();
        // 0 leaves the profile unchanged; any other value, such as 1 or 2, is sent as it is.
        if (intValue != 0) {
            MyInfoActivity activity = this.this$0.this$1.this$0;
            NoOpTask presenter = activity.presenter;
            SexUpdateCallback sexUpdateCallback = new SexUpdateCallback(this);
            // Throws NullPointerException before sending if the activity has no presenter.
            Objects.requireNonNull(presenter);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(sexUpdateCallback, "callBack");
            RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
            Pair[] pairs = new Pair[1];
            Integer integer = intValue;
            pairs[0] = new Pair<>("sex", integer);
            HashMap map = MapsKt.hashMapOf(pairs);
            // The reply handler receives the value that was sent.
            UpdateSexCallback updateSexCallback = new UpdateSexCallback(intValue, sexUpdateCallback);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(updateSexCallback, "callBackOk");
            ApiClient.send(recommendCodeApi, activity, "user/setSex", map, HttpMethod.POST, updateSexCallback,
                    null, null, null, null, false, 0, false, null, 8160, null);
        }
        return Unit.INSTANCE;
    }
}
