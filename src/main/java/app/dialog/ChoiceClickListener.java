/*
 * Click handler for the pass and reject options of the shop review dialog. It records the choice
 * in ShopReviewDialog.REVIEW_STATUS, which SubmitClickListener reads later, and swaps the marker
 * images so that only the chosen option gets the green one. ShopReviewDialog builds one handler
 * with kind 0 for the yes view and one with kind 1 for the no view.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import app.image.ImageLoader;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * These fields are held as Object. onClick casts dialog to Dialog and activity to Activity, so
     * any other type fails with ClassCastException on click.
     */
    public final Object dialog;
    public final Object title;
    public final Object name;
    public final Object activity;
    public final Object callBack;
    public final int id;
    public final boolean isAdmart;
    public final int kind;
    
    @Override
    public final void onClick(View view) {
        // Kind 0 sets status 1 (pass) and kind 1 sets status 2 (reject). Any other kind throws
        // NullPointerException through throw null.
        switch (kind) {
            case 0:
                ShopReviewDialog.REVIEW_STATUS = 1;
                ImageLoader.load(ImageLoader.INSTANCE, (Activity) activity, (TextView) ((Dialog) dialog).findViewById(R.id.dialog_review_shop_tv_yes), R.mipmap.greem_select, 0, 0, null, 48);
                ImageLoader.load(ImageLoader.INSTANCE, (Activity) activity, (TextView) ((Dialog) dialog).findViewById(R.id.dialog_review_shop_tv_no), R.mipmap.no_select, 0, 0, null, 48);
                break;
            case 1:
                ShopReviewDialog.REVIEW_STATUS = 2;
                ImageLoader.load(ImageLoader.INSTANCE, (Activity) activity, (TextView) ((Dialog) dialog).findViewById(R.id.dialog_review_shop_tv_yes), R.mipmap.no_select, 0, 0, null, 48);
                ImageLoader.load(ImageLoader.INSTANCE, (Activity) activity, (TextView) ((Dialog) dialog).findViewById(R.id.dialog_review_shop_tv_no), R.mipmap.greem_select, 0, 0, null, 48);
                break;
            default:
                throw null;
        }
    }
    
    public ChoiceClickListener(int kind, int id, Object dialog, Object title, Object name, Object activity, Object callBack, boolean isAdmart) {
        this.kind = kind;
        this.id = id;
        this.dialog = dialog;
        this.title = title;
        this.name = name;
        this.activity = activity;
        this.callBack = callBack;
        this.isAdmart = isAdmart;
    }

}
