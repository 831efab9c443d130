/*
 * Shows a room's administrators in a list and lets the user remove one. `start` puts the room ids
 * into the intent, and `initParams` reads them back with -1 as the fallback. `initView` creates
 * the adapter and hooks up the back button, pull-to-refresh and the per-row remove icon.
 * `initData` then triggers `loadAdmins`, which queries admins by room id and fills the list and
 * the count header. A remove click calls `removeAdmin`, and a successful removal reloads the list
 * from the server.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.LayoutEmptyViewBinding
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomAdminlistBinding
import com.talvono.voice.hibo.page.adapter.HiRoomAdminItemAdapter
import app.billing.clickWithTrigger as clickWithDelay

class HiRoomAdminListActivity: BaseActivity<ActivityHiRoomAdminlistBinding>() {

    /**
     * Assigned in `initView`; the `!!` uses in the callbacks assume it is set before any response
     * arrives.
     */
    private var adapter: HiRoomAdminItemAdapter? = null

    private var roomId: Long = -1
    private var yxRoomId: Long = -1

    companion object {
        var roomIdKey = "KEY_ROOM_ID"
        var yxRoomIdKey = "KEY_YX_ROOM_ID"

        fun start(context: Context, roomId: Long, yxRoomId: Long) {
            val intent = Intent(context, HiRoomAdminListActivity::class.java)
            intent.putExtra(roomIdKey, roomId)
            intent.putExtra(yxRoomIdKey, yxRoomId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_adminlist
    }

    override fun initParams(savedInstanceState: Bundle?) {
        roomId = intent.getLongExtra(roomIdKey, -1)
        yxRoomId = intent.getLongExtra(yxRoomIdKey, -1)
    }

    override fun initData() {
        loadAdmins()
    }

    private fun loadAdmins() {
        // The room id is sent as `searchValue`; a missing extra still sends -1.
        val map = hashMapOf<String, Any>()
        map["searchValue"] = roomId

        RoomApi.queryRoomAdmins(map).compose(bindToLifecycle()).subscribe(object: ApiCallback<List<HiRoomAdminEntity>>() {
            override fun onSuccess(list: List<HiRoomAdminEntity>) {
                // The header shows the result size over a fixed 20, e.g. 3 admins gives "(3/20)".
                binding.tvAdminNum.text = getString(R.string.number_of_admins) + "(${list.size}/20)"

                // The refresh indicator is closed as successful before the list is updated, for
                // empty and non-empty results alike.
                binding.srlHoRank.finishRefresh(true)
                // An empty result clears the adapter's list and sets the empty view.
                if (list.isEmpty()) {
                    adapter?.setList(list)
                    showEmptyView()
                } else {
                    adapter!!.setList(list)
                    adapter!!.loadMoreModule.loadMoreComplete()
                }
            }
            override fun onFail(errorCode: String, errorMsg: String) {
                // Failure closes the refresh as failed and flags load-more as failed, then shows
                // the server message.
                binding.srlHoRank.finishRefresh(false)
                adapter!!.loadMoreModule.loadMoreFail()

                showToast(errorMsg)
            }
        })
    }

    private fun refresh() {
        loadAdmins()
    }

    private fun removeAdmin(userId: Long, position: Int) {
        // The unbind request carries the room id, the clicked user's id and a fixed relation type.
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        map["relationType"] = 2
        RoomApi.ubBindUserRoom(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }

            override fun onSuccess(data: Void?) {
                showToast(getString(R.string.succeeded_in_removing_an_administrator))
                // Every row with that user id is dropped locally, so the list updates before the
                // reload completes; the reload also updates the count header.
                adapter?.data?.removeAll { it.userId == userId }
                adapter?.notifyDataSetChanged()
                loadAdmins()
            }
        })
    }


    private fun showEmptyView() {
        // Inflated against the RecyclerView without attaching, so the adapter can own and place
        // the view.
        val emptyView = LayoutEmptyViewBinding.inflate(layoutInflater, binding.hoRankRv, false)
        emptyView.tvEmpty.text = getString(R.string.no_user_yet)
        adapter?.setEmptyView(emptyView.root)
    }

    override fun initView() {
        binding.ivBackIcon.clickWithDelay {
            finish()
        }

        binding.srlHoRank.setOnRefreshListener {
            refresh()
        }

        binding.hoRankRv.layoutManager = LinearLayoutManager(this)
        adapter = HiRoomAdminItemAdapter()
        adapter?.addChildClickViewIds(R.id.ivDealAdmin)
        adapter?.setOnItemChildClickListener(itemClickListener)
        binding.hoRankRv.adapter = adapter
    }

    /**
     * Resolves the tapped row from the adapter's data; a row whose `userId` is null triggers no
     * request.
     */
    val itemClickListener: com.chad.library.adapter.base.listener.OnItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener { _, view, position ->
        when (view.id) {
            R.id.ivDealAdmin -> {
                val entity = adapter?.data?.get(position)
                entity?.run {
                    entity.userId?.let {
                        removeAdmin(it, position)
                    }
                }
            }
        }
    }
}
