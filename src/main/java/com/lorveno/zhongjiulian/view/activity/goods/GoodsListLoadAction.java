/*
 * Zero-argument callback set on BaseRefreshLayout that forwards to GoodsListActivity.loadGoods,
 * with isDown true for refresh and false for load-more. target is cast on every call, so it must
 * be a GoodsListActivity.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// action 0 reloads the first page, action 1 loads the next page
public final class GoodsListLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (action) {
            case 0:
                ((GoodsListActivity) target).loadGoods(true);
                return Unit.INSTANCE;
            case 1:
                ((GoodsListActivity) target).loadGoods(false);
                return Unit.INSTANCE;
            default:
                // Any other action code makes invoke throw NullPointerException.
                throw null;
        }
    }

    public GoodsListLoadAction(int action, Object target) {
        // Passes 0, the arity of this Kotlin function type.
        super(0);
        this.action = action;
        this.target = target;
    }
}
