package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * @Description    设置页数据类
 */
data class SetData(
    var icon: Int,
    var title: String,
    var isSwitchOpen: Int,
    var isClick: Boolean
):Serializable
