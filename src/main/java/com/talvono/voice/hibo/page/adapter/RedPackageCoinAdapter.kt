/*
 * Renders the coin-amount options of a red package picker, one cell per option. Only options with
 * a positive coinNum are styled. Their background shows whether the option is chosen, their icon
 * is picked by index, and their amount appears as text.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.RedPackageCoinOptionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class RedPackageCoinAdapter :
    BaseQuickAdapter<RedPackageCoinOptionEntity, BaseViewHolder>(R.layout.item_red_package_coin),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RedPackageCoinOptionEntity) {
        val flBg = holder.getView<FrameLayout>(R.id.flBg)
        val ivOptionIcon = holder.getView<ImageView>(R.id.ivOptionIcon)
        val tvCoinNum = holder.getView<TextView>(R.id.tvCoinNum)

        // Options with a coinNum of zero or less skip all of the setters below.
        if (item.coinNum > 0) {
            if (item.isCheckChoose) {
                flBg.setBackgroundResource(R.drawable.shape_red_package_coin_choose)
            } else {
                flBg.setBackgroundResource(R.drawable.shape_red_package_coin_normal)
            }

            // Indices 0 to 3 each map to their own icon. Any other index leaves the icon
            // background as it was.
            if (item.index == 0) {
                ivOptionIcon.setBackgroundResource(R.drawable.icon_vpt_redpack_op1)
            } else if (item.index == 1) {
                ivOptionIcon.setBackgroundResource(R.drawable.icon_vpt_redpack_op2)
            } else if (item.index == 2) {
                ivOptionIcon.setBackgroundResource(R.drawable.icon_vpt_redpack_op3)
            } else if (item.index == 3) {
                ivOptionIcon.setBackgroundResource(R.drawable.icon_vpt_redpack_op4)
            }

            // The amount is shown as a plain number, so a coinNum of 520 reads 520.
            tvCoinNum.text = item.coinNum.toString()
        }
    }
}
