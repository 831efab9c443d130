package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RankingApi
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineRankingListBinding
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.widget.game.fruitmachine.adapter.FruitMachineGameRankingListAdapter

class FruitMachineRankingListDialog : BaseDialog<DialogFruitMachineRankingListBinding>() {
    private val adapter = FruitMachineGameRankingListAdapter()

    override fun getLayoutId(): Int = R.layout.dialog_fruit_machine_ranking_list

    override fun initView() {
        binding.ivClose.clickWithTrigger { dismiss() }
        binding.rankingRecycler.layoutManager = LinearLayoutManager(context)
        binding.rankingRecycler.adapter = adapter
        val gameId = arguments?.getString("gameId", "").orEmpty()
        if (gameId.isEmpty()) return
        RankingApi.getRankingList(hashMapOf<String, Any?>("gameId" to gameId, "size" to 10))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<SmkRankingEntity>>() {
                override fun onSuccess(data: ArrayList<SmkRankingEntity>?) {
                    adapter.setList(data)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    companion object {
        fun newInstance(gameId: String): FruitMachineRankingListDialog {
            return FruitMachineRankingListDialog().apply {
                arguments = Bundle().apply { putString("gameId", gameId) }
            }
        }
    }
}
