/*
 * Supplies banner pages for a game ranking carousel. Each page receives a list of rank entries and
 * shows the avatars of at most the first three. Every bind first hides all three slots and then
 * reveals only the slots that the list can fill.
 */
package com.talvono.voice.hibo.page.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.game.HiGameRankEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerGameAdapter extends BannerAdapter<ArrayList<HiGameRankEntity>, HomeBannerGameAdapter.GameViewHolder> {

    public HomeBannerGameAdapter(List<ArrayList<HiGameRankEntity>> mDatas) {
        super(mDatas);
    }

    /**
     * 更新数据
     */
    @Override
    public void onBindView(GameViewHolder holder, ArrayList<HiGameRankEntity> data, int position, int size) {

        // Resetting the slots first stops a recycled page from keeping avatars from a longer list.
        // INVISIBLE keeps each slot's space, so the remaining avatars stay in place.
        holder.top1View.setVisibility(View.INVISIBLE);
        holder.top2View.setVisibility(View.INVISIBLE);
        holder.top3View.setVisibility(View.INVISIBLE);

        if (data != null) {
            // The size checks pick the slots to fill. With two entries, slots 1 and 2 get avatars
            // and slot 3 stays invisible; with an empty or null list, all three stay hidden.
            if (data.size() > 0) {
                holder.top1View.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(holder.top1View, data.get(0).getIcon());
            }

            if (data.size() > 1) {
                holder.top2View.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(holder.top2View, data.get(1).getIcon());
            }

            if (data.size() > 2) {
                holder.top3View.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(holder.top3View, data.get(2).getIcon());
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public GameViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner_game_list));
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        private ImageView top1View, top2View, top3View;

        /**
         * The lookup order does not matter because each field is matched by its own view id.
         */
        public GameViewHolder(View view) {
            super(view);
            top2View = view.findViewById(R.id.ivTop2);
            top1View = view.findViewById(R.id.ivTop1);
            top3View = view.findViewById(R.id.ivTop3);

        }
    }

}
