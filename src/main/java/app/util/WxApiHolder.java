/*
 * Holds the WeChat OpenSDK handle. init must run before any sendReq, because until then api is
 * null.
 */
package app.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app's WeChat id and the OpenSDK handle, set once at start by init. */
public final class WxApiHolder {
    public static String appId;
    public static IWXAPI api;

    private WxApiHolder() {
    }

    public static void init(Context context, String id) {
        appId = id;
        // A second init call replaces both fields with a new handle for the new id.
        api = WXAPIFactory.createWXAPI(context, id, true);
        api.registerApp(id);
    }
}
