/*
 * Renders chat-room messages as rows of one shared layout, one ChatRoomMessage per row, with the
 * sender's avatar, name, level, badge, medal and pretty-id decorations beside a text, red packet,
 * gift, image or game result. convert first resets the views that the branches change, then tries
 * the custom attachment type and returns early when that case binds. Messages not bound there fall
 * through to a path that reads the remote extension map and switches on its attachType key, given
 * either as a string or as an int. Small helpers parse JSON strings into entity classes and load
 * icons, and most only change the visibility of views they switch on. The translations map caches
 * results across rows, and view tags let async image and translation callbacks drop results meant
 * for an earlier message on a recycled row.
 */
package com.talvono.voice.hibo.page.adapter

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import callback.SimpleCallback
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.common.entity.vpt.VptPrettyNumEntity
import com.talvono.common.entity.vpt.VptSimpleNobleEntity
import com.talvono.common.entity.vpt.VptUserLevelEntity
import com.talvono.common.entity.vpt.VptUserRechargeBadgeEntity
import com.talvono.common.page.activity.ImagePreviewActivity
import com.talvono.common.widget.MarqueeTextView
import com.talvono.common.widget.VptPrettyIdView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.dialog.RoomMsgCopyPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.nim.uikit.business.attachment.CustomAttachment
import com.netease.nim.uikit.business.attachment.LuckyNumberAttachment
import com.netease.nim.uikit.business.attachment.MoraAttachment
import com.netease.nim.uikit.business.attachment.OpenRedPackAttachment
import com.netease.nim.uikit.business.attachment.ReceiveRedEnvelopeAttachment
import com.netease.nim.uikit.business.attachment.RedPackAttachment
import com.netease.nim.uikit.business.attachment.RollDiceAttachment
import com.netease.nim.uikit.business.attachment.RoomGiftAttachment
import com.netease.nim.uikit.business.attachment.RoomTextMsgAttachment
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.newemoji.AniEmojiHelper
import app.billing.UikitPrefs
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import app.room.RoomConfig
import com.chad.library.adapter.base.module.LoadMoreModule
import app.config.CoinAmountFormatter
import app.billing.clickWithTrigger as onClick
import ninepatch.NinePatchUtils
import helper.TranslationHelper
import log.Logger
import util.ToastHelper2
import app.ext.view.setTextColorRes
import app.ext.view.setTextColorValue
import java.util.ArrayList
import java.util.HashMap

/**
 * Adapter over ChatRoomMessage rows backed by R.layout.item_hi_chat_room_msg. account is the local
 * user's account; it is compared with each message's fromAccount to get the isSelf flag passed to
 * bindContent. Implementing LoadMoreModule enables the library's load-more support for this
 * adapter.
 */
