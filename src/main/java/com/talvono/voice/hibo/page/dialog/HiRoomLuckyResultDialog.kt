/*
 * Shows a short-lived popup with the result of a lucky round. A JSON string arrives through the
 * fragment arguments and is parsed into a GameVODTO. When that object carries a winner, the
 * winner's avatar and gold amount are bound into the layout. initView schedules a self-dismiss on
 * a main-thread Handler, and onDestroyView clears that Handler so the delayed dismiss cannot run
 * after the view is gone.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.entity.GameVODTO
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyResultBinding
import java.util.LinkedHashMap

/**
 * 幸运结果提示
 */
class HiRoomLuckyResultDialog : BaseDialog<DialogRoomLuckyResultBinding>() {

    /**
     * Lazy, so the Handler is created on first use in initView. It is bound to the main Looper so
     * the delayed dismiss runs on the UI thread.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    companion object {

        val luckJsonKey = "LUCK_JSON_STR"


        /**
         * The JSON reaches initView only through the arguments Bundle, stored under luckJsonKey.
         */
        fun newInstance(strJson: String): HiRoomLuckyResultDialog {
            return HiRoomLuckyResultDialog().apply {
                arguments = Bundle().apply {
                    putString(luckJsonKey, strJson)
                }
            }
        }
    }


    var resultJson: String = ""

    var gameVO: GameVODTO? = null

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_lucky_result
    }

    override fun initListeners() {
    }

    override fun initView() {

        // A missing key yields the empty default from getString, which the emptiness check below
        // catches.
        resultJson = arguments?.getString(luckJsonKey, "").toString()

        if (StringUtils.isEmpty(resultJson)) {
            showToast("Display result error")
            dismiss()
        }
        gameVO = GsonUtils.fromJson(resultJson, GameVODTO::class.java)
        gameVO?.let {
            try {
                // The avatar and gold text are set only when a winner is present; otherwise the
                // layout keeps its default content.
                if (it.winnerVO != null) {
                    ImageLoader.load(binding.ivAva, gameVO?.winnerVO?.icon)
                    binding.tvGold.text = gameVO?.winnerVO?.goldNum.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        handler.postDelayed({ dismissAllowingStateLoss() }, 2000) // 2秒后自动dismiss弹窗
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message, including the 2-second dismiss.
        handler.removeCallbacksAndMessages(null)
        clearViews()
    }
}
