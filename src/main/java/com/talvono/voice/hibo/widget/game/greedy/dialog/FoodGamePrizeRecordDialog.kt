/*
 * Base for dialogs that list prize records for one game: a subclass supplies its layout and
 * adapter and calls showPrizeRecords from initView. That method wires the close button, attaches
 * the adapter to a vertical list and requests records for the gameId that args stored in the
 * arguments. The adapter is attached before the request, so the list exists even when no request
 * is sent.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api2.RankingApi
import app.billing.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity

abstract class FoodGamePrizeRecordDialog<B : ViewDataBinding> : BaseDialog<B>() {

    protected fun showPrizeRecords(ivClose: View, recordRecycler: RecyclerView, adapter: BaseQuickAdapter<SmkPrizeRecordEntity, BaseViewHolder>) {
        ivClose.clickWithTrigger { dismiss() }
        recordRecycler.layoutManager = LinearLayoutManager(context)
        recordRecycler.adapter = adapter
        val gameId = arguments?.getString("gameId", "").orEmpty()
        // Without a gameId no request is made, and the list stays empty with no empty view.
        if (gameId.isEmpty()) return
        RankingApi.getPrizeRecords(hashMapOf<String, Any?>("gameId" to gameId))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<SmkPrizeRecordEntity>>() {
                override fun onSuccess(data: ArrayList<SmkPrizeRecordEntity>?) {
                    // The empty view is set before setList, so a null or empty response shows the
                    // placeholder; failures are ignored and leave the list as it was.
                    if (data.isNullOrEmpty()) adapter.setEmptyView(R.layout.layout_empty_view)
                    adapter.setList(data)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    companion object {
        fun args(gameId: String) = Bundle().apply { putString("gameId", gameId) }
    }
}
