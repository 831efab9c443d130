/*
 * Shows room search results in a list: when the view is built it searches for the cached first
 * search text, if there is one, and then searches again for each string posted as
 * REFRESH_CHANGE_SEARCH_TEXT. Each search sends the text as searchValue to
 * RoomApi.searchRoomByCode. The single room returned, if any, goes into roomList, which the
 * adapter shares, and onComplete then chooses between the list and the empty view. A sequence
 * number makes callbacks of superseded searches do nothing. Tapping a row joins that room through
 * RoomJoinHelper.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.call.RoomJoinHelper
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentSearchResultOfRoomBinding
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.page.adapter.SearchResultOfRoomAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import cache.SearchCache
import event.EventBus
import log.Logger

class SearchResultOfRoomFragment() : BaseFragment<FragmentSearchResultOfRoomBinding>() {
    private val adapter: SearchResultOfRoomAdapter by lazy {
        SearchResultOfRoomAdapter()
    }

    companion object{
         fun newInstance(): SearchResultOfRoomFragment{
            val bundle = Bundle()
            return SearchResultOfRoomFragment().apply {
                arguments = bundle
            }
         }
    }

    override fun getLayoutId(): Int {
         return R.layout.fragment_search_result_of_room
     }

     override fun initData(bundle: Bundle?) {
     }

    /**
     * Backing list handed to the adapter in setupRecyclerView; it is emptied whenever new search
     * text arrives.
     */
    private val roomList: ArrayList<SearchRoomResultEntity> = ArrayList()

    // Number of the latest search; responses from earlier searches are dropped.
    private var searchSeq = 0

    override fun initView(view: View) {
        setupRecyclerView()

        val temoLogFirstSearch = SearchCache.getTemoLogFirstSearch()
        Logger.log("房间搜索  getTemoLogFirstSearch 111："+ temoLogFirstSearch)
        // An empty cached text starts no search, so the layout's default views stay until text is
        // posted.
        if (temoLogFirstSearch.isNotEmpty()){
            searchRooms(temoLogFirstSearch)
        }
        EventBus.observe("REFRESH_CHANGE_SEARCH_TEXT", String::class.java, this)  {
            onSearchTextChanged(it)
        }
    }
    private fun setupRecyclerView(){
        getBinding().rvSearchRoom.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(onItemClickListener)
        // The adapter shares this list; changes show after notifyDataSetChanged()
        adapter.setNewInstance(roomList)
        getBinding().rvSearchRoom.adapter = adapter


    }

    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        onItemClick(adapter, view, position)
    }
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        try{
            // A bad position or a failed cast is caught below and only printed, so the tap is
            // ignored.
            val item = adapter.data[position] as SearchRoomResultEntity
            // With no attached activity the tap does nothing.
            activity?.let {
                RoomJoinHelper.instance.joinRoom(it,item.id,item.roomCode,parentFragmentManager,false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     private fun searchRooms( text:String){
        val params = hashMapOf<String, Any>(
            "searchValue" to text
        )
        // Each request takes its number up front so its callbacks can compare it with searchSeq.
        // For example, if text A gets 1 and text B gets 2 before A answers, A's callbacks see 1 !=
        // 2 and return.
        val seq = ++searchSeq
        RoomApi.searchRoomByCode(params)
            .compose(bindToLifecycle())
            .subscribe(object :ApiCallback<SearchRoomResultEntity?>(){
                override fun onFail(code: String?, msg: String?) {
                    if (seq != searchSeq) return
                    // The list is not cleared here; after a text change it was already emptied in
                    // onSearchTextChanged.
                    adapter.notifyDataSetChanged()
                    getBinding().llEmpty.visibility = View.VISIBLE
                    getBinding().rvSearchRoom.visibility = View.GONE
                }

                override fun onSuccess(data: SearchRoomResultEntity?) {
                    if (seq != searchSeq) return
                    // A null body means no match, so the list is emptied rather than left holding
                    // an older room.
                    if (data == null){
                        Logger.log("房间搜索无结果  搜索文本："+ text)
                        roomList.clear()
                    } else {
                        Logger.log("房间搜索结果："+ data.id)
                        // The room is appended, not replaced; the list was empty before the
                        // request, so it ends with one room.
                        roomList.add(data)
                    }
                    adapter.notifyDataSetChanged()
                }
                override fun onComplete() {
                    // super.onComplete runs even for a stale search; only the view updates below
                    // are skipped.
                    super.onComplete()
                    if (seq != searchSeq) return
                    // Visibility is chosen here, after onSuccess has filled or emptied the list.
                    if (roomList.size != 0){
                        getBinding().rvSearchRoom.visibility = View.VISIBLE
                        getBinding().llEmpty.visibility = View.GONE
                    } else {
                        roomList.clear()
                        adapter.notifyDataSetChanged()
                        getBinding().llEmpty.visibility = View.VISIBLE
                        getBinding().rvSearchRoom.visibility = View.GONE


                    }
                }
            })
    }
    private fun onSearchTextChanged(item: String) {
        Logger.log("房间搜索文本----："+ item)
        // Clearing and notifying first removes the old results while the new request is pending.
        roomList.clear()
        adapter.notifyDataSetChanged()
        searchRooms(item)
    }
     override fun onDestroyView() {
         super.onDestroyView()

     }



 }
