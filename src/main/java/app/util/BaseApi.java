/*
 * Forwards network requests to ApiRequest.send$default for callers that use other method names.
 * request, request$default and sendRequestBySubmit$default have identical bodies: each passes all
 * sixteen arguments unchanged to the same call. Picking one name over another therefore never
 * changes what is sent or which callbacks run. Any default a mask bit selects is applied inside
 * send$default, never here.
 */
package app.util;

import android.app.Activity;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.net.callbacks.ApiRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ApiRequest.send$default under the names some callers use; the mask is passed on as given. */
public final class BaseApi {
    private BaseApi() {
    }

    /**
     * Nothing is checked or replaced here, so a null body, params or callback reaches send$default
     * exactly as the caller passed it.
     */
    public static void request(ApiRequest api, Activity activity, String type, Object body, HttpMethod httpMethod,
            Function2 success, Function1 error, Function0 onFailure, Function0 onCancel, Function0 complete,
            boolean postJson, int time, boolean showMask, HashMap params, int mask, Object marker) {
        ApiRequest.send$default(api, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }

    /**
     * Same body as request; the $default in the name adds no handling of its own.
     */
    public static void request$default(ApiRequest api, Activity activity, String type, Object body, HttpMethod httpMethod,
            Function2 success, Function1 error, Function0 onFailure, Function0 onCancel, Function0 complete,
            boolean postJson, int time, boolean showMask, HashMap params, int mask, Object marker) {
        ApiRequest.send$default(api, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }

    /**
     * Despite its name, this does not choose a form-submit path; it makes the same call as
     * request.
     */
    public static void sendRequestBySubmit$default(ApiRequest api, Activity activity, String type, Object body,
            HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel,
            Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask,
            Object marker) {
        ApiRequest.send$default(api, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }
}
