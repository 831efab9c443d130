/*
 * Lets a room user start a gift-counting timer. The dialog first offers a choice between
 * duration-only and duration-with-target modes, then shows a grid of duration options, and on
 * confirm sends the chosen settings to RoomApi.startTimer. The duration options come from a cached
 * comma separated string: loadTimeOptions turns them into adapter items and preselects the first,
 * and onSkuItemClick keeps selectedEntity in step with the grid. The mode field is set by the tab
 * clicks and read by both the confirm handler and startCounting, so the page a user confirmed from
 * decides what is sent. On success the room is marked as counting and an event is posted before
 * the dialog closes.
 */
package com.talvono.voice.hibo.page.dialog.gift

import manager.RoomManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger as clickWithDelay
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.widget.GridSpacingItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomGiftCounterBinding
import com.talvono.voice.hibo.entity.vpt.VptPkSkuEntity
import com.talvono.voice.hibo.page.adapter.room.RoomGiftCountTimeAdapter
import event.EventBus

@Suppress("DEPRECATION")
class HiRoomGiftCounterDialog : BaseBottomDialog<DialogHiRoomGiftCounterBinding>() {

    /**
     * Read from the ROOM_ID argument; 0 means it was missing, and confirm then shows an error and
     * closes the dialog.
     */
    private var chatRoomId = 0L

    private lateinit var inputEdit: EditText
    /**
     * The duration option sent on confirm: set to the first option by loadTimeOptions and replaced
     * on each grid tap. It stays null if no option was built, and confirm then closes the dialog.
     */
    private var selectedEntity: VptPkSkuEntity? = null

    // 1: duration only, 2: duration with a target quantity
    private var mode = 1

