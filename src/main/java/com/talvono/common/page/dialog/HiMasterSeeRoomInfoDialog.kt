/*
 * A bottom dialog that shows one room's daily figures and can offer a confirm action. create sets
 * roomId, confirmable, userId and displayId. initData then checks roomId, sets up the confirm row
 * and the room-icon click, and calls loadRoomInfo. loadRoomInfo queries by roomId and fills the
 * views when the response arrives. The request is bound to the dialog's lifecycle. Confirm reports
 * true through Callback<Boolean> and dismisses.
 */
package com.talvono.common.page.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.View
import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger as throttleClick
import app.resources3.R
import callback.Callback
import com.talvono.common.databinding.DialogHiMasterSeeRoomInfoBinding
import com.talvono.common.entity.HiRoomTodayEntity
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import launcher.ActivityLauncher

class HiMasterSeeRoomInfoDialog : BaseBottomDialog<DialogHiMasterSeeRoomInfoBinding>() {
    private var callback: Callback<Boolean>? = null
    var confirmable: Boolean = false
    var roomId: Long = -1
    var userId: Long = -1
    var displayId: String? = null

    fun setCallback(callback: Callback<Boolean>): HiMasterSeeRoomInfoDialog {
        this.callback = callback
        return this
    }

    /**
     * Sends roomId as "searchValue". A successful but null response leaves the views unchanged.
     * Any exception while binding is caught and ignored, so the views may be only partly filled.
     */
    fun loadRoomInfo() {
        val params = HashMap<String, Any?>()
        params["searchValue"] = roomId
        ApiRepository.queryRoomToday(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<HiRoomTodayEntity>() {
            override fun onSuccess(obj: HiRoomTodayEntity?) {
                if (null != obj) {
                    try {
                        ImageLoader.loadRounded(binding.ivAva, obj.icon, 10f)
                        // The avatar click is set only after data loads; it passes userId under
                        // "KEY_USER_ID" and launches with code 8 only while an activity is
                        // attached.
                        binding.ivAva.throttleClick {
                            val intent = Intent()
                            intent.putExtra("KEY_USER_ID", userId)
                            activity?.let { ActivityLauncher.launch(it, 8, intent) }
                        }
                        binding.tvRoomName.text = obj.roomName
                        // Appends displayId to the resource string; create turns a null displayId
                        // into "" before this runs.
                        binding.tvId.text = getString(R.string.id_big_mao) + displayId
                        binding.tvFollow.text = obj.follow.toString()
                        binding.tvGiftCount.text = obj.numberOfGifts.toString()
                        binding.tvHot.text = obj.roomHot.toString()
                        // A null synopsis becomes "" before it is set as the text.
                        if (obj.roomSynopsis == null) {
                            obj.roomSynopsis = ""
                        }
                        binding.tvSynopsis.text = obj.roomSynopsis
                        // The headwear animation is loaded only for a non-empty image value;
                        // otherwise the view is left as it is.
                        if (!TextUtils.isEmpty(obj.roomHeadwearImg)) {
                            ImageLoader.loadSvga(binding.ivRoomHeadwear, obj.roomHeadwearImg, obj.roomHeadwearImg, null)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // On failure, the loading state is hidden and the server's error text is shown as a
            // toast.
            override fun onFail(code: String, error: String) {
                hideLoading()
                showToast(error)
            }
        })
    }

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_master_see_room_info
    }

    override fun initView() {
    }

    override fun initData() {
        // -1 is the field's default, meaning no room was given; the dialog then shows a toast and
        // skips all setup, so neither the request nor the click handlers are set.
        if (roomId == -1L) {
            showToast(getString(R.string.room_information_error)) //房间信息错误
            return
        }
        // The confirm row is shown only when confirmable is true; otherwise it is GONE and the
        // callback is never fired.
        if (confirmable) {
            binding.llConfirm.visibility = View.VISIBLE
            binding.llConfirm.click {
                callback?.onSuccess(true)
                dismiss()
            }
        } else {
            binding.llConfirm.visibility = View.GONE
        }
        // The room icon passes roomId under "roomId" and launches with code 7 when an activity is
        // attached.
        binding.ivRoom.throttleClick {
            val intent = Intent()
            intent.putExtra("roomId", roomId)
            activity?.let { ActivityLauncher.launch(it, 7, intent) }
        }
        loadRoomInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null displayId is stored as "", so the ID line shows only the resource text instead of
         * "null".
         */
        fun create(roomId: Long, confirmable: Boolean, userId: Long, displayId: String?): HiMasterSeeRoomInfoDialog {
            val dialog = HiMasterSeeRoomInfoDialog()
            dialog.confirmable = confirmable
            dialog.roomId = roomId
            dialog.userId = userId
            dialog.displayId = displayId ?: ""
            return dialog
        }
    }
}
