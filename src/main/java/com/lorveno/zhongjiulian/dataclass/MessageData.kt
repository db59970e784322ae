package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

/**
 * messageTime and importTime are Long, but updateTime and deleteTime are String; isDelete is an
 * Int, not a Boolean.
 */
data class MessageData(
    var id: Int,  // 消息id
    var messageTitle: String,  // 消息标题
    var messageType: Int,  // 消息类型
    var messageContent: String,  // 消息内容
    var messageTime: Long,  // 消息发送时间
    var targetId: Int,  // 消息所属主体的id
    var importTime: Long,  // 导入时间
    var importUser: String,  // 导入人
    var updateTime: String,  // 更新时间
    var updateUser: String,  // 更新人
    var deleteTime: String,  // 删除时间
    var deleteUser: String,  // 删除人
    var isDelete: Int,  // 是否删除
    var extraInfo: String,  // 额外信息
    var description: String  // 描述
) : Serializable
