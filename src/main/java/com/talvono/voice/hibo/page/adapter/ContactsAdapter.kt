/*
 * Renders recent chat conversations, choosing each row's name and avatar by contact category:
 * official notice or system accounts, customer service, agency service, or an ordinary user. It
 * then shows an unread badge, the last-message digest, its time and an online dot. Online status
 * comes from `OnlineStateCache` first and falls back to the user-info extension JSON. A second
 * `convert` overload handles the `UPDATE_ONLINE_STATUS` payload and redraws only the dot, without
 * rebinding the whole row.
 */
package com.talvono.voice.hibo.page.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.OnlineStateCache
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.NIMUserInfoExt
import com.netease.nim.uikit.business.attachment.FkServiceHelpAttachment
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgAttachment
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgThirdRechargeAttachment
import com.netease.nim.uikit.business.attachment.GiftAttachment
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import status.OnlineStatusUtils
import log.Logger
import app.room.RoomConfig
import app.resources3.UrlConfig
import com.blankj.utilcode.util.GsonUtils

class ContactsAdapter(list: MutableList<RecentContact>?) :
    BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_contacts, list) {
    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        val ivAva = holder.getView<ImageView>(R.id.contact_iv_avatar)
        // Looked up once and reused for both the avatar and the online-status fallback; it may be
        // null.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.contactId)
        val tvName = holder.getView<TextView>(R.id.contact_tv_name)
        Logger.log("联系人id：item.contactId:" + item.contactId)
        // Notice and system ids get the launcher icon and the official notice name whatever the
        // conversation tag is.
        if (item.contactId == UrlConfig.noticeId || item.contactId == UrlConfig.systemId) {
            ImageLoader.loadAvatar(ivAva, R.drawable.ic_launcher)
            tvName.text = StringUtils.getString(R.string.official_notice)
        } else {
            // Service conversations are recognised by their contact id together with the tag
            val fkId = RoomConfig.getInstance().customerServiceId
            // An id match without the tag falls through to the agency check and then to the
            // ordinary user branch.
            if (null != fkId && item.contactId == fkId && item.tag == 668L) {
                tvName.text = StringUtils.getString(R.string.customer_service)
                ImageLoader.loadAvatar(ivAva, R.mipmap.ic_msg_customer_service)
            } else {
                val agencyId = RoomConfig.getInstance().agencyServiceId
                if (null != agencyId && item.contactId == agencyId && item.tag == 669L) {
                    tvName.text = StringUtils.getString(R.string.agency_customer_service)
                    ImageLoader.loadAvatar(ivAva, R.mipmap.ic_msg_agency_customer_service)
                } else {
                    tvName.text = UserInfoHelper.getUserDisplayName(item.contactId)
                    // With no user info a null avatar source is passed to the loader.
                    ImageLoader.loadAvatar(ivAva, userInfo?.avatar)
                }
            }
        }
        val unreadNum = item.unreadCount
        val tvUnread = holder.getView<TextView>(R.id.contact_tv_unread)
        val vMsg = holder.getView<View>(R.id.vMsg)
        // Both the badge and the dot show only for a positive count. For example, 0 hides both, 5
        // shows "5" and 150 shows "99+".
        tvUnread.visibility = if (unreadNum > 0) View.VISIBLE else View.GONE
        vMsg.visibility = if (unreadNum > 0) View.VISIBLE else View.GONE
        tvUnread.text = if (unreadNum > 99) "99+" else unreadNum.toString()
        tvName.requestLayout()
        val tvContent = holder.getView<TextView>(R.id.contact_tv_content)
        // The default digest is replaced for the listed attachment types; if several checks
        // matched, the last one would win.
        var contentStr = NimUIKitImpl.getRecentCustomization().getDefaultDigest(item)
        if (item.attachment is GiftAttachment) {
            contentStr = "[" + StringUtils.getString(R.string.gift) + "]"
        }
        if (item.attachment is FkServiceHelpAttachment) {
            contentStr = "[Common problem]"
        }
        if (item.attachment is FkServiceSpecialMsgAttachment) {
            contentStr = "[System notifications]"
        }
        if (item.attachment is FkServiceSpecialMsgThirdRechargeAttachment) {
            contentStr = "[System notifications]"
        }
        MoonUtil.identifyRecentVHFaceExpressionAndTags(
            context, tvContent, contentStr,
            -1, 0.45f
        )
        // An empty digest hides the content line and centres the time vertically; otherwise the
        // time aligns to the top.
        tvContent.visibility = if (!TextUtils.isEmpty(contentStr)) View.VISIBLE else View.GONE
        val tvTime = holder.getView<TextView>(R.id.contact_tv_time)
        tvTime.text = TimeUtil.getTimeShowString(item.time, false)
        tvTime.gravity = if (TextUtils.isEmpty(contentStr)) Gravity.CENTER_VERTICAL else Gravity.TOP
        val tvStatus = holder.getView<TextView>(R.id.contactTvStatus)
        // A cached presence event takes precedence over the profile extension.
        var onlineStatus = OnlineStateCache.getEvent(item.contactId)?.eventValue
        if (onlineStatus == null) {
            // Only `NimUserInfo` carries the extension JSON; any other provider type or a missing
            // extension yields a status of 0.
            val nimUserInfo = if (userInfo is NimUserInfo) userInfo else null
            val userExtInfo: NIMUserInfoExt? =
                GsonUtils.fromJson(nimUserInfo?.extension, NIMUserInfoExt::class.java)
            onlineStatus = if (userExtInfo == null) 0 else userExtInfo.onlineStatus
        }
        // Green when `isOnline` accepts the status, red for everything else.
        if (OnlineStatusUtils.isOnline(onlineStatus)) {
            tvStatus.setBackgroundResource(R.drawable.ho_bg_green_dot)
        } else {
            tvStatus.setBackgroundResource(R.drawable.ho_bg_red_dot)
        }
    }

    /**
     * Partial-refresh bind: with no payload nothing is updated here.
     */
    override fun convert(holder: BaseViewHolder, item: RecentContact, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            return
        }
        // Partial refresh that only updates the online status dot
        if ("UPDATE_ONLINE_STATUS" == payloads[0]) {
            // Only the first payload is compared. Unlike the full bind, this path reads only the
            // cache and passes 0 when no event is cached.
            val tvStatus = holder.getView<TextView>(R.id.contactTvStatus)
            val onlineStatus = OnlineStateCache.getEvent(item.contactId)
            if (OnlineStatusUtils.isOnline(onlineStatus?.eventValue ?: 0)) {
                tvStatus.setBackgroundResource(R.drawable.ho_bg_green_dot)
            } else {
                tvStatus.setBackgroundResource(R.drawable.ho_bg_red_dot)
            }
        }
    }

}
