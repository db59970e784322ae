package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 商品参数
data class GoodsAddOrUpdateParamData(
    var goodId: String,
    var goodParameterId: String,
    var name: String,
    var value: String,
    var status: String,
    var sort: String
) : Serializable
