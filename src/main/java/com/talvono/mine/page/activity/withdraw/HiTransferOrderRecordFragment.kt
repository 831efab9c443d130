/*
 * One tab of transfer order records, paged through PagedListLoader. Each request adds this
 * fragment's "page" and "type" arguments and the current search text to the loader's pageNum and
 * pageSize params. A "WITHDRAWAL_SEARCH" event replaces the search text and reloads from page 1,
 * and lazyLoad triggers the first load.
 */
package com.talvono.mine.page.activity.withdraw

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi2
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiTransferOrderRecordBinding
import com.talvono.mine.entity.HiTransferOrderRecordEntity
import com.talvono.mine.page.activity.withdraw.adapter.HiTransferOrderRecordAdapter
import com.talvono.mine.page.adapter.PagedListLoader
import event.EventBus

class HiTransferOrderRecordFragment : BaseFragment<FragmentHiTransferOrderRecordBinding>() {

    private val adapter = HiTransferOrderRecordAdapter()
    /**
     * Read when each request is built, so a new value takes effect on the next load, including
     * load-more.
     */
    private var searchValue = ""
    /**
     * Assigned in initView; lazyLoad and the search event both call refresh, so initView has to
     * run first.
     */
    private lateinit var records: PagedListLoader<HiTransferOrderRecordEntity>

    override fun getLayoutId(): Int = R.layout.fragment_hi_transfer_order_record

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        records = PagedListLoader(adapter, binding.refreshLayout, binding.ivNoData) { params ->
            params["page"] = requireArguments().getInt("page")
            // The loader builds a fresh map for every request, so these keys are added again on
            // each page load.
            params["type"] = requireArguments().getInt("type")
            params["searchValue"] = searchValue
            MineApi2.diamondOrderRecords(params).compose(bindToLifecycle())
        }
        EventBus.observe<String>("WITHDRAWAL_SEARCH", String::class.java, this) {
            // A null event value clears the search.
            searchValue = it ?: ""
            records.refresh()
        }
    }

    override fun lazyLoad() {
        records.refresh()
    }

    companion object {
        /**
         * requireArguments in the request lambda throws if the fragment was created without these
         * arguments, so it should be built here.
         */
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
