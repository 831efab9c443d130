/*
 * Holds a final reference to the single text view of an empty-state layout, passed in through the
 * constructor after the base binding is created.
 */
package com.talvono.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  public LayoutEmptyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
