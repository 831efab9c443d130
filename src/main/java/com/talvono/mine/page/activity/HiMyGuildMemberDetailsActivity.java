/*
 * Shows one guild member's income for a chosen date range: a header of summary figures and a paged
 * list of income log rows. Both come from separate requests that reloadData fires together.
 * Pull-to-refresh and date picks both go through reloadData. The picker's tap handlers set
 * startPicking or endPicking so onTimeSelect knows which date it fills. startDate, endDate,
 * pageNum and loadGeneration are shared between the handlers and the async callbacks. Callbacks
 * use loadGeneration to discard list responses from a superseded reload.
 */
package com.talvono.mine.page.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.MineApi2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.databinding.ActivityHiGuildMemberDetailsBinding;
import com.talvono.mine.entity.BDCenterHeadDetailsEntity;
import com.talvono.mine.entity.VptGuildMemberIncomeLogEntity;
import com.talvono.mine.page.activity.guild.HiFamilySettlementRecordActivity;
import com.talvono.mine.page.adapter.HiGuildMemberIncomeDetailAdapter;

import app.room.RoomConfig;

import app.config.CoinAmountFormatter;
import app.config.LoginManager2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import api.ApiCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import res.R;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import app.billing.DateUtils;

public class HiMyGuildMemberDetailsActivity extends BaseActivity<ActivityHiGuildMemberDetailsBinding> implements OnTimeSelectListener {
    public HiGuildMemberIncomeDetailAdapter adapter;
    public String startDate;
    public String endDate;
    public String nickname;
    public Long userId;
    public String userIcon;
    public String dreamNo;
    public boolean isMySelf;
    public int role;
    /**
     * Intent extra key, written by start and read back in initView; the two must stay the same
     * string.
     */
    public static String isMySelfKey = "IS_MY_SELF";
    /**
     * A page shorter than this many rows is taken as the last page; a full page keeps load-more
     * active.
     */
    public final int pageSize = 10;
    /**
     * One-based page index sent with the list request; reloadData resets it to 1 and only a
     * successful list response advances it.
     */
    public int pageNum = 1;
    /**
     * Each reloadData increments this, and each list request captures the value it started with. A
     * response whose captured value no longer matches belongs to an older reload and is ignored.
     */
    private int loadGeneration = 0;
    public TimePickerView datePicker;
    /**
     * Last date the picker produced; showDatePicker resets it to now when building the picker.
     */
    public Date selectedDate;
    /**
     * The tap handlers set exactly one of these to true, so onTimeSelect updates either the start
     * date or the end date.
     */
    public boolean startPicking = false, endPicking = false;
    /**
     * Both start at the activity's creation time; showDatePicker moves minCalendar back to January
     * 1 ten years earlier, while maxCalendar stays as the upper bound.
     */
    public final Calendar minCalendar = Calendar.getInstance(), maxCalendar = Calendar.getInstance();

