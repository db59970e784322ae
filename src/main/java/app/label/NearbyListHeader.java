/*
 * A list header view that inflates the nearby-list head layout as its single full-width child and
 * lets callers hide the location text inside it.
 */
package app.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.adapter.ShopTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyListHeader extends LinearLayout {
    public ShopTypeAdapter adapter;

    public NearbyListHeader(Context context, AttributeSet attrs) {
        super(context, null);
        View inflater = LayoutInflater.from(context).inflate(R.layout.layout_nearby_list_head, null);
        // Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the child is full width and as tall
        // as its own content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        addView(inflater, params);
    }

    /**
     * Passing true sets the view to GONE (8), so it takes no space; passing false sets it to
     * VISIBLE (0).
     */
    public final void setHideLocation(boolean p1) {
        TextView findViewById = findViewById(R.id.layout_nearby_list_head_tv_location);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R…by_list_head_tv_location)");
        ((TextView) findViewById).setVisibility(p1 ? 8 : 0);
    }
}
