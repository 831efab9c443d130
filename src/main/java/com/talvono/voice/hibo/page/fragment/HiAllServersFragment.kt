/*
 * Shows a server-wide message feed: history pages come from RoomApi.getAllServerList, each entry
 * is converted into an AllServersTextMsgAttachment and put at the front of the shared messages
 * list, and pull-to-refresh asks for the next page. Once the first page has answered, whether it
 * succeeded or failed, subscribeMessages starts adding live chat room messages from the EventBus
 * to the end of the same list. Both paths pass that one list to the adapter with setList. Taps on
 * the input bar, the emoji icon or the send icon open RoomInputMsgDialogFragment, and nothing is
 * sent from this fragment itself.
 */
package com.talvono.voice.hibo.page.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.clickWithTrigger as singleClick
import app.resources3.Constants2
import com.blankj.utilcode.util.GsonUtils
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiAllSerevrsBinding
import com.talvono.voice.hibo.entity.AllServersEntity
import com.talvono.voice.hibo.page.adapter.AllServersAdapter
import com.netease.nim.uikit.business.attachment.AllServersTextMsgAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import api.ApiCallback
import api2.RoomApi
import manager.RoomManager
import event.EventBus
import rx.RxHelper
import launcher.ActivityLauncher

class HiAllServersFragment : BaseFragment<FragmentHiAllSerevrsBinding>() {

    /**
     * Created on first access, which happens in initView, and shared by the history path and the
     * live path.
     */
    private val adapter: AllServersAdapter by lazy { AllServersAdapter() }

    /**
     * Loaded history sits at the front and live messages at the end. The same instance is passed
     * to adapter.setList after every change.
     */
    private var messages = arrayListOf<AllServersTextMsgAttachment>()

    /**
     * The page the next loadServers call asks for. It starts at 1, goes up by one before each
     * refresh and goes back down when a later page fails.
     */
    private var pageNum = 1

    companion object {
        fun newInstance(showSign: Boolean): HiAllServersFragment {
            val f = HiAllServersFragment()
            val args = Bundle()
            args.putBoolean("showSign", showSign)
            f.arguments = args
            return f
        }
    }


