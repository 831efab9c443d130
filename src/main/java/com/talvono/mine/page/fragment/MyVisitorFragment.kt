/*
 * Loads visitor totals and a visitor list paged 20 at a time. lazyLoad fetches the total and
 * restarts the list at page 1, and the load-more listener asks for pageNum plus one. pageNum moves
 * only when a page arrives, so a failed page is requested again with the same number.
 */
package com.talvono.mine.page.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.library.base.LazyFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentMyVisitorBinding
import com.talvono.mine.entity.MyVisitorListEntity
import com.talvono.mine.entity.MyVisitorStatEntity
import com.talvono.mine.page.adapter.MyVisitorAdapter
import launcher.ActivityLauncher

/**
 * 我的访客：访客统计和访客列表，点击进入其主页
 */
class MyVisitorFragment : LazyFragment<FragmentMyVisitorBinding>() {

    private val adapter = MyVisitorAdapter()
    /**
     * Last page loaded successfully; written only in loadVisitors on success.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.fragment_my_visitor

    override fun initView(view: View) {
        binding.rvVisitor.layoutManager = LinearLayoutManager(context)
        binding.rvVisitor.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadVisitors(pageNum + 1) }
        adapter.setOnItemClickListener { _, _, position ->
            val activity = activity ?: return@setOnItemClickListener
            ActivityLauncher.start(activity, 8, Intent().putExtra("KEY_USER_ID", adapter.data[position].userId))
        }
    }

    override fun lazyLoad() {
        MineApi2.getVisitorTime(HashMap()).compose(bindToLifecycle()).subscribe(object : ApiCallback<MyVisitorStatEntity>() {
            override fun onSuccess(data: MyVisitorStatEntity?) {
                // A null body or a failed request leaves the total text unchanged.
                if (data != null) {
                    binding.tvVisitorNum.text = "${getString(R.string.total)} ${data.totalNum}"
                }
            }

            override fun onFail(code: String, msg: String) {
            }
        })
        loadVisitors(1)
    }

    private fun loadVisitors(page: Int) {
        val params = HashMap<String, Any?>()
        params["pageNum"] = page
        params["pageSize"] = 20
        MineApi2.visitorList(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<MyVisitorListEntity>>() {
            override fun onSuccess(data: ArrayList<MyVisitorListEntity>?) {
                pageNum = page
                val list = data.orEmpty()
                // Page 1 replaces the list, so a fresh lazyLoad drops older rows; later pages
                // append.
                if (page == 1) adapter.setList(list) else adapter.addData(list)
                // A short page ends paging, e.g. 20 then 7 rows gives 27 and stops; a full page of
                // exactly 20 allows one more request, which may come back empty and then ends it.
                if (list.size < 20) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                // Checks the whole adapter list, not just this page.
                binding.tvNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFail(code: String, msg: String) {
                adapter.loadMoreModule.loadMoreFail()
                showToast(msg)
            }
        })
    }
}
