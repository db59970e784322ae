/*
 * Forwards a click on a banner to a one-argument callback with the link of one end item of the
 * banner list: mode 0 uses the last item and mode 1 the first. The item list and the callback
 * arrive as untyped objects and are cast on each click. A null callback turns the click into a
 * no-op, and any other mode throws.
 */
package unnamed;

import android.view.View;

import com.example.xutils.view.MyBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerItemClickListener implements View.OnClickListener {
    /**
     * Chooses which end of the item list supplies the link; it is fixed at construction.
     */
    public final int mode;
    public final Object items;
    public final Object listener;

    public BannerItemClickListener(int mode, Object items, Object listener) {
        this.mode = mode;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Function1<Object, Unit> fn = (Function1<Object, Unit>) listener;
                if (fn != null) {
                    List<MyBanner.BannerItem> list =
                            (List<MyBanner.BannerItem>) items;
                    // For a list of three items, size() - 1 is 2, so the third item's link is
                    // passed; an empty list makes get(-1) throw before the callback runs.
                    fn.invoke(list.get(list.size() - 1).link);
                }
                break;
            }
            case 1: {
                Function1<Object, Unit> fn = (Function1<Object, Unit>) listener;
                if (fn != null) {
                    List<MyBanner.BannerItem> list =
                            (List<MyBanner.BannerItem>) items;
                    // Index 0 also needs a non-empty list.
                    fn.invoke(list.get(0).link);
                }
                break;
            }
            // Any mode other than 0 or 1 reaches throw null, which raises a NullPointerException.
            default:
                throw null;
        }
    }
}
