/*
 * Turns clicks into tab changes on the stored FeedbackFragment. Variants 0 to 3 call the static
 * FeedbackFragment.selectTab with tabs 0 to 3. Variants 4 and 5 instead call updateTabButtons on
 * the fragment with 0 and 1.
 */
package unnamed;

import android.view.View;

import app.nearby.FeedbackFragment;

public final class TabSelectListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Cast to FeedbackFragment on every click, in all six variants.
     */
    public final Object owner;

    public TabSelectListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FeedbackFragment.selectTab((FeedbackFragment) this.owner, 0);
                return;
            case 1:
                FeedbackFragment.selectTab((FeedbackFragment) this.owner, 1);
                return;
            case 2:
                FeedbackFragment.selectTab((FeedbackFragment) this.owner, 2);
                return;
            case 3:
                FeedbackFragment.selectTab((FeedbackFragment) this.owner, 3);
                return;
            case 4:
                ((FeedbackFragment) this.owner).updateTabButtons(0);
                return;
            case 5:
                ((FeedbackFragment) this.owner).updateTabButtons(1);
                return;
            default:
                // Any variant outside 0 to 5 throws NullPointerException.
                throw null;
        }
    }
}
