/*
 * Turns Kotlin keyword-style calls into one positional call to ApiRequest.send$default. Within
 * each group of alias arguments, send takes the first one that is not null. post and invoke accept
 * fewer arguments and forward to send. Nothing is kept between calls.
 */
package app.net.callbacks

import android.app.Activity
import org.json.JSONObject
import org.xutils.http.HttpMethod

/**
 * The Kotlin face of ApiRequest.send$default: send, post and the object-style invoke, with the
 * argument names the Kotlin callers use. Every finish name (callBackFinish, callbackFinish,
 * complete, onFinish, refresher) is the completion hook, slot 8 of send$default; showLoading is
 * slot 11. A body that is not a map (a list, a data class) goes as JSON.
 */
open class ApiSender {

    /**
     * Only an instance that is also an ApiRequest can call this, because of the cast below. An
     * ApiSender of any other type fails with ClassCastException.
     */
    fun send(
        activity: Activity,
        type: String = "",
        content: Any? = null,
        hMethod: HttpMethod = HttpMethod.POST,
        callBackOk: ((JSONObject, String) -> Any?)? = null,
        callBackFinish: (() -> Any?)? = null,
        showLoading: Boolean = true,
        url: String? = null,
        requestData: Any? = null,
        callBack: ((JSONObject, String) -> Any?)? = null,
        dataCallback: ((JSONObject, String) -> Any?)? = null,
        callbackFinish: (() -> Any?)? = null,
        refresher: (() -> Any?)? = null
    ) {
        // requestData wins over content. For example, content as a map and requestData as a list
        // sends the list and turns the JSON flag on. A null body and a map body both leave it off.
        val body = requestData ?: content
        // url replaces type whenever it is given. The success hook is the first non-null of
        // callBackOk, callBack and dataCallback.
        ApiRequest.`send$default`(
            this as ApiRequest, activity, url ?: type, body, hMethod, callBackOk ?: callBack ?: dataCallback,
            null, null, null, callBackFinish ?: callbackFinish ?: refresher,
            body != null && body !is Map<*, *>, 60000, showLoading, null, 0, null
        )
    }

    /**
     * post requires a success callback and forwards to send with showLoading true and no url or
     * request data.
     */
    fun post(
        activity: Activity,
        type: String,
        content: Any?,
        hMethod: HttpMethod,
        callBackOk: (JSONObject, String) -> Any?,
        callBackFinish: (() -> Any?)? = null
    ) = send(activity, type, content, hMethod, callBackOk, callBackFinish)

    /**
     * invoke folds three finish aliases into one, taking the first non-null in the order
     * callBackFinish, complete, onFinish.
     */
    operator fun invoke(
        activity: Activity,
        type: String,
        content: Any?,
        hMethod: HttpMethod,
        callBackOk: (JSONObject, String) -> Any?,
        callBackFinish: (() -> Any?)? = null,
        complete: (() -> Any?)? = null,
        onFinish: (() -> Any?)? = null
    ) = send(activity, type, content, hMethod, callBackOk, callBackFinish ?: complete ?: onFinish)
}
