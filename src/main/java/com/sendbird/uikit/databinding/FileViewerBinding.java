/*
 * Abstract binding for a file viewer layout that exposes nine views as public final fields, from
 * the PhotoView and ProgressView to the name and size labels and the RelativeLayout and
 * FrameLayout holders. It also keeps a protected j0 variable slot that a subclass fills and reads
 * during binding. Each view is stored once, in the constructor.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FileViewerBinding extends ViewDataBinding {

  /**
   * Stays null until a subclass assigns it; nothing in this class reads it.
   */
  protected com.sendbird.android.j0 message;

  public final androidx.appcompat.widget.AppCompatImageView thumbnailIcon;

  public final androidx.appcompat.widget.AppCompatImageView typeIcon;

  public final androidx.appcompat.widget.AppCompatImageView fileIcon;

  public final com.github.chrisbanes.photoview.PhotoView photoView;

  public final com.sendbird.uikit.widgets.ProgressView progressView;

  public final android.widget.TextView nameText;

  public final android.widget.TextView sizeText;

  public final android.widget.RelativeLayout container;

  public final android.widget.FrameLayout frame;


  /**
   * Views arrive already cast by the subclass, in the same order as the field declarations.
   */
  protected FileViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView thumbnailIcon, androidx.appcompat.widget.AppCompatImageView typeIcon, androidx.appcompat.widget.AppCompatImageView fileIcon, com.github.chrisbanes.photoview.PhotoView photoView, com.sendbird.uikit.widgets.ProgressView progressView, android.widget.TextView nameText, android.widget.TextView sizeText, android.widget.RelativeLayout container, android.widget.FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);

    this.thumbnailIcon = thumbnailIcon;
    this.typeIcon = typeIcon;
    this.fileIcon = fileIcon;
    this.photoView = photoView;
    this.progressView = progressView;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.container = container;
    this.frame = frame;
  }
}
