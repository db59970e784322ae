/*
 * Holds one logistics tracking entry: its times, text, area and status, all kept as strings.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

data class LogisticsData(
    var time:String,
    var context:String,
    var ftime: String,
    var areaCode: String,
    var areaName: String,
    var status: String
): Serializable
