/*
 * Lists props of one goodType in the base grid, loaded by the base lazyLoad from virtualGoodList.
 * Tapping a prop marks it chosen and opens HiPropsGiftDialog with its image. The string the dialog
 * returns is sent as userNumber, with the prop id, to virtualGoodPurchase. Only a toast reports
 * the result, and the list is not reloaded.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import api.ApiCallback
import app.api.MineApi2
import callback.Callback
import com.talvono.library.entity.VptMallEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiPropsPageBinding
import com.talvono.mine.page.adapter.adent.HiPropsPageAdapter
import com.talvono.mine.page.dialog.HiPropsGiftDialog

class HiPropsPageFragment : VirtualGoodsPageFragment<FragmentHiPropsPageBinding>() {

    override val adapter = HiPropsPageAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_hi_props_page

    override fun initView(view: View) {
        // Each tap opens a new dialog whose callback captures the tapped prop, so a later tap
        // cannot change which id this dialog sends.
        showGoods(binding.recyclerView) { prop ->
            HiPropsGiftDialog.newInstance(prop.imgUrl)
                .setCallback(Callback<String> { handOut(prop, it) })
                .show(childFragmentManager, "")
        }
    }

    private fun handOut(prop: VptMallEntity, userNumber: String) {
        val params = HashMap<String, Any?>()
        params["id"] = prop.id
        params["userNumber"] = userNumber
        MineApi2.virtualGoodPurchase(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                showToast(getString(R.string.sent_successfully))
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    companion object {
        fun newInstance(goodType: Int): HiPropsPageFragment {
            val fragment = HiPropsPageFragment()
            fragment.arguments = Bundle().apply { putInt("goodType", goodType) }
            return fragment
        }
    }
}
