/*
 * Takes a loaded page of reviews and merges it into the activity's reviewList. It then hands the
 * whole list to the adapter and moves the page counter forward.
 */
package app.review.shop;

import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;

import app.net.callbacks.ReviewData;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ReviewListLoaded extends Lambda<Unit> implements Function1<ArrayList<ReviewData>, Unit> {
    public final ReviewShopActivity activity;
    public final int mode;

    public ReviewListLoaded(ReviewShopActivity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<ReviewData> arrayList) {
        ArrayList<ReviewData> list = arrayList;
        Intrinsics.checkNotNullParameter(list, "list");
        // Mode 2 appends the new page to the rows already shown. Every other mode clears the list
        // first, so the screen then shows only this page.
        if (this.mode != 2) {
            this.activity.reviewList.clear();
        }
        this.activity.reviewList.addAll(list);
        CommonAdapter.setData$default(this.activity.adapter, this.activity.reviewList, null, 0, 6, null);
        // Goes up after every load that reaches here, even when the page is empty.
        this.activity.page++;
        return Unit.INSTANCE;
    }
}
