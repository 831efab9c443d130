/*
 * Holds the frame and top-part views of the bot-more-message info dialog binding; the top part is
 * typed only as View.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHiRoomBotMoreMsgInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final View viewTopPart;

  /**
   * The two views are assigned as given, after ViewDataBinding is set up.
   */
  public DialogHiRoomBotMoreMsgInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFrame, View viewTopPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFrame = flFrame;
    this.viewTopPart = viewTopPart;
  }
}
