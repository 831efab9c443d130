/*
 * Base for grid pages of VptMallEntity items: a subclass supplies the adapter and calls showGoods
 * from its view setup, and the default lazyLoad fills that adapter from virtualGoodList for the
 * goodType argument.
 */
package com.talvono.mine.page.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import app.api.MineApi2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.library.base.BaseFragment
import com.talvono.library.entity.VptMallEntity

abstract class VirtualGoodsPageFragment<B : ViewDataBinding> : BaseFragment<B>() {

    protected abstract val adapter: BaseQuickAdapter<VptMallEntity, BaseViewHolder>

    protected fun showGoods(recyclerView: RecyclerView, onChoose: (VptMallEntity) -> Unit) {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        // Single selection: each tap clears checkChoose on every item but the tapped one, e.g.
        // tapping index 2 of 5 leaves only that item chosen. The full refresh redraws the old
        // choice, then onChoose gets the tapped item.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, item -> item.checkChoose = i == position }
            adapter.notifyDataSetChanged()
            onChoose(adapter.data[position])
        }
    }

    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        params["goodType"] = requireArguments().getInt("goodType")
        MineApi2.virtualGoodList(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<VptMallEntity>>() {
            override fun onSuccess(data: List<VptMallEntity>?) {
                adapter.setList(data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }
}
