/*
 * Copies the userNum field of a JSON reply's data object to the clipboard, using the goods detail
 * activity as context; the message argument is only checked for null.
 */
package app.category;

import app.util.JsonUtil;
import app.dialog.ClipboardUtil;

import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class GoodsUserNumCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final GoodsInfoActivity activity;

    public GoodsUserNumCallback(GoodsInfoActivity goodsInfoActivity) {
        super(2);
        this.activity = goodsInfoActivity;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // JsonUtil first reads the data object from json, then its userNum string, and
        // ClipboardUtil copies that string.
        ClipboardUtil.instance.copy(this.activity, JsonUtil.getString(JsonUtil.getObject(json, "data"), "userNum"));
        return Unit.INSTANCE;
    }
}
