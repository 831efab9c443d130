/*
 * Bottom sheet that lets the user pick one game from a four-column grid. newInstance stores a JSON
 * array of game entities in the arguments. initData parses that array with Gson, puts in front the
 * built-in games that the CommonApp flags leave enabled, and binds the list to HiRoomGameAdapter.
 * A tap hands the chosen entity to the callback set through setCallback and closes the sheet. Both
 * show and dismiss use fragment calls that tolerate state loss.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import callback.Callback
import com.blankj.utilcode.util.SizeUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomGameChooseBinding
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.adapter.HiRoomGameAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.call.GameType

class HiRoomGameChooseDialog : BaseBottomDialog<DialogHiRoomGameChooseBinding>() {


    companion object {
        /**
         * newInstance and initData both reach this key through getGameListKey, so the write and
         * the read always use the same key.
         */
        private val gameListKey = "KEY_GAME_LIST"

        fun newInstance(gameListStr: String): HiRoomGameChooseDialog {
            return HiRoomGameChooseDialog().apply {
                arguments = Bundle().apply {
                    putString(getGameListKey(), gameListStr)
                }
            }
        }

        fun getGameListKey(): String {
            return gameListKey
        }
    }

    private var gameCallback: Callback<HiHomeGameEntity>? = null
    private var gameListStr: String = ""
    val adapter by lazy {
        HiRoomGameAdapter()
    }
    private var gameList: ArrayList<HiHomeGameEntity> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_game_choose
    }

    override fun initView() {
    }

    override fun initData() {
        gameListStr = arguments?.getString(getGameListKey(), "")!!
        try {
            val listType = object : TypeToken<ArrayList<HiHomeGameEntity>>(){}.type
            // Gson returns null for empty text, such as when the key is absent, and the elvis then
            // falls back to an empty list. Malformed JSON throws instead and reaches the outer
            // catch, which closes the sheet.
            gameList =  Gson().fromJson<ArrayList<HiHomeGameEntity>>(gameListStr, listType) ?: ArrayList()


            // Built-in games are put in front unless switched off
            if(!CommonApp.hideLudo) {
                val ludoData = HiHomeGameEntity()
                ludoData.name = "LUDO"
                ludoData.companyId = GameType.LUDO.code
                ludoData.ids = R.mipmap.ic_ludo_logo

                // Each enabled built-in is inserted at index 0, so the ones added later end up
                // first. With all four enabled, the grid starts with Greedy Game, Fruit Machine,
                // TAROT and LUDO, followed by the parsed games.
                gameList.add(0,ludoData)
            }
            if(!CommonApp.hideTarot) {
                val tarotData = HiHomeGameEntity()
                tarotData.name = "TAROT"
                tarotData.companyId = GameType.TAROT.code
                tarotData.ids = R.mipmap.bg_tlp_game_logo

                gameList.add(0,tarotData)
            }

            if(!CommonApp.hideFruitMachine) {
                val fruitMachineData = HiHomeGameEntity()
                fruitMachineData.name = "Fruit Machine"
                fruitMachineData.companyId = GameType.FRUIT_MACHINE.code
                fruitMachineData.ids = R.mipmap.ic_fruit_machine_game_logo

                gameList.add(0,fruitMachineData)
            }
            if(!CommonApp.hideGreedy) {
                val greedyData = HiHomeGameEntity()
                greedyData.name = "Greedy Game"
                greedyData.companyId = GameType.GREEDY.code
                greedyData.ids = R.mipmap.ic_greedy_logo

                gameList.add(0, greedyData)
            }
            // If nothing was parsed and every built-in is hidden, the grid gets no adapter and the
            // sheet stays open and empty.
            if (gameList.size > 0) {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
                binding.recyclerView.addItemDecoration(
                    GridSpaceItemDecoration(
                        4,
                        0,
                        SizeUtils.dp2px(15f)
                    )
                )
                binding.recyclerView.adapter = adapter

                adapter.setList(gameList)
                adapter.notifyDataSetChanged()
                // position indexes this dialog's gameList, so that list must hold the same items
                // in the same order as the adapter. A failed lookup is only logged, and the sheet
                // stays open.
                adapter.setOnItemClickListener { _, view, position ->
                    try {
                        val gameData: HiHomeGameEntity = gameList[position]
                        gameCallback?.onSuccess(gameData)
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            dismiss()
        }
    }

    fun setCallback(callback: Callback<HiHomeGameEntity>): HiRoomGameChooseDialog {
        this.gameCallback = callback
        return this
    }

    /**
     * dismissAllowingStateLoss lets the sheet close after the host has saved its state without
     * throwing. Any other exception is logged and ignored.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes this fragment and adds it again in a single transaction. The commit allows state
     * loss, so showing after the host has saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
    }
}
