/*
 * Groups three Float amounts into one mutable, Serializable data class.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class BalanceInfoData(
    var shareAmount: Float,
    var shareShopAmount: Float,
    var totalAmount: Float
) : Serializable
