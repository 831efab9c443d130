/*
 * Binds one phone-local music track per row, showing its name, its size after a prefix string, its
 * duration and a choose indicator. The indicator depends on two entity flags: isChoose picks the
 * chosen or unchosen drawable, and isHasAddToLocalList can override that choice.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.HiMusicEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomMusicLocalPhoneAdapter extends BaseQuickAdapter<HiMusicEntity, BaseViewHolder> {


    public HiRoomMusicLocalPhoneAdapter() {
        super(R.layout.item_hi_room_music_local_phone);

    }

    @Override
    public void convert(BaseViewHolder helper, HiMusicEntity item) {

        // Any exception while binding is printed, and the views set before it keep their new
        // values.
        try{

            TextView tvName = helper.getView(R.id.tvName);
            TextView tvSize = helper.getView(R.id.tvSize);
            TextView tvTime = helper.getView(R.id.tvTime);
            tvName.setText(item.getAudioName());
            tvSize.setText(StringUtils.getString(R.string.size_left_mao)+item.getAudioSize());
            tvTime.setText(item.getAudioTime());

            ImageView ivChoose = helper.getView(R.id.ivChoose);
            if(item.isChoose()){
                ivChoose.setBackgroundResource(R.drawable.choose);
            }else{
                ivChoose.setBackgroundResource(R.drawable.unchoose);
            }

            // This check runs after the isChoose check, so its drawable wins. A track already
            // added shows has_choose and stops taking clicks, whatever isChoose holds.
            if(item.isHasAddToLocalList()){
                ivChoose.setClickable(false);
                ivChoose.setBackgroundResource(R.drawable.has_choose);
            }else{
                ivChoose.setClickable(true);
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }


}
