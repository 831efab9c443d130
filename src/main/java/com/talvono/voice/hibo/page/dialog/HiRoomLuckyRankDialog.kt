/*
 * Shows a ranking list with two tabs that map to rank types 1 and 2. A click on either tab
 * restyles both tabs and sets rankType and the adapter's displayType. It then requests that type
 * from MineApi2.luckyRankList. The first load in initView uses type 1. Each request is tied to the
 * dialog lifecycle through bindToLifecycle.
 */
package com.talvono.voice.hibo.page.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.entity.LuckyRankEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyRankBinding
import com.talvono.voice.hibo.page.adapter.LuckyRankAdapter
import app.billing.clickWithTrigger as throttleClick
import app.api.MineApi2

class HiRoomLuckyRankDialog: BaseDialog<DialogRoomLuckyRankBinding>() {

    companion object {
        fun newInstance() = HiRoomLuckyRankDialog()
    }



    val viewCache =  LinkedHashMap<Int, View>()

    /**
     * The adapter is created lazily on first use, so the tab handlers and the RecyclerView share
     * one instance.
     */
    private val rankAdapter by lazy { LuckyRankAdapter() }

    /**
     * Only 1 or 2 is ever assigned, matching tab one and tab two, and it starts at 1 to match the
     * initial load.
     */
    private var rankType = 1

    override fun getLayoutId(): Int = R.layout.dialog_room_lucky_rank

    override fun initView() {
        // Any exception during setup is only printed, which can leave later views unwired, such as
        // the list if a tab setup throws.
        try {
            getBinding().tvClose.throttleClick { dismiss() }

            getBinding().tvRankTypeOne.throttleClick {
                getBinding().tvRankTypeOne.background = context?.getDrawable(R.drawable.bg_lucky_bg_choose)
                getBinding().tvRankTypeTwo.background = context?.getDrawable(R.drawable.bg_lucky_bg_normal)

                getBinding().tvRankTypeOne.setTextColor(ColorUtils.getColor(R.color.white))
                getBinding().tvRankTypeTwo.setTextColor(ColorUtils.getColor(R.color.white_alpha_50))

                rankType = 1
                // The adapter gets the new type right away, before the new list arrives.
                rankAdapter.displayType = rankType
                loadRanks()
            }


            getBinding().tvRankTypeTwo.throttleClick {
                getBinding().tvRankTypeTwo.background = context?.getDrawable(R.drawable.bg_lucky_bg_choose)
                getBinding().tvRankTypeOne.background = context?.getDrawable(R.drawable.bg_lucky_bg_normal)

                getBinding().tvRankTypeTwo.setTextColor(ColorUtils.getColor(R.color.white))
                getBinding().tvRankTypeOne.setTextColor(ColorUtils.getColor(R.color.white_alpha_50))

                rankType = 2
                rankAdapter.displayType = rankType
                loadRanks()
            }

            getBinding().rvRank.layoutManager = LinearLayoutManager(context)

            getBinding().rvRank.adapter = rankAdapter

            loadRanks()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call starts a new request and none is cancelled; a response for a tab that is no
     * longer selected is ignored.
     */
    private fun loadRanks() {
        val params = HashMap<String, Any>()

        // The type is captured per request. For example, tapping tab 2 and then tab 1 quickly
        // means the type 2 response arrives with requestType 2, which no longer matches rankType
        // 1, so it is dropped.
        val requestType = rankType
        params.put("rankType", requestType)

        MineApi2.luckyRankList(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<LuckyRankEntity>>() {
            override fun onSuccess(list: ArrayList<LuckyRankEntity>) {
                if (requestType != rankType) return
                // Existing rows are cleared before the new list is set.
                rankAdapter.data.clear()
                rankAdapter.setList(list)
                rankAdapter.notifyDataSetChanged()
            }

            // Failures are not filtered by requestType, so an error from a request for the other
            // tab still shows a toast.
            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                showToast(errorMsg)
            }

        })
    }

    override fun initListeners() {

    }

    override fun clearViews() {
        this.viewCache.clear()
    }

    /**
     * The cache is emptied after the superclass tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
