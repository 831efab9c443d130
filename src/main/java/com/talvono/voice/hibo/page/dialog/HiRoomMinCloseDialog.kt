/*
 * Asks the user leaving a room whether to minimise or close it, and offers shortcuts to games and
 * recommended rooms. The caller passes the rooms through newInstance and gets the button choice
 * through a Callback set with setCallback. Game and room taps are sent on the EventBus instead.
 * initView wires the two buttons, builds the game list from CommonApp flags, and fills both
 * two-column grids; every choice closes the dialog.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomCloseBinding
import com.talvono.voice.hibo.entity.RecommendGamesEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.page.adapter.room.RecommendRoomAdapter
import com.talvono.voice.hibo.page.adapter.room.RecommendRoomGameAdapter
import app.billing.clickWithTrigger
import app.call.GameType
import event.EventBus
import model.JoinRoomEvent
import callback.Callback
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 房间内最小化或退出房间提示窗
 */
class HiRoomMinCloseDialog : BaseDialog<DialogHiRoomCloseBinding>() {

    companion object {
        /**
         * The list is stored as a parcelable list under "infoList", the same key initView reads
         * back.
         */
        fun newInstance(list: ArrayList<HiIndexVoiceChatRoomEntity>): HiRoomMinCloseDialog {
            return HiRoomMinCloseDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("infoList", list)
                }
            }
        }
    }

    /**
     * Receives 0 for minimise or 1 for close. If setCallback is never called it stays null, and
     * the buttons only dismiss.
     */
    private var resultCallback: Callback<Int>? = null

    var infoList: ArrayList<HiIndexVoiceChatRoomEntity>? = null

    var extraText = ""

    val roomAdapter by lazy { RecommendRoomAdapter() }
    val gameList = arrayListOf<RecommendGamesEntity>()
    val gameAdapter by lazy { RecommendRoomGameAdapter() }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<Int>): HiRoomMinCloseDialog {
        resultCallback = callback
        return this
    }

    /**
     * Exceptions from the base dismiss are printed and swallowed, so they do not propagate out of
     * the click handlers that call it.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_close
    }

    override fun initListeners() {

    }

    override fun initView() {
        binding.llMin.clickWithTrigger {
            resultCallback?.onSuccess(0)
            dismiss()
        }
        binding.llClose.clickWithTrigger {
            resultCallback?.onSuccess(1)
            dismiss()
        }

        // hideGames suppresses every entry. Otherwise each game is added only when its own hide
        // flag is false, in this fixed order, so the list holds zero to four items.
        if (!CommonApp.hideGames) {
            if (!CommonApp.hideGreedy)
                gameList.add(RecommendGamesEntity(87, R.mipmap.ic_fun_greedy))
            if (!CommonApp.hideFruitMachine) // 水果机
                gameList.add(RecommendGamesEntity(86, R.mipmap.ic_fun_fruit_machine))
            if (!CommonApp.hideTlp)
                gameList.add(RecommendGamesEntity(88, R.mipmap.ic_fun_tlp))
            if (!CommonApp.hideLudo)
                gameList.add(RecommendGamesEntity(GameType.LUDO.code, R.mipmap.ic_fun_ludo))

        }
        // The game title is only ever made visible, never hidden, so with an empty list it keeps
        // its layout default.
        if (gameList.size > 0) binding.gameTitle.visibility = View.VISIBLE
        binding.rvGame.layoutManager = GridLayoutManager(activity, 2)
        binding.rvGame.adapter = gameAdapter
        binding.rvGame.addItemDecoration(GridSpaceItemDecoration(2, 0, SizeUtils.dp2px(22f)))
        gameAdapter.setList(gameList)
        // Posts the tapped item's type code under KEY_OPEN_THE_GAME and closes. A failing index
        // lookup only prints a stack trace.
        gameAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                val item = gameAdapter.data[position]
                //传游戏的类型code
                EventBus.post("KEY_OPEN_THE_GAME", item.type)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        infoList = arguments?.getParcelableArrayList("infoList")

        binding.rvRoom.let {
            it.layoutManager = GridLayoutManager(activity, 2)
            it.adapter = roomAdapter
            it.addItemDecoration(GridSpaceItemDecoration(2, 0, SizeUtils.dp2px(22f)))
        }
        // Builds a JoinRoomEvent from the tapped room's code and id and posts it under
        // EVENT_JOIN_ROOM. The minimise/close callback is not invoked on this path.
        roomAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                val hiIndexVoiceChatRoomEntity = roomAdapter.data[position]
                val joinRoomParams = JoinRoomEvent()
                joinRoomParams.setRoomCode(hiIndexVoiceChatRoomEntity.roomCode)
                joinRoomParams.setRoomId(hiIndexVoiceChatRoomEntity.id)
                EventBus.post("EVENT_JOIN_ROOM", joinRoomParams)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // At most two rooms are shown: a list of five is cut by subList(0, 2) to its first two
        // entries. An empty list hides the room title, and a null list leaves the title at its
        // layout default.
        infoList?.let {
            if (it.size > 0) {
                if (it.size > 2) roomAdapter.setList(it.subList(0, 2))
                else roomAdapter.setList(it)
                binding.roomTitle.visibility = View.VISIBLE
            } else binding.roomTitle.visibility = View.GONE
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
