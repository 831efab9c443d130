/*
 * Shows a bottom sheet with camera, album and cancel choices. The caller builds it with
 * newInstance and attaches a Listener through setListener. A camera or album tap reports that
 * choice to the listener and then closes the sheet, while cancel or a touch outside only closes
 * it.
 */
package com.talvono.common.page.dialog

import android.os.Bundle

import com.talvono.common.R
import com.talvono.common.databinding.DialogIsCameraOrAlbumBinding
import com.talvono.library.base.BaseBottomDialog

import app.billing.clickWithTrigger as onClick

class MediaIsCamearOrAlbumDialog : BaseBottomDialog<DialogIsCameraOrAlbumBinding>() {

    companion object {
        /**
         * Stores the message under the "message" key, which is the key readArguments reads back.
         */
        fun newInstance(message: CharSequence): MediaIsCamearOrAlbumDialog {
            val bundle = Bundle()
            bundle.putCharSequence("message", message)
            val dialog = MediaIsCamearOrAlbumDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: MediaIsCamearOrAlbumDialog.Listener? = null

    /**
     * Returns this so the call can chain after newInstance. The listener lives only in this field,
     * not in the arguments bundle, so without it the buttons still dismiss the sheet but notify no
     * one.
     */
    fun setListener(listener: MediaIsCamearOrAlbumDialog.Listener): MediaIsCamearOrAlbumDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_is_camera_or_album
    }

    override fun readArguments() {
        val message = arguments?.getCharSequence("message", "")
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnCamera.onClick {
            listener?.onCamera()
            dismiss()
        }
        binding.btnAlbum.onClick {
            listener?.onAlbum()
            dismiss()
        }
    }

    interface Listener {
        fun onCamera()
        fun onAlbum()
    }

}
