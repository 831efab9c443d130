/*
 * Runs after a red package open request succeeds: it announces the opening to the chat room and
 * drops the opened package from the room's list. The OpenRedPackAttachment is filled from
 * mUserEntity first. Any non-null fields of currentUser are then JSON-serialised onto it through
 * GsonUtils, and its realCountryCode replaces the one from mUserEntity. The message goes out
 * through sendChatRoomMessage with a small remote extension map. Afterwards the list, its adapter
 * and the flRedPackage view are kept in step; failures are ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.netease.nim.uikit.business.attachment.OpenRedPackAttachment
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder

import callback.Callback

import app.resources3.Constants2

/**
 * openAmount is copied onto the attachment as is and may be null; redPackage supplies only the id
 * to remove.
 */
class RedPackSendCallback(private val activity: HiRoomActivity, private val openAmount: Int?, private val redPackage :HiRoomRedPackageEntity)
    : Callback<String> {


    /**
     * The response string is not read; success alone triggers the announcement.
     */
    override fun onSuccess(param: String?) {
        // Remote extension carried with the message: the sender's ids plus the attachType value.
        val pushParaMap = HashMap<String, Any?>()
        pushParaMap["yxAccid"] = activity.mUserEntity.yxAccid
        pushParaMap["userId"] = activity.mUserEntity.id
        pushParaMap["attachType"] = 17
        //自定义消息扩展字段


        LogUtils.i("发送普通消息： 昵称：" + activity.mUserEntity.nickname + "   头像：" + activity.mUserEntity.icon)
        val openRedPackAttachment =  OpenRedPackAttachment()
        openRedPackAttachment.yxAccid = activity.mUserEntity.yxAccid
        openRedPackAttachment.userNumber = activity.mUserEntity.userNumber
        openRedPackAttachment.name = activity.mUserEntity.nickname
        openRedPackAttachment.icon = activity.mUserEntity.icon
        openRedPackAttachment.userId = activity.mUserEntity.id
        openRedPackAttachment.roomChat =  1
        openRedPackAttachment.gender = activity.mUserEntity.gender
        openRedPackAttachment.realCountryCode = activity.mUserEntity.realCountryCode
        openRedPackAttachment.openRedPackageAmount = openAmount
        openRedPackAttachment.svipFlag =  activity.mUserEntity.isSvipFlag()

        // Each level, medal, badge and VO object is serialised only when non-null, so absent ones
        // leave those attachment fields untouched by this code.
        if (activity.currentUser !== null) {
            if (activity.currentUser?.nowRichLevel !== null) {
                openRedPackAttachment.nowRichLevel = GsonUtils.toJson(activity.currentUser?.nowRichLevel)
            }
            if (activity.currentUser?.nowVipLevel !== null) {
                openRedPackAttachment.nowVipLevel = GsonUtils.toJson(activity.currentUser?.nowVipLevel)
            }
            if (activity.currentUser?.nowCharmLevel !== null) {
                openRedPackAttachment.nowCharmLevel = GsonUtils.toJson(activity.currentUser?.nowCharmLevel)
            }
            if (activity.currentUser?.medalUrls !== null) {
                openRedPackAttachment.medalUrls = GsonUtils.toJson(activity.currentUser?.medalUrls)
            }

            if (activity.currentUser?.userRechargeBadgeVO !== null) {
                openRedPackAttachment.userRechargeBadgeVO = GsonUtils.toJson(activity.currentUser?.userRechargeBadgeVO)
            }
            if (activity.currentUser?.nobleUserVO !== null) {
                openRedPackAttachment.nobleUserVO = GsonUtils.toJson(activity.currentUser?.nobleUserVO)
            }

            if (activity.currentUser?.prettyDreamNoVO !== null) {
                openRedPackAttachment.prettyDreamNoVO = GsonUtils.toJson(activity.currentUser?.prettyDreamNoVO)
            }
            if (activity.currentUser?.realCountryCode !== null) {
                // Replaces the country code taken from mUserEntity above.
                openRedPackAttachment.realCountryCode = activity.currentUser?.realCountryCode
            }
            if (activity.currentUser?.userVirtualGoodSimpleVOList !== null) {
                // Each matching bubble overwrites goodsBubble, so the last bubble-type good in the
                // list wins. Only URLs containing .9 are used, and .png is appended when absent;
                // for example, bubble.9 becomes bubble.9.png.
                for (entity in activity.currentUser?.userVirtualGoodSimpleVOList!!) {
                    if (entity.goodType ==  Constants2.MALL_TYPE_4_BUBBLE) {
                        if(entity.gifUrl.contains(".9")) {
                            if(entity.gifUrl.contains(".png")) {
                                openRedPackAttachment.goodsBubble = entity.gifUrl
                            }else{
                                openRedPackAttachment.goodsBubble = entity.gifUrl+".png"
                            }
                        }

                    }
                }
            }

        }

        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            activity.roomCode, openRedPackAttachment
        )
        // The extension is set before sendChatRoomMessage so it travels with this message.
        message.remoteExtension = pushParaMap
        activity.sendChatRoomMessage(message)


        // The id is read before the loop because the loop variable shadows the redPackage field.
        val redPackageId = redPackage.id
        // 如果红包 ID 大于 0，且红包列表存在，移除相应红包
        if (redPackageId > 0 && activity.redPackages.size > 0) {
            var redPackageToRemove: HiRoomRedPackageEntity? = null
            for (redPackage in activity.redPackages) {
                if (redPackage.id == redPackageId) {
                    redPackageToRemove = redPackage
                    break
                }
            }
            if (redPackageToRemove != null) {
                // Removes only the first entry with that id.
                activity.redPackages.remove(redPackageToRemove)
            }
            // The adapter is refreshed even when no entry matched.
            activity.redPackageAdapter.setList(activity.redPackages)
            activity.redPackageAdapter.notifyDataSetChanged()
            if(activity.redPackages.size != 0){
                return
            }
            // Reached only once the list is empty, hiding the red package container.
            activity.binding.flRedPackage.visibility = View.GONE
        }
    }

    override fun onFailure(throwable: Throwable) {
    }
}
