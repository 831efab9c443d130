/*
 * Supplies banner pages for a ranking carousel. Each page receives a list of RichRank entries and
 * shows at most the first three icons. Although the holder finds three groups of three image
 * views, binding only ever shows the charm group and hides the other two groups. All binding work
 * runs inside a catch-all handler that prints any exception.
 */
package com.talvono.voice.hibo.page.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.RichRank;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerRankingListAdapter extends BannerAdapter<ArrayList<RichRank>, HomeBannerRankingListAdapter.RankingViewHolder> {

    public HomeBannerRankingListAdapter(List<ArrayList<RichRank>> mDatas) {
        super(mDatas);
    }

    /**
     * 更新数据
     */
    @Override
    public void onBindView(RankingViewHolder holder, ArrayList<RichRank> data, int position, int size) {
        // Any exception is only printed, which can leave the page partly bound. For example, if a
        // later icon load throws, the earlier slots keep their newly loaded images.
        try {

            // On every bind only the charm group is made visible. The rich and room groups are set
            // to GONE, so they take no space.
            holder.charmLayout.setVisibility(View.VISIBLE);
            holder.richLayout.setVisibility(View.GONE);
            holder.roomLayout.setVisibility(View.GONE);

            // Setting resource 0 removes the previous drawable. Unlike the other banners, the
            // slots stay visible, so a list of only one entry shows the second and third places as
            // empty images.
            holder.charmOneView.setImageResource(0);
            holder.charmTwoView.setImageResource(0);
            holder.charmThreeView.setImageResource(0);

            // A null list leaves all three slots cleared. Otherwise each size check fills one more
            // place, in rank order.
            if (data != null) {
                if (data.size() > 0) {
                    ImageLoader.load(holder.charmOneView, data.get(0).getIcon());
                }
                if (data.size() > 1) {
                    ImageLoader.load(holder.charmTwoView, data.get(1).getIcon());
                }
                if (data.size() > 2) {
                    ImageLoader.load(holder.charmThreeView, data.get(2).getIcon());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RankingViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RankingViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner_ranking_list));
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout richLayout,charmLayout,roomLayout;

        private ImageView richOneView,richTwoView ,richThreeView;// 富豪
        private ImageView charmOneView,charmTwoView ,charmThreeView;// 魅力
        private ImageView roomOneView,roomTwoView ,roomThreeView;// 房间

        /**
         * Finds all twelve views when the holder is created, including the two groups that binding
         * always keeps hidden.
         */
        public RankingViewHolder(View view) {
            super(view);
            richLayout = view.findViewById(R.id.rlRich);
            richOneView = view.findViewById(R.id.ivRichOne);
            richTwoView = view.findViewById(R.id.ivRichTow);
            richThreeView = view.findViewById(R.id.ivRichThree);

            charmLayout = view.findViewById(R.id.rlCharm);
            charmOneView = view.findViewById(R.id.ivCharmOne);
            charmTwoView = view.findViewById(R.id.ivCharmTow);
            charmThreeView = view.findViewById(R.id.ivCharmThree);

            roomLayout = view.findViewById(R.id.rlRoom);
            roomOneView = view.findViewById(R.id.ivRoomOne);
            roomTwoView = view.findViewById(R.id.ivRoomTow);
            roomThreeView = view.findViewById(R.id.ivRoomThree);

        }
    }

}
