/*
 * Binds one ReviewData to a list row for both tabs of ReviewShopActivity, reading the activity's
 * tabMode on every bind to decide which action buttons to show. The logo is loaded through the
 * xUtils image loader only when its URL is not blank; otherwise the image is hidden. On the
 * withdrawal tab, the review button appears for auditStatus 0, and the money button for
 * auditStatus 1 with status 0. Their clicks go to ReviewTransferClick and ReviewWithdrawClick,
 * which receive the adapter, the item and its position.
 */
package com.lorveno.zhongjiulian.view.activity.review

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.view.adapter.CommonAdapter
import app.view.adapter.CommonViewHolder
import com.google.android.material.button.MaterialButton
import com.lorveno.zhongjiulian.R
import app.net.callbacks.ReviewData
import app.review.shop.ReviewTransferClick
import app.review.shop.ReviewWithdrawClick
import org.xutils.image.ImageOptions
import org.xutils.x

/**
 * The activity reference lets convert read the current tabMode at bind time.
 */
class ReviewShopAdapter(@JvmField val activity: ReviewShopActivity, context: Context, layoutResId: Int) : CommonAdapter<ReviewData>(context, layoutResId) {

    override fun convert(holder: CommonViewHolder, data: ReviewData, payload: Any?, position: Int) {
        holder.apply {
            val img = findViewById<ImageView>(R.id.list_review_shop_item_img_logo)
            if (data.logo.isNotBlank()) {
                x.image().bind(img, data.logo, ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(ImageLoader.defaultWidth)
                    .setFailureDrawableId(ImageLoader.defaultHeight)
                    .build())
                // Both branches set visibility because rows are recycled, so a row that hid its
                // logo must show it again.
                img.visibility = View.VISIBLE
            } else {
                img.visibility = View.GONE
            }
            findViewById<TextView>(R.id.list_review_shop_item_tv_title).text = data.title
            findViewById<TextView>(R.id.list_review_shop_item_tv_name).text = data.name
            findViewById<TextView>(R.id.list_review_shop_item_tv_phone).text = data.phone
            // The time shown falls back to updateDate when createDate is blank.
            findViewById<TextView>(R.id.list_review_shop_item_tv_time).text = if (data.createDate.isNotBlank()) data.createDate else data.updateDate
            findViewById<TextView>(R.id.list_review_shop_item_tv_address).text = data.address

            val btnReview = findViewById<MaterialButton>(R.id.list_review_shop_item_btn_review)
            // On the withdrawal tab an item with auditStatus 0 shows this button, while
            // auditStatus 1 hides it. Since the money button needs auditStatus 1, at most one of
            // the two buttons is visible.
            if (activity.tabMode == 1 || data.auditStatus != 0) {
                //商铺审核或转现审核已经通过
                btnReview.visibility = View.GONE
            } else {
                btnReview.visibility = View.VISIBLE
                // The listener is set on every bind so that a recycled button acts on this row's
                // data and position.
                btnReview.setOnClickListener(ReviewTransferClick(this@ReviewShopAdapter, data, position))
            }

            val btnMoney = findViewById<MaterialButton>(R.id.list_review_shop_item_btn_money)
            // The money button shows only on the withdrawal tab with auditStatus 1 and status 0.
            // For example, auditStatus 1 with status 1 hides it.
            if (activity.tabMode == 1 || data.auditStatus != 1 || data.status != 0) {
                //商铺审核或转现审核已经通过
                btnMoney.visibility = View.GONE
            } else {
                btnMoney.visibility = View.VISIBLE
                btnMoney.setOnClickListener(ReviewWithdrawClick(this@ReviewShopAdapter, data, position))
            }
        }
    }
}
