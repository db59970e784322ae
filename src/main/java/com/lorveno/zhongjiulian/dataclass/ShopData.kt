/*
 * Holds one shop's record as a single value object of plain, non-null properties, with no behavior
 * of its own beyond what a Kotlin data class and Java serialization provide.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * Every property is a non-null var with no default, so callers must supply all values up front;
 * equals, hashCode and copy compare or clone across all of them, and Serializable lets an instance
 * be written as bytes.
 */
data class ShopData(
    var martId: Int,
    var channelId:Int,
    var categoryId: Int,
    var keyword:String,
    var log:String,
    var martName: String,
    var self: Int,
    var auditNote: String,
    var createTime: String,
    var createBy: String,
    var updateBy: String,
    var updateTime: String,
    var userId: Int,
    var type: Int,
    var status: Int,
    var realName: String,
    var idCardImg: String,
    var idCardImg2: String,
    var licenseNo: String,
    var licenseImg: String,
    var contact: String,
    var industry:String,
    var enabled: Int,
    var address:String,
    var lat:String,
    var lon:String,
    var totalAssets :Int,
    var province: String,
    var city: String,
    var area: String,
    var centerFlag:String,
    var topFlag:String,
    var distance:Float,
    var shopTypeTitle: String

) : Serializable
