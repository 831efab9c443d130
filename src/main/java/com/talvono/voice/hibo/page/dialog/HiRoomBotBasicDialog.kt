/*
 * Shows a bottom sheet with two grids of room actions: a basic grid (clear screen, music, share,
 * effect switches, Mic PK, gift counter) and an extra grid of games and activities. Which items
 * appear depends on the role flags in the arguments and on RoomManager state. Each item carries an
 * integer index code. The click handlers map that code to a BotActionType, pass it to the callback
 * from setCallback and dismiss. Switch items instead change RoomManager in place. Build the dialog
 * with newInstance so initView finds its arguments, and call setCallback before items are tapped.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.page.dialog.CommonConfirmWhiteDialog
import com.talvono.common.widget.GridSpacingItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomBasicBinding
import com.talvono.voice.hibo.entity.ChangeRoomInfoTran
import com.talvono.voice.hibo.entity.room.HiRoomBotBasicEntity
import com.talvono.voice.hibo.page.adapter.RoomBotBasicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import event.EventBus
import manager.RoomManager

class HiRoomBotBasicDialog: BaseBottomDialog<DialogHiRoomBasicBinding>() {

    companion object {
        private const val ARG_IS_MASTER_OR_ADMIN = "MASTER_OR_ADMIN"
        const val KEY_IS_BOT_MODE = "KEY_IS_BOT_MODE"
        fun getMasterOrAdminKey() = ARG_IS_MASTER_OR_ADMIN

        /**
         * Writes both role flags under the keys initView reads back; the "mIsMaster" literal here
         * must match the one in initView.
         */
        fun newInstance(isMasterOrAdmin: Boolean, isMaster: Boolean): HiRoomBotBasicDialog {
            return HiRoomBotBasicDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(getMasterOrAdminKey(), isMasterOrAdmin)
                    putBoolean("mIsMaster", isMaster)
                }
            }
        }
    }

    /**
     * Values handed to the callback; the click handlers map item index codes to them, e.g. index 9
     * gives TYPE_LUCKY_NUMBER and index 13 gives CLOSE_COUNT.
     */
    enum class BotActionType {
        TYPE_CLEAR,
        TYPE_MUSIC,
        TYPE_LUCKLY,
        TYPE_PK,
        TYPE_SHARE,
        TYPE_RED_BAG,
        TYPE_SMASH_EGGS,
        TYPE_ROLL_DICE,
        TYPE_MORA,
        TYPE_LUCKY_NUMBER,
        CLOSE_COUNT;
    }

    /**
     * Stays null until setCallback; while null, taps that send an action are dropped but the
     * dialog still dismisses.
     */
    private var callback: Callback<BotActionType>? = null

    private var isMasterOrAdmin = false

    private var isMaster = false

    /**
     * Backs recyclerView; extraItems backs recyclerViewGame. Both are rebuilt from scratch in
     * initView.
     */
    private val basicItems = ArrayList<HiRoomBotBasicEntity>()

    private val extraItems = ArrayList<HiRoomBotBasicEntity>()

    private val basicAdapter by lazy { RoomBotBasicAdapter() }

    private val extraAdapter by lazy { RoomBotBasicAdapter() }

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_basic

    override fun initData() {
    }

    override fun initView() {
        // The !! throws if the dialog was created without arguments.
        isMasterOrAdmin = arguments?.getBoolean(getMasterOrAdminKey(), false)!!
        isMaster = arguments?.getBoolean("mIsMaster", false)!!
        // Clearing first keeps a second initView pass from duplicating every item.
        basicItems.clear()
        extraItems.clear()
        // The third argument is the index code the click handlers match on; grid order comes from
        // the order of add calls. For example, a master's basic grid holds codes 0, 1, 4, 10, 11,
        // 12, 13: seven cells, or two rows of four.
        basicItems.add(HiRoomBotBasicEntity(getString(R.string.clean_screen), R.mipmap.ic_room_clean, 0))
        if (RoomManager.instance.isGameEnabled()) {
            extraItems.add(
                HiRoomBotBasicEntity(
                    getString(R.string.lucky_red_bag),
                    R.drawable.icon_vpt_redpack_bag, 5
                )
            )
        }
        extraItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.pk_big),
                R.drawable.icon_vpt_room_pk, 3
            )
        )
        // Both branches add the turntable under the same condition, so role only decides whether
        // the music item is added.
        when {
            isMasterOrAdmin -> {
                basicItems.add(HiRoomBotBasicEntity(getString(R.string.music), R.mipmap.ic_room_music, 1))
                if (!CommonApp.hideLuckyTurntable) {
                    extraItems.add(HiRoomBotBasicEntity(getString(R.string.luckly_turntable), R.drawable.icon_vpt_room_luckly, 2))
                }
            }
            else -> {
                if (!CommonApp.hideLuckyTurntable) {
                    extraItems.add(HiRoomBotBasicEntity(getString(R.string.luckly_turntable), R.drawable.icon_vpt_room_luckly, 2))
                }
            }
        }
        basicItems.add(HiRoomBotBasicEntity(getString(R.string.share), R.mipmap.ic_room_share, 4))
        if (!CommonApp.hideSmashEggs) {
            if (RoomManager.instance.isGameEnabled()) {
                extraItems.add(
                    HiRoomBotBasicEntity(
                        getString(R.string.smash_eggs),
                        R.mipmap.icon_vpt_game_egg, 6
                    )
                )
            }
        }
        extraItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.roll_the_dice),
                R.mipmap.ic_roll_the_dice, 7
            )
        )
        extraItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.mora),
                R.mipmap.ic_mora, 8
            )
        )
        extraItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.lucky_number),
                R.mipmap.ic_lucky_number, 9
            )
        )


        // Switch cell: it gets the current RoomManager state and a second icon, and its click
        // toggles it in place instead of dismissing.
        basicItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.close_entry),
                R.mipmap.ic_room_item_effect, 10, true, RoomManager.instance.isEntryEffectClosed(),
                R.mipmap.ic_room_no_item_effect
            )
        )
        basicItems.add(
            HiRoomBotBasicEntity(
                getString(R.string.close_gift_effects),
                R.mipmap.ic_room_gift_effect, 11, true, RoomManager.instance.isGiftEffectClosed(),
                R.mipmap.ic_room_no_gift_effect
            )
        )
        // Mic PK and the gift counter go to the master only; admins get the music item but not
        // these.
        if (isMaster) {
            basicItems.add(
                HiRoomBotBasicEntity(
                    getString(R.string.Mic_PK),
                    R.mipmap.ic_room_mic_effect, 12, true, RoomManager.instance.isMicPkOpen(),
                    R.mipmap.ic_room_no_mic_effect
                )
            )
            basicItems.add(
                HiRoomBotBasicEntity(
                    getString(R.string.Gift_count),
                    R.mipmap.ic_room_calculate, 13, true, RoomManager.instance.isGiftCountOpen(),
                    R.mipmap.ic_room_no_calculate
                )
            )
        }
        basicAdapter.setList(basicItems)
        extraAdapter.setList(extraItems)
        extraAdapter.setOnItemClickListener { adapter, view, position ->
            onExtraItemClick(adapter,view,position)
        }
        basicAdapter.setOnItemClickListener { adapter, view, position ->
            onBasicItemClick(adapter,view,position)
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerViewGame.isNestedScrollingEnabled = false
        // Both grids use four columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, 1, true))
        binding.recyclerView.adapter = basicAdapter
        binding.recyclerViewGame.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerViewGame.addItemDecoration(GridSpacingItemDecoration(4, 1, true))
        binding.recyclerViewGame.adapter = extraAdapter

    }



    /**
     * The action is chosen by the item's index code, not its position, so hiding items never
     * shifts the mapping. Codes without a branch do nothing.
     */
    private fun onExtraItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = extraAdapter.data[position]
        when {
            entity.index == 2 -> {
                callback?.onSuccess(BotActionType.TYPE_LUCKLY)
                dismiss()
            }
            entity.index == 3 -> {
                callback?.onSuccess(BotActionType.TYPE_PK)
                dismiss()
            }
            entity.index == 5 -> {
                callback?.onSuccess(BotActionType.TYPE_RED_BAG)
                dismiss()
            }
            entity.index == 6 -> {
                callback?.onSuccess(BotActionType.TYPE_SMASH_EGGS)
                dismiss()
            }
            entity.index == 7 -> {
                callback?.onSuccess(BotActionType.TYPE_ROLL_DICE)
                dismiss()
            }
            entity.index == 8 -> {
                callback?.onSuccess(BotActionType.TYPE_MORA)
                dismiss()
            }
            entity.index == 9 -> {
                callback?.onSuccess(BotActionType.TYPE_LUCKY_NUMBER)
                dismiss()
            }
        }
    }

    private fun onBasicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = basicAdapter.data[position]
        when {
            entity.index == 0 -> {
                callback?.onSuccess(BotActionType.TYPE_CLEAR)
                dismiss()
            }
            entity.index == 1 -> {
                callback?.onSuccess(BotActionType.TYPE_MUSIC)
                dismiss()
            }
            entity.index == 4 -> {
                callback?.onSuccess(BotActionType.TYPE_SHARE)
                dismiss()
            }
            entity.index == 10 -> {
                // Negates the stored flag, then reads it back into isOpen so the cell mirrors
                // RoomManager. For example, closed=false becomes true and the cell shows
                // isOpen=true.
                RoomManager.instance.setEntryEffectClosed(!RoomManager.instance.isEntryEffectClosed())
                entity.isOpen = RoomManager.instance.isEntryEffectClosed()
                basicAdapter.notifyItemChanged(position)
            }
            entity.index == 11 -> {
                RoomManager.instance.setGiftEffectClosed(!RoomManager.instance.isGiftEffectClosed())
                entity.isOpen = RoomManager.instance.isGiftEffectClosed()
                basicAdapter.notifyItemChanged(position)
            }
            // The gift counter is refused while Mic PK is on or while the counter is already on.
            // Otherwise CLOSE_COUNT goes to the callback, and the dialog does not change the flag
            // itself.
            entity.index == 13 -> {
                if (RoomManager.instance.isMicPkOpen()) {
                    showToast("Unable to open gift counter")
                    return
                }
                if (RoomManager.instance.isGiftCountOpen()) {
                    showToast("Enabled gift counter")
                    return
                }
                callback?.onSuccess(BotActionType.CLOSE_COUNT)
                dismiss()
            }
            // Mic PK cannot start while the gift counter is on, and tapping it while already on
            // does nothing, so it cannot be turned off from here.
            entity.index == 12 -> {
                if (RoomManager.instance.isGiftCountOpen()) {
                    showToast("Unable to open Mic PK")
                    return
                }
                if (RoomManager.instance.isMicPkOpen()) {

                } else {
                    // Ask for confirmation only the first time Mic PK is turned on
                    val isMicPk = SPUtils.getInstance().getString("isMicPk")
                    if (isMicPk.isNullOrEmpty()) {
                        CommonConfirmWhiteDialog.newInstance(getString(R.string.open_mic_pk), false)
                            .setConfirmCallback(object : Callback<String> {
                                override fun onSuccess(t: String) {
                                    // The marker is saved before the request runs, so the
                                    // confirmation is skipped next time even if enabling fails.
                                    // Cancelling stores nothing.
                                    SPUtils.getInstance().put("isMicPk", "1")
                                    enableCharismaShow(position, entity)
                                }
                                override fun onFailure(tr: Throwable) {

                                }
                            }).show(parentFragmentManager, "")
                    } else {
                        enableCharismaShow(position, entity)
                    }

                }
            }
        }
    }

    /**
     * Returns this so it chains onto newInstance.
     */
    fun setCallback(callback: Callback<BotActionType>): HiRoomBotBasicDialog {
        this.callback = callback
        return this
    }

    /**
     * Asks the server to set charismaShow=1 for the current room. Without room info it returns
     * silently, before any loading indicator. Local state changes only on success.
     */
    fun enableCharismaShow(position:Int,entity: HiRoomBotBasicEntity) {
        val room = RoomManager.instance.getRoomInfo() ?: return
        val params = HashMap<String, Any>()
        params["charismaShow"] = 1
        params["roomId"] = room.id
        showLoading()
        RoomApi.alterRoomInfo(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                // On failure the flag and cell stay unchanged, and the server message is shown
                // only when it is non-empty.
                override fun onFail(errorCode: String, message: String?) {
                    if (!message.isNullOrEmpty()) {
                        showToast(message)
                    }
                    hideLoading()
                }

                override fun onSuccess(v: Void?) {
                    hideLoading()
                    // Sets the flag only after the server accepts, then refreshes this cell and
                    // posts a room-info update for other listeners.
                    RoomManager.instance.setMicPkOpen(true)
                    entity.isOpen = true
                    basicAdapter.notifyItemChanged(position)
                    // 发送
                    EventBus.post("ROOM_UPDATE_ROOM_INFO", ChangeRoomInfoTran())
                    showToast(getString(R.string.successfully))
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
