/*
 * A singleton holding loadUserInfo$default, which requests a user's info with a GET and routes the
 * reply through UserStatusCallback to callBack.
 */
package app.net.callback;

import android.app.Activity;

import org.xutils.http.HttpMethod;

import app.util.AppResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoApi {
    public static final UserInfoApi INSTANCE = new UserInfoApi();

    private UserInfoApi() {
    }

    // The optional callback and the mask are not used
    public static void loadUserInfo$default(UserInfoApi userInfoApi, Activity activity, int i, Function1 callBack, Function0 function0, int mask) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The path is built by AppResources.concat from "user/user/info/" and i, and
        // RecommendCodeApi.INSTANCE serves as the ApiClient receiver.
        ApiClient.send$default(RecommendCodeApi.INSTANCE, activity, AppResources.concat("user/user/info/", i), null, HttpMethod.GET, new UserStatusCallback(callBack), null, null, null, null, true, 0, false, null, 7392, null);
    }
}
