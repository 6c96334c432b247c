package com.google.android.libraries.navigation.internal.animation2;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;

/**
 * Properties going into the animation view model.
 */
public enum ViewProperty implements BindingKey {
  /**
   * Whether this view can autoplay media.
   * Expects a {@link Boolean}.
   */
  AUTO_PLAY,
  /**
   * Whether this view can loop.
   * Expects a {@link Boolean}.
   */
  LOOP,
  /**
   * The scale type.
   * Expects a {@link android.widget.ImageView.ScaleType}.
   */
  SCALE_TYPE,
  /**
   * The loader for a view. Applies the runtime loader to the view.
   * Expects a {@link RawResource}.
   */
  LOADER,
  /**
   * The text delegate factory.
   * Expects a {@link ActionProvider}.
   */
  TEXT_DELEGATE_FACTORY,
  /**
   * The asset delegate for fonts.
   * Expects a {@link com.google.android.libraries.navigation.internal.imageview.FontDelegate}.
   */
  FONT_ASSET_DELEGATE,
  /**
   * The asset delegate for images.
   * Expects a {@link com.google.android.libraries.navigation.internal.imageview.ImageDelegate}.
   */
  IMAGE_ASSET_DELEGATE,
  /**
   * The animator listener.
   * Expects a {@link android.animation.Animator.AnimatorListener}.
   */
  ANIMATOR_LISTENER
}
