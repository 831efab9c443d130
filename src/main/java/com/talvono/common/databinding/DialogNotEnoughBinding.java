/*
 * Holds final references to four views of a balance-shortage dialog: the get button, the close
 * icon, and two text views for the balance and a description. A subclass supplies them through the
 * constructor, in parameter order.
 */
package com.talvono.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNotEnoughBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGet;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvDesc;

  public DialogNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGet, AppCompatImageView ivClose, AppCompatTextView tvBalance,
      AppCompatTextView tvDesc) {
    // Calls the base constructor first so the root is set before the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
  }
}
