/*
 * Fills the shop header from loaded shop data. It keeps the data on the ActivityHolder's activity,
 * loads the logo into the head image view and shows the shop name. The logo and the name are read
 * back from that stored field.
 */
package app.shop.activity.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import app.image.ImageLoader;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.xutils.x;

public final class ShopInfoLoadCallback extends Lambda implements Function1 {
    public final ActivityHolder parentCallback;

    public final void invoke(ShopData data) {
        // A null result leaves the previous shopData and the header views unchanged.
        if (data != null) {
            this.parentCallback.activity.shopData = data;
            // Values are read back from the activity field that was just set, so the views match
            // what is stored.
            ShapeableImageView headView = (ShapeableImageView) this.parentCallback.activity.findView(R.id.act_shop_main_img_user_head);
            ShopData shopData = this.parentCallback.activity.shopData;
            String logo = shopData.getLog();
            int width = ImageLoader.defaultWidth;
            int height = ImageLoader.defaultHeight;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            // The logo is bound through the xUtils image manager with CENTER_CROP at ImageLoader's
            // default width and height.
            x.image().bind(headView, logo, AppResources.imageOptions(scaleType, width, height));
            TextView nameView = (TextView) this.parentCallback.activity.findView(R.id.act_shop_main_tv_user_name);
            ShopData current = this.parentCallback.activity.shopData;
            // The shop name comes from getMartName of the same stored data.
            nameView.setText(current.getMartName());
        }

    }

    @Override
    public Object invoke(Object data) {
        this.invoke((ShopData) data);
        return Unit.INSTANCE;
    }

    public ShopInfoLoadCallback(ActivityHolder parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
