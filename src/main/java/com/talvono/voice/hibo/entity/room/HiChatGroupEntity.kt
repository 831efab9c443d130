/*
 * Chat group record whose eight fields are all nullable but have no defaults, so callers must pass
 * every one.
 */
package com.talvono.voice.hibo.entity.room

class HiChatGroupEntity(
    var id:Long?,
    var guildId:Long?,
    var tid:Long?,
    var yxAccid:String?,
    var guildIcon:String?,
    var guildName:String?,
    var createTime:Long?,
    var updateTime:Long?
)
