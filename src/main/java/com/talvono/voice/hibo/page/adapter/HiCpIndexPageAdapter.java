/*
 * Binds one pairing per list row: both members' names and avatars, a days-together label, a
 * selection checkbox, an unlock icon and a level progress bar. selectMode is fixed at
 * construction. It decides whether the checkbox is shown and whether the unlock icon may appear.
 * LoadMoreModule lets the list page in more rows.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.LoginManager2;

import com.talvono.common.entity.vpt.VptUserCpInfoVo;
import com.talvono.common.widget.MarqueeTextView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.billing.DateUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiCpIndexPageAdapter extends BaseQuickAdapter<VptUserCpInfoVo, BaseViewHolder> implements LoadMoreModule {
    public boolean checkableFlag = false;
    public boolean selectMode = false;

    public HiCpIndexPageAdapter(boolean checkableFlag) {
        super(R.layout.item_cp_index_page_item);
        this.checkableFlag = checkableFlag;
    }

    public HiCpIndexPageAdapter(boolean checkableFlag, boolean selectMode) {
        super(R.layout.item_cp_index_page_item);
        this.checkableFlag = checkableFlag;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VptUserCpInfoVo item) {
        // Any exception stops binding this row at that point and is only printed, so later views
        // keep whatever the recycled row showed before.
        try {
            MarqueeTextView leftUserName = helper.getView(R.id.tvLeftName);
            MarqueeTextView rightUserName = helper.getView(R.id.tvRightName);
            ImageView leftUserPig = helper.getView(R.id.ivCpLeftIcon);
            ImageView rightUserPig = helper.getView(R.id.ivCpRightIcon);
            TextView cpValue = helper.getView(R.id.tvCpValue);
            ImageView ivUnlockCp = helper.getView(R.id.ivUnlockCp);
            CheckBox ivSelectCp = helper.getView(R.id.ivSelectCp);
            ImageView iv_heart = helper.getView(R.id.ivHeart);
            TextView tvCurLv = helper.getView(R.id.tvCurLv);
            TextView tvNextLv = helper.getView(R.id.tvNextLv);
            ProgressBar levelProgressBar = helper.getView(R.id.levelProgressBar);
            leftUserName.setText(item.getNickname());
            rightUserName.setText(item.getCpNickname());
            if (item.getIcon() != null) {
                ImageLoader.loadAvatar(leftUserPig, item.getIcon());
            }
            if (item.getCpIcon() != null) {
                ImageLoader.loadAvatar(rightUserPig, item.getCpIcon());
            }

            // With no pairing time the text is cleared, so a recycled row cannot keep another
            // pairing's label. The label comes from the second field of the result.
            if (item.getBecomeCpTime() != null) {
                cpValue.setText(DateUtils.refreshDates().daysSinceLabelFromContext(getContext(), item.getBecomeCpTime()).second);
            } else {
                cpValue.setText("");
            }

            if (selectMode) {
                ivSelectCp.setVisibility(View.VISIBLE);
            } else {
                ivSelectCp.setVisibility(View.GONE);
            }

            // A showFlag of 1 checks the box; any other value unchecks it, even while the box is
            // hidden.
            ivSelectCp.setChecked(item.getShowFlag() == 1);

            // A separate try means a failure reading the login id cannot skip the level bar below.
            try {
                // The icon is hidden first so recycled rows never keep it. It returns only when
                // the logged-in user is either member and select mode is off.
                ivUnlockCp.setVisibility(View.GONE);
                long id = LoginManager2.getInstance().getLoginEntity().getId();
                if ((id == item.getUserId() || id == item.getCpUserId()) && !selectMode) {
                    ivUnlockCp.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //增长值
            VptUserCpInfoVo.NowLevelDTO nowLevel = item.getNowLevel();
            if (nowLevel != null) {
                tvCurLv.setText("LV" + nowLevel.getUserLevel());
                ImageLoader.load(iv_heart, nowLevel.getIcon());
            }
            VptUserCpInfoVo.NextLevelDTO nextLevel = item.getNextLevel();
            if (nextLevel != null) {
                tvNextLv.setText("LV" + nextLevel.getUserLevel());
                // The bar runs from 0 to the next level's starting growth value. For example, with
                // 1000 there and a current growth of 400, the bar is 40% full.
                levelProgressBar.setMax(nextLevel.getStartGrowthValue());
            } else {
                // At the top level there is no next level, so the bar is shown full.
                tvNextLv.setText("");
                levelProgressBar.setMax(item.getNowGrowthValue().intValue());
            }

            // A null growth value throws here and goes to the outer catch, which leaves the
            // progress unset.
            levelProgressBar.setProgress(item.getNowGrowthValue().intValue());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
