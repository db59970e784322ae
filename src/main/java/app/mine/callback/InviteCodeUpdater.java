/*
 * Fills the invite code screen once the user number and an image URI are known. The number goes
 * into the code text view. The URI is loaded into the code image view, center-cropped, with
 * ImageLoader's default drawable ids as its loading and failure drawables.
 */
package app.mine.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MyInviteCodeActivity;

import app.image.ImageLoader;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteCodeUpdater extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final MyInviteCodeActivity activity;

    @Override
    public Unit invoke(String userNumber, String uri) {
        String number = (String) userNumber;
        String picUri = (String) uri;
        Intrinsics.checkNotNullParameter(number, "userNumber");
        Intrinsics.checkNotNullParameter(picUri, "uri");
        TextView textView = (TextView) this.activity.findViewCached(R.id.act_my_invite_code_tv_invite_code);
        Intrinsics.checkNotNullExpressionValue(textView, "act_my_invite_code_tv_invite_code");
        // The text is set before the image is bound, so the number shows even while the image is
        // still loading or after it fails.
        textView.setText(number);
        ImageView imageView = (ImageView) this.activity.findViewCached(R.id.act_my_invite_code_img_invite_code);
        Intrinsics.checkNotNullExpressionValue(imageView, "act_my_invite_code_img_invite_code");
        // defaultWidth and defaultHeight are passed as drawable ids, not sizes.
        // AppResources.imageOptions turns them into the loading and failure drawables.
        int loadingId = ImageLoader.defaultWidth;
        int failureId = ImageLoader.defaultHeight;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // The image manager is resolved for this view and this URI. bind then starts the load into
        // the view.
        AppResources.imageManager(imageView, "imageView", picUri, "picPath", scaleType, "scaleType").bind(imageView, picUri, AppResources.imageOptions(scaleType, loadingId, failureId));
        return Unit.INSTANCE;
    }

    public InviteCodeUpdater(MyInviteCodeActivity myInviteCodeActivity) {
        super(2);
        this.activity = myInviteCodeActivity;
    }
}
