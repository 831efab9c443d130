/*
 * Shows a family's home page: its profile, its room, and a paged member list, with invite and
 * approval actions for the patriarch. guildId and userRole come from the intent. initData and
 * pull-to-refresh both run loadFamily and loadMembers, and loadFamily then chains into loadRoom
 * with the room code it received. Members load twenty at a time: load-more increments pageNum
 * before the request and steps it back on failure, while refresh resets it to 1. A tap on the
 * level row fetches the level table for a dialog, and the invite dialog hands the entered id to
 * inviteMember.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import callback.Callback
import com.talvono.common.base.BaseActivity
import com.talvono.library.entity.FamilyLevelEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFamilyHomePageBinding
import com.talvono.mine.entity.FamilyMemberEntity
import com.talvono.mine.entity.FamilyRoomEntity
import com.talvono.mine.entity.InviteGuildMemberEntity
import com.talvono.mine.entity.MyFamilyEntity
import com.talvono.mine.page.adapter.guild.FamilyMemberAdapter
import com.talvono.mine.page.adapter.guild.FamilyRoomAdapter
import com.talvono.mine.page.dialog.family.FamilyLevelTipDialog
import com.talvono.mine.page.dialog.family.InviteFamilyDialog

class HiFamilyHomePageActivity : BaseActivity<ActivityHiFamilyHomePageBinding>() {

    /**
     * Both guildId and userRole default to 0 when the extra is absent.
     */
    private var guildId = 0
    private var userRole = 0
    private var pageNum = 1
    /**
     * Also the threshold for load-more: a page shorter than this turns load-more off.
     */
    private val pageSize = 20
    private val roomAdapter = FamilyRoomAdapter()
    private val memberAdapter = FamilyMemberAdapter()

    override fun getLayoutId(): Int = R.layout.activity_hi_family_home_page

    override fun initView() {
        setStatusBarLight(true)
        guildId = intent.getIntExtra("guildId", 0)
        userRole = intent.getIntExtra("userRole", 0)
        binding.ivBack.onClick { finish() }
        binding.rvRoom.layoutManager = LinearLayoutManager(this)
        binding.rvRoom.adapter = roomAdapter
        binding.rvMember.layoutManager = LinearLayoutManager(this)
        binding.rvMember.adapter = memberAdapter
        // Refresh reloads the profile and restarts the members from page 1; only loadFamily ends
        // the refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadFamily()
            loadMembers()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so that loadMembers sends the next page; loadMembers
            // undoes this on failure.
            pageNum++
            loadMembers()
        }
        binding.llLevel.onClick { loadLevels() }
        binding.tvFamilyStar.onClick { HiFamilyStarActivity.start(this, guildId) }
        // Only the patriarch (userRole 1) invites members and answers applications.
        val isPatriarch = userRole == 1
        binding.tvInvite.visibility = if (isPatriarch) View.VISIBLE else View.GONE
        binding.tvApproval.visibility = if (isPatriarch) View.VISIBLE else View.GONE
        binding.tvInvite.onClick {
            InviteFamilyDialog.create()
                .setCallback(object : Callback<String> {
                    override fun onSuccess(id: String) {
                        inviteMember(id)
                    }

                    override fun onFailure(throwable: Throwable) {
                    }
                })
                .show(supportFragmentManager, "")
        }
        binding.tvApproval.onClick { HiGuildApprovalActivity.start(this, guildId) }
    }

    override fun initData() {
        loadFamily()
        loadMembers()
    }

    private fun loadFamily() {
        MineApi2.queryMyGuild()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<MyFamilyEntity?>() {
                override fun onSuccess(entity: MyFamilyEntity?) {
                    binding.refreshLayout.finishRefresh()
                    // finishRefresh runs first, so a null body still ends the refresh but leaves
                    // the header and the room untouched.
                    if (entity == null) return
                    ImageLoader.loadAvatar(binding.ivAva, entity.guildIcon)
                    binding.tvFamilyName.text = entity.guildName ?: ""
                    // Falls back to the intent's guildId when the response has none.
                    binding.tvFamilyId.text = getString(StringIds.family_id) + ": " + (entity.guildId ?: guildId)
                    binding.tvNotice.text = entity.announcement ?: ""
                    binding.tvLevel.text = "Lv." + (entity.level ?: 0)
                    ImageLoader.load(binding.ivLevel, entity.levelVO?.icon)
                    binding.tvMemberNum.text = getString(StringIds.family_number_people) + ": " + (entity.memberNum ?: 0)
                    // The room is loaded only after the profile arrives, because the room code
                    // comes from it.
                    loadRoom(entity.roomCode)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Shows zero or one room: a null result empties the list, and a failure leaves the previous
     * room on screen.
     */
    private fun loadRoom(roomCode: String?) {
        val params = hashMapOf<String, Any?>()
        params["guildId"] = guildId
        params["roomCode"] = roomCode
        MineApi2.queryRoomByCode(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<FamilyRoomEntity?>() {
                override fun onSuccess(room: FamilyRoomEntity?) {
                    roomAdapter.setList(if (room == null) arrayListOf() else arrayListOf(room))
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    private fun loadMembers() {
        val params = hashMapOf<String, Any?>()
        params["guildId"] = guildId
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        MineApi2.getFamilyMembers(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FamilyMemberEntity>?>() {
                override fun onSuccess(list: ArrayList<FamilyMemberEntity>?) {
                    // Page 1 replaces the list, and a null first page clears it; a null later page
                    // adds nothing.
                    if (pageNum == 1) {
                        memberAdapter.setList(list ?: arrayListOf())
                    } else if (list != null) {
                        memberAdapter.addData(list)
                    }
                    // Example: with pageSize 20, a page of 20 rows keeps load-more on, while a
                    // page of 7 rows or a null page turns it off.
                    binding.refreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Example: load-more raised pageNum from 2 to 3 and the request failed, so
                    // pageNum returns to 2 and the next load-more retries page 3.
                    if (pageNum > 1) pageNum--
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun loadLevels() {
        ApiRepository.loadFamilyLevelList()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FamilyLevelEntity>?>() {
                override fun onSuccess(levels: ArrayList<FamilyLevelEntity>?) {
                    // One entry per level, giving the level, name, member threshold and experience
                    // threshold; a missing number shows as 0 and a missing name as empty text.
                    val message = (levels ?: arrayListOf()).joinToString("\\n") {
                        "Lv.${it.level ?: 0} ${it.name ?: ""}: ${getString(StringIds.family_members)} ${it.thresholdMember ?: 0}, ${getString(StringIds.family_experience)} ${it.thresholdDiamond ?: 0}"
                    }
                    FamilyLevelTipDialog.create(message).show(supportFragmentManager, "")
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun inviteMember(id: String) {
        val params = hashMapOf<String, Any?>()
        params["guildId"] = guildId
        params["searchValue"] = id
        // The typed id goes out as searchValue. The returned entity is unused, and success only
        // shows a toast.
        MineApi2.getCompanyInviteMember(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<InviteGuildMemberEntity?>() {
                override fun onSuccess(entity: InviteGuildMemberEntity?) {
                    showToast(getString(StringIds.invite_family_sent))
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, guildId: Int?, userRole: Int?) {
            // Both ids are optional. A null context starts nothing, and a null id or role is read
            // back as 0 through getIntExtra's default.
            context?.startActivity(Intent(context, HiFamilyHomePageActivity::class.java).putExtra("guildId", guildId).putExtra("userRole", userRole))
        }
    }
}
