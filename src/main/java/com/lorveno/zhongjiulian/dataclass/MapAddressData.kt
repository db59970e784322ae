/*
 * Holds one place's title, region names, street address and coordinates as a mutable Serializable
 * record.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class MapAddressData(
    var title: String,
    var provindce: String,
    var city: String,
    var area: String,
    var address: String,
    var lat: Double,
    var lng: Double
): Serializable
