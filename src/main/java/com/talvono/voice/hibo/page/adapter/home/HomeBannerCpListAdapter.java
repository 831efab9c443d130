/*
 * Supplies banner pages for a CP ranking carousel, one ranking entry per page. Each page loads two
 * images from that entry: its icon and its CP icon. Holders are inflated once per view and keep
 * references to both image views.
 */
package com.talvono.voice.hibo.page.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.cp.HiCampaignCpCumulativeEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerCpListAdapter extends BannerAdapter<HiCampaignCpCumulativeEntity.CpRankingVOListDTO, HomeBannerCpListAdapter.CpViewHolder> {

    public HomeBannerCpListAdapter(List<HiCampaignCpCumulativeEntity.CpRankingVOListDTO> mDatas) {
        super(mDatas);
    }

    /**
     * 更新数据
     */
    @Override
    public void onBindView(CpViewHolder holder, HiCampaignCpCumulativeEntity.CpRankingVOListDTO data, int position, int size) {
        // A null entry skips loading entirely, so the holder keeps whatever images it was showing
        // when last bound.
        if (data != null) {
            ImageLoader.load(holder.cpTowView, data.getIcon());
            ImageLoader.load(holder.cpThreeView, data.getCpIcon());
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public CpViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is inflated from the CP list layout through the banner library's helper, with
        // the banner container as its parent.
        return new CpViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner_cp_list));
    }

    /**
     * Looks up the two image views once per inflated page so that binding only loads images.
     */
    public class CpViewHolder extends RecyclerView.ViewHolder {
        private ImageView cpTowView,cpThreeView;
        public CpViewHolder(View view) {
            super(view);
            cpTowView = view.findViewById(R.id.ivCpTow);
            cpThreeView = view.findViewById(R.id.ivCpThree);
        }
    }

}
