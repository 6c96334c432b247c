/*
 * Declares typed handles to four views of the image-self-item layout: a barrier, a plain View, the
 * rounded image view and the seen-at text view. Its inflate methods load that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.brarilio.android.ddchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;
import com.sendbird.uikit.widgets.RoundCornerView;

public abstract class ImageSelfItemBinding extends ViewDataBinding {
  /**
   * Views arrive from the subclass in the order listed here, and each final handle is assigned
   * once.
   */
  protected ImageSelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Barrier bottomBarrier, View imageSelfHiddenClick, RoundCornerView imageSelfRoundCornerView,
      TextView imageSelfSeenatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.imageSelfHiddenClick = imageSelfHiddenClick;
    this.imageSelfRoundCornerView = imageSelfRoundCornerView;
    this.imageSelfSeenatTextView = imageSelfSeenatTextView;
  }
  public final Barrier bottomBarrier;
  public final View imageSelfHiddenClick;
  public final RoundCornerView imageSelfRoundCornerView;
  public final TextView imageSelfSeenatTextView;
  public static ImageSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This overload takes the component as a plain Object and passes it straight to inflateInternal.
   */
  @Deprecated
  public static ImageSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only if the mapper builds a subclass for ddchat_image_self_item. With a
    // mismatched root tag the mapper throws instead.
    return (ImageSelfItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_image_self_item, root, attachToRoot, component);
  }
}
