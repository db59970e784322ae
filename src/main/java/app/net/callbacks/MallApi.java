/*
 * Single shared entry point for mall requests. Each method checks its arguments, builds the
 * request parameters and POSTs to one server path. A success handler from this package parses the
 * reply and calls the caller's callback. sendCode and fetchBalance send through ApiClient.send on
 * RecommendCodeApi; the other requests go through ApiRequest.send$default on this object. The
 * payment methods pass the server's order data on to the Weixin or Alipay payment path.
 */
package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.HttpMethod;

import app.util.SharedPrefs;
import app.util.AppResources;
import app.model.auth.AuthAction;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MallApi extends ApiRequest {
    /**
     * instance and INSTANCE refer to the same object, so callers using either name share it.
     */
    public static final MallApi instance = new MallApi();
    public static final MallApi INSTANCE = instance;

    /**
     * Requests a verification code by posting phone and verifyType.value to login/sendCode.
     * ToastOptionalCallback handles the reply with the activity and the possibly null onSuccess.
     */
    public static void sendCode(MallApi mallApi, Activity activity, AuthAction verifyType, String phone, Function0 onSuccess, Function1 onError, int i) {
        // When bit 8 of i is set, onSuccess becomes null even if one was passed. For example, i =
        // 24 sets bits 8 and 16 and so clears it.
        if ((i & 8) != 0) {
            onSuccess = null;
        }
        int errorDefault = i & 16;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(verifyType, "verifyType");
        Intrinsics.checkNotNullParameter(phone, "phone");
        HashMap params = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair<>("phone", phone), new Pair<>("verifyType", verifyType.value)});
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        ToastOptionalCallback callBackOk = new ToastOptionalCallback(activity, onSuccess);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        ApiClient.send(recommendCodeApi, activity, "login/sendCode", params, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 8128, null);
    }

    /**
     * Posts with no parameters to useraccountrecord/info/account. BalanceCallback caches the
     * result and then delivers it.
     */
    public final void fetchBalance(Activity activity, Function1<? super BalanceInfoData, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // If the stored login token is blank, nothing is sent and callBack is
        // never invoked.
        if (kotlin.text.StringsKt.isBlank(SharedPrefs.getString$default(SharedPrefs.instance, "shared_login_result_token", null, 2))) {
            return;
        }
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        BalanceCallback callBackOk = new BalanceCallback(callBack);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        ApiClient.send(recommendCodeApi, activity, "useraccountrecord/info/account", null, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 6112, null);
    }

    public final void fetchCategories(Activity activity, int i, Function1<? super List<Classification>, Unit> callBack) {
        // checkedMap supplies the parameter map that receives channelId below.
        HashMap checkedMap = AppResources.checkedMap(activity, "activity", callBack, "callBack");
        checkedMap.put("channelId", i);
        // ClassificationCallback turns the reply into the category list passed to callBack.
        ApiRequest.send$default(this, activity, "category/list", checkedMap, HttpMethod.POST, new ClassificationCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    public final void fetchShopInfo(Activity activity, int i, Function1<? super ShopData, Unit> callBack) {
        HashMap checkedMap = AppResources.checkedMap(activity, "activity", callBack, "callBack");
        // The shop id is appended to the path, so i = 42 gives admart/info/42. ShopCallback parses
        // the reply into a ShopData.
        ApiRequest.send$default(this, activity, AppResources.concat("admart/info/", i), checkedMap, HttpMethod.POST, new ShopCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    public final void fetchMyShop(Activity activity, Function1<? super ShopData, Unit> callBack, Function1<? super String, Unit> errorCallBack) {
        // Unlike the other requests here, errorCallBack goes to the sender, so failures can reach
        // the caller. MyShopCallback may deliver a null ShopData when the user has no shop.
        ApiRequest.send$default(this, activity, "admart/my/info", AppResources.checkedMap(activity, "activity", callBack, "callBack"), HttpMethod.POST, new MyShopCallback(callBack), errorCallBack, null, null, null, false, 0, false, null, 6080, null);
    }

    public final void authAlipay(Activity activity, Function1<? super String, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // No parameters are sent; AuthCallback returns the string under data.
        ApiRequest.send$default(this, activity, "zjl-pay/pay/ali/auth", null, HttpMethod.POST, new AuthCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    public final void uploadImage(Activity activity, String path, Function1<? super String, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        HashMap upload = new HashMap<>();
        // The upload map goes from field name to a list of file paths; here a single path sits
        // under "file".
        upload.put("file", kotlin.collections.CollectionsKt.arrayListOf(new String[]{path}));
        // The file goes in the upload slot and params is null. UploadCallback passes on the
        // returned url.
        ApiRequest.send$default(this, activity, "api/oss/upload", null, HttpMethod.POST, new UploadCallback(callBack), null, null, null, null, false, 0, false, upload, 4064, null);
    }

    public final void payWeixin(Activity activity, String tradeNo, Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tradeNo, "tradeNo");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // WeixinPayCallback turns the order data from the reply into a Weixin PayReq.
        ApiRequest.send$default(this, activity, "weixin/pay/appOrder", params, HttpMethod.POST, new WeixinPayCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    public final void payAlipay(Activity activity, String tradeNo, Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tradeNo, "tradeNo");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        // AlipayOrderCallback also gets the activity, because it launches the payment against it.
        ApiRequest.send$default(this, activity, "aliPay/order", params, HttpMethod.POST, new AlipayOrderCallback(activity, callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    /** sendCode under the name RegisterActivity calls. */
    public static void sendCode$default(MallApi mallApi, Activity activity, AuthAction verifyType, String phone, Function0 onSuccess, Function1 onError, int i) {
        sendCode(mallApi, activity, verifyType, phone, onSuccess, onError, i);
    }

    /** fetchBalance under the name MineFragment calls. */
    public final void getMerchantsBanlance(Activity activity, Function1<? super BalanceInfoData, Unit> callBack) {
        fetchBalance(activity, callBack);
    }

    /** fetchMyShop under the name MineFragment calls. */
    public final void getMyShop(Activity activity, Function1<? super ShopData, Unit> callBack, Function1<? super String, Unit> errorCallBack) {
        fetchMyShop(activity, callBack, errorCallBack);
    }
}
