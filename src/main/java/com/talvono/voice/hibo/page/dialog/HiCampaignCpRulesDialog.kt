/*
 * Shows the CP campaign rules: two header images taken from a config lookup and two tables of
 * level rules fetched by type. initData starts three independent requests whose replies may arrive
 * in any order, each bound to the dialog's lifecycle so that it ends with the dialog. Type 1 rows
 * fill cpRuleFormRecyclerView and type 2 rows fill alleyFormRecyclerView, each through a new
 * adapter of its own. The confirm button only dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import api2.RoomApi
import callback.Callback
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiCampaignRulesBinding
import com.talvono.voice.hibo.entity.cp.CampaignCpRulesEntity
import com.talvono.voice.hibo.page.adapter.HiCampaignCpRulesFormAdapter
import app.billing.clickWithTrigger as onClick

class HiCampaignCpRulesDialog : BaseDialog<DialogHiCampaignRulesBinding>() {
    
    private var resultCallback: Callback<Boolean>? = null
    
    fun setResultCallback(callback: Callback<Boolean>): HiCampaignCpRulesDialog {
        this.resultCallback = callback
        return this
    }

    companion object {
        fun getInstance(): HiCampaignCpRulesDialog {
            val args = Bundle().apply {

            }
            return HiCampaignCpRulesDialog().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_campaign_rules

    /**
     * None of these calls waits for another, so the header images can be hidden by either the
     * image request or the type 1 request failing.
     */
    override fun initData() {
        loadRuleImages()
        loadFirstTypeRules()
        loadSecondTypeRules()
    }

    override fun initView() {
        binding.confirmButton.onClick {
            dismiss()
        }
    }

    private fun loadFirstTypeRules() {
        val dataSource = hashMapOf<String, Any>()
        dataSource["type"] = 1
        RoomApi.getCpLevelList(dataSource)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CampaignCpRulesEntity>>() {
                override fun onSuccess(data: ArrayList<CampaignCpRulesEntity>?) {
                    data?.let {
                        try {
                            // A new adapter is made for each successful reply; lazy only defers
                            // its creation to its first use, two lines below.
                            val formAdapter by lazy { HiCampaignCpRulesFormAdapter() }
                            binding.cpRuleFormRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            binding.cpRuleFormRecyclerView.adapter = formAdapter
                            // Clearing and then calling setList replaces any rows instead of
                            // appending; a null reply skips this block and leaves the table empty.
                            formAdapter.data.clear()
                            formAdapter.setList(data)
                            
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Failure of the type 1 list hides both header images, whatever the image request
                // returned.
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.ivTop.visibility = View.GONE
                    binding.ivTop1.visibility = View.GONE
                }
            })
    }

    private fun loadSecondTypeRules() {
        val dataSource = hashMapOf<String, Any>()
        // Same endpoint as the type 1 call, but these rows go to the second table.
        dataSource["type"] = 2
        RoomApi.getCpLevelList(dataSource)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CampaignCpRulesEntity>>() {
                override fun onSuccess(data: ArrayList<CampaignCpRulesEntity>?) {
                    data?.let {
                        try {
                            val formAdapter by lazy { HiCampaignCpRulesFormAdapter() }
                            binding.alleyFormRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            binding.alleyFormRecyclerView.adapter = formAdapter
                            formAdapter.data.clear()
                            formAdapter.setList(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }
                }

                // A failed type 2 request leaves the second table empty and the rest of the dialog
                // unchanged.
                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    private fun loadRuleImages() {
        val dataSource = hashMapOf<String, Any>()
        // Both image keys are asked for in one comma-separated searchValue; the reply carries each
        // one as its own field.
        dataSource["searchValue"] = "activity_cp_rule_description1,activity_cp_rule_description2"
        ApiRepository.getVptConfig(params = dataSource)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(data: HiConfigByKeyEntity?) {
                    // The views are made visible before loading, so a null reply or a null field
                    // leaves a visible view with no image loaded into it.
                    binding.ivTop.visibility = View.VISIBLE
                    binding.ivTop1.visibility = View.VISIBLE
                    try {
                        if (data?.activity_cp_rule_description1 != null) {
                            ImageLoader.load(binding.ivTop, data.activity_cp_rule_description1)
                        }
                        if (data?.activity_cp_rule_description2 != null) {
                            ImageLoader.load(binding.ivTop1, data.activity_cp_rule_description2)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.ivTop.visibility = View.GONE
                    binding.ivTop1.visibility = View.GONE
                }
            })
    }

}
