/*
 * Bridges the confirmation dialog to the activity: a result of 1 parses the stored amount and id
 * and submits the recharge.
 */
package com.talvono.mine.page.activity

import callback.Callback

internal class RechargeCallback(
  private val activity: HiDcReplacePageActivity,
  private val rechargeAmount: String,
  private val userNumber: String,
) : Callback<Int> {

  override fun onSuccess(data: Int?) {
    if (data != null) {
      if (data == 1) {
        activity.submitRecharge(rechargeAmount.toInt(), userNumber.toLong())
      }
    }
  }

  override fun onFailure(throwable: Throwable) {

  }
}
