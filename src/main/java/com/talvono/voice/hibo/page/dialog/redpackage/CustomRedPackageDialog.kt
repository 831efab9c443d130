/*
 * Lets the user type a custom people count and returns it through a Long callback only when it
 * lies between the minimum and maximum passed in. newInstance packs the starting count and both
 * limits into the arguments. initListeners reads them back, shows the keyboard, sets the hint and
 * prefills the field. The confirm handler checks the typed value against the stored limits, then
 * calls back and closes.
 */
package com.talvono.voice.hibo.page.dialog.redpackage

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogCustomRedPackageBinding
import app.billing.clickWithTrigger as setOnSingleClick
import com.blankj.utilcode.util.KeyboardUtils

class CustomRedPackageDialog : BaseDialog<DialogCustomRedPackageBinding>() {

    override fun getLayoutId() = R.layout.dialog_custom_red_package

    override fun initData() {
        binding.tvCancel.setOnSingleClick { dismiss() }
        // The limits are read when the button is tapped, so they hold what initListeners stored.
        // Accepted values run from minPeopleNum to maxPeopleNum inclusive: with 5 and 100, "3" and
        // "150" each show a toast and keep the dialog open, while "20" passes 20 to the callback.
        binding.tvConfirm.setOnSingleClick {
            var inputStr = binding.etInput.text.toString().trim()
            // Empty input, and text that is not a whole number or is beyond the Int range, is
            // read as 0, so it fails the minimum check whenever minPeopleNum is above 0.
            if (inputStr.toIntOrNull() == null) {
                inputStr = "0"
            }
            if (inputStr.toInt() < minPeopleNum) {
                showToast(getString(R.string.the_minimum_number_is_at_least) + minPeopleNum)
                return@setOnSingleClick
            }
            if (inputStr.toInt() > maxPeopleNum) {
                showToast(getString(R.string.maximum_number_of_people_does_not_exceed) + maxPeopleNum)
                return@setOnSingleClick
            }
            callback?.onSuccess(inputStr.toLong())
            dismiss()
        }
    }

    override fun initListeners() {
        KeyboardUtils.showSoftInput(binding.etInput)
        minPeopleNum = arguments?.getInt(MIN_PEOPLE_NUM) ?: 0
        maxPeopleNum = arguments?.getInt(MAX_PEOPLE_NUM) ?: 0
        binding.etInput.hint = "${getString(R.string.custom_quantity_not_less_than)} $minPeopleNum"
        val personNum = arguments?.getLong(PERSON_NUM) ?: 0L
        // Only a positive count is prefilled, with the cursor after its last digit; 0, which is
        // stored for a null count, leaves the field empty and shows the hint.
        if (personNum > 0) {
            binding.etInput.setText(personNum.toString())
            binding.etInput.setSelection(personNum.toString().length)
        }
    }

    companion object {
        fun newInstance(personNum: Long?, minPeopleNum: Int?, maxPeopleNum: Int?): CustomRedPackageDialog {
            val dialog = CustomRedPackageDialog()
            val bundle = Bundle()
            bundle.putLong(PERSON_NUM, personNum ?: 0L)
            bundle.putInt(MIN_PEOPLE_NUM, minPeopleNum ?: 0)
            bundle.putInt(MAX_PEOPLE_NUM, maxPeopleNum ?: 0)
            dialog.arguments = bundle
            return dialog
        }

        private const val PERSON_NUM = "personNum"
        private const val MIN_PEOPLE_NUM = "minPeopleNum"
        private const val MAX_PEOPLE_NUM = "maxPeopleNum"
    }

    private var callback: Callback<Long>? = null
    private var minPeopleNum = 0
    private var maxPeopleNum = 0

    /**
     * Returns the dialog itself so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<Long>) = this.also {
        this.callback = callback
    }
}
