/*
 * Click listener that finishes the hosting Activity. If the stored context is not an Activity,
 * such as a wrapped context, a tap does nothing; the attribute set is ignored.
 */
package com.lorveno.zhongjiulian.view.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class BackFinishListener implements View.OnClickListener {
    public final Context context;

    public BackFinishListener(Context context, AttributeSet attributeSet) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
        if (activity != null) {
            activity.finish();
        }
    }
}
