/*
 * Binds server-wide text message attachments into list rows, showing the sender's name, avatar,
 * level badges, noble style, up to five medals, a timestamp, emoji-rendered content with an
 * optional nine-patch bubble background, and a pretty ID. Several fields arrive as JSON strings
 * and are parsed with Gson during binding. Rows are recycled, so each branch that shows a view
 * also hides or resets it on the other path. The bubble image loads asynchronously, and a view tag
 * lets a late result be dropped once the row shows another URL.
 */
package com.talvono.voice.hibo.page.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.common.entity.vpt.VptPrettyNumEntity
import com.talvono.common.entity.vpt.VptSimpleNobleEntity
import com.talvono.common.entity.vpt.VptUserLevelEntity
import com.talvono.common.widget.VptPrettyIdView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.nim.uikit.business.attachment.AllServersTextMsgAttachment
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import app.config.CoinAmountFormatter
import app.ext.view.setTextColorRes
import app.ext.view.setTextColorValue
import app.billing.DateUtils
import log.Logger
import ninepatch.NinePatchUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AllServersAdapter : BaseQuickAdapter<AllServersTextMsgAttachment, BaseViewHolder>(R.layout.item_all_servers) {

    override fun convert(holder: BaseViewHolder, item: AllServersTextMsgAttachment) {
        val tvContent = holder.getView<TextView>(R.id.msg_tv_original)
        val msgFromTextView = holder.getView<TextView>(R.id.msg_from)
        val ivMedal1 = holder.getView<ImageView>(R.id.ivMedal)
        val ivMedal2 = holder.getView<ImageView>(R.id.ivMedal2)
        val ivMedal3 = holder.getView<ImageView>(R.id.ivMedal3)
        val ivMedal4 = holder.getView<ImageView>(R.id.ivMedal4)
        val ivMedal5 = holder.getView<ImageView>(R.id.ivMedal5)
        val ivUserIcon = holder.getView<ImageView>(R.id.ivUserIcon)
        val ivLevelBg = holder.getView<ImageView>(R.id.ivLevelBg)
        val ivVipLevelBg = holder.getView<ImageView>(R.id.ivVipLevelBg)
        val ivCharmLevelBg = holder.getView<ImageView>(R.id.ivCharmLevelBg)
        val ivIconNoble = holder.getView<ImageView>(R.id.ivIconNoble)

        val vptPrettyIdView = holder.getView<VptPrettyIdView>(R.id.vptPrettyIdView)

        val llNobleAndMedal = holder.getView<LinearLayout>(R.id.llNobleAndMedal)
        val tvTime = holder.getView<TextView>(R.id.tvTime)

        // A null or empty createTime becomes "0", so formatMinute receives 0L rather than a null
        // value.
        tvTime.text = DateUtils.formatMinute(item.createTime.let { if (it.isNullOrEmpty()) "0" else it }.toLong())

        // Null content renders as empty text, which clears any message left in the recycled row.
        tvContent.renderExpressions(item.content ?: "")

        setNameText(item.name, msgFromTextView)

        loadUserIcon(item.icon, ivUserIcon)

        // Handle level settings
        if (item.nowCharmLevel != null) {
            loadCharmLevel(item.nowCharmLevel, ivCharmLevelBg)
            ivCharmLevelBg.isVisible = true
        } else {
            ivCharmLevelBg.isVisible = false
        }

        if (item.nowRichLevel != null) {
            loadRichLevel(item.nowRichLevel, ivLevelBg)
            ivLevelBg.isVisible = true
        } else {
            ivLevelBg.isVisible = false
        }

        // Unlike the charm and rich branches, visibility is set to true inside loadVipLevel
        // itself.
        if (item.nowVipLevel != null) {
            loadVipLevel(item.nowVipLevel, ivVipLevelBg)
        } else {
            ivVipLevelBg.isVisible = false
        }

        // Handle noble settings
        if (item.nobleUserVO != null) {
            applyNobleStyle(item.nobleUserVO, msgFromTextView, ivIconNoble)
        } else {
            // Without noble data the name uses this dark default colour. A non-null noble string
            // goes through applyNobleStyle instead, which picks gold or white.
            msgFromTextView.setTextColor(Color.parseColor("#333333"))
            ivIconNoble.isVisible = false
        }

        // Handle medals
        loadMedals(item.medalUrls ?: "[]", ivMedal1, ivMedal2, ivMedal3, ivMedal4, ivMedal5)

        // The container hides only when both medals and noble data are absent. For example,
        // medalUrls "[]" with nobleUserVO null hides it, but a noble string whose level is 0 keeps
        // it visible, even though its icon is hidden.
        val shouldHideNobleAndMedal =
            (item.medalUrls.isNullOrEmpty() || item.medalUrls == "[]") &&
                    item.nobleUserVO.isNullOrEmpty()

        llNobleAndMedal.isVisible = !shouldHideNobleAndMedal

        // This runs after the content text is set, because the padding listener it registers reads
        // the laid-out line count of that text.
        applyGoodsBubble(item.goodsBubble, tvContent)

        vptPrettyIdView.bindPrettyId(item.prettyDreamNoVO, item.userNumber,item.isSvipFlag)
    }

    /**
     * Stores the URL as a tag on the text view so the asynchronous Glide callback can tell whether
     * the row has been rebound. A non-null URL gets line-count-based padding and, if non-empty, a
     * nine-patch background built from the loaded bitmap. A null URL gets fixed padding and the
     * default drawable.
     */
    fun applyGoodsBubble(url: String?, textView: TextView) {
        textView.setTag(R.id.msg_tv_original, url)
        if (url != null) {
            try {
                textView.viewTreeObserver.addOnGlobalLayoutListener(
                    PaddingLayoutListener(
                        textView
                    )
                )

                // The old background is cleared before the load starts. If the URL is empty, the
                // background stays null and only the padding listener applies.
                textView.background = null
                if (!StringUtils.isEmpty(url)) {
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                try {
                                    // The tag is compared by equals. A rebind to a different URL,
                                    // or to none, discards this bitmap, while a rebind to the same
                                    // URL still applies it.
                                    if (textView.getTag(R.id.msg_tv_original) != url) return
                                    val drawable = NinePatchUtils.create(this@AllServersAdapter.context, resource, null)
                                    textView.background = drawable
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Nothing is done on clear, so whatever background was last set stays
                            // on the view.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            } catch (e: Exception) {
                Logger.error("点9error：$e")
            }
        } else {
            // 设置上下左右的内边距
            textView.setPadding(
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(12f),
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(12f)
            )
            textView.background =
                context.getDrawable(R.drawable.common_vpt_bg_room_msg_black_000000_8dp)
        }
    }

    /**
     * Sets padding once after the next layout pass, when lineCount is known. Multi-line text gets
     * 22dp top and bottom and single-line text gets 12dp, with 15dp left and 30dp right in both
     * cases.
     */
    private class PaddingLayoutListener(val textView: TextView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (textView.lineCount > 1) {
                textView.setPadding(
                    ConvertUtils.dp2px(15f),
                    ConvertUtils.dp2px(22f),
                    ConvertUtils.dp2px(30f),
                    ConvertUtils.dp2px(22f)
                )
            } else {
                textView.setPadding(
                    ConvertUtils.dp2px(15f),
                    ConvertUtils.dp2px(12f),
                    ConvertUtils.dp2px(30f),
                    ConvertUtils.dp2px(12f)
                )
            }
            // The listener removes itself so it runs only once per registration. Each bind with a
            // non-null URL adds a new one.
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun loadUserIcon(url: String?, imageView: ImageView) {
        // The avatar view is always made visible, whatever the URL.
        imageView.isVisible = true
        ImageLoader.loadAvatar(imageView, url)
    }

    fun TextView.renderExpressions(content: String) {
        // The colour is set before MoonUtil writes the text, so emoji-expanded content appears in
        // white.
        setTextColorRes(R.color.white)
        MoonUtil.identifyFaceExpression(this@AllServersAdapter.context, this, content, 0)
    }

    // 加载最多五个徽章
    fun loadMedals(
        medalUrls: String?,
        ivMedal1: ImageView,
        ivMedal2: ImageView,
        ivMedal3: ImageView,
        ivMedal4: ImageView,
        ivMedal5: ImageView
    ) {
        // Parses a JSON array of URL strings and fills the medal slots in order. For example,
        // ["a","b"] shows medals 1 and 2 and hides 3 to 5. URLs beyond the fifth are ignored.
        medalUrls?.let {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val imageUrls = Gson().fromJson<ArrayList<String>>(it, type)
            // If Gson yields null, as it does for empty input, the five views keep their current
            // visibility.
            if (imageUrls != null) {
                if (imageUrls.size > 0) {
                    ivMedal1.isVisible = true
                    ImageLoader.load(ivMedal1, imageUrls[0])
                } else {
                    ivMedal1.isVisible = false
                }
                if (imageUrls.size > 1) {
                    ivMedal2.isVisible = true
                    ImageLoader.load(ivMedal2, imageUrls[1])
                } else {
                    ivMedal2.isVisible = false
                }
                if (imageUrls.size > 2) {
                    ivMedal3.isVisible = true
                    ImageLoader.load(ivMedal3, imageUrls[2])
                } else {
                    ivMedal3.isVisible = false
                }
                if (imageUrls.size > 3) {
                    ivMedal4.isVisible = true
                    ImageLoader.load(ivMedal4, imageUrls[3])
                } else {
                    ivMedal4.isVisible = false
                }
                if (imageUrls.size > 4) {
                    ivMedal5.isVisible = true
                    ImageLoader.load(ivMedal5, imageUrls[4])
                } else {
                    ivMedal5.isVisible = false
                }
            }
        }
    }

    fun setNameText(name: String?, textView: TextView) {
        // 文字大于7个就展示＂ ...＂
        if (name != null) {
            // Names longer than 7 characters keep the first 7 UTF-16 characters. For example,
            // "Alexandria" becomes "Alexand...:". A null name leaves the previous text in place.
            if (name.length > 7) {
                val maxName = name.substring(0, 7)
                textView.text = "$maxName...:"
            } else {
                textView.text = "$name:"
            }
        }
    }

    /**
     * Parses the noble JSON. A level above 0 gives a gold name and a visible noble icon, while
     * level 0 or below gives a white name and a hidden icon. If parsing yields null, only the icon
     * is hidden and the text colour is left unchanged.
     */
    fun applyNobleStyle(nobleUserVO: String?, textView: TextView, ivNobleIcon: ImageView) {
        nobleUserVO?.let {
            val vptSimpleNobleEntity =
                GsonUtils.fromJson(nobleUserVO, VptSimpleNobleEntity::class.java)
            vptSimpleNobleEntity?.let {
                if (vptSimpleNobleEntity.level > 0) {
                    textView.setTextColorValue(ColorUtils.getColor(R.color.color_FBB61B))
                    ivNobleIcon.isVisible = true
                    ImageLoader.load(ivNobleIcon, vptSimpleNobleEntity.iconUrl)
                } else {
                    textView.setTextColorValue(ColorUtils.getColor(R.color.white))
                    ivNobleIcon.isVisible = false
                }
            } ?: run {
                ivNobleIcon.isVisible = false
            }
        }
    }

    /**
     * Visibility is handled by the caller. A null parse result passes a null icon to ImageLoader.
     */
    fun loadCharmLevel(json: String?, imageView: ImageView) {
        json?.let {
            val charmLevel =
                GsonUtils.fromJson(json, VptUserLevelEntity::class.java)
            ImageLoader.load(imageView, charmLevel?.icon)
        }
    }

    fun loadRichLevel(json: String?, imageView: ImageView) {
        json?.let {
            val richLevel =
                GsonUtils.fromJson(json, VptUserLevelEntity::class.java)
            ImageLoader.load(imageView, richLevel?.icon)
        }
    }

    /**
     * Unlike the charm and rich loaders, this one makes its own view visible whenever the JSON is
     * non-null.
     */
    fun loadVipLevel(json: String?, imageView: ImageView) {
        json?.let {
            val vipLevel =
                GsonUtils.fromJson(json, VptUserLevelEntity::class.java)
            imageView.isVisible = true
            ImageLoader.load(imageView, vipLevel?.icon)
        }
    }

    /**
     * Parses the pretty-number JSON and hides the view when that is null or yields null.
     * showPrettyId is still called in every case, with the parsed entity or null, the user number
     * and the SVIP flag.
     */
    fun VptPrettyIdView.bindPrettyId(
        prettyId: String?,
        userNumber: Int,
        isSvip: Boolean
    ) {
        val prettyNum = prettyId?.let {
            GsonUtils.fromJson(prettyId, VptPrettyNumEntity::class.java)
        }

        if (prettyNum == null) {
            isGone = true
        } else {
            isVisible = true
        }

        CoinAmountFormatter.getInstance().showPrettyId(
            this,
            prettyNum,
            userNumber,
            isSvip
        )
    }
}
