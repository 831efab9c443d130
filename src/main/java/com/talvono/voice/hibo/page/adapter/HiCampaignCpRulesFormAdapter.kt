/*
 * Binds campaign CP rule rows in a load-more list. Each row shows a level number, a growth value
 * range and a level icon, plus the first originator award and first recipient award found in the
 * row's award list. Any exception during binding is caught and printed, so a bad entry leaves its
 * row partly bound instead of crashing the list.
 */
package com.talvono.voice.hibo.page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.cp.CampaignCpRulesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class HiCampaignCpRulesFormAdapter : BaseQuickAdapter<CampaignCpRulesEntity, BaseViewHolder>(R.layout.compaign_cp_rule_form_item, null),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CampaignCpRulesEntity) {
        try {
            val tvRankNum = helper.getView<TextView>(R.id.tvRankNum)
            val tvRankRange = helper.getView<TextView>(R.id.tvRankRange)
            val ivLevelIcon = helper.getView<ImageView>(R.id.ivLevelIcon)
            val ivLevelOriginator = helper.getView<ImageView>(R.id.ivLevelOriginator)
            val tvOriginator = helper.getView<TextView>(R.id.tvOriginator)
            val ivLevelRecipient = helper.getView<ImageView>(R.id.ivLevelRecipient)
            val tvRecipient = helper.getView<TextView>(R.id.tvRecipient)
            val viewLineBot = helper.getView<View>(R.id.viewLineBot)

            // The bottom divider is hidden only for the entry whose `indexOf` position is the last
            // index; with 4 entries, the one at index 3 hides it.
            viewLineBot.visibility = if (data.indexOf(item).equals(data.size.minus(1))) View.GONE else View.VISIBLE

            tvRankNum.text = item.userLevel.toString()
            // For example, growth values 100 and 500 give "100 - 500".
            tvRankRange.text = item.startGrowthValue.toString() + " - " + item.endGrowthValue
            ImageLoader.load(ivLevelIcon, item.icon)

            // settlementType 1 is the originator's award, 2 the recipient's
            if (item.awards != null) {
                var originatorEntity: CampaignCpRulesEntity.AwardsDTO? = null
                var recipientEntity: CampaignCpRulesEntity.AwardsDTO? = null
                // Only the first award of each settlement type is kept. Null entries match neither
                // type through the safe calls, and awards of other types are ignored.
                for (entity in item.awards) {
                    if (originatorEntity == null && entity?.settlementType == 1) {
                        originatorEntity = entity
                    } else if (entity?.settlementType == 2 && recipientEntity == null) {
                        recipientEntity = entity
                    } else if (entity?.settlementType == 2 && recipientEntity == null) {
                        recipientEntity = entity
                    }
                }

                if (originatorEntity != null) {
                    ImageLoader.load(ivLevelOriginator, originatorEntity.awardImgUrl)
                    tvOriginator.text = originatorEntity.awardName
                }

                if (recipientEntity != null) {
                    ImageLoader.load(ivLevelRecipient, recipientEntity.awardImgUrl)
                    tvRecipient.text = recipientEntity.awardName
                }
            }
        } catch (e: Exception) {
            // Binding stops at the failing step, and views already set keep their values.
            e.printStackTrace()
        }
    }


}
