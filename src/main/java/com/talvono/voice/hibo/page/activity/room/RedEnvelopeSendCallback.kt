/*
 * After a red-envelope send succeeds, adds the returned entity to the activity's red-package list,
 * refreshes redPackageAdapter and shows flRedPackage. It then announces the envelope in the chat
 * room through a custom ChatRoomMessage. Its ReceiveRedEnvelopeAttachment carries the sender's
 * profile and the entity as JSON strings, and its remote extension holds yxAccid, userId and
 * attachType 16. A null entity or a failure does nothing.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.netease.nim.uikit.business.attachment.ReceiveRedEnvelopeAttachment
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import app.resources3.Constants2

/**
 * 红包发送回调处理类
 */
class RedEnvelopeSendCallback(
    private val activity: HiRoomActivity
) : Callback<HiRoomRedPackageEntity> {

    override fun onSuccess(entity: HiRoomRedPackageEntity?) {
        if (entity != null) {
            // The entity is appended without a check for an existing entry, so every successful
            // send adds one more item.
            HiRoomActivity.getRedPackages(activity).add(entity)

            // 更新红包适配器数据和显示
            activity.redPackageAdapter.setList(HiRoomActivity.getRedPackages(activity))
            activity.redPackageAdapter.notifyDataSetChanged()
            activity.binding.flRedPackage.visibility = View.VISIBLE

            // 创建扩展信息
            val extension = HashMap<String, Any>()
            HiRoomActivity.getLoginUser(activity).let { loginUser ->
                extension["yxAccid"] = loginUser.yxAccid
                extension["userId"] = loginUser.id
            }
            extension["attachType"] = 16

            LogUtils.i(
                "发送普通消息： 昵称：${HiRoomActivity.getLoginUser(activity).nickname}   头像：${HiRoomActivity.getLoginUser(activity).icon}"
            )

            // 创建红包附件
            val attachment = ReceiveRedEnvelopeAttachment().apply {
                yxAccid = HiRoomActivity.getLoginUser(activity).yxAccid
                // Name and icon come from the red-package entity, while ids, gender, country and
                // svip come from the login user.
                name = entity.nickname
                icon = entity.icon
                userId = HiRoomActivity.getLoginUser(activity).id
                roomChat = 1
                // The entity travels as a string produced by GsonUtils.toJson, like the level and badge
                // fields below.
                redPackageEntityStr = GsonUtils.toJson(entity)
                gender = HiRoomActivity.getLoginUser(activity).gender
                realCountryCode = HiRoomActivity.getLoginUser(activity).realCountryCode
                setSvipFlag(HiRoomActivity.getLoginUser(activity).isSvipFlag)

                // 设置用户等级和其他属性
                HiRoomActivity.getCurrentUser(activity)?.let { currentUser ->
                    currentUser.nowRichLevel?.let { nowRichLevel = GsonUtils.toJson(it) }
                    currentUser.nowVipLevel?.let { nowVipLevel = GsonUtils.toJson(it) }
                    currentUser.nowCharmLevel?.let { nowCharmLevel = GsonUtils.toJson(it) }
                    currentUser.medalUrls?.let { medalUrls = GsonUtils.toJson(it) }
                    currentUser.userRechargeBadgeVO?.let { userRechargeBadgeVO = GsonUtils.toJson(it) }
                    currentUser.nobleUserVO?.let { nobleUserVO = GsonUtils.toJson(it) }
                    currentUser.prettyDreamNoVO?.let { prettyDreamNoVO = GsonUtils.toJson(it) }
                    // This overrides the realCountryCode set from the login user above, but only
                    // when the current user has a non-null value.
                    currentUser.realCountryCode?.let { realCountryCode = it }

                    // 处理气泡装扮
                    currentUser.userVirtualGoodSimpleVOList?.let { userVirtualGoodSimpleVOList ->
                        for (userVirtualGoodEntity in userVirtualGoodSimpleVOList) {
                            // Only bubble goods are considered. When several qualify, the last one
                            // wins because goodsBubble is overwritten on each match.
                            if (userVirtualGoodEntity.goodType == Constants2.MALL_TYPE_4_BUBBLE) {
                                val gifUrl = userVirtualGoodEntity.gifUrl
                                // A bubble is taken only when its URL contains ".9". A URL already
                                // containing ".png" is kept as is; otherwise ".png" is appended,
                                // so "a.9" becomes "a.9.png".
                                if (gifUrl.contains(".9")) {
                                    if (gifUrl.contains(".png")) {
                                        goodsBubble = userVirtualGoodEntity.gifUrl
                                    } else {
                                        goodsBubble = userVirtualGoodEntity.gifUrl + ".png"
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 创建并发送聊天室自定义消息
            val chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                HiRoomActivity.getRoomCode(activity),
                attachment
            )
            // The extension is set after the message is built. It holds the login user's ids, not
            // the current user's.
            chatRoomMessage.remoteExtension = extension

            HiRoomActivity.sendRoomMessage(activity, chatRoomMessage)
        }
    }

    override fun onFailure(throwable: Throwable) {
        // 失败时不做处理
    }
}
