/*
 * Handles a click on a review row by loading the row user's info. For status 1 it asks the user to
 * confirm the transfer ("确定转账") and then posts the row id to "finance/withdrawalapply/transfer".
 * For any other status it shows the frozen-account message. When ConfirmCallback reports success,
 * the row at that position is removed from the activity's reviewList and the adapter's items, and
 * the adapter is refreshed. Nothing is sent unless the user accepts the confirmation.
 */
package app.review.shop;

import android.view.View;

import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopAdapter;

import app.dialog2.DialogHelper;
import app.net.callback.ApiClient;
import app.net.callback.ConfirmCallback;
import app.net.callback.RecommendCodeApi;
import app.net.callback.UserInfoApi;
import app.net.callbacks.ReviewData;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class ReviewWithdrawClick implements View.OnClickListener {
    public final ReviewShopAdapter itemHolder;
    public final int position;

    /**
     * The item argument is not stored. The row id and userId are always read from reviewList at
     * position.
     */
    public ReviewWithdrawClick(ReviewShopAdapter itemHolder, ReviewData item, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        UserInfoApi userInfoApi = UserInfoApi.INSTANCE;
        ReviewShopActivity activity = this.itemHolder.activity;
        final class WithdrawConfirmDialogCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
            public WithdrawConfirmDialogCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Integer num) {
                // Only status 1 leads to the confirmation dialog. Every other value shows the
                // frozen message.
                if (num.intValue() == 1) {
                    // The Function0 passed here is the accept action. The row id is read when the
                    // user accepts, not at the time of the click.
                    DialogHelper.showMessage$default(DialogHelper.INSTANCE, ReviewWithdrawClick.this.itemHolder.activity, null, "确定转账", true, null, new Function0<Unit>() {
                        @Override // kotlin.jvm.functions.Function0
                        public Unit invoke() {
                            ReviewShopActivity activity = ReviewWithdrawClick.this.itemHolder.activity;
                            int id = activity.reviewList.get(ReviewWithdrawClick.this.position).id;
                            Function0<Unit> callBack = new Function0<Unit>() {
                                @Override // kotlin.jvm.functions.Function0
                                public Unit invoke() {
                                    // remove(int) drops the element at that index, not a matching
                                    // value. Both lists must hold the same rows in the same order
                                    // so that the same row disappears from each.
                                    ReviewWithdrawClick.this.itemHolder.activity.reviewList.remove(ReviewWithdrawClick.this.position);
                                    ReviewWithdrawClick.this.itemHolder.items.remove(ReviewWithdrawClick.this.position);
                                    CommonAdapter.setData$default(ReviewWithdrawClick.this.itemHolder, ReviewWithdrawClick.this.itemHolder.items, null, 0, 6, null);
                                    return Unit.INSTANCE;
                                }
                            };
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter(callBack, "callBack");
                            RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
                            HashMap hashMap = new HashMap();
                            // The body has a single key, for example {id=42}, taken from the row's
                            // id field.
                            hashMap.put("id", Integer.valueOf(id));
                            ConfirmCallback confirmCallback = new ConfirmCallback(callBack);
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter(confirmCallback, "callBackOk");
                            ApiClient.send(recommendCodeApi, activity, "finance/withdrawalapply/transfer", hashMap, HttpMethod.POST, confirmCallback, null, null, null, null, true, 0, false, null, 7392, null);
                            return Unit.INSTANCE;
                        }
                    }, 0, 82);
                } else {
                    DialogHelper.showMessage$default(DialogHelper.INSTANCE, ReviewWithdrawClick.this.itemHolder.activity, null, "该账户已被冻结", false, null, null, 0, 122);
                }
                return Unit.INSTANCE;
            }
        }
        // The user lookup uses the userId of the row at the saved position.
        UserInfoApi.loadUserInfo$default(userInfoApi, activity, this.itemHolder.activity.reviewList.get(this.position).userId, new WithdrawConfirmDialogCallback(), null, 8);
    }
}
