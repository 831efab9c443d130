/*
 * Holds the single RecyclerView reference of a layout and passes the binding component, root and
 * observed-field count straight to ViewDataBinding.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHiSupportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSupporterRank;

  public ActivityHiSupportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSupporterRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSupporterRank = rvSupporterRank;
  }
}
