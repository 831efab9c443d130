/*
 * Shows the guild's income records for a chosen start and end date as a pull-to-refresh list that
 * loads ten rows per page. initView fills both dates with defaults and wires the list, the back
 * button and two date fields that share one lazily built picker; the isStartDate and isEndDate
 * flags tell onTimeSelect which field to update. Every path that starts over (pull to refresh,
 * onReload, a new date) goes through resetAndLoad, while scrolling to the footer calls loadData
 * directly for the next page. pageNum and requestGeneration are shared between these calls and the
 * network callbacks, which discard replies from a superseded request.
 */
package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.mine.databinding.ActivityHiTotalIncomeBinding;
import com.talvono.mine.entity.VptMyGuildTotalIncomeEntity;
import com.talvono.mine.page.adapter.HiMyGuildTotalIncomeAdapter;

import app.api.MineApi2;
import app.billing.DateUtils;
import com.talvono.mine.R;
import app.resources2.StringIds;

import api.ApiCallback;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Paged list of guild total income for a start and end date range. Also receives the date picker's
 * onTimeSelect(Date, View) callback for both date fields.
 */
public class HiMyGuildTotalIncomeActivity extends BaseActivity<ActivityHiTotalIncomeBinding>
        implements OnTimeSelectListener {

    public final int pageSize = 10;
    /**
     * Number of the next page to request; 1 means the next reply replaces the list instead of
     * being appended.
     */
    public int pageNum = 1;
    /**
     * The date field click handlers set exactly one of these two flags before the picker opens, so
     * onTimeSelect updates only that field.
     */
    public boolean isStartDate = false;
    public boolean isEndDate = false;
    public String startDate;
    public String endDate;
    /**
     * Lower bound of the picker range; created as now and moved back by createDatePicker.
     */
    public final Calendar startDateCal = Calendar.getInstance();
    /**
     * Upper bound of the picker range, taken when the activity object is created.
     */
    public final Calendar endDateCal = Calendar.getInstance();
    public TimePickerView pvTime;
    public Date date;
    public HiMyGuildTotalIncomeAdapter adapter;
    /**
     * Incremented by each reset; callbacks compare it with the value captured when their request
     * was sent.
     */
    private int requestGeneration = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HiMyGuildTotalIncomeActivity.class));
    }

    @Override
    public void onReload() {
        resetAndLoad();
    }

    public final void loadData() {
        // When isAfterDay(startDate, endDate) holds, no request is sent: the refresh is stopped as
        // failed and the load-more footer is marked failed, so the user can retry after changing a
        // date.
        if (DateUtils.getInstance().isAfterDay(startDate, endDate)) {
            showToast(getString(StringIds.starttime_bigger_endtime_no));
            binding.refreshLayout.finishRefresh(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // Load-more requests share the generation of the reset before them, so only a newer reset
        // makes them stale. Example: a reset to 3 while the reply for generation 2 is still in
        // flight makes that reply return early.
        final int generation = requestGeneration;
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        MineApi2.getStatsForChart(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<VptMyGuildTotalIncomeEntity>>() {

                    @Override
                    public void onSuccess(ArrayList<VptMyGuildTotalIncomeEntity> data) {
                        // Drops a reply for a range that has since been replaced, so it cannot
                        // overwrite the newer list or advance pageNum.
                        if (generation != requestGeneration) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh(true);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces the list, and an empty first page also sets the empty
                        // view.
                        if (pageNum == 1) {
                            if (data.isEmpty()) {
                                adapter.setEmptyView(R.layout.layout_empty_view);
                            }
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        // A short page means the end: 10 rows completes the page and keeps paging
                        // open, while 4 rows ends load-more with its end view hidden.
                        if (data.size() < pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Advances only on success, so a failed page is requested again with the
                        // same number on retry.
                        pageNum++;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Stale failures are ignored as well; otherwise the footer is marked
                        // failed so the next load-more retries the same page.
                        if (generation != requestGeneration) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_total_income;
    }

    /***
     * 创建日期选择器
     */
    public final void createDatePicker() {
        Calendar calendar = Calendar.getInstance();
        date = calendar.getTime();
        // Calendar months start at 0, so the earliest selectable day is January 1 of the year ten
        // years back; endDateCal stays the latest.
        startDateCal.set(calendar.get(Calendar.YEAR) - 10, 0, 1);
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        int textColor = ColorUtils.getColor(R.color.color_763AFF);
        // Only the year, month and day wheels are shown, with empty unit labels; this activity
        // receives the selection.
        pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText(getString(StringIds.confirm))
                .setSubmitColor(textColor)
                .setCancelText(getString(StringIds.cancel))
                .setCancelColor(textColor)
                .setSubCalSize(16)
                .setRangDate(startDateCal, endDateCal)
                .setLineSpacingMultiplier(2.0f)
                .setLabel("", "", "", "", "", "")
                .build();
        // The wheels open on the current day rather than on a previously chosen date.
        pvTime.setDate(selectedCal);
    }

    public final void resetAndLoad() {
        // Makes every outstanding request stale before page 1 is requested again.
        requestGeneration++;
        pageNum = 1;
        // Keeps the footer from requesting page 2 while page 1 is loading; both callbacks enable
        // it again.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (isStartDate) {
            this.date = date;
            // Locale.US keeps ASCII digits in the value sent as beginDate, whatever the device
            // language.
            startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this.date);
            binding.tvStartDate.setText(startDate);
            resetAndLoad();
        }
        if (isEndDate) {
            this.date = date;
            endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this.date);
            binding.tvEndDate.setText(endDate);
            resetAndLoad();
        }
    }

    @Override
    public void initView() {
        startDate = DateUtils.getInstance().getWeekRange(2).first;
        endDate = DateUtils.today();
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HiMyGuildTotalIncomeAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The footer fetches the current pageNum directly, without a new generation.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 开始日期选择
        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStartDate = true;
                isEndDate = false;
                // The picker is built on first use and then reused by both date fields.
                if (pvTime == null) {
                    createDatePicker();
                }
                pvTime.show();
            }
        });
        // 结束日期选择
        binding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEndDate = true;
                isStartDate = false;
                if (pvTime == null) {
                    createDatePicker();
                }
                pvTime.show();
            }
        });
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        resetAndLoad();
    }
}
