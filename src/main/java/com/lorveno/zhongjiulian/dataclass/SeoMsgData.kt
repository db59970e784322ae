package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * @Description    SEO数据类
 *
 */
data class SeoMsgData(
    var title: String,
    var description: String,
    var keyword: String
):Serializable
