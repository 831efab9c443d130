/*
 * Each launch method needs a logged-in user, applies RxHelper.applySchedulers to the credential
 * request, and starts the matching H5 activity only when an answer arrives. The Joy path passes
 * its key and token as intent extras, while the Mango and LingXian paths use the activities' own
 * start helpers.
 */
package app.call

import android.content.Intent
import android.app.Activity
import androidx.fragment.app.FragmentManager
import api.ApiCallback
import api2.RankingApi
import api2.RoomApi
import app.config.LoginManager2
import com.talvono.common.entity.HiGameJoyEntity
import com.talvono.common.entity.HiGameMangoEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.activity.game.H5JoyGameHalfActivity
import com.talvono.voice.hibo.page.activity.game.H5LingXianGameActivity
import com.talvono.voice.hibo.page.activity.game.H5MangoGameActivity
import rx.RxHelper

/**
 * Opens an H5 game from inside a room: the game's token is fetched first, then the page opens on
 * the game's half-screen address when it has one.
 */
class GameLauncher {

    fun launchJoyPlay(activity: Activity, game: HiHomeGameEntity, fragmentManager: FragmentManager) {
        // With no login entity nothing happens. The user id is sent alongside the game id.
        val login = LoginManager2.getInstance().loginEntity ?: return
        RoomApi.queryJoyGameInfo(hashMapOf<String, Any?>("gameId" to game.gameId, "userId" to login.id))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiGameJoyEntity>() {
                override fun onSuccess(data: HiGameJoyEntity?) {
                    // A null payload is dropped, so no activity opens.
                    data ?: return
                    activity.startActivity(Intent(activity, H5JoyGameHalfActivity::class.java)
                        .putExtra("KEY_H5_TITLE", game.name).putExtra("KEY_JOY_KEY", data.appKey)
                        .putExtra("KEY_JOY_TOKEN", data.token).putExtra("KEY_H5_GAME_ID", game.gameId))
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {}
            })
    }

    fun launchMango(activity: Activity, game: HiHomeGameEntity, fragmentManager: FragmentManager) {
        val login = LoginManager2.getInstance().loginEntity ?: return
        // Unlike the Joy request, this one also sends the company id.
        RoomApi.queryNormalGames(hashMapOf<String, Any?>("companyId" to game.companyId, "gameId" to game.gameId, "userId" to login.id))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiGameMangoEntity>() {
                override fun onSuccess(data: HiGameMangoEntity?) {
                    data ?: return
                    H5MangoGameActivity.start(activity, data.token, game.halfSkipUri ?: game.skipUri, game.name, game.gameId)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {}
            })
    }

    fun launchLinXian(activity: Activity, game: HiHomeGameEntity, fragmentManager: FragmentManager) {
        // Only checks that someone is logged in, since this request carries the game id alone.
        LoginManager2.getInstance().loginEntity ?: return
        RankingApi.getLingXianGameToken(hashMapOf<String, Any?>("gameId" to game.gameId))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiGameMangoEntity>() {
                override fun onSuccess(data: HiGameMangoEntity?) {
                    // Launches only when the payload holds a non-empty token. A null payload and
                    // an empty token both do nothing.
                    if (!data?.token.isNullOrEmpty()) {
                        H5LingXianGameActivity.start(activity, data?.token, game.halfSkipUri ?: game.skipUri, game.gameId)
                    }
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {}
            })
    }

    companion object {
        /**
         * Created on first access and shared from then on.
         */
        @JvmStatic
        val instance: GameLauncher by lazy { GameLauncher() }
    }
}
