/*
 * Vertical container that turns a list of strings into tappable tag labels wrapped into horizontal
 * rows. addLabels clears the old views and builds a TextView for each string. It measures each
 * label's natural width and starts a new row when the running width would pass maxWidth. Selection
 * styling and the callback on tap are left to LabelClickListener, which receives this layout, both
 * colours and backgrounds, the label and the list.
 */
package com.lorveno.zhongjiulian.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorveno.zhongjiulian.R;

import java.util.List;

import app.label.LabelClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MyLayoutLabel extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public int enabled=0;
    /**
     * -2 is WRAP_CONTENT. One instance is shared by every label, and addLabels resets its right
     * and bottom margins on each call.
     */
    public final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    /**
     * Size 0 with mode 0 (UNSPECIFIED) lets each label measure to its natural size for the
     * row-width sum.
     */
    public final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    public boolean bool=true;

    public MyLayoutLabel(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // 1 is VERTICAL, so each added row sits below the previous one.
        setOrientation(1);
    }

    /**
     * Lays the labels out in rows of TextViews (tag = index), starting a new row where one would
     * pass maxWidth. selectIndex (-1 for none) starts selected; a tap selects that label and calls
     * callBack with its index and title.
     */
    public final void addLabels(List<String> labels, int selectIndex, int selectedColor, int maxWidth, int spacing,
                                Function2<? super Integer, ? super String, Unit> callBack) {
        // A second call replaces all rows rather than appending to them.
        removeAllViews();
        int normalColor = ContextCompat.getColor(getContext(), R.color.label_normal_color);
        layoutParams.setMargins(0, 0, spacing, spacing);
        LinearLayout row = null;
        int rowWidth = 0;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTag(i);
            label.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            label.setTextColor(i == selectIndex ? selectedColor : normalColor);
            label.setBackgroundResource(i == selectIndex ? R.drawable.label_bg_selected : R.drawable.label_bg_normal);
            label.setOnClickListener(new LabelClickListener(this, normalColor, R.drawable.label_bg_normal, label,
                    selectedColor, R.drawable.label_bg_selected, (Function2) callBack, (List) labels));
            label.measure(measureSpec, measureSpec);
            // The width includes the right margin. For example, labels 90 px wide with spacing 10
            // and maxWidth 300 take 100 each, so three fit (exactly 300) and the fourth starts a
            // new row. A label wider than maxWidth still gets a row of its own.
            int width = label.getMeasuredWidth() + spacing;
            if (row == null || rowWidth + width > maxWidth) {
                row = new LinearLayout(getContext());
                addView(row);
                rowWidth = 0;
            }
            row.addView(label, layoutParams);
            rowWidth += width;
        }
    }
}
