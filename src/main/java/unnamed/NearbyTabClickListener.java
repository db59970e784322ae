/*
 * Switches highlight between the two tab buttons in a NearbyListHeader. The clicked button gets
 * R.color.main_color, the other gets R.color.tv_title_color, and then the chosen index goes to the
 * onTabSelected callback. Variant 0 highlights the nearby button and reports 0; variant 1
 * highlights the good-shop button and reports 1.
 */
package unnamed;

import android.view.View;

import app.label.NearbyListHeader;
import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;

public final class NearbyTabClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Must be a NearbyListHeader containing both button ids, otherwise findViewById returns null
     * and setTextColor throws.
     */
    public final Object header;
    /**
     * Cast to Function1 without a check and invoked with the tab index boxed as an Integer.
     */
    public final Object onTabSelected;

    public NearbyTabClickListener(int variant, Object header, Object onTabSelected) {
        this.variant = variant;
        this.header = header;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((MaterialButton) ((NearbyListHeader) this.header).findViewById(R.id.layout_nearby_list_btn_nearby)).setTextColor(ContextCompat.getColor(((NearbyListHeader) this.header).getContext(), R.color.main_color));
                ((MaterialButton) ((NearbyListHeader) this.header).findViewById(R.id.layout_nearby_list_btn_good_shop)).setTextColor(ContextCompat.getColor(((NearbyListHeader) this.header).getContext(), R.color.tv_title_color));
                ((Function1) this.onTabSelected).invoke(0);
                return;
            case 1:
                ((MaterialButton) ((NearbyListHeader) this.header).findViewById(R.id.layout_nearby_list_btn_nearby)).setTextColor(ContextCompat.getColor(((NearbyListHeader) this.header).getContext(), R.color.tv_title_color));
                ((MaterialButton) ((NearbyListHeader) this.header).findViewById(R.id.layout_nearby_list_btn_good_shop)).setTextColor(ContextCompat.getColor(((NearbyListHeader) this.header).getContext(), R.color.main_color));
                ((Function1) this.onTabSelected).invoke(1);
                return;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
