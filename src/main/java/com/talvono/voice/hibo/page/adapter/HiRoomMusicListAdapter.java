/*
 * Binds a room music row: title, size with a localized prefix, duration, a favourite star and a
 * download state. The state code picks which indicators show: 2 hides all three, 1 shows a
 * downloading label with a percentage, and 0 shows the action icon. Binding is wrapped in a catch
 * that prints the stack trace, so a failing row stays partly bound instead of stopping the list.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.HiMusicEntity;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomMusicListAdapter extends BaseQuickAdapter<HiMusicEntity, BaseViewHolder> {

    public HiRoomMusicListAdapter() {
        super(R.layout.item_hi_room_music_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HiMusicEntity item) {
        try {

            TextView tvName = holder.getView(R.id.tvName);
            TextView tvSize = holder.getView(R.id.tvSize);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvDownloading = holder.getView(R.id.tvDownloading);

            TextView tvDownloadingProgress = holder.getView(R.id.tvDownloadingProgress);
            ImageView ivDealIcon = holder.getView(R.id.ivDeal);
            //星星收藏
            ImageView ivCollectIcon = holder.getView(R.id.ivCollect);

            tvName.setText(item.getAudioName());
            tvSize.setText(StringUtils.getString(R.string.size_left_mao) + item.getAudioSize());
            tvTime.setText(item.getAudioTime());
            // Collect flag 1 shows the filled star; any other value shows the empty one.
            if (item.getCollectFlag() == 1) {
                ivCollectIcon.setImageResource(R.mipmap.ic_music_collected);
            } else {
                ivCollectIcon.setImageResource(R.mipmap.ic_music_not_favorited);
            }
            if (item.getDownloadType() == 2) {//2下载成功
                ivDealIcon.setVisibility(View.GONE);
                tvDownloading.setVisibility(View.GONE);
                tvDownloadingProgress.setVisibility(View.GONE);
            } else if (item.getDownloadType() == 1) {
                tvDownloading.setVisibility(View.VISIBLE);
                tvDownloadingProgress.setVisibility(View.VISIBLE);
                tvDownloadingProgress.setText(item.getDownloadProgress() + "%");
                ivDealIcon.setVisibility(View.GONE);
            } else if (item.getDownloadType() == 0) {//未下载
                tvDownloading.setVisibility(View.GONE);
                tvDownloadingProgress.setVisibility(View.GONE);
                ivDealIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
