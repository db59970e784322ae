/*
 * Binds one invitee row: the user's picture, loaded center-cropped through
 * AppResources.imageRequest at ImageLoader's default size, the user name, and the registration
 * time after a fixed label.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.util.AppResources;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.InviteListData;

import kotlin.jvm.internal.Intrinsics;

public final class InviteListAdapter extends CommonAdapter<InviteListData> {
    public InviteListAdapter(Context context, int resId) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, InviteListData data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        final ImageView imgUserHead = commonViewHolder.<ImageView>findViewById(R.id.list_invite_list_item_img_user_head);

        // The same picture path goes to both building the request and bind, along with the same
        // scale type.
        AppResources.imageRequest(imgUserHead, "imageView", data.getPicImg(), "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(
                imgUserHead, data.getPicImg(), AppResources.imageOptions(ImageView.ScaleType.CENTER_CROP, ImageLoader.defaultWidth, ImageLoader.defaultHeight)
        );

        ((TextView) commonViewHolder.findViewById(R.id.list_invite_list_item_tv_user_name)).setText(data.getUserName());
        ((TextView) commonViewHolder.findViewById(R.id.list_invite_list_item_tv_info)).setText("注册时间：" + data.getRegeistTime());
    }
}
