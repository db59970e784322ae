/*
 * Serializable record pairing a title with an order count and integer sales total.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class ShopVolumeOfBusiness(
    var title:String,// 标题
    var orderCount:Int,//总订单
    var moneyCount:Int//销售额
) : Serializable
