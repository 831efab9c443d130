/*
 * Inflates the room gift layout into a full-width, bottom-aligned dialog window with a transparent
 * background, no dimming behind it and no closing on outside taps.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talvono.common.base.BaseDialogFragment
import com.talvono.voice.hibo.R

class GiftDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(false)
        // The dialog and its window must already exist here, since the window is asserted
        // non-null; the parent only supplies layout params because attach is false.
        val view = inflater.inflate(R.layout.dialog_room_gift, window!!.findViewById(R.id.content), false)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setGravity(Gravity.BOTTOM)
        setupWindow()
        return view
    }

    fun setupWindow() {

    }
}
