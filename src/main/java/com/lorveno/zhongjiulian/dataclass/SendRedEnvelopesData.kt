/*
 * Holds the settings for sending a red envelope as one mutable value, which Java serialization can
 * write because every property is a String, Float or Int.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class SendRedEnvelopesData(
    var title: String,
    var wishes: String,
    var amount: Float,
    var distributeDate: String,
    var startAge: Int,
    var endAge: Int,
    var expireDate: String,
    var grantType: Int,
    var receiveAmount: Float,
    var receiverSex: Int,
    var redpackCount: Int,
    var redpackType: Int,
    var address: String
):Serializable
