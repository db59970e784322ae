package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

/**
 *
 * 商品新增或修改对应的商品ビーン
 *
 */
data class GoodsAddOrUpdateData(
    var goodId : String,
    var activate : Int,
    var attributeId : Int,
    var categoryId : Int,
    var categoryName : String,
    var categoryParentName : String,
    var channelId : Int,
    var channelName : String,
    var delFlag : Int,
    var goodName : String,
    var goodNumber : String,
    var introduce : String,
    var martId : String,
    var maxPrice : Double,
    var minPrice : Double,
    var oneCategoryId : Int,
    var pageDescription : String,
    var pageKeyword : String,
    var pageTitle : String,
    var picImg : String,
    var remarks : String,
    var sales : String,
    var salesVolume : Int,
    var seaerchKey : String,
    var sharePercent : String,
    var shelveBy : String,
    var shelveTiem : String,
    var shippingFee : Float,
    var showInHot : Int,
    var showInLike : Int,
    var showInShelve : Int,
    var showInTop : Int,
    var stock : Int,
    var units : String,
    var images : ArrayList<String>
): Serializable
