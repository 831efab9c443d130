/*
 * Shows each group member as an avatar image only; no name or other field is bound. Each row loads
 * the member's icon into the image view of item_group_member.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity;

public class TeamMemberAdapter extends BaseQuickAdapter<HiIChatGroupMemberEntity.ListDTO, BaseViewHolder> {
    public TeamMemberAdapter() {
        super(R.layout.item_group_member);


    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, HiIChatGroupMemberEntity.ListDTO teamMemberInfo) {
        ImageView ivHead = baseViewHolder.findView(R.id.tvHead);
        // If a row layout has no view with this id, the row stays blank instead of crashing.
        if (ivHead != null) {
            ImageLoader.loadAvatar(ivHead, teamMemberInfo.getIcon());
        }
    }
}
