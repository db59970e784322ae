package com.lorveno.zhongjiulian.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MyLayoutLabel extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public int enabled=0;
    /**
     * -2 is WRAP_CONTENT in both directions.
     */
    public final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
    /**
     * Size 0 with mode 0, which is UNSPECIFIED.
     */
    public final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    public boolean bool=true;

    public MyLayoutLabel(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // 1 is VERTICAL.
        setOrientation(1);
    }
}
