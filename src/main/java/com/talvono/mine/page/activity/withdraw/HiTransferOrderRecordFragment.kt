package com.talvono.mine.page.activity.withdraw

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiTransferOrderRecordBinding
import com.talvono.mine.entity.HiTransferOrderRecordEntity
import com.talvono.mine.page.activity.withdraw.adapter.HiTransferOrderRecordAdapter
import event.EventBus

class HiTransferOrderRecordFragment : BaseFragment<FragmentHiTransferOrderRecordBinding>() {

    private val adapter = HiTransferOrderRecordAdapter()
    private var pageNum = 1
    private val pageSize = 20
    private var searchValue = ""

    override fun getLayoutId(): Int = R.layout.fragment_hi_transfer_order_record

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadRecords()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadRecords()
        }
        EventBus.observe<String>("WITHDRAWAL_SEARCH", String::class.java, this) {
            searchValue = it ?: ""
            pageNum = 1
            loadRecords()
        }
    }

    override fun lazyLoad() {
        loadRecords()
    }

    private fun loadRecords() {
        val params = HashMap<String, Any?>()
        params["page"] = requireArguments().getInt("page")
        params["type"] = requireArguments().getInt("type")
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["searchValue"] = searchValue
        MineApi2.diamondOrderRecords(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<HiTransferOrderRecordEntity>?>() {
            override fun onSuccess(list: ArrayList<HiTransferOrderRecordEntity>?) {
                if (pageNum == 1) {
                    adapter.setList(list ?: arrayListOf())
                } else if (list != null) {
                    adapter.addData(list)
                }
                binding.ivNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                binding.refreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
    }

    companion object {
        fun newInstance(page: Int, type: Int): HiTransferOrderRecordFragment {
            val fragment = HiTransferOrderRecordFragment()
            fragment.arguments = Bundle().apply {
                putInt("page", page)
                putInt("type", type)
            }
            return fragment
        }
    }
}
