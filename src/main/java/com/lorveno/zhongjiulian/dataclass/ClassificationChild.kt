package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 二级分类
data class ClassificationChild(
    var categoryId: Int,
    var icon: String,
    var categoryName: String,
    var seoMsg: ClassificationSeoMsg
) : Serializable
