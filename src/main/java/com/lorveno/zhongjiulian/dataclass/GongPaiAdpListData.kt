package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 公排回馈 list row; jinE is HTML
data class GongPaiAdpListData(
    var baioTi: String,
    var shuoming: String,
    var riQi: String,
    var jinE: String,
    var zhuangTai: String,
    var riQi2: String
) : Serializable
