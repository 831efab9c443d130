/*
 * Shows a bottom dialog listing a room's active users, split into owner, admin and normal
 * sections. loadData reads the room id, account ids and room info from the arguments, and
 * fetchAndDistributeUsers queries the relation of each account and fills one adapter per section.
 * Clicking any row goes through a shared 800 ms debounce, then showUserActionMenu finds the user's
 * seat and showUserDetailsDialog queries the viewer's own relation before opening
 * HiRoomUserDetailsDialog. SeatActionCallback turns the option chosen there into event-bus posts,
 * a kick-duration dialog or a mic kick through RoomMicManager.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.call.RoomMicManager
import app.config.LoginManager2
import callback.BooleanCallback
import callback.Callback
import callback.SimpleCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomActivelistBinding
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.adapter.HiRoomActiveUserAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import event.EventBus
import kotlin.reflect.KMutableProperty0
import org.jetbrains.anko.sdk27.coroutines.onClick

class HiRoomActiveListDialog : BaseBottomDialog<ActivityHiRoomActivelistBinding>() {

    /**
     * Each adapter is created in initViews and refilled by fetchAndDistributeUsers. The details
     * lookup searches the data of all three adapters.
     */
    var userAdapter: HiRoomActiveUserAdapter? = null
    var adminAdapter: HiRoomActiveUserAdapter? = null
    var masterAdapter: HiRoomActiveUserAdapter? = null

    /**
     * Holds the seat list and homeownerId, which decide a clicked user's seat position and whether
     * the viewer owns the room.
     */
    var roomInfo: RoomInfoEntity? = null //房间信息
    /**
     * Used only by the refresh button, so a dialog shown without setDialogListener ignores that
     * button.
     */
    private var dialogListener: OnRefreshListener? = null

    /**
     * ---------------解决并发点击问题-------
     */
    var lastClickTime: Long = 0
    /**
     * Shared by all three lists: a click at 1000 ms sets lastClickTime to 1000, a click at 1500 ms
     * is dropped because 500 < 800, and one at 1900 ms is accepted.
     */
    private val MIN_CLICK_DELAY_TIME: Int = 800

    companion object {
        var roomIdKey: String = "KEY_ROOM_ID"
        var yxIdsListKey: String = "KEY_YX_IDS_LIST"
        var roomInfoEntityKey: String = "KEY_ROOM_INFO_ENTITY"

        /**
         * 在房间活跃用户
         */
        fun newInstance(
            roomId: Long,
            yxids: ArrayList<String>,
            roomInfoEntity: RoomInfoEntity
        ): HiRoomActiveListDialog {
            // Keys match the companion fields that loadData reads back.
            val args = Bundle().apply {
                putLong(this@Companion.roomIdKey, roomId)
                putStringArrayList(this@Companion.yxIdsListKey, yxids)
                putSerializable(this@Companion.roomInfoEntityKey, roomInfoEntity)
            }

            return HiRoomActiveListDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * Stays -1 until loadData runs, and getLong also falls back to -1 if the argument is absent.
     */
    var roomId: Long = -1
    var yxRoomId: String = ""
    var yxIds: ArrayList<String> = ArrayList()

    override fun loadData() {
        // The two casts below throw if the arguments lack the list or the room entity, so the
        // dialog must be built through newInstance.
        roomId = arguments?.getLong(roomIdKey, -1)!!
        yxIds = arguments?.getStringArrayList(yxIdsListKey) as ArrayList<String>
        roomInfo = arguments?.getSerializable(roomInfoEntityKey) as RoomInfoEntity
        yxRoomId = roomInfo!!.yxRoomId
        LogUtils.i(roomId, yxIds.size, yxRoomId)
        // The first fill happens here, using the account ids passed in.
        fetchAndDistributeUsers(roomId, yxIds)
    }

    override fun initViews() {
        // All sections start hidden, and fetchAndDistributeUsers shows only those that receive at
        // least one user.
        binding.llMaster.visibility = View.GONE
        binding.llAdmin.visibility = View.GONE
        binding.llNormal.visibility = View.GONE

        // 房主列表
        binding.rvMaster.layoutManager = LinearLayoutManager(context)
        binding.rvMaster.isNestedScrollingEnabled = false
        // masterAdapter backs the owner list (rvMaster).
        masterAdapter = HiRoomActiveUserAdapter().apply {
            setOnItemClickListener(masterClickListener)
            setOnItemChildClickListener(itemChildClickListener)
        }
        binding.rvMaster.adapter = masterAdapter

        // 管理员列表
        binding.rvAdmin.layoutManager = LinearLayoutManager(context)
        binding.rvAdmin.isNestedScrollingEnabled = false
        // adminAdapter backs the admin list (rvAdmin).
        adminAdapter = HiRoomActiveUserAdapter().apply {
            setOnItemClickListener(adminClickListener)
            setOnItemChildClickListener(itemChildClickListener)
        }
        binding.rvAdmin.adapter = adminAdapter

        // 普通成员列表
        binding.rvOther.layoutManager = LinearLayoutManager(context)
        binding.rvOther.isNestedScrollingEnabled = false
        // Backs the normal-member list. All three adapters share itemChildClickListener, whose
        // handler does nothing.
        userAdapter = HiRoomActiveUserAdapter().apply {
            setOnItemClickListener(userClickListener)
            setOnItemChildClickListener(itemChildClickListener)
        }
        binding.rvOther.adapter = userAdapter

        // 本地事件 - 强制下麦
        EventBus.observe("EVENT_FORCE_BELOW_MIC", String::class.java, this) {
            //刷新列表
            refreshActiveUsers()
        }

        // 本地事件 - 收到房间消息
        EventBus.observe("VPT_ROOM_CUE_SOME_ONE", String::class.java, this) {
            // Closes the dialog whenever StringUtils.isEmpty rejects the message text.
            if (!StringUtils.isEmpty(it)) {
                // Dismisses only when the message text is non-empty. Empty or null text leaves the
                // dialog open.
                dismiss()
            }
        }

        binding.ibClose.onClick { //关闭
            dismiss()
        }

        binding.icRefresh.onClick { //刷新
            // Does not reload the lists itself. It hands this dialog to the listener, which must
            // decide what to refresh.
            dialogListener?.onRefresh(this@HiRoomActiveListDialog)
        }
    }

    /**
     * Re-queries with the ids from the arguments. The EVENT_FORCE_BELOW_MIC observer in initViews
     * calls it, and SeatActionCallback posts that event when the viewer kicks their own account
     * off the mic.
     */
    private fun refreshActiveUsers() {
        fetchAndDistributeUsers(roomId, yxIds)
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setDialogListener(listener: OnRefreshListener): HiRoomActiveListDialog {
        dialogListener = listener
        return this
    }

    interface OnRefreshListener {
        fun onRefresh(dialog: HiRoomActiveListDialog)
    }

    //用户item点击
    private fun onUserItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        try {
            // A dropped click does not update lastClickTime, so the 800 ms window counts from the
            // last accepted click.
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return
            } else {
                this.lastClickTime = timeMillis
            }

            // Position indexes the normal list's data. An out-of-range index throws inside the try
            // and is only printed.
            val item = userAdapter?.data?.get(position)
            if (item != null) {
                showUserActionMenu(item.userId, item.yxAccid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //房主item点击
    private fun onMasterItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        try {
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return
            } else {
                this.lastClickTime = timeMillis
            }
            // Same flow as onUserItemClick, reading from the owner list.
            val item = masterAdapter?.data?.get(position)
            if (item != null) {
                showUserActionMenu(item.userId, item.yxAccid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //管理员item点击
    private fun onAdminItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        try {
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - lastClickTime < MIN_CLICK_DELAY_TIME) {
                return
            } else {
                this.lastClickTime = timeMillis
            }
            // Same flow as onUserItemClick, reading from the admin list.
            val item = adminAdapter?.data?.get(position)
            if (item != null) {
                showUserActionMenu(item.userId, item.yxAccid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    子项点击
     */
    private fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {

    }

    /**
     * These property initializers run at construction, so the listeners exist before initViews
     * passes them to the adapters.
     */
    private var userClickListener =
        OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onUserItemClick(
                adapter, view, position
            )
        }

    private var masterClickListener =
        OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMasterItemClick(
                adapter, view, position
            )
        }

    private var adminClickListener =
        OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onAdminItemClick(
                adapter, view, position
            )
        }

    /**
     * Forwards to onItemChildClick, which is empty, so child-view clicks have no effect.
     */
    private var itemChildClickListener =
        OnItemChildClickListener { baseQuickAdapter, view, i ->
            onItemChildClick(
                baseQuickAdapter, view, i
            )
        }

    //item点击后显示用户页面
    private fun showUserActionMenu(userId: Long, yxAccid: String) {
        // Nothing opens unless roomInfo and its homeownerId are both present.
        if (roomInfo != null) {
            if (null != roomInfo!!.homeownerId) {
                // The clicked user is the owner when their id equals homeownerId.
                val isHomeower: Boolean = roomInfo?.homeownerId == userId
                var startPosition = -1
                roomInfo?.voiceMikeDetailVoList?.let { mikeList ->
                    if (roomInfo?.voiceMikeDetailVoList != null) {
                        // Every seat is scanned and the last match wins. A user on no seat keeps
                        // -1, e.g. a seated user with mikeIndex 3 yields 3, an unseated one -1.
                        for (seatMode in roomInfo!!.voiceMikeDetailVoList!!) {
                            if (seatMode.userId != null) {
                                if (seatMode.userId == userId) {
                                    startPosition = seatMode.mikeIndex
                                }
                            }
                        }
                    }
                }
                // The owner check is passed in the fromMicSeat position, and the seat index as
                // position.
                showUserDetailsDialog(startPosition, isHomeower, userId, yxAccid)
            }
        }
    }

    //显示用户页面
    private fun showUserDetailsDialog(
        position: Int,
        fromMicSeat: Boolean = false,
        userId: Long,
        yxAccid: String,
        fragmentManager: FragmentManager? = null
    ) {
        // isSelfHomeower compares homeownerId with the logged-in account id, and it needs roomInfo
        // to be non-null.
        val entity: LoginEntity = LoginManager2.getInstance().getLoginEntity()
        val isSelfHomeower: Boolean = roomInfo!!.homeownerId == LoginManager2.getInstance().getLoginEntity().id
        val yxIdsList = ArrayList<String>()
        // Only the viewer's own account id is sent, so result[0] below is the viewer's relation to
        // the room.
        yxIdsList.add(entity.yxAccid)
        // This makes a fresh request for the viewer's own relation each time an item is clicked.
        // The details dialog opens only after it succeeds with a non-empty list.
        queryRoomUsers(roomId, yxIdsList, object : SimpleCallback<List<HiRoomAdminEntity>>() {
            override fun onSuccess(result: List<HiRoomAdminEntity>?) {
                super.onSuccess(result)
                if (!result.isNullOrEmpty()) {
                    val relation: Int = result[0].relationType
                    roomInfo?.voiceMikeDetailVoList?.apply {
                        var seatDetailDTO: HiRoomChatSeatDetailDTO? = null
                        // Position holds the seat's mikeIndex and selects list entry position-1:
                        // mikeIndex 3 reads index 2, while -1 or 0 leave seatDetailDTO null.
                        if (position > 0) {
                            seatDetailDTO = this[position - 1]
                        }
                        // Read before the fallbacks, so only a user found on a seat carries noble
                        // data.
                        var nobelVo = seatDetailDTO?.nobleUserVO
                        // 普通成员列表
                        if (seatDetailDTO == null) {
                            // Fallback search order is normal members, then admins, then owner.
                            // The first match stops the search.
                            for (user in userAdapter!!.data) {
                                if (user.userId != null && user.userId == userId) {
                                    // Builds a seat record from the list row with mikeIndex -1,
                                    // marking a user who is not on the mic.
                                    val seat = HiRoomChatSeatDetailDTO()
                                    seatDetailDTO = seat
                                    seat.userId = user.userId
                                    seat.yxAccid = user.yxAccid
                                    seat.mikeIndex = -1
                                    seat.icon = user.icon
                                    seat.nickname = user.nickname
                                    break
                                }
                            }
                        }
                        // 管理员列表
                        if (seatDetailDTO == null) {
                            for (user in adminAdapter!!.data) {
                                if (user.userId != null && user.userId == userId) {
                                    val seat = HiRoomChatSeatDetailDTO()
                                    seatDetailDTO = seat
                                    seat.userId = user.userId
                                    seat.yxAccid = user.yxAccid
                                    seat.mikeIndex = -1
                                    seat.icon = user.icon
                                    seat.nickname = user.nickname
                                    break
                                }
                            }
                        }
                        // 房主列表
                        if (seatDetailDTO == null) {
                            for (user in masterAdapter!!.data) {
                                if (user.userId != null && user.userId == userId) {
                                    val seat = HiRoomChatSeatDetailDTO()
                                    seatDetailDTO = seat
                                    seat.userId = user.userId
                                    seat.yxAccid = user.yxAccid
                                    seat.mikeIndex = -1
                                    seat.icon = user.icon
                                    seat.nickname = user.nickname
                                    break
                                }
                            }
                        }

                        // Opened in this dialog's child fragment manager, so it belongs to this
                        // dialog. The seat record, which may still be null, goes to
                        // SeatActionCallback.
                        HiRoomUserDetailsDialog.newInstance(
                            relation,
                            roomId,
                            fromMicSeat,
                            isSelfHomeower,
                            position,
                            userId,
                            yxAccid,
                            nobelVo,
                            true
                        ).setCallback(
                            SeatActionCallback(
                                seatDetailDTO, userId, this@HiRoomActiveListDialog, position
                            )
                        ).show(childFragmentManager, "")
                    }
                }
            }
        })
    }

    /**
     * 获取并分发不同类型的用户
     * 房主 ----> 房主
     * 管理员 ----> 管理员
     * 其他 ----> 普通用户
     */
    fun fetchAndDistributeUsers(roomId: Long, yxids: ArrayList<String>) {
        // An empty id list sends no request and leaves the current lists as they are.
        if (yxids.size == 0) return

        val filedMap = HashMap<String, Any>()
        filedMap["yxAccids"] = yxids
        filedMap["roomId"] = roomId

        // The request is tied to this dialog's lifecycle through bindToLifecycle.
        RoomApi.queryRoomAdminChat(filedMap).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiRoomAdminEntity>>() {
                override fun onSuccess(result: List<HiRoomAdminEntity>) {
                    try {
                        // An empty reply goes to onEmptyResult, which does nothing, so the old
                        // rows stay on screen.
                        if (result.isEmpty()) {
                            onEmptyResult()
                            return
                        }

                        val newMasterList = mutableListOf<HiRoomAdminEntity>() //房主
                        val newAdminList = mutableListOf<HiRoomAdminEntity>() //管理
                        val newUserList = mutableListOf<HiRoomAdminEntity>() //用户

                        for (user in result) {
                            // relationType 1 means room owner and goes to masterAdapter (rvMaster).
                            // 2 means admin and goes to adminAdapter (rvAdmin). Any other
                            // value, including unknown ones, counts as a normal user.
                            when (user.relationType) {
                                1 -> newMasterList.add(user)      // 房主
                                2 -> newAdminList.add(user)       // 管理员
                                else -> newUserList.add(user)     // 普通用户
                            }
                        }

                        // All three lists are cleared before refilling, so a user whose relation
                        // changed moves section instead of showing twice.
                        userAdapter!!.setList(null)
                        adminAdapter!!.setList(null)
                        masterAdapter!!.setList(null)

                        // 设置列表数据
                        if (newMasterList.isNotEmpty()) {
                            // Sections are only switched to visible here, never back to hidden. An
                            // emptied section keeps its header with no rows.
                            binding.llMaster.visibility = View.VISIBLE
                            masterAdapter!!.setList(newMasterList)
                        }

                        if (newAdminList.isNotEmpty()) {
                            binding.llAdmin.visibility = View.VISIBLE
                            adminAdapter!!.setList(newAdminList)
                        }

                        if (newUserList.isNotEmpty()) {
                            binding.llNormal.visibility = View.VISIBLE
                            userAdapter!!.setList(newUserList)
                        }
                    } catch (e: Exception) {
                        // Any exception while sorting or binding is only printed, leaving the
                        // lists partly updated.
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Failure shows the server message as a toast and leaves the lists unchanged.
                    showToast(errorMsg)
                }
            })
    }

    /**
     * Called when the server returns no users.
     */
    private fun onEmptyResult() {
        //暂无数据
    }

    /**
     * Uses the same endpoint as fetchAndDistributeUsers, but hands the reply to a caller-supplied
     * callback through RoomAdminCallback.
     */
    private fun queryRoomUsers(
        roomId: Long,
        yxIdsList: ArrayList<String>,
        callback: SimpleCallback<List<HiRoomAdminEntity>>
    ) {
        val filedMap = HashMap<String, Any>()
        filedMap["yxAccids"] = yxIdsList
        filedMap["roomId"] = roomId

        RoomApi.queryRoomAdminChat(filedMap).compose(bindToLifecycle())
            .subscribe(RoomAdminCallback(callback, this))
    }

    /**
     * 房间管理员回调处理类
     */
    private class RoomAdminCallback(
        private val callback: SimpleCallback<List<HiRoomAdminEntity>>,
        private val dialog: HiRoomActiveListDialog
    ) : ApiCallback<List<HiRoomAdminEntity>>() {
        /**
         * A null reply is dropped, so the caller's onSuccess never runs and no details dialog
         * opens.
         */
        override fun onSuccess(result: List<HiRoomAdminEntity>?) {
            result?.let {
                callback.onSuccess(it)
            }
        }

        override fun onFail(errorCode: String, errorMessage: String) {
            // Failures are reported only as a toast through the owning dialog, and the caller is
            // not notified.
            dialog.showToast(errorMessage)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_activelist
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 座位操作回调处理类
     */
    private class SeatActionCallback(
        private var seatDetailDTO: HiRoomChatSeatDetailDTO?,
        private val userId: Long,
        private val dialog: HiRoomActiveListDialog,
        private val position: Int
    ) : SimpleCallback<String>() {
        /**
         * Options are matched with contains in a fixed order: a result of "13" counts as gift,
         * because "1" is checked first.
         */
        override fun onSuccess(result: String?) {
            super.onSuccess(result)
            result?.let {
                when {
                    it.contains("1") -> {  //赠送礼物
                        seatDetailDTO?.let { dto ->
                            dto.userId = userId
                            // The clicked user's id is written onto the seat record before
                            // posting, so the gift targets that user.
                            EventBus.post("EVENT_SEND_GIFT", seatDetailDTO!!)
                        }
                        // Sending a gift is the only option that closes the list.
                        dialog.dismiss()
                    }

                    it.contains("2") -> {  //邀请上麦
                        // Posts the seat record for the invite to the mic, but only if a record
                        // was found.
                        seatDetailDTO?.let { EventBus.post("EVENT_ACTIVE_USER_INVITE_IN_MIC", it) }
                    }

                    it.contains("3") -> { //踢出房间
                        seatDetailDTO?.let {
                            // Passing a property reference lets the callback read seatDetailDTO at
                            // the time a duration comes back, not when the dialog opens.
                            HiMoveUpRoomDialog.newInstance()
                                .setCallback(KickOutDurationCallback(::seatDetailDTO))
                                .show(dialog.childFragmentManager, "")
                        }
                    }

                    it.contains("4") -> {  //踢下麦克风
                        // When the target is the viewer, a local event is posted, and this
                        // dialog's own observer then reloads the lists. Other users are kicked
                        // through RoomMicManager.
                        if (userId == LoginManager2.getInstance().loginEntity.id) {
                            EventBus.post("EVENT_FORCE_BELOW_MIC", seatDetailDTO)
                        } else {
                            // Position is the target's mikeIndex from showUserActionMenu, or -1
                            // for a user on no seat.
                            RoomMicManager.instance
                                .kickOffMic(position, dialog.roomId, MicKickResultCallback(dialog))
                        }
                    }
                }
            }
        }

        /**
         * 踢出房间时长回调类
         */
        private class KickOutDurationCallback(
            private val seatRef: KMutableProperty0<HiRoomChatSeatDetailDTO?>
        ) : BooleanCallback<Int>() {
            /**
             * Only a positive duration goes on. Null, zero or negative values do nothing.
             */
            override fun onSuccess(duration: Int?) {
                try {
                    LogUtils.i("踢出房间的时间类型：$duration")
                    if (duration != null && duration > 0) {
                        // The duration is stored in the seat record's data field before posting
                        // the kick-out event. Exceptions are swallowed.
                        seatRef.get()?.apply {
                            this.data = duration
                            EventBus.post("EVENT_KICK_OUT_ROOM", this)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            /**
             * Duration selection failures are ignored.
             */
            override fun onFail(errorMessage: String) {
            }
        }

        /**
         * 踢下麦克风回调处理类
         */
        private class MicKickResultCallback(private val dialog: HiRoomActiveListDialog) :
            Callback<Boolean> {
            /**
             * A toast appears only on an explicit true, and false or null stay silent.
             */
            override fun onSuccess(isSuccess: Boolean?) {
                if (isSuccess == true) {
                    dialog.showToast(dialog.getString(R.string.success_in_kicking_off_the_mic))
                }
            }

            /**
             * Kick failures are ignored without feedback.
             */
            override fun onFailure(throwable: Throwable) {
            }
        }
    }
}
