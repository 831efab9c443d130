/*
 * Routes a tap on a room banner to its destination, chosen by the banner's skipType from 1 to 5.
 * skipUri carries the target for each type: a page key, room data, a web address or an activity
 * key. The game type (4) chooses further by gameCompany. A shared singleton instance holds no
 * state. Any exception thrown while routing is printed and dropped, so a malformed banner does
 * nothing.
 */
package app.voice.room

import android.app.Activity
import androidx.fragment.app.FragmentManager
import callback.Callback
import app.call.GameLauncher
import app.call.GameType
import app.call.RoomJoinHelper
import app.room.RoomConfig
import com.blankj.utilcode.util.LogUtils
import event.EventBus
import com.talvono.common.h5.H5Activity
import com.talvono.voice.hibo.entity.HoRoomBannerEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.activity.CommonWebViewActivity
import com.talvono.voice.hibo.page.activity.game.GameActivitiesActivity
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyGameDialog
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkGameDialog
import com.talvono.voice.hibo.widget.game.tarotcards.dialog.TarotCardsGameDialog
import com.netease.nim.uikit.api.NimUIKit

class BannerSkipHandler {
    
    companion object {
        /**
         * Lazy, synchronized singleton. The class has no fields, so every caller shares one
         * stateless instance.
         */
        val instance: BannerSkipHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BannerSkipHandler()
        }
    }
    
    fun handleBannerSkip(
        bannerEntity: HoRoomBannerEntity?,
        activity: Activity,
        fragmentManager: FragmentManager,
        isNexty: Boolean,
        onLudoGameSelected: Callback<String>
    ) {
        // A null banner does nothing. A skipType outside 1–5 matches no branch and is ignored.
        bannerEntity?.let { entity ->
            try {
                when {
                    entity.skipType == 1 -> handleInternalPageSkip(entity, activity)
                    entity.skipType == 2 -> handleChatRoomSkip(entity, activity, fragmentManager)
                    entity.skipType == 3 -> handleWebSkip(entity, activity)
                    entity.skipType == 4 -> handleGameSkip(entity, activity, fragmentManager, isNexty, onLudoGameSelected)
                    entity.skipType == 5 -> handleActivitySkip(entity, activity)
                }
            } catch (e: Exception) {
                // This catches the `!!` on a null skipUri and the NumberFormatException from
                // toLong() in the handlers below.
                e.printStackTrace()
            }
        }
    }
    
    private fun handleInternalPageSkip(entity: HoRoomBannerEntity, activity: Activity) {
        // Only these two exact keys act. Any other skipUri is ignored.
        if (entity.skipUri == "weekly_rank") {
            CommonWebViewActivity.start(activity, RoomConfig.instance.chartsPath)
        } else if (entity.skipUri == "gameAct") {
            GameActivitiesActivity.start(activity)
        }
    }
    
    private fun handleChatRoomSkip(entity: HoRoomBannerEntity, activity: Activity, fragmentManager: FragmentManager) {
        // "<id>,<name>" joins a room, any other value opens a P2P session with that account
        val roomData = entity.skipUri!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Trailing empty parts are dropped first, so "123," has size 1 and goes to P2P. "1,a,b"
        // has size 3 and also goes to P2P. A non-numeric first part makes toLong() throw, and the
        // error is caught above.
        if (roomData.size == 2) {
            RoomJoinHelper.instance.joinRoom(activity, roomData[0].toLong(), roomData[1], fragmentManager, false)
        } else {
            NimUIKit.startP2PSession(NimUIKit.getContext(), entity.skipUri)
        }
    }
    
    private fun handleWebSkip(entity: HoRoomBannerEntity, activity: Activity) {
        // Passes the banner name along with skipUri.
        H5Activity.start(activity, entity.skipUri, entity.name)
    }
    
    private fun handleGameSkip(
        entity: HoRoomBannerEntity,
        activity: Activity,
        fragmentManager: FragmentManager,
        isNexty: Boolean,
        onLudoGameSelected: Callback<String>
    ) {
        // gameCompany is logged before dispatch. A code that matches no branch is ignored.
        LogUtils.i(entity.gameCompany)
        
        when (entity.gameCompany) {
            // The three external providers get a HiHomeGameEntity built from the banner. The
            // in-room games below only act when isNexty is false.
            GameType.JOYPLAY.code -> {
                val gameEntity = buildGameEntity(entity)
                GameLauncher.instance.launchJoyPlay(activity, gameEntity, fragmentManager)
            }
            GameType.MANGO.code -> {
                val gameEntity = buildGameEntity(entity)
                GameLauncher.instance.launchMango(activity, gameEntity, fragmentManager)
            }
            GameType.LIN_XIAN.code -> {
                val gameEntity = buildGameEntity(entity)
                GameLauncher.instance.launchLinXian(activity, gameEntity, fragmentManager)
            }
            GameType.FOODCAROUSEL.code -> {
                if (!isNexty) {
                    // Shown with an empty fragment tag.
                    SmkGameDialog.newInstance().show(fragmentManager, "")
                }
            }
            GameType.GREEDY.code -> {
                if (!isNexty) {
                    GreedyGameDialog.newInstance().show(fragmentManager, "")
                }
            }
            GameType.FRUIT_MACHINE.code -> {
                if (!isNexty) {
                    FruitMachineGameDialog.newInstance().show(fragmentManager, "")
                }
            }
            GameType.TAROT.code -> {
                if (!isNexty) {
                    TarotCardsGameDialog.newInstance().show(fragmentManager, "")
                }
            }
            GameType.LUDO.code -> {
                if (!isNexty) {
                    // Ludo is handed to the caller's callback with "LUDO" instead of being opened
                    // here.
                    onLudoGameSelected.onSuccess("LUDO")
                }
            }
        }
    }
    
    private fun handleActivitySkip(entity: HoRoomBannerEntity, activity: Activity) {
        // The checks below are independent ifs, not else-ifs, so a skipUri matching several keys
        // starts every matching target.
        val skipUri = entity.skipUri!!
        
        if (skipUri.contains("room_cup_act")) {
            CommonWebViewActivity.start(activity, RoomConfig.instance.roomCupPath)
        }
        
        if (skipUri.contains("universal_act_")) {
            // "universal_act_42" splits into ["universal","act","42"], so id 42 is appended to the
            // template path. "universal_act_" loses its empty tail, leaving size 2, so nothing
            // opens.
            val idArr = skipUri.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (idArr.size == 3) {
                val id = idArr[2].toLong()
                CommonWebViewActivity.start(activity, RoomConfig.instance.universalTemplatePath + id)
            }
        }
        
        // This is an exact match, unlike the contains() checks around it.
        if (entity.skipUri == "cp_act") {
            CommonWebViewActivity.start(activity, RoomConfig.instance.cpRankingPath)
        }
        
        if (skipUri.contains("recharge_act_")) {
            // "recharge_act_7" gives id 7, appended to rechargeUrl. Extra underscores change the
            // size from 3 and skip the launch.
            val idArr = skipUri.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (idArr.size == 3) {
                val id = idArr[2].toLong()
                CommonWebViewActivity.start(activity, RoomConfig.instance.rechargeUrl + id)
            }
        }
        
        if (skipUri.contains("rocketAct")) {
            // Posts the event with an empty payload and opens no page itself.
            EventBus.post("KEY_ROCKET_ACTIVITY_BANNER", "")
        }
    }
    
    /**
     * A null skipUri leaves both URI fields at their defaults. A null entity or null gameId throws
     * through `!!`.
     */
    fun buildGameEntity(entity: HoRoomBannerEntity?): HiHomeGameEntity {
        return HiHomeGameEntity().apply {
            entity?.skipUri?.let {
                halfSkipUri = it
                skipUri = it
            }
            gameId = entity?.gameId!!
        }
    }
}
