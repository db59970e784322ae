/*
 * Holds the favourite goods screen in one final field, assigned once by the constructor and fixed
 * from then on.
 */
package app.mine.callback;

import com.lorveno.zhongjiulian.view.activity.mine.CollectionGoodsActivity;

/**
 * A cancel tapped on the favourite goods list. this$0 is the list screen.
 */
public final class CollectionGoodsActions {
    public final CollectionGoodsActivity this$0;

    public CollectionGoodsActions(CollectionGoodsActivity activity) {
        this.this$0 = activity;
    }
}
