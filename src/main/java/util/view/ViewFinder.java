package util.view;

import android.app.Activity;
import android.view.View;

/**
 * Wraps either a view or an activity. Each constructor sets only one of them, so the other stays
 * null.
 */
public final class ViewFinder {
    public View view;
    public Activity activity;

    public ViewFinder(View view) {
        this.view = view;
    }

    public ViewFinder(Activity activity) {
        this.activity = activity;
    }

    // Prefers the wrapped view; falls back to the activity when no view is set.
    public View findView(int viewId) {
        // Returns null when neither root is set or when the id is not found.
        View v = null;
        if (view != null) {
            v = view.findViewById(viewId);
        } else if (activity != null) {
            v = activity.findViewById(viewId);
        }
        return v;
    }

    // Searches inside the parent view when a parent id is given and found, otherwise searches the whole root.
    public View findChildView(int viewId, int parentViewId) {
        View v = null;
        // Ids of zero or below skip the parent lookup.
        if (parentViewId > 0) {
            v = findView(parentViewId);
        }
        if (v != null) {
            v = v.findViewById(viewId);
        } else {
            v = findView(viewId);
        }
        return v;
    }
}
