/*
 * Holds one sellable variant of a goods item, with its Float prices, stock count, status strings
 * and image, serializable through java.io.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class GoodsSpecificationsData(
    var id: Int,
    var goodId: Int,
    var categorySpecId: String,
    var specValue: String,
    var retailPrice: Float,
    var preferentialPrice: Float,
    var stock: Int,
    var defaultStatus: String,
    var salesVolume: String,
    var status: String,
    var specImage: String
): Serializable {
}
