/*
 * Edits the name/value parameter rows of one goods item. loadParams fetches the saved rows, and
 * ParamsListHandler receives them; addParamRow builds every row, whether loaded or new. Each row's
 * tag holds its parameter id, which is how a save tells saved rows from new ones. The save button
 * reads every row in screen order, posts them all to "goodparameter/save", shows the server's
 * message and loads the list again.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData;
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateParamData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.dialog2.DialogHelper;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ApiRequestTwo;
import app.net.callbacks.GoodsParamListCallback;
import app.net.callbacks.ShowMessageCallback;
import app.shop.activity.callback.ParamDeleteClickListener;
import app.shop.activity.callback.ParamsListHandler;
import kotlin.Unit;

/**
 * 商品参数: name/value rows of one goods item. Rows are added empty, edited in place and saved
 * together; a saved row is deleted on the server, a new one only here.
 */
public final class ShopGoodsAddParamsActivity extends BaseNoDataFragment {
    /**
     * The request object that every call from this screen goes through.
     */
    public final ApiRequestTwo repository = new ApiRequestTwo();
    /**
     * The goods item passed in by the goods edit screen; only its goodId is used here.
     */
    public GoodsAddOrUpdateData goodsData;

    /** Adds one row; the row's tag keeps the parameter id ("" for a new one). */
    public static void addParamRow(ShopGoodsAddParamsActivity activity, String goodParameterId, String name, String value) {
        LinearLayout container = (LinearLayout) activity.findView(R.id.act_shop_goods_add_params_layout_canshu);
        View itemView = activity.getLayoutInflater().inflate(R.layout.list_shop_goods_add_params_item, container, false);
        // The save loop reads this tag back as the parameter id, so it must stay a String.
        itemView.setTag(goodParameterId);
        ((EditText) itemView.findViewById(R.id.list_shop_goods_add_params_item_edt_name)).setText(name);
        ((EditText) itemView.findViewById(R.id.list_shop_goods_add_params_item_edt_value)).setText(value);
        itemView.findViewById(R.id.list_shop_goods_add_params_item_tv_delete)
                .setOnClickListener(new ParamDeleteClickListener(container, itemView, activity, goodParameterId, name, value));
        container.addView(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_goods_add_params;
    }

    @Override
    public void initViews() {
        // Must be present in the intent, because loadParams and the save loop both read its
        // goodId.
        goodsData = (GoodsAddOrUpdateData) getIntent().getSerializableExtra("goodsAddOrUpdateData");
        loadParams();
    }

    private void loadParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodId", goodsData.getGoodId());
        ApiRequest.send$default(repository, this, "goodparameter/list", map, HttpMethod.POST,
                new GoodsParamListCallback(new ParamsListHandler(this)), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.act_shop_goods_add_params_tv_add)).setOnClickListener(v -> addParamRow(this, "", "", ""));
        ((MyNavigation) findView(R.id.act_layout_my_navigation)).setMenuButton("保存", () -> {
            LinearLayout container = (LinearLayout) findView(R.id.act_shop_goods_add_params_layout_canshu);
            ArrayList<GoodsAddOrUpdateParamData> list = new ArrayList<>();
            // The row's position becomes its order field; for example, the third row is sent with
            // "2". Reordering the child views therefore changes the saved order.
            for (int i = 0; i < container.getChildCount(); i++) {
                View row = container.getChildAt(i);
                list.add(new GoodsAddOrUpdateParamData(goodsData.getGoodId(), (String) row.getTag(),
                        ((EditText) row.findViewById(R.id.list_shop_goods_add_params_item_edt_name)).getText().toString(),
                        ((EditText) row.findViewById(R.id.list_shop_goods_add_params_item_edt_value)).getText().toString(),
                        "1", String.valueOf(i)));
            }
            // After the server answers, its message is shown and the list is fetched again, so
            // rows saved for the first time get their server ids.
            ApiRequest.send$default(repository, this, "goodparameter/save", list, HttpMethod.POST, new ShowMessageCallback(msg -> {
                DialogHelper.INSTANCE.show(this, null, (String) msg, false, null);
                loadParams();
                return Unit.INSTANCE;
            }), null, null, null, null, true, 0, false, null, 7648, null);
            return Unit.INSTANCE;
        });
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
