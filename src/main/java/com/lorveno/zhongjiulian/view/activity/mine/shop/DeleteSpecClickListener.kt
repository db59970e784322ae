package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.view.View
import android.widget.LinearLayout

import com.lorveno.zhongjiulian.dataclass.GoodsSpecData

class DeleteSpecClickListener(
    private val goodsSpecData: GoodsSpecData,
    private val itemView: View,
    private val linearLayout: LinearLayout,
    private val shopGoodsSpecAddOrUpdateInfoActivity: ShopGoodsSpecAddOrUpdateInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only this head view is removed. The other head items are not re-inflated before the rows
        // are rebuilt.
        shopGoodsSpecAddOrUpdateInfoActivity.goodsSpecs.remove(goodsSpecData)
        linearLayout.removeView(itemView)
        shopGoodsSpecAddOrUpdateInfoActivity.refreshChildViews()
    }
}
