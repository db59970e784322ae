package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

// 订单中的商品
data class MineOrderGoodsData(
    var goodsId: Int,
    var goodsImg: String,
    var goodsTitle: String,
    var goodsCount: Int,
    var list: ArrayList<MineOrderGoodsSpecData>
) : Serializable
