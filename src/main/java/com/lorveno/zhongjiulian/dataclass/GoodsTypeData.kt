package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

// 商品频道, the same shape as ShopTypeData
data class GoodsTypeData(
    var channelId: Int,
    var name: String,
    var model: Int,
    var icon: String,
    val list: ArrayList<Classification>
) : Serializable
