/*
 * Takes the URL of an uploaded head image and saves it as the user's head portrait on the my-info
 * screen. It posts the URL as headPortraitUrl to user/setHeadPortrait. AvatarUpdateCallback
 * handles the reply, holding the URL, the activity and a UserHeadUpdateCallback, which then shows
 * the image and runs the screen's optional callBack.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.AvatarUpdateCallback;
import app.net.callbacks.NoOpTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class HeadPortraitUploadCallback extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Upload action that created this callback; three this$0 links from it lead to MyInfoActivity.
     */
    public final HeadUploadAction this$0;

    public HeadPortraitUploadCallback(HeadUploadAction headUploadAction) {
        super(1);
        this.this$0 = headUploadAction;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        MyInfoActivity activity = this.this$0.this$0.this$0;
        NoOpTask presenter = activity.presenter;
        // The URL is captured here so the avatar later shows exactly what was sent.
        UserHeadUpdateCallback userHeadUpdateCallback = new UserHeadUpdateCallback(this, str);
        // Throws NullPointerException before sending if the activity has no presenter.
        Objects.requireNonNull(presenter);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(str, "headUrl");
        Intrinsics.checkParameterIsNotNull(userHeadUpdateCallback, "callBack");
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        HashMap map = MapsKt.hashMapOf(new Pair<>("headPortraitUrl", str));
        // The reply handler gets the same URL and activity as the request.
        AvatarUpdateCallback avatarUpdateCallback = new AvatarUpdateCallback(str, userHeadUpdateCallback, activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(avatarUpdateCallback, "callBackOk");
        ApiClient.send(recommendCodeApi, activity, "user/setHeadPortrait", map, HttpMethod.POST, avatarUpdateCallback,
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
