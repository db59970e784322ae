/*
 * Holds one goods category record with its parent id, sort order, Int display fields and page
 * title, description and keyword strings; every property is mutable and the class is serializable.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class GoodsType2Data(
    var categoryId: Int,
    var parentId: Int,
    var name: String,
    var sort: Int,
    var type: Int,
    var status: Int,
    var showInNav: Int,
    var showInTop: Int,
    var showInHot: Int,
    var pageTitle: String,
    var pageDescription: String,
    var pageKeyword: String,
    var remarks: String,
    var channelId: String,
    var icon: String
): Serializable {
}
