/*
 * Fills the goods detail page once its basic data is loaded: banner pictures, title and a postage
 * line, then a server request for the spec price list. The second argument is stored as
 * goodsInfoState.selectedSpecIndex, which GoodsDescriptionLoader reads later. The spec request
 * sends goodsInfoState.selectedShopIndex as goodId. Its reply goes through SpecListCallback to
 * GoodsInfoRefresher, which shares a Ref.IntRef with the spec click listeners to track the
 * highlighted spec row.
 */
package app.category;

import android.view.View;
import android.widget.TextView;

import com.example.xutils.view.MyBanner;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import app.net.callbacks.GoodsSelectionState;
import app.net.callbacks.SpecListCallback;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class GoodsInfoBinder extends Lambda<Unit> implements Function4<ArrayList<MyBanner.BannerItem>, Integer, String, Integer, Unit> {
    public final GoodsInfoActivity activity;

    public GoodsInfoBinder(GoodsInfoActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ArrayList<MyBanner.BannerItem> first, Integer second, String third, Integer fourth) {
        ArrayList listPic = (ArrayList)first;
        int selectedSpecIndex = ((Number)second).intValue();
        String goodsName = (String)third;
        int postage = ((Number)fourth).intValue();
        Intrinsics.checkNotNullParameter(listPic, "listPic");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        this.activity.goodsInfoState.selectedSpecIndex = selectedSpecIndex;
        MyBanner banner = (MyBanner)this.activity.getView(R.id.act_goods_info_my_banner);
        // The banner is filled with the picture list before auto-play starts on the next line.
        MyBanner.setData$default(banner, this.activity, listPic, null, 1, 0L, 20);
        ((MyBanner)this.activity.getView(R.id.act_goods_info_my_banner)).startAutoPlay();
        TextView titleView = (TextView)this.activity.getView(R.id.act_goods_info_tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "act_goods_info_tv_title");
        titleView.setText((CharSequence)goodsName);
        // act_goods_info_layout_3 is a reused parameter row: its title view gets the
        // express-delivery label and its content view gets the postage text.
        View parameterLayout = this.activity.getView(R.id.act_goods_info_layout_3);
        View itemView = parameterLayout.findViewById(R.id.layout_goods_info_parameter_item_tv_title);
        Intrinsics.checkNotNullExpressionValue(itemView, "findViewById<TextView>(R…_parameter_item_tv_title)");
        ((TextView)itemView).setText((CharSequence)"快递");
        itemView = parameterLayout.findViewById(R.id.layout_goods_info_parameter_item_tv_content);
        Intrinsics.checkNotNullExpressionValue(itemView, "findViewById<TextView>(R…arameter_item_tv_content)");
        ((TextView)itemView).setText((CharSequence)(postage == 0 ? "快递：包邮" : "快递：不包邮"));
        GoodsInfoActivity goodsActivity = this.activity;
        // The shared index starts at 0, so the first spec click clears the highlight on child 0
        // before framing the clicked row.
        Ref.IntRef callback = new Ref.IntRef();
        callback.element = 0;
        GoodsSelectionState state = goodsActivity.goodsInfoState;
        // The request's goodId comes from selectedShopIndex in the shared state.
        int goodsId = state.selectedShopIndex;
        GoodsInfoRefresher callBack1 = new GoodsInfoRefresher(goodsActivity, callback);
        Intrinsics.checkNotNullParameter(goodsActivity, "activity");
        Intrinsics.checkNotNullParameter(callBack1, "callBack");
        RecommendCodeApi api = RecommendCodeApi.INSTANCE;
        // This single-pair map becomes the request parameters sent to
        // goodspecprice/list/goodId/fetch.
        Pair[] pairs = new Pair[]{new Pair<>("goodId", goodsId)};
        HashMap data = kotlin.collections.MapsKt.hashMapOf(pairs);
        // SpecListCallback wraps GoodsInfoRefresher and is given the shared state object alongside
        // it.
        SpecListCallback callBack2 = new SpecListCallback(state, callBack1);
        Intrinsics.checkNotNullParameter(goodsActivity, "activity");
        Intrinsics.checkNotNullParameter(callBack2, "callBackOk");
        ApiClient.send$default(api, goodsActivity, "goodspecprice/list/goodId/fetch", data, HttpMethod.POST, callBack2, null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
