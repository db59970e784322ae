package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// SEO data of a category; the order is the parser's (title, keyword, description)
data class ClassificationSeoMsg(
    var title: String,
    var keyword: String,
    var description: String
) : Serializable
