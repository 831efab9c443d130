/*
 * Lists the user's past feedback in pages of 20 fetched from MineApi2.feedbackList, with paging
 * driven by the adapter's load-more module. Tapping a row opens HiFeedBackRecordDetailActivity
 * with that record's id and content. pageNum records the last page that loaded, and each load-more
 * asks for the page after it.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityFeedbackRecordBinding
import com.talvono.mine.entity.FeedBackRecordEntity
import com.talvono.mine.page.adapter.HiFeedBackRecordAdapter

/**
 * 反馈记录：点击一条查看平台回复
 */
class HiFeedBackRecordActivity : BaseActivity<ActivityFeedbackRecordBinding>() {

    private val adapter = HiFeedBackRecordAdapter()
    /**
     * This only advances when a page succeeds, so after a failed load-more the same page is
     * requested again.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_feedback_record

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        binding.rvRecord.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(pageNum + 1) }
        adapter.setOnItemClickListener { _, _, position ->
            val record = adapter.data[position]
            // A record without an id is passed on as 0.
            HiFeedBackRecordDetailActivity.start(this, record.id ?: 0L, record.content)
        }
    }

    override fun initData() {
        load(1)
    }

    private fun load(page: Int) {
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        MineApi2.feedbackList(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FeedBackRecordEntity>>() {
                override fun onSuccess(data: ArrayList<FeedBackRecordEntity>?) {
                    pageNum = page
                    val list = data.orEmpty()
                    // Page 1 replaces the whole list, and later pages are appended to it.
                    if (page == 1) adapter.setList(list) else adapter.addData(list)
                    // A short page marks the end: for example, 13 rows stop paging, while exactly
                    // 20 keep load-more on until the next page comes back short or empty.
                    if (list.size < 20) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                }

                override fun onFail(code: String, msg: String) {
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiFeedBackRecordActivity::class.java))
        }
    }
}
