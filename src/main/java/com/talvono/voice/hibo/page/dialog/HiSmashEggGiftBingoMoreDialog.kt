/*
 * Shows a list of egg-game prizes in a three-column grid inside a dialog. The prize list arrives
 * as a JSON string: newInstance puts it into the fragment arguments, and getData reads it back.
 * getData then parses it with Gson into LotteryGamePrizeListDTO objects and hands them to the
 * adapter that initView attached to the RecyclerView. The view cache is emptied when the view is
 * destroyed.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggGiftBingoMoreBinding
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.talvono.voice.hibo.page.adapter.RoomEggGiftAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HiSmashEggGiftBingoMoreDialog : BaseDialog<DialogHiRoomSmashEggGiftBingoMoreBinding>() {
    /**
     * The adapter is created lazily on first use, and the true flag is what sets it apart from the
     * one built in HiSmashEggGiftDialog.
     */
    private val adapter : RoomEggGiftAdapter by lazy { RoomEggGiftAdapter(true) }
    var prizes: ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO> = arrayListOf()
    private var jsonStr: String = ""
    private val viewCache = mutableMapOf<Int, View>()


    companion object {
        private const val jsonListKey = "KEY_JSON_LIST"
        val key: String get() = jsonListKey
        fun newInstance(jsonStr: String): HiSmashEggGiftBingoMoreDialog {
            return HiSmashEggGiftBingoMoreDialog().apply {
                val bundle = Bundle()
                bundle.putString(key, jsonStr)
                arguments = bundle
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson builds DTO objects
     * rather than generic maps.
     */
    class PrizeListType : TypeToken<ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO>>() {}


    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_smash_egg_gift_bingo_more
    }

    override fun initView() {
        // Three columns, so seven prizes, for example, fill rows of 3, 3 and 1.
        binding.rv.setLayoutManager(GridLayoutManager(activity, 3))
        binding.rv.setAdapter(adapter)
    }

    override fun getData() {
        // This reads with HiSmashEggGiftDialog.key, whose constant has the same text as this
        // class's key, so it finds the string stored by newInstance. The default turns a missing
        // entry into an empty string, which skips parsing.
        jsonStr = arguments?.getString(HiSmashEggGiftDialog.key,"")!!
        if (jsonStr.isNotEmpty() && jsonStr.length > 0){
            prizes  = Gson().fromJson(jsonStr,PrizeListType().type)
            if (prizes.isNotEmpty() && prizes.size > 0){
                adapter.setList(this.prizes)
                adapter.notifyDataSetChanged()
            }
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
