/*
 * Shows a guild's summary figures and a paged member list for a chosen date range, and lets the
 * user remove members or leave the guild. initView wires the views and reads guildId from the
 * launching intent. reloadData resets to page 1 and fires both the stats query and the member
 * query, each sending the same beginDate, endDate, pageNum, pageSize, role and guildId parameters.
 * Date picks, pull-to-refresh, the REFRESH_GUILD_LIST event, onReload and a successful removal all
 * lead into reloadData, while scrolling to the end calls loadMembers for the next page. The
 * kick-out and exit dialogs report back through KickOutCallback and ExitFamilyCallback, which call
 * removeMembers and quitOrDisbandFamily.
 */
package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;

import app.api.MineApi2;
import app.billing.DateUtils;
import app.config.CoinAmountFormatter;
import app.config.LoginManager2;
import app.resources2.DrawableIds;
import com.talvono.mine.R;
import app.resources2.StringIds;
import app.room.RoomConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.mine.databinding.ActivityHiMyGuildBinding;
import com.talvono.mine.entity.BDFamilyHomeEntity;
import com.talvono.mine.entity.BDMemberDetailEntity;
import com.talvono.mine.page.adapter.HiMyGuildMemberAdapter;
import com.talvono.mine.page.dialog.family.ExitFamilyDialog;
import com.talvono.mine.page.dialog.income.ScorpionDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import event.EventBus;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import launcher.ActivityLauncher;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HiMyGuildActivity extends BaseActivity<ActivityHiMyGuildBinding> implements OnTimeSelectListener {
    /**
     * Holds the member rows; after each first-page load, index 0 is a blank placeholder header, so
     * adapter positions equal indices into getData().
     */
    public HiMyGuildMemberAdapter memberAdapter;
    /**
     * Built on the first date click by initDatePicker and then shared by the begin and end bounds.
     */
    public TimePickerView timePicker;
    /**
     * Read from the launch intent's guildId extra, defaulting to 0; sent with the stats, member
     * and removal requests and read by KickOutCallback.
     */
    public int guildId;
    /**
     * Range bounds sent as-is to the server; picker choices are stored as yyyy-MM-dd, and
     * loadMembers refuses to query when beginDate falls after endDate.
     */
    public String beginDate;
    public String endDate;
    /**
     * Rows requested per member page, also sent to the stats query; a page with fewer rows ends
     * paging.
     */
    public final int pageSize = 50;
    /**
     * 1-based page number; onLoadMore increments it before requesting, and a refused or failed
     * load-more request rolls it back.
     */
    public int pageNum = 1;
    /**
     * Set to the current time when the picker is built and to each picked date afterwards.
     */
    public Date selectedDate;
    /**
     * The begin and end click handlers set exactly one of these before showing the shared picker,
     * which tells onTimeSelect which bound to update.
     */
    public boolean pickingBegin = false;
    public boolean pickingEnd = false;
    /**
     * True while the kick-out icons are shown on member rows.
     */
    public boolean deleteMode = false;

    /**
     * maxDate is captured when the activity is constructed, so the picker cannot go past that
     * moment; minDate is moved back ten years in initDatePicker.
     */
    public final Calendar minDate = Calendar.getInstance();
    public final Calendar maxDate = Calendar.getInstance();

    /**
     * Flips delete mode, swaps the toolbar icon between delete and cancel, and redraws all rows so
     * the adapter shows or hides the kick-out icons; with no rows it only shows a toast.
     */
    private void toggleDeleteMode(View v) {
        if (memberAdapter.getData().isEmpty()) {
            showToast(getString(StringIds.family_no_members_delete));
            return;
        }
        if (deleteMode) {
            deleteMode = false;
            binding.ivDelete.setImageResource(DrawableIds.ic_guild_delete);
        } else {
            deleteMode = true;
            binding.ivDelete.setImageResource(DrawableIds.ic_guild_delete_cancel);
        }
        memberAdapter.setShowKickOut(deleteMode);
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Formats the current room id into two string resources, using "0" when none is set;
     * confirming the dialog reaches quitOrDisbandFamily through ExitFamilyCallback.
     */
    private void showExitDialog(View v) {
        String roomId = RoomConfig.HOLDER.getInstance().getRoomId();
        if (TextUtils.isEmpty(roomId)) roomId = "0";
        String disbandTip = String.format(getString(StringIds.family_disband_tip), roomId);
        String payAndExit = String.format(getString(StringIds.family_pay_and_exit), roomId);
        ExitFamilyDialog.create(disbandTip, DrawableIds.ic_family_create_s, payAndExit)
                .setCallback(new ExitFamilyCallback(this))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * EventBus handler for REFRESH_GUILD_LIST; only a true payload triggers a reload.
     */
    private void onGuildListChanged(Boolean refresh) {
        if (refresh) {
            reloadData();
        }
    }

    /**
     * Pull-to-refresh; loadMembers ends the refresh indicator as success or failure.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    /**
     * Opens the member details screen for the tapped row, marking whether the row is the logged-in
     * user by comparing ids, with a null member id treated as 0.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 第一个为空表头，不处理
        if (position == 0) {
            return;
        }
        // Any exception, such as a null login entity or a null dream number, is printed and the
        // tap is ignored.
        try {
            BDMemberDetailEntity memberDetailEntity = memberAdapter.getData().get(position);
            LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
            Long userId = memberDetailEntity.getUserId();
            long targetUserId = (userId == null) ? 0L : userId;
            boolean isMySelf = loginEntity.getId() == targetUserId;
            HiMyGuildMemberDetailsActivity.start(
                    HiMyGuildActivity.this,
                    memberDetailEntity.getUserId(),
                    memberDetailEntity.getNickName(),
                    memberDetailEntity.getUserIcon(),
                    memberDetailEntity.getDreamNo().toString(),
                    isMySelf, 1
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two child views registered in initView: the kick-out icon opens a confirmation
     * dialog whose callback calls removeMembers for this member, and the avatar launches a screen
     * for result with request code 8 and the member id under KEY_USER_ID.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            BDMemberDetailEntity memberDetailEntity = memberAdapter.getData().get(position);
            if (view.getId() == R.id.ivKickOut) {
                ScorpionDialog.newInstance(getString(StringIds.kick_out_guild), 3)
                        .setCallback(new KickOutCallback(this, memberDetailEntity))
                        .show(getSupportFragmentManager(), "");
            } else if (view.getId() == R.id.ivAva) {
                Intent intent = new Intent();
                intent.putExtra("KEY_USER_ID", memberDetailEntity.getUserId());
                ActivityLauncher.startForResult(HiMyGuildActivity.this, 8, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the page before loadMembers reads pageNum; loadMembers undoes the increment if the
     * request is refused or fails.
     */
    private void onLoadMore() {
        pageNum++;
        loadMembers();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Targets the begin bound, builds the picker on first use, then shows it.
     */
    private void onBeginDateClick(View v) {
        pickingBegin = true;
        pickingEnd = false;
        if (timePicker == null) {
            initDatePicker();
        }
        timePicker.show();
    }

    /**
     * Mirror of the begin handler for the end bound; clearing pickingBegin keeps onTimeSelect from
     * updating both bounds.
     */
    private void onEndDateClick(View v) {
        pickingEnd = true;
        pickingBegin = false;
        if (timePicker == null) {
            initDatePicker();
        }
        timePicker.show();
    }

    private void onIncomeClick(View v) {
        HiMyGuildTotalIncomeActivity.start(this);
    }

    /**
     * Launch entry point; initView reads the guildId extra back.
     */
    public static void start(Context context, int guildId) {
        Intent intent = new Intent(context, HiMyGuildActivity.class);
        intent.putExtra("guildId", guildId);
        context.startActivity(intent);
    }

    /**
     * Sends the user ids to remove; on success reloadData refreshes stats and members and the
     * member request dismisses the loading indicator, while a failure dismisses it at once and
     * toasts any server message.
     */
    public final void removeMembers(int guildId, ArrayList<Long> userIds) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("guildId", guildId);
        params.put("userIds", userIds);

        MineApi2.guildApplyResult(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        reloadData();
                    }
                });
    }

    /**
     * Builds the shared picker with year, month and day columns only, a range from January 1 ten
     * years back up to maxDate, the current time as its first selection, and this activity as the
     * select listener.
     */
    public final void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        this.selectedDate = selectedDate.getTime();

        // Only year, month and day are set, so minDate keeps the time of day from when the field
        // was created.
        minDate.set(selectedDate.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1);

        Calendar instance = Calendar.getInstance();
        instance.setTime(this.selectedDate);

        int textColor = ColorUtils.getColor(R.color.color_763AFF);
        timePicker = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText(getString(StringIds.confirm))
                .setSubmitColor(textColor)
                .setCancelText(getString(StringIds.cancel))
                .setCancelColor(textColor)
                .setSubCalSize(16)
                .setRangDate(minDate, maxDate)
                .setLineSpacingMultiplier(2.0f)
                .setLabel("", "", "", "", "", "")
                .build();
        timePicker.setDate(instance);
    }

    @Override
    public void onReload() {
        reloadData();
    }

    /**
     * Fetches the summary figures for the current range and fills the header views; a null entity
     * or a failure leaves the previous text in place.
     */
    public final void loadGuildStats() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("role", 1);
        params.put("guildId", guildId);
        MineApi2.queryBDGuild(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<BDFamilyHomeEntity>() {
                    @Override
                    public void onSuccess(BDFamilyHomeEntity entity) {
                        // Each null number is shown as 0; salary doubles are truncated with
                        // intValue before formatting, so 12.9 is formatted as 12, and the second
                        // element of the formatter's result is the displayed text.
                        if (entity != null) {
                            Integer total = entity.getAgencyTotalIncome();
                            total = (total == null) ? 0 : total;
                            String formatted = CoinAmountFormatter.getInstance().format(total).getSecond();
                            binding.tvTotalIncome.setText(formatted);
                            Integer member = entity.getAgencyTotalMember();
                            member = (member == null) ? 0 : member;
                            binding.tvTotalMember.setText(member.toString());

                            Double agencySalary = entity.getAgentSalary();
                            binding.tvAgencySalary.setText(agencySalary == null ? "0" : CoinAmountFormatter.getInstance().format(agencySalary.intValue()).getSecond());

                            Long newCount = entity.getNewHost();
                            newCount = (newCount == null) ? 0L : newCount;
                            binding.tvNewHost.setText(newCount.toString());

                            Integer targetHost = entity.getTargetHost();
                            targetHost = (targetHost == null) ? 0 : targetHost;
                            binding.tvTargetHost.setText(targetHost.toString());

                            Double hostSalary = entity.getHostSalary();
                            binding.tvHostSalary.setText(hostSalary == null ? "0" : CoinAmountFormatter.getInstance().format(hostSalary.intValue()).getSecond());

                            Double agentSalary = entity.getDayReward();
                            binding.tvAgentSalary.setText(agentSalary == null ? "0" : CoinAmountFormatter.getInstance().format(agentSalary.intValue()).getSecond());

                            Double bdSalary = entity.getBdSalary();
                            binding.tvBdSalary.setText(bdSalary == null ? "0" : CoinAmountFormatter.getInstance().format(bdSalary.intValue()).getSecond());
                        }
                    }

                    @Override
                    public void onFail(String code, String message) { }
                });
    }

    /**
     * Restarts paging at page 1 and disables load-more so a scroll cannot request page 2 against
     * the old list; loadMembers re-enables it when its request is refused, answered or fails.
     */
    public final void reloadData() {
        pageNum = 1;
        memberAdapter.getLoadMoreModule().setEnableLoadMore(false);
        loadGuildStats();
        loadMembers();
    }

    /**
     * Stores the picked date in whichever bound the last click chose, formatted with Locale.US so
     * the digits stay ASCII on any device locale, then reloads stats and members.
     */
    @Override
    public void onTimeSelect(Date date, View view) {
        if (pickingBegin){
            this.selectedDate = date;
            beginDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate);
            binding.tvBeginDate.setText(beginDate);
            reloadData();
        }
        if (pickingEnd){
            this.selectedDate = date;
            endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate);
            binding.tvEndDate.setText(endDate);
            reloadData();
        }
    }

    @Override
    public void initView() {
        // Host and BD salary rows start hidden, whatever the region check below decides.
        binding.llHostSalary.setVisibility(View.GONE);
        binding.llBdSalary.setVisibility(View.GONE);
        beginDate = DateUtils.refreshDates().getWeekRange(2).first;
        endDate = DateUtils.refreshDates().today2();
        // 0 when the activity was started without a guildId extra.
        guildId = getIntent().getIntExtra("guildId", 0);
        binding.tvBeginDate.setText(beginDate);
        binding.tvEndDate.setText(endDate);

        binding.ivDelete.setOnClickListener(this::toggleDeleteMode);
        binding.tvExit.setOnClickListener(this::showExitDialog);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMember.setLayoutManager(layoutManager);
        memberAdapter = new HiMyGuildMemberAdapter();

        // Only these two child ids are routed to onItemChildClick.
        memberAdapter.addChildClickViewIds(R.id.ivKickOut);
        memberAdapter.addChildClickViewIds(R.id.ivAva);
        memberAdapter.setOnItemClickListener(this::onItemClick);
        memberAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.rvMember.setAdapter(memberAdapter);
        memberAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        memberAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        // Load-more fires only once the list fills the screen, since it is disabled for pages that
        // do not fill it.
        memberAdapter.getLoadMoreModule().setEnableLoadMore(true);
        memberAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvBeginDate.setOnClickListener(this::onBeginDateClick);
        binding.tvEndDate.setOnClickListener(this::onEndDateClick);
        binding.llIncome.setOnClickListener(this::onIncomeClick);
        EventBus.observe("REFRESH_GUILD_LIST", boolean.class, this, this::onGuildListChanged);

        // Salary details are hidden when the logged-in user's region id matches a whole entry of
        // the comma-separated gift description; the gift price only has to be non-empty. For
        // example, "3,17" with region 17 hides them, since "17" equals "" + 17, while region 1
        // matches no entry.
        RoomConfig.Companion holder = RoomConfig.HOLDER;
        String giftCount = holder.getInstance().getGiftPrice();
        String giftText = holder.getInstance().getGiftDesc();
        LoginEntity userInfo = LoginManager2.getInstance().getLoginEntity();
        boolean hideSalary = false;
        // With either config string empty or no logged-in user, salaries stay visible.
        if (TextUtils.isEmpty(giftCount) || TextUtils.isEmpty(giftText) || userInfo == null) {
            hideSalary = false;
        } else {
            int regionId = userInfo.getRegionId();
            hideSalary = false;
            String[] split = giftText.split(",");
            for (String id : split) {
                if (id.equals("" + regionId)) {
                    hideSalary = true;
                }
            }
            // A match hides the agent salary, salary title, BD and host rows, and the adapter is
            // told to hide salary details per member as well.
            if (hideSalary) {
                binding.llAgentSalary.setVisibility(View.GONE);
                binding.llSalaryTitle.setVisibility(View.GONE);
                binding.llBdSalary.setVisibility(View.GONE);
                binding.llHostSalary.setVisibility(View.GONE);
            }
        }
        memberAdapter.setHideSalaryDetails(hideSalary);
    }

    /**
     * On success it posts KEY_QUIT_OR_DISBAND_FAMILY with true for observers, toasts, dismisses
     * loading and closes this screen; a failure only dismisses loading and toasts any server
     * message.
     */
    public final void quitOrDisbandFamily() {
        showLoading();
        MineApi2.disbanFamilyRequest()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onFail(String code, String message) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        EventBus.post("KEY_QUIT_OR_DISBAND_FAMILY", Boolean.TRUE);
                        showToast(getString(StringIds.submit_successfully));
                        dismissLoading();
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_my_guild;
    }

    /**
     * Requests the member page named by pageNum and merges it into the adapter.
     */
    public final void loadMembers() {
        // A begin date after the end date is refused before any request: the refresh ends as
        // failed, load-more is re-enabled, and a load-more call is rolled back, so pageNum 3
        // returns to 2 and the footer shows a failure.
        if (DateUtils.refreshDates().isAfterDay(beginDate, endDate)) {
            showToast(getString(StringIds.starttime_bigger_endtime_no));
            dismissLoading();
            binding.refreshLayout.finishRefresh(false);
            memberAdapter.getLoadMoreModule().setEnableLoadMore(true);
            if (pageNum > 1) {
                pageNum--;
                memberAdapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
        // Captures the page this request is for, and responses whose page no longer matches
        // pageNum are dropped; if page 3 is in flight and a pull-to-refresh resets pageNum to 1,
        // the late page-3 answer is ignored instead of being appended to the new list.
        final int requestPage = pageNum;
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("role", 1);
        params.put("guildId", guildId);
        MineApi2.queryMemberDetail(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<BDMemberDetailEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<BDMemberDetailEntity> list) {
                        if (requestPage != pageNum) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh(true);
                        memberAdapter.getLoadMoreModule().setEnableLoadMore(true);

                        // The first page replaces all rows and gets a blank placeholder entity at
                        // index 0, the header row that onItemClick skips.
                        if (pageNum == 1) {
                            if (list.isEmpty()) {
                                memberAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                            memberAdapter.getData().clear();
                            // 添加一个空的表头
                            list.add(0, new BDMemberDetailEntity(0,0L,0,0.0, 0.0,0L,0.0, 0L,null, 0.0,0L, "",0L,0L,false,"",null,0L,0L,0,0L,"",0L,0L));
                            memberAdapter.setList(list);
                        } else {
                            memberAdapter.addData(list);
                        }

                        // A short page ends paging and hides the end footer; a full page lets the
                        // next scroll request another.
                        if (list.size() < pageSize) {
                            memberAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            memberAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    // Loading is dismissed here whether or not the page check dropped the
                    // response.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    // When the current page fails, a load-more page is rolled back, so if page 2
                    // fails pageNum returns to 1 and the next scroll asks for page 2 again.
                    @Override
                    public void onFail(String code, String message) {
                        if (requestPage != pageNum) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        memberAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        memberAdapter.getLoadMoreModule().loadMoreFail();
                        if (requestPage > 1) {
                            pageNum--;
                        }
                    }
                });
    }
}
