/*
 * Lets the user pick a payment country from a list supplied by the caller. newInstance stores the
 * list as parcelables under payAreaKey, and initData reads it back into countries and hands it to
 * a lazily created adapter. The list is shown in a vertical RecyclerView. Tapping a row passes
 * that row's entity to the callback from setSelectCallback and closes the dialog. The close icon
 * only dismisses.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.Callback
import app.billing.clickWithTrigger as onClick
import com.talvono.common.entity.PayCountryEntity
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogHiSelectCountryBinding
import com.talvono.mine.page.adapter.HiSelectCountyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talvono.mine.R

/**
 * 选择国家
 */
class HiSelectCountryDialog : BaseDialog<DialogHiSelectCountryBinding>() {
    /**
     * 选择国家回调
     */
    private var selectCallback: Callback<PayCountryEntity>? = null

    private val adapter: HiSelectCountyAdapter by lazy {
        HiSelectCountyAdapter()
    }

    /**
     * Holds the list read from the arguments, and is null when the caller passed null.
     */
    private var countries: ArrayList<PayCountryEntity>? = null

    companion object {
        /**
         * newInstance and initData both read this key, so they must see the same value for the
         * list to come back out of the Bundle.
         */
        var payAreaKey = "KEY_PAY_AREA"
        fun newInstance(list: ArrayList<PayCountryEntity>?): HiSelectCountryDialog {
            val args = Bundle()
            args.putParcelableArrayList(payAreaKey, list)
            val fragment = HiSelectCountryDialog()
            fragment.arguments = args
            return fragment
        }
    }

    //设置回调
    fun setSelectCallback(callback: Callback<PayCountryEntity>): HiSelectCountryDialog {
        this.selectCallback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_select_country

    /** 初始化 */
    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        countries = arguments?.getParcelableArrayList<PayCountryEntity>(payAreaKey)
        adapter.setList(countries)
        // The listener field is read here, after construction, so it is already initialised when
        // it is attached.
        adapter.setOnItemClickListener(itemClickListener)

    }

    /** 初始化视图 */
    override fun initView() {
        val closeView = binding.ivClose
        closeView.onClick {
            dismiss()
        }
    }

    /**
     * Forwards to onItemClick, which ignores the adapter and view parameters and reads the row
     * from this dialog's own adapter by position.
     */
    private val itemClickListener = OnItemClickListener { adapter, view, position ->
        onItemClick(adapter, view, position)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the position is out of range or the callback throws, the error is printed and the
        // dialog stays open, because dismiss is skipped.
        try {
            val payAreaResponse = this.adapter.data[position]
            selectCallback?.onSuccess(payAreaResponse)
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
