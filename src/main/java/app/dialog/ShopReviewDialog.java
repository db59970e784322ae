/*
 * Builds and shows the shop review dialog with pass and reject options, a note field, and cancel
 * and submit buttons, and keeps it in the static currentDialog. The chosen option lives in the
 * static REVIEW_STATUS, which ChoiceClickListener sets and SubmitClickListener reads. It is not
 * reset, so a new dialog opens on the last choice. CancelClickListener, DismissCallback and
 * dismissDialog each close the dialog and null the field.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;

import app.util.AppResources;
import app.util.ScreenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopReviewDialog {
    public static Dialog currentDialog;
    public static int REVIEW_STATUS = 1; // 1-通过 2-拒绝
    
    /**
     * Single shared instance; all state lives in the static fields.
     */
    public static final ShopReviewDialog INSTANCE = new ShopReviewDialog();
    
    public final void showReviewDialog(Activity activity, int id, String title, String name, boolean isAdmart, Function0<Unit> callBack) {
        dismissDialog();
        Activity activity2 = activity;
        Dialog itDialog = new Dialog(activity2, R.style.bantongming_background_dialog);
        currentDialog = itDialog;
        itDialog.setContentView(R.layout.dialog_review_shop);
        // The back key can close this dialog. currentDialog then still holds it until the next
        // show or dismissDialog clears it.
        itDialog.setCancelable(true);
        Window it = itDialog.getWindow();
        it.setWindowAnimations(R.style.dialog_center_animation);
        WindowManager.LayoutParams param = it.getAttributes();
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int _screenWidth = ScreenUtils.screenWidth;
        if (ScreenUtils.density <= 0.0F) {
            ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
        }
        // 60dp 转 px
        int _offsetPx = (int) (60.0F * ScreenUtils.density + 0.5F);
        // The width is the screen width minus 60dp, rounded half up: density 3.0 gives 180.5,
        // which is cast to 180, so 1080 becomes 900.
        param.width = _screenWidth - _offsetPx;
        
        Dialog itDialog2 = currentDialog;
        if (itDialog2 == null) {
            return;
        }
        ((TextView) itDialog2.findViewById(R.id.dialog_review_shop_tv_title)).setText(title);
        ((TextView) itDialog2.findViewById(R.id.dialog_review_shop_tv_shop_name)).setText(name);
        
        ((TextView) itDialog2.findViewById(R.id.dialog_review_shop_tv_yes)).setOnClickListener(new ChoiceClickListener(0, id, itDialog2, title, name, activity, callBack, isAdmart));
        ((TextView) itDialog2.findViewById(R.id.dialog_review_shop_tv_no)).setOnClickListener(new ChoiceClickListener(1, id, itDialog2, title, name, activity, callBack, isAdmart));
        ((MaterialButton) itDialog2.findViewById(R.id.dialog_review_shop_btn_cancel)).setOnClickListener(CancelClickListener.INSTANCE);
        ((MaterialButton) itDialog2.findViewById(R.id.dialog_review_shop_btn_ok)).setOnClickListener(new SubmitClickListener(itDialog2, title, name, activity, isAdmart, id, callBack));
        // the choice carried over is the one marked
        itDialog2.findViewById(REVIEW_STATUS == 1 ? R.id.dialog_review_shop_tv_yes : R.id.dialog_review_shop_tv_no).performClick();
        // The dialog is shown only after the remembered option is clicked again, so the markers
        // are set before it appears. That click must come after the listeners above are attached.
        itDialog2.show();
    }
    
    
    /**
     * Dismisses any tracked dialog and always nulls the field, so a call with no dialog changes
     * nothing else.
     */
    public final void dismissDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        currentDialog = null;
    }
}
