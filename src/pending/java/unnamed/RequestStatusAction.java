package unnamed;

import android.util.Log;

import app.base2.MainApplication;
import app.dialog2.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ends a request. Mode 0 logs at error level, mode 1 at debug level and mode 2 at info level. Each
 * logs only when logging is enabled, then runs `callback` if one was given.
 */
public final class RequestStatusAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object callback;

    public RequestStatusAction(int mode,Object callback) {
        super(0);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                String content = "服务器错误";
                Intrinsics.checkNotNullParameter(content, "content");
                if (MainApplication.getInstance().logEnabled) {
                    Log.e("===>", content);
                }
                // A null callback is allowed, and only the log step happens.
                Function0<Unit> fn = (Function0<Unit>) callback;
                if (fn != null) {
                    fn.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String content1 = "取消请求";
                Intrinsics.checkNotNullParameter(content1, "content");
                if (MainApplication.getInstance().logEnabled) {
                    Log.d("===>", content1);
                }
                Function0<Unit> fn = (Function0<Unit>) callback;
                if (fn != null) {
                    fn.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String content = "请求完成";
                Intrinsics.checkNotNullParameter(content, "content");
                String type = "";
                Intrinsics.checkNotNullParameter(type, "type");
                content = "请求完成";
                Intrinsics.checkNotNullParameter(content, "content");
                if (MainApplication.getInstance().logEnabled) {
                    Log.i("===>", content);
                }
                // Only mode 2 stops the worker thread and closes the progress dialog. Both statics
                // are set to null so a later request starts from a clean state.
                if (AppConfig.thread != null) {
                    AppConfig.thread.interrupt();
                }
                AppConfig.thread = null;
                // The dialog is dismissed only while showing, but the reference is cleared either
                // way.
                if (AppConfig.dialog != null) {
                    if (AppConfig.dialog.isShowing()) {
                        AppConfig.dialog.dismiss();
                    }
                }
                AppConfig.dialog = null;
                // The callback runs last, after the thread and dialog are already cleared.
                Function0<Unit> fn1 = (Function0<Unit>) callback;
                if (fn1 != null) {
                    fn1.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        // Modes other than 0, 1 and 2 throw a NullPointerException.
        throw null;
    }
}
