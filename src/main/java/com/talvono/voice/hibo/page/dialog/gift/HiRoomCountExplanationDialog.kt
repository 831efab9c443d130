/*
 * Explanation dialog with two fixed variants chosen by an integer type passed in the arguments
 * bundle. Type 1 shows the duration-selection background, title and two paragraphs; any other
 * value shows the single-player challenge rules set.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.os.Bundle
import app.ext.view.setBackgroundRes
import app.billing.clickWithTrigger as onClick
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomCountExplanationBinding

class HiRoomCountExplanationDialog : BaseDialog<DialogHiRoomCountExplanationBinding>() {

    companion object {
        /**
         * Stores the type under TYPE in the fragment arguments, which the dialog reads back when
         * its view is set up.
         */
        fun newInstance(type: Int): HiRoomCountExplanationDialog {
            return HiRoomCountExplanationDialog().apply {
                val bundle = Bundle()
                bundle.putInt("TYPE", type)
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_count_explanation
    }

    override fun onInitData() {
    }

    override fun initView() {

        // Missing arguments or a missing key fall back to 1, so a dialog built without newInstance
        // shows the duration texts; newInstance(2) or newInstance(0) both show the challenge
        // rules.
        val type = arguments?.getInt("TYPE", 1) ?: 1

        binding.ivClose.onClick {
            dismiss()
        }
        binding.llBg.setBackgroundRes(if (type == 1) R.mipmap.bg_gift_counter_ranking else R.mipmap.bg_gift_counter_ranking_2)
        binding.tvTitle.setText(getText(if (type == 1) R.string.Select_duration else R.string.Single_player_challenge_rules))
        binding.tvContent1.setText(getText(if (type == 1) R.string.Select_duration_1 else R.string.Single_player_challenge_rules_1))
        binding.tvContent2.setText(getText(if (type == 1) R.string.Select_duration_2 else R.string.Single_player_challenge_rules_2))

    }

}
