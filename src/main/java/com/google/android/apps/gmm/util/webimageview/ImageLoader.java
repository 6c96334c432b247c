package com.google.android.apps.gmm.util.webimageview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads bitmaps from URLs.
 */
public interface ImageLoader {
  /**
   * Loads an image from a URL.
   *
   * @param partialUrl the URL of the image to load.
   * @param callback callback for the started/succeeded/failed events.
   * @param loadingOptions options for decoding the loaded bitmap.
   * @param nameTagHint description of the request for diagnostics.
   * @param view the view to load the image into.
   * @param placeholder the placeholder drawable of the view.
   * @param maxSizePx size hint of the view.
   * @param fadeIn fade the new image in over the placeholder?
   */
  void load(String partialUrl, ImageRequestCallback callback, DashSummaryViewModel loadingOptions,
      String nameTagHint, ImageView view, Drawable placeholder, int maxSizePx, boolean fadeIn);

  /**
   * Cancels loading the image attached to a view. load may be called again.
   *
   * @param view the view whose load to cancel.
   */
  void cancel(View view);
}
