/*
 * Binds one local music track per row with its name, size, duration and a check box, and keeps the
 * entity's choose flag in step with the box. Each bind sets the box from isChoose, and each user
 * toggle writes back through setChoose, so the entity holds the selection.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.HiMusicEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomMusicLocalUploadAdapter extends BaseQuickAdapter<HiMusicEntity, BaseViewHolder> {

    public HiRoomMusicLocalUploadAdapter() {
        super(R.layout.item_hi_room_music_local_upload);

    }

    @Override
    public void convert(BaseViewHolder helper, HiMusicEntity item) {
        try {

            TextView tvName = helper.getView(R.id.tvName);
            TextView tvSize = helper.getView(R.id.tvSize);
            TextView tvTime = helper.getView(R.id.tvTime);
            tvName.setText(item.getAudioName());
            tvSize.setText(StringUtils.getString(R.string.size_left_mao) + item.getAudioSize());
            tvTime.setText(item.getAudioTime());

            CheckBox localCheckBox = (AppCompatCheckBox) helper.getView(R.id.localCheckBox);
            // A recycled row still carries the listener bound to its previous item. If it were not
            // removed first, the setChecked below would write this row's state into that other
            // item.
            localCheckBox.setOnCheckedChangeListener(null);
            if (item.isChoose()) {
                localCheckBox.setChecked(true);
            } else {
                localCheckBox.setChecked(false);
            }
            // The new listener captures this row's item, so a toggle updates only the entity now
            // bound to the row.
            localCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChoose(isChecked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