class HiChatRoomMsgAdapter(val account: String) :
    BaseQuickAdapter<ChatRoomMessage, BaseViewHolder>(R.layout.item_hi_chat_room_msg, null), LoadMoreModule {

    /**
     * Maps the original text, as shown in msgTvOriginal, to its translation, or to the original
     * itself after a failed request. It lives as long as the adapter, so rebinding any row with
     * the same text reuses the stored result instead of asking TranslationHelper again.
     */
    private val translations: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * BaseQuickAdapter calls this for each bind of a recycled holder, so view state from the
     * layout file cannot be assumed. The block below restores defaults, and each branch then
     * changes only what its message kind needs. Branches that fully bind a custom attachment
     * return. Everything else continues to the remote extension path, the shared bindContent call
     * and the attachType switch.
     */
    override fun convert(holder: BaseViewHolder, item: ChatRoomMessage) {
        // Every view that a branch may touch is looked up first, so the reset block and all
        // branches share the same references.
        val msgFrom = holder.getView<MarqueeTextView>(R.id.msg_from)
        val msgFromTran = holder.getView<TextView>(R.id.msg_from_tran)
        val msgTvOriginal = holder.getView<TextView>(R.id.msg_tv_original)
        val llTran = holder.getView<LinearLayout>(R.id.llTran)
        val msgTvTranslation = holder.getView<TextView>(R.id.msg_tv_translation)
        val ivEmojiFrom = holder.getView<ImageView>(R.id.ivEmojiFrom)
        val msgGiftIcon = holder.getView<ImageView>(R.id.msgGiftIcon)
        val msgTranGiftIcon = holder.getView<ImageView>(R.id.msgTranGiftIcon)
        val msgGiftNum = holder.getView<TextView>(R.id.msgGiftNum)
        val msgTranGiftNum = holder.getView<TextView>(R.id.msgTranGiftNum)
        val ivLevelBg = holder.getView<ImageView>(R.id.ivLevelBg)
        val ivVipLevelBg = holder.getView<ImageView>(R.id.ivVipLevelBg)
        val ivCountry = holder.getView<ImageView>(R.id.ivCountry)
        val ivCharmLevelBg = holder.getView<ImageView>(R.id.ivCharmLevelBg)
        val ivIconNoble = holder.getView<ImageView>(R.id.ivIconNoble)
        val vptPrettyIdView = holder.getView<VptPrettyIdView>(R.id.vptPrettyIdView)
        val ivSVipIcon = holder.getView<ImageView>(R.id.ivSVipIcon)
        val ivMedal = holder.getView<ImageView>(R.id.ivMedal)
        val ivMedal2 = holder.getView<ImageView>(R.id.ivMedal2)
        val ivMedal3 = holder.getView<ImageView>(R.id.ivMedal3)
        val ivMedal4 = holder.getView<ImageView>(R.id.ivMedal4)
        val ivMedal5 = holder.getView<ImageView>(R.id.ivMedal5)
        val ivUserIcon = holder.getView<ImageView>(R.id.ivUserIcon)
        val llNobleAndMedal = holder.getView<LinearLayout>(R.id.llNobleAndMedal)
        val llTextOriginalPart = holder.getView<LinearLayout>(R.id.llTextOriginalPart)
        val llLevelAndMedal = holder.getView<LinearLayout>(R.id.llLevelAndMedal)
        val llVptGiftPart = holder.getView<LinearLayout>(R.id.llVptGiftPart)
        val ivVptGiftSendIcon = holder.getView<ImageView>(R.id.ivVptGiftSendIcon)
        val ivVptGiftReceiverIcon = holder.getView<ImageView>(R.id.ivVptGiftReceiverIcon)
        val ivVptGiftIcon = holder.getView<ImageView>(R.id.ivVptGiftIcon)
        val tvVptGiftNum = holder.getView<TextView>(R.id.tvVptGiftNum)
        val llAllRedPackage = holder.getView<RelativeLayout>(R.id.llAllRedPackage)
        val llHasOpen = holder.getView<LinearLayout>(R.id.llHasOpen)
        val ivRedPackageNoOpen = holder.getView<ImageView>(R.id.ivRedPackageNoOpen);
        val tvHasOpenCoin = holder.getView<TextView>(R.id.tvHasOpenCoin)
        val tvRedPackageTips = holder.getView<TextView>(R.id.tvRedPackageTips);
        val ivImageMsg = holder.getView<ImageView>(R.id.ivImageMsg)
        val ivImageDice = holder.getView<ImageView>(R.id.ivImageDice)
        val rlLuckyNumber = holder.getView<RelativeLayout>(R.id.rlLuckyNumber)
        val ivLuckyNumber1 = holder.getView<ImageView>(R.id.ivLuckyNumber1)
        val ivLuckyNumber2 = holder.getView<ImageView>(R.id.ivLuckyNumber2)
        val llRechargeBadge = holder.getView<LinearLayout>(R.id.llRechargeBadge)
        val ivDayBadgeIcon = holder.getView<ImageView>(R.id.ivDayBadgeIcon)
        val ivWeekBadgeIcon = holder.getView<ImageView>(R.id.ivWeekBadgeIcon)
        val ivMonthBadgeIcon = holder.getView<ImageView>(R.id.ivMonthBadgeIcon)

        //是否显示充值标识
        llRechargeBadge.visibility = View.GONE
        // The three icons are hidden one by one as well as their container, because
        // bindRechargeBadge only turns an icon on when its URL is present and never turns any off.
        ivDayBadgeIcon.visibility = View.GONE
        ivWeekBadgeIcon.visibility = View.GONE
        ivMonthBadgeIcon.visibility = View.GONE

        // These are the defaults for a plain text row: the text and level rows are visible, and
        // every gift, emoji, noble, VIP, image, dice, lucky-number and red-packet view is hidden.
        // Without this, a holder reused from a dice row, for example, would keep showing the die.
        llVptGiftPart.visibility = View.GONE
        llTextOriginalPart.visibility = View.VISIBLE
        llLevelAndMedal.visibility = View.VISIBLE
        msgGiftIcon.visibility = View.GONE
        msgTranGiftIcon.visibility = View.GONE
        msgGiftNum.visibility = View.GONE
        msgTranGiftNum.visibility = View.GONE
        msgTvOriginal.visibility = View.VISIBLE
        ivEmojiFrom.visibility = View.GONE
        ivIconNoble.visibility = View.GONE
        ivVipLevelBg.visibility = View.GONE
        // bindNoble may have turned the name gold for an earlier message on this holder, so white
        // is restored before any branch runs.
        msgFrom.setTextColorValue(ColorUtils.getColor(R.color.white))
        ivImageMsg.visibility = View.GONE
        ivImageDice.visibility = View.GONE
        rlLuckyNumber.visibility = View.GONE
        ivLuckyNumber1.visibility = View.GONE
        ivLuckyNumber2.visibility = View.GONE

        llAllRedPackage.visibility = View.GONE;
        llNobleAndMedal.visibility = View.GONE
        // Clearing the tag makes a bubble image still loading for the previous message on this
        // view fail the tag check in applyGoodsBubble, so that image never lands on this row.
        msgTvOriginal.tag = null
        Logger.debug("adapter收到普通消息：" + item.content)
        // The cast is a safe cast. Messages without an attachment, or with a non-custom one such
        // as an image attachment, get null here and go to the else branch below.
        val msgAttachment = item.attachment as? CustomAttachment
        Logger.debug("adapter收到消息msgAttachment：" + msgAttachment)
        if (msgAttachment != null) {
            // The inner cast or the yxAccid check can still fail. The when then ends without a
            // return, and control drops through to the remote extension path with whatever the
            // branch had already set.
            when (msgAttachment.type) {
                //红包消息
                15 -> {
                    // Shadows the outer CustomAttachment with the red-packet subclass so its
                    // sender fields can be read.
                    val msgAttachment = item.attachment as? RedPackAttachment
                    if (msgAttachment != null) {
                        msgFrom.visibility = View.VISIBLE
                        msgFromTran.visibility = View.GONE

                        // The avatar is hidden here, but loadIcon below makes it visible again, so
                        // the net result is a visible avatar.
                        ivUserIcon.visibility = View.GONE
                        llLevelAndMedal.visibility = View.VISIBLE

                        //隐藏文字消息
                        llTextOriginalPart.visibility = View.GONE
                        // This is the unopened-envelope state. The closed envelope image is shown,
                        // the opened part with the coin count is hidden, and the tip is the fixed
                        // "sent a red envelope" prompt.
                        ivRedPackageNoOpen.visibility = View.VISIBLE
                        llHasOpen.visibility = View.GONE
                        tvRedPackageTips.setText(context.getString(R.string.i_sent_a_red_envelope_hurry_up_and_get_it))

                        //字体颜色统一设置为0x69F6CD
                        msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                        msgTvTranslation.setTextColorRes(R.color.color_69F6CD)

                        //红包信息展示
                        llAllRedPackage.visibility = View.VISIBLE
                        // The red-packet panel replaces the text part. The sender decorations
                        // below come from the attachment fields, each a JSON string or null.
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        // bindCharmLevel only loads an image, so each branch sets the charm view's
                        // visibility itself, depending on whether the level is present.
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        // With badge JSON, the container and each present icon turn on; without
                        // it, everything stays hidden as reset above.
                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        // bindRichLevel sets only the image. No code in this adapter changes
                        // ivLevelBg's visibility.
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        // bindVipLevel also makes ivVipLevelBg visible; when the level is null,
                        // the view stays hidden from the reset.
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        // bindNoble recolors the name and shows the noble icon only for a level
                        // above zero.
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        // Up to five medal URLs from the JSON array are shown in array order.
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        Logger.debug("adapter收到消息 it.isSvipFlag：" + msgAttachment.isSvipFlag)
                        // Shows the SVIP icon when isSvipFlag is set, and shows the pretty-id view
                        // when prettyDreamNoVO parses to an entity.
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        // The noble-and-medal row shows when either medals or noble data is
                        // present. For example, medalUrls null but nobleUserVO set still shows the
                        // row.
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        // Returning here skips the remote extension path, the shared bindContent
                        // call and the attachType switch for an attachment-bound red packet.
                        return
                    }
                }
                //领取红包消息
                16 -> {
                    // Claim-red-packet case. It shows the same unopened-envelope layout and prompt
                    // as type 15.
                    val msgAttachment = item.attachment as? ReceiveRedEnvelopeAttachment
                    if (msgAttachment != null) {
                        msgFrom.visibility = View.VISIBLE
                        msgFromTran.visibility = View.GONE

                        ivUserIcon.visibility = View.GONE
                        llLevelAndMedal.visibility = View.VISIBLE

                        //隐藏文字消息
                        llTextOriginalPart.visibility = View.GONE
                        llHasOpen.visibility = View.GONE
                        ivRedPackageNoOpen.visibility = View.VISIBLE
                        // Passing the string id to setText gives the same prompt as the getString
                        // call in type 15.
                        tvRedPackageTips.setText(R.string.i_sent_a_red_envelope_hurry_up_and_get_it)

                        //字体颜色统一设置为0x69F6CD
                        msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                        msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
                        //头像icon和昵称等数据
                        llAllRedPackage.visibility = View.VISIBLE
                        // bindContent fills the hidden text view with item.content, so a
                        // translation request may still be made when translation is on.
                        val isSelf = item.fromAccount == account
                        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //拆开红包消息
                17 -> {
                    // Opened-red-packet case. The opened part with the coin amount replaces the
                    // closed envelope.
                    val msgAttachment = item.attachment as? OpenRedPackAttachment
                    if (msgAttachment != null) {
                        msgFrom.visibility = View.VISIBLE
                        msgFromTran.visibility = View.GONE

                        llLevelAndMedal.visibility = View.VISIBLE
                        //隐藏文字消息
                        llTextOriginalPart.visibility = View.GONE
                        llHasOpen.visibility = View.VISIBLE
                        ivRedPackageNoOpen.visibility = View.GONE
                        // The amount is shown as "x" plus the amount; for example, an amount of 50
                        // gives "x50".
                        val coin = msgAttachment.openRedPackageAmount
                        val isSelf = item.fromAccount == account
                        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        //头像icon和昵称等数据
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        tvHasOpenCoin.setText("x" + coin)
                        // A null name becomes empty through orEmpty. "Mia" gives "Mia" followed by
                        // the is_in_the_red_envelope_and_got_a_golds string; null gives that
                        // string alone.
                        tvRedPackageTips.setText(msgAttachment.name.orEmpty() + context.getString(R.string.is_in_the_red_envelope_and_got_a_golds));
                        //字体颜色统一设置为0x69F6CD
                        msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                        msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
                        llAllRedPackage.visibility = View.VISIBLE
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //游戏-投骰子
                104 -> {
                    // These are set before the attachment check, so they stay in effect even when
                    // the cast or the yxAccid check fails and the message falls through to the
                    // extension path.
                    llLevelAndMedal.visibility = View.VISIBLE
                    llTextOriginalPart.visibility = View.GONE
                    val msgAttachment = item.attachment as? RollDiceAttachment
                    // Only a dice attachment with a non-null yxAccid is bound here. The null check
                    // also smart-casts msgAttachment for the rest of the block.
                    if (msgAttachment?.yxAccid != null) {
                        llLevelAndMedal.visibility = View.VISIBLE
                        llTextOriginalPart.visibility = View.GONE
                        msgFrom.visibility = View.VISIBLE
                        ivImageDice.visibility = View.VISIBLE
                        // Faces 1 to 5 map to their own images, and any other value, 6 or out of
                        // range, shows the sixth face. For diceNum 3 the row shows ic_dice_03.
                        when (msgAttachment.diceNum) {
                            1 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_01)
                            }
                            2 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_02)
                            }
                            3 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_03)
                            }
                            4 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_04)
                            }
                            5 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_05)
                            }
                            else -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_dice_06)
                            }
                        }
                        val isSelf = item.fromAccount == account
                        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //游戏-划拳
                105 -> {
                    // The mora result is drawn in the same image view that the dice case uses.
                    val msgAttachment = item.attachment as? MoraAttachment
                    if (msgAttachment?.yxAccid != null) {
                        llLevelAndMedal.visibility = View.VISIBLE
                        llTextOriginalPart.visibility = View.GONE
                        msgFrom.visibility = View.VISIBLE
                        // Values 1 and 2 have their own images, and any other value shows the
                        // third; for example, moraNum 0 shows ic_mora_03.
                        when (msgAttachment.moraNum) {
                            1 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_mora_01)
                            }
                            2 -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_mora_02)
                            }
                            else -> {
                                ImageLoader.load(ivImageDice, R.mipmap.ic_mora_03)
                            }
                        }
                        msgFrom.visibility = View.VISIBLE
                        ivImageDice.visibility = View.VISIBLE
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        val isSelf = item.fromAccount == account
                        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //游戏-幸运数字
                106 -> {
                    val msgAttachment = item.attachment as? LuckyNumberAttachment
                    // Lucky-number result: two digit images, each picked by building a mipmap name
                    // from one of the attachment's numbers.
                    if (msgAttachment?.yxAccid != null) {
                        llLevelAndMedal.visibility = View.VISIBLE
                        llTextOriginalPart.visibility = View.GONE
                        msgFrom.visibility = View.VISIBLE
                        rlLuckyNumber.visibility = View.VISIBLE
                        // The mipmap name is built by appending the number, so luckyNumber1 = 7
                        // looks up ic_lucky_number_07. getIdentifier returns 0 when no mipmap has
                        // that name, and setBackgroundResource(0) then removes the background.
                        val lucyNumberIds0 = "ic_lucky_number_0" + msgAttachment.luckyNumber1
                        val lucyNumberIds0Id =
                            context.resources.getIdentifier(lucyNumberIds0, "mipmap", context.packageName)
                        val lucyNumberIds1 = "ic_lucky_number_0" + msgAttachment.luckyNumber2
                        val lucyNumberIds1Id =
                            context.resources.getIdentifier(lucyNumberIds1, "mipmap", context.packageName)
                        // The digits are set as backgrounds of the two image views, not as their
                        // image sources.
                        ivLuckyNumber1.setBackgroundResource(lucyNumberIds0Id)
                        ivLuckyNumber2.setBackgroundResource(lucyNumberIds1Id)
                        ivLuckyNumber1.visibility = View.VISIBLE
                        ivLuckyNumber2.visibility = View.VISIBLE

                        val isSelf = item.fromAccount == account
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //普通消息
                19 -> {
                    // Room text message. Its text comes from the attachment's content field, not
                    // from item.content.
                    val msgAttachment = item.attachment as? RoomTextMsgAttachment
                    if (msgAttachment?.yxAccid != null) {
                        llLevelAndMedal.visibility = View.VISIBLE
                        llTextOriginalPart.visibility = View.VISIBLE
                        msgFrom.visibility = View.VISIBLE
                        msgTvOriginal.visibility = View.VISIBLE
                        val isSelf = item.fromAccount == account
                        // A null content is bound as empty text.
                        val content = msgAttachment.content.orEmpty()
                        llLevelAndMedal.visibility = View.VISIBLE
                        // A long press opens the copy popup anchored on the text, and returning
                        // true consumes the long press. TextCopyListener copies the view's text
                        // when option 1 is picked.
                        msgTvOriginal.setOnLongClickListener {
                            Logger.debug("长按正常普通消息")
                            RoomMsgCopyPopup(
                                context, TextCopyListener(
                                    this@HiChatRoomMsgAdapter, msgTvOriginal
                                )
                            ).showPopupWindow(msgTvOriginal)
                            true
                        }
                        bindSenderName(msgAttachment.name, msgFrom, msgFromTran)
                        loadIcon(msgAttachment.icon, ivUserIcon)
                        bindContent(isSelf, msgTvOriginal, content, ivEmojiFrom, llTran, msgTvTranslation)
                        setCountryFlag(msgAttachment.realCountryCode, ivCountry)
                        if (msgAttachment.nowCharmLevel != null) {
                            bindCharmLevel(msgAttachment.nowCharmLevel, ivCharmLevelBg)
                            ivCharmLevelBg.visibility = View.VISIBLE
                        } else {
                            ivCharmLevelBg.visibility = View.GONE
                        }

                        if (msgAttachment.userRechargeBadgeVO != null) {
                            bindRechargeBadge(
                                msgAttachment.userRechargeBadgeVO,
                                llRechargeBadge,
                                ivDayBadgeIcon,
                                ivWeekBadgeIcon,
                                ivMonthBadgeIcon
                            )
                        } else {
                            llRechargeBadge.visibility = View.GONE
                        }
                        if (msgAttachment.nowRichLevel != null) {
                            bindRichLevel(msgAttachment.nowRichLevel, ivLevelBg)
                        }
                        if (msgAttachment.nowVipLevel != null) {
                            bindVipLevel(msgAttachment.nowVipLevel, ivVipLevelBg)
                        }
                        if (msgAttachment.nobleUserVO != null) {
                            bindNoble(msgAttachment.nobleUserVO, msgFrom, ivIconNoble)
                        }
                        if (msgAttachment.medalUrls != null) {
                            bindMedals(msgAttachment.medalUrls, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                        }
                        // The bubble's padding is set in a layout listener that reads lineCount,
                        // so it runs after bindContent above has put the text in place.
                        applyGoodsBubble(msgAttachment.goodsBubble, msgTvOriginal)
                        bindPrettyId(
                            vptPrettyIdView, msgAttachment.prettyDreamNoVO, msgAttachment.userNumber, msgAttachment.isSvipFlag, ivSVipIcon
                        )
                        llNobleAndMedal.visibility =
                            if (msgAttachment.medalUrls == null && msgAttachment.nobleUserVO == null) View.GONE else View.VISIBLE
                        return
                    }
                }
                //礼物消息
                20 -> {
                    // Gift message from an attachment. The gift row replaces both the text row and
                    // the level row.
                    val msgAttachment = item.attachment as? RoomGiftAttachment
                    if (msgAttachment?.yxAccid != null) {
                        // giftSmallImg feeds ivVptGiftIcon, and giftNum feeds the count text.
                        val giftImg = msgAttachment.giftSmallImg
                        val giftNum = msgAttachment.giftNum.toString()
                        llVptGiftPart.visibility = View.VISIBLE
                        llTextOriginalPart.visibility = View.GONE
                        llLevelAndMedal.visibility = View.GONE
                        // Avatars, gift image and count are filled, and the sender name hidden,
                        // only when both the image URL and the count text are non-empty. For
                        // example, giftNum 3 shows "X 3".
                        if (giftImg.isNotEmpty() && giftNum.isNotEmpty()) {
                            ImageLoader.loadAvatar(ivVptGiftSendIcon, msgAttachment.senderIcon)
                            ImageLoader.loadAvatar(ivVptGiftReceiverIcon, msgAttachment.receiverIcon)
                            ImageLoader.load(ivVptGiftIcon, giftImg)
                            tvVptGiftNum.text = "X " + giftNum
                            msgFrom.visibility = View.GONE
                            msgFromTran.visibility = View.GONE
                            ivUserIcon.visibility = View.GONE
                        }
                        return
                    }
                }
            }
        } else {
            // Messages without a custom attachment show no country, pretty id or charm level
            // unless the extension path below turns them on again.
            ivCountry.visibility = View.GONE
            vptPrettyIdView.visibility = View.GONE
            ivCharmLevelBg.visibility = View.GONE
        }
        // This path handles every message not bound by an attachment branch. Sender data comes
        // from the remote extension map, using the same field names as the attachments, with JSON
        // strings as values. Everything runs inside one try, so a cast or parse failure prints the
        // stack trace and leaves the rest of this block unapplied, while convert continues after
        // it.
        if (item.remoteExtension != null) {
            try {
                // When the content contains " Give " and there is no name key, the name is cut out
                // of the content. Otherwise, and when that cut throws, the name entry is used
                // through toString.
                val name: String = try {
                    if (item.content?.contains(" Give ") == true && item.remoteExtension["name"] == null) {
                        val fromStart = item.content.substring(
                            item.content.indexOf(
                                "", 0, false
                            )
                        )
                        fromStart.substring(
                            0, fromStart.indexOf(
                                "", 0, false
                            )
                        )
                            .trim()
                    } else {
                        item.remoteExtension["name"].toString()
                    }
                } catch (e: Exception) {
                    item.remoteExtension["name"].toString()
                }
                // Names longer than seven characters are cut and marked: "Alexandra" becomes
                // "Alexand...:", while "Tom" becomes "Tom:". The same label goes on both the
                // marquee name view and the translated-name view.
                if (name.length > 7) {
                    msgFrom.text = name.substring(0, 7) + "...:"
                } else {
                    msgFrom.text = "$name:"
                }
                if (name.length > 7) {
                    msgFromTran.text = name.substring(0, 7) + "...:"
                } else {
                    msgFromTran.text = "$name:"
                }
                // A non-string icon value counts as missing. The avatar is only made visible and
                // loaded for a non-empty string.
                val icon = item.remoteExtension["icon"] as? String
                Logger.debug("adapter收到普通消息： 昵称：$name   头像：$icon  内容：" + item.content)
                if (!TextUtils.isEmpty(icon)) {
                    ivUserIcon.visibility = View.VISIBLE
                    ImageLoader.loadAvatar(ivUserIcon, icon)
                }
                // Extension values must be JSON strings. Any other type becomes null through as?
                // String, and the bind helper then does nothing.
                if (item.remoteExtension["nowRichLevel"] != null) {
                    bindRichLevel(item.remoteExtension["nowRichLevel"] as? String, ivLevelBg)
                }
                // Unlike the rich level, the VIP view is hidden explicitly when the key is
                // missing.
                if (item.remoteExtension["nowVipLevel"] != null) {
                    bindVipLevel(item.remoteExtension["nowVipLevel"] as? String, ivVipLevelBg)
                } else {
                    ivVipLevelBg.visibility = View.GONE
                }
                if (item.remoteExtension["nobleUserVO"] != null) {
                    bindNoble(item.remoteExtension["nobleUserVO"] as? String, msgFrom, ivIconNoble)
                }
                // With a bubble key, the text gets the downloaded bubble background. Without one,
                // it gets the same padding and black rounded background as applyGoodsBubble(null);
                // the tag was already cleared at the top of convert.
                if (item.remoteExtension["goodsBubble"] != null) {
                    val goodsBubble = item.remoteExtension["goodsBubble"] as? String
                    applyGoodsBubble(goodsBubble, msgTvOriginal)
                    Logger.debug("adapter消息： 内容" + item.content + "  goodsBubble 点9url地址：" + goodsBubble)
                } else {
                    //处理没有气泡
                    msgTvOriginal.setPadding(
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(12f)
                    )
                    msgTvOriginal.background =
                        context.getDrawable(R.drawable.common_vpt_bg_room_msg_black_000000_8dp)
                }
                if (item.remoteExtension["medalUrls"] != null) {
                    bindMedals(item.remoteExtension["medalUrls"] as? String, ivMedal, ivMedal2, ivMedal3, ivMedal4, ivMedal5)
                }
                // As in the attachment branches, the row shows when either the medals key or the
                // noble key is present.
                llNobleAndMedal.visibility =
                    if (item.remoteExtension["medalUrls"] == null && item.remoteExtension["nobleUserVO"] == null) View.GONE else View.VISIBLE
                if (item.remoteExtension["nowCharmLevel"] != null) {
                    // The charm view is shown only when the charm key exists; its image comes from
                    // the parsed JSON.
                    bindCharmLevel(item.remoteExtension["nowCharmLevel"] as? String, ivCharmLevelBg)
                    ivCharmLevelBg.visibility = View.VISIBLE
                } else {
                    ivCharmLevelBg.visibility = View.GONE
                }
                //充值信息
                if (item.remoteExtension["userRechargeBadgeVO"] != null) {
                    bindRechargeBadge(
                        item.remoteExtension["userRechargeBadgeVO"] as? String,
                        llRechargeBadge,
                        ivDayBadgeIcon,
                        ivWeekBadgeIcon,
                        ivMonthBadgeIcon
                    )
                } else {
                    llRechargeBadge.visibility = View.GONE
                }
                // This is a hard cast. A svipFlag value that is present but not a Boolean throws
                // ClassCastException, and the catch below then skips the pretty-id handling.
                val isSvip = item.remoteExtension["svipFlag"] as Boolean? ?: false
                // Both keys are needed for the pretty id. With either one missing, only the SVIP
                // icon is handled, repeating the SVIP logic of bindPrettyId.
                if (item.remoteExtension["prettyDreamNoVO"] == null || item.remoteExtension["userNumber"] == null) {
                    vptPrettyIdView.visibility = View.GONE
                    if (isSvip) {
                        ivSVipIcon.visibility = View.VISIBLE
                        ImageLoader.load(ivSVipIcon, RoomConfig.getInstance().giftIcon)
                    } else {
                        ivSVipIcon.visibility = View.GONE
                    }
                } else {
                    val prettyIdStr = item.remoteExtension["prettyDreamNoVO"] as? String
                    // This is another hard cast: a value that is not an Int throws and is caught
                    // below. A null number is passed on as 0.
                    val userNumber = item.remoteExtension["userNumber"] as Int?
                    vptPrettyIdView.visibility = View.VISIBLE
                    bindPrettyId(
                        vptPrettyIdView, prettyIdStr, userNumber ?: 0, isSvip, ivSVipIcon
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs for every message that reaches this point, with item.content as the text, whether
        // or not the extension path succeeded.
        val isSelf = item.fromAccount == account
        bindContent(isSelf, msgTvOriginal, item.content.orEmpty(), ivEmojiFrom, llTran, msgTvTranslation)

        val remoteExtension = item.remoteExtension
        // The extension may carry attachType as a string or as an int, so each case lists both
        // forms. A null map matches the else case.
        when (remoteExtension?.get("attachType")) {
            "2", 2 -> {
                // Types 2 and 3 differ only in text color. Both show no name, avatar or level row,
                // only colored text, here 69F6CD.
                msgFrom.visibility = View.GONE
                msgFromTran.visibility = View.GONE
                ivUserIcon.visibility = View.GONE
                llLevelAndMedal.visibility = View.GONE
                msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
            }
            //红包消息
            "15", 15 -> {
                // Types 15 to 17 repeat the attachment-bound red-packet layouts but take their
                // data only from the extension. The avatar is forced visible whether or not an
                // icon was loaded.
                msgFrom.visibility = View.VISIBLE
                msgFromTran.visibility = View.GONE
                ivUserIcon.visibility = View.VISIBLE
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                ivRedPackageNoOpen.visibility = View.VISIBLE
                llHasOpen.visibility = View.GONE
                tvRedPackageTips.setText(context.getString(R.string.i_sent_a_red_envelope_hurry_up_and_get_it))
                msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
                llAllRedPackage.visibility = View.VISIBLE
            }
            //领取红包消息
            "16", 16 -> {
                msgFrom.visibility = View.VISIBLE
                msgFromTran.visibility = View.GONE
                ivUserIcon.visibility = View.VISIBLE
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                llHasOpen.visibility = View.GONE
                ivRedPackageNoOpen.visibility = View.VISIBLE
                tvRedPackageTips.setText(context.getString(R.string.i_sent_a_red_envelope_hurry_up_and_get_it))
                msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
                llAllRedPackage.visibility = View.VISIBLE
            }
            //拆开红包消息
            "17", 17 -> {
                msgFrom.visibility = View.VISIBLE
                msgFromTran.visibility = View.GONE
                ivUserIcon.visibility = View.VISIBLE
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                llHasOpen.visibility = View.VISIBLE
                ivRedPackageNoOpen.visibility = View.GONE
                // A missing amount, or one that is not an Int, shows as "x0".
                val coin = remoteExtension["openRedPackageAmount"] as? Int ?: 0
                val senderName = remoteExtension["name"] as? String
                // A null or empty sender name leaves the tip as the localized text alone.
                val shownName = if (senderName.isNullOrEmpty()) "" else senderName
                tvHasOpenCoin.setText("x" + coin)
                tvRedPackageTips.setText(shownName + context.getString(R.string.is_in_the_red_envelope_and_got_a_golds))
                msgTvOriginal.setTextColorRes(R.color.color_69F6CD)
                msgTvTranslation.setTextColorRes(R.color.color_69F6CD)
                llAllRedPackage.visibility = View.VISIBLE
            }
            //图片消息
            "18", 18 -> {
                // Image message. The thumbnail and the preview use the url of the SDK's
                // ImageAttachment; without that attachment, only the text part is hidden.
                llLevelAndMedal.visibility = View.VISIBLE
                msgFrom.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                val imageAttachment = item.attachment as? ImageAttachment
                if (imageAttachment != null) {
                    // The corner radius is ConvertUtils.dp2px(2f) converted to Float.
                    ImageLoader.loadRounded(ivImageMsg, imageAttachment.url, ("" + ConvertUtils.dp2px(2f)).toFloat())
                    ivImageMsg.visibility = View.VISIBLE
                    // Tapping the thumbnail opens the preview activity with a one-item list,
                    // starting at index 0.
                    ivImageMsg.onClick {
                        val urls = ArrayList<String>()
                        urls.add(imageAttachment.url)
                        ImagePreviewActivity.start(context, urls, 0)
                    }
                }
            }
            //游戏-投骰子
            "104", 104 -> {
                // Uses the same dice mapping as the attachment branch but without the yxAccid
                // check, so a dice attachment that failed that check above is still drawn here.
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                val rollDiceAttachment = item.attachment as? RollDiceAttachment
                if (rollDiceAttachment != null) {
                    when (rollDiceAttachment.diceNum) {
                        1 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_01)
                        }
                        2 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_02)
                        }
                        3 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_03)
                        }
                        4 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_04)
                        }
                        5 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_05)
                        }
                        else -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_dice_06)
                        }
                    }
                    msgFrom.visibility = View.VISIBLE
                    ivImageDice.visibility = View.VISIBLE
                }
            }
            //游戏-划拳
            "105", 105 -> {
                // Uses the same mora mapping as above, drawn in ivImageDice.
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                val moraAttachment = item.attachment as? MoraAttachment
                if (moraAttachment != null) {
                    when (moraAttachment.moraNum) {
                        1 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_mora_01)
                        }
                        2 -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_mora_02)
                        }
                        else -> {
                            ImageLoader.load(ivImageDice, R.mipmap.ic_mora_03)
                        }
                    }
                    msgFrom.visibility = View.VISIBLE
                    ivImageDice.visibility = View.VISIBLE
                }
            }
            //游戏-幸运数字
            "106", 106 -> {
                // Uses the same lucky-number lookup as the attachment branch. A missing mipmap
                // resolves to id 0 and clears the background.
                llLevelAndMedal.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                val luckyNumberAttachment = item.attachment as? LuckyNumberAttachment
                if (luckyNumberAttachment != null) {
                    msgFrom.visibility = View.VISIBLE
                    rlLuckyNumber.visibility = View.VISIBLE
                    val lucyNumberIds0 = "ic_lucky_number_0" + luckyNumberAttachment.luckyNumber1
                    val lucyNumberIds0Id =
                        context.resources.getIdentifier(lucyNumberIds0, "mipmap", context.packageName)
                    val lucyNumberIds1 = "ic_lucky_number_0" + luckyNumberAttachment.luckyNumber2
                    val lucyNumberIds1Id =
                        context.resources.getIdentifier(lucyNumberIds1, "mipmap", context.packageName)
                    ivLuckyNumber1.setBackgroundResource(lucyNumberIds0Id)
                    ivLuckyNumber2.setBackgroundResource(lucyNumberIds1Id)
                    ivLuckyNumber1.visibility = View.VISIBLE
                    ivLuckyNumber2.visibility = View.VISIBLE
                }
            }
            "3", 3 -> {
                // Hides the same sender decorations as type 2, with the text colored F69A69.
                msgFrom.visibility = View.GONE
                msgFromTran.visibility = View.GONE
                llLevelAndMedal.visibility = View.GONE
                msgTvOriginal.setTextColorRes(R.color.color_F69A69)
                msgTvTranslation.setTextColorRes(R.color.color_F69A69)
                ivUserIcon.visibility = View.GONE
            }
            //礼物消息
            "11", 11 -> {
                // Values are read with toString, so a numeric giftNum such as 5 is shown through
                // its string form. A missing image or count becomes an empty string and leaves the
                // gift views unfilled.
                val senderIcon = remoteExtension["senderIcon"]?.toString()
                val receiverIcon = remoteExtension["receiverIcon"]?.toString()
                val giftImg = remoteExtension["giftSmallImg"]?.toString().orEmpty()
                val giftNum = remoteExtension["giftNum"]?.toString().orEmpty()
                llVptGiftPart.visibility = View.VISIBLE
                llTextOriginalPart.visibility = View.GONE
                llLevelAndMedal.visibility = View.GONE
                if (giftImg.isNotEmpty() && giftNum.isNotEmpty()) {
                    ImageLoader.loadAvatar(ivVptGiftSendIcon, senderIcon)
                    ImageLoader.loadAvatar(ivVptGiftReceiverIcon, receiverIcon)
                    ImageLoader.load(ivVptGiftIcon, giftImg)
                    tvVptGiftNum.text = "X " + giftNum
                    msgFrom.visibility = View.GONE
                    msgFromTran.visibility = View.GONE
                    ivUserIcon.visibility = View.GONE
                }
            }
            else -> {
                // Any other attachType, or a missing one, only forces the sender name visible.
                msgFrom.visibility = View.VISIBLE
            }
        }

        //普通文字消息支持长按复制
        if (remoteExtension?.get("attachType") == "1" || remoteExtension?.get("attachType") == 1) {
            // Extension attachType 1, as a string or an int, keeps the level row and adds the copy
            // popup on long press, using CopyTextListener.
            llLevelAndMedal.visibility = View.VISIBLE
            msgTvOriginal.setOnLongClickListener {
                Logger.debug("长按正常普通消息")
                RoomMsgCopyPopup(
                    context, CopyTextListener(
                        this@HiChatRoomMsgAdapter, msgTvOriginal
                    )
                ).showPopupWindow(msgTvOriginal)
                true
            }
        }

        //动态表情消息
        if (remoteExtension != null && (remoteExtension["attachType"] == "10" || remoteExtension["attachType"] == 10)) {
            // Animated emoji: the text and translation rows are hidden, and the emoji view shows a
            // frame animation picked by emojiName.
            llTran.visibility = View.GONE
            msgTvOriginal.visibility = View.GONE
            msgFrom.visibility = View.VISIBLE
            ivEmojiFrom.visibility = View.VISIBLE
            var animationDrawable = AnimationDrawable()
            val emojiName = remoteExtension["emojiName"]
            remoteExtension["emojiId"]
            // The helper's drawable must be an AnimationDrawable, because the next line casts the
            // background to that type. Any other type throws ClassCastException, which convert
            // does not catch.
            ivEmojiFrom.setBackgroundDrawable(AniEmojiHelper.getAnimDrawableByNameAndTime(emojiName.toString(), 83))
            animationDrawable = ivEmojiFrom.background as AnimationDrawable
            // A frame animation stays on its first frame until start() is called.
            animationDrawable.start()
        }
    }

    /**
     * Always makes the avatar visible, even for a null icon, and leaves the handling of null icons
     * or failed loads to ImageLoader.
     */
    fun loadIcon(icon: String?, ivUserIcon: ImageView) {
        ivUserIcon.visibility = View.VISIBLE
        ImageLoader.loadAvatar(ivUserIcon, icon)
    }

    /**
     * Styles the text bubble. A null goodsBubble gives the default padding and black rounded
     * background. A non-null value registers a one-shot layout listener for padding and, when not
     * empty, downloads the bubble image asynchronously with Glide and sets it as the background.
     */
    fun applyGoodsBubble(goodsBubble: String?, msgTvOriginal: TextView) {
        if (goodsBubble != null) {
            try {
                val vto = msgTvOriginal.viewTreeObserver
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // More than one line after layout gets taller vertical padding: 15, 22, 30
                        // and 22 dp for left, top, right and bottom, against 15, 12, 30 and 12 dp
                        // for a single line. Either way, the right padding is twice the left.
                        if (msgTvOriginal.lineCount > 1) {
                            //如果有多行文字，说明文字长度大于气泡默认宽度
                            msgTvOriginal.setPadding(
                                ConvertUtils.dp2px(15f), ConvertUtils.dp2px(22f), ConvertUtils.dp2px(30f), ConvertUtils.dp2px(22f)
                            )
                        } else {
                            msgTvOriginal.setPadding(
                                ConvertUtils.dp2px(15f), ConvertUtils.dp2px(12f), ConvertUtils.dp2px(30f), ConvertUtils.dp2px(12f)
                            )
                        }
                        // Removing itself makes the listener run once per registration. Without
                        // it, every later layout pass would set the padding again.
                        msgTvOriginal.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                // The image is fetched only when StringUtils.isEmpty(goodsBubble) is false. The padding
                // listener above is registered either way.
                if (!StringUtils.isEmpty(goodsBubble)) {
                    // The tag records which bubble URL this view now wants, and the Glide callback
                    // compares against it.
                    msgTvOriginal.tag = goodsBubble
                    // The background is cleared while loading, so the previous message's bubble
                    // does not show in the meantime.
                    msgTvOriginal.background = null
                    Glide
                        .with(context)
                        .asBitmap()
                        .load(goodsBubble)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The row may have been rebound to a message with another bubble,
                                // or with none (tag null), before the download finished. Such
                                // results are dropped.
                                if (msgTvOriginal.tag != goodsBubble) return
                                try {
                                    //下载好的图片在这
                                    val vptMessageListBg =
                                        NinePatchUtils.create(context, resource, null)
                                    msgTvOriginal.background = vptMessageListBg
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Clearing the load leaves the background already set on the view as
                            // it is.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            } catch (e: Exception) {
                // Any exception while registering the listener or starting the load is logged, and
                // the view keeps whatever padding and background it had.
                Logger.error("点9error：$e")
            }
        } else {
            //处理没有气泡
            msgTvOriginal.setPadding(
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(12f),
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(12f)
            )
            // Clearing the tag drops any bubble download still pending for this view.
            msgTvOriginal.tag = null
            msgTvOriginal.background =
                context.getDrawable(R.drawable.common_vpt_bg_room_msg_black_000000_8dp)
        }
    }

    /**
     * Sets the message text with mention and emoticon handling. When translation is on, it then
     * fills msgTvTranslation from the cache or from an async TranslationHelper request. The
     * translation view is tagged with the original text, so a late result only lands if the row
     * still shows that text.
     */
    fun bindContent(
        isSelf: Boolean, msgTvOriginal: TextView, content: String, ivEmojiFrom: ImageView, llTran: LinearLayout,
        msgTvTranslation: TextView,
    ) {
        val textColorRes = if (isSelf) android.R.color.white else R.color.white
        msgTvOriginal.setTextColorRes(textColorRes)
        // Text starting with "@" gets the mention, up to the first space, in red and the rest in
        // white, with emoticons replaced only in the rest. For "@Ann hi", atStart is 0 and atEnd
        // is 4, so "@Ann" is red and " hi" is white from offset 4. For "@Ann" alone, atEnd becomes
        // the length, so the whole text is red and there is no emoticon pass.
        if (content.startsWith("@")) {
            val atStart = content.indexOf("@")
            var atEnd = content.indexOf(" ", atStart)
            if (atEnd == -1) atEnd = content.length
            var spannableString: SpannableString? = null
            val red = ForegroundColorSpan(Color.RED)
            val white = ForegroundColorSpan(Color.WHITE)
            spannableString = SpannableString(content)
            spannableString.setSpan(red, atStart, atEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (atEnd != content.length) {
                spannableString.setSpan(
                    white,
                    atEnd,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString = MoonUtil.replaceEmoticons(
                    context, spannableString, content.substring(atEnd), atEnd
                )
            }
            msgTvOriginal.setText(spannableString)
        } else {
            // Plain text goes through MoonUtil, which sets the text on the view with emoticons
            // recognized.
            MoonUtil.identifyFaceExpression(context, msgTvOriginal, content, 0)
        }
        ivEmojiFrom.visibility
        // UikitPrefs.isTranOpen() is read on every bind, so turning translation on or off takes
        // effect as rows are rebound.
        if (UikitPrefs.isTranOpen()) {
            llTran.visibility = View.VISIBLE
            msgTvTranslation.visibility = View.VISIBLE
            msgTvTranslation.setTextColorRes(textColorRes)
            // The cache key is the text as set on the view, turned into a plain string, not the
            // raw content argument.
            val origin = msgTvOriginal.text.toString()
            msgTvTranslation.tag = origin
            val trans = translations.get(origin)
            // A cached non-empty value is shown at once. An empty value counts as a miss and is
            // requested again.
            if (trans != null && trans.isNotEmpty()) {
                msgTvTranslation.text = trans
            } else {
                // The text is cleared first, so a translation left by the previous message on this
                // row does not show while the request runs.
                msgTvTranslation.text = ""
                TranslationHelper.getInstance().translate(origin, object : SimpleCallback<String>() {
                    override fun onSuccess(data: String) {
                        // The result is written only if the view still holds this origin. It is
                        // cached either way, so the next bind of the same text hits the cache.
                        if (msgTvTranslation.tag == origin) {
                            MoonUtil.identifyFaceExpression(context, msgTvTranslation, data, 0)
                        }
                        translations.put(origin, data)
                    }

                    override fun onFailure(throwable: Throwable) {
                        if (msgTvTranslation.tag == origin) {
                            // On failure, the original is shown and cached as its own translation,
                            // so the same text is not requested again.
                            MoonUtil.identifyFaceExpression(context, msgTvTranslation, origin, 0)
                        }
                        translations.put(origin, origin)
                    }
                })
            }
        } else {
            llTran.visibility = View.GONE
            msgTvTranslation.visibility = View.GONE
        }
    }

    /**
     * Shows up to five medal images from a JSON array of URL strings, in array order; entries past
     * the fifth are ignored. For ["a", "b"], the first two views show a and b and the other three
     * are hidden. A null input leaves all five views as they were, and malformed JSON makes Gson
     * throw, which this method does not catch.
     */
    fun bindMedals(
        jsonArray: String?, ivMedal: ImageView,
        ivMedal2: ImageView, ivMedal3: ImageView, ivMedal4: ImageView, ivMedal5: ImageView,
    ) {
        if (jsonArray != null) {
            val type = object : TypeToken<ArrayList<String>?>() {}.type
            val gson = Gson()
            val tokenList = gson.fromJson<ArrayList<String>>(jsonArray, type)
            // A JSON null parses to null, and the method then returns with the views unchanged.
            if (tokenList == null) return
            if (tokenList.size > 0) {
                ivMedal.visibility = View.VISIBLE
                ImageLoader.load(ivMedal, tokenList[0])
            } else {
                ivMedal.visibility = View.GONE
            }
            if (tokenList.size > 1) {
                ivMedal2.visibility = View.VISIBLE
                ImageLoader.load(ivMedal2, tokenList[1])
            } else {
                ivMedal2.visibility = View.GONE
            }
            if (tokenList.size > 2) {
                ivMedal3.visibility = View.VISIBLE
                ImageLoader.load(ivMedal3, tokenList[2])
            } else {
                ivMedal3.visibility = View.GONE
            }
            if (tokenList.size > 3) {
                ivMedal4.visibility = View.VISIBLE
                ImageLoader.load(ivMedal4, tokenList[3])
            } else {
                ivMedal4.visibility = View.GONE
            }
            if (tokenList.size > 4) {
                ivMedal5.visibility = View.VISIBLE
                ImageLoader.load(ivMedal5, tokenList[4])
            } else {
                ivMedal5.visibility = View.GONE
            }
        }
    }

    /**
     * The name is followed by a colon: "Mia" gives "Mia:", and a null or empty name leaves only
     * ":". Only tvUserName is written.
     */
    fun bindSenderName(name: String?, tvUserName: MarqueeTextView, tvUserNameTran: TextView) {
        if (name != null && name.isNotEmpty()) {
            tvUserName.text = name + ":"
        } else {
            tvUserName.text = ":"
        }
    }

    /**
     * A parsed level above zero turns the name gold and loads the noble icon. A level of zero or
     * below restores white and hides the icon. A null parse hides the icon but keeps the name's
     * color, and a null argument changes nothing.
     */
    fun bindNoble(nobleUserVO: String?, tvUserName: TextView, ivIconNoble: ImageView) {
        if (nobleUserVO != null) {
            val nobleEntity = GsonUtils.fromJson(
                nobleUserVO, VptSimpleNobleEntity::class.java
            )
            if (nobleEntity != null) {
                if (nobleEntity.level > 0) {
                    tvUserName.setTextColorValue(ColorUtils.getColor(R.color.color_FBB61B))
                    ivIconNoble.visibility = View.VISIBLE
                    ImageLoader.load(ivIconNoble, nobleEntity.iconUrl)
                } else {
                    tvUserName.setTextColorValue(ColorUtils.getColor(R.color.white))
                    ivIconNoble.visibility = View.GONE
                }
            } else {
                ivIconNoble.visibility = View.GONE
            }
        }
    }

    fun setCountryFlag(realCountryCode: String?, ivCountry: ImageView) {}
    /**
     * Parses the charm level JSON and loads its icon. Callers set the view's visibility.
     */
    fun bindCharmLevel(nowCharmLevel: String?, ivCharmLevelBg: ImageView) {
        if (nowCharmLevel != null) {
            val updateLevelEntity = GsonUtils.fromJson(
                nowCharmLevel, VptUserLevelEntity::class.java
            )
            ImageLoader.load(ivCharmLevelBg, updateLevelEntity?.icon)
        }
    }

    /**
     * Parses the rich level the same way. ivLevelBg's visibility is never changed here.
     */
    fun bindRichLevel(nowRichLevel: String?, ivLevelBg: ImageView) {
        if (nowRichLevel != null) {
            val userLevelEntity = GsonUtils.fromJson(
                nowRichLevel, VptUserLevelEntity::class.java
            )
            ImageLoader.load(ivLevelBg, userLevelEntity?.icon)
        }
    }

    /**
     * Unlike the other level helpers, this one also makes the view visible. A null argument leaves
     * the view as it was.
     */
    fun bindVipLevel(nowVipLevel: String?, ivVipBg: ImageView) {
        if (nowVipLevel != null) {
            val userLevelEntity = GsonUtils.fromJson(
                nowVipLevel, VptUserLevelEntity::class.java
            )
            ivVipBg.visibility = View.VISIBLE
            ImageLoader.load(ivVipBg, userLevelEntity?.icon)
        }
    }

    /**
     * The SVIP icon, loaded from RoomConfig's giftIcon, follows isSvip alone. The pretty-id view
     * is visible only when prettyIdStr parses to an entity. CoinAmountFormatter.showPrettyId is
     * called in both cases, with a null entity when none parsed.
     */
    fun bindPrettyId(
        vptPrettyIdView: VptPrettyIdView,
        prettyIdStr: String?,
        userNumber: Int,
        isSvip: Boolean,
        ivSVipIcon: ImageView
    ) {
        if (isSvip) {
            ivSVipIcon.visibility = View.VISIBLE
            ImageLoader.load(ivSVipIcon, RoomConfig.getInstance().giftIcon)
        } else {
            ivSVipIcon.visibility = View.GONE
        }
        val prettyId = if (prettyIdStr == null) null else GsonUtils.fromJson(prettyIdStr, VptPrettyNumEntity::class.java)
        if (prettyId == null) {
            vptPrettyIdView.visibility = View.GONE
        } else {
            vptPrettyIdView.visibility = View.VISIBLE
        }
        CoinAmountFormatter.getInstance().showPrettyId(vptPrettyIdView, prettyId, userNumber, isSvip)
    }

    /**
     * Turns on the container and each badge icon whose URL is non-null. It never hides anything,
     * so convert hides the container and all three icons before calling it. A null argument or a
     * null parse leaves the container hidden.
     */
    fun bindRechargeBadge(
        userRechargeBadgeVO: String?,
        llRechargeBadge: LinearLayout,
        ivDayBadgeIcon: ImageView,
        ivWeekBadgeIcon: ImageView,
        ivMonthBadgeIcon: ImageView
    ) {
        if (userRechargeBadgeVO != null) {
            val badgeVO =
                GsonUtils.fromJson(
                    userRechargeBadgeVO, VptUserRechargeBadgeEntity::class.java
                )
            if (badgeVO != null) {
                llRechargeBadge.visibility = View.VISIBLE
                val dayBadgeIcon = badgeVO.dayBadgeIcon
                if (dayBadgeIcon != null) {
                    ivDayBadgeIcon.visibility = View.VISIBLE
                    ImageLoader.load(ivDayBadgeIcon, dayBadgeIcon)
                }
                val weekBadgeIcon = badgeVO.weekBadgeIcon
                if (weekBadgeIcon != null) {
                    ivWeekBadgeIcon.visibility = View.VISIBLE
                    ImageLoader.load(ivWeekBadgeIcon, weekBadgeIcon)
                }
                val monthBadgeIcon = badgeVO.monthBadgeIcon
                if (monthBadgeIcon != null) {
                    ivMonthBadgeIcon.visibility = View.VISIBLE
                    ImageLoader.load(ivMonthBadgeIcon, monthBadgeIcon)
                }
            }
        }
    }

    /**
     * 复制消息文字到剪贴板
     */
    class CopyTextListener(
        private val adapter: HiChatRoomMsgAdapter,
        private val textView: TextView
    ) : RoomMsgCopyPopup.CopyListener {

        /**
         * Only option 1 copies, and other codes are ignored. The text is read when the option is
         * picked, so it is whatever the view shows at that moment; a toast then confirms the copy.
         */
        override fun onCopy(i: Int) {
            if (i == 1) {
                val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = textView.text.toString()
                ToastHelper2.show(StringUtils.getString(R.string.copy_success))
            }
        }
    }

    /**
     * 复制消息文字到剪贴板
     */
    class TextCopyListener(
        private val adapter: HiChatRoomMsgAdapter,
        private val textView: TextView
    ) : RoomMsgCopyPopup.CopyListener {

        /**
         * Behaves the same as CopyTextListener. This one is attached by the type 19 attachment
         * branch, and the other by the attachType 1 extension path.
         */
        override fun onCopy(i: Int) {
            if (i == 1) {
                val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = textView.text.toString()
                ToastHelper2.show(StringUtils.getString(R.string.copy_success))
            }
        }
    }
}
