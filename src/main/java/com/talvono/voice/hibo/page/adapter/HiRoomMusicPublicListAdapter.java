/*
 * Binds one track of the public music list per row: name, size and duration, plus a collect icon
 * and either an add-to-local button or an under-review label. Both choices come from integer flags
 * on the entity.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.HiMusicEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomMusicPublicListAdapter extends BaseQuickAdapter<HiMusicEntity, BaseViewHolder> {


    public HiRoomMusicPublicListAdapter() {
        super(R.layout.item_hi_room_music_public_list);

    }

    @Override
    public void convert(BaseViewHolder helper, HiMusicEntity item) {
        try{

            TextView tvName = helper.getView(R.id.tvName);
            TextView tvSize = helper.getView(R.id.tvSize);
            TextView tvTime = helper.getView(R.id.tvTime);
            tvName.setText(item.getAudioName());
            tvSize.setText(StringUtils.getString(R.string.size_left_mao)+item.getAudioSize());
            tvTime.setText(item.getAudioTime());


            TextView tvUnderReview = helper.getView(R.id.tvUnderReview);
            ImageView ivAddToLocal = helper.getView(R.id.ivAddToLocal);
            ImageView ivCollect = helper.getView(R.id.ivCollect);

            // Only collectFlag 1 shows the collected icon, and every other value shows the
            // not-favorited one.
            if(item.getCollectFlag() == 1){
                ivCollect.setImageResource(R.mipmap.ic_music_collected);
            }else{
                ivCollect.setImageResource(R.mipmap.ic_music_not_favorited);
            }
            // Only reviewStatus 1 counts as passed, so the add button shows and the label hides.
            // Any other value, 0 included, swaps them, so the add button is gone for that track.
            if(item.getReviewStatus() == 1){
                tvUnderReview.setVisibility(View.GONE);
                ivAddToLocal.setVisibility(View.VISIBLE);
            }else{
                tvUnderReview.setVisibility(View.VISIBLE);
                ivAddToLocal.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();

        }




    }


}
