/*
 * Shows a paged list of income entries for this month or last month, plus an ID field whose parsed
 * number is handed to a registered callback. initView wires every control. Refresh, load-more and
 * the month switch all end in loadList, which reads the shared pageNum and pageSize. On success,
 * page 1 rebuilds entities with a default-valued leading row, while later pages append to it.
 * Load-more stays enabled only after a full page arrives, and a failed later page rolls pageNum
 * back so the next load-more asks for it again.
 */
package com.talvono.mine.page.dialog.agent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import callback.Callback
import app.billing.clickWithTrigger as setThrottledClick
import com.blankj.utilcode.util.ColorUtils
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogInviteBdListBinding
import com.talvono.mine.entity.income.BDIncomeEntity
import com.talvono.mine.page.adapter.adent.InviteBDListAdapter
import com.talvono.mine.R
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import app.resources2.StringIds
import app.api.MineApi2

class InviteBDListDialog : BaseDialog<DialogInviteBdListBinding>() {

    /**
     * Receives the parsed ID on invite. It is null until setCallback, and while null a valid ID
     * goes nowhere.
     */
    private var callback: Callback<Int>? = null
    /**
     * Set by textWatcher: true while the ID field holds any characters, false when it is empty.
     */
    private var inviteEnabled = false
    /**
     * Accumulates rows across pages and is the same list passed to adapter.setList on every
     * successful load.
     */
    private var entities: ArrayList<BDIncomeEntity> = arrayListOf()
    private val adapter by lazy { InviteBDListAdapter() }
    /**
     * 1 selects this month and 2 last month, matching the labels refreshList sets.
     */
    private var queryType = 1
    /**
     * One-based. It is incremented before a load-more request and decremented again if that
     * request fails.
     */
    private var pageNum = 1
    /**
     * Sent as the request size and also used to detect the last page: a response shorter than this
     * disables load-more.
     */
    private var pageSize = 10

    companion object {
        fun newInstance(): InviteBDListDialog {
            val args = Bundle()
            val fragment = InviteBDListDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reloads with the current pageNum, then labels tvMonth with the selected period and
     * tvSwitchMonth with the other one.
     */
    private fun refreshList() {
        loadList(queryType)
        binding.tvMonth.setText(getString(if(queryType ==1) StringIds.this_month else StringIds.Last_month))
        binding.tvSwitchMonth.setText(getString(if(queryType ==1) StringIds.Last_month else  StringIds.this_month))
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_bd_list
    }

    /**
     * First load uses queryType 1 and pageNum 1, so the list opens on this month.
     */
    override fun initData() {
        loadList(queryType)
    }

    override fun initView() {
        binding.ivClose.setThrottledClick {
            dismiss()
        }
        binding.tvInvite.setThrottledClick {
            // Trimmed before parsing, so " 123 " becomes 123. Letters, an empty field or a number
            // beyond Int range give null and a toast. Unlike InviteNewAgentDialog, the dialog
            // stays open after a valid ID.
            val inputStr = binding.etEnterId.text.toString().trim()
            val inputId = inputStr.toIntOrNull()
            if (inputId != null) {
                callback?.onSuccess(inputId)
            } else {
                context?.let { showToast(it.getString(StringIds.enter_the_id)) }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
        binding.ivHelp.setThrottledClick {
           val dialog = InviteConfirmDialog.newInstance()
            dialog.show(childFragmentManager,"")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.etEnterId.addTextChangedListener(textWatcher)

        // Tapping the month row only shows or hides the alternate-month option. Choosing that
        // option is handled below.
        binding.llMonth.setThrottledClick{
            if(binding.tvSwitchMonth.visibility == View.VISIBLE){
                binding.tvSwitchMonth.visibility = View.GONE
            }else{
                binding.tvSwitchMonth.visibility = View.VISIBLE
            }
        }

        // switches between this month (1) and last month (2)
        binding.tvSwitchMonth.setThrottledClick{
            // Reset to page 1 so the new month's rows replace the old ones instead of being
            // appended.
            pageNum = 1
            // Flips 1 to 2 and 2 to 1. Any other value becomes 1.
            val finalQueryType = if(getQueryType() ==1 ) 2 else 1
            setQueryType(finalQueryType)
            binding.tvSwitchMonth.visibility = View.GONE
            refreshList()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
            // Reads the field rather than the argument. Whitespace counts as text here, so "  "
            // still turns the button to the selected style.
            if (binding.etEnterId.text.isNullOrEmpty()) {
                binding.tvInvite.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
                binding.tvInvite.setBackgroundRes(R.drawable.bg_but_agent_nor)
                inviteEnabled = false
            } else {
                binding.tvInvite.setTextColorValue(ColorUtils.getColor(R.color.white))
                binding.tvInvite.setBackgroundRes(R.drawable.bg_but_agent_sel)
                inviteEnabled = true
            }
        }
    }

    private fun onRefresh() {
        // Page 1 makes onSuccess clear entities before adding the response.
        pageNum = 1
        loadList(queryType)
    }

    private fun onLoadMore() {
        // For example, from page 2 this requests page 3. If it fails, onFail returns pageNum to 2.
        pageNum += 1
        loadList(queryType)
    }

    private fun loadList(queryType: Int) {
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["queryType"] = queryType
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["page"] = 3
        MineApi2.bdIncome(params).compose(bindToLifecycle()).subscribe(object :
            ApiCallback<List<BDIncomeEntity>>() {
            override fun onSuccess(response: List<BDIncomeEntity>?) {
                hideLoading()
                try {
                    // Page 1 starts over: the list is cleared and a default-valued row goes first,
                    // so every page-1 load shows that row ahead of the response.
                    if (pageNum == 1){
                        entities.clear()
                        // the first row is an entity with all default values
                        entities.add(0, BDIncomeEntity())
                    }
                    if (response != null) {
                        entities.addAll(response)
                    }
                    if (response.isNullOrEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        // With pageSize 10, a response of 10 rows keeps load-more on, while 7 rows
                        // means the end was reached and turns it off.
                        if (response.size == pageSize) {
                            binding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                    }
                    // Both finish calls run on every success so whichever indicator is spinning
                    // stops.
                    adapter.setList(entities)
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                // Page 1 is never rolled back, so a failed refresh leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum -= 1
                }
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        })
    }


    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Callback<Int>): InviteBDListDialog {
        this.callback = callback
        return this
    }

    fun getQueryType(): Int {
        return queryType
    }

    /**
     * Only stores the value. The list is reloaded by refreshList, not here.
     */
    fun setQueryType(type: Int) {
        queryType = type
    }


}
