/*
 * Shows the egg-game prizes in a three-column grid dialog, with the same flow as
 * HiSmashEggGiftBingoMoreDialog but its own layout and an adapter built with false. newInstance
 * stores the JSON prize list in the arguments. getData parses it with Gson and fills the adapter
 * that initView attached, and onDestroyView empties the view cache.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggGiftBinding
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.talvono.voice.hibo.page.adapter.RoomEggGiftAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HiSmashEggGiftDialog : BaseDialog<DialogHiRoomSmashEggGiftBinding>() {
    private val adapter : RoomEggGiftAdapter by lazy { RoomEggGiftAdapter(false) }
    var prizes: ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO> = arrayListOf()
    private var jsonStr: String = ""
    private val viewCache = mutableMapOf<Int, View>()


    companion object {
        private const val jsonListKey = "KEY_JSON_LIST"
        val key: String get() = jsonListKey
        fun newInstance(jsonStr: String): HiSmashEggGiftDialog {
            return HiSmashEggGiftDialog().apply {
                val bundle = Bundle()
                bundle.putString(key, jsonStr)
                arguments = bundle
            }
        }
    }

    /**
     * The subclass gives Gson the full ArrayList<LotteryGamePrizeListDTO> type, which erasure
     * would otherwise lose.
     */
    class PrizeListType : TypeToken<ArrayList<HoRoomGameEggEntity.LotteryGamePrizeListDTO>>() {}


    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_smash_egg_gift
    }

    override fun initView() {
        binding.rv.setLayoutManager(GridLayoutManager(activity, 3))
        binding.rv.setAdapter(adapter)
    }

    override fun getData() {
        // This reads by its own key, the one newInstance wrote. If the entry is missing, the empty
        // default leaves prizes as the empty list set at construction.
        jsonStr = arguments?.getString(jsonListKey,"")!!
        if (jsonStr.isNotEmpty() && jsonStr.length > 0){
            prizes  = Gson().fromJson(jsonStr,PrizeListType().type)
            // Only a non-empty parse replaces the adapter's list, so an empty JSON array leaves
            // the grid as it was.
            if (prizes.isNotEmpty() && prizes.size > 0){
                adapter.setList(prizes)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

}
