/*
 * Bottom-sheet dialog that shows the egg game's rule text. getData reads the text from the
 * egg_game_description entry through SPUtils, with an empty default, and puts it in clRuleBingo.
 * onDestroyView empties the view cache.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggRuleBinding

class HiSmashEggRuleDialog : BaseBottomDialog<DialogHiRoomSmashEggRuleBinding>() {

    private val viewCache = mutableMapOf<Int, View>()


    companion object {
        private const val ruleTextKey = "KEY_RULE_TEXT"
        val key: String get() = ruleTextKey
        fun newInstance(ruleText: String?): HiSmashEggRuleDialog {
            return HiSmashEggRuleDialog().apply {
                val bundle = Bundle()
                bundle.putString(key, ruleText)
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_smash_egg_rule
    }

    override fun initView() {

    }

    override fun getData() {
        // Any exception while reading or setting the text is printed and leaves the text view
        // unchanged.
        try {
            val gameRule = SPUtils.getInstance().getString("egg_game_description", "")
            binding.clRuleBingo.text = gameRule
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

}
