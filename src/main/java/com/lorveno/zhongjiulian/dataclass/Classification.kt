package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

// 一级分类 with its children
data class Classification(
    var categoryId: Int,
    var icon: String,
    var categoryName: String,
    var seoMsg: ClassificationSeoMsg,
    val list: ArrayList<ClassificationChild>
) : Serializable
