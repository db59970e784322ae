/*
 * Keeps the followed shops screen in a single final field that the constructor sets once and never
 * changes.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.CollectionShopActivity;

/**
 * A cancel tapped on the followed shops list. this$0 is the list screen.
 */
public final class CollectionShopActions {
    public final CollectionShopActivity this$0;

    public CollectionShopActions(CollectionShopActivity activity) {
        this.this$0 = activity;
    }
}
