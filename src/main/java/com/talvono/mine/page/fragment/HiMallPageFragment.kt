/*
 * One mall tab built on VirtualGoodsPageFragment. The tap handler passed to showGoods posts the
 * item as "VPT_EVENT_CHANGE_HEADER_WEAR_MALL", then opens a buy confirmation whose text depends on
 * the "goodType" argument. Confirming calls purchase, which on success stores the
 * "VPT_EVENT_MALL_PURCHASE_NEW_NOTIFY" preference and posts "VPT_EVENT_MALL_CONSUMPTION".
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import api.ApiCallback
import app.api.MineApi2
import com.talvono.library.entity.VptMallEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiMallPageBinding
import com.talvono.mine.page.adapter.HiMallPageAdapter
import event.EventBus
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.mine.page.dialog.HiMallBuyConfirmDialog

class HiMallPageFragment : VirtualGoodsPageFragment<FragmentHiMallPageBinding>() {

    /**
     * Overrides the base class's adapter property so the base works with this mall adapter.
     */
    override val adapter = HiMallPageAdapter(false)

    override fun getLayoutId(): Int = R.layout.fragment_hi_mall_page

    override fun initView(view: View) {
        showGoods(binding.recyclerView) { item ->
            EventBus.post("VPT_EVENT_CHANGE_HEADER_WEAR_MALL", item)
            // Indexed by goodType minus 1: goodType 1 picks the first text and 5 the last, while 0
            // or 9 are clamped to index 0 or 4.
            val confirms = intArrayOf(R.string.purchase_headwear_confirm, R.string.purchase_vehicle_confirm, R.string.purchase_entery_confirm,
                R.string.purchase_bubble_confirm, R.string.purchase_room_headwear_confirm)
            val goodType = requireArguments().getInt("goodType")
            // The second text reads "goldPrice / effectiveTime Day", for example "100 / 7 Day";
            // the Boolean the dialog passes is ignored, so any callback buys.
            HiMallBuyConfirmDialog.newInstance(getString(confirms[(goodType - 1).coerceIn(0, 4)]), "${item.goldPrice} / ${item.effectiveTime} Day", item.imgUrl, item.vggUrl)
                .setCallback(Callback<Boolean> { purchase(item) })
                .show(childFragmentManager, "")
        }
    }

    private fun purchase(item: VptMallEntity) {
        val params = HashMap<String, Any?>()
        params["id"] = item.id
        MineApi2.virtualGoodPurchase(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                showToast(getString(R.string.successfully))
                // SPUtils keeps this flag in shared preferences, so it outlives this screen.
                SPUtils.getInstance().put("VPT_EVENT_MALL_PURCHASE_NEW_NOTIFY", true)
                EventBus.post("VPT_EVENT_MALL_CONSUMPTION", true)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    companion object {
        fun newInstance(goodType: Int): HiMallPageFragment {
            val fragment = HiMallPageFragment()
            fragment.arguments = Bundle().apply { putInt("goodType", goodType) }
            return fragment
        }
    }
}
