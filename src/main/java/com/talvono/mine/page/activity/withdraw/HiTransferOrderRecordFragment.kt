package com.talvono.mine.page.activity.withdraw

import android.os.Bundle
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiTransferOrderRecordBinding

class HiTransferOrderRecordFragment : BaseFragment<FragmentHiTransferOrderRecordBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_hi_transfer_order_record

    companion object {
        fun newInstance(page: Int, type: Int): HiTransferOrderRecordFragment {
            val fragment = HiTransferOrderRecordFragment()
            fragment.arguments = Bundle().apply {
                putInt("page", page)
                putInt("type", type)
            }
            return fragment
        }
    }
}