    /**
     * The extra keys here must match the ones initView reads; role and isMySelf fall back to 0 and
     * false there if absent.
     */
    public static void start(Context context, Long userId, String nickname, String userIcon, String dreamNo, boolean isMySelf, int role) {
        Intent intent = new Intent(context, HiMyGuildMemberDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("userIcon", userIcon);
        intent.putExtra("dreamNo", dreamNo);
        intent.putExtra("role", role);
        intent.putExtra(isMySelfKey, isMySelf);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_guild_member_details;
    }

    @Override
    public void initView() {
        //传参数
        userId = getIntent().getExtras().getLong("userId");
        nickname = getIntent().getExtras().getString("nickname");
        // Missing icon and ID default to empty strings, so the ID label then shows just "ID:".
        userIcon = getIntent().getExtras().getString("userIcon", "");
        dreamNo = getIntent().getExtras().getString("dreamNo", "");
        isMySelf = getIntent().getExtras().getBoolean(isMySelfKey, false);
        role = getIntent().getExtras().getInt("role", 0);

        // The default range starts at the first element of the pair DateUtils returns for
        // getWeekRange(2) and ends at today2(). The same strings are shown in the labels and sent
        // as request parameters.
        startDate = DateUtils.refreshDates().getWeekRange(2).first;
        endDate = DateUtils.refreshDates().today2();
        binding.tvTimeStart.setText(startDate);
        binding.tvTimeEnd.setText(endDate);

        binding.guildMemberIncomeDetailSrl.setOnRefreshListener(this::onRefresh);

        LinearLayoutManager weeklyIncomeLayoutManager = new LinearLayoutManager(this);
        binding.rvGuildMemberIncomeDetailList.setLayoutManager(weeklyIncomeLayoutManager);
        adapter = new HiGuildMemberIncomeDetailAdapter();
        binding.rvGuildMemberIncomeDetailList.setAdapter(adapter);
        // Scrolling to the end calls loadIncomeLogs with the current pageNum, which the previous
        // success already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadIncomeLogs);
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more does not trigger on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.tvTimeStart.setOnClickListener(this::onStartDateClick);
        binding.tvTimeEnd.setOnClickListener(this::onEndDateClick);
        binding.tvBackIcon.setOnClickListener(this::onBackClick);
        binding.tvRecord.setOnClickListener(this::onFamilyRecordClick);
        //我的家庭是否显示结算记录
        if (isMySelf) {
            binding.tvRecord.setVisibility(View.VISIBLE);
        } else {
            binding.tvRecord.setVisibility(View.INVISIBLE);
        }
        binding.tvTitle.setText(getString(R.string.family_my_data));

        ImageLoader.loadAvatar(binding.ivSelfAva, userIcon);
        binding.tvSelfName.setText(nickname);
        binding.tvJoinGuildId.setText("ID:" + dreamNo);

        String giftDesc = RoomConfig.Companion.getInstance().getGiftDesc();
        LoginEntity user = LoginManager2.getInstance().getLoginEntity();
        if (user != null) {
            int regionId = user.getRegionId();
            String[] split = giftDesc.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("" + regionId)) {
                }
            }
        }
        // These visibilities are fixed whatever the user or region: only the llHostSalray row and
        // its divider stay shown.
        binding.vHostSalray1.setVisibility(View.GONE);
        binding.llHostSalray1.setVisibility(View.GONE);
        binding.vHostSalray.setVisibility(View.VISIBLE);
        binding.llHostSalray.setVisibility(View.VISIBLE);
        binding.vNewHost.setVisibility(View.GONE);
        binding.llNewHost.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh goes back to page 1 and refetches both header and list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }


    /**
     * The picker is built lazily on first tap and reused afterwards; one picker serves both dates.
     */
    private void onStartDateClick(View view) {
        startPicking = true;
        endPicking = false;
        if (datePicker == null) {
            showDatePicker();
        }
        datePicker.show();
    }

    /**
     * 打开日期选择器
     */
    private void onEndDateClick(View view) {
        endPicking = true;
        startPicking = false;
        if (datePicker == null) {
            showDatePicker();
        }
        datePicker.show();
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 家庭结算记录
     */
    private void onFamilyRecordClick(View view) {
        // The record button is only visible for the member's own view, and this check applies the
        // same rule to clicks.
        if (isMySelf)
            HiFamilySettlementRecordActivity.start(this);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Picking a start date reloads at once without comparing it to the end date;
        // loadIncomeLogs then rejects an inverted range.
        if (startPicking) {
            //选择开始日期
            selectedDate = date;
            // Locale.US keeps the "yyyy-MM-dd" digits in ASCII whatever the device locale.
            startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate);
            binding.tvTimeStart.setText(startDate);
            reloadData();
        }
        if (endPicking) {
            //选择结束日期
            selectedDate = date;
            endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate);
            binding.tvTimeEnd.setText(endDate);
            //结束日期不早于开始日期时，才能刷新数据
            int cret = DateUtils.compareDates(endDate, startDate);
            if (cret >= 0) {
                reloadData();
            } else {
                showToast(getString(R.string.end_time_must_greater_than_start_time));
            }
        }
    }

    /**
     * Sends no request when the start date is after the end date, so the list
     * keeps its current rows. Picking a start date reloads without checking the end date, so this
     * check is what stops that request.
     */
    public final void loadIncomeLogs() {
        if (DateUtils.refreshDates()
                .isAfterDay(startDate, endDate)) {
            showToast(getString(R.string.starttime_bigger_endtime_no));
            binding.guildMemberIncomeDetailSrl.finishRefresh(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // Capture the generation at request time; the callbacks compare it with the field to
        // detect a newer reload.
        final int generation = loadGeneration;
        HashMap<String, Object> param = new HashMap<>();
        param.put("beginDate", startDate);
        param.put("endDate", endDate);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("userId", userId);

        MineApi2.getInfoForMsg(param)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<VptGuildMemberIncomeLogEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<VptGuildMemberIncomeLogEntity> incomeEntities) {
                        // A reload started since this request went out, so this page must not be
                        // written into the new list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        binding.guildMemberIncomeDetailSrl.finishRefresh(true);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces the whole list and toggles the empty-state image; later
                        // pages append. Example: 10 rows on page 1 fill the list and enable
                        // paging, and a 4-row page 2 is appended and ends paging.
                        if (pageNum == 1) {
                            if (incomeEntities.isEmpty()) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivNoData.setVisibility(View.GONE);
                            }
                            adapter.setList(incomeEntities);
                        } else {
                            adapter.addData(incomeEntities);
                        }
                        // With pageSize 10, a response of 7 rows ends paging, while exactly 10
                        // completes this load and allows another.
                        if (incomeEntities.size() < pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Advanced only on success, so a failed page is requested again with the
                        // same number on retry.
                        pageNum++;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Stop the refresh spinner and mark load-more as failed, which lets the
                        // user retry the same page.
                        binding.guildMemberIncomeDetailSrl.finishRefresh(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }

    /**
     * Fills the header from the same date range and paging values plus the member's role. Results
     * are applied as they arrive, without the generation check used for the list.
     */
    public final void loadHeadDetails() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("beginDate", startDate);
        param.put("endDate", endDate);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("userId", userId);
        param.put("role", role);
        MineApi2.getAnchorResult(param)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<BDCenterHeadDetailsEntity>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BDCenterHeadDetailsEntity bdCenterHeadDetailsEntity) {
                        LogUtils.v(GsonUtils.toJson(bdCenterHeadDetailsEntity));
                        if (bdCenterHeadDetailsEntity != null) {
                            Integer toTalIncome = bdCenterHeadDetailsEntity.getTotalIncome();
                            if (toTalIncome == null) {
                                toTalIncome = 0;
                            }
                            // Null totals fall back to 0 before formatting; only the second
                            // element of the formatter's pair is shown.
                            String monetaryAmount = CoinAmountFormatter.getInstance().format(toTalIncome).getSecond();
                            //设置总金额数量
                            binding.tvTotalIncome.setText(monetaryAmount);
                            String hourstr = bdCenterHeadDetailsEntity.getHourStr();
                            if (TextUtils.isEmpty(hourstr)) {
                                hourstr = "0";
                            }
                            //设置小时数
                            binding.tvHour.setText(hourstr);

                            Long activeDays = bdCenterHeadDetailsEntity.getActiveDays();
                            if (activeDays == null) {
                                activeDays = 0L;
                            }
                            //有效工作天数
                            binding.tvActiveDays.setText(activeDays.toString());

                            //底薪
                            Double hostSalary = bdCenterHeadDetailsEntity.getHostSalary();
                            if (hostSalary == null) {
                                binding.tvHostSalary.setText("0");
                            } else {
                                // intValue truncates before formatting, so a salary of 12.9 is
                                // formatted as 12; the same applies to the reward below.
                                String salary = CoinAmountFormatter.getInstance().format(hostSalary.intValue()).getSecond();
                                binding.tvHostSalary.setText(salary);
                            }

                            //奖励
                            Double dayReward = bdCenterHeadDetailsEntity.getDayReward();
                            if (dayReward == null) {
                                binding.tvDayReward.setText("0");
                            } else {
                                String reward = CoinAmountFormatter.getInstance().format(dayReward.intValue()).getSecond();
                                binding.tvDayReward.setText(reward);
                            }
                            Boolean newHostFlag = bdCenterHeadDetailsEntity.getNewHostFlag();
                            if (newHostFlag == null) {
                                newHostFlag = false;
                            }
                            if (newHostFlag) {
                                //是
                                binding.tvNewHost.setText("Yes");
                            } else {
                                //否
                                binding.tvNewHost.setText("No");
                            }
                        }


                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures only produce a toast when the server sent a message; the header
                        // keeps whatever values it showed before.
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }

    //初始化日期选择器
    public final void showDatePicker() {
        // Only builds the picker; the tap handlers call show() after this returns.
        Calendar calendar = Calendar.getInstance();
        selectedDate = calendar.getTime();

        // Month 0 is January, so the earliest selectable date is January 1 of the year ten years
        // back.
        minCalendar.set(calendar.get(Calendar.YEAR) - 10, 0, 1);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(selectedDate);

        int color = ColorUtils.getColor(R.color.color_0DD1A8);
        // The activity is both context and OnTimeSelectListener, so confirming calls onTimeSelect;
        // only year, month and day columns are shown.
        datePicker = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText(getString(R.string.confirm))
                .setSubmitColor(color)
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(color)
                .setSubCalSize(16)
                .setRangDate(minCalendar, maxCalendar)
                .setLineSpacingMultiplier(2f)
                .setLabel("", "", "", "", "", "")
                .build();
        // The picker opens on the current date, not on the dates already in the labels.
        datePicker.setDate(dateCalendar);
    }

    /**
     * adapter must exist before this runs, so initView has to have set it up.
     */
    public final void reloadData() {
        pageNum = 1;
        // Invalidates any list request still in flight from an earlier reload.
        loadGeneration++;
        // Load-more is switched off until page 1 returns, so scrolling cannot request a later page
        // of the old range; the list callbacks switch it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        this.loadIncomeLogs();
        // The header request is independent of the list request and runs even when loadIncomeLogs
        // returned early on an inverted range.
        this.loadHeadDetails();
    }

}
