/*
 * Renders a level page as a section list. Header items show the logged-in user's avatar, the
 * current and next level, the growth range and a progress bar that cannot be dragged. Normal items
 * each show one level row with its name and icon. levelType chooses the theme: 0 uses the rich
 * drawables and colours, and any other value uses the charm set. Both bind methods catch and print
 * any exception, so a failing bind leaves the cell partly filled and does not stop the list.
 */
package com.talvono.mine.page.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.config.LoginManager2;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import com.talvono.common.widget.VptlevelImageTextView;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.resources2.StringIds;
import com.talvono.mine.R;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 等級清單頁面 adapter
 */
public class HiUserLevelAdapter extends BaseSectionQuickAdapter<VptUserLevelEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to read the level prefix string for the header labels.
     */
    public Activity activity;
    /**
     * 0 selects the rich theme and every other value the charm theme. It is read on every bind, so
     * a change shows only in cells bound after it.
     */
    public int levelType;


    public HiUserLevelAdapter(FragmentActivity activity, int layoutResId, int sectionHeadResId, List<VptUserLevelEntity> data, int levelType) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
        this.levelType = levelType;
        // setNormalLayout makes sectionHeadResId the layout for normal rows as well. That layout
        // must therefore contain tvLevelName, llBigBg and vitLevel, and the header bind needs its
        // own views in whatever layout the base uses for headers.
        setNormalLayout(sectionHeadResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VptUserLevelEntity data) {
        try {
            TextView tvLevelName = helper.getView(R.id.tvLevelName);
            LinearLayout llBigBg = helper.getView(R.id.llBigBg);
            VptlevelImageTextView vitLevel = helper.getView(R.id.vitLevel);

            // A null or empty custom name clears the text, so a recycled row does not keep another
            // level's name.
            if (!TextUtils.isEmpty(data.getSelfDiyLevelName())) {
                tvLevelName.setText(data.getSelfDiyLevelName());
            } else {
                tvLevelName.setText("");
            }
            ImageLoader.load(vitLevel.getIvLevelIcon(), data.getIcon());

            // The index is the entity's place in the whole data list, headers included, so header
            // entries also count toward the last-item test and toward which colour a row gets.
            int position = getItemPosition(data);
            // The last entry gets a drawable background, and the other entries alternate two fixed
            // colours by index parity. With five entries, indexes 0 and 2 get the first colour, 1
            // and 3 the second, and 4 gets the drawable.
            if (this.levelType == 0) {
                if (position == getData().size() - 1) {
                    llBigBg.setBackgroundResource(R.drawable.bg_rich_level_4);
                } else {
                    if ((position % 2) == 0) {
                        llBigBg.setBackgroundColor(Color.parseColor("#FFE499"));
                    } else {
                        llBigBg.setBackgroundColor(Color.parseColor("#FFF1E4"));
                    }
                }
            } else {
                // Same rule for the charm theme, using its own drawable and its own pair of
                // colours.
                if (position == getData().size() - 1) {
                    llBigBg.setBackgroundResource(R.drawable.bg_charm_level_4);
                }
                else {
                    if ((position % 2) == 0) {
                        llBigBg.setBackgroundColor(Color.parseColor("#FFCBB6"));
                    } else {
                        llBigBg.setBackgroundColor(Color.parseColor("#FFDFD8"));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull VptUserLevelEntity item) {
        try {
            LinearLayout llTopBg = helper.getView(R.id.llTopBg);
            LinearLayout llTopBg2 = helper.getView(R.id.llTopBg2);
            LinearLayout llTopBg3 = helper.getView(R.id.llTopBg3);
            LinearLayout llTopBg4 = helper.getView(R.id.llTopBg4);

            ImageView ivAvatar = helper.getView(R.id.ivAva);
            TextView tvLevelDesc = helper.getView(R.id.tvLevelDesc);
            TextView tvCurLevel = helper.getView(R.id.tvCurLv);
            TextView tvNextLevel = helper.getView(R.id.tvNextLv);
            ImageView ivLevelBg = helper.getView(R.id.ivLevelBg);
            TextView tvStartGrowthValue = helper.getView(R.id.tvStartGrowthValue);
            TextView tvEndGrowthValue = helper.getView(R.id.tvEndGrowthValue);
            SeekBar levelProgressBar = helper.getView(R.id.levelProgressBar);
            // the progress bar is display-only, so all touches are consumed
            levelProgressBar.setOnTouchListener((view, motionEvent) -> true);


            // The avatar always comes from the logged-in user's login entity, never from the
            // header item.
            ImageLoader.loadAvatar(ivAvatar, LoginManager2.getInstance().getLoginEntity().getIcon());

            // The bar's max is the end value and its progress the current value, so the filled
            // share is current/end and is not measured from the start value. For example, start
            // 100, end 500 and current 300 fill 60 percent of the bar.
            int endGrowthValue = item.getEndGrowthValue();
            int startGrowthValue = item.getStartGrowthValue();

            ImageLoader.load(ivLevelBg, item.getIcon());

            tvStartGrowthValue.setText(startGrowthValue + "");
            tvEndGrowthValue.setText(endGrowthValue + "");
            levelProgressBar.setMax(endGrowthValue);
            levelProgressBar.setProgress(item.getNowGrowthValue());
            // The current label is the prefix plus userLevel, and the next label is the prefix
            // plus userLevel + 1. Level 7 gives labels for 7 and 8.
            tvCurLevel.setText(activity.getString(StringIds.lever_prefix) + item.getUserLevel());
            tvNextLevel.setText(activity.getString(StringIds.lever_prefix) + (item.getUserLevel() + 1));

            // The theme swap covers the seek bar's track and thumb and four header panels, and the
            // first two panels use the same drawable.
            if (levelType == 0) {
                levelProgressBar.setProgressDrawable(getContext().getDrawable(R.drawable.bg_rich_seek_bar));
                levelProgressBar.setThumb(getContext().getDrawable(R.drawable.bg_rich_seek_bar_thumb));
                llTopBg.setBackgroundResource(R.drawable.bg_rich_level_1);
                llTopBg2.setBackgroundResource(R.drawable.bg_rich_level_1);
                llTopBg3.setBackgroundResource(R.drawable.bg_rich_level_2);
                llTopBg4.setBackgroundResource(R.drawable.bg_rich_level_3);

            } else {
                levelProgressBar.setProgressDrawable(getContext().getDrawable(R.drawable.bg_charm_seek_bar));
                levelProgressBar.setThumb(getContext().getDrawable(R.drawable.bg_charm_seek_bar_thumb));
                llTopBg.setBackgroundResource(R.drawable.bg_charm_level_1);
                llTopBg2.setBackgroundResource(R.drawable.bg_charm_level_1);
                llTopBg3.setBackgroundResource(R.drawable.bg_charm_level_2);
                llTopBg4.setBackgroundResource(R.drawable.bg_charm_level_3);
            }

            // When the description is null or empty, the view keeps the text it already had.
            if (!StringUtils.isEmpty(item.getUserLevelDescription())) {
                tvLevelDesc.setText(item.getUserLevelDescription());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
