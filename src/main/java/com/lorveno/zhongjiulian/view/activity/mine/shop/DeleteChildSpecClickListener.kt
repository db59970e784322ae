/*
 * Removes one value from a spec category when its chip's delete icon is tapped, then rebuilds only
 * the combination rows.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.view.View
import android.widget.LinearLayout

 class DeleteChildSpecClickListener(
    private val childSpecView: View,
    private val childSpec: String,
    private val childLinearLayout: LinearLayout,
    private val index: Int,
    linearLayout: LinearLayout,
    private val shopGoodsSpecAddOrUpdateInfoActivity: ShopGoodsSpecAddOrUpdateInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        shopGoodsSpecAddOrUpdateInfoActivity.goodsSpecs[index].list.remove(childSpec)
        // The chip view is dropped directly instead of re-inflating the whole head section.
        childLinearLayout.removeView(childSpecView)
        shopGoodsSpecAddOrUpdateInfoActivity.refreshChildViews()
    }
}
