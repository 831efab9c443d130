package com.talvono.voice.hibo.page.activity.game

import android.content.Context
import android.content.Intent

/**
 * LingXian H5 game: the same web page screen as the Mango game, opened without a title.
 */
class H5LingXianGameActivity : H5MangoGameActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, token: String?, url: String?, gameId: Int) {
            if (context == null) return
            val intent = Intent(context, H5LingXianGameActivity::class.java)
            intent.putExtra("KEY_GAME_TOKEN", token)
            intent.putExtra("KEY_GAME_URL", url)
            intent.putExtra("KEY_H5_GAME_ID", gameId)
            context.startActivity(intent)
        }
    }
}
