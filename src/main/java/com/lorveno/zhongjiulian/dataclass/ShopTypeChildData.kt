package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

// 商品类型子数据
data class ShopTypeChildData(
    var categoryId: Int,    // 商品分类ID
    var icon: String,      // 商品分类icon
    var categoryName: String, // 商品分类子分类名称
    var seoMsg : SeoMsgData,
    val list:ArrayList<ShopTypeChildItemData>        // 子分类
) : Serializable
