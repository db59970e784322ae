/*
 * Holds one bank card record as a mutable, Serializable data class. Its generated equals,
 * hashCode, copy and toString use every constructor property, so two records match only when all
 * seventeen fields do.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class BankCardData(
    var id: Int,
    var accountNo: String,
    var totalAmount: Float,
    var userId: Int,
    var bankUserName: String,
    var bankShortName: String,
    var bankAccount: String,
    var bankName: String,
    var bankAddress: String,
    var payPassword: String,
    var status: Int,
    var createTime: String,
    var createBy: String,
    var updateBy: String,
    var updateTime: String,
    var delFlag: Int,
    var version: Int
) : Serializable
