/*
 * Base for round result dialogs that show a prize icon and round number and close themselves after
 * a delay. showResult reads the values packed by args, and a main-thread handler runs the dismiss
 * task after duration milliseconds; onDestroyView removes that task.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity

abstract class FoodGameResultDialog<B : ViewDataBinding> : BaseDialog<B>() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Checks isAdded and uses dismissAllowingStateLoss, so a delayed run after the dialog was
     * removed or its state was saved does not throw.
     */
    private val dismissTask = Runnable { if (isAdded) dismissAllowingStateLoss() }

    protected fun showResult(ivClose: View, ivIcon: ImageView, tvRound: TextView) {
        // With no arguments nothing is bound, not even the close button, and no auto-dismiss is
        // scheduled.
        val args = arguments ?: return
        ImageLoader.load(ivIcon, args.getString("icon"))
        tvRound.text = String.format(getString(R.string.greedy_today_round), "${args.getLong("round")}")
        ivClose.setOnClickListener { dismiss() }
        handler.postDelayed(dismissTask, args.getLong("duration"))
    }

    override fun onDestroyView() {
        handler.removeCallbacks(dismissTask)
        super.onDestroyView()
    }

    companion object {
        fun args(result: SmkGameResultEntity?, duration: Long, icon: String, round: Long) = Bundle().apply {
            putString("gameId", result?.gameId)
            putString("icon", icon)
            putLong("duration", duration)
            putLong("round", round)
        }
    }
}
