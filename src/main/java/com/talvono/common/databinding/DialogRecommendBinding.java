/*
 * Holds final references to a recommendation dialog's recharge button, close icon and
 * recommendation text. The subclass passes them to the constructor in that order.
 */
package com.talvono.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvRecommend;

  public DialogRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRecharge, AppCompatImageView ivClose, AppCompatTextView tvRecommend) {
    // The base class receives the root before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.tvRecommend = tvRecommend;
  }
}
