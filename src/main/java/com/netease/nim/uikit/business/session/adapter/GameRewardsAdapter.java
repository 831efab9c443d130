/*
 * Fills each reward row with the reward's icon and a label made by awardLabel. The label is empty
 * when type or count is null. For example, type 3 with count 7 gives "7 day", and type 8 with
 * count 2 gives "* 2".
 */
package com.netease.nim.uikit.business.session.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.attachment.game.GameRewardsEntity;

public class GameRewardsAdapter extends BaseQuickAdapter<GameRewardsEntity.DataDTO, BaseViewHolder> {

    public GameRewardsAdapter() {
        super(R.layout.item_game_reward);
    }

    // Award types 7, 8 and 9 show a count; all other types show a number of days
    private String awardLabel(Integer awardType, Integer awardNum) {
        if (awardType == null)
            return "";
        if (awardNum == null)
            return "";
        // The nulls are ruled out above, so unboxing here for the comparisons cannot throw.
        if (awardType != 7 && awardType != 8 && awardType != 9)
            return awardNum + " day";
        return "* " + awardNum;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GameRewardsEntity.DataDTO gameRewardsEntity) {
        ImageView ivIcon = baseViewHolder.findView(R.id.ivIcon);
        TextView tvName = baseViewHolder.findView(R.id.tvName);
        // The same icon value is passed as both image arguments.
        ImageLoader.load(ivIcon, gameRewardsEntity.getIcon(), gameRewardsEntity.getIcon());
        tvName.setText(awardLabel(gameRewardsEntity.getAwardType(), gameRewardsEntity.getAwardNum()));
    }
}
