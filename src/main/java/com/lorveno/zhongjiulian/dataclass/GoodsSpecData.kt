/*
 * Holds one goods specification with its option strings and a mutable selection flag, serializable
 * through java.io.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class GoodsSpecData(
    var id: Int,
    var categoryId: Int,
    var specName: String,
    var sort: String,
    var isMobileShow: String,
    var isSelect: Boolean,
    var list: ArrayList<String>
): Serializable {
}
