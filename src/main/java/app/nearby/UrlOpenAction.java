package app.nearby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 以 http:// 开头的地址用浏览器打开, 其余交给 DialogHelper 处理.
 */
public final class UrlOpenAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomePagerFragment fragment;
    public final String url;

    public final void open() {
        if (StringsKt.startsWith(this.url, "http://", false)) {
            // 用浏览器打开这个网页
            Context context = fragment.getActivity();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "activity!!");
            String url = this.url;

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                Uri uri = Uri.parse(url);
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            // The address goes in as the dialog's third argument; a detached fragment makes
            // checkNotNull throw first.
            DialogHelper.show(dialogHelper, activity, null, this.url, false, null, null, 0, 122);
        }
    }

    /**
     * Arity 0 matches the parameterless invoke, which only delegates to open.
     */
    public UrlOpenAction(HomePagerFragment fragment, String url) {
        super(0);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public Unit invoke() {
        open();
        return Unit.INSTANCE;
    }
}
