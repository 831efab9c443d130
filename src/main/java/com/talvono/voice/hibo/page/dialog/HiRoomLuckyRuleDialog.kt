/*
 * Shows the lucky-game rules as a static dialog. The layout supplies all the content, so initView
 * and initListeners bind nothing, and the only teardown is clearing viewCache.
 */
package com.talvono.voice.hibo.page.dialog

import android.view.View
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyRuleBinding
import java.util.LinkedHashMap

/**
 * 幸运规则弹窗
 */
class HiRoomLuckyRuleDialog : BaseDialog<DialogRoomLuckyRuleBinding>() {

    companion object {
        fun newInstance(): HiRoomLuckyRuleDialog {
            return HiRoomLuckyRuleDialog()
        }
    }

    /**
     * Never filled in this class; it is only emptied in clearViews.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_lucky_rule
    }

    override fun initListeners() {
    }

    override fun initView() {

    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
