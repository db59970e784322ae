/*
 * Opens a dropdown of category names anchored to the navigation bar when the menu button is
 * tapped. The category names are copied into a string list, and each name becomes a padded
 * TextView row. Each row's click handler gets the name, its position, the row container, the full
 * name list, the activity and a CategoryTabBinder that rebinds the tab strip to the chosen
 * category. One popup at a time is kept in the shared static PopupHolder.popupWindow: it is
 * dismissed and cleared before a new one is built, and set again after the new one is shown.
 */
package app.category;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.util.AppResources;
import app.dialog.PopupHolder;
import app.dialog.PopupItemClick;
import app.service.MiscUtilsKt;
import app.util.ScreenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryPopupDialog extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryListBinder host;
    /**
     * The same list the binder received; names are copied from it in order, so a row's position is
     * also an index into this list for CategoryTabBinder.
     */
    public final List categories;

    public CategoryPopupDialog(CategoryListBinder host, List categories) {
        super(0);
        this.host = host;
        this.categories = categories;
    }

    @Override
    public Unit invoke() {
        ClassificationGoodsListActivity activity = host.activity;

        Iterable list = categories;
        // sizeOrDefault supplies only the initial capacity; the loop below adds every name
        // whatever that hint is.
        ArrayList data = new ArrayList(MiscUtilsKt.sizeOrDefault(list, 10));

        for (Object item : list) {
            data.add((Object) ((Classification) item).getCategoryName());
        }

        MyNavigation view = (MyNavigation) (host.activity)._$_findCachedViewById(R.id.act_layout_my_navigation);
        Intrinsics.checkNotNullExpressionValue((Object) view, "act_layout_my_navigation");
        CategoryTabBinder callBack = new CategoryTabBinder(this);
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        Intrinsics.checkNotNullParameter(data, "list");
        Intrinsics.checkNotNullParameter((Object) view, "view");
        Intrinsics.checkNotNullParameter((Object) callBack, "callBack");

            // Any popup still open from an earlier tap is dismissed and the shared slot emptied
            // before the new one is built.
            PopupWindow popupWindow = PopupHolder.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            PopupHolder.popupWindow = (PopupWindow) null;
            // Because the parent is null, the root layout params are not applied; the popup's
            // WRAP_CONTENT width and height (-2, -2) set its size instead.
            View contentView = LayoutInflater.from((Context) activity).inflate(R.layout.dialog_popup_window, (ViewGroup) null);
            LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.dialog_popup_window_linear_layout);
            // Rows are rebuilt from data on every call, starting from an empty container.
            layout.removeAllViews();
            int index = 0;
            Iterator iterator = ((Iterable) data).iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // position is the zero-based row index handed to the click handler; the negative
                // check throws if the counter wraps past Integer.MAX_VALUE.
                int position = index++;
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                String text = (String) item;
                TextView textView = new TextView((Context) activity);
                // Padding is 20 dp left and right and 10 dp top and bottom, each converted to
                // pixels.
                textView.setPadding(ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(10.0F));
                textView.setTextSize(14.0F);
                textView.setTextColor(ContextCompat.getColor((Context) activity, R.color.tv_title_color));
                textView.setText((CharSequence) text);
                textView.setOnClickListener((View.OnClickListener) (new PopupItemClick(text, position, layout, data, activity, callBack)));
                layout.addView((View) textView);
            }

            popupWindow = new PopupWindow(contentView, -2, -2);
            popupWindow.setOutsideTouchable(true);
            // A transparent background together with setOutsideTouchable(true) lets a touch
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable((Drawable) (new ColorDrawable(0)));

            // The screen density is read lazily from the application resources
            if (ScreenUtils.density <= 0.0F) {
                ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
            }
            float density = ScreenUtils.density;
             // Offsets are dp converted to pixels with rounding; for example, 6 dp at density 2.75
             // gives (int)(16.5 + 0.5) = 17 px.
             int margin = (int)(6.0F * density + 0.5F);
            // The lazy load is repeated so the next conversion also uses a positive density; the
            // check reads the local copy taken above.
            if (density <= 0.0F) {
                ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
            }
            // This is the vertical offset of 70 dp; for example, at density 3.0 it is (int)(210 +
            // 0.5) = 210 px.
            int i = (int)(70.0F * ScreenUtils.density + 0.5F);
            // The popup is placed at the top-end of the window holding the navigation bar, so the
            // x offset counts inward from the end edge.
            popupWindow.showAtLocation((View) view, Gravity.TOP | Gravity.END, margin, i);
            // It is stored only after being shown, so the next call can dismiss this one.
            PopupHolder.popupWindow = popupWindow;
        return Unit.INSTANCE;
    }
}
