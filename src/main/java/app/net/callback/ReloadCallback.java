/*
 * Success callback that checks the response object and message are non-null, then ignores them and
 * runs the wrapped no-argument action, for callers that only need to react to a successful
 * response.
 */
package app.net.callback;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadCallback extends Lambda implements Function2 {
    public final Function0 $action;

    public ReloadCallback(Function0 function0) {
        super(2);
        this.$action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((JSONObject) obj, "json");
        Intrinsics.checkNotNullParameter((String) obj2, "msg");
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
