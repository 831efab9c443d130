/*
 * Renders the recipient-count options of a red package picker. Options with a positive personNum
 * and a non-negative index get a chosen or normal background and their count as text. The last
 * option is then labelled again as the custom entry.
 */
package com.talvono.voice.hibo.page.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.RedPackagePersonOptionEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class RedPackagePersonAdapter :
    BaseQuickAdapter<RedPackagePersonOptionEntity, BaseViewHolder>(R.layout.item_red_package_person),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RedPackagePersonOptionEntity) {
        val flBg = holder.getView<FrameLayout>(R.id.flBg)
        val tvCoinNum = holder.getView<TextView>(R.id.tvCoinNum)

        if (item.personNum > 0 && item.index >= 0) {
            if (item.isCheckChoose) {
                flBg.setBackgroundResource(R.drawable.shape_red_package_coin_choose)
            } else {
                flBg.setBackgroundResource(R.drawable.shape_red_package_coin_normal)
            }

            tvCoinNum.text = item.personNum.toString()
        }

        // The last option is the custom amount entry
        if (getItemPosition(item) == data.size - 1 ){
            if (item.personNum > 0) {
                tvCoinNum.text = item.personNum.toString()
            } else {
                tvCoinNum.text = "custom"
            }
        }
    }
}
