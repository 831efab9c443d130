package com.talvono.mine.page.activity.withdraw

import android.content.Context
import android.content.Intent
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityOfficialWithdrawalRecordBinding

class OfficialWithdrawalRecordActivity : BaseActivity<ActivityOfficialWithdrawalRecordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_official_withdrawal_record

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OfficialWithdrawalRecordActivity::class.java))
        }
    }
}
