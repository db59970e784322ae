/*
 * Receives a message string. When the spec activity has child spec rows, it saves them for the
 * goods id taken from the intent. Otherwise it shows the message and closes the activity with
 * RESULT_OK. Both branches close the activity through a dialog action.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.callbacks.GoodsSpecSaveRequest;
import app.dialog2.DialogHelper;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

public final class SaveGoodSpecCallback extends Lambda implements Function1 {
    public final GoodsAddOrUpdateController parentCallback;

    public final void invoke(String msg) {
        // On the save branch the incoming message is not shown; ErrorMessageFinishCallback shows
        // whatever message the save passes on.
        if (!this.parentCallback.activity.childSpecRows.isEmpty()) {
            ShopGoodsSpecAddOrUpdateInfoActivity activity = this.parentCallback.activity;
            GoodsSpecSaveRequest presenter = activity.goodsSpecRequest;
            String goodsId = activity.getIntent().getStringExtra("goodsId");
            // A missing goodsId extra becomes the empty string rather than null before the save.
            if (goodsId == null) {
                goodsId = "";
            }

            presenter.saveGoodsSpecs(activity, goodsId, this.parentCallback.activity.childSpecRows, new ErrorMessageFinishCallback(this));
        } else {
            // With no child rows there is nothing to save, so the message dialog's action closes
            // the activity directly.
            DialogHelper.show$default(DialogHelper.instance, this.parentCallback.activity, null, msg, false, null, new FinishWithResultCallback(this), 0, 90);
        }

    }

    @Override
    public Object invoke(Object o) {
        this.invoke(((String) o));
        return Unit.INSTANCE;
    }

    public SaveGoodSpecCallback(GoodsAddOrUpdateController parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
