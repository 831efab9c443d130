/*
 * Binds guild members to rows of item_my_guild_membver_list in a paged list. The item at index 0
 * gets a header layout (llFirst), and every other item gets the info layout and a divider. Two
 * public flags shape each row: showKickOut shows a kick-out button except on the logged-in user's
 * own row, and hideSalaryDetails hides the day-reward views. Every numeric field falls back to "0"
 * when null, and amounts are formatted through CoinAmountFormatter.
 */
package com.talvono.mine.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.CoinAmountFormatter;
import app.config.LoginManager2;

import com.talvono.common.entity.LoginEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.BDMemberDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiMyGuildMemberAdapter extends BaseQuickAdapter<BDMemberDetailEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true, a kick-out button is shown on every member row except the current user's. It is
     * read on each bind.
     */
    public boolean showKickOut = false;
    /**
     * When true, the host day-reward label and value are hidden. The BD salary views are hidden in
     * every case a few lines later.
     */
    public boolean hideSalaryDetails = false;

    public HiMyGuildMemberAdapter() {
        super(R.layout.item_my_guild_membver_list);
    }

    @Override
    public void convert(BaseViewHolder helper, BDMemberDetailEntity item) {
        ImageView ivKickOut = helper.getView(R.id.ivKickOut);
        ImageView ivAva = helper.getView(R.id.ivAva);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvIncome = helper.getView(R.id.tvIncome);
        TextView tvID = helper.getView(R.id.tvID);
        TextView tvDay = helper.getView(R.id.tvDay);
        TextView tvHours = helper.getView(R.id.tvHours);
        TextView tvTarget = helper.getView(R.id.tvTarget);
        TextView tvHostSalary = helper.getView(R.id.tvHostSalary);
        TextView tvHostDayReward = helper.getView(R.id.tvHostDayReward);
        TextView tvAgentSalary = helper.getView(R.id.tvAgentSalary);
        TextView tvBDSalary = helper.getView(R.id.tvBDSalary);
        LinearLayout llInfo = helper.getView(R.id.llInfo);
        LinearLayout llFirst = helper.getView(R.id.llFirst);
        TextView llHostDayReward = helper.getView(R.id.llHostDayReward);
        TextView llBDSalary = helper.getView(R.id.llBDSalary);
        View vLine = helper.getView(R.id.vLine);
        if (hideSalaryDetails) {
            llHostDayReward.setVisibility(View.GONE);
            llBDSalary.setVisibility(View.GONE);
            tvHostDayReward.setVisibility(View.GONE);
            tvBDSalary.setVisibility(View.GONE);
        }

        // These run after the hideSalaryDetails check, so the BD salary label and value are GONE
        // on every row whatever the flag says.
        llBDSalary.setVisibility(View.GONE);
        tvBDSalary.setVisibility(View.GONE);
        // getItemPosition looks the item up in the adapter's data. The item found at index 0 shows
        // the header block in place of the info block and divider.
        if (getItemPosition(item) == 0) {
            llFirst.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            llFirst.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);
        }

        if (showKickOut) {
            ivKickOut.setVisibility(View.VISIBLE);
            // The login entity is dereferenced without a check, so it must be non-null whenever
            // showKickOut is true.
            LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
            Long userId = item.getUserId();
            // A null userId becomes 0L before it is compared with the logged-in user's id.
            userId = userId == null ? 0L : userId;
            // The button is hidden on the row whose user id equals the logged-in user's id. It is
            // shown on all other rows.
            if (loginEntity.getId() == userId) {
                ivKickOut.setVisibility(View.GONE);
            } else {
                ivKickOut.setVisibility(View.VISIBLE);
            }

        } else {
            ivKickOut.setVisibility(View.GONE);
        }

        ImageLoader.loadAvatar(ivAva, item.getUserIcon());
        String nickName = item.getNickName();
        if (nickName != null) {

            tvUserName.setText(nickName);
        } else {
            tvUserName.setText("");
        }
        // The "ID:" prefix stays even when there is no number, so the column never collapses.
        if (item.getDreamNo() != null) {
            tvID.setText("ID:" + item.getDreamNo());
        } else {
            tvID.setText("ID:");
        }
        Integer activeDays = item.getActiveDays();
        if (activeDays != null) {
            tvDay.setText(activeDays.toString());
        } else {
            tvDay.setText("0");
        }
        String hourStr = item.getHourStr();
        if (TextUtils.isEmpty(hourStr)) {
            tvHours.setText("0");
        } else {
            tvHours.setText(hourStr);
        }
        // A null income shows a plain "0" without going through the formatter.
        Integer totalIncome = item.getTotalIncome();
        if (totalIncome != null) {
            tvTarget.setText(CoinAmountFormatter.getInstance().format(totalIncome).getSecond());
        } else {
            tvTarget.setText("0");
        }
        Double hostSalary = item.getHostSalary();
        // The salary is a Double, and intValue truncates it before formatting. For example, 12.9
        // is passed as 12, and a null salary shows "0".
        tvHostSalary.setText(hostSalary == null ? "0" : CoinAmountFormatter.getInstance().format(hostSalary.intValue()).getSecond());

        Double dayReward = item.getDayReward();

        tvHostDayReward.setText(dayReward == null ? "0" : CoinAmountFormatter.getInstance().format(dayReward.intValue()).getSecond());

        Double agentSalary = item.getAgentSalary();
        tvAgentSalary.setText(agentSalary == null ? "0" : CoinAmountFormatter.getInstance().format(agentSalary.intValue()).getSecond());

        Double bdSalary = item.getBdSalary();
        // This value is filled in even though its views were hidden above, so making them visible
        // again needs no other change here.
        tvBDSalary.setText(bdSalary == null ? "0" : CoinAmountFormatter.getInstance().format(bdSalary.intValue()).getSecond());
    }

    /**
     * The change applies only to rows bound after this call. Rows already on screen keep their
     * kick-out visibility until they are bound again.
     */
    public void setShowKickOut(boolean showKickOut) {
        this.showKickOut = showKickOut;
    }

    /**
     * Like setShowKickOut, this only affects rows bound after the call.
     */
    public void setHideSalaryDetails(boolean hideSalaryDetails) {
        this.hideSalaryDetails = hideSalaryDetails;
    }
}
