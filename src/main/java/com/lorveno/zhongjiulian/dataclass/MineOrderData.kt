/*
 * Mutable Serializable record of one order: ids, status, goods count, total amount, order and
 * express numbers, and its goods list.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing an instance succeeds only if every element in list is also Serializable.
 */
data class MineOrderData(
    var orderId: Int,
    var userId: Int,
    var orderStatus: String,
    var goodsCount: Int,
    var totalAmount: Float,
    var orderNo: String,
    var martName: String,
    var expressNumber: String,
    var list: ArrayList<MineOrderGoodsData>
): Serializable
