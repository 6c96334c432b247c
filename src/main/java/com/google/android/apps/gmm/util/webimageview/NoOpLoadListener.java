package com.google.android.apps.gmm.util.webimageview;

import android.graphics.Bitmap;

/**
 * No-op load listener used when a {@code null} listener is passed to
 * {@link BaseWebImageView#setImage}.
 */
final class NoOpLoadListener implements BaseWebImageView.LoadListener {
  /**
   * Every callback does nothing, so BaseWebImageView can call its listener without null checks.
   */
  @Override
  public final void onLoadStarted(BaseWebImageView imageView) {}

  @Override
  public final void onImageChanged(BaseWebImageView imageView) {}

  @Override
  public final void onBitmapLoaded(BaseWebImageView imageView, Bitmap loaded) {}

  @Override
  public final void onLoadFailed(BaseWebImageView imageView) {}
}
