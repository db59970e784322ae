/*
 * Handles the goods description once it has been fetched. The HTML is rendered in the detail
 * page's WebView, and then shop information is requested for the current selection and handed to a
 * ShopInfoCallback. The shop request therefore starts only after a description arrives.
 */
package app.category;

import android.webkit.WebView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import app.net.callbacks.MallApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsDescriptionLoader extends Lambda<Unit> implements Function1<String, Unit> {
    public final GoodsInfoActivity activity;

    public GoodsDescriptionLoader(GoodsInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String value) {
        String description = (String)value;
        Intrinsics.checkNotNullParameter(description, "description");
        WebView webView = (WebView)this.activity.getView(R.id.act_goods_info_web_view);
        // The description is loaded as HTML page data in UTF-8.
        webView.loadDataWithBaseURL((String)null, description, "text/html", "utf-8", (String)null);
        GoodsInfoActivity activity = this.activity;
        // This reads selectedSpecIndex, which GoodsInfoBinder stores from its second argument.
        MallApi.instance.fetchShopInfo(activity, activity.goodsInfoState.selectedSpecIndex, new ShopInfoCallback(activity));
        return Unit.INSTANCE;
    }
}
