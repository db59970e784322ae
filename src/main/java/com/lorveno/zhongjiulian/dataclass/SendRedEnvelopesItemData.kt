/*
 * Holds one red envelope's amounts, counts, targeting and bookkeeping fields as a single mutable
 * value that Java serialization can write, since each property is a String, Int or Float.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all constructor properties, so two instances differing only in
 * version or updateTime are unequal.
 */
data class SendRedEnvelopesItemData(
    var id: Int,
    var redpackNum : String,
    var redpackType : Int,
    var amount : Float,
    var redpackCount : Int,
    var receiveCount : Int,
    var receiveAmount : Float,
    var grantType : Int,
    var sender : String,
    var title : String,
    var wishes : String,
    var distributeDate : String,
    var expireDate : String,
    var receiverSex : Int,
    var status : Int,
    var startAge : Int,
    var endAge : Int,
    var createTime : String,
    var createBy : String,
    var updateBy : String,
    var updateTime : String,
    var delFlag : Int,
    var version : Int,
    var received : Int,
    var martName : String
    ):Serializable
