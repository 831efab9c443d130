/*
 * Base for dialogs that show a game's ranking: subclasses call showRankingList from initView with
 * their close button, RecyclerView and adapter. The method then fetches up to ten entries for the
 * gameId that args placed in the arguments.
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
import com.talvono.voice.hibo.entity.game.SmkRankingEntity

abstract class FoodGameRankingListDialog<B : ViewDataBinding> : BaseDialog<B>() {

    protected fun showRankingList(ivClose: View, rankingRecycler: RecyclerView, adapter: BaseQuickAdapter<SmkRankingEntity, BaseViewHolder>) {
        ivClose.clickWithTrigger { dismiss() }
        rankingRecycler.layoutManager = LinearLayoutManager(context)
        rankingRecycler.adapter = adapter
        val gameId = arguments?.getString("gameId", "").orEmpty()
        // An empty or missing gameId skips the request, leaving the attached adapter with no rows.
        if (gameId.isEmpty()) return
        // The request asks for size 10; a null response passes null to setList, and no empty view
        // is set, unlike the prize record list.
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
        fun args(gameId: String) = Bundle().apply { putString("gameId", gameId) }
    }
}
