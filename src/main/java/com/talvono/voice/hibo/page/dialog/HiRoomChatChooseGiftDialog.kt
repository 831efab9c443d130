/*
 * Gift panel for a voice room: the user picks recipients from the seat strip, a gift from paged
 * grids per tab and a count, and a valid choice goes to an OnChooseGiftListener. onAfterInit
 * decodes the seat and owner JSON from the arguments and sets the starting selection, then loads
 * gifts for giftType; initView wires tabs, count buttons, send, the combo button and EventBus
 * observers. Every gift list, cached or loaded, passes through showGiftPages, which filters it and
 * builds pages of eight. Balance comes from an account fetch and is then adjusted by gift and
 * reward events through updateBalance.
 */
package com.talvono.voice.hibo.page.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import app.config.LoginManager2
import app.billing.clickWithTrigger as clickNoRepeat
import com.blankj.utilcode.util.KeyboardUtils
import com.talvono.common.app.CommonApp
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.entity.LuckyGiftMultipleEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomChatChooseGiftBinding
import com.talvono.voice.hibo.entity.FirstChargeGiftEntity
import com.talvono.voice.hibo.entity.FirstRechargeEntity
import com.talvono.voice.hibo.entity.LuckyRewardEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.page.adapter.RoomChatChooseGiftAdapter
import com.talvono.voice.hibo.page.adapter.RoomChatGiftUserAdapter
import com.talvono.voice.hibo.page.dialog.gift.GiftPagerAdapter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import api.ApiCallback
import watcher.SimpleTextWatcher
import app.voice.room.GiftManager
import api2.RoomApi
import h3.GiftComboHelper
import app.api.MineApi2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.billing.clickWithTrigger as singleClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import event.EventBus
import callback.Callback
import app.room.RoomConfig
import app.config.CoinAmountFormatter
import x1.AnimUtils
import com.bumptech.glide.Glide
import x1.GiftNumUtils
import log.Logger
import android.content.Context
import android.widget.TextView
import java.util.concurrent.locks.ReentrantLock
import com.talvono.mine.page.activity.HiPurseActivity
import kotlinx.coroutines.delay
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 房间礼物面板
 */
class HiRoomChatChooseGiftDialog : BaseBottomDialog<DialogHiRoomChatChooseGiftBinding>(), View.OnClickListener {

    /**
     * 用户列表
     */
    private var seatList: ArrayList<HiRoomChatSeatDetailDTO> = ArrayList()

    /**
     * 已选择用户列表
     */
    private var selectedSeats = ArrayList<HiRoomChatSeatDetailDTO>()

    /**
     * Handed to the listener as newHead on each send and emptied whenever a gift is picked; this
     * class never adds to it.
     */
    private var selectedFrames = ArrayList<FrameLayout>()

    /**
     * 房间ID
     */
    private var yxRoomId = ""

    /**
     * 默认选中的用户ID
     */
    private var defChooseUserId: Long = -1L

    /**
     * 是否只送给单个用户
     */
    private var singlePeople = false
    /**
     * Seat passed in for single-recipient mode; initDefaultSelection copies it into seatList at
     * index 0 when no seat has its userId.
     */
    private var defSeatDetail: HiRoomChatSeatDetailDTO? = null

    /**
     * 房主信息
     */
    private var masterSeat: HiRoomChatSeatDetailDTO? = null

    /**
     * True while the select-all button has every seat chosen; applyAllSelected flips it, so each
     * tap alternates between choosing all seats and clearing them. Single seat taps do not change
     * it.
     */
    private var allSelected: Boolean = false
    /**
     * Numbers seats in the order they were picked through currentNum, so a seat chosen third gets
     * 3. Select-all, default selection and member exit reset it to the size of selectedSeats.
     */
    private var selectedCount = 0

    // 幸运礼物的倍数ID
    var multipleId: Long = -1L


    /**
     * Gets the final send request; without it a seat send shows the select-user-and-gift toast and
     * an IM send does nothing.
     */
    private var chooseGiftListener: OnChooseGiftListener? = null

    // 当前礼物下标和数量
    private var giftIndex = 0
    /**
     * Starts at 1; 0 stands for an empty custom field, and the send button refuses it with a
     * toast.
     */
    private var giftCount = 1

    /**
     * Gifts of the open tab after filtering, in display order; pages, count writes and gift choice
     * all read it, and showGiftPages swaps in a new list on each load.
     */
    private var giftList: ArrayList<HiRoomChatGiftEntity> = ArrayList()
    /**
     * One grid per page in page order; onGiftSelected redraws all of them because the chosen gift
     * can move between pages.
     */
    private val pageRecyclers: ArrayList<RecyclerView> = ArrayList()
    /**
     * The pager reads this list object, which initView wraps in pagerAdapter; showGiftPages clears
     * and refills it rather than replacing it.
     */
    private val pageViews: ArrayList<View> = ArrayList()
    /**
     * Created in initView and set on the pager again after every rebuild of pageViews.
     */
    private var pagerAdapter: GiftPagerAdapter? = null

    //是否是IM点击送礼
    private var imSendGift = false

    // 背包中选中的礼物ID
    var defGiftId = 0
        private set

    /**
     * Gift the send button uses. It is set to the first gift of a normal tab, to the remembered
     * gift on the backpack tab, or by a grid tap. It is null when the backpack no longer holds the
     * remembered gift.
     */
    private var selectedGift: HiRoomChatGiftEntity? = null

    // 当前礼物类型，100 为背包
    var giftType: Int = 1
        /**
         * Codes used here are 1, 2, 3 and 5 for type tabs, 6 for lucky gifts and 100 for the
         * backpack; 101 is only a tab code for the classic view and updateBagTabs never stores it.
         */
        private set
    /**
     * Most recent type tab (1, 2, 3 or 5); the classic tab returns to it.
     */
    private var lastGiftType: Int = 1 //上次切换的礼物类型
    /**
     * Timestamp of the last balance fetch or applied reward. onBalanceRefresh ignores any reward
     * push that is not newer, so each push is applied at most once and an older push cannot
     * overwrite a newer fetched balance.
     */
    private var lastRewardTimestamp = 0L

    // 连击动画
    var batterDrawable: GifDrawable? = null
    /**
     * Set to 5 by onBatterShow and lowered once per second by BatterHandler, stopping at 0.
     */
    var batterCountdown = 5 // 连击倒计时

    /**
     * 更新余额用的锁
     */
    private val balanceLock = ReentrantLock()

    /**
     * 是否有首充福利
     */
    var firstChargeFlag = true


