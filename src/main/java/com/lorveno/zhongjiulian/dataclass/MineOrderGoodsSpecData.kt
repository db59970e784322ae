package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 订单商品的规格
data class MineOrderGoodsSpecData(
    var specName: String,
    var specValue: String
) : Serializable
