/*
 * Bottom sheet that fetches one chat-room user's details by userId and fills in name, gender,
 * follow state, country emoji and display number. The caller sets userId before the view is
 * created, because initView compares it with the logged-in id and initData requests it. A follow
 * tap toggles the relationship on the server, then posts a refresh event. A report tap opens a
 * two-choice sheet: confirming launches a screen with request code 7, and the other choice asks
 * before blacklisting through blockUser. The message and report buttons turn off their own clicks
 * for one second to absorb repeated taps.
 */
package com.talvono.common.page.dialog

import app.billing.clickWithTrigger
import android.content.Intent
import android.view.View
import api.ApiCallback
import api.ApiRepository
import app.config.AreaManager
import app.config.BlacklistManager
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.resources3.Constants2
import callback.BooleanCallback
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.R
import com.talvono.common.databinding.DialogHiRoomUserDetailsBinding
import com.talvono.common.entity.user.UserEntity
import com.talvono.library.base.BaseBottomDialog
import com.netease.nim.uikit.api.NimUIKit
import event.EventBus
import launcher.ActivityLauncher
import user.UserUtils

class VideoChatRoomUserDetailsSimpleDialog : BaseBottomDialog<DialogHiRoomUserDetailsBinding>() {
    /**
     * Stays null until loadUserInfo succeeds, so a message tap before then passes a null account
     * to startP2PSession.
     */
    private var user: UserEntity? = null
    /**
     * Defaults to 0 and is read without a check, so a caller that never sets it requests details
     * for id 0.
     */
    var userId: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_user_details
    }

    override fun initView() {
        // A user never sees the report button on their own details.
        if (userId == LoginManager2.getInstance().loginEntity.getId()) {
            binding.ivReport1.visibility = View.GONE
        }
        binding.ivReport1.setOnClickListener(ReportClickListener(binding.ivReport1, this))
        binding.llMasterAdminArea.visibility = View.GONE
        binding.ivBotMsg.setOnClickListener(MessageClickListener(binding.ivBotMsg, this))
        // Opens a screen with request code 8 and the id under "KEY_USER_ID", and dismisses even
        // when no activity is attached.
        binding.ivBotUserInfo.clickWithTrigger {
            if (this@VideoChatRoomUserDetailsSimpleDialog.getActivity() != null) {
                val intent = Intent()
                intent.putExtra("KEY_USER_ID", userId)
                this@VideoChatRoomUserDetailsSimpleDialog.getActivity()?.let {
                    ActivityLauncher.startForResult(it, 8, intent)
                }
            }
            this@VideoChatRoomUserDetailsSimpleDialog.dismiss()
        }

        binding.ivBotDownMic.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {

        // The numeric id is sent as its decimal text, so 1234 becomes "1234".
        loadUserInfo(userId.toString())
    }

    private fun loadUserInfo(searchValue: String) {
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        map.put("searchValue", searchValue)
        // bindToLifecycle ties the subscription to the dialog's lifecycle, so a late response does
        // not touch views after it ends.
        ApiRepository.requestUserDetail(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<UserEntity?>() {
                override fun onSuccess(entity: UserEntity?) {
                    if (entity != null) {
                        user = entity
                        binding.tvName.text = entity.nickname

                        // Only codes 2 and 1 set a gender icon; any other value leaves the
                        // background as the layout defines it.
                        if (entity.gender == 2) {
                            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female)
                        } else if (entity.gender == 1) {
                            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male)
                        }

                        if (UserUtils.isFollowed(entity)) {
                            binding.ivBotFans.setImageDrawable(getResources().getDrawable(R.drawable.icon_vpt_follow_choose))
                        } else {
                            binding.ivBotFans.setImageDrawable(getResources().getDrawable(R.drawable.icon_vpt_follow_unchoose))
                        }
                        // The follow listener is attached only here, so taps on ivBotFans do
                        // nothing until the details have loaded.
                        binding.ivBotFans.setOnClickListener({ followUser(entity) })
                        val areaEntity = AreaManager.getInstance().getArea(entity.getCountryId())
                        // An unknown country id gives no area, and the label is then set to empty
                        // text.
                        binding.ivCountryIcon.text = areaEntity?.getEmoji() ?: ""
                        CoinAmountFormatter.getInstance().showPrettyId(binding.prettyId, entity.getPrettyDreamNoVO(), entity.getUserNumber(), entity.isSvipFlag())
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // On failure only a toast is shown, and user remains null.
                override fun onFail(code: String?, message: String?) {
                    showToast(message)
                }
            })
    }


    private class MessageClickListener(private val button: View, private val dialog: VideoChatRoomUserDetailsSimpleDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicks are turned off first, and MessageResetRunnable turns them back on 1000 ms
            // later through the button's own message queue.
            button.isClickable = false
            NimUIKit.startP2PSession(dialog.getActivity(), dialog.user?.yxAccid)
            dialog.dismiss()
            button.postDelayed(MessageResetRunnable(button), 1000)
        }
    }

    private class MessageResetRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    private class ReportClickListener(private val button: View, private val dialog: VideoChatRoomUserDetailsSimpleDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            button.isClickable = false
            // Both labels are passed to the sheet, and ReportConfirmListener receives the choice;
            // requireActivity throws if the dialog is no longer attached.
            ConfirmBottomDialog.create(dialog.getString(R.string.report), dialog.getString(R.string.block)).setConfirmListener(ReportConfirmListener(dialog)).show(dialog.requireActivity().supportFragmentManager, "")
            button.postDelayed(ReportResetRunnable(button), 1000)
        }
    }

    private class ReportResetRunnable(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    /**
     * Toggles the follow state: the request type comes from the state held before the call, and
     * the local entity is updated only after the server accepts.
     */
    private fun followUser(user: UserEntity) {
        showLoading()
        val map: MutableMap<String, Any?> = HashMap<String, Any?>()
        //关注用户类型（1：关注 2：取关）
        map.put("followUserId", user.getUserId())
        // A user already followed gives 2 (unfollow), and any other user gives 1 (follow).
        map.put("followType", if (UserUtils.isFollowed(user)) 2 else 1)

        ApiRepository.followUser(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onFail(code: String?, message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(data: Void?) {
                    hideLoading()
                    // This check runs before updateFollowState, so it still sees the old state: a
                    // user followed before the tap shows the "unfollowed" toast.
                    if (UserUtils.isFollowed(user)) {
                        showToast(StringUtils.getString(R.string.unfollowed))
                    } else {
                        showToast(R.string.followed)
                    }
                    UserUtils.updateFollowState(user)
                    // Reads the state after the update, so a new follow posts true and an unfollow
                    // posts false.
                    if (user.isFollowed() == 1) {
                        EventBus.post("REFRESH_FOLLOWING_LIST", true)
                    } else {
                        EventBus.post("REFRESH_FOLLOWING_LIST", false)
                    }
                    dismiss()
                }
            })
    }

    /**
     * Adds the id to the blacklist relation through BlacklistManager, and closes the dialog only
     * on success.
     */
    private fun blockUser(userId: Long) {
        showLoading()
        BlacklistManager.getInstance().updateRelation(
            Constants2.USER_RELATION_TYPE_BLACK_LIST,
            userId,
            object : BooleanCallback<Boolean?>() {
                override fun onFail(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(result: Boolean?) {
                    hideLoading()
                    showToast(StringUtils.getString(R.string.blocked))
                    dismiss()
                }
            }
        )
    }

    private class ReportConfirmListener(private val dialog: VideoChatRoomUserDetailsSimpleDialog) :
        ConfirmBottomDialog.ConfirmBottomListener {
        override fun onChoice(confirmed: Boolean) {
            if (confirmed) {
                val intent = Intent()
                // This screen receives the id under "userId", not the "KEY_USER_ID" key used for
                // the info screen.
                intent.putExtra("userId", dialog.userId)
                val activity = dialog.getActivity()
                if (activity != null) {
                    ActivityLauncher.startForResult(activity, 7, intent)
                }
            } else {
                if (dialog.getActivity() != null) {
                    val message: String = dialog.getString(R.string.add_to_blacklist_message)
                    // Shown on the parent fragment manager, while the report sheet used the
                    // activity's manager.
                    ConfirmDialog.newInstance(message)
                        .setListener(BlacklistConfirmListener(dialog))
                        .show(dialog.getParentFragmentManager(), "")
                }
            }
        }
    }

    private class BlacklistConfirmListener(private val dialog: VideoChatRoomUserDetailsSimpleDialog) : ConfirmDialog.ConfirmListener {
        override fun onChoice(confirmed: Boolean) {
            if (confirmed) {
                // Blocking happens only on an explicit confirm; a cancel does nothing.
                dialog.blockUser(dialog.userId)
            }
        }
    }

    companion object {
    }
}
