/*
 * Shows recharge products in a four-column grid, lets the user pick a pay country and a payment
 * channel, and on a product tap creates an order with one of three gateways, then opens the
 * returned checkout URL in H5ForPaymaxActivity. initData loads products and pay countries. The
 * selected country goes through applyCountryList, which builds the channel list directly or, when
 * PayerMax is offered, through loadPayTypes. Shared fields currentPayChannel, payTypeId, sgateId
 * and dukPayCountryCode are set by those methods or by payChannelClickListener, and
 * chargeClickListener reads them to choose the order call. The balance reloads on every resume and
 * on pull-to-refresh.
 */
package com.talvono.mine.page.activity.agent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PayTypeListEntity
import com.talvono.common.entity.PaymentChannelEntity
import com.talvono.common.h5.H5ForPaymaxActivity
import com.talvono.common.page.adapter.HiPayMethodsAdapter
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.mine.databinding.ActivityRechargeAgencyBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.adapter.adent.RechargeAgencyAdapter
import com.talvono.mine.page.dialog.HiSelectCountryDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import app.config.AreaManager
import app.config.LoginManager2
import app.billing.clickWithTrigger
import java.net.URLDecoder
import app.api.MineApi2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig

class RechargeAgencyActivity : BaseActivity<ActivityRechargeAgencyBinding>() {


    /**
     * PayerMax pay type id sent with createPayerMaxOrder. It comes from the first PayerMax result
     * in loadPayTypes or from a tapped channel, and is reset to 0 when that result is empty.
     */
    private var payTypeId: Int = 0
    /**
     * Written only by chargeClickListener but read by both listeners, so a channel tap within
     * clickIntervalMs of a product tap is also ignored.
     */
    private var lastClickTime: Long = 0
    private val chargeList = arrayListOf<HiChargeEntity>()
    private var selectedCharge: HiChargeEntity? = null
    private val chargeAdapter: RechargeAgencyAdapter by lazy { RechargeAgencyAdapter() }
    /**
     * Sent as payType for Sgate orders. It stays empty until copied from the first RoomConfig
     * gateList entry, and while empty a Sgate product tap shows a toast instead of ordering.
     */
    private var sgateId = ""
    /**
     * Sent as countryCode for DukPay orders. Set from the selected country in applyCountryList or
     * from RoomConfig payChannels on a DukPay channel tap.
     */
    private var dukPayCountryCode = ""
    /**
     * Decides which order call a product tap makes. An empty or unmatched value reaches the else
     * branch, which reports that no payment method is available.
     */
    private var currentPayChannel = ""
    /**
     * These three constants are matched against paymentChannel or payType values from the server
     * and against currentPayChannel.
     */
    private val payerMaxChannel = "PAYERMAX"
    private val sgateChannel = "SGATE"
    private val dukPayChannel = "DUKPAY"


    /**
     * Debounce window in milliseconds: taps at 1000 and 1400 differ by 400, which is under 500, so
     * the second tap is dropped.
     */
    private val clickIntervalMs = 500

