package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RankingApi
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyPrizeRecordBinding
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.widget.game.greedy.adapter.GreedyGamePrizeRecordAdapter

class GreedyPrizeRecordDialog : BaseDialog<DialogGreedyPrizeRecordBinding>() {
    private val adapter = GreedyGamePrizeRecordAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_greedy_prize_record

    override fun initView() {
        binding.ivClose.clickWithTrigger { dismiss() }
        binding.recordRecycler.layoutManager = LinearLayoutManager(context)
        binding.recordRecycler.adapter = adapter
        val gameId = arguments?.getString("gameId", "").orEmpty()
        if (gameId.isEmpty()) return
        RankingApi.getPrizeRecords(hashMapOf<String, Any?>("gameId" to gameId))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<SmkPrizeRecordEntity>>() {
                override fun onSuccess(data: ArrayList<SmkPrizeRecordEntity>?) {
                    if (data.isNullOrEmpty()) adapter.setEmptyView(R.layout.layout_empty_view)
                    adapter.setList(data)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    companion object {
        fun newInstance(gameId: String): GreedyPrizeRecordDialog {
            return GreedyPrizeRecordDialog().apply {
                arguments = Bundle().apply { putString("gameId", gameId) }
            }
        }
    }
}
