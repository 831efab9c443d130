/*
 * Shows the user's current VIP level. initView creates the award list adapter around the
 * activity's own awards list. initData calls loadData, which fetches award entries, refills awards
 * in place and fills the header from the entry flagged as the current level. It then passes the
 * list to the adapter. The growth bar is display-only because its touch listener consumes every
 * touch. Tapping the award image opens HiVipLevelAwardActivity.
 */
package com.talvono.mine.page.activity.vip

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.billing.clickWithTrigger
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.ActivityHiVipLevelBinding
import com.talvono.mine.entity.VipLevelAwardEntity
import com.talvono.mine.page.adapter.vip.HiUserVipLevelAdapter
import app.config.LoginManager2
import app.billing.clickWithTrigger as onSingleClick
import app.api.MineApi2
import com.talvono.mine.R

class HiVipLevelActivity : BaseActivity<ActivityHiVipLevelBinding>() {

    /**
     * Null until initView creates it; loadData uses a safe call, so a response that arrives
     * earlier only fills awards.
     */
    private var adapter: HiUserVipLevelAdapter? = null

    /**
     * The same list instance is handed to the adapter in initView, and loadData clears and refills
     * it rather than replacing it.
     */
    private var awards = ArrayList<VipLevelAwardEntity>()

    companion object {
        /**
         * 跳转 \"我的vip\"
         */
        fun start(context: Context) {
            val intent = Intent(context, HiVipLevelActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_vip_level

    override fun initData() {
        loadData()
    }

    fun loadData() {
        val param = HashMap<String, Any>()
        // HiVipLevelAwardActivity sends the same request, so both screens show the same award
        // data.
        param["searchValue"] = 4
        MineApi2.fetchVipAwardInfos(param).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<VipLevelAwardEntity>>() {
            override fun onSuccess(data: ArrayList<VipLevelAwardEntity>?) {
                // Cleared even when data is null, so a null response leaves an empty list.
                awards.clear()
                if (data != null) {
                    awards.addAll(data)
                    for (item in data) {
                        // Only entries with nowLevelFlag 1 update the header. If several match,
                        // the last one wins. If none match, the header keeps its layout text.
                        if (item.nowLevelFlag == 1) {
                            var nowLevel = item.userLevelName
                            // A missing or empty level name is treated as "0", so the header reads
                            // VIP0 and the next level reads VIP1.
                            if (nowLevel.isNullOrEmpty())
                                nowLevel = "0"
                            binding.tvNowLevel.text = "VIP$nowLevel"
                            // The next level is the current level plus one, so "3" gives VIP4.
                            // toInt throws if the name is not a plain integer.
                            binding.tvNextLevel.text = "VIP${nowLevel.toInt() + 1}"
                            // Without an end value the bar's max falls back to 100, and without a
                            // current value progress falls back to 0. For example, an end of 500
                            // and a current of 120 fill about a quarter of the bar.
                            binding.sbGrowth.max = item.endGrowthValue ?: 100

                            binding.sbGrowth.progress = item.nowGrowthValue ?: 0

                            binding.tvStartGrowth.text = "${item.startGrowthValue}"
                            binding.tvEndGrowth.text = "${item.endGrowthValue}"
                            ImageLoader.load(binding.ivLevelBg, item.icon)
                        }
                    }
                }
                adapter?.setList(awards)
            }

            // On failure only a toast is shown; awards and the header keep their previous content.
            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        this.setStatusBarLight(true)

        binding.tvBackIcon.clickWithTrigger { finish() }

        binding.ivAward.onSingleClick {
            HiVipLevelAwardActivity.start(this)
        }
        adapter = HiUserVipLevelAdapter(R.layout.item_hi_user_vip_lever_rv_item, awards)
        binding.rvLevel.layoutManager = LinearLayoutManager(this)
        binding.rvLevel.adapter = adapter
        // A null login entity passes a null icon to the avatar loader.
        val loginEntity = LoginManager2.getInstance().loginEntity
        ImageLoader.loadAvatar(binding.ivAva, loginEntity?.icon)


        /**
         * 禁止拖动进度条
         */
        binding.sbGrowth.setOnTouchListener { _, event ->

            return@setOnTouchListener true
        }
    }


}
