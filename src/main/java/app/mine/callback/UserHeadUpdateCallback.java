/*
 * Reaches the my-info activity through four owner links: upload callback, upload action, avatar
 * actions, then the activity. It loads the captured URL into the activity's avatar view. The reply
 * message is only checked for null and is never displayed.
 */
package app.mine.callback;

import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MyInfoActivity;

import app.util.AppResources;
import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xutils.x;

/**
 * Runs after user/setHeadPortrait succeeds. It binds the new head URL into the avatar view, then
 * runs MyInfoActivity.callBack if one is set.
 */
public final class UserHeadUpdateCallback extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Start of the owner chain; four this$0 steps from here reach MyInfoActivity.
     */
    public final HeadPortraitUploadCallback this$0;
    /**
     * URL that was sent to the server, kept so the avatar shows the same image.
     */
    public final String $headUrl;

    public UserHeadUpdateCallback(HeadPortraitUploadCallback headPortraitUploadCallback, String str) {
        super(1);
        this.this$0 = headPortraitUploadCallback;
        this.$headUrl = str;
    }

    @Override
    public Unit invoke(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The cached view is cast to ShapeableImageView, so act_my_info_img_user_head must be that
        // type in the layout.
        ShapeableImageView shapeableImageView = (ShapeableImageView) this.this$0.this$0.this$0.this$0.findViewCached(R.id.act_my_info_img_user_head);
        Intrinsics.checkExpressionValueIsNotNull(shapeableImageView, "act_my_info_img_user_head");
        String str = this.$headUrl;
        int defaultWidth = ImageLoader.defaultWidth;
        int defaultHeight = ImageLoader.defaultHeight;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // The three arguments are checked under the names the image-binding helpers use, before
        // any loading starts.
        Intrinsics.checkParameterIsNotNull(shapeableImageView, "imageView");
        Intrinsics.checkParameterIsNotNull(str, "picPath");
        Intrinsics.checkParameterIsNotNull(scaleType, "scaleType");
        // x.image() is xUtils' shared image manager; the options center-crop the picture at
        // ImageLoader's default width and height.
        x.image().bind(shapeableImageView, str, AppResources.imageOptions(scaleType, defaultWidth, defaultHeight));
        // callBack is static and may be null; null means nothing further runs.
        Function0<Unit> function0 = MyInfoActivity.callBack;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
