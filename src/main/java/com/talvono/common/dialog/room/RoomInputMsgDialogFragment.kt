/*
 * Bottom dialog with a message field prefilled from the `"msg"` argument. On send it either posts
 * the trimmed text to the room public-screen API (when the `"isAllRoom"` argument is true) or
 * passes the text to the registered callback. The direct path dismisses right away. The API path
 * dismisses only after a successful request.
 */
package com.talvono.common.dialog.room

import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.common.R
import com.talvono.common.databinding.DialogRoomInputMsgBinding
import com.talvono.library.base.BaseBottomDialog
import manager.RoomManager

/**
 * 输入框：type 0 房间公屏，1 全服广播（isAllRoom，自己发送），2 动态评论；文字交给 setCallback 的回调
 */
class RoomInputMsgDialogFragment : BaseBottomDialog<DialogRoomInputMsgBinding>() {
    /**
     * Null until `setCallback` is called; a non-broadcast send then just closes the dialog.
     */
    private var callback: Callback<String?>? = null

    /**
     * Returns this so it can be chained before the dialog is shown.
     */
    fun setCallback(callback: Callback<String?>): RoomInputMsgDialogFragment {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_input_msg

    override fun initView() {
        binding.etMessage.setText(arguments?.getString("msg").orEmpty())
        binding.tvSend.setOnClickListener { send() }
    }

    private fun send() {
        val text = binding.etMessage.text.toString().trim()
        if (arguments?.getBoolean("isAllRoom") == true) {
            // An empty message is ignored here and the dialog stays open.
            if (text.isEmpty()) return
            val params = HashMap<String, Any?>()
            params["content"] = text
            // The room id is null when `RoomManager` has no current room info.
            params["roomId"] = RoomManager.instance.getRoomInfo()?.id
            RoomApi.sendPublicScreen(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    showToast(getString(R.string.send_successfully))
                    dismiss()
                }

                // On failure the server message is shown as a toast, and the dialog stays open so
                // the user can retry.
                override fun onFail(code: String, msg: String) {
                    showToast(msg)
                }
            })
            return
        }
        // This path has no empty check, so an empty string can reach the callback.
        callback?.onSuccess(text)
        dismiss()
    }
}
