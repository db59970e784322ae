package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

// data 类
// 商品分类
data class ShopTypeData(
    var channelId: Int, // 商品分类渠道ID
    var name: String,   // 商品分类渠名称
    var model: Int,     // 商品分类模式
    var icon: String,   // 商品分类渠道icon
    val list:ArrayList<ShopTypeChildData>           // 商品分类渠子分类
) : Serializable
