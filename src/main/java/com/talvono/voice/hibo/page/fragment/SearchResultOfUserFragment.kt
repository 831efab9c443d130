/*
 * Shows user search results in a list, reusing the room-search layout binding. When the view is
 * built it shows the empty view and searches for the cached first search text, if there is one; it
 * searches again on each REFRESH_CHANGE_SEARCH_TEXT string. Each search sends the text as
 * searchValue to RoomApi.queryUserInfo. A returned user is appended to userList, which the adapter
 * shares, and onComplete or onFail then picks between the list and the empty view. Tapping a row
 * opens that user's detail page, while tapping ivEnterRoom joins the user's room through
 * RoomJoinHelper.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.call.RoomJoinHelper
import com.talvono.common.entity.user.UserEntity
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentSearchResultOfRoomBinding
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.talvono.voice.hibo.page.adapter.SearchResultOfUserAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import cache.SearchCache
import event.EventBus
import log.Logger

class SearchResultOfUserFragment() : BaseFragment<FragmentSearchResultOfRoomBinding>() {
    private val adapter: SearchResultOfUserAdapter by lazy {
        SearchResultOfUserAdapter()
    }

    companion object{
        fun newInstance(): SearchResultOfUserFragment{
            val bundle = Bundle()
            return SearchResultOfUserFragment().apply {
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
     * Backing list handed to the adapter; it is emptied when new search text arrives and refilled
     * by searchUsers.
     */
    private val userList: ArrayList<UserEntity> = ArrayList()

    override fun initView(view: View) {
        setupRecyclerView()
        // The view starts on the empty view; onComplete or onFail switches it once a search
        // answers.
        getBinding().llEmpty.visibility = View.VISIBLE
        getBinding().rvSearchRoom.visibility = View.GONE
        val temoLogFirstSearch = SearchCache.getTemoLogFirstSearch()
        Logger.log("用户搜索  getTemoLogFirstSearch 222："+ temoLogFirstSearch)
        if (temoLogFirstSearch.isNotEmpty()){
            searchUsers(temoLogFirstSearch)
        }
        EventBus.observe("REFRESH_CHANGE_SEARCH_TEXT", String::class.java, this)  {
            onSearchTextChanged(it)
        }
    }

    private fun setupRecyclerView(){
        getBinding().rvSearchRoom.layoutManager = LinearLayoutManager(activity)
        adapter.setOnItemClickListener(onItemClickListener)
        // Registering the id routes taps on ivEnterRoom to the child listener below.
        adapter.addChildClickViewIds(R.id.ivEnterRoom)
        adapter.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // This reads through the fragment's typed adapter, so no cast is needed. The
                // user's userRoomId, not id, names the room to join.
                val item = this@SearchResultOfUserFragment.adapter.data[position]
                activity?.let {
                    RoomJoinHelper.instance.joinRoom(it,item.userRoomId,item.roomCode,parentFragmentManager,false)
                }
            }
        })
        // The adapter shares this list; changes show after notifyDataSetChanged()
        adapter.setNewInstance(userList)
        getBinding().rvSearchRoom.adapter = adapter

    }
    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        onItemClick(adapter, view, position)
    }
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        try{
            // A bad position or a failed cast is caught below and only printed, so the tap is
            // ignored.
            val item = adapter.data[position] as UserEntity
            activity?.let {
                // Opens the detail page by the user's id; with no attached activity the tap does
                // nothing.
                HiRoomUserInfoDetailActivity.start(it,item.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun searchUsers( text:String){
        val params = hashMapOf<String, Any>(
            "searchValue" to text
        )
        RoomApi.queryUserInfo(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<UserEntity?>() {
                override fun onSuccess(data: UserEntity?) {
                    // A null body means no match and empties the list.
                    if (data == null){
                        userList.clear()
                    } else {
                        // The user is appended to whatever the list already holds.
                        userList.add(data)
                    }
                    adapter.notifyDataSetChanged()
                }
                override fun onComplete() {
                    super.onComplete()
                    // Visibility follows the list size once the request finishes. For example, one
                    // user found shows the list, and none shows the empty view.
                    if (userList.size != 0){
                        getBinding().rvSearchRoom.visibility = View.VISIBLE
                        getBinding().llEmpty.visibility = View.GONE
                    } else {
                        // Only this branch posts through runOnUiThread, and requireActivity throws
                        // if the fragment is no longer attached.
                        requireActivity().runOnUiThread {
                            getBinding().llEmpty.visibility = View.VISIBLE
                            getBinding().rvSearchRoom.visibility = View.GONE
                        }
                    }

                }
                override fun onFail(code: String?, msg: String?) {
                    // The server message is shown, and the empty view replaces the list whatever
                    // the list still holds.
                    showToast(msg)
                    getBinding().llEmpty.visibility = View.VISIBLE
                    getBinding().rvSearchRoom.visibility = View.GONE
                }

            })
    }

    private fun onSearchTextChanged(item: String) {
        Logger.log("用户搜索文本----："+ item)
        // The adapter sees the emptied list at its next notifyDataSetChanged, which comes in
        // onSuccess.
        userList.clear()
        searchUsers(item)
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }



}
