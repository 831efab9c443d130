/*
 * Holds final references to seven views of a video recharge dialog: a cancel icon, two containers
 * for recharge and time, a circular progress timer, and text views for count, price and time. The
 * subclass passes them all through the constructor, in parameter order.
 */
package com.talvono.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.widget.CircularProgressView;

public abstract class DialogVideoRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final CircularProgressView timerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeText;

  public DialogVideoRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RelativeLayout rlRecharge, RelativeLayout rlTime,
      CircularProgressView timerView, TextView tvNum, TextView tvPrice, TextView tvTimeText) {
    // The base constructor runs first, then each view is stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rlRecharge = rlRecharge;
    this.rlTime = rlTime;
    this.timerView = timerView;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTimeText = tvTimeText;
  }
}
