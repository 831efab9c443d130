/*
 * Binds paged family member rows from item_family_member with the nickname, dreamNo and avatar.
 * The tvPatriarch badge is shown only for members whose userRole equals 1.
 */
package com.talvono.mine.page.adapter.guild

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvono.mine.R
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.FamilyMemberEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class FamilyMemberAdapter : BaseQuickAdapter<FamilyMemberEntity, BaseViewHolder>(R.layout.item_family_member),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FamilyMemberEntity) {
        val tvFamilyName = holder.getView<TextView>(R.id.tvFamilyName)
        val tvPatriarch = holder.getView<TextView>(R.id.tvPatriarch)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val ivAva = holder.getView<ImageView>(R.id.ivAva)

        tvFamilyName.text=item.nickname?:""
        // A missing dreamNo prints as 0.
        tvId.text=(item.dreamNo?:0).toString()
        // Any other role value hides the badge. Setting GONE explicitly matters because a recycled
        // row may still show the badge from an earlier member.
        if (item.userRole==1){
            tvPatriarch.visibility=View.VISIBLE
        }else{
            tvPatriarch.visibility=View.GONE
        }
        ImageLoader.loadAvatar(ivAva, item.icon)
    }

}
