/*
 * Shows one feedback record: the content passed in the intent heads the screen, and the replies
 * fetched from MineApi2.feedbackReply by the record's id fill a list below it.
 * HiFeedBackRecordActivity supplies both extras through start when a row is tapped.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityFeedbackRecordDetailBinding
import com.talvono.mine.entity.FeedBackRecordDetailEntity
import com.talvono.mine.page.adapter.HiFeedBackRecordDetailAdapter

/**
 * 反馈详情：平台的回复
 */
class HiFeedBackRecordDetailActivity : BaseActivity<ActivityFeedbackRecordDetailBinding>() {

    private val adapter = HiFeedBackRecordDetailAdapter()

    override fun getLayoutId(): Int = R.layout.activity_feedback_record_detail

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        binding.tvContent.text = intent.getStringExtra("content")
        binding.rvReply.layoutManager = LinearLayoutManager(this)
        binding.rvReply.adapter = adapter
    }

    override fun initData() {
        val params = HashMap<String, Any?>()
        // A missing id extra becomes 0, the same value the record list sends for records without
        // an id.
        params["id"] = intent.getLongExtra("id", 0L)
        MineApi2.feedbackReply(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FeedBackRecordDetailEntity>>() {
                override fun onSuccess(data: ArrayList<FeedBackRecordDetailEntity>?) {
                    // A null response fills the list with nothing, so the reply area stays empty.
                    adapter.setList(data.orEmpty())
                }

                override fun onFail(code: String, msg: String) {
                    showToast(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: Long, content: String?) {
            context.startActivity(Intent(context, HiFeedBackRecordDetailActivity::class.java).putExtra("id", id).putExtra("content", content))
        }
    }
}
