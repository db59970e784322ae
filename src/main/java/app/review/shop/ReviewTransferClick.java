/*
 * Handles a click on a review row by first loading the user info for that row's userId. If the
 * status is 1, it opens the shop review dialog with the row id and the applicant name. Any other
 * status shows the "account frozen" message. When the review dialog calls back, the row gets
 * auditStatus 1 in both the activity's reviewList and the adapter's items, and the adapter is
 * refreshed.
 */
package app.review.shop;

import android.view.View;

import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopAdapter;

import app.dialog.ShopReviewDialog;
import app.dialog2.DialogHelper;
import app.net.callback.UserInfoApi;
import app.net.callbacks.ReviewData;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ReviewTransferClick implements View.OnClickListener {
    public final ReviewShopAdapter itemHolder;
    public final int position;

    /**
     * The item argument is not stored. Every read goes back to reviewList at the saved position,
     * so that list must still have the same order it had when the listener was built.
     */
    public ReviewTransferClick(ReviewShopAdapter itemHolder, ReviewData item, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        UserInfoApi userInfoApi = UserInfoApi.INSTANCE;
        ReviewShopActivity activity = this.itemHolder.activity;
        final class TransferConfirmDialogCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
            public TransferConfirmDialogCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Integer num) {
                // Status 1 from the user-info callback is the only case that opens the review
                // dialog.
                if (num.intValue() == 1) {
                    ShopReviewDialog dialog = ShopReviewDialog.INSTANCE;
                    ReviewShopActivity activity2 = ReviewTransferClick.this.itemHolder.activity;
                    int id = activity2.reviewList.get(ReviewTransferClick.this.position).id;
                    // Removes the "申请人:" (applicant) label from the title, so "申请人:ABC" becomes
                    // "ABC". The label is passed to the dialog as its own argument.
                    String applicant = StringsKt.replace(activity2.reviewList.get(ReviewTransferClick.this.position).title, "申请人:", "", false);
                    final class DialogCallback extends Lambda<Unit> implements Function0<Unit> {
                        public DialogCallback() {
                            super(0);
                        }

                        @Override // kotlin.jvm.functions.Function0
                        public Unit invoke() {
                            ReviewTransferClick.this.itemHolder.activity.dismissLoading();
                            // Both lists are changed because the adapter draws from items, while
                            // ReviewListLoaded rebuilds the adapter from reviewList.
                            ReviewTransferClick.this.itemHolder.activity.reviewList.get(ReviewTransferClick.this.position).auditStatus = 1;
                            ReviewTransferClick.this.itemHolder.items.get(ReviewTransferClick.this.position).auditStatus = 1;
                            CommonAdapter.setData$default(ReviewTransferClick.this.itemHolder, ReviewTransferClick.this.itemHolder.items, null, 0, 6, null);
                            return Unit.INSTANCE;
                        }
                    }
                    dialog.showReviewDialog(activity2, id, "申请人:", applicant, false, new DialogCallback());
                } else {
                    DialogHelper.showMessage$default(DialogHelper.INSTANCE, ReviewTransferClick.this.itemHolder.activity, null, "该账户已被冻结", false, null, null, 0, 122);
                }
                return Unit.INSTANCE;
            }
        }
        // userId is read at click time through the saved position.
        UserInfoApi.loadUserInfo$default(userInfoApi, activity, this.itemHolder.activity.reviewList.get(this.position).userId, new TransferConfirmDialogCallback(), null, 8);
    }
}
