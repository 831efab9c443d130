/*
 * Pages a user's messages into a list, 20 per request, with pull-to-refresh and load-more.
 * loadMessages is the one fetch path: page 1 replaces the list and later pages append to it, while
 * pageNum records the last page that loaded.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.config.LoginManager2
import com.talvono.common.base.BaseActivity
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiLeaveMessageBinding
import com.talvono.voice.hibo.entity.UserMessageEntity
import com.talvono.voice.hibo.page.adapter.leavemsg.HiLeaveMessageAdapter

/**
 * 留言板：一个用户收到的留言，自己的留言板可长按删除
 */
class HiLeaveMessageActivity : BaseActivity<ActivityHiLeaveMessageBinding>() {

    private val adapter = HiLeaveMessageAdapter()
    private var userId = 0L
    /**
     * Advanced only inside onSuccess, so a failed load-more leaves it unchanged and the next
     * attempt asks for the same page again.
     */
    private var pageNum = 1
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_hi_leave_message

    override fun initData(savedInstanceState: Bundle?) {
        userId = intent.getLongExtra("userId", 0L)
    }

    override fun initView() {
        binding.headerImage.setOnClickListener { finish() }
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onReload() }
        adapter.loadMoreModule.setOnLoadMoreListener { loadMessages(pageNum + 1) }
        adapter.setOnItemLongClickListener { _, _, position ->
            if (userId == LoginManager2.getInstance().loginEntity.id) {
                // The item is captured now, so the delete targets this message even if the list
                // changes while the dialog is open.
                val message = adapter.data[position]
                ConfirmDialog.newInstance(getString(R.string.delete_tip))
                    .setListener { if (it) deleteMessage(message) }
                    .show(supportFragmentManager, "")
            }
            true
        }
    }

    override fun onReload() {
        loadMessages(1)
    }

    private fun loadMessages(page: Int) {
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = pageSize
        params["userId"] = userId
        RoomApi.getUserMessages(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<UserMessageEntity>>() {
                override fun onSuccess(data: ArrayList<UserMessageEntity>?) {
                    pageNum = page
                    val list = data.orEmpty()
                    if (page == 1) adapter.setList(list) else adapter.addData(list)
                    binding.refreshLayout.finishRefresh()
                    // Example: 45 messages arrive as pages of 20, 20 and 5; the third page has
                    // fewer rows than pageSize and ends load-more, while a full page of 20 keeps
                    // it open.
                    if (list.size < pageSize) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                    // Checked against the adapter's whole list, not just this page, so an empty
                    // later page does not show the empty view over rows already loaded.
                    binding.emptyView.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFail(code: String, msg: String) {
                    // Both indicators are reset on any failure, whether it came from a refresh or
                    // a load-more.
                    binding.refreshLayout.finishRefresh(false)
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(msg)
                }
            })
    }

    private fun deleteMessage(message: UserMessageEntity) {
        RoomApi.deleteUserMessage(hashMapOf("id" to message.id)).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    // Removes the object locally without refetching, so the other rows and pageNum
                    // stay as they are.
                    adapter.remove(message)
                    showToast(getString(R.string.successfully_removed))
                }

                override fun onFail(code: String, msg: String) {
                    showToast(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userId: Long) {
            context.startActivity(Intent(context, HiLeaveMessageActivity::class.java).putExtra("userId", userId))
        }
    }
}
