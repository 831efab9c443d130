/*
 * Holds final references to a choice dialog's album button, camera button and cancel view, so
 * callers reach them without looking up ids. The subclass supplies all three through the
 * constructor.
 */
package com.talvono.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogIsCameraOrAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAlbum;

  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final TextView btnCancel;

  public DialogIsCameraOrAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAlbum, AppCompatButton btnCamera, TextView btnCancel) {
    // The views must be assigned after super returns, because the base class needs the root first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
  }
}
