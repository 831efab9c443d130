/*
 * Binds each user found by a search into a result row. The row shows the avatar with an optional
 * frame and noble badge, a gender icon, the nickname, a formatted ID and an icon for entering the
 * user's room. The right-hand text view is hidden for every row of this list.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.CoinAmountFormatter
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.widget.VptHeadPicFrameMedalView
import com.talvono.common.widget.VptPrettyIdView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class SearchResultOfUserAdapter :
    BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_hi_search_result),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        val vptAva = holder.getView<VptHeadPicFrameMedalView>(R.id.vptAva)
        val ivEnterRoom = holder.getView<ImageView>(R.id.ivEnterRoom)
        val ivGender = holder.getView<ImageView>(R.id.ivGender)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val prettyId = holder.getView<VptPrettyIdView>(R.id.prettyId)
        val tvRight = holder.getView<TextView>(R.id.tvRight)
        tvRight.visibility = View.GONE

        // A gender value of 2 picks the female icon. Any other value, including 0 or unknown
        // codes, shows the male icon.
        if (item.gender == 2) {
            ImageLoader.load(ivGender, R.drawable.icon_vpt_gender_female)
        } else {
            ImageLoader.load(ivGender, R.drawable.icon_vpt_gender_male)
        }

        val ivTopIcon = vptAva.ivTopIcon
        ImageLoader.loadAvatar(ivTopIcon, item.icon)

        // The frame and noble badge are loaded only when present. When they are null, their views
        // are cleared.
        if (item.headPictureFrame != null) {
            val ivTopIconBg = vptAva.ivTopIconBg
            ImageLoader.load(ivTopIconBg,item.headPictureFrame)
        } else {
            vptAva.ivTopIconBg.setImageDrawable(null)
        }

        if (item.nobleUserVO != null) {
            val ivTopNoble = vptAva.ivTopNoble
            ImageLoader.load(ivTopNoble, item.nobleUserVO!!.iconUrl)
        } else {
            vptAva.ivTopNoble.setImageDrawable(null)
        }

        tvName.text = item.nickname

        // CoinAmountFormatter fills the pretty ID view from the pretty number object, the plain
        // user number and the svip flag.
        CoinAmountFormatter.getInstance().showPrettyId(prettyId,item.prettyDreamNoVO,item.userNumber,item.isSvipFlag)
        // A userRoomId of 0 counts as having no room and hides the enter-room icon. Any other
        // value shows it, and both branches set the visibility so recycled rows stay right.
        if (item.userRoomId != 0L){
            ivEnterRoom.visibility = View.VISIBLE
        } else {
            ivEnterRoom.visibility = View.GONE
        }
    }
}
