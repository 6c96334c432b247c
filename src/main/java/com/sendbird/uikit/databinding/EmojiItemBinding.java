/*
 * Abstract binding that exposes the container and emoji image views of an emoji item layout as
 * public final fields, set once by the constructor from views a subclass resolves.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmojiItemBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.appcompat.widget.AppCompatImageView emojiImage;


  protected EmojiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageView emojiImage) {
    super(_bindingComponent, _root, _localFieldCount);

    this.container = container;
    this.emojiImage = emojiImage;
  }
}
