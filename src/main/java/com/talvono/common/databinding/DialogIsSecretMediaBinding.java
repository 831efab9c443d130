/*
 * Holds final references to a dialog's cancel button and two choice buttons, ordinary and paid.
 * The subclass passes all three into the constructor in that order.
 */
package com.talvono.common.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogIsSecretMediaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatButton btnOrdinary;

  @NonNull
  public final AppCompatButton btnPaid;

  public DialogIsSecretMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, AppCompatButton btnOrdinary, AppCompatButton btnPaid) {
    // The base ViewDataBinding is built with the root before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOrdinary = btnOrdinary;
    this.btnPaid = btnPaid;
  }
}
