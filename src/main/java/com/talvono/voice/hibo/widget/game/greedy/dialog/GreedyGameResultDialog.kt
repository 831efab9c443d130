package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyResultBinding
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity

class GreedyGameResultDialog : BaseDialog<DialogGreedyResultBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private val dismissTask = Runnable { if (isAdded) dismissAllowingStateLoss() }

    override fun getLayoutId(): Int = R.layout.dialog_greedy_result

    override fun initView() {
        val args = arguments ?: return
        ImageLoader.load(binding.ivIcon, args.getString("icon"))
        binding.tvRound.text = String.format(getString(R.string.greedy_today_round), "${args.getLong("round")}")
        binding.ivClose.setOnClickListener { dismiss() }
        handler.postDelayed(dismissTask, args.getLong("duration"))
    }

    override fun onDestroyView() {
        handler.removeCallbacks(dismissTask)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(result: SmkGameResultEntity?, duration: Long, icon: String, round: Long): GreedyGameResultDialog {
            return GreedyGameResultDialog().apply {
                arguments = Bundle().apply {
                    putString("gameId", result?.gameId)
                    putString("icon", icon)
                    putLong("duration", duration)
                    putLong("round", round)
                }
            }
        }
    }
}
