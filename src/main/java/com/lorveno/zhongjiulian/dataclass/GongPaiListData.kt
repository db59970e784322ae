/*
 * Holds one order-linked list record as a plain data class; implementing Serializable lets
 * instances go through Java object serialization.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * Equality, hashing and copy use all eighteen properties; none is nullable, so every field needs a
 * value at construction.
 */
data class GongPaiListData(
    var id: Int,
    var stockId: Int,
    var orderId: Int,
    var userId: Int,
    var status: Int,
    var sort: Int,
    var remarks: String,
    var createTime: String,
    var createBy: String,
    var updateBy: String,
    var updateTime: String,
    var outTime: String,
    var delFlag: Int,
    var orderNo: String,
    var orderAmount: Int,
    var martName: String,
    var orderDate: String,
    var repayCount: Int
) : Serializable
