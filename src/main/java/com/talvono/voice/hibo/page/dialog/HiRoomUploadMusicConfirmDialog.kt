/*
 * Asks the user to confirm or edit a music name before upload, with the field prefilled from the
 * argument. Confirm passes the trimmed text to the callback and closes the dialog, while cancel
 * closes it with no callback.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomUploadMusicComfirmBinding
import app.billing.clickWithTrigger as onThrottledClick

class HiRoomUploadMusicConfirmDialog : BaseDialog<DialogRoomUploadMusicComfirmBinding>() {

    companion object {
        val MUSIC_NAME_KEY = "MUSIC_NAME"
        fun newInstance(musicName: String): HiRoomUploadMusicConfirmDialog {
            return HiRoomUploadMusicConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(MUSIC_NAME_KEY, musicName)
                }
            }
        }
    }

    private var callback: Callback<String>? = null
    fun setCallback(callback: Callback<String>): HiRoomUploadMusicConfirmDialog {
        this.callback = callback
        return this
    }

    override fun initView() {
        val musicName = arguments?.getString(MUSIC_NAME_KEY, "")
        // An empty or missing name closes the dialog at once, before any click handler is
        // attached.
        if (StringUtils.isEmpty(musicName)){
            dismiss()
            return
        }
        binding.etMusicName.setText(musicName)

        binding.tvConfirm.onThrottledClick {
            // Surrounding whitespace is removed first, so "  Song  " is sent as "Song" and an
            // all-blank entry counts as empty.
            val name=binding.etMusicName.text.trim().toString()
            if (!StringUtils.isEmpty(name)){
                callback?.onSuccess(name)
                dismiss()
            }else{
                // On empty input the dialog stays open so the user can correct the name.
                showToast(getString(R.string.please_input))
            }
        }
        binding.tvCancel.onThrottledClick {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.dialog_room_upload_music_comfirm
}
