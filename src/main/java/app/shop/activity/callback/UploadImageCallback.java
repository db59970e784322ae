/*
 * Inserts a newly uploaded detail picture URL into the content activity's picture list, then saves
 * the whole list to the server. When the save responds, RefreshGoodsCallback reloads the pictures.
 * The list is the same one RemoveImageCallback edits by position, and the request is sent through
 * the activity's goods detail fetcher.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddContentActivity;

import app.net.callbacks.ActionCallback;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.GoodsDetailFetcher;
import app.net.callbacks.GoodsEditRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class UploadImageCallback extends Lambda implements Function1 {
    public final ImageUploadUrlCallback parentCallback;

    public final void invoke(String url) {
        // The uploaded picture goes in before the last entry of the list.
        ArrayList<GoodsEditRequest.GoodsPicAddData> picList = this.parentCallback.parentCallback.activity.picList;
        // The list needs at least one entry, since an empty list makes the index -1 and add
        // throws. The goods id must parse as an int, or parseInt throws NumberFormatException. The
        // new entry gets picture id 0; for example, with entries A, B, L the new picture lands at
        // index 2, giving A, B, new, L.
        picList.add(picList.size() - 1, new GoodsEditRequest.GoodsPicAddData(Integer.parseInt(this.parentCallback.parentCallback.activity.dataHolder.goodsEditData.getGoodId()), 0, url));
        ShopGoodsAddContentActivity activity = this.parentCallback.parentCallback.activity;
        GoodsDetailFetcher fetcher = activity.dataHolder;
        ArrayList<GoodsEditRequest.GoodsPicAddData> list = new ArrayList<>();
        // Entries with a blank path are left out of the request, so a last entry with an empty
        // path is never sent.
        for (GoodsEditRequest.GoodsPicAddData element : activity.picList) {
            if (!StringsKt.isBlank(element.path)) {
                list.add(element);
            }
        }

        RefreshGoodsCallback callBack = new RefreshGoodsCallback(this);
        // Each kept entry becomes a map with picImgId, goodId and picImg, and the list of maps
        // goes under goodDetailImages.
        ArrayList<HashMap<String, Object>> images = new ArrayList<>();
        for (GoodsEditRequest.GoodsPicAddData data : list) {
            HashMap<String, Object> image = new HashMap<>();
            image.put("picImgId", data.picId);
            image.put("goodId", data.goodsId);
            image.put("picImg", data.path);
            images.add(image);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("goodDetailImages", images);
        // The POST to goodDetailImage/save carries every kept picture, not only the new one.
        ApiRequest.send$default(fetcher, activity, "goodDetailImage/save", params, HttpMethod.POST, new ActionCallback(callBack), null, null, null, null, true, 0, false, null, 7648, null);
    }

    @Override
    public Object invoke(Object url) {
        this.invoke((String) url);
        return Unit.INSTANCE;
    }

    public UploadImageCallback(ImageUploadUrlCallback parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
