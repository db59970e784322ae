/*
 * Handles two clicks on a goods spec row. Mode 0 records the row index and its image view on the
 * ShopGoodsSpecAddOrUpdateInfoActivity and opens the ImagePicker, but only when camera permission
 * is already held; otherwise it requests the permission and stops. Mode 1 copies the checked state
 * of a Switch into the ShopGoodsSpecChildData through setUp. The view field is cast to ImageView
 * in mode 0 and to Switch in mode 1, so it must be the matching widget.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

import app.dialog2.ImagePicker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopSpecClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    public final Object view;
    public final Object childData;
    public final Object extra;
    public final Object activity;

    public ShopSpecClickListener(
            int mode, int index, Object view, Object childData, Object extra, Object activity) {
        this.mode = mode;
        this.index = index;
        this.view = view;
        this.childData = childData;
        this.extra = extra;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // this.view and this.activity are the stored fields; the onClick parameter
                    // named view is not used.
                    ShopGoodsSpecAddOrUpdateInfoActivity activity =
                            (ShopGoodsSpecAddOrUpdateInfoActivity) this.activity;
                    // These are stored before any permission check, so they are set even when the
                    // picker does not open on this click.
                    activity.editingIndex = index;
                    activity.pictureView = (ImageView) this.view;
                    // The picker only opens when the camera permission is already granted
                    boolean granted = true;
                    // Below API 23 permissions are granted at install, so granted stays true;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (activity.checkSelfPermission("android.permission.CAMERA") != 0) {
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter("android.permission.CAMERA", "permission");
                            if (Build.VERSION.SDK_INT >= 23
                                    && activity.checkSelfPermission("android.permission.CAMERA") != 0) {
                                // The request uses code 0. Because granted becomes false, the
                                // picker does not open on this click even if the user then grants
                                // the permission, so the user has to click again.
                                activity.requestPermissions(new String[] {"android.permission.CAMERA"}, 0);
                            }
                            granted = false;
                        }
                    }
                    if (granted) {
                        // The picker is attached to the spec activity, and the remaining arguments
                        // are literal values.
                        ImagePicker.pickImage(
                                ImagePicker.INSTANCE,
                                (ShopGoodsSpecAddOrUpdateInfoActivity) this.activity,
                                null,
                                0,
                                6);
                    }
                    break;
                }
            case 1:
                {
                    ShopGoodsSpecChildData data = (ShopGoodsSpecChildData) childData;
                    // isChecked is read at click time, so the data follows the switch's state
                    // after the toggle.
                    data.setUp(((Switch) this.view).isChecked());
                    break;
                }
            default:
                throw null;
        }
    }
}
