/*
 * Shows a room's blacklist or mute list and lets a room manager remove a user from it; an isBlack
 * flag passed in the launch intent picks the list. start packs the title, the room ids and the
 * flag into extras. initData(Bundle) reads them back, initView builds the refresh layout and
 * adapter, and initData() or a pull-to-refresh fetches the matching list with roomId as the search
 * value. Tapping a row's ivDealAdmin button sends a relation change for that user; on success the
 * row is dropped locally and the list is fetched again.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import api2.RoomApi
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.LayoutEmptyViewBinding
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomBlackOrForbiddenListBinding
import com.talvono.voice.hibo.page.adapter.HiRoomBlackOrSlientItemrAdapter
import app.billing.clickWithTrigger as onClick
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.HashMap

class HiRoomBlackOrForbiddenListActivity : BaseActivity<ActivityHiRoomBlackOrForbiddenListBinding>() {

    companion object {
        // 黑名单/禁言用户列表
        private var titleNameKey = "TITLE_NAME"
        private var roomIdKey = "KEY_ROOM_ID"
        private var yxRoomIdKey = "KEY_YX_ROOM_ID"
        private var isBlackKey = "KEY_IS_BLACK"

        /**
         * isBlack decides which list is loaded and which removal request a tap sends; titleName is
         * shown as-is in the title bar.
         */
        fun start(context: Context, titleName: String, isBlack: Boolean, roomId: Long, yxRoomId: Long) {
            val intent = Intent(context, HiRoomBlackOrForbiddenListActivity::class.java)
            intent.putExtra(titleNameKey, titleName)
            intent.putExtra(roomIdKey, roomId)
            intent.putExtra(yxRoomIdKey, yxRoomId)
            intent.putExtra(isBlackKey, isBlack)
            context.startActivity(intent)
        }
    }

    /**
     * -1 means no id was passed; initData keeps -1 when the extra is missing, and requests then
     * carry -1 as the room id.
     */
    private var roomId: Long = -1
    private var yxRoomId: Long = -1
    private var isBlack: Boolean = true
    /**
     * Created in initView; the load callbacks' onFail dereference it with !!, so a load that fails
     * before initView has run would throw.
     */
    private var adapter: HiRoomBlackOrSlientItemrAdapter? = null

    // 列表项点击，无操作
    private val itemClickListener = OnItemClickListener { adapter, v, position ->
    }

    // 列表子项 ivDealAdmin 的点击事件
    private val childClickListener = OnItemChildClickListener { adapter1, view1, position ->
        if (view1.id == R.id.ivDealAdmin) {
            // position is the adapter index at click time, and the same index is later handed to
            // the request callback for removeAt; rows whose userId is null are ignored without
            // feedback.
            val roomManagerEntity = adapter?.data?.get(position)
            if (roomManagerEntity != null) {
                val userId = roomManagerEntity.userId
                if (userId != null) {
                    if (isBlack) {
                        // 移除黑名单
                        removeFromBlacklist(userId, position)
                    } else {
                        // Mute-list rows go through changeRelation with relationType 6, while
                        // blacklist rows go through removeFromBlacklist, which sends relationType
                        // 4 via RoomApi.ubBindUserRoom.
                        val relationType = 6
                        val successText = getString(R.string.the_other_party_has_been_unmuted)
                        // The unmute request is keyed by roomId, which fills changeRelation's
                        // roomId parameter.
                        changeRelation(userId, position, relationType, roomId, successText)

                    }
                }
            }
        }
    }

    // 移除黑名单 【4】
    fun removeFromBlacklist(targetUserId: Long, postion: Int) {
        // The request body carries roomId, the target userId and relationType 4; only the success
        // path changes the list.
        val data = HashMap<String, Any>()
        data["roomId"] = roomId
        data["userId"] = targetUserId
        data["relationType"] = 4
        RoomApi.ubBindUserRoom(data)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    // 黑名单移除成功
                    showToast(getString(R.string.succeeded_in_removing_the_blacklist))
                    // Dropping the row before the reload makes it vanish at once, and
                    // loadBlackList then replaces the rows with the server's copy; on failure the
                    // list is left unchanged and only the error message is toasted.
                    adapter?.data?.removeAt(postion)
                    adapter?.notifyDataSetChanged()
                    // 重新加载数据
                    loadBlackList()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }

            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_black_or_forbidden_list
    }

    /**
     * Missing extras fall back to -1 ids and isBlack = true, so a launch without extras loads the
     * blacklist.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 标题名称
        val titleName = intent.getStringExtra(titleNameKey)
        // 房间id
        roomId = intent.getLongExtra(roomIdKey, -1)
        yxRoomId = intent.getLongExtra(yxRoomIdKey, -1)
        // 是否是黑名单
        isBlack = intent.getBooleanExtra(isBlackKey, true)
        binding.tvTitle.text = titleName
        binding.ivIcon.onClick {
            finish()
        }
    }

    // 根据类型加载黑名单或禁言列表
    override fun initData() {
        // Same branch as refreshList, so the first load and every pull-to-refresh follow the one
        // isBlack value set in initData.
        if (isBlack) {
            loadBlackList()
        } else {
            loadForbiddenList()
        }
    }

    fun loadBlackList() {
        val data = HashMap<String, Any>()
        data["searchValue"] = roomId
        // roomId is sent under the "searchValue" key rather than "roomId".
        RoomApi.queryRoomChatAdminList(data)
        .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiRoomAdminEntity>>() {
                override fun onSuccess(record: List<HiRoomAdminEntity>) {
                    // 设置数据时，手动结束刷新
                    binding.refreshLayout.finishRefresh(true)
                    // An empty result shows the "no user yet" view through showEmptyView; a
                    // non-empty one replaces the adapter contents via setList and ends the
                    // load-more state.
                    if (record.isEmpty()) {
                        showEmptyView()
                    } else {
                        adapter?.run {
                            setList(record)
                            loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // 请求失败时结束刷新
                    binding.refreshLayout.finishRefresh(false)
                    // Failure stops the refresh spinner with false, marks load-more as failed and
                    // toasts the server message.
                    adapter!!.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }
            })
    }

    fun loadForbiddenList() {
        // 请求禁言列表
        val data = HashMap<String, Any>()
        data["searchValue"] = roomId
        // Same request body and callback handling as loadBlackList; only the endpoint differs.
        RoomApi.queryRoomMuteList(data)
        .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiRoomAdminEntity>>() {
                override fun onSuccess(record: List<HiRoomAdminEntity>) {
                    // 设置数据时，手动结束刷新
                    binding.refreshLayout.finishRefresh(true)
                    if (record.isEmpty()) {
                        showEmptyView()
                    } else {
                        adapter?.run {
                            setList(record)
                            loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // 请求失败时结束刷新
                    binding.refreshLayout.finishRefresh(false)
                    adapter!!.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }
            })
    }

    // 下拉刷新时重新加载当前列表
    fun refreshList() {
        if (isBlack) {
            loadBlackList()
        } else {
            loadForbiddenList()
        }
    }

    override fun initView() {
        // Pull-to-refresh goes through refreshList, which reuses the isBlack branch.
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter = HiRoomBlackOrSlientItemrAdapter()
        adapter!!.setOnItemClickListener(itemClickListener)// 点击事件
        // Only taps on ivDealAdmin reach childClickListener, and registering the id here is what
        // makes the adapter forward them.
        adapter!!.addChildClickViewIds(R.id.ivDealAdmin)
        adapter!!.setOnItemChildClickListener(childClickListener)
        binding.recyclerView.adapter = adapter
    }

    fun showEmptyView() {
        // Inflated against the recycler view without attaching it (false), so it gets matching
        // layout params; the adapter shows it while its data is empty.
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater, binding.recyclerView, false)
        emptyBinding.tvEmpty.text = getString(R.string.no_user_yet)
        adapter?.setEmptyView(emptyBinding.root)
    }

    //修改禁言 (禁言黑名单点击移除)
    fun changeRelation(targetUserId: Long, postion: Int, relationTypeInt: Int, roomId: Long, successText: String) {
        val data = HashMap<String, Any>()
        data["roomId"] = roomId
        data["userId"] = targetUserId
        data["relationType"] = relationTypeInt
        ApiRepository.bindUserRoomUb(data)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    showToast(successText)
                    adapter?.data?.removeAt(postion)
                    adapter?.notifyDataSetChanged()
                    // 重新加载禁言列表数据
                    loadForbiddenList()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

}
