/*
 * Lists the VIP level-up awards. initView attaches an adapter to the RecyclerView. loadData, run
 * from initData, sends the same request as HiVipLevelActivity, refills awards and passes it to the
 * adapter through setList.
 */
package com.talvono.mine.page.activity.vip

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.billing.clickWithTrigger
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiVipLevelAwardBinding
import com.talvono.mine.entity.VipLevelAwardEntity
import com.talvono.mine.page.adapter.vip.HiVipLevelAwardAdapter
import app.api.MineApi2
import com.talvono.mine.R

class HiVipLevelAwardActivity : BaseActivity<ActivityHiVipLevelAwardBinding>() {

    /**
     * Null until initView; the safe call in loadData skips the adapter update if the response
     * arrives first.
     */
    var adapter: HiVipLevelAwardAdapter? = null

    /**
     * The adapter is built without this list, so the list reaches it only through setList.
     */
    val awards = ArrayList<VipLevelAwardEntity>()

    companion object {
        /**
         * VIP升级等级礼
         */
        fun start(context: Context) {
            val intent = Intent(context, HiVipLevelAwardActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_vip_level_award

    override fun initData() {
        loadData()
    }

    fun loadData() {
        val param = HashMap<String, Any>()
        param["searchValue"] = 4
        MineApi2.fetchVipAwardInfos(param).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<VipLevelAwardEntity>>() {
            override fun onSuccess(data: ArrayList<VipLevelAwardEntity>?) {
                // Cleared even when data is null, so a null response empties the list.
                awards.clear()
                if (data != null) {
                    awards.addAll(data)
                }
                adapter?.setList(awards)
            }

            // A failure only shows a toast and leaves the current rows in place.
            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    override fun initView() {
        binding.tvBackIcon.clickWithTrigger { finish() }
        adapter = HiVipLevelAwardAdapter(R.layout.item_level_award)
        binding.rvAward.layoutManager = LinearLayoutManager(this)
        binding.rvAward.adapter = adapter
    }


}
