/*
 * Lets the signed-in user recharge another user's account, paying either from their own balance or
 * from a trade account. The starting balance comes from the launching entity, and two startup
 * queries decide whether the trade-account row and the transfer-order icon are shown. Tapping OK
 * checks the input. The balance option goes straight to a nickname lookup and confirmation dialog.
 * The trade-account option first checks that the target id is a trade account. When the dialog
 * reports 1 through RechargeCallback, submitRecharge posts the order. accountType is shared state,
 * set by the two option rows and read when submitting.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as onClick
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.user.UserProxyEntity
import com.talvono.mine.databinding.ActivityHiDcReplacePageBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.TradeSimpleUserEntity
import com.talvono.mine.page.activity.withdraw.HiTransferOrderRecordActivity
import com.talvono.mine.page.dialog.ConfirmDcExchangeDialog
import app.config.LoginManager2
import event.EventBus
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import app.billing.clickWithTrigger as singleClick
import watcher.SimpleTextWatcher

class HiDcReplacePageActivity : BaseActivity<ActivityHiDcReplacePageBinding>() {

  private var tradeType: HiTradeTypeEntity? = null
  /**
   * Starts at -1 until initData replaces it with balanceAmount converted by toInt. The OK handler
   * compares the entered amount against this value.
   */
  private var balance: Int? = -1
  // 1 = pay from balance, 3 = pay from trade account
  private var accountType = 1

  companion object {

    /**
     * The extra key must match the one initData(savedInstanceState) reads; otherwise the screen
     * opens with balance still -1.
     */
    fun start(context: Context, tradeType: HiTradeTypeEntity) {
      val intent = Intent(context, HiDcReplacePageActivity::class.java)
      intent.putExtra("KEY_ENTITY", tradeType)
      context.startActivity(intent)
    }
  }

  override fun getLayoutId(): Int = R.layout.activity_hi_dc_replace_page

  override fun initData(savedInstanceState: Bundle?) {
    // With no extra, tradeType stays null and the balance label keeps its layout text.
    tradeType = intent.getParcelableExtra("KEY_ENTITY")
    tradeType?.let {
      balance = it.balanceAmount.toInt()
      mViewBinding.tvAccountBalance.text = it.balanceAmount.toString()
    }
  }

  /**
   * Both queries run independently without a loading indicator, so their views update in whatever
   * order the responses arrive.
   */
  override fun initData() {
    loadUserLevel()
    loadWalletSwitch()
  }

  /**
   * Reached only through RechargeCallback after the dialog confirms. It sends the accountType
   * selected at that moment with confirmFlag fixed at 0. On success it opens the record list and
   * closes this screen; on failure it only hides the loader, so the user stays on the form.
   */
  fun submitRecharge(rechargeAmount: Int, userNumber: Long) {
    showLoading()
    val parameters: MutableMap<String, Any> = HashMap()
    parameters["accountType"] = accountType
    parameters["confirmFlag"] = 0
    parameters["rechargeAmount"] = rechargeAmount
    parameters["userNumber"] = userNumber
    MineApi2.behalfRecharge(parameters).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
      override fun onSuccess(data: Void?) {
        dismissLoading()
        TradeAccountRecordListActivity.start(this@HiDcReplacePageActivity)
        finish()
      }

      override fun onFail(errorCode: String?, errorMsg: String?) {
        dismissLoading()
      }
    })
  }

  /**
   * Asks how many proxy records match the target id. Only a count of 1 or 2 opens the confirmation
   * with the trade-account title, and a null result shows the not-a-trade-account toast. Any other
   * number leaves the screen unchanged.
   */
  private fun checkTradeAccount(userNumber: String, tradeNumber: String) {
    showLoading()
    val parameters: MutableMap<String, Any> = HashMap()
    parameters["searchValue"] = userNumber
    ApiRepository.queryUserProxyCount(parameters).compose(bindToLifecycle()).subscribe(object : ApiCallback<Int?>() {
      override fun onSuccess(data: Int?) {
        dismissLoading()
        if (data != null) {
          if (data == 1 || data == 2) {
            val title = StringUtils.getString(StringIds.trade_account)
            showConfirmDialog(userNumber, tradeNumber, title)
          }
        } else {
          showToast(StringUtils.getString(StringIds.account_id_not_trace_account))
        }
      }

      override fun onFail(errorCode: String, errorMsg: String) {
        dismissLoading()
      }
    })
  }

  fun getBalance(): Int? {
    return balance
  }

  /**
   * Looks up the target user so the dialog can show their nickname. A missing user or nickname
   * shows a toast instead. The amount stays a string here and is parsed again by RechargeCallback.
   */
  private fun showConfirmDialog(userNumber: String?, tradeNumber: String, title: String) {
    if (userNumber == null) {
      return
    }
    showLoading()
    val parameters = hashMapOf<String, Any>()
    parameters["searchValue"] = userNumber
    MineApi2.querySimpleUser(parameters).compose(bindToLifecycle()).subscribe(object : ApiCallback<TradeSimpleUserEntity?>() {
      override fun onSuccess(data: TradeSimpleUserEntity?) {
        dismissLoading()
        if (data == null || data.nickname == null) {
          showToast(getString(StringIds.please_check_the_id_entered))
        } else {
          ConfirmDcExchangeDialog
            .newInstance(data.nickname, userNumber, tradeNumber, title)
            .setCallback(RechargeCallback(this@HiDcReplacePageActivity, tradeNumber, userNumber))
            .show(supportFragmentManager, "")
        }
      }

      override fun onFail(errorCode: String, errorMsg: String) {
        dismissLoading()
      }
    })
  }

  /**
   * Only proxy level 1 reveals the trade-account row, so a user at any other level can pay only
   * from balance. The notice text from the same response fills tvUserNickname.
   */
  private fun loadUserLevel() {
    val params = hashMapOf<String, Any>()
    params["searchValue"] = LoginManager2.instance.loginEntity.id
    ApiRepository.queryUserProxyInfo(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<UserProxyEntity?>() {
      override fun onSuccess(data: UserProxyEntity?) {
        if (data == null) {
          return
        }
        val level = data.level
        if (level == null || level != 1) {
          mViewBinding.llTradeAccount.visibility = View.GONE
        } else {
          mViewBinding.llTradeAccount.visibility = View.VISIBLE
        }
        val notice = data.notice
        mViewBinding.tvUserNickname.text = notice ?: ""
      }

      override fun onFail(errorCode: String, errorMsg: String) {
      }
    })
  }

  /**
   * True shows the transfer-order icon. False makes it INVISIBLE, so it keeps its space, and null
   * leaves it as the layout set it.
   */
  private fun loadWalletSwitch() {
    val params = hashMapOf<String, Any>()
    params["searchValue"] = LoginManager2.instance.loginEntity.id
    MineApi2.recycleCoinAction(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Boolean?>() {
      override fun onSuccess(data: Boolean?) {
        if (data != null) {
          mViewBinding.imgTransferOrder.visibility = if (data) View.VISIBLE else View.INVISIBLE
        }
      }

      override fun onFail(errorCode: String, errorMsg: String) {
        dismissLoading()
      }
    })
  }

  /**
   * Saves the edited text under the same searchValue key the other queries use, and a toast
   * confirms success.
   */
  private fun submitSignature(content: String) {
    val parameters: MutableMap<String, Any> = HashMap()
    parameters["searchValue"] = content
    MineApi2.updateNotice(parameters).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
      override fun onSuccess(data: Void?) {
        dismissLoading()
        showToast(getString(StringIds.submission_successfully))
      }

      override fun onFail(errorCode: String, errorMsg: String) {
        dismissLoading()
      }
    })
  }

  override fun initView() {
    setStatusBarLight(true)
    mViewBinding.ivBack.singleClick {
      finish()
    }
    mViewBinding.imgRecords.singleClick {
      TradeAccountRecordListActivity.start(this)
    }
    mViewBinding.imgTransferOrder.singleClick {
      HiTransferOrderRecordActivity.start(this, 1)
    }
    mViewBinding.etValue.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
      }
    })
    // Balance is the default source each time the view is built, matching the initial value of
    // accountType.
    accountType = 1
    mViewBinding.imgAccountCheckBalance.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_choose)
    mViewBinding.imgAccountCheckTrade.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_normal)

    mViewBinding.llBalance.onClick {
      accountType = 1
      mViewBinding.imgAccountCheckBalance.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_choose)
      mViewBinding.imgAccountCheckTrade.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_normal)
    }
    mViewBinding.llTradeAccount.onClick {
      accountType = 3
      mViewBinding.imgAccountCheckTrade.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_choose)
      mViewBinding.imgAccountCheckBalance.setBackgroundResource(R.drawable.icon_ho_wallet_dc_check_normal)
    }
    mViewBinding.etUserId.onClick {
    }
    // Validation runs in order: empty fields, then integer parsing, then the balance limit.
    // Non-numeric or out-of-range text such as "abc" makes toIntOrNull return null and shows a
    // toast. With a balance of 50, entering 60 is rejected and entering 50 passes. The trimmed
    // string, not the parsed int, is passed on.
    mViewBinding.tvOk.singleClick {
      val userNumber = mViewBinding.etUserId.text.toString().trim()
      val tradeNumberStr = mViewBinding.etValue.text.toString().trim()
      if (userNumber.isEmpty() || tradeNumberStr.isEmpty()) {
        showToast(StringUtils.getString(StringIds.please_enter_id_and_quantity))
        return@singleClick
      }
      if (null != balance && balance == -1) {
        finish()
      }
      val tradeNumber = tradeNumberStr.toIntOrNull() ?: run {
        showToast(StringUtils.getString(StringIds.please_enter_a_reasonable_number))
        return@singleClick
      }
      val balance = getBalance()
      if (tradeNumber > balance!!) {
        showToast(StringUtils.getString(StringIds.please_enter_a_reasonable_number))
        return@singleClick
      }
      if (accountType == 1) {
        val title = StringUtils.getString(StringIds.balance)
        showConfirmDialog(userNumber, tradeNumberStr, title)
      } else if (accountType == 3) {
        checkTradeAccount(userNumber, tradeNumberStr)
      }
    }
    // When the signature editor publishes new text, it is shown at once and then sent to the
    // server.
    EventBus.observe<String?>("VPT_EVENT_USER_INFO_ALTER_SIGNATURE", String::class.java, this) {
      if (it != null) {
        mViewBinding.tvUserNickname.text = it
        submitSignature(it)
      }
    }
    mViewBinding.tvUserNickname.singleClick {
      // Opens the editor with the text currently shown and the fixed argument 1.
      HiAlterSignatureActivity.start(this, mViewBinding.tvUserNickname.text.toString().trim(), 1)
    }
  }
}
