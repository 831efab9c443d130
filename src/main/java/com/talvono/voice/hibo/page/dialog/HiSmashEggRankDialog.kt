/*
 * Shows a per-room egg-game ranking with two tabs, today and yesterday. The room id arrives
 * through the arguments set by newInstance, and queryDay holds the selected day. initView sets
 * today as the default, wires the tabs and attaches the list; getData then reads the room id and
 * makes the first request. Every tab click restyles both tabs and calls loadRankData, which sends
 * queryDay and roomId to RoomApi.eggRanking and either puts the result into the adapter or shows
 * an empty view.
 */
package com.talvono.voice.hibo.page.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.billing.DateUtils
import app.billing.clickWithTrigger as onClick
import com.talvono.common.databinding.LayoutEmptyViewDialogBinding
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggRankBinding
import com.talvono.voice.hibo.entity.HoEggRankEntity
import com.talvono.voice.hibo.page.adapter.HiRoomRankEggItemAdapter

class HiSmashEggRankDialog : BaseDialog<DialogHiRoomSmashEggRankBinding>() {

    private val adapter : HiRoomRankEggItemAdapter by lazy { HiRoomRankEggItemAdapter() }
    var rankList : ArrayList<HoEggRankEntity> = arrayListOf()
    /**
     * The value stays -1 until getData reads the arguments, and -1 is also the fallback when no id
     * was stored.
     */
    private var roomId : Long = -1
    private var queryDay : String = ""
    private val viewCache = mutableMapOf<Int, View>()
    
    companion object {
        private const val roomIdKey = "KEY_ROOMID"
        val key: String get() = roomIdKey

        fun newInstance(roomId: Long): HiSmashEggRankDialog {
            return HiSmashEggRankDialog().apply {
                val bundle = Bundle()
                bundle.putLong(key, roomId)
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_smash_egg_rank
    }

    override fun initView() {
        // getData loads with this value, so initView must run first for the initial request to
        // carry today's date.
        queryDay = DateUtils.today()
        // Each tab sets queryDay before loading. It gives the chosen tab the choose background and
        // the first colour, while the other tab gets the normal background and the second colour.
        binding.tvTypeDaily.onClick {
            queryDay = DateUtils.today()
            binding.tvTypeDaily.setBackgroundResource(R.mipmap.ho_room_egg_rank_type_choose)
            binding.tvTypeYesterday.setBackgroundResource(R.mipmap.ho_room_egg_rank_type_normal)
            binding.tvTypeDaily.setTextColor(Color.parseColor("#FFFF61"))
            binding.tvTypeYesterday.setTextColor(Color.parseColor("#C93A00"))
            loadRankData(queryDay)
        }
        binding.tvTypeYesterday.onClick {
            queryDay = DateUtils.getInstance().yesterday()
            binding.tvTypeYesterday.setBackgroundResource(R.mipmap.ho_room_egg_rank_type_choose)
            binding.tvTypeDaily.setBackgroundResource(R.mipmap.ho_room_egg_rank_type_normal)
            binding.tvTypeYesterday.setTextColor(Color.parseColor("#FFFF61"))
            binding.tvTypeDaily.setTextColor(Color.parseColor("#C93A00"))
            loadRankData(queryDay)
        }
        binding.rvRoomEggRank.setLayoutManager(LinearLayoutManager(activity))
        binding.rvRoomEggRank.setAdapter(adapter)
    }

    override fun getData() {
        roomId = arguments?.getLong(roomIdKey,-1L)!!
        loadRankData(queryDay)
    }


    private fun loadRankData(day : String) {
        val map = HashMap<String, Any>()
        map["queryDay"] = day
        map["roomId"] = roomId
        // The request is composed with bindToLifecycle, which ties the subscription to the
        // dialog's lifecycle.
        RoomApi.eggRanking(map).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HoEggRankEntity>>(){
                override fun onSuccess(data: ArrayList<HoEggRankEntity>?) {
                    // On an empty result the cleared list is passed to the adapter, so it shows
                    // the empty view; otherwise rankList becomes the response list itself.
                    rankList.clear()
                    if (data.isNullOrEmpty() || data.size == 0){
                        showEmptyView()
                    }else{
                        rankList = data
                    }
                    adapter.setList(rankList)
                    adapter.notifyDataSetChanged()
                }

                // A failure only shows the server message, and the list keeps its previous rows.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

   private fun showEmptyView(){
       // The view is inflated against the RecyclerView for its layout params but not attached, and
       // the adapter takes it as its empty view.
       val emptyView = LayoutEmptyViewDialogBinding.inflate(layoutInflater,
           binding.rvRoomEggRank,false)
       emptyView.tvEmpty.setText(getString(R.string.no_data_yet))
       adapter.setEmptyView(emptyView.root)
   }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

}
