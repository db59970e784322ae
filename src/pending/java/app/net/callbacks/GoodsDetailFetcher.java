package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GoodsDetailFetcher extends ApiRequest {
    public final ArrayList<GoodsPicManager.GoodsPicAddData> imageList = new ArrayList<>();
    /**
     * Starts with empty and zero fields; GoodsDetailCallback overwrites only the fields it reads,
     * the rest keep these values.
     */
    public GoodsAddOrUpdateData goodsEditData = new GoodsAddOrUpdateData("", 0, 0, 0, "", "", 0, "", 0, "", "", "", "", 0.0d, 0.0d, 0, "", "", "", "", "", "", 0, "", "", "", "", 0.0f, 0, 0, 0, 0, 0, "", new ArrayList());

    /**
     * Requests the details of good i, fills goodsEditData and imageList, then calls callBack.
     */
    public final void fetchGoodsDetail(Activity activity, int i, Function0<Unit> callBack) {
        HashMap hashMap = new HashMap();
        hashMap.put("goodId", Integer.valueOf(i));
        // 8160 marks the arguments that take their default values
        ApiRequest.send(this, activity, "good/detail/fetch", hashMap, HttpMethod.POST, new GoodsDetailCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    final class GoodsDetailCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
        final Function0<Unit> $callBack;

        GoodsDetailCallback(Function0<Unit> callBack) {
            super(2);
            this.$callBack = callBack;
        }

        @Override
        public Unit invoke(JSONObject json, String msg) {
            try {
                JSONObject jsonObject = JsonUtil.getJsonObject(json, "data");
                JSONObject jsonObject2 = JsonUtil.getJsonObject(jsonObject, "goodAttr");
                GoodsDetailFetcher.this.goodsEditData.setStock(JsonUtil.getInt(jsonObject2, "stock", 0, 2));
                JSONObject jsonObject3 = JsonUtil.getJsonObject(jsonObject, "good");
                GoodsDetailFetcher.this.goodsEditData.setGoodName(JsonUtil.getString(jsonObject3, "goodName"));
                GoodsDetailFetcher.this.goodsEditData.setMaxPrice(JsonUtil.getDouble(jsonObject3, "maxPrice", 0.0d, 2));
                GoodsDetailFetcher.this.goodsEditData.setMinPrice(JsonUtil.getDouble(jsonObject3, "minPrice", 0.0d, 2));
                GoodsDetailFetcher.this.goodsEditData.setSharePercent(JsonUtil.getString(jsonObject3, "sharePercent"));
                GoodsDetailFetcher.this.goodsEditData.setPicImg(JsonUtil.getString(jsonObject3, "picImg"));
                // Zero, negative or missing fees are stored as 0, so the stored fee is never
                // negative.
                if (JsonUtil.getFloat(jsonObject3, "shippingFee", 0.0d, 2) > 0) {
                    GoodsDetailFetcher.this.goodsEditData.setShippingFee(JsonUtil.getFloat(jsonObject3, "shippingFee", 0.0d, 2));
                } else {
                    GoodsDetailFetcher.this.goodsEditData.setShippingFee(0.0f);
                }
                GoodsDetailFetcher.this.goodsEditData.setIntroduce(JsonUtil.getString(jsonObject3, "introduce"));
                JSONObject jsonObject4 = JsonUtil.getJsonObject(jsonObject, "channel");
                GoodsDetailFetcher.this.goodsEditData.setChannelName(JsonUtil.getString(jsonObject4, "name"));
                JSONObject jsonObject5 = JsonUtil.getJsonObject(jsonObject, "parentCategory");
                GoodsDetailFetcher.this.goodsEditData.setCategoryParentName(JsonUtil.getString(jsonObject5, "categoryName"));
                JSONObject jsonObject6 = JsonUtil.getJsonObject(jsonObject, "category");
                GoodsDetailFetcher.this.goodsEditData.setCategoryId(JsonUtil.getInt(jsonObject6, "categoryId", 0, 2));
                GoodsDetailFetcher.this.goodsEditData.setCategoryName(JsonUtil.getString(jsonObject6, "categoryName"));
                JSONArray jsonArray = JsonUtil.getJsonArray(jsonObject, "image");
                // Cleared before refilling so that repeated fetches replace the images instead of
                // appending to them.
                GoodsDetailFetcher.this.imageList.clear();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // A malformed image entry throws here; fields set above stay updated, but
                    // callBack is not called.
                    JSONObject jsonObject7 = jsonArray.getJSONObject(i);
                    GoodsDetailFetcher.this.imageList.add(new GoodsPicManager.GoodsPicAddData(JsonUtil.getInt(jsonObject7, "goodId", 0, 2), JsonUtil.getInt(jsonObject7, "picImgId", 0, 2), JsonUtil.getString(jsonObject7, "picImg")));
                }
                // Runs only after every field and the image list are set, so callBack can read
                // them directly.
                this.$callBack.invoke();
                return Unit.INSTANCE;
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
