/*
 * Click listener that forwards every tap to the Function0 it was built with; MyNavigation uses it
 * when setBackClick replaces the back action.
 */
package com.lorveno.zhongjiulian.view.layout;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class BackCallbackListener implements View.OnClickListener {
    public final Function0 callback;

    public BackCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
