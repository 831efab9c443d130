/*
 * One medal tab that shows medals in a three-column grid. Each lazyLoad call requests them with
 * the "type" argument set by newInstance, which HiMedalAdapter passes as 1 to 3, and replaces the
 * adapter's list with the result.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiMedalPageBinding
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.page.adapter.HiMedalPageAdapter

class HiMedalPageFragment : BaseFragment<FragmentHiMedalPageBinding>() {

    private val adapter = HiMedalPageAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_hi_medal_page

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        // requireArguments throws if the fragment was not built through newInstance.
        params["type"] = requireArguments().getInt("type")
        MineApi2.getAllMedal(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<VptMedalDetailEntity>>() {
            override fun onSuccess(data: List<VptMedalDetailEntity>?) {
                adapter.setList(data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                // A failure shows the message and leaves the current list in place.
                showToast(errorMsg)
            }
        })
    }

    companion object {
        fun newInstance(type: Int): HiMedalPageFragment {
            val fragment = HiMedalPageFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }
}
