/*
 * Routes a scanned string: a shop payment link carrying a numeric shop id triggers a shop detail
 * request whose result goes to ShopItemClickListener2, while every other string goes to
 * UrlOpenAction.open. The fallback UrlOpenAction is built first so it can also be passed along
 * with the id.
 */
package app.nearby;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.ShopDetailCallback;

import app.util.AppResources;

import java.util.List;
import java.util.Objects;

import org.xutils.http.HttpMethod;

/**
 * 解析扫码结果
 */
public final class ScanResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ScanClickListener.ScanLaunchAction launchAction;

    public ScanResultHandler(ScanClickListener.ScanLaunchAction launchAction) {
        super((int) 1);
        this.launchAction = launchAction;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        final HomePagerFragment fragment = launchAction.outer.fragment;
        Objects.requireNonNull(fragment);
        UrlOpenAction openUrl = new UrlOpenAction(fragment, str);

        // The prefix match is case-sensitive, and the id must be the only text after a single
        // equals sign: a suffix of 42 yields id 42, while 12a fails toIntOrNull and an extra =
        // gives three parts, and both fall through to opening the string as a URL.
        if (StringsKt.startsWith(str, "https://www.shop-pay.example/pay/?martId=", false)) {
            List<String> temp = StringsKt.split(str, new String[]{"="}, false, 0);
            if (temp.size() == 2) {
                Integer id = StringsKt.toIntOrNull(temp.get(1));
                if (id != null) {
                    FragmentActivity activity = fragment.getActivity();
                    assert activity != null;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    ShopItemClickListener2 callBack = new ShopItemClickListener2(id, fragment, openUrl);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(callBack, "callBack");
                    RecommendCodeApi recommendCodeApi1 = RecommendCodeApi.INSTANCE;
                    ShopDetailCallback recommendCodeCallback1 = new ShopDetailCallback(callBack);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(recommendCodeCallback1, "callBackOk");
                    // No error callback is passed, and returning here skips the fallback, so a
                    // matched link is never also opened as a URL.
                    ApiClient.send(recommendCodeApi1, activity, AppResources.buildPath("admart/info/", id), null, HttpMethod.POST, recommendCodeCallback1, null, null, null, null, false, 0, false, null, 7904, null);
                    return Unit.INSTANCE;
                }
            }
        }
        openUrl.open();
        return Unit.INSTANCE;
    }

}