    override fun initView(view: View) {
        // SOFT_INPUT_ADJUST_NOTHING is set on the host activity's window, so the layout is neither
        // resized nor panned when the keyboard opens, and this holds for the whole activity.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.messageList.layoutManager = LinearLayoutManager(activity)
        binding.messageList.adapter = adapter
        // The list is cleared and pageNum reset when the view is built.
        messages.clear()
        pageNum = 1
        // Further pages are reached only through pull-to-refresh, so load-more at the bottom is
        // switched off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // The refresh listener advances pageNum before each request, so every call asks for
            // the next page of 10.
            pageNum++
            loadServers()
        }
        adapter.addChildClickViewIds(R.id.ivUserIcon)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivUserIcon) {
                try {
                    // The position indexes adapter.data. A null entry makes msg!! throw, and a
                    // stale position can throw too; both are caught and only printed, so the tap
                    // then does nothing.
                    val msg = adapter?.data?.get(position)
                    activity?.let {
                        val intent = Intent()
                        intent.putExtra("KEY_USER_ID", msg!!.userId)
                        intent.putExtra("KEY_IS_MASTER", false)
                        ActivityLauncher.start(it, 8, intent)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        // All four input views open the same dialog.
        binding.inputLayout.singleClick { showInputDialog() }
        binding.inputText.singleClick { showInputDialog() }
        binding.emojiIcon.singleClick { showInputDialog() }
        binding.sendIcon.singleClick { showInputDialog() }
        // First request, for pageNum 1. Its answer starts the live subscription.
        loadServers()
    }

    private fun loadServers() {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["pageNum"] = pageNum
        paramsMap["pageSize"] = 10
        RoomApi.getAllServerList(
            paramsMap
        ).compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<ArrayList<AllServersEntity>?>() {
                override fun onSuccess(t: ArrayList<AllServersEntity>?) {
                    // Only the response for pageNum 5 calls setEnableRefresh(false). With pageSize 10,
                    // that is after up to 50 items.
                    if (pageNum == 5) {
                        binding.refreshLayout.setEnableRefresh(false)
                    }
                    // A null response adds nothing, but the list is still set on the adapter and
                    // the refresh indicator still finishes.
                    t?.forEach {
                        val allServerEntity = AllServersTextMsgAttachment()
                        allServerEntity.name = it.nickname
                        allServerEntity.icon = it.icon
                        // A missing userId becomes 0, and the avatar tap then passes that 0 on.
                        allServerEntity.userId = it.userId ?: 0
                        allServerEntity.roomChat = 1
                        allServerEntity.content = it.content
                        allServerEntity.createTime = it.createTime
                        // Each level, medal, noble and number object is stored as a JSON string.
                        // Fields whose source is null are left unset.
                        if (it.richLevel != null) {
                            allServerEntity.nowRichLevel = GsonUtils.toJson(it.richLevel)
                        }
                        if (it.charmLevel != null) {
                            allServerEntity.nowCharmLevel = GsonUtils.toJson(it.charmLevel)
                        }
                        if (it.vipLevel != null) {
                            allServerEntity.nowVipLevel = GsonUtils.toJson(it.vipLevel)
                        }
                        if (it.medalIcons != null) {
                            allServerEntity.medalUrls = GsonUtils.toJson(it.medalIcons)
                        }
                        if (it.nobleUserVO != null) {
                            allServerEntity.nobleUserVO = GsonUtils.toJson(it.nobleUserVO)
                        }
                        if (it.prettyDreamNoVO != null) {
                            allServerEntity.prettyDreamNoVO = GsonUtils.toJson(it.prettyDreamNoVO)
                        }
                        if (it.virtualGoodList != null) {
                            // Only bubble goods whose gifUrl contains ".9" are used, and ".png" is
                            // added when it is missing: "b.9" becomes "b.9.png", while "b.9.png"
                            // is kept as it is. If several goods match, the last one wins.
                            it.virtualGoodList?.forEach { virtualGoods ->
                                if (virtualGoods.goodType == Constants2.MALL_TYPE_4_BUBBLE) {
                                    if (virtualGoods.gifUrl.contains(".9")) {
                                        if (virtualGoods.gifUrl.contains(".png")) {
                                            allServerEntity.goodsBubble = virtualGoods.gifUrl
                                        } else {
                                            allServerEntity.goodsBubble = virtualGoods.gifUrl + ".png"
                                        }
                                    }
                                }
                            }
                        }
                        // Inserting at 0 reverses each page and puts it above what is already
                        // shown: a response [A, B, C] on top of [X] gives [C, B, A, X].
                        messages.add(0, allServerEntity)
                    }
                    adapter.setList(messages)
                    // Only the first page scrolls toward the end and starts the live subscription,
                    // so later refresh pages neither jump nor subscribe again.
                    if (pageNum == 1) {
                        binding.messageList.smoothScrollToPosition(messages.size)
                        subscribeMessages()
                    }
                    binding.refreshLayout.finishRefresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // A failed first page still subscribes, so live messages keep arriving. A
                    // failed later page undoes the increment: if pageNum 3 fails it goes back to
                    // 2, and the next pull asks for 3 again.
                    if (pageNum == 1) {
                        subscribeMessages()
                    } else {
                        pageNum--
                    }
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    // 监听全部服务器信息
    private fun subscribeMessages() {
        // viewLifecycleOwner cannot be read without a view, so a response that arrives after the
        // view is gone subscribes nothing.
        if (view == null) return
        // Observation is tied to viewLifecycleOwner. Each newly built view runs its own first load
        // and so subscribes again.
        EventBus.observe(
            "KEY_RECEIVE_ALL_SERVERS",
            ChatRoomMessage::class.java, viewLifecycleOwner
        ) { message: ChatRoomMessage? ->
            message?.let {
                // Attachments of any other type are ignored.
                val msg = it.attachment as? AllServersTextMsgAttachment
                if (msg != null) {
                    // Live messages go to the end, below the loaded history, and the list then
                    // scrolls to the bottom.
                    messages.add(msg)
                    adapter.setList(messages)
                    binding.messageList.smoothScrollToPosition(messages.size)
                    adapter.notifyItemChanged(messages.size - 1)
                }
            }
        }
    }

    /**
     * The dialog gets the all-room flag and an empty starting text. It is shown through
     * childFragmentManager under the tag "sendMsgDialog".
     */
    private fun showInputDialog() {
        // When isSimpleLogin() returns true, no dialog is shown.
        if (isSimpleLogin()) {
            return
        }
        val dialog =
            RoomInputMsgDialogFragment()
        val arg = Bundle()
        // isAdmin is put only when room info exists and its relationType is 1 or 2. Otherwise the
        // key is absent from the arguments.
        RoomManager.instance.getRoomInfo()?.let {
            if ((it.relationType == 1) || (it.relationType == 2)) {
                arg.putBoolean("isAdmin", true)
            }
        }
        arg.putInt("type", 1)
        arg.putString("msg", "")
        arg.putBoolean("isAllRoom", true)
        dialog.arguments = arg
        dialog.show(childFragmentManager, "sendMsgDialog")
    }

    override fun getLayoutId(): Int = R.layout.fragment_hi_all_serevrs
}
