/*
 * Fills each row of a guild approval list with the applicant's nickname, user number, avatar,
 * country flag, gender icon and application time. It uses the same entity type as the record list
 * but reads the user-side fields. applyStatus decides whether the row shows a passed or rejected
 * badge, or the agree and refuse buttons instead. Every branch sets the visibility of all three
 * controls, so a reused holder never keeps another item's state.
 */
package com.talvono.mine.page.adapter.guild

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.talvono.mine.R
import app.resources2.StringIds

import app.billing.DateUtils
import app.config.AreaManager

// 公会审批
class GuildApprovalAdapter : BaseQuickAdapter<GuildApplicationRecordEntity, BaseViewHolder>(R.layout.item_guild_approval, null) {
    override fun convert(holder: BaseViewHolder, item: GuildApplicationRecordEntity) {
        val tvUserID = holder.getView<TextView>(R.id.tvUserID)
        val tvApplicationTime = holder.getView<TextView>(R.id.tvApplicationTime)
        val tvGuildName = holder.getView<TextView>(R.id.tvGuildName)
        val ivGender = holder.getView<ImageView>(R.id.ivGender)
        val ivCountry = holder.getView<ImageView>(R.id.ivCountry)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        // The applicant's nickname goes into the view named tvGuildName, and a null nickname
        // becomes an empty string.
        tvGuildName.text = item.nickname ?: ""

        // A null userNumber still prints the "ID:" prefix, followed by two spaces.
        if (item.userNumber == null) {
            tvUserID.text = "ID:  "
        } else {
            tvUserID.text = "ID: ${item.userNumber}"
        }
        ImageLoader.loadAvatar(ivAva, item.userIcon)
        // The flag loads only when AreaManager resolves the country code. An unknown code clears
        // ivCountry.
        val area = AreaManager.getInstance().getArea(item.realCountryCode)
        area?.let {
            ImageLoader.load(ivCountry, it.icon)
        }
        if (area == null) {
            ivCountry.setImageDrawable(null)
        }

        // Only gender 1 gets the male icon. Every other value, null included, gets the female
        // icon. The icon is set as the view's background, not its image source.
        when (item.gender) {
            1 -> {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male)
            }

            else -> {
                ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female)
            }
        }

        if (item.applyTime == null) {
            tvApplicationTime.text = context.getString(StringIds.application_time)
        } else {
            // This pattern, MM-dd HH:mm, leaves out the year. It is appended straight after the
            // application_time label.
            val applyTime = DateUtils.formatMillis(item.applyTime!!, "MM-dd HH:mm")
            tvApplicationTime.text = context.getString(StringIds.application_time)+ applyTime
        }


        val ivRefuse = holder.getView<ImageView>(R.id.ivRefuse)
        val ivAgree = holder.getView<ImageView>(R.id.ivAgree)
        val tvPR = holder.getView<TextView>(R.id.tvPassedRejected)

        // A null status hides the badge and both buttons. Status 1 shows the badge with the agree
        // background and the passed text, and 2 shows it with the refuse background and the
        // rejected text. Any other value hides the badge and shows ivAgree and ivRefuse so the
        // application can still be acted on.
        if (item.applyStatus == null) {
            tvPR.visibility = View.GONE
            ivAgree.visibility = View.GONE
            ivRefuse.visibility = View.GONE
        } else {
            when(item.applyStatus){
                1 ->{
                    tvPR.visibility = View.VISIBLE
                    ivAgree.visibility = View.GONE
                    ivRefuse.visibility = View.GONE
                    tvPR.setBackgroundResource(R.drawable.bg_guild_agree)
                    tvPR.text = context.getString(StringIds.passed)
                }
                2 ->{
                    tvPR.visibility = View.VISIBLE
                    ivAgree.visibility = View.GONE
                    ivRefuse.visibility = View.GONE
                    tvPR.setBackgroundResource(R.drawable.bg_guild_refuse)
                    tvPR.text = context.getString(StringIds.rejected)
                }
                else ->{
                    tvPR.visibility = View.GONE
                    ivAgree.visibility = View.VISIBLE
                    ivRefuse.visibility = View.VISIBLE
                }
            }
        }
    }
}
