/*
 * Starts the game the user picked in the game-choose dialog by comparing the entity's companyId
 * with GameType codes, in order. Three providers are launched through GameLauncher with this
 * activity and its fragment manager. The other known codes open a game dialog or Ludo, but only
 * while isInRoomNow reports false. A null entity, an unmatched companyId or a failed request does
 * nothing.
 */
package com.talvono.voice.hibo.page.activity.room

import app.call.GameLauncher
import app.call.GameType
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameDialog
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyGameDialog
import com.talvono.voice.hibo.widget.game.smk.dialog.SmkGameDialog
import com.talvono.voice.hibo.widget.game.tarotcards.dialog.TarotCardsGameDialog
import callback.Callback

class GameChooseDialogCallback(
    private val activity: HiRoomActivity,
) : Callback<HiHomeGameEntity> {
    override fun onSuccess(entity: HiHomeGameEntity?) {
        if (entity != null) {
            if (entity.companyId == GameType.JOYPLAY.code) {
                GameLauncher.instance
                    .launchJoyPlay(activity, entity, activity.getSupportFragmentManager())
            } else if (entity.companyId == GameType.MANGO.code) {
                GameLauncher.instance
                    .launchMango(activity, entity, activity.getSupportFragmentManager())
            } else if (entity.companyId == GameType.LIN_XIAN.code) {
                GameLauncher.instance
                    .launchLinXian(activity, entity, activity.getSupportFragmentManager())
            } else if (entity.companyId == GameType.FOODCAROUSEL.code) {
                // For this and the following games, a true isInRoomNow skips the dialog without
                // any message to the user.
                if (!HiRoomActivity.isInRoomNow(activity)) {
                    SmkGameDialog.Companion.newInstance().show(activity.getSupportFragmentManager(), "")
                }
            } else if (entity.companyId == GameType.GREEDY.code) {
                if (!HiRoomActivity.isInRoomNow(activity)) {
                    GreedyGameDialog.newInstance().show(activity.getSupportFragmentManager(), "")
                }
            } else if (entity.companyId == GameType.FRUIT_MACHINE.code) {
                if (!HiRoomActivity.isInRoomNow(activity)) {
                    FruitMachineGameDialog.newInstance().show(activity.getSupportFragmentManager(), "")
                }
            } else if (entity.companyId == GameType.TAROT.code) {
                if (!HiRoomActivity.isInRoomNow(activity)) {
                    TarotCardsGameDialog.newInstance().show(activity.getSupportFragmentManager(), "")
                }
            } else if (entity.companyId == GameType.LUDO.code) {
                if (!HiRoomActivity.isInRoomNow(activity)) {
                    // Ludo opens through the activity itself rather than a dialog, under the same
                    // isInRoomNow check.
                    activity.openLudo()
                }
            }
        }
    }

    /**
     * Failures are dropped, so no game starts and the user sees nothing.
     */
    override fun onFailure(throwable: Throwable) {
    }
}
