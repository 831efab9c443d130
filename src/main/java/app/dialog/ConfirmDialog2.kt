/*
 * setCallback returns the dialog so it can be chained with show. Without a callback, the buttons
 * only close the dialog, and nothing is shown when the activity is null or finishing.
 */
package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import callback.Callback
import com.talvono.voice.hibo.R

/**
 * Asks before leaving for the room (gameId -1) or game a drifting banner points at; confirm
 * answers 1, cancel 0.
 */
class ConfirmDialog2(private val activity: Activity?, private val gameId: Int, private val message: String?) {
    private var callback: Callback<Int>? = null

    fun setCallback(callback: Callback<Int>): ConfirmDialog2 {
        this.callback = callback
        return this
    }

    fun show(): ConfirmDialog2 {
        val activity = activity ?: return this
        if (activity.isFinishing) return this
        // A non-empty message is shown as given. Otherwise gameId -1 picks the room prompt and any
        // other id picks the game prompt.
        val text = if (!message.isNullOrEmpty()) message
            else activity.getString(if (gameId == -1) R.string.enters_the_room else R.string.Game)
        AlertDialog.Builder(activity).setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.onSuccess(1) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onSuccess(0) }
            .show()
        return this
    }
}
