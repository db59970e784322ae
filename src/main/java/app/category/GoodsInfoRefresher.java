/*
 * Rebuilds the goods detail screen's specification strip, then requests the goods description.
 * When the activity's spec list has entries, invoke clears the strip and adds one thumbnail per
 * spec, each with a click listener. The spec at the shared selected index is framed and stored as
 * the activity's selectedSpec. Its preferential price and value are written into the price and
 * select rows. Whether or not specs exist, it then posts gooddetail/detail/fetch with
 * selectedShopIndex as goodId, and a DescriptionCallback hands the reply to a
 * GoodsDescriptionLoader for the same activity.
 */
package app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import app.util.AppResources;
import app.image.ImageLoader;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.DescriptionCallback;
import app.util.ScreenUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.Iterator;

import org.xutils.http.HttpMethod;

public final class GoodsInfoRefresher extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Activity whose goodsInfoState and views are read and updated on each invoke.
     */
    public final GoodsInfoActivity activity;
    /**
     * Shared holder of the selected spec index; any code holding the same Ref.IntRef can change
     * it, and the next invoke rebuilds the strip with that selection.
     */
    public final Ref.IntRef callback;

    public GoodsInfoRefresher(GoodsInfoActivity goodsInfoActivity, Ref.IntRef selectedIndex) {
        super(0);
        this.activity = goodsInfoActivity;
        this.callback = selectedIndex;
    }

    @Override
    public Unit invoke() {
        // With no specs the strip and rows are left untouched and only the description request
        // runs.
        if (!this.activity.goodsInfoState.specList.isEmpty()) {
            ((LinearLayout) this.activity.getView(R.id.act_goods_info_linear_layout_guige)).removeAllViews();
            Iterator<GoodsSpecificationsData> it = this.activity.goodsInfoState.specList.iterator();
            int i = 0;
            while (it.hasNext()) {
                GoodsSpecificationsData goodsSpecificationsData = it.next();
                int nextIndex = i + 1;
                // i only turns negative if the count passes Integer.MAX_VALUE and wraps around.
                if (i < 0) {
                    // throwIndexOverflow always throws
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) this.activity.getView(R.id.act_goods_info_linear_layout_guige);
                ImageView imageView = new ImageView(this.activity);
                // A 1dp inset on every side keeps the background, and so the green selection
                // frame, visible around the picture.
                imageView.setPadding(ScreenUtils.dp2px(1.0f), ScreenUtils.dp2px(1.0f), ScreenUtils.dp2px(1.0f), ScreenUtils.dp2px(1.0f));
                String specImage = goodsSpecificationsData.getSpecImage();
                int defaultWidth = ImageLoader.defaultWidth;
                int defaultHeight = ImageLoader.defaultHeight;
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                // checkedImage receives each argument with its name, and its result binds
                // specImage into the view center-cropped at ImageLoader's default width and
                // height.
                AppResources.checkedImage(imageView, "imageView", specImage, "picPath", scaleType, "scaleType")
                        .bind(imageView, specImage, AppResources.imageOptions(scaleType, defaultWidth, defaultHeight));
                // Example: with three specs and callback.element 1, the second thumbnail gets the
                // green frame and becomes selectedSpec, and the other two get background color 0,
                // which is transparent.
                if (i == this.callback.element) {
                    this.activity.goodsInfoState.selectedSpec = goodsSpecificationsData;
                    imageView.setBackgroundResource(R.drawable.green_frame);
                } else {
                    imageView.setBackgroundColor(0);
                }
                // The listener is given the spec, its index and this refresher.
                imageView.setOnClickListener(new SpecificationClickListener(goodsSpecificationsData, i, this));
                // Each thumbnail is a 57.14dp square with an 11.04dp gap on its right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(57.14f),
                        ScreenUtils.dp2px(57.14f));
                layoutParams.setMargins(0, 0, ScreenUtils.dp2px(11.04f), 0);
                linearLayout.addView(imageView, layoutParams);
                i = nextIndex;
            }
            TextView priceView = (TextView) this.activity.getView(R.id.act_goods_info_tv_price);
            Intrinsics.checkExpressionValueIsNotNull(priceView, "act_goods_info_tv_price");
            // callback.element must be a valid index into specList here, and the same index picks
            // the spec value below.
            priceView.setText(String.valueOf(this.activity.goodsInfoState.specList.get(this.callback.element).getPreferentialPrice()));
            // act_goods_info_layout_1 is a title/content row: the title gets a fixed label and the
            // content gets the selected spec's value.
            View view = this.activity.getView(R.id.act_goods_info_layout_1);
            View findViewById = view.findViewById(R.id.layout_goods_info_parameter_item_tv_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<TextView>(R…_parameter_item_tv_title)");
            ((TextView) findViewById).setText("选择");
            View contentView = view.findViewById(R.id.layout_goods_info_parameter_item_tv_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "findViewById<TextView>(R…arameter_item_tv_content)");
            ((TextView) contentView).setText(this.activity.goodsInfoState.specList.get(this.callback.element).getSpecValue());
        }
        GoodsInfoActivity goodsInfoActivity = this.activity;
        // The selected shop index is what gets sent as goodId.
        int goodId = goodsInfoActivity.goodsInfoState.selectedShopIndex;
        GoodsDescriptionLoader onDataLoad = new GoodsDescriptionLoader(goodsInfoActivity);
        Intrinsics.checkParameterIsNotNull(goodsInfoActivity, "activity");
        Intrinsics.checkParameterIsNotNull(onDataLoad, "callBack");
        // this map is not used; the request below sends its own
        new HashMap<>().put("goodId", goodId);
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        Pair[] pairs = new Pair[1];
        Integer integer = goodId;
        pairs[0] = new Pair<>("goodId", integer);
        HashMap map = MapsKt.hashMapOf(pairs);
        DescriptionCallback descriptionCallback = new DescriptionCallback(onDataLoad);
        Intrinsics.checkParameterIsNotNull(goodsInfoActivity, "activity");
        Intrinsics.checkParameterIsNotNull(descriptionCallback, "callBackOk");
        // Posts map with the activity as context; descriptionCallback runs on success.
        ApiClient.send(recommendCodeApi, goodsInfoActivity, "gooddetail/detail/fetch", map, HttpMethod.POST, descriptionCallback,
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
