/*
 * Bottom sheet for choosing a level from a list of numeric strings passed in at creation. initView
 * parses each string into a VptLuckySkuEntity, marks the first one as chosen and shows them in a
 * horizontal list where a tap moves the single selection. The text button reports the selected
 * level through the callback and dismisses. The two image buttons open the rule dialog and close
 * the sheet.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyEnterBasicBinding
import com.talvono.voice.hibo.entity.vpt.VptLuckySkuEntity
import com.talvono.voice.hibo.page.adapter.HiLuckyEnterSkuAdapter
import app.billing.clickWithTrigger as throttleClick
import callback.Callback
import manager.DialogStateManager

class HiRoomLuckyBasicDialog: BaseBottomDialog<DialogRoomLuckyEnterBasicBinding>() {

    private var skuLevelCallback: Callback<Int?>? = null

    fun setSkuLevelCallback(callback: Callback<Int?>): HiRoomLuckyBasicDialog {
        skuLevelCallback = callback
        return this
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after the superclass has handled it.
        DialogStateManager.getInstance().onDialogResume()
    }

    val viewCache =  LinkedHashMap<Int, View>()

    private var skuList: ArrayList<String> = ArrayList()

    companion object {
        val skuListKey = "PK_SKU_LIST"

        fun newInstance(skuList: ArrayList<String>) = HiRoomLuckyBasicDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(skuListKey,skuList)
            }
        }
    }

    private var selectedSku: VptLuckySkuEntity? = null



    override fun getLayoutId(): Int =  R.layout.dialog_room_lucky_enter_basic

    override fun initView() {
        // Requires creation through newInstance: if the arguments or the list are missing, the
        // cast of null to a non-null type throws.
        skuList = arguments?.getStringArrayList(skuListKey) as ArrayList<String>
        // With an empty list no adapter is attached and selectedSku stays null, so the confirm
        // text does nothing.
        if (skuList.size > 0) {

            val skuAdapter = HiLuckyEnterSkuAdapter()

            getBinding().rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            getBinding().rvList.adapter = skuAdapter

            val localSkuList = ArrayList<VptLuckySkuEntity>()

            // the first level is selected by default
            skuList.forEachIndexed{index, str ->
                if (index == 0) {
                    // toInt throws NumberFormatException for any entry that is not a plain
                    // integer, such as "10a".
                    val sku = VptLuckySkuEntity(str.toInt(), true)
                    localSkuList.add(sku)
                    selectedSku = sku
                } else {
                    localSkuList.add(VptLuckySkuEntity(str.toInt(), false))
                }
            }

            skuAdapter.setList(localSkuList)

            // Keeps exactly one item chosen. For example, with ["10","50","100"], tapping position
            // 2 clears every flag, marks the third item and makes 100 the level that will be
            // reported.
            skuAdapter.setOnItemClickListener { adapter, view, position ->
                val sku = skuAdapter.data[position]
                skuAdapter.data.forEach { it.isChoose = false }

                sku.isChoose = true

                selectedSku = sku

                // A full refresh is needed because the tap can change two rows: the one just
                // deselected and the one just chosen.
                skuAdapter.notifyDataSetChanged()
            }

        }

        getBinding().ivSecond.throttleClick {
            // This is shown with childFragmentManager, so it belongs to this sheet, and it has an
            // empty tag.
            HiRoomLuckyRuleDialog.newInstance().show(childFragmentManager, "")
        }

        getBinding().ivFirst.throttleClick {
            dismiss()
        }

        getBinding().tvText.throttleClick {
            if (selectedSku !=null) {
                // Sends the chosen level, then dismisses; without a registered callback it only
                // dismisses.
                skuLevelCallback?.onSuccess(selectedSku?.skuLevelNum)
                dismiss()
            }
        }
    }

    override fun initListeners() {

    }

    override fun clearViews() {
        this.viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
