/*
 * Declares non-null-annotated references to nine views: an input field, clear and delete controls,
 * a log list, two container layouts, a tab strip with a ViewPager2, and a title view. The
 * constructor stores each argument as given and forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvono.common.widget.TitleView;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityHiVideoChatSearchRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llRoomAndUserPart;

  @NonNull
  public final LinearLayout llSearchLogPart;

  @NonNull
  public final RecyclerView rvSearchLog;

  @NonNull
  public final CommonTabLayout searchTab;

  @NonNull
  public final ViewPager2 searchViewPager;

  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TitleView titleView;

  /**
   * Each argument is assigned with no null check, so the annotations on the fields depend on what
   * callers pass in.
   */
  public ActivityHiVideoChatSearchRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, LinearLayout llRoomAndUserPart,
      LinearLayout llSearchLogPart, RecyclerView rvSearchLog, CommonTabLayout searchTab,
      ViewPager2 searchViewPager, ImageView tvClear, TextView tvDelete, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llRoomAndUserPart = llRoomAndUserPart;
    this.llSearchLogPart = llSearchLogPart;
    this.rvSearchLog = rvSearchLog;
    this.searchTab = searchTab;
    this.searchViewPager = searchViewPager;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.titleView = titleView;
  }
}
