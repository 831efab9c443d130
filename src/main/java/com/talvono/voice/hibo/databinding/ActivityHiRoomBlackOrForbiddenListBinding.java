/*
 * Holds final, @NonNull references to five views of a list screen: a RecyclerView, a
 * SmartRefreshLayout, an ImageView, a StatusBarView and a TextView. The single constructor sets
 * each of them once.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.library.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHiRoomBlackOrForbiddenListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are positional and follow the field order. ViewDataBinding receives the
   * binding component, root and local field count before the views are stored.
   */
  public ActivityHiRoomBlackOrForbiddenListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ImageView ivIcon, StatusBarView statusBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ivIcon = ivIcon;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }
}
