/*
 * Plain RecyclerView adapter for lucky gift win records. With more than three records it reports
 * Int.MAX_VALUE items and maps each position onto the list by modulo, so the list seems to scroll
 * without end. Text color is white when darkMode is 0 and black otherwise, and each row shows
 * avatar, name, gift and multiplier text.
 */
package com.talvono.voice.hibo.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.view.setTextColorValue
import com.blankj.utilcode.util.ColorUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity

class LuckyRankRecordAdapter(
    private val context: Context,
    private val records: List<LuckyGiftWinRecordEntity>,
    private val darkMode: Int?
) :
    RecyclerView.Adapter<LuckyRankRecordAdapter.ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_lucky_rank_record, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // This guard keeps position % records.size from dividing by zero; with an empty list
        // getItemCount is 0 anyway.
        if (records.isNotEmpty()) {
            // A darkMode of 0 gives white text; null or any other value gives black.
            val textColor =
                if (darkMode == 0) {
                    R.color.white
                } else {
                    R.color.black
                }
            holder.name.setTextColorValue(ColorUtils.getColor(textColor))
            holder.multiple.setTextColorValue(ColorUtils.getColor(textColor))
            // Positions wrap around the list; for example, 5 records and position 12 read record
            // 2.
            val userIcon = records[position % records.size].icon
            val giftIcon = records[position % records.size].giftImg
            val multiple = records[position % records.size].awardMultiple
            val nickname = records[position % records.size].nickname
            // A null award count becomes 0, so only the multiplier is shown.
            val getCoinNum = records[position % records.size].awardNum ?: 0
            ImageLoader.loadAvatar(holder.avatar, userIcon)
            ImageLoader.load(holder.gift, giftIcon)
            holder.name.text = nickname ?: ""
            // For example, awardMultiple 10 and awardNum 500 give "*10X  *500"; a count of 1 or
            // less gives just "*10X".
            if (getCoinNum > 1) {
                holder.multiple.text = "*${multiple ?: 0}X  *${getCoinNum}"
            } else {
                holder.multiple.text = "*${multiple ?: 0}X"
            }
        }
    }


    // More than three records scroll endlessly; positions wrap around the list
    override fun getItemCount(): Int {
        if (records.size > 3) {
            return Int.MAX_VALUE
        }
        // With three or fewer records, each one is shown once and nothing wraps.
        return records.size
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.ivAvatar)!!
        val name: TextView = view.findViewById(R.id.tvName)!!
        val gift: ImageView = view.findViewById(R.id.ivGift)!!
        val multiple: TextView = view.findViewById(R.id.tvMultiple)!!
    }
}
