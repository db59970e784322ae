/*
 * Click handler for the delete button on the goods cover picture: it clears the picture in the
 * goods edit data, hides the delete button and puts the add-image placeholder back in the cover
 * slot.
 */
package app.shop.activity.callback;

import android.view.View;
import android.widget.ImageView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddOrUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final ImageView deleteImage;
    public final ShopGoodsAddOrUpdateActivity activity;

    public DeleteImageClickListener(ImageView view, ShopGoodsAddOrUpdateActivity activity) {
        super();

        this.deleteImage = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goodsViewModel.goodsEditData.setPicImg("");
        ImageView itImgDelete = this.deleteImage;
        Intrinsics.checkNotNullExpressionValue(itImgDelete, "itImgDelete");
        // 8 is View.GONE, so the hidden button takes no layout space until it is shown again.
        itImgDelete.setVisibility(8);
        ((ImageView) activity.findViewCached(R.id.act_shop_goods_add_or_update_img_fengmian_pic)).setImageResource(R.mipmap.ic_addimage);
    }
}
