/*
 * Shows the chat list: NIM recent contacts in one list that the adapter reads directly, plus a
 * guild group header and fixed entries for customer service, agency service and official notices.
 * queryRecentContacts fills the list on lazy load and on pull-to-refresh. The recent-contact
 * observer registered in initView and removed in onDestroyView patches it, and two EventBus events
 * mark everything read or delete everything. Every change goes through refreshList, which sorts,
 * redraws and posts the total unread count. The group header loads in two steps: first the group,
 * then its online member count.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.resources3.UrlConfig
import app.room.RoomConfig
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.talvono.library.base.LazyFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiContactsBinding
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity
import com.talvono.voice.hibo.page.adapter.ContactsAdapter
import event.EventBus
import rx.RxHelper

/**
 * 会话列表：最近联系人、未读数、客服与官方通知入口
 */
class HiContactsFragment : LazyFragment<FragmentHiContactsBinding>() {

    /**
     * The adapter holds this same list, so any change must be followed by refreshList to keep the
     * view and the unread total in step.
     */
    private val contacts = ArrayList<RecentContact>()
    private val adapter by lazy { ContactsAdapter(contacts) }
    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val recentObserver = Observer<List<RecentContact>> { changed -> onRecentChanged(changed) }
    /**
     * Set only when getChatGroup succeeds; until then, the group entries do nothing.
     */
    private var chatGroup: HiChatGroupEntity? = null
    /**
     * Passed into the team session; stays null if the member request fails or has not yet
     * returned.
     */
    private var groupMembers: HiIChatGroupMemberEntity? = null

    override fun getLayoutId(): Int = R.layout.fragment_hi_contacts

    override fun initView(view: View) {
        binding.contactRv.layoutManager = LinearLayoutManager(activity)
        binding.contactRv.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRecentContacts() }
        adapter.setOnItemClickListener { _, _, position ->
            if (contacts[position].sessionType == SessionTypeEnum.Team) {
                openTeamSession()
            } else {
                NimUIKit.startP2PSession(activity, contacts[position].contactId, contacts[position].tag, false)
            }
        }
        binding.tvGroupChat.setOnClickListener { openTeamSession() }
        // Empty or missing service ids make these taps do nothing; see openSession.
        binding.rlCustomerService.setOnClickListener { openSession(RoomConfig.getInstance().customerServiceId, 668L) }
        binding.rlAgencyCustomerService.setOnClickListener { openSession(RoomConfig.getInstance().agencyServiceId, 669L) }
        binding.rlOfficialNotice.setOnClickListener { openSession(UrlConfig.noticeId, 0L) }
        // true registers the observer; the matching false call in onDestroyView unregisters it.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        EventBus.observe("MSG_MAKE_ALL_UNREAD_AS_READ", Boolean::class.java, this) {
            // Clears unread counts in the SDK and then on the local copies, so the total posted by
            // refreshList becomes 0.
            NIMClient.getService(MsgService::class.java).clearAllUnreadCount()
            contacts.forEach { it.clearUnread() }
            refreshList()
        }
        EventBus.observe("MSG_MAKE_ALL_DELETE_ALL_CONTACT", Boolean::class.java, this) {
            // Deletes each contact through the SDK before clearing the local list.
            contacts.forEach { NIMClient.getService(MsgService::class.java).deleteRecentContact(it) }
            contacts.clear()
            refreshList()
        }
    }

    override fun lazyLoad() {
        loadRecentContacts()
        loadChatGroup()
    }

    private fun loadChatGroup() {
        RoomApi.getChatGroup().compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiChatGroupEntity>() {
                override fun onSuccess(data: HiChatGroupEntity?) {
                    // A null result leaves the header as it is and skips the member request.
                    chatGroup = data ?: return
                    binding.tvGroupTitle.text = data.guildName
                    ImageLoader.load(binding.ivGroupBanner, data.guildIcon)
                    loadGroupMembers(data.guildId)
                }

                // Failures are ignored, and the header keeps its layout defaults.
                override fun onFail(code: String, msg: String) {
                }
            })
    }

    private fun loadGroupMembers(guildId: Long?) {
        val params = HashMap<String, Any?>()
        params["searchValue"] = guildId
        RoomApi.getGroupOnlineUser(params).compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiIChatGroupMemberEntity>() {
                override fun onSuccess(data: HiIChatGroupMemberEntity?) {
                    groupMembers = data
                    // E.g. count 12 shows "（12）", and no data shows "（0）".
                    binding.tvGroupNumber.text = "（${data?.count ?: 0}）"
                }

                override fun onFail(code: String, msg: String) {
                }
            })
    }

    private fun openTeamSession() {
        val group = chatGroup ?: return
        NimUIKit.startTeamSession(activity, group.tid?.toString(), group.yxAccid, groupMembers)
    }

    private fun openSession(account: String?, tag: Long) {
        if (!account.isNullOrEmpty()) {
            NimUIKit.startP2PSession(activity, account, tag, false)
        }
    }

    private fun loadRecentContacts() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                // Runs for any result code. A null result empties the list, and the refresh
                // spinner stops in every case.
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    binding.refreshLayout.finishRefresh()
                    contacts.clear()
                    result?.let { contacts.addAll(it) }
                    refreshList()
                }
            })
    }

    private fun onRecentChanged(changed: List<RecentContact>) {
        for (contact in changed) {
            // Replaces any entry with the same contactId and session type, then appends the new
            // one; refreshList restores time order.
            contacts.removeAll { it.contactId == contact.contactId && it.sessionType == contact.sessionType }
            contacts.add(contact)
        }
        refreshList()
    }

    private fun refreshList() {
        // Newest first by message time.
        contacts.sortByDescending { it.time }
        adapter.notifyDataSetChanged()
        binding.ivNoData.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        // Total of unreadCount over all contacts; e.g. counts 2 and 3 post 5.
        EventBus.post("REFRESH_UNREAD_COUNT", contacts.sumOf { it.unreadCount })
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(showSign: Boolean): HiContactsFragment {
            val fragment = HiContactsFragment()
            fragment.arguments = Bundle().apply { putBoolean("showSign", showSign) }
            return fragment
        }
    }
}
