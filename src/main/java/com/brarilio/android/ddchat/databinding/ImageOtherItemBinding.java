/*
 * Declares typed handles to the barrier, the rounded image view and the seen-at text view of the
 * image-other-item layout. It inflates that layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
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

public abstract class ImageOtherItemBinding extends ViewDataBinding {
  /**
   * Subclasses pass in the views found when the layout is mapped. Each handle is final and is set
   * only here.
   */
  protected ImageOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      Barrier bottomBarrier, RoundCornerView imageOtherRoundCornerView, 
      TextView imageOtherSeenatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.imageOtherRoundCornerView = imageOtherRoundCornerView;
    this.imageOtherSeenatTextView = imageOtherSeenatTextView;
  }
  public final Barrier bottomBarrier;
  public final RoundCornerView imageOtherRoundCornerView;
  public final TextView imageOtherSeenatTextView;
  public static ImageOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ImageOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the data binding mapper building a subclass for ddchat_image_other_item.
    // A root tag that does not match makes the mapper throw before any cast happens.
    return (ImageOtherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ddchat_image_other_item, root, attachToRoot, component);
  }
}
