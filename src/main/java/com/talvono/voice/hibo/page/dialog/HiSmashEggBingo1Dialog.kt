/*
 * Dialog that shows the first prize from a JSON prize list passed in the arguments, with its image
 * and an "x" count; tapping anywhere dismisses it.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import com.google.gson.Gson
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggBingo1Binding
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity

class HiSmashEggBingo1Dialog : BaseDialog<DialogHiRoomSmashEggBingo1Binding>() {

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_smash_egg_bingo1

    override fun initView() {
        // The argument key comes from HiSmashEggGiftDialog and the list type from
        // HiSmashEggGiftBingoMoreDialog, so the JSON must match the prize list shape they use.
        val json = arguments?.getString(HiSmashEggGiftDialog.key, "").orEmpty()
        // Empty JSON, or a list with no first item, returns before binding, so the dismiss-on-tap
        // listener is not set either.
        if (json.isEmpty()) return
        val prizes: ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO> =
            Gson().fromJson(json, HiSmashEggGiftBingoMoreDialog.PrizeListType().type)
        val prize = prizes.firstOrNull() ?: return
        ImageLoader.load(binding.ivIcon, prize.awardImgUrl)
        // E.g. awardNum 3 shows "x 3".
        binding.tvName.text = "x ${prize.awardNum}"
        binding.root.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(jsonStr: String): HiSmashEggBingo1Dialog {
            return HiSmashEggBingo1Dialog().apply {
                arguments = Bundle().apply { putString(HiSmashEggGiftDialog.key, jsonStr) }
            }
        }
    }
}
