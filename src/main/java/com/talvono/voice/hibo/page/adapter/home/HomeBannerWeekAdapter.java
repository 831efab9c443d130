/*
 * Supplies banner pages for a weekly gift ranking carousel. Each page is one ranking entity, and
 * its send-gift list provides the avatars for up to three slots. Every bind hides all three slots
 * first and then shows only the slots that have an entry.
 */
package com.talvono.voice.hibo.page.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.HiSendGiftRankingEntity;
import com.talvono.voice.hibo.entity.SendGiftRank;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerWeekAdapter extends BannerAdapter<HiSendGiftRankingEntity, HomeBannerWeekAdapter.WeekViewHolder> {

    public HomeBannerWeekAdapter(List<HiSendGiftRankingEntity> mDatas) {
        super(mDatas);
    }

    /**
     * 更新数据
     */
    @Override
    public void onBindView(WeekViewHolder holder, HiSendGiftRankingEntity data, int position, int size) {

        // GONE collapses the empty slots, unlike the INVISIBLE used in the game banner, so a
        // shorter list changes the row's layout.
        holder.roomOneView.setVisibility(View.GONE);
        holder.roomTwoView.setVisibility(View.GONE);
        holder.roomThreeView.setVisibility(View.GONE);

        if (data != null) {

            // A null entity or a null list leaves all three slots hidden. With one entry, only the
            // first avatar appears.
            List<SendGiftRank> top3 = data.getSendGiftRankList();
            if (top3 != null) {
                // Entries are taken in list order, so the list's first element always goes to the
                // first slot.
                if (top3.size() > 0) {
                    holder.roomOneView.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(holder.roomOneView, top3.get(0).getIcon());
                }
                if (top3.size() > 1) {
                    holder.roomTwoView.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(holder.roomTwoView, top3.get(1).getIcon());
                }
                if (top3.size() > 2) {
                    holder.roomThreeView.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(holder.roomThreeView, top3.get(2).getIcon());
                }
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public WeekViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WeekViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner_week_list));
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        private ImageView roomTwoView, roomThreeView, roomOneView;

        /**
         * The three slot views are looked up once per inflated page, and their order here does not
         * matter.
         */
        public WeekViewHolder(View view) {
            super(view);
            roomTwoView = view.findViewById(R.id.iv_room_tow);
            roomThreeView = view.findViewById(R.id.iv_room_three);
            roomOneView = view.findViewById(R.id.iv_room_one);
        }
    }

}
