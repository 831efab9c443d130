/*
 * Declares the two RecyclerView fields of the room basic dialog binding, which the constructor
 * fills once.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogHiRoomBasicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGame;

  /**
   * _localFieldCount goes straight to ViewDataBinding; both views arrive already found and cast by
   * the subclass.
   */
  public DialogHiRoomBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerViewGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewGame = recyclerViewGame;
  }
}
