/*
 * Fetches a list of DcRechargeEntity through ApiRepository.getDcRechargeUserList and shows it in a
 * vertical RecyclerView. The request carries one parameter, "type". It is taken from the Intent
 * extra that start() writes, and is 0 when the extra is absent.
 */
package com.talvono.common.page.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import com.talvono.common.R
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.ActivityHiDcRechargeBinding
import com.talvono.common.entity.DcRechargeEntity
import com.talvono.common.page.adapter.HiDcRechargeAdapter

/**
 * 币商充值：可联系的币商列表
 */
class HiDcRechargeUserListActivity : BaseActivity<ActivityHiDcRechargeBinding>() {

    private val adapter = HiDcRechargeAdapter()

    override fun getLayoutId(): Int = R.layout.activity_hi_dc_recharge

    override fun initView() {
        binding.tvBackIcon.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        ApiRepository.getDcRechargeUserList(hashMapOf("type" to intent.getIntExtra("type", 0)))
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<DcRechargeEntity>>() {
                override fun onSuccess(data: List<DcRechargeEntity>?) {
                    // A null body is shown as an empty list, which clears any earlier rows.
                    adapter.setList(data ?: emptyList())
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // On failure only a toast with errorMsg appears, and the list keeps its
                    // current rows.
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: Int = 0) {
            context.startActivity(Intent(context, HiDcRechargeUserListActivity::class.java).putExtra("type", type))
        }
    }
}
