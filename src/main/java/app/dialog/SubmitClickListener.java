/*
 * Submit handler of the shop review dialog. It reads the note, refuses a reject that has a blank
 * note, and otherwise posts the review to one of two endpoints picked by isAdmart. Closing the
 * dialog and running callBack are left to the DismissCallback wrapped in a ConfirmCallback for the
 * request.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;

import app.dialog2.DialogHelper;
import app.net.callback.ConfirmCallback;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class SubmitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String name;
    public final Activity activity;
    public final boolean isAdmart;
    public final int id;
    public final Function0<Unit> callBack;
    
    @Override
    public final void onClick(View view) {
        Dialog itDialog2 = dialog;
        // The dialog must contain the note EditText, or the cast fails.
        View contentView = itDialog2.findViewById(R.id.dialog_review_shop_edt_content);
        EditText contentEdit = (EditText) contentView;
        Editable it = contentEdit.getText();
        // 如果是拒绝，需要填写拒绝原因
        if (ShopReviewDialog.REVIEW_STATUS == 2 && StringsKt.isBlank(it)) {
            DialogHelper.showToast(DialogHelper.instance, activity, null, "拒绝原因不能为空", false, null, null, 0, 122);
            return;
        }
        // Both branches send status and note. Admart reviews also send admartId and martName; the
        // others send withdrawalId and the shop name under title.
        if (isAdmart) {
            // The status is read at click time, so it reflects the last yes or no click.
            int status = ShopReviewDialog.REVIEW_STATUS;
            String remark = it.toString();
            // Kind 0 and kind 1 act the same, so the kind only marks which request the callback
            // came from.
            DismissCallback dismiss = new DismissCallback(0, this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("admartId", id);
            map.put("martName", name);
            map.put("status", status);
            map.put("note", remark);
            RecommendCodeApi api = RecommendCodeApi.INSTANCE;
            ApiClient.request(api, activity, "admart/admartauditlog/save", map, HttpMethod.POST,
                    new ConfirmCallback(dismiss), null, null, null, null, false, 0, false, null, 7904, null);
        } else {
            int status = ShopReviewDialog.REVIEW_STATUS;
            String remark = it.toString();
            DismissCallback dismiss = new DismissCallback(1, this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("withdrawalId", id);
            map.put("title", name);
            map.put("status", status);
            map.put("note", remark);
            RecommendCodeApi api = RecommendCodeApi.INSTANCE;
            ApiClient.request(api, activity, "finance/withdrawalauditlog/save", map, HttpMethod.POST,
                    new ConfirmCallback(dismiss), null, null, null, null, false, 0, false, null, 7904, null);
        }
    }
    public SubmitClickListener(Dialog dialog, String title, String name, Activity activity, boolean isAdmart, int id, Function0 callBack) {
        this.dialog = dialog;
        this.name = name;
        this.activity = activity;
        this.isAdmart = isAdmart;
        this.id = id;
        this.callBack = callBack;
    }

}
