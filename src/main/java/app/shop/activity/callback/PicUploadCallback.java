/*
 * Receives the uploaded cover image URL, stores it as picImg in the activity's goods edit data,
 * then shows it as the cover picture.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddOrUpdateActivity;

public final class PicUploadCallback extends Lambda implements Function1 {
    public final ImagePickCallback parentCallback;

    public final void invoke(String url) {
        // The activity is reached through ImagePickCallback and its CoverActivityHolder, the same
        // activity that started the upload.
        this.parentCallback.parentCallback.activity.goodsViewModel.goodsEditData.setPicImg(url);
        ShopGoodsAddOrUpdateActivity.showCoverPic(this.parentCallback.parentCallback.activity, url);
    }

    @Override
    public Object invoke(Object url) {
        this.invoke((String) url);
        return Unit.INSTANCE;
    }

    public PicUploadCallback(ImagePickCallback parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
