package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 商品子分类数据
data class ShopTypeChildItemData(
    var categoryId: Int,    // 商品分类ID
    var icon: String,      // 商品分类icon
    var categoryName: String, // 商品分类子分类名称
    var seoMsg : SeoMsgData
) : Serializable
