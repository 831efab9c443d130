/*
 * Shows a message with two buttons whose labels and spacing depend on an integer type passed to
 * newInstance. initView reads the text and type from arguments and sets margins on both buttons.
 * It then picks tvCancel's label by type, while tvConfirm reads cancel for each of types 0 to 3.
 * Tapping tvCancel hands the type to the registered Callback and closes the dialog, so one
 * listener can tell which action was chosen. tvConfirm just closes the dialog.
 */
package com.talvono.mine.page.dialog.income

import android.os.Bundle
import android.view.ViewGroup
import app.billing.clickWithTrigger as setSafetyClick
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogScorpionBinding
import display.DisplayUtils
import com.talvono.mine.R
import callback.Callback
import app.resources2.StringIds

class ScorpionDialog : BaseDialog<DialogScorpionBinding>() {

    private var callback: Callback<Int>? = null

    companion object {
        @JvmStatic
        fun newInstance(text: String, type: Int) =
            ScorpionDialog().also {
                val bundle = Bundle()
                bundle.putString("KEY_TEXT", text)
                bundle.putInt("KEY_TYPE", type)
                it.arguments = bundle
            }
    }

    fun setCallback(callback: Callback<Int>) = apply {
        this.callback = callback
    }

    override fun getLayoutId(): Int = R.layout.dialog_scorpion


    override fun onLoad() {

    }

    override fun initView() {

        val text = arguments?.getString(
            "KEY_TEXT", ""
        )

        val type = arguments?.getInt(
            "KEY_TYPE", 0
        )

        binding.tvContent.text = text

        // setMargins below changes these params objects in place. sureLayoutParams belongs to
        // tvCancel and candelLayoutParams belongs to tvConfirm.
        val sureLayoutParams = binding.tvCancel.layoutParams as ViewGroup.MarginLayoutParams
        val candelLayoutParams = binding.tvConfirm.layoutParams as ViewGroup.MarginLayoutParams

        // Type 3 gets 10dp side margins instead of 46dp. In both cases tvCancel has 29dp above it,
        // and tvConfirm has 13dp above and 29dp below. DisplayUtils.dp2px converts the dp values
        // to pixels.
        if (type == 3) {
            sureLayoutParams.setMargins(
                DisplayUtils.dp2px(10f),
                DisplayUtils.dp2px(29f),
                DisplayUtils.dp2px(10f),
                0
            )

            candelLayoutParams.setMargins(
                DisplayUtils.dp2px(10f),
                DisplayUtils.dp2px(13f),
                DisplayUtils.dp2px(10f),
                DisplayUtils.dp2px(29f)
            )
        } else {
            sureLayoutParams.setMargins(
                DisplayUtils.dp2px(46f),
                DisplayUtils.dp2px(29f),
                DisplayUtils.dp2px(46f),
                0
            )

            candelLayoutParams.setMargins(
                DisplayUtils.dp2px(46f),
                DisplayUtils.dp2px(13f),
                DisplayUtils.dp2px(46f),
                DisplayUtils.dp2px(29f)
            )
        }


        // A type outside 0 to 3 keeps both labels from the layout, but the margins above still
        // apply.
        when (type) {
            0 -> {
                binding.tvCancel.text = context?.getString(StringIds.recharge)
                binding.tvConfirm.text = context?.getString(StringIds.cancel)
            }

            1 -> {
                binding.tvCancel.text = context?.getString(StringIds.Salary_paid)
                binding.tvConfirm.text = context?.getString(StringIds.cancel)
            }

            2 -> {
                binding.tvCancel.text = context?.getString(StringIds.confirm)
                binding.tvConfirm.text = context?.getString(StringIds.cancel)
            }

            3 -> {
                binding.tvCancel.text = context?.getString(StringIds.delete_full_salary_paid)
                binding.tvConfirm.text = context?.getString(StringIds.cancel)
            }
        }


        // For example, a dialog made with type 1 passes 1 to onSuccess, the same value that chose
        // the Salary_paid label.
        binding.tvCancel.setSafetyClick {
            callback?.onSuccess(type)
            dismiss()
        }

        binding.tvConfirm.setSafetyClick {
            dismiss()
        }

    }

}
