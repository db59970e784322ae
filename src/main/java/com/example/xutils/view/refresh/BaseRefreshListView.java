/*
 * Adds nothing to the class in the listview package; it only makes the same list available under
 * this package name.
 */
package com.example.xutils.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/** The same list under the package MapChoiceAddressActivity names. */
public class BaseRefreshListView extends com.example.xutils.view.refresh.listview.BaseRefreshListView {
    public BaseRefreshListView(Context context) {
        super(context);
    }

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
