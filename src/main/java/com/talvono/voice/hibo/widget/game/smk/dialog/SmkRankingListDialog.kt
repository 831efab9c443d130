/*
 * Shows a game ranking dialog. On setup it wires the close button and the ranking list, then
 * starts two independent requests tied to the dialog's lifecycle. One request fetches up to ten
 * ranking entries for the game id passed in the arguments bundle and hands them to the list
 * adapter. The other reads a reward config string and reveals up to five reward rows. The adapter
 * field is only created in setupViews, so loadRanking can fill the list only after setup has run.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import api2.RankingApi
import app.billing.clickWithTrigger as onDebouncedClick
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSmkRankingListBinding
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.widget.game.smk.dialog.adapter.SmkGameRankingListAdapter

/**
 * 游戏 排行版 dialog
 */
class SmkRankingListDialog : BaseDialog<DialogSmkRankingListBinding>() {

    /**
     * [SmkGameRankingListAdapter]：排行榜 列表
     */
    var adapter: SmkGameRankingListAdapter? = null

    /**
     * Overwritten in setupViews from the arguments, so the empty value here only lasts until then.
     */
    var gameId: String? = ""

    companion object {
        /**
         * The id travels in the arguments bundle instead of a field, so setupViews reads it back
         * after the dialog is created; a null id is stored as a null entry.
         */
        fun newInstance(gameId: String?): SmkRankingListDialog {
            return SmkRankingListDialog().apply {
                arguments = Bundle().apply {
                    putString("gameId", gameId)
                }
            }
        }
    }

    override fun setupViews() {

        getBinding().closeImage.onDebouncedClick {
            dismiss()
        }

        // The adapter is attached before any request starts, so the ranking callback has a list to
        // fill.
        adapter = SmkGameRankingListAdapter()
        getBinding().rankingRecycler.layoutManager = LinearLayoutManager(context)
        getBinding().rankingRecycler.adapter = adapter

        // getString with a default returns that default when the key is missing or mapped to null,
        // so gameId is null only when there are no arguments; both null and empty skip the ranking
        // request.
        gameId = arguments?.getString("gameId", "")

        if (!gameId.isNullOrEmpty()) {
            // 加载排行榜列表
            loadRanking()
        }

        // The reward config is requested whether or not a game id is present.
        loadAwardConfig()
    }

    /**
     * Expects a comma-separated list whose first five entries map to rank rows 1 to 5. Each entry
     * is split on '-' and its second part is shown after "Gold*". For example, "1-500,2-300" makes
     * rows 1 and 2 visible with Gold*500 and Gold*300 and leaves rows 3 to 5 as the layout set
     * them.
     */
    fun loadAwardConfig() {
        HashMap<String, Any>().apply {
            this["searchValue"] = "food_turntable_rank_award_config"
        }.let {
            ApiRepository.getVptConfig(it)
                .compose(this.bindToLifecycle())
                .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                    override fun onSuccess(data: HiConfigByKeyEntity?) {
                        // A null response or an empty config changes nothing; rows are only ever
                        // made visible here, never hidden.
                        data?.let { t ->
                            var config = t.food_turntable_rank_award_config.orEmpty()
                            if (config.isNotEmpty()) {
                                val split = config.split(",")
                                if (split.isNotEmpty()) {
                                    val split1 = split[0].split("-")
                                    // An entry without a '-' has fewer than two parts and leaves
                                    // its row untouched; any parts after the second are ignored.
                                    if (split1.size >= 2) {
                                        getBinding().rank1Layout.visibility = View.VISIBLE
                                        getBinding().rank1Text.text = "Gold*${split1[1]}"
                                    }
                                }
                                if (split.size >= 2) {
                                    val split2 = split[1].split("-")
                                    if (split2.size >= 2) {
                                        getBinding().rank2Layout.visibility = View.VISIBLE
                                        getBinding().rank2Text.text = "Gold*${split2[1]}"
                                    }
                                }
                                if (split.size >= 3) {
                                    val split3 = split[2].split("-")
                                    if (split3.size >= 2) {
                                        getBinding().rank3Layout.visibility = View.VISIBLE
                                        getBinding().rank3Text.text = "Gold*${split3[1]}"
                                    }
                                }
                                if (split.size >= 4) {
                                    val split4 = split[3].split("-")
                                    if (split4.size >= 2) {
                                        getBinding().rank4Layout.visibility = View.VISIBLE
                                        getBinding().rank4Text.text = "Gold*${split4[1]}"
                                    }
                                }
                                if (split.size >= 5) {
                                    val split5 = split[4].split("-")
                                    if (split5.size >= 2) {
                                        getBinding().rank5Layout.visibility = View.VISIBLE
                                        getBinding().rank5Text.text = "Gold*${split5[1]}"
                                    }
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the reward rows keep their layout state.
                    override fun onFail(errorCode: String, errorMsg: String) {
                    }

                })
        }
    }

    /**
     * 加载排行榜列表
     */
    fun loadRanking() {
        // Asks for ten entries of the current gameId; the map allows null values because gameId is
        // nullable, although setupViews calls this only with a non-empty id.
        HashMap<String, Any?>().apply {
            this["gameId"] = gameId
            this["size"] = 10
        }.let {
            RankingApi.getRankingList(it)
                .compose(this.bindToLifecycle())
                .subscribe(object : ApiCallback<ArrayList<SmkRankingEntity>>() {
                    override fun onSuccess(data: ArrayList<SmkRankingEntity>?) {
                        // Replaces the whole list with the response; the rank shown in each row
                        // comes from its position in this list.
                        adapter?.setList(data)
                    }

                    override fun onFail(errorCode: String?, errorMsg: String?) {
                    }

                })
        }
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除视图缓存
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 在视图销毁时清理缓存
    }

    override fun getLayoutId(): Int = R.layout.dialog_smk_ranking_list

    override fun onAfterSetup() {
    }
}
