package app.net.callbacks;

import com.example.xutils.view.MyBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情回调
 *
 * <p>用于解析商品详情接口返回的 JSON 数据。
 * 提取轮播图（image 数组）与商品基本信息（martId、goodName、shippingFee），
 * 构造为 {@link MyBanner.BannerData} 列表后回调。</p>
 */
public final class GoodsDetailCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数：传入轮播图列表、martId、商品名称与邮费 */
    public final Function4<List<MyBanner.BannerData>, Integer, String, Integer, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public GoodsDetailCallback(
            Function4<? super List<MyBanner.BannerData>, ? super Integer, ? super String, ? super Integer, Unit> callback) {
        super(2);
        this.callback = (Function4<List<MyBanner.BannerData>, Integer, String, Integer, Unit>) callback;
    }

    /**
     * The images come from data.image, and the product fields come from data.good.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        // org.json's getJSONObject throws the checked JSONException, so the body is wrapped and
        // rethrown unchecked.
        try {
            List<MyBanner.BannerData> itemList = new ArrayList<>();

            // 提取 data 对象
            JSONObject data = JsonUtil.getJsonObject(json, "data");

            // 提取 image 数组，遍历构建 MyBanner.BannerData 列表
            JSONArray images = JsonUtil.getJsonArray(data, "image");

            // Banner order follows the image array. An empty array gives an empty list, and the
            // callback still runs.
            int counter = 0;
            for (int count = images.length(); counter < count; ++counter) {
                JSONObject imageObj = images.getJSONObject(counter);
                // goodId and picImg fill the first and third fields, and the second and fourth
                // fields are empty strings.
                itemList.add(new MyBanner.BannerData(
                        JsonUtil.getInt(imageObj, "goodId", 0, 2), "",
                        JsonUtil.getString(imageObj, "picImg"), ""));
            }

            // 提取 good 对象
            JSONObject good = JsonUtil.getJsonObject(data, "good");
            Integer martId = JsonUtil.getInt(good, "martId", 0, 2);
            String goodName = JsonUtil.getString(good, "goodName");

            // 邮费缺省为 1
            int shippingFee = 1;
            // The fee stays 1 when the key is absent. optInt also returns 1 when the value is not
            // a number.
            if (JsonUtil.hasKey(good, "shippingFee")) {
                try {
                    shippingFee = good.optInt("shippingFee", 1);
                } catch (Exception e) {
                    // 解析失败时保持缺省值
                }
            }

            // 回调传递轮播图列表、martId、商品名称与邮费
            callback.invoke(itemList, martId, goodName, shippingFee);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // If anything throws, the callback is not called and the exception propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /** 以非受检方式重新抛出异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and T erases to Throwable, so checked exceptions pass out
        // unwrapped.
        throw (T) thrown;
    }
}
