package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cf.f_2;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.common.base.BaseActivity;
import com.talvono.mine.databinding.ActivityHiTotalIncomeBinding;
import com.talvono.mine.entity.VptMyGuildTotalIncomeEntity;
import com.talvono.mine.page.adapter.HiMyGuildTotalIncomeAdapter;

import app.api.MineApi2;
import app.billing.DateUtils;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;

import api.ApiCallback;

import widget.CustomLoadMoreView;

import s0.g_2;

import u0.c_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Paged list of guild total income for a start and end date range. Also receives the date picker's
 * f(Date, View) callback for both date fields.
 */
public class HiMyGuildTotalIncomeActivity extends BaseActivity<ActivityHiTotalIncomeBinding>
        implements g_2 {

    /**
     * Every request asks for 10 rows. A reply with fewer than 10 rows is treated as the last page.
     */
    public final int pageSize = 10;
    /**
     * The page to request next. It starts at 1 and only advances after a successful reply.
     */
    public int pageNum = 1;
    /**
     * These two flags record which date field opened the picker. The click handlers never leave
     * both set at once.
     */
    public boolean isStartDate = false;
    public boolean isEndDate = false;
    public String startDate;
    public String endDate;
    public final Calendar startDateCal = Calendar.getInstance();
    public final Calendar endDateCal = Calendar.getInstance();
    public c_2 pvTime;
    public Date date;
    public HiMyGuildTotalIncomeAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HiMyGuildTotalIncomeActivity.class));
    }

    @Override
    public void onReload() {
        resetAndLoad();
    }

    public final void loadData() {
        // A range whose start is after its end sends no request. The toast is shown, and the list
        // and page number stay as they were.
        if (DateUtils.getInstance().isAfterDay(startDate, endDate)) {
            showToast(getString(StringIds.starttime_bigger_endtime_no));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        MineApi2.getStatsForChart(params)
                .k(bindToLifecycle())
                .c(new ApiCallback<ArrayList<VptMyGuildTotalIncomeEntity>>() {

                    @Override
                    public void onSuccess(ArrayList<VptMyGuildTotalIncomeEntity> data) {
                        binding.refreshLayout.r(true);
                        adapter.getLoadMoreModule().u(true);
                        // Page 1 replaces the whole list, which covers first load, refresh and
                        // date changes. Later pages append to it.
                        if (pageNum == 1) {
                            if (data.isEmpty()) {
                                adapter.setEmptyView(LayoutIds.layout_empty_view);
                            }
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        // For example, 7 rows out of 10 ends the paging. Exactly 10 rows allows
                        // one more request, and that request may come back empty.
                        if (data.size() < pageSize) {
                            adapter.getLoadMoreModule().q(true);
                        } else {
                            adapter.getLoadMoreModule().p();
                        }
                        // Failed requests never reach this line, so the next attempt asks for the
                        // same page again.
                        pageNum++;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        binding.refreshLayout.r(false);
                        adapter.getLoadMoreModule().u(true);
                        adapter.getLoadMoreModule().r();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_hi_total_income;
    }

    /***
     * 创建日期选择器
     */
    public final void createDatePicker() {
        Calendar calendar = Calendar.getInstance();
        date = calendar.getTime();
        // Calendar months count from 0, so this is 1 January ten years before the current year.
        // The picker's range runs from there to endDateCal, which was taken when the activity was
        // created.
        startDateCal.set(calendar.get(Calendar.YEAR) - 10, 0, 1);
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        int textColor = ColorUtils.getColor(ColorRes.color_763AFF);
        pvTime = new q0.b_2(this, this)
                .u(new boolean[]{true, true, true, false, false, false})
                .p(getString(StringIds.confirm))
                .o(textColor)
                .f(getString(StringIds.cancel))
                .e(textColor)
                .n(16)
                .m(startDateCal, endDateCal)
                .l(2.0f)
                .k("", "", "", "", "", "")
                .a();
        // The picker is built once. Its initial selection is the current date, not the text
        // already shown in either field.
        pvTime.B(selectedCal);
    }

    /**
     * Every full reload goes through here, including reload, pull-to-refresh and both date
     * changes.
     */
    public final void resetAndLoad() {
        pageNum = 1;
        adapter.getLoadMoreModule().u(false);
        loadData();
    }

    @Override
    public void f(Date date, View v) {
        if (isStartDate) {
            this.date = date;
            // Locale.US keeps the digits ASCII in yyyy-MM-dd. The same text is shown on screen and
            // sent as beginDate or endDate.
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
        startDate = (String) DateUtils.getInstance().getDateRange(2).first;
        // The default range ends at the current date.
        endDate = DateUtils.getInstance().getCurrentDate();
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
        binding.refreshLayout.F(refreshLayout -> onRefresh(refreshLayout));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HiMyGuildTotalIncomeAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().x(() -> loadData());
        adapter.getLoadMoreModule().w(new CustomLoadMoreView());
        adapter.getLoadMoreModule().u(true);
        adapter.getLoadMoreModule().v(false);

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
                // Both date fields share one picker, which is created on the first tap.
                if (pvTime == null) {
                    createDatePicker();
                }
                pvTime.u();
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
                pvTime.u();
            }
        });
    }

    /**
     * 刷新
     */
    private void onRefresh(f_2 refreshLayout) {
        resetAndLoad();
    }
}