    companion object {
        @JvmStatic
        fun newInstance(
            onSeatUserListJsonStr: String,
            yxRoomId: String,
            defChooseUserId: Long,
            masterInfoToJson: String,
            singlePeople: Boolean,
            defSeatDetail: HiRoomChatSeatDetailDTO?,
            imSendGift: Boolean
        ): HiRoomChatChooseGiftDialog {
            // Every input goes into the arguments Bundle so a recreated dialog still has it; the
            // key strings must match those read in onAfterInit.
            val args = Bundle()
            args.putString("key_on_seat_user_list", onSeatUserListJsonStr)
            args.putString("KEY_YX_ROOM_ID", yxRoomId)
            args.putLong("KEY_DEF_CHOOSE_USER_ID", defChooseUserId)
            args.putString("KEY_DEF_MASTER_INFO", masterInfoToJson)
            args.putBoolean("KEY_DEF_SINGLE_PEOPLE", singlePeople)
            // putSerializable stores the seat entity, or null, under its key; onAfterInit casts it
            // back to HiRoomChatSeatDetailDTO.
            args.putSerializable("KEY_DEF_SEAT_DETAILS_ENTITY", defSeatDetail)
            args.putBoolean("isImSendGift", imSendGift)
            val dialog = HiRoomChatChooseGiftDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * 麦位类型
     */
    private class SeatType : TypeToken<HiRoomChatSeatDetailDTO?>() {}

    /**
     * 麦位类型列表
     */
    private class SeatListType : TypeToken<ArrayList<HiRoomChatSeatDetailDTO?>?>() {}

    /**
     * Called once per accepted send with the gift, the selected seats, the frame list, whether
     * giftType is 100 and the count.
     */
    interface OnChooseGiftListener {
        /**
         * @param isPackageGift 是否为背包礼物
         */
        fun onChooseGift(
            gift: HiRoomChatGiftEntity?,
            seatList: ArrayList<HiRoomChatSeatDetailDTO>?,
            newHead: ArrayList<FrameLayout>,
            isPackageGift: Boolean,
            giftNum: Int
        )
    }

    /**
     * Lazily created seat strip that shares the seat objects in seatList, so isChoose and
     * currentNum edits appear after a notify call.
     */
    val userAdapter: RoomChatGiftUserAdapter by lazy {
        RoomChatGiftUserAdapter()
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnChooseGiftListener(onChooseGiftListener: OnChooseGiftListener): HiRoomChatChooseGiftDialog {
        chooseGiftListener = onChooseGiftListener
        return this
    }

    /**
     * 点击麦位
     */
    private val seatClickListener = object : OnItemClickListener {
        // Toggles one seat. Choosing it gives the next pick number and adds it to selectedSeats;
        // unchoosing removes it and lowers the count while other seats keep their numbers. With
        // two seats picked, choosing a third sets currentNum 3, and unchoosing it brings the count
        // back to 2.
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Any exception, such as a position beyond seatList, is printed and the tap is
            // ignored.
            try {
                val seatDetail = seatList[position]
                seatDetail.isChoose = !seatDetail.isChoose
                if (seatDetail.isChoose) {
                    seatDetail.currentNum = ++selectedCount
                    selectedSeats.add(seatDetail)
                } else {
                    --selectedCount
                    selectedSeats.remove(seatList[position])
                }
                userAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the arguments and shows either the single-recipient or the select-all control. It
     * decodes the owner and, outside IM sends, the seat list, then hands over to
     * initDefaultSelection. In IM mode seatList stays empty, so only the default seat can enter
     * it.
     */
    override fun onAfterInit() {
        // 拿到麦上用户列表
        val jsonStr = arguments?.getString("key_on_seat_user_list")
        yxRoomId = arguments?.getString("KEY_YX_ROOM_ID", "").toString()
        defChooseUserId = arguments?.getLong("KEY_DEF_CHOOSE_USER_ID", -1L) ?: -1L
        singlePeople = arguments?.getBoolean("KEY_DEF_SINGLE_PEOPLE", false) ?: false
        defSeatDetail =
            arguments?.getSerializable("KEY_DEF_SEAT_DETAILS_ENTITY") as HiRoomChatSeatDetailDTO?

        imSendGift = arguments?.getBoolean("isImSendGift", false) ?: false
        // 单人时隐藏全选
        if (singlePeople) {
            binding.llIsSingle.isVisible = true
            binding.llIsAll.isVisible = false
        } else {
            binding.llIsSingle.isVisible = false
            binding.llIsAll.isVisible = true
        }
        // 房主信息
        val masterInfo = arguments?.getString("KEY_DEF_MASTER_INFO")
        val seatType = SeatType().type
        // Gson returns null for a null owner string, leaving masterSeat null; otherwise the
        // decoded seat is flagged as room master.
        masterSeat = Gson().fromJson(masterInfo, seatType)
        masterSeat?.roomMasterFlag = true
        if (!imSendGift) {
            val seatListType = SeatListType().type
            seatList = Gson().fromJson(jsonStr, seatListType)
            // 自己不在麦上时，把自己加进去
            var selfMissing = true
            if (seatList.size > 0) {
                for (detailDTO in seatList) {
                    if (detailDTO.userId == LoginManager2.getInstance().loginEntity.id) {
                        selfMissing = false
                        break
                    }
                    if (masterSeat?.userId == detailDTO.userId) {
                        detailDTO.identityType = 1
                    }
                }
            }
            // When the current user has no seat entry, a copy of their login data goes in at index
            // 0 with mikeIndex -1.
            if (selfMissing) {
                // 加自己进去
                val loginEntity = LoginManager2.getInstance().loginEntity
                val detailDTO = HiRoomChatSeatDetailDTO(loginEntity.id)
                detailDTO.userId = loginEntity.id
                detailDTO.yxAccid = loginEntity.yxAccid
                detailDTO.mikeIndex = -1
                detailDTO.icon = loginEntity.icon
                detailDTO.nickname = loginEntity.nickname
                detailDTO.nickname = loginEntity.nickname

                seatList.add(0, detailDTO)
            }
            if (seatList == null) {
                showToast(getString(R.string.there_are_no_other_users_in_the_room))
                dismiss()
            }
        }
        initDefaultSelection()
    }

    /**
     * 处理默认选中的用户
     */
    private fun initDefaultSelection() {
        // -1 means no default recipient; otherwise the matching seat starts chosen as number 1,
        // and a missing match leaves nothing chosen here.
        if (defChooseUserId != -1L) {
            val defChooseUserIdIndex = seatList.indexOfFirst { it.userId == defChooseUserId }
            if (defChooseUserIdIndex != -1) {
                val seatDetail = seatList[defChooseUserIdIndex]
                seatDetail.isChoose = true
                seatDetail.currentNum = 1
                selectedCount = 1
                selectedSeats.add(seatDetail)
            }
            // Single-recipient mode adds the passed-in seat when absent and then removes every
            // seat whose userId differs from defChooseUserId.
            if (singlePeople) {
                val seatDetail = defSeatDetail
                if (seatDetail != null) {
                    // 默认用户不在列表里时加进去
                    if (seatList.none { it.userId == seatDetail.userId }) {
                        val detailDTO = HiRoomChatSeatDetailDTO(seatDetail.userId)
                        detailDTO.userId = seatDetail.userId
                        detailDTO.yxAccid = seatDetail.yxAccid
                        detailDTO.mikeIndex = -1
                        detailDTO.icon = seatDetail.icon
                        detailDTO.nickname = seatDetail.nickname
                        detailDTO.isChoose = true
                        detailDTO.currentNum = 1
                        selectedCount = 1
                        selectedSeats.add(detailDTO)
                        seatList.add(0, detailDTO)
                    }
                }
                // 单人时只保留默认用户
                val iterator = seatList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().userId != defChooseUserId) {
                        iterator.remove()
                    }
                }
            }
        }
        // Owner marking runs again over the final list, reaching seats after the current user and
        // those added above.
        val master = masterSeat
        if (master != null) {
            for (detailDTO in seatList) {
                if (master.userId == detailDTO.userId) {
                    detailDTO.identityType = 1
                }
            }
        }
        userAdapter.setList(seatList)
        userAdapter.notifyDataSetChanged()
        // giftType is 1 on first open, so the first type tab loads.
        loadGiftList(giftType)
        // Passing false sets allSelected to true, so every seat ends up selected and numbered
        // 1..n, but only when no default selection was made above.
        if (selectedSeats.isEmpty()) applyAllSelected(false)
    }


    /**
     * Builds the strip of lucky-gift multiples; each title tap sets multipleId and reloads lucky
     * gifts through GiftTabAdapter.
     */
    private fun setupMultipleNavigator(dataList: ArrayList<LuckyGiftMultipleEntity>) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isSkimOver = true
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(GiftTabAdapter(dataList, this@HiRoomChatChooseGiftDialog))
        binding.luckyIndicator.setNavigator(commonNavigator)
    }


    /**
     * 加载礼物列表
     */
    private fun loadGiftList(tabCode: Int) {
        if (tabCode == 100) {
            // 背包礼物每次都从服务器获取
            loadGiftsByType(tabCode)
            return
        }
        // An empty cached list triggers a load that shows its pages when it arrives; a non-empty
        // cached list is shown at once.
        val list = GiftManager.instance.getCachedGifts(tabCode)
        if (list != null && list.size == 0) { // 没有缓存
            loadGiftsByType(tabCode)
        } else { // 读取缓存
            showGiftPages(list, tabCode)
        }
    }

    /**
     * Shows lucky gifts, type 6, for the current multipleId only. On an empty cache it requests a
     * load and, if the dialog is still attached and data is non-empty, calls itself again to read
     * the cache.
     */
    private fun loadLuckyGifts() {
        val giftManager = GiftManager.instance
        val list = giftManager.getCachedGifts(6)
        if (list.isEmpty()) {
            giftManager.loadGifts(6, object : Callback<ArrayList<HiRoomChatGiftEntity>> {
                override fun onSuccess(data: ArrayList<HiRoomChatGiftEntity>) {
                    if (isAdded && data.isNotEmpty()) loadLuckyGifts()
                }
            })
            return
        }
        // If no multiple is picked yet, the first cached one is used; without cached multiples
        // multipleId stays -1.
        if (multipleId == -1L) {
            val multiples = giftManager.getCachedMultiples()
            if (!multiples.isNullOrEmpty()) {
                multipleId = multiples[0].multipleId ?: -1L
            }
        }
        // The filter makes a new list, so showGiftPages removes items from that copy and not from
        // the cached list; it also drops any gift whose giftType is not 6.
        list?.also { gifts ->
            // 只显示当前倍数的幸运礼物
            showGiftPages(ArrayList(gifts.filter { it.multipleId == multipleId }), 6)
        }
    }

    /**
     * 加载账户余额
     */
    private fun loadGiftAccounts() {
        // Requests balances for the two account types named below, tied to the dialog's lifecycle
        // through bindToLifecycle.
        val searchValueParams: MutableMap<String, Any?> = HashMap()
        // Accounts of types 5 and 2 are requested. Type 5 fills tvGold and RoomConfig.diamondBalance,
        // and type 2 fills tvDiamond.
        searchValueParams["searchValue"] = "5,2"
        MineApi2.fetchUserAccounts(searchValueParams)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(t: ArrayList<HiTradeTypeEntity>) {
                    // An empty answer or one without types 5 and 2 leaves the labels unchanged; a
                    // null balanceAmount counts as 0.
                    if (t.size > 0) {
                        for (accountEntity in t) {
                            if (accountEntity.accountType != null && accountEntity.accountType == 5) {
                                binding.tvGold.text = CoinAmountFormatter.getInstance().format(accountEntity.balanceAmount ?: 0).second
                                RoomConfig.instance.diamondBalance = accountEntity.balanceAmount ?: 0
                                //  用以记录礼物奖励监听的时间戳
                                lastRewardTimestamp = accountEntity.timestamp
                            }
                            if (accountEntity.accountType != null && accountEntity.accountType == 2) {
                                binding.tvDiamond.text = CoinAmountFormatter.getInstance().format(accountEntity.balanceAmount ?: 0).second
                            }
                        }
                    }
                }

                // Failure only shows the server message; tvGold keeps its last text, 0 on first
                // open.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }


    /**
     * Loads one gift type from GiftManager; failures are ignored, so the previous pages stay on
     * screen.
     */
    private fun loadGiftsByType(tabCode: Int) {

        GiftManager.instance.loadGifts(
            tabCode,
            object : Callback<ArrayList<HiRoomChatGiftEntity>> {
                override fun onSuccess(data: ArrayList<HiRoomChatGiftEntity>) {
                    // The callback may arrive after the dialog is closed; pages are built only
                    // while it is attached.
                    if (isAdded) { // 防止Fragment已销毁
                        showGiftPages(data, tabCode)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                }

            })
    }

    /**
     * Runs when no multiples are cached. On success it builds the multiples strip. If the lucky
     * tab is already open, it picks the first multiple and shows its gifts; otherwise
     * loadLuckyGifts picks one later.
     */
    private fun loadLuckyMultiples() {

        GiftManager.instance.loadMultiples(
            object : Callback<ArrayList<LuckyGiftMultipleEntity>> {
                override fun onSuccess(data: ArrayList<LuckyGiftMultipleEntity>?) {
                    if (isAdded && data != null) { // 防止Fragment已销毁
                        setupMultipleNavigator(data)

                        if (giftType == 6 && data.size > 0) {
                            multipleId = data[0].multipleId ?: -1L
                            loadLuckyGifts()
                        }
                    }

                }

                override fun onFailure(throwable: Throwable) {
                }

            })

    }


    /**
     * 显示礼物区域
     */
    private fun showGiftPages(data: ArrayList<HiRoomChatGiftEntity>?, tabCode: Int) {
        // Filters data in place, copies it into giftList, chooses a gift, splits the list into
        // pages of 8 and rebuilds the pager; a null list returns before any change.
        val list = data ?: return
        val listRemove = ArrayList<HiRoomChatGiftEntity>() // 不显示的礼物
        // This tests giftType rather than tabCode: on the backpack tab only gifts with a non-zero
        // backpackGiftNum stay, whatever their type.
        if (giftType == 100) {
            // 背包礼物无数量时删除项
            for (gift in list) {
                if (gift.backpackGiftNum != null && gift.backpackGiftNum != 0) {
                    continue
                }
                listRemove.add(gift)
            }
        } else { // 礼物面板标签需要在这里移除不需要显示的项
            for (element in list) {
                // For tab 5, a list with gift types 5, 7 and 1 keeps the 5 and 7 entries; for
                // other tabs only gifts whose giftType equals tabCode stay.
                if (tabCode == 5) { // CP标签同时显示类型5和7的礼物
                    if (element.giftType != 5 && element.giftType != 7) {
                        listRemove.add(element)
                    }
                    continue
                }
                if (element.giftType != tabCode) {
                    listRemove.add(element)
                }
            }
        }
        if (listRemove.size > 0) {
            list.removeAll(listRemove)
        }

        giftList.clear()
        giftList = ArrayList(list)

        // 背包页选中上次选的礼物，其它页选中第一个
        if (giftList.size > 0) {
            var found = false
            // 遍历列表，根据 defGiftId 设置 isChoose 标志位
            if (giftType == 100) {
                // The backpack tab chooses the gift whose id equals defGiftId. If none matches,
                // nothing is chosen and selectedGift becomes null, so a send does not reach the
                // listener until a gift is tapped.
                for (gift in giftList) {
                    if (gift.id == defGiftId.toLong()) {
                        gift.isChoose = true
                        selectedGift = gift
                        found = true
                    } else {
                        gift.isChoose = false
                    }
                }
                if (!found) {
                    selectedGift = null
                }
            } else {
                for (gift in giftList) {
                    gift.isChoose = false
                }
                // Normal tabs start on their first gift on every reload, dropping the pick made
                // before it.
                giftList[0].isChoose = true
                selectedGift = giftList[0]
            }
        }

        val giftEntityList = ArrayList<List<HiRoomChatGiftEntity>>()

        // 礼物：分页处理
        val pageSize = 8
        // The page count rounds up: 19 gifts give (19 + 7) / 8 = 3 pages holding 8, 8 and 3, and
        // an empty list gives 0 pages.
        val pageCount = (giftList.size + pageSize - 1) / pageSize
        for (i in 0..<pageCount) {
            val num = i + 1
            // 每页取8个
            val pageData = ArrayList<HiRoomChatGiftEntity>()
            // The last page stops at giftList.size: for 19 gifts, page 3 takes subList(16, 19).
            if (num * pageSize > giftList.size) {
                pageData.addAll(giftList.subList(i * pageSize, giftList.size))
            } else {
                pageData.addAll(giftList.subList(i * pageSize, num * pageSize))
            }
            giftEntityList.add(pageData)
        }
        // Both lists are emptied together and refilled in the same order, so pageRecyclers[i] and
        // pageViews[i] belong to the same page.
        pageRecyclers.clear()
        pageViews.clear()
        for ((pIndex, page) in giftEntityList.withIndex()) {
            val pView = createGiftPageView(page, pIndex)
            pageViews.add(pView)
        }

        // Assigning the adapter again makes the pager drop its old pages and read the refilled
        // pageViews; the indicator is then bound to it again.
        binding.giftViewPager.adapter = this.pagerAdapter
        binding.indicator.setViewPager(binding.giftViewPager)

        //背包页保留上次选的礼物数量
        val currentCount = giftCount
        if (giftType == 100) {
            if (currentCount == 1) {
                setGiftCount(1)
            } else if (currentCount == 7) {
                setGiftCount(7)
            } else if (currentCount == 17) {
                setGiftCount(17)
            } else if (currentCount == 77) {
                setGiftCount(77)
            } else if (currentCount == 111) {
                setGiftCount(111)
            } else if (currentCount == 777) {
                setGiftCount(777)
            } else if (currentCount == 1777) {
                setGiftCount(1777)
            }
        }
        // The empty view shows when filtering left no gift.
        setEmptyVisible(giftList.isEmpty())
    }

    /**
     * Balance and first-charge state refresh on each resume, so values changed in the purse screen
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        loadGiftAccounts()

        val loginEntity = LoginManager2.getInstance().loginEntity
        // The icon first follows the login flag; when that flag is set, the server check below may
        // switch it off.
        if (loginEntity != null) {
            //是否是首充福利
            firstChargeFlag = loginEntity.firstChargeFlag == 1
            binding.ivFirstCharge.setBackgroundRes(
                if (firstChargeFlag) R.mipmap.ic_gift_first_charge else R.mipmap.ic_gift_favorable
            )

            if (firstChargeFlag) {
                loadFirstRechargeState()
            }
        }

    }

    /**
     * Asks the server whether the first-charge offer still applies. State 1 keeps it; any other
     * state switches the icon and makes later icon taps open the purse.
     */
    private fun loadFirstRechargeState() {
        RoomApi.getFirstRechargeInfo(HashMap())
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<FirstRechargeEntity>() {
                override fun onSuccess(t: FirstRechargeEntity?) {
                    t?.also {
                        firstChargeFlag = it.state == 1L //是否是首充福利
                        binding.ivFirstCharge.setBackgroundRes(
                            if (firstChargeFlag) R.mipmap.ic_gift_first_charge else R.mipmap.ic_gift_favorable
                        )
                    }

                }

                // A failed check keeps the flag from the login data.
                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    /**
     * 首充礼物
     */
    private fun loadFirstChargeGift() {

        // Fetches the first-charge gift list with type 2. A non-empty list closes this panel and
        // shows HiFirstChargeDialog, while an empty or failed answer does nothing.
        val map = HashMap<String, Any>()
        map["type"] = 2

        RoomApi.getFirstChargeGiftList(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FirstChargeGiftEntity>>() {
                override fun onSuccess(list: ArrayList<FirstChargeGiftEntity>?) {
                    try {
                        if (list != null && list.size > 0) {
                            dismiss()

                            // The activity is read after dismiss, and the new dialog is shown only
                            // while it is neither finishing nor destroyed.
                            val activity = activity
                            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                                return
                            }
                            HiFirstChargeDialog.newInstance(list)
                                .show(activity.supportFragmentManager, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_chat_choose_gift
    }

    /**
     * 创建每页的礼物列表
     */
    private fun createGiftPageView(
        pageChildList: List<HiRoomChatGiftEntity>,
        index: Int
    ): View {
        // 页面布局
        val pageView =
            LayoutInflater.from(activity).inflate(R.layout.item_gift_page, null)
        // Each page has its own adapter, which receives the page index through setSelectedPosition
        // and shows a 4-column grid, so an 8-gift page fills 2 rows.
        val recyclerView = pageView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = RoomChatChooseGiftAdapter()
        adapter.setSelectedPosition(index)
        adapter.setNumFirst(GiftNumUtils.getFirstNum())
        recyclerView.adapter = adapter
        // 设置RecyclerView为网格布局
        recyclerView.layoutManager = GridLayoutManager(getActivity(), 4)
        // The adapter gets giftType as its mode, and a cell tap goes to onGiftSelected, which
        // updates every page.
        adapter.setMode(giftType)
        adapter.setListener { gift -> onGiftSelected(gift) }
        // 显示数据
        adapter.addData(pageChildList)
        // Added in creation order, matching the page order of pageViews.
        pageRecyclers.add(recyclerView)
        return pageView
    }

    override fun initView() {
        // A dim amount of 0 leaves the room behind the panel undimmed.
        dialog?.window?.setDimAmount(0f)
        // Lucky multiples are set up at once so the lucky tab has its strip ready; tvGold shows 0
        // until the account fetch answers.
        loadMultipleGifts()
        binding.tvGold.text = "0"
        loadGiftAccounts()
        // pagerAdapter wraps the pageViews list, which showGiftPages clears and refills in place.
        pagerAdapter = GiftPagerAdapter(pageViews)

        val bagTitle = RoomConfig.instance.title
        binding.tvGiftDesc.text = bagTitle ?: ""

        // Each preset highlights its button and writes its count onto the gift at giftIndex;
        // clickNoRepeat and singleClick are both aliases of the same imported clickWithTrigger
        // helper.
        binding.tvChooseNum1.apply {
            clickNoRepeat {
                updateNumberChoice(1)
                setGiftCount(1)
            }
        }
        binding.tvChooseNum7.apply {
            clickNoRepeat {
                updateNumberChoice(7)
                setGiftCount(7)
            }
        }
        binding.tvChooseNum17.apply {
            clickNoRepeat {
                updateNumberChoice(17)
                setGiftCount(17)
            }
        }
        binding.tvChooseNum77.apply {
            clickNoRepeat {
                updateNumberChoice(77)
                setGiftCount(77)
            }
        }
        binding.tvChooseNum111.apply {
            clickNoRepeat {
                updateNumberChoice(111)
                setGiftCount(111)
            }
        }
        binding.tvChooseNum777.apply {
            clickNoRepeat {
                updateNumberChoice(777)
                setGiftCount(777)
            }
        }
        binding.tvChooseNum1777.apply {
            clickNoRepeat {
                updateNumberChoice(1777)
                setGiftCount(1777)
            }
        }

        // 保存一下这个值，动态计算麦位区域高度用
        binding.llGiftDialog.post {
            saveDialogHeight()
        }
        // With the first-charge offer the icon opens its gift list; otherwise it opens the purse
        // with type 0.
        binding.ivFirstCharge.singleClick {
            if (firstChargeFlag) {
                loadFirstChargeGift()
            } else {
                openPurse(0)
            }
        }
        // 【黄金】充值
        binding.llGold.clickNoRepeat {
            openPurse(0)
        }
        // 【钻石】充值
        binding.llDiamond.clickNoRepeat {
            openPurse(1)
        }
        // 自定义数量输入
        binding.etYourNum.addTextChangedListener(
            object : SimpleTextWatcher() {
                // A typed count goes to giftCount and onto the gift at giftIndex, resetting
                // giftIndex to 0 when it is past the list. An empty field sets giftCount 0, which
                // blocks sending. toInt throws on text it cannot parse, such as a value above
                // Int.MAX_VALUE.
                override fun afterTextChanged(s: Editable) {
                    val cInput = s.trim().toString()
                    if (cInput.isNotEmpty()) {
                        if (giftList.isNotEmpty()) {
                            giftCount = cInput.toInt()
                            if (giftIndex > giftList.size - 1) {
                                giftIndex = 0
                            }
                            giftList[giftIndex].giftNum = giftCount
                        }
                    } else {
                        giftCount = 0
                    }
                }
            })
        // 点击输入框时取消数字选项
        binding.etYourNum.setOnTouchListener { view: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Touching the field unhighlights every preset, highlights the field, hides the
                // keyboard and takes the field's value as the count, 0 when empty.
                updateNumberChoice(-1)
                val etCount = binding.etYourNum.text.toString().trim()
                if (etCount.isEmpty()) {
                    giftCount = 0
                    setGiftCount(0)
                } else {
                    giftCount = etCount.toInt()
                    setGiftCount(etCount.toInt())
                }
            }
            // Returning false lets the EditText handle the touch as well, so it still gets focus.
            false
        }

        // 赠送
        binding.giftTvSendNew.setOnClickListener { view: View ->
            if (giftCount == 0) {
                showToast("Please enter the number of gifts")
                return@setOnClickListener
            }
            // Keepsake gifts, with cpKeepsakeFlag or fdKeepsakeFlag equal to 1, go only one at a
            // time and, outside IM sends, to exactly one seat. A CP keepsake with count 7 is
            // refused, and count 1 to two seats is refused too. Any exception during the checks or
            // the send is printed and the tap ends.
            try {
                if (selectedGift != null &&
                    ((
                            selectedGift!!.cpKeepsakeFlag != null) &&
                            (selectedGift!!.cpKeepsakeFlag == 1)
                            )
                ) {
                    if (giftCount != 1) {
                        showToast(getString(R.string.cp_token_only_1))
                        return@setOnClickListener
                    }
                }
                if (selectedGift != null && selectedGift!!.fdKeepsakeFlag == 1 && giftCount != 1) {
                    showToast(getString(R.string.friend_token_only_1))
                    return@setOnClickListener
                }
                if (selectedGift != null &&
                    (selectedGift!!.fdKeepsakeFlag == 1 ||
                            (
                                    selectedGift!!.cpKeepsakeFlag != null &&
                                            (selectedGift!!.cpKeepsakeFlag == 1)
                                    ))
                ) {
                    if (selectedSeats.size != 1 && !imSendGift) {
                        showToast(getString(R.string.keepsakes_can_only_1))
                        return@setOnClickListener
                    }
                }
                sendSelectedGift(giftCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 用户列表横向显示
        binding.rvUserList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        userAdapter.setOnItemClickListener(seatClickListener)
        binding.rvUserList.adapter = userAdapter

        // applyAllSelected gets the current state and inverts it, so a tap chooses every seat when
        // not all are chosen and clears every seat when they are.
        binding.llIsAll.apply {
            clickNoRepeat {
                applyAllSelected(allSelected)
            }
        }

        // 经典/幸运 Tab 切换
        binding.llClassic.singleClick {
            // Classic returns to the last type tab through code 101. Lucky shows the multiples
            // strip and reloads lucky gifts, while backpack always reloads from the server.
            binding.llClassicItem.isVisible = true
            binding.luckyIndicator.isVisible = false
            updateBagTabs(101)
            loadGiftList(lastGiftType)
        }
        binding.llLucky.singleClick {
            binding.llClassicItem.isVisible = false
            binding.luckyIndicator.isVisible = true
            updateBagTabs(6)
            loadLuckyGifts()
        }
        // 背包
        binding.llKnapsack.singleClick {
            updateBagTabs(100)
            loadGiftList(100)
        }
        // 礼物类型Tab
        binding.tvHotGift.singleClick {
            // Type tabs store their code in both giftType and lastGiftType before reloading.
            updateGiftTypeTabs(1)
            loadGiftList(giftType)
        }
        binding.tvCp.singleClick {
            updateGiftTypeTabs(5)
            loadGiftList(giftType)
        }
        binding.tvFlag.singleClick {
            updateGiftTypeTabs(3)
            loadGiftList(giftType)
        }
        binding.tvExclusive.singleClick {
            updateGiftTypeTabs(2)
            loadGiftList(giftType)
        }
        if (CommonApp.hideGiftPackage) {
            // 隐藏背包入口
            binding.ivKnapsack.isVisible = false
        } else {
            // 显示背包
            binding.ivKnapsack.isVisible = true
        }
        // 隐藏连击按钮
        EventBus.observe(
            "KEY_ROOM_GIFT_BATTER_HIDE", Boolean::class.java, this@HiRoomChatChooseGiftDialog
        ) { batterHide: Boolean? -> this.onBatterHide(batterHide) }
        // 连击按钮
        binding.rlBatter.clickNoRepeat {
            // With sending enabled, each combo tap pushes the 5 s auto-hide back and posts the
            // combo event; the countdown only restarts when the KEY_ROOM_GIFT_BATTER event
            // arrives.
            if (CommonApp.giftSendEnabled) {
                batterHandler.removeMessages(0)
                batterHandler.sendEmptyMessageDelayed(0, 5000L)
                // 通知连击
                EventBus.post("KEY_ROOM_GIFT_BATTER_CLICK", true)
            }
        }
        // 显示连击按钮
        EventBus.observe(
            "KEY_ROOM_GIFT_BATTER", Boolean::class.java, this@HiRoomChatChooseGiftDialog
        ) { batterShow: Boolean? -> this.onBatterShow(batterShow) }
        // 送礼后扣减余额
        EventBus.observe(
            "UPDATE_GIFT_AMOUNT", Int::class.java, this@HiRoomChatChooseGiftDialog
        ) { amount: Int -> this.onGiftAmountUpdate(amount) }
        //监听奖励推送事件
        EventBus.observe(
            "ROOM_GIFT_REFRESH_BALANCE", LuckyRewardEntity::class.java,
            this@HiRoomChatChooseGiftDialog
        ) { reward: LuckyRewardEntity -> this.onBalanceRefresh(reward) }
        // 刷新背包礼物数量
        EventBus.observe(
            "UPDATE_GIFT_BACKPACK", Boolean::class.java, this@HiRoomChatChooseGiftDialog
        ) { update: Boolean? -> this.onBackpackUpdate(update) }
        // 刷新余额
        EventBus.observe(
            "EVENT_REFRESH_GIFT_BALANCE", Boolean::class.java, this@HiRoomChatChooseGiftDialog
        ) { refresh: Boolean -> this.onBalanceEvent(refresh) }
        // 成员离开房间时移除
        EventBus.observe(
            "VPT_RoomMemberExit", String::class.java, this@HiRoomChatChooseGiftDialog
        ) { exitYxId: String -> this.onRoomMemberExit(exitYxId) }
    }

    /**
     * 连击
     */
    private val batterHandler = BatterHandler(Looper.getMainLooper())

    /**
     * 0:连击关闭，1:连击倒计时
     */
    private inner class BatterHandler(looper: Looper) : Handler(looper) {
        // Message 0 ends the combo: it clears every queued message, posts the close event and
        // hides the button while keeping its space. Message 1 is the one-second countdown tick.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    removeCallbacksAndMessages(null)
                    // 通知关闭连击
                    EventBus.post("KEY_ROOM_GIFT_BATTER_CLOSE", true)
                    binding.rlBatter.visibility = View.INVISIBLE
                }

                1 -> {
                    // Counting from 5, the ticks show 4, 3, 2, 1, 0. At 0 the tick still rearms
                    // and keeps showing 0 until message 0 clears the queue.
                    if (batterCountdown > 0) {
                        batterCountdown--
                    }
                    if (batterCountdown >= 0) {
                        this@HiRoomChatChooseGiftDialog.startBatterTimer()
                    }
                    binding.tvBatter.text = batterCountdown.toString()
                }
            }
        }
    }

    /**
     * 启动连击计时器
     */
    private fun startBatterTimer() {
        // Plays the combo GIF once from its first frame and queues the next tick one second later.
        // The first call loads the GIF through Glide and keeps it in batterDrawable for reuse.
        // Removing message 1 before each send keeps a single tick queued.
        try {
            if (batterDrawable != null) {
                batterHandler.removeMessages(1)
                batterDrawable?.stop()
                batterDrawable?.startFromFirstFrame()
                batterHandler.sendEmptyMessageDelayed(1, 1000L)
            } else {
                Glide.with(this)
                    .asGif()
                    .load(R.mipmap.ic_batter_send)
                    .into(
                        object : CustomTarget<GifDrawable>() {
                            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                                // A loop count of 1 plays the animation once per tick instead of
                                // looping.
                                resource.setLoopCount(1)
                                binding.ivBatter.setImageDrawable(resource)
                                resource.start()
                                batterDrawable = resource
                                batterHandler.removeMessages(1)
                                batterHandler.sendEmptyMessageDelayed(1, 1000L)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 赠送选中的礼物
     */
    private fun sendSelectedGift(giftNum: Int) {
        // 非背包礼物先判断余额
        if (giftType != 100 && giftList.isNotEmpty()) {
            // The check counts one gift per selected seat, and giftNum is not part of it. For
            // example, 3 seats and a price of 100 need a diamond balance of at least 300, so 250 is
            // refused.
            if (giftList.size > 0 && selectedSeats.size > 0) {
                // diamondBalance is the value kept by the account fetch and updateBalance.
                val diamondBalance: Int = RoomConfig.instance.diamondBalance
                if (selectedGift != null &&
                    diamondBalance < (selectedSeats.size *
                            selectedGift!!.giftPrice!!.toInt())
                ) {
                    GiftComboHelper.stop()
                    showToast(R.string.insufficient_balance)
                    return
                }
            }
        }
        // im送礼
        if (imSendGift) {
            // IM sends need no chosen seat: selectedSeats goes to the listener as it is, possibly
            // empty. With no listener or no chosen gift, nothing happens.
            if (giftList.isNotEmpty() && giftList.size > 0 && CommonApp.giftSendEnabled) {
                val gift = selectedGift
                if (gift != null) {
                    val listener = this.chooseGiftListener
                    listener?.onChooseGift(
                        gift,
                        selectedSeats,
                        selectedFrames,
                        giftType == 100,
                        giftNum
                    )
                }
            } else {
                showToast(getString(R.string.please_select_user_and_gift_first))
            }
        } else {
            // Seat sends need gifts, at least one chosen seat and sending enabled; any missing
            // piece shows the same prompt.
            if (giftList.isNotEmpty() && selectedSeats.isNotEmpty() && giftList.size > 0 && selectedSeats.size > 0 && CommonApp.giftSendEnabled) {
                val gift = selectedGift
                if (gift != null) {
                    val listener = chooseGiftListener
                    // onChooseGift returns Unit, so the elvis branch runs only when no listener is
                    // set.
                    listener?.onChooseGift(
                        gift,
                        selectedSeats,
                        selectedFrames,
                        giftType == 100,
                        giftNum
                    )
                        ?: showToast(getString(R.string.please_select_user_and_gift_first))
                } else {
                    showToast(getString(R.string.please_select_user_and_gift_first))
                }
            } else {
                showToast(getString(R.string.please_select_user_and_gift_first))
            }
        }
    }

    /**
     * 选中礼物
     */
    private fun onGiftSelected(gift: HiRoomChatGiftEntity) {
        // The chosen flag is matched by id across the whole giftList, so only one gift stays
        // chosen over all pages. Every page redraws because the pages share these gift objects.
        selectedGift = gift
        for (giftEntity in giftList) {
            giftEntity.isChoose = false
            giftEntity.isChoose = gift.id == giftEntity.id
        }
        selectedFrames.clear()
        for (recyclerView in pageRecyclers) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // Backpack picks are kept in defGiftId, so the next backpack load chooses the same gift
        // again.
        if (giftType == 100) {
            defGiftId = gift.id.toInt()
        }
    }

    /**
     * 切换经典/幸运/背包标签
     */
    private fun updateBagTabs(tabCode: Int) {
        // Code 101 is the classic view and restores lastGiftType; 6 and 100 are stored as they
        // are. Only the chosen top tab gets white 15sp text, and the others get grey 12sp. The
        // page indicator shows only on classic and the multiples strip only on lucky.
        giftType = if (tabCode == 101) {
            lastGiftType
        } else {
            tabCode
        }
        if (tabCode == 100) {
            binding.llClassicItem.isVisible = false
            binding.luckyIndicator.isVisible = false
        }
        showBagName(giftType)
        // The backpack icon switches to its selected image only for code 100.
        binding.ivKnapsack.setImageResource(if (tabCode == 100) R.mipmap.icon_room_gift_package_sel else R.mipmap.icon_room_gift_package_nor)
        binding.tvClassic.setTextColorValue(
            if (tabCode == 101) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )
        binding.tvLucky.setTextColorValue(
            if (tabCode == 6) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )
        binding.luckyIndicator.visibility =
            if (tabCode == 6) View.VISIBLE else View.INVISIBLE
        binding.indicator.visibility =
            if (tabCode == 101) View.VISIBLE else View.INVISIBLE
        binding.tvClassic.textSize = if (tabCode == 101) 15f else 12f
        binding.tvLucky.textSize = if (tabCode == 6) 15f else 12f
    }

    /**
     * Sets giftType and lastGiftType and gives the chosen type tab white 15sp text and the others
     * grey 12sp; callers then reload with loadGiftList.
     */
    private fun updateGiftTypeTabs(tabCode: Int) {
        giftType = tabCode
        lastGiftType = tabCode
        showBagName(tabCode)
        binding.tvHotGift.setTextColorValue(
            if (tabCode == 1) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )
        binding.tvCp.setTextColorValue(
            if (tabCode == 5) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )
        binding.tvFlag.setTextColorValue(
            if (tabCode == 3) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )
        binding.tvExclusive.setTextColorValue(
            if (tabCode == 2) Color.parseColor("#FFFFFF") else Color.parseColor(
                "#ff999999"
            )
        )

        binding.tvHotGift.textSize = if (tabCode == 1) 15f else 12f
        binding.tvCp.textSize = if (tabCode == 5) 15f else 12f
        binding.tvFlag.textSize = if (tabCode == 3) 15f else 12f
        binding.tvExclusive.textSize = if (tabCode == 2) 15f else 12f
    }

    /**
     * Highlights the preset whose count equals x and clears the rest; an x of -1 matches no preset
     * and highlights the custom field instead. A background resource of 0 removes the background,
     * and every call hides the soft keyboard.
     */
    private fun updateNumberChoice(x: Int) {
        binding.tvChooseNum1.setBackgroundResource(if (x == 1) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum7.setBackgroundResource(if (x == 7) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum17.setBackgroundResource(if (x == 17) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum77.setBackgroundResource(if (x == 77) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum111.setBackgroundResource(if (x == 111) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum777.setBackgroundResource(if (x == 777) R.drawable.bg_room_gift_number_item else 0)
        binding.tvChooseNum1777.setBackgroundResource(if (x == 1777) R.drawable.bg_room_gift_number_item else 0)

        binding.tvChooseNum1.setTextColorValue(
            if (x == 1) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum7.setTextColorValue(
            if (x == 7) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum17.setTextColorValue(
            if (x == 17) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum77.setTextColorValue(
            if (x == 77) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum111.setTextColorValue(
            if (x == 111) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum777.setTextColorValue(
            if (x == 777) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )
        binding.tvChooseNum1777.setTextColorValue(
            if (x == 1777) Color.parseColor("#0CD0A8") else Color.parseColor("#999999")
        )

        binding.etYourNum.setBackgroundResource(if (x == -1) R.drawable.bg_room_gift_number_item else 0)
        KeyboardUtils.hideSoftInput(binding.etYourNum)
    }


    /**
     * Unlike setGiftCount, giftIndex is not clamped here.
     */
    private fun setGiftNumFor(view: View, count: Int) {
        // Called from onClick with 1, 9 or 99; an empty giftList leaves giftCount unchanged.
        if (giftList.isNotEmpty()) {
            this.giftCount = count
            giftList[giftIndex].giftNum = giftCount
        }
    }

    /**
     * On an empty giftList nothing changes, so a preset tapped before gifts load is highlighted
     * but giftCount keeps its old value.
     */
    private fun setGiftCount(count: Int) {
        if (giftList.isNotEmpty()) {
            giftCount = count
            if (giftIndex > giftList.size - 1) {
                giftIndex = 0
            }
            giftList[giftIndex].giftNum = giftCount
        }
    }

    /**
     * 显示空礼物状态页面
     */
    private fun setEmptyVisible(visible: Boolean) {
        // Shown when the open tab has no gift after filtering.
        if (visible) {
            binding.LayoutEmptyView.emptyView.visibility = View.VISIBLE
        } else {
            binding.LayoutEmptyView.emptyView.visibility = View.GONE
        }
    }

    /**
     * 显示礼物类型名称
     */
    private fun showBagName(tabCode: Int) {
        // Chooses which RoomConfig text sits under the tabs for codes 1, 2, 3, 5, 6 and 100; any
        // other code leaves the text as it is.
        val text = binding.tvGiftDesc
        when (tabCode) {
            1 -> {
                text.text = RoomConfig.instance.title ?: ""
            }

            2 -> {
                text.text = RoomConfig.instance.welcomeText ?: ""
            }

            3 -> {
                text.text = RoomConfig.instance.notice ?: ""
            }

            5 -> {
                text.text = RoomConfig.instance.roomName ?: ""
            }

            6 -> {
                text.text = RoomConfig.instance.headline ?: ""
            }

            100 -> {
                text.text = RoomConfig.instance.coverUrl ?: ""
            }
        }
    }

    /**
     * Uses cached multiples when there are any, choosing the first; otherwise loadLuckyMultiples
     * fetches them.
     */
    private fun loadMultipleGifts() {
        val list = GiftManager.instance.getCachedMultiples()
        if (!list.isNullOrEmpty()) {
            multipleId = list[0].multipleId ?: -1L
            setupMultipleNavigator(list)
        } else {
            loadLuckyMultiples()
        }
    }

    /**
     * Releases the balance lock if this thread still holds it, stops the combo and posts the
     * destroy event. It also clears queued combo messages so no tick touches binding after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (balanceLock.isHeldByCurrentThread) {
            balanceLock.unlock()
        }
        GiftComboHelper.stop()
        EventBus.post("VPT_ROOM_CHOOSE_GIFT_DIALOG_DESTORY", true)
        batterHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 打开充值
     * @param purseType 0:金币 1:钻石
     */
    private fun openPurse(purseType: Int) {
        // Stops the combo, then starts the purse screen on the main thread after 200 ms.
        // GlobalScope is not tied to the dialog, so the launch still runs if the dialog closes
        // during the delay, using the context taken beforehand.
        GiftComboHelper.stop()
        val context = context
        if (context != null) {
            GlobalScope.launch(Dispatchers.Main) {
                openPurseCoroutine(context, purseType)
            }
        }
    }

    /**
     * 显示连击按钮并重新倒计时
     */
    private fun onBatterShow(batterShow: Boolean?) {
        // Each show restarts the 5 s hide timer and the countdown from 5, then starts the GIF and
        // the tick again.
        batterHandler.removeMessages(0)
        // 5s后隐藏连击图标
        batterHandler.sendEmptyMessageDelayed(0, 5000L)
        binding.rlBatter.visibility = View.VISIBLE
        batterCountdown = 5
        batterHandler.removeMessages(1)
        binding.tvBatter.text = batterCountdown.toString()
        startBatterTimer()
    }

    /**
     * 立即隐藏连击按钮
     */
    private fun onBatterHide(batterHide: Boolean?) {
        // Sends message 0 at once instead of waiting for the 5 s delay.
        batterHandler.removeMessages(0)
        batterHandler.sendEmptyMessage(0)
    }

    /**
     * 送礼后扣减余额
     */
    private fun onGiftAmountUpdate(amount: Int) {
        // The amount spent is negated into a delta for updateBalance; on the backpack tab the
        // counts are reloaded too.
        updateBalance((-amount).toLong())
        if (giftType == 100) { //当前是背包礼物
            loadGiftList(giftType)
        }
    }

    /**
     * 奖励推送，更新余额
     * @param giftReward
     */
    private fun onBalanceRefresh(giftReward: LuckyRewardEntity) {
        // Null fields count as 0. A reward applies only if its timestamp is newer: after a fetch
        // stamped 500, a push stamped 480 is ignored and one stamped 520 sets the balance outright
        // to its diamondNum. The win label animates only for a positive coin amount.
        val gold = giftReward.awardCoinAmount ?: 0L
        val timestamp = giftReward.timestamp ?: 0L
        val diamond = giftReward.diamondNum ?: 0L

        //防止重复处理奖励
        if (timestamp > this.lastRewardTimestamp) {
            this.lastRewardTimestamp = timestamp
            updateBalance(diamond, false)
            if (gold > 0) {
                binding.tvWinAmount.text = gold.toString()
                // Cancelling first lets back-to-back rewards restart the rise from the start.
                binding.llWinAmount.animate().cancel()
                binding.llWinAmount.isVisible = true
                AnimUtils.animateUp(binding.llWinAmount, 70.0, 1500L)
            }
        }
    }

    /**
     * 背包更新：在背包页面才去拉最新数据
     * @param update
     */
    private fun onBackpackUpdate(update: Boolean?) {
        if (this.giftType == 100) {
            loadGiftList(giftType)
        }
    }

    /**
     * 刷新余额和背包
     * @param refresh
     */
    private fun onBalanceEvent(refresh: Boolean) {
        // A false payload does nothing; otherwise balances are fetched again and the backpack
        // reloads when it is open.
        if (refresh) {
            loadGiftAccounts()
            if (giftType == 100) {
                loadGiftList(giftType)
            }
        }
    }

    /**
     * 点击全选
     */
    private fun applyAllSelected(isApplyAll: Boolean) {
        // Choosing all numbers seats 1 to n in list order and rebuilds selectedSeats; clearing
        // sets every seat unchosen with number 0. For three seats, choosing all gives currentNum
        // 1, 2 and 3 and a count of 3. The button background shows which state is on.
        allSelected = !isApplyAll
        if (allSelected) {
            selectedCount = seatList.size
            selectedSeats.clear()
            binding.llIsAll.setBackgroundResource(R.drawable.common_btn_theme_gray_bg)
            var i = 0
            for (seat in seatList) {
                seat.isChoose = true
                seat.currentNum = ++i
                selectedSeats.add(seat)
            }
        } else {
            selectedCount = 0
            selectedSeats.clear()
            binding.llIsAll.setBackgroundResource(R.drawable.common_btn_bg_purple_50)
            for (seat in seatList) {
                seat.isChoose = false
                seat.currentNum = 0
            }
        }
        userAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.gift_tv_count_1 -> setGiftNumFor(v, 1)
            R.id.gift_tv_count_9 -> setGiftNumFor(v, 9)
            R.id.gift_tv_count_99 -> setGiftNumFor(v, 99)
        }
    }

    /**
     * With isDelta true, balance is a delta added to the stored diamond balance. For example, 1000 +
     * (-300) shows 700. With false, the value replaces the diamond balance outright. The result is stored
     * as an Int via toInt.
     */
    private fun updateBalance(balance: Long, isDelta: Boolean = true) {
        // 防止并发
        balanceLock.lock()
        try {
            if (!isDelta) {
                binding.tvGold.text = CoinAmountFormatter.getInstance().format(balance).second
                //数据持久化，不然切换不同页面被覆盖
                RoomConfig.instance.diamondBalance = balance.toInt()
            } else {
                val curBalance: Long = RoomConfig.instance.diamondBalance + balance
                binding.tvGold.text = CoinAmountFormatter.getInstance().format(curBalance).second
                //数据持久化，不然切换不同页面被覆盖
                RoomConfig.instance.diamondBalance = curBalance.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // The unlock runs only while this thread holds the lock, so it pairs with the lock
            // above and throws nothing if the lock was already released.
            if (balanceLock.isHeldByCurrentThread) {
                balanceLock.unlock()
            }
        }
    }

    /**
     * 成员离开房间，移除对应的用户
     */
    private fun onRoomMemberExit(exitYxId: String) {
        Logger.log("礼物dialog：之前用户数：" + this.seatList.size)
        Logger.log("礼物dialog：有用户离开房间：$exitYxId")
        // Iterators let entries be removed while scanning; seats match by yxAccid.
        val seatIterator = seatList.iterator()
        while (seatIterator.hasNext()) {
            if (seatIterator.next().yxAccid.equals(exitYxId)) {
                seatIterator.remove()
            }
        }
        val selectedIterator = selectedSeats.iterator()
        while (selectedIterator.hasNext()) {
            if (selectedIterator.next().yxAccid.equals(exitYxId)) {
                selectedIterator.remove()
                if (selectedSeats.size > 0) {
                    // When a selected user leaves, the remaining selected seats have isChoose
                    // cleared and are removed from selectedSeats below.
                    for (subSeat in selectedSeats) subSeat.isChoose = false
                }
            }
        }
        selectedSeats.removeAll { !it.isChoose }
        // The count follows the remaining selection, so the next pick is numbered after it.
        selectedCount = selectedSeats.size
        Logger.log("礼物dialog：之后用户数：" + this.seatList.size)
        userAdapter.setList(this.seatList)
        userAdapter.notifyDataSetChanged()
    }

    /**
     * 存储礼物区域高度
     */
    private fun saveDialogHeight() {
        // The height is in pixels and is broadcast over EventBus under KEY_GIFT_DIALOG_HEIGHT.
        val height = binding.llGiftDialog.height
        EventBus.post("KEY_GIFT_DIALOG_HEIGHT", height)
    }

    private suspend fun openPurseCoroutine(context: Context, type:Int){
        delay(200L)
        HiPurseActivity.start(context, type)
    }

    /**
     * Tabs of the lucky gift multiples
     */
    class GiftTabAdapter(
        private val multiples: ArrayList<LuckyGiftMultipleEntity>,
        private val dialog: HiRoomChatChooseGiftDialog
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return multiples.size
        }

        /**
         * Each title inflates its own row showing the multiple's desc. A tap moves the strip's
         * selection to i, stores that multipleId on the dialog (-1 if null) and reloads lucky
         * gifts.
         */
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context)
            val v =
                LayoutInflater.from(context).inflate(R.layout.item_gift_lucky_indicator, null)
            val titleText = v.findViewById<TextView>(R.id.titleText)!!
            titleText.text = multiples[i].desc ?: ""
            // setPadding takes pixels, so the 8 is not scaled by screen density.
            commonPagerTitleView.setPadding(8, 0, 8, 0)
            commonPagerTitleView.setContentView(v)
            commonPagerTitleView.setOnPagerTitleChangeListener(
                TitleStyleListener(titleText))
            commonPagerTitleView.setOnClickListener {
                dialog.binding.luckyIndicator.onPageSelected(i)
                dialog.multipleId = multiples[i].multipleId ?: -1
                dialog.loadLuckyGifts()
            }
            return commonPagerTitleView
        }

        /**
         * No IPagerIndicator is supplied for this navigator.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        /**
         * Restyles one title's TextView when its tab is selected or deselected.
         */
        private class TitleStyleListener(
            private val titleText: TextView
        ) : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

            }

            override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

            }

            /**
             * onSelected shows the title in white at 15sp and onDeselected puts it back to grey at
             * 13sp. onEnter and onLeave ignore scroll progress.
             */
            override fun onSelected(index: Int, totalCount: Int) {
                titleText.setTextColor(Color.parseColor("#FFFFFF"))
                titleText.textSize = 15f
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleText.setTextColor(Color.parseColor("#ff999999"))
                titleText.textSize = 13f
            }

        }
    }
}
