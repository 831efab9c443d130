/*
 * A bottom dialog that shows numeric options passed in as strings, keeps one option selected and
 * reports its value through a callback on confirm. newInstance stores the string list in the
 * fragment arguments, and initView reads it back, parses each entry with toInt, preselects the
 * first entry and rebinds selection on item clicks. Confirm only delivers a result if setCallback
 * was called beforehand; otherwise it just dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomPkEnterBasicBinding
import com.talvono.voice.hibo.entity.vpt.VptPkSkuEntity
import com.talvono.voice.hibo.page.adapter.HiPkEnterSkuAdapter

import callback.Callback
import app.billing.clickWithTrigger as setOnDelayClickListener

class HiRoomPkBasicDialog: BaseBottomDialog<DialogRoomPkEnterBasicBinding>() {

    companion object {
        val skuListKey = "PK_SKU_LIST"
        /**
         * The list goes into the arguments Bundle rather than a field, so the framework can
         * restore it when it re-creates the fragment.
         */
        fun newInstance(skuList: ArrayList<String>): HiRoomPkBasicDialog {
            val fm = HiRoomPkBasicDialog()
            val bundle = Bundle()
            bundle.putStringArrayList(skuListKey, skuList)
            fm.arguments = bundle
            return fm
        }
    }

    private var skuList: ArrayList<String> = arrayListOf()
    private var skuTimeCallback: Callback<Int>? = null
    private var selectedSku: VptPkSkuEntity? = null

    /**
     * Returns the dialog itself so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<Int>): HiRoomPkBasicDialog {
        skuTimeCallback = callback
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_room_pk_enter_basic
    }

    override fun initView() {

        skuList = arguments?.getStringArrayList(skuListKey) as ArrayList<String>
        if(skuList.isNotEmpty()){
            val mSkuAdapter = HiPkEnterSkuAdapter()
            getBinding().rvSku.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            getBinding().rvSku.adapter = mSkuAdapter
            val skuList = arrayListOf<VptPkSkuEntity>()
            skuList.apply {
                // The label is needed because the local skuList shadows the property. For example,
                // ["30","60"] yields entity 30, chosen and stored as selectedSku, then entity 60,
                // not chosen.
                this@HiRoomPkBasicDialog.skuList.forEachIndexed { index, it ->
                    // the first sku is selected by default
                    if (index == 0) {
                        val entity = VptPkSkuEntity(it.toInt(), true)
                        skuList.add(entity)
                        selectedSku = entity
                    } else {
                        skuList.add(VptPkSkuEntity(it.toInt(), false))
                    }
                }
            }
            mSkuAdapter.setList(skuList)
            // Clearing every flag before setting the tapped one keeps exactly one item chosen. A
            // full refresh is used so the previously chosen row also redraws.
            mSkuAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mSkuAdapter.data[position]
                mSkuAdapter.data.forEach {
                    it.isChoose = false
                }
                item.isChoose = true
                selectedSku = item
                mSkuAdapter.notifyDataSetChanged()
            }
        }
        getBinding().ivRule.setOnDelayClickListener {
            val ruleDialog = HiPkRuleDialog.newInstance("")
            ruleDialog.show(childFragmentManager, "")
        }
        getBinding().ivClose.setOnDelayClickListener { dismiss() }
        getBinding().tvConfirm.setOnDelayClickListener {
            // With an empty list nothing is ever selected, so confirm does nothing and the dialog
            // stays open.
            if (selectedSku != null) {
                skuTimeCallback?.onSuccess(selectedSku?.skuTimeNum)
                dismiss()
            }
        }
    }

    override fun initData() {
    }

    private val viewCache = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is emptied with the view so that no stale View references outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
