/*
 * Bottom dialog where the user builds and sends a room red packet: a coin amount (a configured
 * option or a typed value), a recipient count (a configured option or a custom count from a child
 * dialog), a split mode, and an optional message that adds a fixed surcharge. The user's balance
 * is fetched on open and on every resume, and the config fetch builds the two option lists that
 * seed the initial selections. Every change to the selections, the mode or the message goes
 * through refreshAmountDisplay, which recomputes the shown totals. Sending checks the selections
 * against the config bounds and the diamond balance cached in RoomConfig, then posts to RoomApi,
 * and SendCallback reports the outcome.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import api2.RoomApi
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomBotRedPackageBinding
import com.talvono.voice.hibo.entity.RedPackageCoinOptionEntity
import com.talvono.voice.hibo.entity.RedPackageConfig
import com.talvono.voice.hibo.entity.RedPackagePersonOptionEntity
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.talvono.voice.hibo.page.adapter.RedPackageCoinAdapter
import com.talvono.voice.hibo.page.adapter.RedPackagePersonAdapter
import com.talvono.voice.hibo.page.dialog.redpackage.CustomRedPackageDialog
import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger
import app.api.MineApi2
import redpackage.RedPackageType
import app.room.RoomConfig
import watcher.SimpleTextWatcher

class HoRoomBotRedPackageDialog : BaseBottomDialog<DialogRoomBotRedPackageBinding>() {

    // 监听回调
    private var callback: Callback<HiRoomRedPackageEntity>? = null

    // 红包配置
    private var config: RedPackageConfig? = null

    /** 金币 start */
    private var selectedCoinOption: RedPackageCoinOptionEntity? = null
    /**
     * True once the amount field has been edited since the last preset pick or option rebuild, so
     * the first edit clears the preset checks only once; item clicks and buildCoinOptions reset
     * it.
     */
    private var customInput = false

    /** 人数 start */
    private var descInputActive: Boolean = false
    /**
     * True while the message field is non-blank; it makes customCopywritingAmount count toward the
     * shown total and the balance check.
     */
    private var selectedPersonOption: RedPackagePersonOptionEntity? = null
    private var personCustomInput = false

    /**
     * Read from the arguments, -1 when missing, and sent unchanged as the roomId request
     * parameter.
     */
    private var roomId: Long = 0L
    /**
     * Surcharge for a custom message, taken from the config response and 0 when that key is
     * absent.
     */
    private var customCopywritingAmount: Long = 0L
    /**
     * Copied from the parsed config and handed to CustomRedPackageDialog as its bounds.
     */
    private var minPeopleNum = 0
    private var maxPeopleNum = 0

    // 红包发送模式
    private var redEnvelopeMode = RedPackageType.TYPE_RANDOM.value()
    /**
     * Backing list shared with coinAdapter; its items are mutated in place for the check state,
     * followed by notifyDataSetChanged.
     */
    private val coinOptionList = ArrayList<RedPackageCoinOptionEntity>()
    /**
     * Created on first access, which is either setupCoinList or buildCoinOptions.
     */
    private val coinAdapterLazy = lazy { RedPackageCoinAdapter() }
    private val coinAdapter get() = coinAdapterLazy.value

    // 发红包-金币，自定义搜索框内容
    private var customCoinText = ""

    /**
     * Backing list shared with personAdapter; the entry at index 3 is the custom-count slot.
     */
    private val personOptionList = ArrayList<RedPackagePersonOptionEntity>()
    private val personAdapterLazy = lazy { RedPackagePersonAdapter() }
    private val personAdapter get() = personAdapterLazy.value

    // 发红包-人数，自定义搜索框内容
    private var personCustomText = ""

    /**
     * Returns this so it can be chained after newInstance; the callback receives the sent packet
     * entity only on success.
     */
    fun setCallback(callback: Callback<HiRoomRedPackageEntity>): HoRoomBotRedPackageDialog {
        this.callback = callback
        return this
    }

    // 创建自定义输入过滤器
    private val digitFilter: InputFilter = DigitInputFilter()

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_bot_red_package
    }

    /**
     * The loading state shown here is hidden by requestUserBalance on both success and failure.
     */
    override fun readArguments() {
        roomId = arguments?.getLong("KEY_ROOM_ID", -1L) ?: -1L
        LogUtils.i("mRoomId：$roomId")

        // get data ...
        showLoading()
        requestUserBalance()
    }

    override fun initViews() {
        // 设置金币列表
        setupCoinList()

        // 设置人数列表
        setupPersonList()

        // 金额输入过滤
        // 创建长度限制过滤器（8位）
        val lengthFilter = InputFilter.LengthFilter(8)
        // The digit filter runs first and the length cap second, so the field holds at most eight
        // digits (up to 99999999), which keeps the toLong in the watcher within range.
        binding.etAmount.setFilters(arrayOf<InputFilter>(digitFilter, lengthFilter))

        // 规则点击
        binding.ivRule.clickWithTrigger {
            val dialog = RedPackageRuleDialog.newInstance()
            dialog.show(childFragmentManager, "")
        }

        // 充值
        binding.tvRecharge.clickWithTrigger {
            activity?.let { HiPurseActivity.start(it, 0) }
        }

        // 自定义金币数量输入
        binding.etAmount.addTextChangedListener(object : SimpleTextWatcher() {
            // The first edit after a preset pick unchecks every option; each non-empty text then
            // becomes a synthetic option with index -1, so it matches no list entry. For example,
            // typing 500 selects coinNum 500.
            override fun afterTextChanged(s: Editable) {
                customCoinText = s.toString().trim()
                // 只触发一次即可
                if (!customInput) {
                    customInput = true
                    // 取消所有选中状态
                    for (optionItem1 in coinOptionList) {
                        optionItem1.isCheckChoose = false
                    }
                    coinAdapter.notifyDataSetChanged()
                    refreshAmountDisplay()
                }

                // 使用输入的金币数量
                if (!StringUtils.isEmpty(customCoinText)) {
                    val coinItem = RedPackageCoinOptionEntity()
                    coinItem.index = -1
                    coinItem.coinNum = customCoinText.toLong()
                    coinItem.isCheckChoose = true
                    selectedCoinOption = coinItem
                } else if (customInput) {
                    // Clearing the field after typing leaves no coin selection, so
                    // refreshAmountDisplay returns early and Send shows the quantity toast.
                    selectedCoinOption = null
                }
                refreshAmountDisplay()
            }
        })

        binding.etDesc.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The refreshAmountDisplay call below runs after this branch; with both selections
                // present it replaces the literal values set here.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    descInputActive = false
                    // refreshAmountDisplay below overwrites binding.tvCopywritingAmount whenever both selections
                    // exist. These literals only stay while the options are still unset.
                    binding.tvCopywritingAmount.text = "0"
                } else {
                    // 有输入
                    descInputActive = true
                    binding.tvCopywritingAmount.text = "100"
                }

                refreshAmountDisplay()
            }
        })

        // 获取红包配置信息
        requestRedEnvelopeConfig()

        // 随机发送红包金额
        binding.tvTabRight.click {
            // In random mode the coin amount is the whole packet, shared among the recipients.
            redEnvelopeMode = RedPackageType.TYPE_RANDOM.value()
            binding.tvTabRight.setBackgroundResource(R.drawable.common_vpt_redpackage_right)
            binding.tvTabLeft.setBackgroundResource(0)
            refreshAmountDisplay()
        }

        // 均分发送红包金额
        binding.tvTabLeft.click {
            // In equal mode the coin amount is per recipient, so the total is the amount
            // multiplied by the count.
            redEnvelopeMode = RedPackageType.TYPE_EQUAL.value()
            binding.tvTabLeft.setBackgroundResource(R.drawable.common_vpt_redpackage_left)
            binding.tvTabRight.setBackgroundResource(0)
            refreshAmountDisplay()
        }

        // 立刻发送
        binding.tvSend.clickWithTrigger {
            // The fields are copied to locals so the null checks below smart-cast them.
            val config1 = config
            val coinItem = selectedCoinOption
            val personItem = selectedPersonOption

            // 配置数据获取异常，不可发送
            if (config1 == null) return@clickWithTrigger

            if (coinItem == null || personItem == null) {
                showToast("Quantity or number is incorrect.")
                return@clickWithTrigger
            }

            val params: MutableMap<String, Any> = HashMap()
            val roomRedAmount: Long

            if (redEnvelopeMode == RedPackageType.TYPE_EQUAL.value()) {
                // Example: 100 coins for 5 people gives 500. The coin bounds below compare
                // coinNum, which in this mode is the per-person amount, not this total.
                roomRedAmount = coinItem.coinNum.times(personItem.personNum)
                params["redEnvelopeAmount"] = roomRedAmount
            } else {
                // 随机瓜分~
                roomRedAmount = coinItem.coinNum
                params["redEnvelopeAmount"] = roomRedAmount

                // 金币数量不能少于红包人数
                if (coinItem.coinNum < personItem.personNum) {
                    showToast(getString(R.string.the_number_must_be_greater_than_the_number_of_people))
                    return@clickWithTrigger
                }
            }

            // Checks run in this order and stop at the first failure: coin minimum, coin maximum,
            // people minimum, people maximum, then balance.
            if (coinItem.coinNum < config1.minGoldCoin) {
                ToastUtils.showShort(getString(R.string.minimum_quantity_is_at_least) + config1.minGoldCoin)
                return@clickWithTrigger
            }

            if (coinItem.coinNum > config1.maxGoldCoin) {
                ToastUtils.showShort(getString(R.string.maximum_quantity_does_not_exceed) + config1.maxGoldCoin)
                return@clickWithTrigger
            }
            if (personItem.personNum < config1.minPeopleNum) {
                ToastUtils.showShort(getString(R.string.the_minimum_number_is_at_least) + config1.minPeopleNum)
                return@clickWithTrigger
            }

            if (personItem.personNum > config1.maxPeopleNum) {
                ToastUtils.showShort(getString(R.string.maximum_number_of_people_does_not_exceed) + config1.maxPeopleNum)
                return@clickWithTrigger
            }

            // 余额验证
            if (roomRedAmount + (if (descInputActive) customCopywritingAmount else 0L) > RoomConfig.getInstance().diamondBalance) {
                showToast(R.string.insufficient_balance)
                activity?.let { HiPurseActivity.start(it, 0) }
                return@clickWithTrigger
            }

            // 红包文案信息
            val finalDesc = binding.etDesc.text.toString().trim().let { if(it.isEmpty()) "" else it }
            params["redEnvelopeMode"] = redEnvelopeMode
            params["redEnvelopeNum"] = personItem.personNum
            params["roomId"] = roomId
            params["redEnvelopeDesc"] = finalDesc

            // The subscription is bound to the dialog's lifecycle; the result goes to
            // SendCallback.
            RoomApi.giveRedEnvelope(params).compose(bindToLifecycle())
                .subscribe(SendCallback(this@HoRoomBotRedPackageDialog))
        }
    }

    /**
     * Rebuilds the coin options from goldCoinSku and preselects the first one. It does nothing
     * when the config or the sku is null; an empty sku clears the list but leaves the adapter and
     * the selection unchanged. It does not refresh the totals itself, because buildPersonOptions
     * runs right after it and does.
     */
    private fun buildCoinOptions() {
        this.config?.goldCoinSku?.let { sku ->
            // 生成完整的可选金币数据列表
            coinOptionList.clear()
            var index = 0
            for (coinNum in sku) {
                val entity = RedPackageCoinOptionEntity()
                entity.index = index
                entity.isCheckChoose = false
                entity.coinNum = coinNum
                if (index == 0) {
                    entity.isCheckChoose = true
                }
                coinOptionList.add(entity)

                // 迭代
                index++
            }

            if (coinOptionList.isNotEmpty()) {
                selectedCoinOption = coinOptionList[0]
                // set data
                coinAdapter.setList(coinOptionList)
                coinAdapter.notifyDataSetChanged()
                // 还原状态
                customInput = false
                customCoinText = ""
            }
        }
    }

    /**
     * Rebuilds the person options from peopleNumSku. The sku value at index 3 is discarded and
     * replaced by a custom slot with count 0; for example, [5, 10, 20, 50] becomes 5, 10, 20 and
     * custom(0).
     */
    private fun buildPersonOptions() {
        this.config?.peopleNumSku?.let { sku ->
            // 生成完整的可选人数数据列表
            personOptionList.clear()
            var index = 0
            for (personNum in sku) {
                val entity = RedPackagePersonOptionEntity()
                entity.index = index
                entity.isCheckChoose = false

                if (index == 0) {
                    entity.isCheckChoose = true
                }

                // 第4项为自定义人数
                if (index == 3) {
                    entity.personNum = 0
                    entity.isCustom = true
                } else {
                    entity.personNum = personNum
                    entity.isCustom = false
                }

                personOptionList.add(entity)

                // 迭代
                index++
            }

            if (personOptionList.isNotEmpty()) {
                selectedPersonOption = personOptionList[0]
                // set data
                personAdapter.setList(personOptionList)
                personAdapter.notifyDataSetChanged()
                // 还原状态
                personCustomInput = false
                personCustomText = ""
            }

            // Runs after both lists exist, so the first totals show both preselected options.
            refreshAmountDisplay()
        }
    }

    /**
     * A single request fetches both config keys, given as one comma-separated searchValue.
     */
    private fun requestRedEnvelopeConfig() {
        val params = HashMap<String, Any>()
        params["searchValue"] = "red_envelope_config,red_envelope_custom_copywriting"
        ApiRepository.getVptConfig(params).compose(bindToLifecycle())

            .subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
                override fun onSuccess(entity: HiConfigByKeyEntity?) {
                    // (自定义文案配置不为null)
                    entity?.apply {
                        // 获取自定义文案-发红包文案金额
                        val customCopywritingConfig = red_envelope_custom_copywriting
                        // The surcharge is read before the null check on red_envelope_config, so
                        // it is applied even when the packet config is missing.
                        customCopywritingAmount = (customCopywritingConfig ?: 0)

                        binding.tvCopywritingPrice.text = String.format(
                            getString(R.string.red_package_coin_each),
                            customCopywritingAmount.toString()
                        )
                    }

                    // 获取红包配置信息
                    if (entity == null || entity.red_envelope_config == null) return

                    // 字符串特殊处理...
                    val redConfigStr: String = entity.red_envelope_config
                    // Each run of forward slashes or backslashes becomes one double quote before
                    // the text is parsed as JSON.
                    val configJson = redConfigStr.replace("[/\\\\]+".toRegex(), "\"")
                    LogUtils.i("红包配置 转换 red_envelope_config str2：$configJson")
                    // A null parse result shows a toast and closes the dialog, because nothing can
                    // be chosen without options.
                    var parsedConfig = GsonUtils.fromJson(configJson, RedPackageConfig::class.java)
                    if (parsedConfig != null) {
                        this@HoRoomBotRedPackageDialog.config = parsedConfig
                        LogUtils.i("红包配置minPeopleNum：" + parsedConfig!!.minPeopleNum)
                        LogUtils.i("红包配置maxPeopleNum：" + parsedConfig!!.maxPeopleNum)
                        LogUtils.i("红包配置minGoldCoin：" + parsedConfig!!.minGoldCoin)
                        LogUtils.i("红包配置maxGoldCoin：" + parsedConfig!!.maxGoldCoin)

                        minPeopleNum = parsedConfig!!.minPeopleNum
                        maxPeopleNum = parsedConfig!!.maxPeopleNum
                        // 输入金额格式提示
                        binding.etAmount.hint =
                            getString(R.string.custom_quantity_not_less_than) + " " + parsedConfig!!.minGoldCoin

                        // 解析数据集合
                        buildCoinOptions()
                        // Called after buildCoinOptions so its refresh sees both selections.
                        buildPersonOptions()
                    } else {
                        showToast("Get red packet data exceptions")
                        dismiss()
                    }
                }

                // On failure the config stays null, so the lists stay empty and Send does nothing.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    /**
     * Shows the packet total and the grand total. Example: equal mode with 100 coins, 5 people and
     * an active message with a surcharge of 100 shows 500 and 600; random mode with the same
     * inputs shows 100 and 200.
     */
    private fun refreshAmountDisplay() {
        // 如果红包配置(可能还没拿到-网路还在拉取过程...)
        val coinItem = selectedCoinOption
        val personItem = selectedPersonOption

        val finalVPT: Long
        // Until both selections exist the existing texts are left as they are.
        if (coinItem == null || personItem == null) {
            return
        } else {
            if (redEnvelopeMode == RedPackageType.TYPE_EQUAL.value()) {
                finalVPT = coinItem.coinNum * personItem.personNum
            } else {
                finalVPT = coinItem.coinNum
            }

            // 设置显总VPT费用（根据红包类型换算业务不同）
            binding.tvCoinTotal.text = finalVPT.toString()

            // 当前是否有输入红包文案：有，显示金额+自定义文案金额；否，显示金额
            if (descInputActive) {
                binding.tvTotal.text = (finalVPT + customCopywritingAmount).toString()
                binding.tvCopywritingAmount.text = customCopywritingAmount.toString()
            } else {
                binding.tvTotal.text = finalVPT.toString()
                binding.tvCopywritingAmount.text = "0"
            }
        }
    }

    private fun setupCoinList() {
        binding.rvCoin.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The same spacing decoration is used on both lists.
        binding.rvCoin.addItemDecoration(GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(29f)))
        binding.rvCoin.adapter = coinAdapter

        // item click...
        coinAdapter.setOnItemClickListener { _, _, position ->

            binding.etAmount.setText("")
            // The setText above fires the amount watcher, which sets customInput and nulls
            // selectedCoinOption. The steps below run after it and restore a preset selection, so
            // they must stay after that clear.
            if (coinOptionList.size > 0) {
                // 取消所有选中状态
                for (optionItem1 in coinOptionList) {
                    optionItem1.isCheckChoose = false
                }

                // 当金币item选择项改变时，取消【输入】，使用位置『index』下标来绑定选择位置的变化
                val coinItem = coinOptionList[position]
                coinItem.isCheckChoose = true
                selectedCoinOption = coinItem
                customInput = false
                customCoinText = ""
                coinAdapter.notifyDataSetChanged()

                refreshAmountDisplay()
            }
        }
    }

    private fun setupPersonList() {
        binding.rvPerson.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPerson.addItemDecoration(GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(29f)))
        binding.rvPerson.adapter = personAdapter
        // A click sets the selection at once. For the custom slot (position 3) the count stays at
        // its current value, 0 at first, until the child dialog returns.
        personAdapter.setOnItemClickListener { _, _, position ->

            if (personOptionList.size > 0) {
                // 取消所有选中状态
                for (optionItem1 in personOptionList) {
                    optionItem1.isCheckChoose = false
                }

                // 当人数item选择项改变时，取消【输入】，自定义...
                val personItem = personOptionList[position]
                personItem.isCheckChoose = true

                if (position == 3) {
                    // The slot's current count is passed in as the dialog's starting value.
                    showCustomPersonDialog(personItem.personNum)
                }

                selectedPersonOption = personItem
                personCustomInput = false
                personCustomText = ""
                personAdapter.notifyDataSetChanged()

                refreshAmountDisplay()
            }
        }
    }

    /**
     * Stores the diamond balance used by the Send check. It runs when the arguments are read and
     * again on each resume, so a recharge done in the purse screen is picked up when the user
     * returns.
     */
    private fun requestUserBalance() {
        MineApi2.fetchUserAccounts(HashMap<String, Any>()).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(list: ArrayList<HiTradeTypeEntity>) {
                    hideLoading()
                    // An empty list leaves both the displayed balance and the cached diamond balance
                    // unchanged.
                    if (list.size <= 0) return

                    for (hiTradeTypeEntity in list) {
                        if (hiTradeTypeEntity.accountType == null) continue

                        // Only the first entry with accountType 5 is used. Its balance, or 0 when
                        // null, becomes the diamond balance checked before sending.
                        if (hiTradeTypeEntity.accountType == 5) {
                            this@HoRoomBotRedPackageDialog.binding.tvBalance.text =
                                hiTradeTypeEntity.balanceAmount.toString()

                            val diamondBalance = hiTradeTypeEntity.balanceAmount ?: 0
                            RoomConfig.getInstance().diamondBalance = diamondBalance
                            break
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the dialog resumes, for example after returning from the
        // purse screen.
        requestUserBalance()
    }

    // 显示弹窗【自定义人数】
    private fun showCustomPersonDialog(numObj: Long?) {
        // The custom-count dialog gets the config's people bounds; they are 0 until the config has
        // loaded.
        val dialog = CustomRedPackageDialog.newInstance(numObj, minPeopleNum, maxPeopleNum)
        dialog.setCallback(object : Callback<Long> {
            override fun onSuccess(value: Long?) {
                for (optionItem in personOptionList) {
                    if (optionItem.isCustom) {
                        // A null value becomes 0, which the minimum-people check then rejects.
                        // Only the custom entry changes, and because selectedPersonOption points
                        // at that same object, the selection updates too.
                        optionItem.personNum = value ?: 0
                    }
                }
                personAdapter.notifyDataSetChanged()
                refreshAmountDisplay()
            }

            // A failure leaves the custom slot with its previous count.
            override fun onFailure(throwable: Throwable) {}
        }).show(childFragmentManager, "")
    }

    /**
     * On success the caller's callback runs before the dialog dismisses itself. A failure leaves
     * the dialog open and shows the error message.
     */
    class SendCallback(private val dialog: HoRoomBotRedPackageDialog) : ApiCallback<HiRoomRedPackageEntity>() {

        /**
         * The dialog reference is used for the caller's callback, the toast and the dismiss.
         */
        override fun onSuccess(entity: HiRoomRedPackageEntity?) {
            dialog.callback?.onSuccess(entity)

            dialog.showToast(dialog.getString(R.string.red_envelope_sent_successfully))
            dialog.dismiss()
        }

        override fun onFail(errorCode: String, errorMsg: String) {
            dialog.showToast(errorMsg)
        }
    }

    // 自定义过滤器类
    private class DigitInputFilter : InputFilter {
        /**
         * Returning null keeps the source unchanged; any other value replaces it. Non-digits are
         * removed, so "12a3" becomes "123". Each call checks only the inserted text, not the text
         * already in the field.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val sourceStr = source?.toString() ?: return null

            val result = StringBuilder()
            var allDigits = true

            // 过滤非数字字符
            for (c in sourceStr) {
                if (Character.isDigit(c)) {
                    result.append(c)
                } else {
                    allDigits = false
                }
            }

            try {
                // 没有数字字符时
                if (TextUtils.isEmpty(result)) {
                    // When the inserted text has no digits, it is replaced by an empty string.
                    return if (allDigits && sourceStr.length > 0) "0" else ""
                }

                // 检查是否为有效数字
                if (allDigits) {
                    val numStr = result.toString().trim()
                    // 拒绝多位全0输入
                    if (numStr.toInt() == 0 && sourceStr.length > 1) {
                        return ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result.toString()
        }
    }

    companion object {
        /**
         * The room id travels in the arguments and is read back in readArguments.
         */
        fun newInstance(roomId: Long): HoRoomBotRedPackageDialog {
            val args = Bundle()
            args.putLong("KEY_ROOM_ID", roomId)
            val fragment = HoRoomBotRedPackageDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
