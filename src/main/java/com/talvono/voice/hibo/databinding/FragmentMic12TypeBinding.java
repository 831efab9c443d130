/*
 * Declares the binding type for fragment_mic_12_type, with the same 37 view fields, in the same
 * order, as FragmentMic10TypeBinding: nine pull-icon ImageViews, twelve located-point Views, three
 * ConstraintLayouts, the root RelativeLayout and twelve VoiceBitViews. A subclass supplies the
 * views through the constructor, which stores each one in its final field. The bind methods attach
 * this type to a view already inflated from that layout.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.widget.VoiceBitView;
import com.talvono.voice.hibo.R;

public abstract class FragmentMic12TypeBinding extends ViewDataBinding {
  /**
   * Nine ImageViews, numbered 1 to 9 in plain order.
   */
  @NonNull
  public final ImageView pullIcon1;

  @NonNull
  public final ImageView pullIcon2;

  @NonNull
  public final ImageView pullIcon3;

  @NonNull
  public final ImageView pullIcon4;

  @NonNull
  public final ImageView pullIcon5;

  @NonNull
  public final ImageView pullIcon6;

  @NonNull
  public final ImageView pullIcon7;

  @NonNull
  public final ImageView pullIcon8;

  @NonNull
  public final ImageView pullIcon9;

  /**
   * Declared in name-text order, so locatedPoint10, 11 and 12 follow locatedPoint1 and come before
   * locatedPoint2.
   */
  @NonNull
  public final View locatedPoint1;

  @NonNull
  public final View locatedPoint10;

  @NonNull
  public final View locatedPoint11;

  @NonNull
  public final View locatedPoint12;

  @NonNull
  public final View locatedPoint2;

  @NonNull
  public final View locatedPoint3;

  @NonNull
  public final View locatedPoint4;

  @NonNull
  public final View locatedPoint5;

  @NonNull
  public final View locatedPoint6;

  @NonNull
  public final View locatedPoint7;

  @NonNull
  public final View locatedPoint8;

  @NonNull
  public final View locatedPoint9;

  /**
   * micLayout1 to micLayout3 come just before rootLayout in the constructor's parameter list.
   */
  @NonNull
  public final ConstraintLayout micLayout1;

  @NonNull
  public final ConstraintLayout micLayout2;

  @NonNull
  public final ConstraintLayout micLayout3;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Same name-text order as the points: voiceBit1, voiceBit10 to voiceBit12, then voiceBit2 to
   * voiceBit9.
   */
  @NonNull
  public final VoiceBitView voiceBit1;

  @NonNull
  public final VoiceBitView voiceBit10;

  @NonNull
  public final VoiceBitView voiceBit11;

  @NonNull
  public final VoiceBitView voiceBit12;

  @NonNull
  public final VoiceBitView voiceBit2;

  @NonNull
  public final VoiceBitView voiceBit3;

  @NonNull
  public final VoiceBitView voiceBit4;

  @NonNull
  public final VoiceBitView voiceBit5;

  @NonNull
  public final VoiceBitView voiceBit6;

  @NonNull
  public final VoiceBitView voiceBit7;

  @NonNull
  public final VoiceBitView voiceBit8;

  @NonNull
  public final VoiceBitView voiceBit9;

  /**
   * Order matters because the parameters are positional and many share a type. The twelve View and
   * twelve VoiceBitView arguments could be swapped without a compile error. Whatever is passed as
   * the eleventh view argument becomes locatedPoint10.
   */
  public FragmentMic12TypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pullIcon1, ImageView pullIcon2, ImageView pullIcon3, ImageView pullIcon4,
      ImageView pullIcon5, ImageView pullIcon6, ImageView pullIcon7, ImageView pullIcon8,
      ImageView pullIcon9, View locatedPoint1, View locatedPoint10, View locatedPoint11,
      View locatedPoint12, View locatedPoint2, View locatedPoint3, View locatedPoint4,
      View locatedPoint5, View locatedPoint6, View locatedPoint7, View locatedPoint8,
      View locatedPoint9, ConstraintLayout micLayout1, ConstraintLayout micLayout2,
      ConstraintLayout micLayout3, RelativeLayout rootLayout, VoiceBitView voiceBit1,
      VoiceBitView voiceBit10, VoiceBitView voiceBit11, VoiceBitView voiceBit12,
      VoiceBitView voiceBit2, VoiceBitView voiceBit3, VoiceBitView voiceBit4,
      VoiceBitView voiceBit5, VoiceBitView voiceBit6, VoiceBitView voiceBit7,
      VoiceBitView voiceBit8, VoiceBitView voiceBit9) {
    // Must run first; only then are the 37 fields assigned, each exactly once, so they stay fixed
    // for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.pullIcon1 = pullIcon1;
    this.pullIcon2 = pullIcon2;
    this.pullIcon3 = pullIcon3;
    this.pullIcon4 = pullIcon4;
    this.pullIcon5 = pullIcon5;
    this.pullIcon6 = pullIcon6;
    this.pullIcon7 = pullIcon7;
    this.pullIcon8 = pullIcon8;
    this.pullIcon9 = pullIcon9;
    this.locatedPoint1 = locatedPoint1;
    this.locatedPoint10 = locatedPoint10;
    this.locatedPoint11 = locatedPoint11;
    this.locatedPoint12 = locatedPoint12;
    this.locatedPoint2 = locatedPoint2;
    this.locatedPoint3 = locatedPoint3;
    this.locatedPoint4 = locatedPoint4;
    this.locatedPoint5 = locatedPoint5;
    this.locatedPoint6 = locatedPoint6;
    this.locatedPoint7 = locatedPoint7;
    this.locatedPoint8 = locatedPoint8;
    this.locatedPoint9 = locatedPoint9;
    this.micLayout1 = micLayout1;
    this.micLayout2 = micLayout2;
    this.micLayout3 = micLayout3;
    this.rootLayout = rootLayout;
    this.voiceBit1 = voiceBit1;
    this.voiceBit10 = voiceBit10;
    this.voiceBit11 = voiceBit11;
    this.voiceBit12 = voiceBit12;
    this.voiceBit2 = voiceBit2;
    this.voiceBit3 = voiceBit3;
    this.voiceBit4 = voiceBit4;
    this.voiceBit5 = voiceBit5;
    this.voiceBit6 = voiceBit6;
    this.voiceBit7 = voiceBit7;
    this.voiceBit8 = voiceBit8;
    this.voiceBit9 = voiceBit9;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless the app set one.
   */
  public static FragmentMic12TypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMic12TypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMic12TypeBinding)bind(component, view, R.layout.fragment_mic_12_type);
  }
}
