/*
 * Custom title bar that inflates the navigation layout and sets it up from XML attributes: back
 * icon, title text, text colour and background. The back button finishes the hosting Activity
 * unless setBackClick replaces its listener. The menu button has no action until setMenuButton
 * gives it one. The setters let screens such as RegisterActivity change the title and menu after
 * inflation.
 */
package com.lorveno.zhongjiulian.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorveno.zhongjiulian.R;

import app.main.core.Styleables;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MyNavigation extends ConstraintLayout {

    public MyNavigation(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent and then added with full width and wrapped height, so the bar
        // spans the view horizontally.
        View inflate = LayoutInflater.from(context).inflate(R.layout.navigation, null);
        addView(inflate, new LayoutParams(-1, -2));
        ImageButton button = (ImageButton) findViewById(R.id.navigation_img_btn_back);
        int[] iArr = Styleables.MY_NAVIGATION;
        // Attribute index 0 is the back icon; 0 means unset and keeps the layout's own icon.
        int resourceId = context.obtainStyledAttributes(attributeSet, iArr).getResourceId(0, 0);
        if (resourceId != 0) {
            button.setImageResource(resourceId);
        }
        button.setOnClickListener(new BackFinishListener(context, attributeSet));
        TextView textView = (TextView) findViewById(R.id.navigation_tv_title);
        Intrinsics.checkNotNullExpressionValue(textView, "itTvTitle");
        // Attribute index 2 is the title text.
        textView.setText(context.obtainStyledAttributes(attributeSet, iArr).getString(2));
        // Index 3 colours both the title and the menu text; 0, which is also fully transparent, is
        // treated as unset.
        int color = context.obtainStyledAttributes(attributeSet, iArr).getColor(3, 0);
        if (color != 0) {
            textView.setTextColor(color);
            ((Button) findViewById(R.id.navigation_btn_menu)).setTextColor(color);
        }
        // Index 1 is the background colour, with the same rule that 0 means unset.
        int color2 = context.obtainStyledAttributes(attributeSet, iArr).getColor(1, 0);
        if (color2 != 0) {
            setBackgroundColor(color2);
        }
    }

    /**
     * Sets the text and replaces any earlier menu listener, so only the latest callback runs.
     */
    public final void setMenuButton(String str, kotlin.jvm.functions.Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(str, "menuBtnTitle");
        Intrinsics.checkNotNullParameter(function0, "callBack");
        Button button = (Button) findViewById(R.id.navigation_btn_menu);
        button.setText(str);
        button.setOnClickListener(new MenuCallbackListener(str, function0));
    }

    public final void setBackClick(kotlin.jvm.functions.Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ((ImageButton) findViewById(R.id.navigation_img_btn_back)).setOnClickListener(new BackCallbackListener(callBack));
    }

    /**
     * Changes only the text; the listener set by setMenuButton stays in place.
     */
    public final void setMenuTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((Button) findViewById(R.id.navigation_btn_menu)).setText(title);
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        ((TextView) findViewById(R.id.navigation_tv_title)).setText(str);
    }
}
