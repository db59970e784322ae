/*
 * Shows a centered, non-cancelable dialog with three options and reports the choice to callBack as
 * 1, 2 or 0. Only one such dialog is tracked, in the static currentDialog. Each show first
 * dismisses the previous dialog, and each of the three buttons and dismissDialog close it and set
 * the field to null.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.util.AppResources;
import app.util.ScreenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SexDialog {
    /**
     * Shared by showSexDialog, the three click handlers and dismissDialog; null means no dialog is
     * tracked.
     */
    public static Dialog currentDialog;
    
    public final static void showSexDialog(Activity activity, Function1<? super Integer, Unit> callBack) {
        dismissDialog();
        Activity activity2 = activity;
        Dialog itDialog = new Dialog(activity2, R.style.bantongming_background_dialog);
        currentDialog = itDialog;
        itDialog.setContentView(R.layout.dialog_sex);
        // The back key does not close it, so one of the three buttons or dismissDialog must.
        itDialog.setCancelable(false);
        Window it2 = itDialog.getWindow();
        it2.setWindowAnimations(R.style.dialog_center_animation);
        it2.setGravity(17);
        WindowManager.LayoutParams param = it2.getAttributes();
        // The screen width is cached in ScreenUtils and read from the display metrics only while
        // it is still 0 or below.
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int screenWidth = ScreenUtils.screenWidth;
        // The dialog is two thirds of the screen width in integer pixels: 1080 gives 720, and 1000
        // gives 666.
        param.width = screenWidth * 2 / 3;
        
        Dialog itDialog2 = currentDialog;
        if (itDialog2 == null) {
            return;
        }

        TextView dialog_sex_tv_main = (TextView) itDialog2.findViewById(R.id.dialog_sex_tv_main);
        TextView dialog_sex_tv_girl = (TextView) itDialog2.findViewById(R.id.dialog_sex_tv_girl);
        TextView dialog_sex_tv_cancel = (TextView) itDialog2.findViewById(R.id.dialog_sex_tv_cancel);
        dialog_sex_tv_main.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss, while currentDialog still refers to this
                // dialog.
                callBack.invoke(1);
                Dialog dialog = currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                currentDialog = null;
            }
        });
        dialog_sex_tv_girl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                callBack.invoke(2);
                Dialog dialog = currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                currentDialog = null;
            }
        });
        dialog_sex_tv_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Cancel reports 0 through the same callback rather than skipping it.
                callBack.invoke(0);
                Dialog dialog = currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                currentDialog = null;
            }
        });
        itDialog2.show();
    }
    
    
    public final static void dismissDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        
        currentDialog = null;
    }
}
