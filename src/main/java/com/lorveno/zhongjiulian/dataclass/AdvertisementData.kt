/*
 * Holds one advertisement's fields in a mutable data class, which is Serializable so it can go
 * through Java serialization whole.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class AdvertisementData(
    var name: String,
    var advertsId: Int,
    var title: String,
    var href: String,
    var type: Int,
    var status: Int,
    var picImg: String,
    var remarks: String,
    var beginTime: String,
    var endTIme: String,
    var content: String
) : Serializable
