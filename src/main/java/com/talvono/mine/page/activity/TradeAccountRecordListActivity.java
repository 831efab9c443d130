/*
 * Lists the user's trade records, ten per page, with pull to refresh and load-more on scroll. Pull
 * to refresh and onReload go through resetAndLoad, which restarts at page 1, while the footer
 * calls loadData for the page in pageNum. The success callback replaces or appends rows and
 * advances pageNum.
 */
package com.talvono.mine.page.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.talvono.common.base.BaseActivity;
import com.talvono.mine.databinding.ActivityHiTradeAccountListBinding;
import com.talvono.mine.entity.TradeListEntity;
import com.talvono.mine.page.adapter.TradeAccountRecordListAdapter;

import api.ApiCallback;

import com.talvono.mine.R;

import app.api.MineApi2;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeAccountRecordListActivity
        extends BaseActivity<ActivityHiTradeAccountListBinding> {

    public final int pageSize = 10;
    /**
     * Next page to request; 1 means the reply replaces the list.
     */
    public int pageNum = 1;
    public TradeAccountRecordListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TradeAccountRecordListActivity.class));
    }

    @Override
    public void onReload() {
        resetAndLoad();
    }

    public final void loadData() {
        // The page number is sent under the key currentPage.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        MineApi2.getBDTrading(map)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<TradeListEntity>>() {

                    @Override
                    public void onSuccess(ArrayList<TradeListEntity> data) {
                        binding.refreshLayout.finishRefresh(true);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces the rows; later pages are appended.
                        if (pageNum == 1) {
                            if (data.isEmpty()) {
                                onEmptyListShown();
                            }
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        // Fewer than ten rows ends paging with the end view hidden, and a full
                        // page keeps load-more open.
                        if (data.size() < pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Incremented only on success, so a failed page is retried with the same
                        // number.
                        pageNum++;
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Stops the spinner as failed and marks the footer failed, so the user can
                        // retry the same page.
                        binding.refreshLayout.finishRefresh(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    public final void resetAndLoad() {
        pageNum = 1;
        // Load-more stays off while page 1 loads, and either callback enables it again.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    public final void onEmptyListShown() {

    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeAccountRecordListAdapter();
        // The footer requests the current pageNum directly, without resetting.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // No load-more fires when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Registers the delete view inside each row as a child click target of the adapter.
        adapter.addChildClickViewIds(R.id.block_ly_delete);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_trade_account_list;
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        resetAndLoad();
    }
}
