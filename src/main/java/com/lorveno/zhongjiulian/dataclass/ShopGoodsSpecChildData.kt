package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// data类
// 商品规格子数据
data class ShopGoodsSpecChildData(
    var id:Int,             // 规格id
    var title:String,       // 规格
    var idStr:String,       // 规格id 字符串
    var youHuiPrice:Float,// 规格优惠价格
    var lingShouPrice:Float,// 规格零售价格
    var stock:Int,          // 规格库存
    var img:String,         // 规格图片
    var isUp:Boolean        // 是否上架
) : Serializable