    /**
     * Products and countries load independently; the balance is loaded by onResume, which runs
     * after this on first show.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadChargeList()
        loadCountries()
    }

    /**
     * 创建 DukPay 订单
     */
    private fun createDukPayOrder(entity: HiChargeEntity) {
        // DukPay orders carry the product id as a string plus the country chosen for DukPay, which
        // may still be empty if no country set it.
        val params = HashMap<String, Any>()
        params["productId"] = entity.id.toString()
        params["countryCode"] = dukPayCountryCode

        val observable = ApiRepository.createPayOrderV5(params)
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    // A null body shows nothing. The loading dialog opened by chargeClickListener
                    // is closed only from onComplete or onFail.
                    if (data != null) {
                        if (!StringUtils.isEmpty(data.checkoutUrl)) {
                            // Null when the checkout URL has no frontCallbackUrl query parameter;
                            // the H5 page receives it either way.
                            val frontCallbackUrl = extractUrlParam(data.checkoutUrl!!,"frontCallbackUrl")
                            H5ForPaymaxActivity.start(
                                this@RechargeAgencyActivity,
                                data.checkoutUrl!!,
                                getString(StringIds.recharge),
                                frontCallbackUrl
                            )
                        } else {
                            showToast(getString(StringIds.parameter_error))
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }

                // Failures show no message here, only dismiss loading.
                override fun onFail(errorCode: String, errorMsg: String) {
                     hideLoading()
                }
            })
    }
    /**
     * 创建 PayerMax 订单
     */
    private fun createPayerMaxOrder(entity: HiChargeEntity) {
        // PayerMax sends the product id under searchValue together with the selected payTypeId,
        // unlike the other two gateways.
        val params = HashMap<String, Any>()
        params["searchValue"] = entity.id.toString()
        params["payTypeId"] = payTypeId
        val observable = ApiRepository.createVptPayOrder(params)
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    if (data != null) {
                        // PayerMax reads redirectUrl, while DukPay and Sgate read checkoutUrl.
                        if (!StringUtils.isEmpty(data.redirectUrl)) {
                            val frontCallbackUrl = extractUrlParam(data.redirectUrl!!,"frontCallbackUrl")
                            H5ForPaymaxActivity.start(
                                this@RechargeAgencyActivity,
                                data.redirectUrl!!,
                                getString(StringIds.recharge),
                                frontCallbackUrl
                            )
                        } else {
                            showToast(getString(StringIds.parameter_error))
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                   hideLoading()
                }
            })
    }

    /**
     * 创建 Sgate 订单
     */
    private fun createSgateOrder(entity: HiChargeEntity) {
        val params = HashMap<String, Any>()
        // Non-empty here, because chargeClickListener returns before this call when sgateId is
        // empty.
        params["payType"] = sgateId
        params["productId"] = entity.id.toString()

        val observable = ApiRepository.createPayOrderV4(params)
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreateOrderEntity>() {
                override fun onSuccess(data: HiCreateOrderEntity?) {
                    if (data != null) {
                        if (!StringUtils.isEmpty(data.checkoutUrl)) {
                            val frontCallbackUrl = extractUrlParam(data.checkoutUrl!!,"frontCallbackUrl")
                            H5ForPaymaxActivity.start(
                                this@RechargeAgencyActivity,
                                data.checkoutUrl!!,
                                getString(StringIds.recharge),
                                frontCallbackUrl
                            )
                        } else {
                            showToast(getString(StringIds.parameter_error))
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                   hideLoading()
                }
            })
    }

    override fun initView() {
        setStatusBarLight(true)
        // Four columns with 6 dp spacing, which must match the column count passed to
        // GridSpaceItemDecoration.
        binding.rvCharge.layoutManager = GridLayoutManager(this, 4)
        binding.rvCharge.addItemDecoration(GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(6f)))

        binding.rvCharge.adapter = chargeAdapter
        // Lets the grid scroll with its parent instead of on its own.
        binding.rvCharge.isNestedScrollingEnabled = false

        chargeAdapter.setOnItemClickListener(chargeClickListener)
        binding.ivBack.clickWithTrigger { finish() }
        binding.ivGuildData.clickWithTrigger { GuildDataSystemActivity.start(this) }

        binding.refreshLayout.setEnableLoadMore(false)

        // Only loadChargeList ends the refresh animation; the balance and country reloads do not
        // wait.
        binding.refreshLayout.setOnRefreshListener {
            loadChargeList()
            loadBalance()
            loadCountries()
        }

        binding.rvPayMethod.layoutManager = LinearLayoutManager(this)
        // First use of payMethodsAdapter, so its lazy instance is created here, before any load
        // result sets its list.
        payMethodsAdapter.setOnItemClickListener(payChannelClickListener)
        binding.rvPayMethod.adapter = payMethodsAdapter

        binding.llSelectCountry.clickWithTrigger {
            // The dialog gets the shared countryList, which may still be empty if loadCountries
            // has not returned; PayCountryCallback handles the pick.
            HiSelectCountryDialog.newInstance(countryList)
                .setSelectCallback(PayCountryCallback())
                .show(supportFragmentManager, "")
        }

    }

    private fun loadChargeList() {
        val observable = ApiRepository.getRechargeList(3)
        observable.compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiChargeEntity>>() {
                override fun onSuccess(data: List<HiChargeEntity>?) {
                    // On a null body the old product list stays, but the refresh still ends.
                    if (data != null) {
                        chargeList.clear()
                        chargeList.addAll(data)
                        chargeAdapter.setList(chargeList)
                    }
                    binding.refreshLayout.finishRefresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                    binding.refreshLayout.finishRefresh()
                }
            })
    }


    /**
     * 从 URL 中提取指定参数的值
     * @param urlString 完整的 URL 字符串
     * @param target 目标参数名
     */
    private fun extractUrlParam(urlString:String,target:String): String? {
        // URL 保持原样，仅在下方解码参数值
        val data = urlString
        // Only the text after the first '?' is searched. For a URL ending in
        // ?a=1&frontCallbackUrl=abc%2Fd the result is abc/d.
        val url = data.split("?")

        // A URL without '?' has one part, so the result is null.
        if (1 <= url.lastIndex) {
            val params = url[1]
            val paramList = params.split("&")
            paramList.forEach { item ->
                val list = item.split("=")
                val key = list[0]
                // A key with no '=' gets an empty value, which decodes to an empty string.
                val value = list.getOrElse(1) { "" }
                // The first pair whose key matches is returned; later duplicates are ignored.
                if (key == target) {
                    // 解码参数值
                    return URLDecoder.decode(value, "UTF-8")
                }
            }
        }
        return null
    }
    /**加载支付国家列表**/

    private fun loadCountries(){
        val observable = ApiRepository.getPayCountryList()
        observable.compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<PayCountryEntity>>(){
            override fun onSuccess(result: ArrayList<PayCountryEntity>?) {
                // A null body leaves the previous countries in place, and failures are silent.
                if (result!=null){
                    countryList.clear()
                    countryList.addAll(result)
                    applyCountryList(countryList)
                }
            }
            override fun onFail(code: String, message: String) {

            }
        })
    }

    /**
     * Shared with the country dialog and PayCountryCallback. isSelect == 1 marks which entries
     * applyCountryList applies.
     */
    private val countryList = arrayListOf<PayCountryEntity>()
    /**
     * Cleared by applyCountryList, then refilled there directly or appended to by loadPayTypes
     * once its request finishes.
     */
    private var paymentChannelList = arrayListOf<PaymentChannelEntity>()

    /** 加载对应国家的PayerMax支付**/
    private fun loadPayTypes(countryCode: String, b: ArrayList<PaymentChannelEntity>) {
        val params = HashMap<String, Any>()
        // Only PayerMax types are requested, for the given country.
        params["channel"] = "PAYERMAX"
        params["countryCode"] = countryCode

        val observable = ApiRepository.getPayTypeList(params)
        observable.compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<PayTypeListEntity>>() {
            override fun onSuccess(result: ArrayList<PayTypeListEntity>?) {
                if (result != null) {
                    // An empty result leaves no current channel, clears payTypeId and shows the
                    // no-payment layout. onComplete still appends the country's other channels.
                    if (result.isEmpty()) {
                        currentPayChannel = ""
                        payTypeId = 0
                        binding.layoutNoPayment.visibility = View.VISIBLE
                    }

                    // The first type is preselected: it supplies currentPayChannel and payTypeId,
                    // and its entity is built with the selected flag true.
                    result.forEachIndexed { index, it ->
                        if (index == 0) {
                            currentPayChannel = it.payChannel!!
                            payTypeId = it.id!!
                        }

                        // The label argument is payType when payTargetOrg is null or empty,
                        // otherwise payTargetOrg.
                        if (it.payTargetOrg.isNullOrEmpty()) {
                            paymentChannelList.add(
                                PaymentChannelEntity(
                                    it.payType!!,
                                    it.payChannel!!,
                                    it.id!!,
                                    it.payTargetOrgIcon!!,
                                    index == 0
                                )
                            )
                        }  else {
                            paymentChannelList.add(
                                PaymentChannelEntity(
                                    it.payTargetOrg!!,
                                    it.payChannel!!,
                                    it.id!!,
                                    it.payTargetOrgIcon!!,
                                    index == 0
                                )
                            )
                        }
                    }
                }
            }

            // Adds the country's non-PayerMax channels unselected after the PayerMax types, so
            // only the first type stays selected. For channels [PAYERMAX, SGATE] and two types,
            // the list becomes [type1 selected, type2, SGATE]. The adapter list is set only here.
            override fun onComplete() {
                b.forEach {
                    if (it.paymentChannel!=payerMaxChannel){
                        it.isSelected = false
                        paymentChannelList.add(it)
                    }
                }
                payMethodsAdapter.setList(paymentChannelList)
            }

            override fun onFail(code: String, message: String) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance whenever the screen returns, including after the H5 payment page
        // closes.
        loadBalance()
    }

    /**加载账户余额**/
    private fun loadBalance(){
        val params = HashMap<String, Any>()
        val observable = MineApi2.fetchUserAccounts(params)
        observable.compose(bindToLifecycle()).subscribe(object :ApiCallback<ArrayList<HiTradeTypeEntity>>(){
            override fun onSuccess(result: ArrayList<HiTradeTypeEntity>) {
                if (result.size>0){
                    result.forEach {
                        // Only entries with accountType 3 update the text, and only while
                        // CommonApp.isBalanceHidden is false. If several match, the last one wins;
                        // otherwise the text is left unchanged.
                        if (it.accountType!=null && it.accountType ==3 && !CommonApp.isBalanceHidden){
                            binding.tvBalance.text = it.balanceAmount.toString()
                        }
                    }
                }
            }

            override fun onFail(code: String, message: String) {

            }
        })
    }


    private val payMethodsAdapter: HiPayMethodsAdapter by lazy { HiPayMethodsAdapter() }

    /** 检查支付通道列表是否包含 PayerMax**/
    private fun containsPayerMax(countryList: ArrayList<PaymentChannelEntity>): Boolean {
        // True if any channel entry is PayerMax, wherever it sits in the list.
        return countryList.any { it.paymentChannel == payerMaxChannel }
    }

    private fun applyCountryList(countries: ArrayList<PayCountryEntity>) {
        // Only countries with isSelect == 1 are applied. Each one clears and rebuilds
        // paymentChannelList.
        countries.forEach { country ->
            if (country.isSelect == 1) {
                binding.tvCountryCode.text = country.countryCode
                paymentChannelList.clear()

                // A null list makes this check false, so the no-payment layout is hidden, and the
                // return below then skips the country without updating the adapter.
                if (country.list?.isEmpty() == true) {
                    binding.layoutNoPayment.visibility = View.VISIBLE
                    currentPayChannel = ""
                } else {
                    binding.layoutNoPayment.visibility =  View.GONE
                }

                // 获取支付通道列表
                val channels = country.list ?: return@forEach
                // With PayerMax present, currentPayChannel stays empty until loadPayTypes sets it.
                // If PayerMax is disabled, the adapter gets the just-cleared list and shows no
                // channels.
                if (containsPayerMax(channels)) {
                    currentPayChannel = ""
                    if (!CommonApp.isPayerMaxDisabled) loadPayTypes(country.countryCode.orEmpty(), channels)
                    else payMethodsAdapter.setList(paymentChannelList)
                } else {
                    // The first entry is marked selected and becomes currentPayChannel whether or
                    // not its disabled flag later lets it into the list.
                    channels.forEachIndexed { index, item ->
                        item.isSelected = index == 0
                        if (index == 0) currentPayChannel = item.paymentChannel!!
                        if (index == 0 && item.paymentChannel == dukPayChannel) dukPayCountryCode = country.countryCode.orEmpty()
                        // Sgate takes the id of the first gate in RoomConfig; an empty or null
                        // gate list leaves sgateId unchanged.
                        if (index == 0 && item.paymentChannel == sgateChannel) RoomConfig.getInstance().gateList?.let { if (it.size > 0) sgateId = it[0].id }
                        // Only SGATE and DUKPAY entries are shown, each unless its CommonApp flag
                        // disables it. For [SGATE, DUKPAY] with both enabled, both appear and
                        // SGATE is current.
                        if (item.paymentChannel == sgateChannel && !CommonApp.isSGateDisabled) paymentChannelList.add(item)
                        if (item.paymentChannel == dukPayChannel && !CommonApp.isDukPayDisabled) paymentChannelList.add(item)
                    }
                    payMethodsAdapter.setList(paymentChannelList)
                }
            }
        }
    }



    /**
     * 充值产品点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private val chargeClickListener: OnItemClickListener =
        OnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->

            val currentTime = System.currentTimeMillis()
            // Drops taps that come within clickIntervalMs of the previous accepted product tap.
            if (currentTime - lastClickTime < clickIntervalMs) {
                return@OnItemClickListener
            }
            lastClickTime = currentTime

            val item = chargeAdapter.data[i]
            // Marks only products with the tapped id as chosen, then redraws the whole grid.
            chargeAdapter.data.forEach {
                it.checkChoose = it.id == item.id
            }
            selectedCharge = item
            chargeAdapter.notifyDataSetChanged()
            LogUtils.i("支付类型"+currentPayChannel)
            // Every branch below either hides loading at once or leaves that to the order
            // callbacks.
            showLoading()
            when (currentPayChannel) {
                dukPayChannel -> {
                    createDukPayOrder(item)
                }
                payerMaxChannel-> {
                    createPayerMaxOrder(item)
                }
                sgateChannel -> {
                    // A Sgate channel with no gate id cannot order, so loading closes and the user
                    // is asked to pick a payment mode.
                    if (sgateId.isEmpty()){
                        hideLoading()
                        showToast(getString(StringIds.please_select_mode_payment))
                        return@OnItemClickListener
                    }
                    createSgateOrder(item)
                }
                else -> {
                    hideLoading()
                    showToast(getString(StringIds.no_payment_method_available))
                }
            }
        }
    /**
     *  支付类型点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private val payChannelClickListener: OnItemClickListener =
        OnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->

            val currentTime = System.currentTimeMillis()
            // Uses the same lastClickTime as product taps but does not update it.
            if (currentTime - lastClickTime < clickIntervalMs) {
                return@OnItemClickListener
            }

            val item = payMethodsAdapter.data[i]

            // 更新选中状态
            payMethodsAdapter.data.forEachIndexed { index, it ->
                it.isSelected = index == i
            }

            payMethodsAdapter.notifyDataSetChanged()
            val entity = payMethodsAdapter.data[i]
            // payType wins when non-empty; otherwise paymentChannel is used, and the value becomes
            // the new current channel.
            val paySelect = if (entity.payType.isNullOrEmpty()) entity.paymentChannel!! else entity.payType!!
            currentPayChannel = paySelect
            LogUtils.i("支付类型"+paySelect)

            when (paySelect) {
                dukPayChannel -> {
                    try {
                        // Picks the DukPay country from RoomConfig payChannels by matching the
                        // login area's name. The last match wins, no match falls back to the first
                        // entry, and any exception is printed and leaves the code unchanged.
                        val loginEntity = LoginManager2.getInstance().loginEntity
                        if (loginEntity != null) {
                            val country = AreaManager.getInstance().getArea(loginEntity.realCountryCode)
                            val list = RoomConfig.getInstance().payChannels
                            if (list != null && country != null) {
                                var isMatching = false
                                for (bean in list) {
                                    if (bean.countryName == country.name) {
                                        isMatching = true
                                        dukPayCountryCode = bean.countryCode
                                    }
                                }
                                if (!isMatching && list.size > 0) {
                                    dukPayCountryCode = list[0].countryCode
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                sgateChannel -> {
                    // Takes the first gate id; an empty gate list keeps the previous sgateId.
                    val dpList = RoomConfig.getInstance().gateList
                    if (dpList != null) {
                        if (dpList.size > 0) {
                            sgateId = dpList[0].id
                        }
                        LogUtils.i("SGATE" + sgateId)
                    }
                }
                payerMaxChannel-> {
                    // The tapped entity's id becomes the PayerMax pay type; a null id throws here.
                    payTypeId = entity.id!!
                    LogUtils.i("PAYERMAX" + payTypeId)
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.activity_recharge_agency

    private inner class PayCountryCallback : Callback<PayCountryEntity> {

        override fun onSuccess(country: PayCountryEntity?) {
            // Picking the country already shown does nothing, so no reload happens.
            if (country == null || binding.tvCountryCode.text == country.countryCode) return

            binding.tvCountryCode.text = country.countryCode

            // 更新所有国家的选中状态
            countryList.forEach { item ->
                item.isSelect = if (item.countryCode.orEmpty().contains(country.countryCode.orEmpty(), ignoreCase = false)) 1 else 0
            }

            // Reloads the products and rebuilds the channels for the new selection.
            loadChargeList()
            applyCountryList(countryList)
            payMethodsAdapter.notifyDataSetChanged()
        }

        /**
         * Dialog failures are ignored.
         */
        override fun onFailure(throwable: Throwable) {

        }

    }


    companion object {
        /**
         * With a null context nothing is started, because startActivity is called through a safe
         * call.
         */
        fun start(context: Context?) {
            val intent = Intent(context, RechargeAgencyActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
