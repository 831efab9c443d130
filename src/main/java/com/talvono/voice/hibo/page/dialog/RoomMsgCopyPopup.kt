/*
 * Small popup with one copy action: tapping it tells the listener with type 1 and closes the
 * popup, and a touch outside also closes it.
 */
package com.talvono.voice.hibo.page.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.billing.clickWithTrigger as onClickDelay
import com.talvono.voice.hibo.R
import razerdp.basepopup.BasePopupWindow

class RoomMsgCopyPopup(context: Context, private val listener: CopyListener) : BasePopupWindow(context) {

    private val copyMsgView: TextView

    init {
        // The content view has to be set before findViewById below, or the copy view could not be
        // found.
        setContentView(onCreateContentView())
        setOutSideDismiss(true)
        copyMsgView = findViewById(R.id.tvCopyMsg)
        copyMsgView.onClickDelay {
            listener.onCopy(1)
            dismiss()
        }
    }

    fun onCreateContentView(): View = createPopupById(R.layout.popup_room_copy_msg)

    interface CopyListener {
        fun onCopy(type: Int)
    }
}
