/*
 * Shows a group member's profile in a dialog, with actions for that member. It reads a user id and
 * a chat account id from its arguments, then starts two separate requests. One fetches the chat
 * group to decide which action views show. The other fetches the user's details to fill the
 * avatar, nickname and follow toggle. Follow and unfollow send a relation change and close the
 * dialog on success, and picking a menu item passes this user's id to the caller's callback. The
 * dialog must be built with newInstance, because initView reads the arguments and fills the fields
 * that the click handlers and request callbacks share.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import api.ApiCallback
import api.ApiRepository
import api2.RoomApi
import app.billing.clickWithTrigger as onClick
import app.billing.clickWithTrigger as throttleClick
import app.config.LoginManager2
import callback.Callback
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.library.base.BaseDialog
import com.talvono.library.dialog.HoTeamMessageDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHoTeamUserInfoBinding
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.netease.nim.uikit.api.NimUIKit

class HoTeamUserInfoDialog : BaseDialog<DialogHoTeamUserInfoBinding>() {

    companion object {
        var userIdKey = "KEY_USER_DI"
        var yxAccidKey  = "KEY_YX_ACCID"

        @JvmStatic
        fun newInstance(userId: Long, yxAccId: String) : HoTeamUserInfoDialog {
            val dialog = HoTeamUserInfoDialog()
            val bundle = Bundle()
            bundle.putLong(userIdKey, userId)
            bundle.putString(yxAccidKey, yxAccId)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Optional; when it is unset, picking a menu item only dismisses the dialog.
     */
    private var callback : Callback<Long>? = null
    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback : Callback<Long>) : HoTeamUserInfoDialog {
        this.callback = callback
        return this
    }

    /**
     * Filled from arguments in initView; 0 and an empty string stay as fallbacks when an argument
     * is absent.
     */
    var userId = 0L
    var yxAccId = ""
    /**
     * Chat account of the logged-in user, compared with yxAccId and with the group owner's
     * account.
     */
    var loginYxAccid = ""

    private fun updateGroupViews () { // 查看自己时隐藏操作按钮
        // The result is bound to the dialog's lifecycle, so the subscription ends with it.
        RoomApi.getChatGroup().compose(bindToLifecycle())
                .subscribe(object: ApiCallback<HiChatGroupEntity?>(){
                    override fun onSuccess(entity: HiChatGroupEntity?) {
                        // A null group or a failed request leaves both views as the layout defines
                        // them.
                        if (entity != null) {
                            val isSelf = yxAccId == loginYxAccid
                            if (isSelf) {
                                binding.layoutActions.visibility = View.GONE
                                binding.ivMenu.visibility = View.GONE
                            } else {
                                binding.layoutActions.visibility = View.VISIBLE
                                // The menu shows only when the logged-in user owns the group and
                                // is looking at someone else. For example, the owner viewing a
                                // member sees it, but a member viewing another member does not.
                                val isOwner = entity.yxAccid == loginYxAccid
                                binding.ivMenu.visibility = if (isOwner) View.VISIBLE else View.GONE
                            }
                        }
                    }
                    override fun onFail(code: String?, message: String?) {}
                })
    }

    private fun loadUserInfo(searchKey: String) {
        val params: MutableMap<String, Any> = HashMap()
        // The numeric user id is sent as a string search value.
        params["searchValue"] = searchKey
        ApiRepository.getRoomUserInfoDetail(params).compose(bindToLifecycle())
                .subscribe(object: ApiCallback<RoomGetUserInfoDetailEntity?>(){
                    @SuppressLint("UseCompatLoadingForDrawables")
                    override fun onSuccess(entity: RoomGetUserInfoDetailEntity?) {
                        if (entity == null) {return}
                        ImageLoader.load(binding.ivTopIcon, entity.icon)
                        binding.tvNickname.text = entity.nickname
                        // A null value counts as not followed; only 1 means followed.
                        val followed = entity.followed ?: 0

                        val isFollow = (followed == 1)
                        if (isFollow) {
                            binding.ivFollow.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_choose2))
                        } else {
                            binding.ivFollow.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_unchoose2))
                        }
                        // isFollow is captured when the info loads, so the tap picks follow or
                        // unfollow from that state. Each successful change dismisses the dialog,
                        // so the stale choice is not reused.
                        binding.ivFollow.setOnClickListener {
                            if (isFollow) {
                                // A null userId makes the tap do nothing.
                                entity.userId?.let {
                                    unfollow(it)
                                }
                            } else {
                                entity.userId?.let {
                                    follow(it)
                                }
                            }
                        }
                    }

                    override fun onFail(code: String?, message: String?) {
                        showToast(message)
                    }
                })
    }

    /**
     * Loading shows until either callback hides it; the parameters match unfollow, and only the
     * endpoint differs.
     */
    private fun follow(targetUserId: Long) {
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["relationType"] = 1
        params["targetUserId"] = targetUserId
        ApiRepository.bindUserRelation(params).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<Void?>() {
                    override fun onFail(code: String?, message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(entity: Void?) {
                        hideLoading()
                        showToast(R.string.followed)
                        // The icon and toast confirm the change just before the dialog closes.
                        binding.ivFollow.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_choose2))
                        dismiss()
                    }
                })
    }

    private fun unfollow(targetUserId: Long) {
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["relationType"] = 1
        params["targetUserId"] = targetUserId
        ApiRepository.unBindUserRelation(params).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<Void?>() {
                    override fun onFail(code: String?, message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(entity: Void?) {
                        hideLoading()
                        showToast(R.string.unfollowed)
                        binding.ivFollow.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_unchoose2))
                        dismiss()
                    }
                })
    }

    override fun getLayoutId() = R.layout.dialog_ho_team_user_info

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
        // With no arguments the fallbacks apply, so loadUserInfo would search for "0".
        userId = arguments?.getLong(userIdKey, 0L) ?: 0L
        yxAccId = arguments?.getString(yxAccidKey, "") ?: ""

        // Must be set before updateGroupViews, whose callback compares against it.
        loginYxAccid = LoginManager2.get().getLoginEntity().yxAccid

        // 菜单
        binding.ivMenu.throttleClick{
            // Whichever item is chosen, the caller receives userId, not menuId.
            HoTeamMessageDialog.newInstance(1)
                    .setCallback(object: Callback<Int> {
                        override fun onSuccess(menuId : Int) {
                            callback?.let{
                                it.onSuccess(userId)
                            }
                            dismiss()
                        }

                        override fun onFailure(throwable: Throwable) {}
                    })
                    .show(childFragmentManager, "")
        }

        // 私聊
        binding.ivChat.throttleClick() {
            // Both chat buttons open a peer-to-peer session with yxAccId and then dismiss; this
            // one also passes true as the third argument.
            NimUIKit.startP2PSession(this.activity, yxAccId, true)
            dismiss()
        }

        binding.ivMessage.throttleClick() {
            NimUIKit.startP2PSession(this.activity, yxAccId)
            dismiss()
        }

        // 关闭
        binding.ivClose.onClick() {
            dismiss()
        }
        binding.ivTopIcon.throttleClick  {
            context?.let {
                // Opens the detail page without dismissing this dialog.
                HiRoomUserInfoDetailActivity.start(it, userId)
            }
        }

        // 更新按钮
        updateGroupViews()

        loadUserInfo(userId.toString())
    }

    override fun initData() { }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
