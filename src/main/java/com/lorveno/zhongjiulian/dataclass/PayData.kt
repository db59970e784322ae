package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 支付方式 / 绑定账户 row; icon is a mipmap id
data class PayData(
    var icon: Int,
    var title: String,
    var info: String,
    var isSelect: Boolean
) : Serializable
