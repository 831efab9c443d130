package com.talvono.mine.page.fragment

import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiExchangePageBinding

class HiExchangePageFragment : BaseFragment<FragmentHiExchangePageBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_hi_exchange_page
}
