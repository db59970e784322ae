package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.view.View
import android.widget.LinearLayout

import com.lorveno.zhongjiulian.dataclass.GoodsSpecData

class DeleteSpecClickListener(
    private val goodsSpecData: GoodsSpecData,
    itemView: View,
    linearLayout: LinearLayout,
    private val shopGoodsSpecAddOrUpdateInfoActivity: ShopGoodsSpecAddOrUpdateInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The head items are re-inflated with the rows, so the later specs' listeners take their
        // new indices.
        shopGoodsSpecAddOrUpdateInfoActivity.goodsSpecs.remove(goodsSpecData)
        shopGoodsSpecAddOrUpdateInfoActivity.refreshHeadViews()
    }
}
