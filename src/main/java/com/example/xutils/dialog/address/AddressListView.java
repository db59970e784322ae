/*
 * One column of the address picker. It adds a setter under another name for the base list's single
 * scroll-offset callback.
 */
package com.example.xutils.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A column of the address picker: reports its scroll-Y offset like BaseRefreshListView. */
public class AddressListView extends BaseRefreshListView {
    public AddressListView(Context context) {
        super(context);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollYListener(Function1<? super Integer, Unit> listener) {
        // This uses the base list's only scroll-callback slot, so it replaces any listener set
        // through setScrollCallBack, and the reverse is also true.
        setScrollCallBack(listener);
    }
}