    companion object Factory {
        /**
         * The room id travels in the arguments bundle under ROOM_ID so that initData can read it
         * back.
         */
        fun newInstance(chatRoomId: Long): HiRoomGiftCounterDialog {
            val args = Bundle()
            args.putLong("ROOM_ID", chatRoomId)
            val fragment = HiRoomGiftCounterDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_gift_counter

    override fun initData() {
        loadTimeOptions()

        chatRoomId = arguments?.getLong("ROOM_ID", 0L) ?: 0L
    }


    override fun initListener() {
        inputEdit = binding.etContent
        binding.ivClose.click { dismiss() }

        // Starts on the mode-choice page; picking either mode moves to the duration page, and back
        // returns here without resetting mode.
        updateTabs(false)
        binding.ivBack.clickWithDelay {
            updateTabs(false)
            KeyboardUtils.hideSoftInput(inputEdit)
        }
        binding.llDurationMode.clickWithDelay {
            updateTabs(true)
            binding.layoutQuantityInput.visibility = View.GONE
            mode = 1
            KeyboardUtils.hideSoftInput(inputEdit)
        }
        binding.llQuantityMode.clickWithDelay {
            updateTabs(true)
            binding.layoutQuantityInput.visibility = View.VISIBLE
            mode = 2
            KeyboardUtils.hideSoftInput(inputEdit)
        }

        // Checks the room id, then the selected option, then the mode-specific input; each failed
        // check stops before any request is sent.
        binding.tvConfirm.click {
            KeyboardUtils.hideSoftInput(inputEdit)

            if (chatRoomId == 0L) {
                showToast("RoomId info error")
                dismiss()
                return@click
            }

            if (selectedEntity == null) {
                showToast("Gift Counter time option does not exist")
                dismiss()
                return@click
            }

            val skuEntity = selectedEntity!!

            if (mode == 1) {
                startCounting(skuEntity.skuTimeNum)
            } else {
                // toLongOrNull gives null for trimmed text that is not a whole number or is beyond
                // the Long range.
                val length = binding.etContent.text.trim().length
                val amountStr = binding.etContent.text.trim().toString()
                // Example: blank or "abc" asks for a quantity, "0" or "-5" gives the
                // not-below-zero message, and "50" starts counting with target 50; on either
                // message the dialog stays open so the user can correct the input.
                if (length <= 0 || amountStr.toLongOrNull() == null) {
                    ToastUtils.showShort(getString(R.string.Please_enter_quantity))
                } else if (amountStr.toLong() <= 0) {
                    ToastUtils.showShort(getString(R.string.Cannot_be_less_than_0))
                } else {
                    startCounting(skuEntity.skuTimeNum, amountStr.toLong())
                }
            }
        }

    }

    /**
     * Builds the duration options from the cached comma separated config; the first one is preselected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadTimeOptions() {
        val configCacheValue: String = SPUtils.getInstance().getString("create_room_pk_duration_sku", "")
        LogUtils.i(GsonUtils.toJson(configCacheValue))
        if (StringUtils.isEmpty(configCacheValue)) {
            showToast("Gift Counter info error")
            dismiss()
            return
        }
        val split: MutableList<String> = mutableListOf()
        // Example: "30,60,120" gives three options with 30 preselected, and a value without commas
        // gives a single option.
        if (configCacheValue.contains(",")) {
            split.addAll(configCacheValue.split(","))
        } else {
            split.add(configCacheValue)
        }
        if (split.size > 0) {
            val adapter = RoomGiftCountTimeAdapter()
            binding.rvDuration.layoutManager = GridLayoutManager(context, 4)
            binding.rvDuration.addItemDecoration(GridSpacingItemDecoration(4, 23, true))
            binding.rvDuration.adapter = adapter
            val list = ArrayList<VptPkSkuEntity>()
            for ((index, item) in split.withIndex()) {
                if (index == 0) {
                    // Each entry must be a plain integer, since toInt throws on anything else,
                    // including spaces around a comma.
                    val vptPkSkuEntity = VptPkSkuEntity(item.toInt(), true)
                    list.add(vptPkSkuEntity)
                    selectedEntity = vptPkSkuEntity
                } else {
                    val vptPkSkuEntity = VptPkSkuEntity(item.toInt(), false)
                    list.add(vptPkSkuEntity)
                }
            }
            adapter.setList(list)
            adapter.setOnItemClickListener { _, _, position ->
                onSkuItemClick(adapter, position)
            }
        } else {
            showToast("Gift Counter time option does not exist")
            dismiss()
        }
    }

    private fun onSkuItemClick(
        adapter: RoomGiftCountTimeAdapter,
        position: Int
    ) {
        val vptPkSkuEntity = adapter.data[position]
        // Clears every flag first so that exactly one option is marked, then redraws the whole
        // grid.
        for (item in adapter.data) {
            item.isChoose = false
        }
        vptPkSkuEntity.isChoose = true
        selectedEntity = vptPkSkuEntity
        adapter.notifyDataSetChanged()
    }

    /**
     * Switches between the dialog's two pages: true shows the duration grid, its title and the
     * back button, and false shows the mode choices.
     */
    private fun updateTabs(isDuration: Boolean) {
        binding.layoutModeOptions.visibility = if (isDuration) View.GONE else View.VISIBLE
        binding.layoutDurationOptions.visibility = if (isDuration) View.VISIBLE else View.GONE
        binding.tvTitle.text = if (isDuration) getText(R.string.Select_duration) else getText(
            R.string.Select_calculated_challenge_mode
        )
        binding.ivBack.visibility = if (isDuration) View.VISIBLE else View.GONE
    }

    private fun startCounting(pkDuration: Int, target: Long = 0) {
        showLoading()
        val param = java.util.HashMap<String, Any>()

        // Duration-only mode always sends a target of 0, whatever value was passed in.
        if (mode == 2) {
            param["target"] = target
        } else {
            param["target"] = 0
        }

        param["pkDuration"] = pkDuration
        param["roomId"] = chatRoomId
        // The request is bound to the dialog's lifecycle. Failure closes the dialog without a
        // message, while success marks gift counting open in RoomManager and posts
        // START_GIFT_COUNT for other listeners.
        RoomApi.startTimer(param)
            .compose(bindToLifecycle())
            .subscribe(
                object : ApiCallback<Any>() {
                    override fun onFail(code: String?, msg: String?) {
                        hideLoading()
                        dismiss()
                    }

                    override fun onSuccess(data: Any?) {
                        hideLoading()
                        RoomManager.instance.setGiftCountOpen(true)
                        showToast("Star counting")
                        EventBus.post("START_GIFT_COUNT", "")
                        dismiss()
                    }

                }
            )
    }


}
