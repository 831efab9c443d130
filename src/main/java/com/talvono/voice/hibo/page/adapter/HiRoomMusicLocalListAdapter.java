/*
 * Binds local music rows with a title, a size prefixed by a localized label, and a duration,
 * without the download or favourite state of the online music list.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.HiMusicEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomMusicLocalListAdapter extends BaseQuickAdapter<HiMusicEntity, BaseViewHolder> {

    public HiRoomMusicLocalListAdapter() {
        super(R.layout.item_vpt_room_music_local_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiMusicEntity item) {
        // Any exception while binding is printed and swallowed, so one bad entry leaves its row
        // partly filled instead of stopping the list.
        try {
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvSize = helper.getView(R.id.tvSize);
            TextView tvTime = helper.getView(R.id.tvTime);
            tvName.setText(item.getAudioName());
            tvSize.setText(StringUtils.getString(R.string.size_left_mao) + item.getAudioSize());
            tvTime.setText(item.getAudioTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
