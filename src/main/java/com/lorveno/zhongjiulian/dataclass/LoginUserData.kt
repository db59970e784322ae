/*
 * Holds one user's account, identity, profile and linked-account fields in a single Serializable
 * record.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * All fields are non-null without defaults, so every value must be given on construction; equals
 * and copy cover them all.
 */
data class LoginUserData(
    var userId: Int,
    var idCard: String,
    var userNumber: String,
    var phone: String,  //手机号
    var password: String, //密码
    var salt: String,
    var userName: String, //用户名
    var realName: String, //真实姓名
    var sex: Int,
    var birth: String,
    var age: Int,
    var picImg: String,
    var status: Int,
    var amount: String,
    var userType: String,
    var registerTime: String,
    var createBy: String,
    var updateTime: String,
    var updateBy: String,
    var idCardFrontImg: String,
    var idCardBackImg: String,
    var recommendId: Int,
    var wx: String,
    var openId: String,
    var unionId: String,
    var openIdApp: String,
    var zfb: String
) : Serializable
