/*
 * Builds and shows a bottom-anchored keypad dialog that collects a six-digit payment password.
 * show first closes any earlier dialog, then wires six display slots, a close button, a
 * forgotten-password link and a twelve-key grid to their listeners. State lives in statics shared
 * with those listeners: currentDialog holds the open dialog and inputIndex the last filled slot,
 * so one such dialog works at a time. The entered digits reach the caller through the callback
 * passed to show.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.adapter.PayPasswordAdapter;

import app.util.ScreenUtils;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

public final class PayPasswordDialog {

    public static final PayPasswordDialog instance = new PayPasswordDialog();

    /**
     * Labels for the twelve grid keys in grid order. KeypadItemClick maps a tapped position to the
     * digit here; position 9 is blank and position 11 is the delete key.
     */
    public static final ArrayList<String> mAry = CollectionsKt.arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除");

    public static Dialog currentDialog;

    /**
     * Pairs a display slot with the digit it holds. An empty string marks an empty slot.
     */
    public static final class TvAndPayPassword {
        public TextView tv;
        public String   value;

        public TvAndPayPassword(TextView tv, String val) {
            this.tv = tv;
            this.value = val;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TvAndPayPassword) {
                    TvAndPayPassword other = (TvAndPayPassword) o;
                    if (Objects.equals(tv, other.tv) && Objects.equals(value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields as the tv hash times 31 plus the value hash, with null counting
            // as 0. This matches the fields compared in equals.
            int result = (tv != null ? tv.hashCode() : 0) * 31;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TvAndPayPassword(tv=" + tv + ", value=" + value + ")";
        }
    }

    /**
     * -1 means no digit is entered; after six digits it reaches 5.
     */
    public static int inputIndex = -1;

    /**
     * When no dialog is open, this only clears the field.
     */
    public final void dismiss() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        currentDialog = null;
    }

    public final void show(Activity activity, final Function1<? super String, Unit> callBack) {
        // Closing any previous dialog first keeps currentDialog pointing at the one the listeners
        // act on.
        dismiss();
        Dialog newDialog = new Dialog(activity, R.style.bantongming_background_dialog);
        currentDialog = newDialog;
        newDialog.setContentView(R.layout.dialog_pay_password);
        // Back presses and outside taps cannot close it. The close button and the sixth digit
        // dismiss it instead.
        newDialog.setCancelable(false);
        Window window = newDialog.getWindow();
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        // 80 is Gravity.BOTTOM, which pins the dialog to the lower edge of the screen.
        window.setGravity(80);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // the screen width is looked up once and cached
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        // The width is written into the window's attributes object so the dialog spans the screen.
        attributes.width = ScreenUtils.screenWidth;
        Dialog dialog = currentDialog;
        if (dialog != null) {
            // Reset here so a new dialog starts at the first slot even if the previous one closed
            // partway through entry.
            inputIndex = -1;
            // The order of this list sets the fill order: tv_1 receives the first digit and tv_6
            // the sixth.
            ArrayList<TvAndPayPassword> arrayList = CollectionsKt.arrayListOf(new TvAndPayPassword[]{new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_1), ""), new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_2), ""), new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_3), ""), new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_4), ""), new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_5), ""), new TvAndPayPassword((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_6), "")});

            ((ImageButton) dialog.findViewById(R.id.dialog_pay_password_img_btn_close)).setOnClickListener(CloseClick.instance);

            ((TextView) dialog.findViewById(R.id.dialog_pay_password_tv_forget_password)).setOnClickListener(new ForgetPasswordClick(activity, callBack));

            GridView gridView = (GridView) dialog.findViewById(R.id.dialog_pay_password_tv_grid_view);
            gridView.setAdapter(new PayPasswordAdapter(activity, R.layout.grid_dialog_pay_password_item, mAry));
            // The keypad listener gets the slot list and the caller's callback, which is how the
            // finished PIN gets back to the caller.
            gridView.setOnItemClickListener(new KeypadItemClick(arrayList, activity, callBack));
            dialog.show();
        }
    }
}
