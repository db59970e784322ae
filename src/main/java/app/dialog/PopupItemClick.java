/*
 * Click listener for one popup entry that passes its position to a callback, then dismisses and
 * clears the popup held in PopupHolder.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PopupItemClick implements View.OnClickListener {
    public final int                                position;
    public final Function1<? super Integer, Unit> callBack;

    @Override
    public final void onClick(View it) {
        // The position is passed before the popup closes, so the callback runs while PopupHolder
        // still holds the popup.
        callBack.invoke(Integer.valueOf(position));
        PopupWindow popup = PopupHolder.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
        PopupHolder.popupWindow = null;
    }

    public PopupItemClick(String showImgPath, int position, LinearLayout vp, List imgPaths, Activity activity, Function1<? super Integer, Unit> callBack) {
        this.position = position;
        this.callBack = callBack;
    }
}
