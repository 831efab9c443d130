/*
 * A non-cancelable dialog that collects a trimmed text value and passes it to a Callback<String>
 * only when it is non-empty and differs from the starting value. create stores the starting text
 * and title, and initView fills the views from them. A text watcher keeps newContent in step with
 * the field, and the save button checks that value. Cancel reports an empty string through the
 * same onSuccess, so a caller receives "" for a cancel. The first back-key event is consumed, so
 * the buttons are the way to close it.
 */
package com.talvono.common.page.dialog

import android.content.DialogInterface
import android.text.Editable
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.resources3.R
import callback.Callback
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.databinding.DialogEditRoomCodeBinding
import com.talvono.library.base.BaseDialog
import app.billing.clickWithTrigger as onSuspendClick
import watcher.SimpleTextWatcher

class EditRoomCodeDialog : BaseDialog<DialogEditRoomCodeBinding>() {
    private var callback: Callback<String>? = null
    private var oldContent = ""
    private var newContent = ""
    private var title = ""

    fun setCallback(callback: Callback<String>): EditRoomCodeDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_room_code
    }

    /**
     * One transaction first removes this fragment and then adds it again, so a repeated show does
     * not stack a second copy; commitAllowingStateLoss lets this run even after the host has saved
     * its state.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction()
        ft.remove(this)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun initData() {
        setCancelable(false)
    }

    override fun initView() {
        configureWindow()
        setCancelable(false)
        dialog?.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            isBackKeyPressed(dialog, keyCode, event)
        }
        // The text is set before the watcher is attached, so newContent stays "" until the user
        // edits; saving untouched prefilled text takes the empty branch and shows the
        // no-modification toast.
        if (oldContent.isNotEmpty()){
            binding.etContent.setText(oldContent)
        }
        if (title.isNotEmpty()){
            binding.tvTitle.setText(title)
        }
        binding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                newContent = s.toString().trim()
            }
        })
        with(binding.btnSave){
            setOnClickListener {
                // Save is disabled for 1000 ms after each tap to absorb double taps; the re-enable
                // below is posted even when the dialog has been dismissed.
                this.setClickable(false)
                if (newContent.isNotEmpty()) {
                    // Comparison uses the trimmed text, so with oldContent "A1" an entry of " A1 "
                    // becomes "A1" and shows the same-content toast.
                    if (newContent != oldContent) {
                        callback?.onSuccess(newContent)
                        dismiss()
                    } else {
                        showToast(getString(R.string.old_and_new_content_should_not_be_the_same))
                    }
                } else {
                    showToast(StringUtils.getString(R.string.no_modification)) //未做任何修改
                }
                this.postDelayed({ this.setClickable(true) }, 1000)
            }
        }
        with(binding.btnCancel){
            onSuspendClick {
                callback?.onSuccess("")
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns true, consuming the event, only for the initial back-key press (repeatCount 0);
     * other keys and repeated back events return false and pass through.
     */
    private fun isBackKeyPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            //监听到返回按钮点击事件
            true
        } else {
            // 其他按键不处理
            false
        }
    }

    companion object {
        fun create(title: String, oldContent: String): EditRoomCodeDialog {
            val dialog = EditRoomCodeDialog()
            dialog.oldContent = oldContent
            dialog.title = title
            return dialog
        }
    }
}
