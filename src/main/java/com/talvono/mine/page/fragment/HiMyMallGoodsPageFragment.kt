/*
 * Shows the user's owned virtual goods of one goodType in a three-column grid with single
 * selection, next to a second grid of expired goods. Selection comes from
 * VirtualGoodsPageFragment.showGoods. The use and sell buttons read whichever item has checkChoose
 * set and send its id to virtualGoodAction or virtualGoodSell. lazyLoad replaces the base request
 * and fills both grids, and a successful sale calls it again to refresh them. The goodType
 * argument must be set, as newInstance does, because requireArguments throws without it.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as throttleClick
import com.talvono.library.entity.VptMallEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiMyMallGoodsPageBinding
import com.talvono.mine.entity.ExpiredGoodsEntity
import com.talvono.mine.page.activity.HiMalLActivity
import com.talvono.mine.page.adapter.HiMallExpiredPageAdapter
import com.talvono.mine.page.adapter.HiMallPageAdapter
import event.EventBus

class HiMyMallGoodsPageFragment : VirtualGoodsPageFragment<FragmentHiMyMallGoodsPageBinding>() {

    override val adapter = HiMallPageAdapter(true)
    private val expiredAdapter = HiMallExpiredPageAdapter(true)

    override fun getLayoutId(): Int = R.layout.fragment_hi_my_mall_goods_page

    override fun initView(view: View) {
        // The no-op callback means a tap only marks the item as chosen; the buttons below act on
        // that mark.
        showGoods(binding.recyclerView) {}
        binding.rvExpired.layoutManager = GridLayoutManager(context, 3)
        binding.rvExpired.adapter = expiredAdapter
        expiredAdapter.addChildClickViewIds(R.id.llPurChase)
        // Passes goodType minus one, e.g. goodType 3 sends 2; the tapped position is ignored, so
        // every expired item opens the same page.
        expiredAdapter.setOnItemChildClickListener { _, _, _ ->
            context?.let { HiMalLActivity.start(it, requireArguments().getInt("goodType") - 1) }
        }
        binding.tvUse.throttleClick {
            // Without a chosen item the tap does nothing; comparing with true treats a null
            // checkChoose as not chosen.
            val item = adapter.data.firstOrNull { it.checkChoose == true } ?: return@throttleClick
            val params = HashMap<String, Any?>()
            params["id"] = item.id
            MineApi2.virtualGoodAction(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    showToast(getString(R.string.wear_successfully))
                    // After the use request succeeds the lists are not reloaded, unlike after a
                    // sale.
                    EventBus.post("VPT_EVENT_CHANGE_HEADER_WEAR_MALL", item)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
        }
        binding.tvSell.throttleClick {
            val item = adapter.data.firstOrNull { it.checkChoose == true } ?: return@throttleClick
            val params = HashMap<String, Any?>()
            params["id"] = item.id
            MineApi2.virtualGoodSell(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    showToast(getString(R.string.successfully))
                    EventBus.post("VPT_EVENT_MALL_CONSUMPTION", true)
                    // Reloads both grids through the override below.
                    lazyLoad()
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
        }
    }

    /**
     * Unlike the base version, does not call virtualGoodList: owned and expired goods are
     * requested back to back with the same params map, and each response fills its own adapter
     * whenever it arrives.
     */
    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        params["goodType"] = requireArguments().getInt("goodType")
        MineApi2.getMyVirtualGoods(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<VptMallEntity>>() {
            override fun onSuccess(data: List<VptMallEntity>?) {
                adapter.setList(data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
        MineApi2.myExpiredGoods(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<ExpiredGoodsEntity>>() {
            override fun onSuccess(data: ArrayList<ExpiredGoodsEntity>?) {
                expiredAdapter.setList(data)
            }

            // A failed expired-goods request shows nothing and keeps the current expired list.
            override fun onFail(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    companion object {
        fun newInstance(goodType: Int): HiMyMallGoodsPageFragment {
            val fragment = HiMyMallGoodsPageFragment()
            fragment.arguments = Bundle().apply { putInt("goodType", goodType) }
            return fragment
        }
    }
}
