/*
 * Runs the wallet recharge screen: it shows the diamond balance, lets the user pick a pay country
 * and a payment method, and starts a purchase when a charge item is tapped. Loading the countries
 * triggers updatePayCountries, which rebuilds the method list. That list starts with the store
 * entry (Google Play or Huawei, chosen by ChannelUtil's channel) and then adds server channels, or
 * PayerMax pay types fetched by loadPayChannels. A method tap sets isInApp, selectedPayType and
 * the per-channel ids, then reloads the charge list. A charge tap reads that state and either
 * starts store billing or creates a server order whose checkout URL opens in H5ForPaymaxActivity.
 * Balance and the DC entries refresh from loadTradeTypes on every onResume and on a true
 * MSG_RECHARGE_SUCCESS event.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import event.EventBus
import callback.Callback
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PayTypeListEntity
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.common.h5.H5ForPaymaxActivity
import com.talvono.common.page.activity.HiDcRechargeUserListActivity
import com.talvono.common.page.adapter.HiPayMethodsAdapter
import com.talvono.common.page.adapter.HiPurseRechargeAdapter
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.library.app.LibApp
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiPursePageBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.activity.HiDcReplacePageActivity
import com.talvono.mine.page.dialog.HiSelectCountryDialog
import app.config.AreaManager
import app.config.LoginManager2
import app.billing.GooglePayManager
import app.billing.HuaweiPay
import app.billing.clickWithTrigger as clickCallback
import app.billing.clickWithTrigger as throttleClick
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.api.MineApi2
import app.room.RoomConfig
import channel.ChannelUtil
import util.ToastHelper2
import java.net.URLDecoder

class HiPurseFragment : BaseFragment<FragmentHiPursePageBinding>() {

    /**
     * Reset to false at the start of every loadTradeTypes and set true only when an account of
     * type 3 arrives while CommonApp.hideDcEntry is false; this decides whether the replace entry
     * stays visible.
     */
    private var rechargeEnabled = false
    /**
     * The type-3 account handed to HiDcReplacePageActivity; null until loadTradeTypes finds one,
     * and cleared again when a later response lacks it.
     */
    private var tradeType: HiTradeTypeEntity? = null
    lateinit var billingClient: BillingClient
    /**
     * Id of the chosen PayerMax pay type, sent as payTypeId by createPayerMaxOrder; it stays 0
     * until a PayerMax item is tapped.
     */
    private var payTypeId = 0

    /**
     * Shared debounce stamp in milliseconds; only the charge listener writes it, so a method tap
     * less than CLICK_TIME after a charge tap is dropped.
     */
    private var lastClickTime = 0L

    private val  rechargeAdapter: HiPurseRechargeAdapter by lazy { HiPurseRechargeAdapter() }
    private val chargeList = arrayListOf<HiChargeEntity>()

    private val  payMethodsAdapter: HiPayMethodsAdapter by lazy { HiPayMethodsAdapter() }
    /**
     * Countries from the server; the entry whose isSelect is 1 drives updatePayCountries.
     */
    private val payCountries = arrayListOf<PayCountryEntity>()
    /**
     * Cleared and refilled by updatePayCountries, then appended to by loadPayChannels, so its
     * order is store entry, PayerMax types, other channels.
     */
    private var paymentChannels = arrayListOf<PaymentChannelEntity>()

    /**
     * When true, a charge tap goes to store billing and loadChargeList requests list type 0;
     * otherwise type 1.
     */
    private var isInApp = true // 默认使用 In App Purchase（内购）
    /**
     * First gate id from RoomConfig.gateList, set when SGATE is picked; while empty, SGate orders
     * are refused with a toast.
     */
    private var selectedSGateId = ""

    /**
     * Compared against the three channel constants in the charge listener; any other value, such
     * as the store label, falls into the empty branch.
     */
    private var selectedPayType = ""
    /**
     * Sent with DukPay orders; resolved in payChannelClickListener from the user's real country.
     */
    private var dukPayCountryCode = ""

    private val payerMaxChannel = "PAYERMAX"
    private val sgateChannel = "SGATE"
    private val dukPayChannel = "DUKPAY"

    /**
     * Debounce window in milliseconds, compared with differences of System.currentTimeMillis.
     */
    private val CLICK_TIME = 500

    override fun getLayoutId(): Int {
        return R.layout.fragment_hi_purse_page
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Gives selectedPayType the store label before the asynchronous country request can
        // replace it.
        selectedPayType = getString(R.string.Google_Play)
        loadPayCountries()
    }

    override fun initView(view: View) {
        // Both lines run before any listener can start a Google purchase.
        billingClient = GooglePayManager.getInstance().getBillingClient()
        GooglePayManager.isInApp = true
        // Opens the list only while the fragment is attached, since context is null otherwise.
        binding.tvDcRechargeUser.clickCallback {
            context?.let {
                HiDcRechargeUserListActivity.start(it)
            }
        }

        // Does nothing until loadTradeTypes has stored a type-3 account in tradeType.
        binding.tvDcReplace.clickCallback {
            tradeType?.let {
                context?.apply {
                    HiDcReplacePageActivity.start(this, it)
                }
            }
        }

        // Four-column grid of charge items with 6 dp spacing from the decoration.
        binding.rvRecharge.layoutManager = GridLayoutManager(context, 4)
        binding.rvRecharge.addItemDecoration(GridSpaceItemDecoration(4,0, SizeUtils.dp2px(6f)))
        rechargeAdapter.setOnItemClickListener(chargeItemClickListener)
        binding.rvRecharge.adapter = rechargeAdapter

        payMethodsAdapter.setOnItemClickListener(payChannelClickListener)
        binding.rvPayMethods.layoutManager = LinearLayoutManager(activity)
        binding.rvPayMethods.adapter = payMethodsAdapter

        // Re-reads balances after a successful recharge; the observer is bound to this fragment's
        // lifecycle.
        EventBus.observe("MSG_RECHARGE_SUCCESS", Boolean::class.java, this) {
            if (it == true) {
                loadTradeTypes()
            }
        }

        binding.llCountry.throttleClick {

            HiSelectCountryDialog.newInstance(payCountries)
                .setSelectCallback(object : Callback<PayCountryEntity> {
                override fun onSuccess(data: PayCountryEntity?) {
                    data?.let {
                        // Picking the country already shown returns early, so the method list and
                        // the charge list are not rebuilt.
                        if (binding.tvCountryCode.text == data.countryCode) {
                            return
                        }

                        binding.tvCountryCode.text = data.countryCode
                        // Marks only the matching code with isSelect 1; picking EG from [SA, EG]
                        // leaves SA 0 and EG 1, so updatePayCountries acts on EG.
                        payCountries.forEachIndexed { index, payCountryEntity ->

                            if (payCountryEntity.countryCode.equals(data.countryCode)) {
                                payCountries[index].isSelect = 1
                            } else {
                                payCountries[index].isSelect = 0
                            }
                        }

                        updatePayCountries(payCountries)
                        payMethodsAdapter.notifyDataSetChanged()
                    }
                }
                override fun onFailure(throwable: Throwable) {
                }
            }).show(childFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns, for example after the checkout page closes, so the
        // balance shown is current.
        loadTradeTypes()
    }

    /**
     * Taps closer together than CLICK_TIME are ignored: with the last tap at 1000 ms, a tap at
     * 1300 ms returns, while one at 1600 ms proceeds and becomes the new stamp.
     */
    private val chargeItemClickListener = OnItemClickListener { _, _, pos ->

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < CLICK_TIME) return@OnItemClickListener
        lastClickTime = currentTime

        val entity = rechargeAdapter.data[pos]
        // Single selection by id: only items whose id equals the tapped one keep checkChoose true.
        rechargeAdapter.data.forEach {
            it.checkChoose = (it.id == entity.id)
        }

        rechargeAdapter.notifyDataSetChanged()

        if (isInApp) {
            // InAPP purchase
            if (ChannelUtil.getChannel(LibApp.appContext) == "google") {
                // The current time in milliseconds is passed as a string together with the item's
                // batchNo; builds from any other channel take the Huawei branch below.
                GooglePayManager.getInstance().startPurchase(activity, System.currentTimeMillis().toString(), entity.batchNo)
            } else {

                activity?.apply {

                    ToastHelper2.show("Initiating payment, please wait")
                    HuaweiPay.getInstance().startPurchase(this, entity.batchNo)
                }
            }
        }else {
            // Each order creator hides this indicator in its onFail or onComplete.
            showLoading()
            when (selectedPayType) {
                dukPayChannel -> createDukPayOrder(entity)
                payerMaxChannel -> createPayerMaxOrder(entity)
                sgateChannel -> {
                    // selectedSGateId is filled only by tapping an SGATE item while gateList is
                    // non-empty, so the loading indicator is hidden here before returning.
                    if (selectedSGateId.isEmpty()) {
                        hideLoading()
                        showToast(getString(R.string.please_select_mode_payment))
                        return@OnItemClickListener
                    }
                    createSGateOrder(entity)
                }

                else -> {}
            }
        }
    }

    /**
     * Checks the debounce stamp but never updates it, so repeated method taps are not throttled
     * among themselves.
     */
    private val payChannelClickListener = OnItemClickListener { _, _, pos ->
        if (System.currentTimeMillis() - lastClickTime < CLICK_TIME) return@OnItemClickListener

        val selectedItem = payMethodsAdapter.data[pos]

        // 单选逻辑
        payMethodsAdapter.data.forEach {
            // Every item whose paymentChannel equals the tapped one is marked, so entries sharing
            // a paymentChannel value are selected together.
            it.selected = (it.paymentChannel == selectedItem.paymentChannel)
        }

        payMethodsAdapter.notifyDataSetChanged()

        if (ChannelUtil.getChannel(LibApp.appContext) == "google") {
            // isInApp becomes true only for the store entry, whose paymentChannel is the store
            // label set in updatePayCountries.
            isInApp = (selectedItem.paymentChannel == getString(R.string.Google_Play))
        } else {
            isInApp = (selectedItem.paymentChannel == getString(R.string.HUAWEI))
        }

        // loadChargeList reads only isInApp, which is already updated, so it can run before
        // selectedPayType changes.
        loadChargeList()

        val currentItem = payMethodsAdapter.data[pos]
        // A non-empty payType wins; otherwise paymentChannel is used and must be non-null, or the
        // !! throws.
        selectedPayType = if (currentItem.payType.isNullOrEmpty()) {
            currentItem.paymentChannel!!
        } else {
            currentItem.payType!!
        }

         // Maps the user's realCountryCode to an area, then takes the countryCode of every pay
         // channel whose countryName equals the area name, so the last match wins. With no match
         // it uses the first entry; with an empty list or a missing login or area, the previous
         // value stays. Any exception is printed and swallowed.
         if (selectedPayType == dukPayChannel) {
            try {
                val loginEntity = LoginManager2.getInstance().loginEntity
                if (loginEntity != null) {
                    val city = AreaManager.getInstance().getArea(loginEntity.realCountryCode)
                    val list = RoomConfig.instance.payChannels
                    if (list != null && city != null) {
                        var matched = false
                        for (channel in list) {
                            if (channel.countryName == city.name) {
                                dukPayCountryCode = channel.countryCode
                                matched = true
                            }
                        }
                        if (!matched) {  // DUKPAY没有对应国家码
                            if (list.size > 0) {
                                dukPayCountryCode = list[0].countryCode
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (selectedPayType == sgateChannel) {
            // SGate always starts with the first gate; an empty or null gateList keeps the
            // previous id.
            RoomConfig.instance.gateList?.apply {
                if (size > 0) {
                    selectedSGateId = get(0).id
                }
            }
        } else if (selectedPayType == payerMaxChannel) {
            // The !! throws if the PayerMax item has no id.
            payTypeId = currentItem.id!!
        }
    }

    /**
     * Acts on every country marked isSelect 1; when several are marked, the last one's code ends
     * up on screen.
     */
    private fun updatePayCountries(list: ArrayList<PayCountryEntity>) {

        list.forEachIndexed { index, countryEntity ->

            if (countryEntity.isSelect == 1) {
                binding.tvCountryCode.text = countryEntity.countryCode
                // The method list is rebuilt from the store entry, and isInApp and selectedPayType
                // are reset to it, so the charge list below loads in-app products.
                paymentChannels.clear()

                if (ChannelUtil.getChannel(LibApp.appContext) == "google") {
                    getString(R.string.Google_Play).also {
                        paymentChannels.add(PaymentChannelEntity(it, "", 0, it, true))
                        isInApp = true
                        selectedPayType = getString(R.string.Google_Play)
                    }
                } else {
                    getString(R.string.HUAWEI).also {
                        paymentChannels.add(PaymentChannelEntity(it, "", 0, it, true))
                        isInApp = true
                        selectedPayType = getString(R.string.HUAWEI)
                    }
                }

                loadChargeList()

                countryEntity.list?.let {

                    // With PayerMax present, the list is either just the store entry when PayerMax
                    // is disabled, or the fetched pay types, which are published asynchronously in
                    // loadPayChannels.onComplete.
                    if (containsPayerMax(it)) {
                        if (CommonApp.disablePayerMax) {
                            payMethodsAdapter.setList(paymentChannels)
                        } else {
                            loadPayChannels(countryEntity.countryCode.orEmpty(), it)
                        }
                    } else {
                        // The first server entry is marked selected and its paymentChannel becomes
                        // selectedPayType even if the filter below then leaves that entry out.
                        it.forEachIndexed { index, paymentChannelEntity ->

                            if (index == 0) {
                                paymentChannelEntity.selected = true
                                selectedPayType = paymentChannelEntity.paymentChannel!!
                            } else {
                                paymentChannelEntity.selected = false
                            }

                            // Remove unsupported methods
                            if (paymentChannelEntity.paymentChannel == sgateChannel && !CommonApp.disableSGate) {
                                paymentChannels.add(paymentChannelEntity)
                            }
                            if (paymentChannelEntity.paymentChannel == dukPayChannel && !CommonApp.disableDukPay) {
                                paymentChannels.add(paymentChannelEntity)
                            }
                        }

                        payMethodsAdapter.setList(paymentChannels)
                    }
                }
            }
        }
    }

    /**
     * Linear scan that returns true when any entry's paymentChannel is PAYERMAX; an empty list
     * gives false.
     */
    private fun containsPayerMax(
        channels: ArrayList<PaymentChannelEntity>,
    ): Boolean {

        var isPayerMax = false
        channels.forEach { paymentChannelEntity ->

            if (paymentChannelEntity.paymentChannel == payerMaxChannel) {
                isPayerMax = true
            }
        }

        return isPayerMax
    }

    /**
     * Replaces payCountries and rebuilds the method list; null data or a failure leaves both
     * untouched, so no methods beyond the defaults appear.
     */
    private fun loadPayCountries() {

        ApiRepository.getPayCountryList()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<PayCountryEntity>>() {
                override fun onSuccess(data: ArrayList<PayCountryEntity>?) {

                    data?.let {

                        payCountries.clear()
                        payCountries.addAll(it)

                        updatePayCountries(payCountries)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    private fun loadChargeList() {
        showLoading()

        // Type 0 asks for in-app products and 1 for web-pay products; a null success keeps the
        // previous list, and both paths hide the loading indicator.
        ApiRepository.getRechargeList(if (isInApp) 0 else 1)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiChargeEntity>>() {
                override fun onSuccess(t: List<HiChargeEntity>?) {
                    hideLoading()

                    t?.let {
                        chargeList.clear()
                        chargeList.addAll(it)
                        rechargeAdapter.setList(chargeList)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    private fun loadPayChannels(
        countryCode: String,
        channels: ArrayList<PaymentChannelEntity>,
    ) {

        val map = hashMapOf<String, Any>()
        // Same literal as payerMaxChannel; the server returns the pay types for this channel and
        // country.
        map["channel"] = "PAYERMAX"
        map["countryCode"] = countryCode

        ApiRepository.getPayTypeList(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<PayTypeListEntity>>() {
                override fun onSuccess(data: ArrayList<PayTypeListEntity>?) {

                    data?.let {

                        for (payType in it) {
                            // Named by payTargetOrg when present, else by payType; the !! on
                            // payType, payChannel, id or payTargetOrgIcon throws if the server
                            // omits that field.
                            val name = if (payType.payTargetOrg.isNullOrEmpty()) {
                                payType.payType!!
                            } else {
                                payType.payTargetOrg!!
                            }

                            val entity = PaymentChannelEntity(name, payType.payChannel!!, payType.id!!, payType.payTargetOrgIcon!!, false)
                            paymentChannels.add(entity)
                        }
                    }

                }

                // Runs after onSuccess and appends the country's non-PayerMax channels,
                // deselected, then publishes the whole list at once.
                override fun onComplete() {

                    // 保留除PAYERMAX以外的渠道
                    channels.forEach {
                        if (it.paymentChannel != payerMaxChannel) {
                            it.selected = false
                            paymentChannels.add(it)
                        }
                    }

                    payMethodsAdapter.setList(paymentChannels)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    private fun loadTradeTypes() {

        // Cleared before the request so a response without a type-3 account hides the replace
        // entry.
        rechargeEnabled = false

        val map = hashMapOf<String, Any>()
        MineApi2.fetchUserAccounts(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(data: ArrayList<HiTradeTypeEntity>) {
                    hideLoading()

                    // An empty list changes no views. With [type 5 balance 120, type 3], the
                    // balance shows 120 and both DC entries become visible unless hideDcEntry is
                    // set.
                    if (data.size > 0) {
                        for (tradeTypeEntity in data) {
                            if (tradeTypeEntity.accountType != null && tradeTypeEntity.accountType==5) {
                                binding.tvBalance.text = tradeTypeEntity.balanceAmount.toString()
                                // A null balance stores 0 in RoomConfig, and the login entity's
                                // diamondNum is saved so other screens read the same count.
                                RoomConfig.instance.diamondBalance = tradeTypeEntity.balanceAmount ?: 0
                                val loginEntity = LoginManager2.getInstance().loginEntity
                                loginEntity.diamondNum = tradeTypeEntity.balanceAmount.toInt()
                                LoginManager2.getInstance().saveLoginEntity(loginEntity)
                            }

                            if (tradeTypeEntity.accountType!= null && tradeTypeEntity.accountType ==3 && !CommonApp.hideDcEntry) {
                                rechargeEnabled = true
                                binding.tvDcReplace.visibility = View.VISIBLE
                                binding.tvDcRechargeUser.visibility = View.VISIBLE
                                tradeType = tradeTypeEntity
                            }
                        }

                        // 如果没有余额显示权限 hide现金显示
                        if (!rechargeEnabled) {
                            if (!CommonApp.hideDcEntry) {
                                binding.tvDcRechargeUser.visibility = View.VISIBLE
                                binding.tvDcReplace.visibility = View.GONE
                            } else {
                                binding.tvDcRechargeUser.visibility = View.GONE
                                binding.tvDcReplace.visibility = View.GONE
                            }
                            tradeType = null
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    /**
     * Sends the product id as a string with dukPayCountryCode, which is still empty if the country
     * lookup set nothing.
     */
    private fun createDukPayOrder(entity: HiChargeEntity) {

        val map = hashMapOf<String, Any>()
        map["productId"] = entity.id.toString()
        map["countryCode"] = dukPayCountryCode

        ApiRepository.createPayOrderV2(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    data?.let {
                        // The checkout page opens only when StringUtils.isEmpty does not reject the URL;
                        // otherwise a parameter error toast is shown. frontCallbackUrl from the
                        // URL's query is passed as the page's callback.
                        if (!StringUtils.isEmpty(data.checkoutUrl)) {
                            val callbackUrl = getUrlParam(data.checkoutUrl, "frontCallbackUrl")
                            activity?.apply {
                                H5ForPaymaxActivity.start(this, data.checkoutUrl, getString(R.string.recharge),callbackUrl)
                            }
                        } else {
                            showToast(getString(R.string.parameter_error))
                        }

                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    /**
     * Uses searchValue and payTypeId, and opens redirectUrl rather than checkoutUrl;
     * frontCallbackUrl is read from that URL's query.
     */
    private fun createPayerMaxOrder(entity: HiChargeEntity) {
        val map = HashMap<String, Any>()
        map["searchValue"] = "${entity.id}"
        map["payTypeId"] = payTypeId

        ApiRepository.createVptPayOrder(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity?>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    data?.let {
                        if (!StringUtils.isEmpty(data.redirectUrl)) {
                            val callbackUrl = getUrlParam(data.redirectUrl, "frontCallbackUrl")
                            activity?.apply {
                                H5ForPaymaxActivity.start(this, data.redirectUrl, getString(R.string.recharge),callbackUrl)
                            }
                        } else {
                            showToast(getString(R.string.parameter_error))
                        }

                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    /**
     * Sends the chosen gate id as payType; the charge listener has already checked that it is not
     * empty.
     */
    private fun createSGateOrder(entity: HiChargeEntity) {
        val map = HashMap<String, Any>()
        map["payType"] = selectedSGateId
        map["productId"] = entity.id.toString()

        ApiRepository.createPayOrderV4(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity?>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    data?.let {
                        if (!StringUtils.isEmpty(data.checkoutUrl)) {
                            val callbackUrl = getUrlParam(data.checkoutUrl, "frontCallbackUrl")
                            activity?.apply {
                                H5ForPaymaxActivity.start(this, data.checkoutUrl, getString(R.string.recharge),callbackUrl)
                            }
                        } else {
                            showToast(getString(R.string.parameter_error))
                        }

                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    /**
     * Takes the text between the first and second '?', splits it on '&' and '=', and URL-decodes
     * the first value whose key matches. For a?x=1&frontCallbackUrl=ok%20done it returns ok done.
     * It returns null without a '?' or a match and an empty string for a key with no '='. A raw
     * '=' inside a value cuts it short, and malformed percent escapes make URLDecoder throw.
     */
    fun getUrlParam(urlString: String, key: String): String? {

        val parts = urlString.split("?")

        if (parts.size > 1) {
            val queryParams = parts[1].split("&")
            for (param in queryParams) {
                val pair = param.split("=")
                val paramKey = pair[0]
                val paramValue = pair.getOrElse(1) { "" }

                if (paramKey == key) {
                    return URLDecoder.decode(paramValue, "UTF-8")
                }
            }
        }

        return null
    }

    /**
     * Pull-to-refresh reloads only the charge list for the current isInApp, not the balances or
     * methods.
     */
    override fun onRefresh() {
        loadChargeList()
    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): HiPurseFragment {
            val args = Bundle()
            val fragment = HiPurseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
