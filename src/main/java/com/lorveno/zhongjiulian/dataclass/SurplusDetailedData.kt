/*
 * Holds one account transaction record, with its account number and traded amount, as a
 * Serializable value.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * equals and hashCode use every var field here, so they change when a field is changed.
 */
data class SurplusDetailedData(
    var id: Int,
    var title: String,
    var accountNo: String,//账户号
    var totalAmount: Float,//交易金额
    var userId: Int,
    var accountId: Int,
    var tradeType: Int,
    var tradeWay: Int,
    var tradeMark: Int,
    var remarks: String,
    var tatus: Int,
    var createTime: String,
    var createBy: String,
    var updateBy: String,
    var updateTime: String,
    var elFlag: Int,
    var ersion: Int
) : Serializable
