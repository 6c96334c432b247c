package com.google.android.libraries.navigation.internal.camera;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.maps.k_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.ay;
import com.google.android.libraries.navigation.internal.sq.o_2;

/** A simple compass widget that can be added to and removed from the map frame. */
public final class CompassView extends ImageView
    implements Animation.AnimationListener, o_2 {
  private boolean visible;
  private Matrix fitMatrix;
  private Matrix rotationMatrix;
  private float bearing;
  private float tilt;
  private boolean fadeCanceled = false;

  private Animation fadeInAnimation;
  private Animation fadeOutAnimation;

  public CompassView(ay clientStyle) {
    super(clientStyle.a);
    setScaleType(ImageView.ScaleType.MATRIX);
    setImageDrawable(clientStyle.c(k_2.q));
    // setBackground needs API 16. Older versions use the deprecated setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
      setBackground(clientStyle.c(k_2.l));
    } else {
      setBackgroundDrawable(clientStyle.c(k_2.l));
    }
    // Fade in takes 100 ms. Fade out waits 1600 ms, then takes 500 ms, so the compass lingers
    // about 1.6 s after returning north and is gone by about 2.1 s.
    fadeInAnimation = new AlphaAnimation(0f, 1f);
    fadeInAnimation.setDuration(100);
    fadeInAnimation.setAnimationListener(this);

    fadeOutAnimation = new AlphaAnimation(1f, 0f);
    fadeOutAnimation.setDuration(500);
    fadeOutAnimation.setStartOffset(1600);
    fadeOutAnimation.setAnimationListener(this);
  }

  /**
   * Set whether the compass is visible.
   *
   * @param visible  Pass {@code true} if the compass should be visible; {@code false} otherwise.
   * @param position The current camera position.
   */
  public final void setCompassVisible(boolean visible, CameraPosition position) {
    this.visible = visible;
    if (visible) {
      // Starts hidden. It becomes visible only when fade-in starts, which happens only if the map
      // is rotated or tilted.
      setVisibility(INVISIBLE);
      a(position);
    } else {
      clearAnimation();
      setVisibility(GONE);
    }
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // fadeCanceled marks a fade-out cut short because the map turned again, so its end must not
    // hide the compass.
    if (animation == fadeOutAnimation && visible && !fadeCanceled) {
      setVisibility(INVISIBLE);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {
    if (animation == fadeInAnimation && visible) {
      setVisibility(VISIBLE);
    }
  }

  @Override
  protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Rebuilt on each size change. fitMatrix centers the drawable's intrinsic bounds inside the
    // view.
    fitMatrix = new Matrix();
    rotationMatrix = new Matrix();
    RectF fromRectF = new RectF(0, 0, width, height);
    RectF toRectF =
        new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
    fitMatrix.setRectToRect(toRectF, fromRectF, Matrix.ScaleToFit.CENTER);
    updateCompass();
  }

  @Override
  public final void a(CameraPosition position) {
    if (!visible) {
      return;
    }
    // Ignored while hidden, so bearing and tilt can be stale until setCompassVisible(true, ...)
    // passes a fresh position.
    bearing = position.j0;
    tilt = position.i0;
    updateCompass();
  }

  /** Whether the map is rotated or tilted. */
  private static boolean isRotatedOrTilted(float tilt, float bearing) {
    // A tilt above 0.5 degrees counts as tilted even when facing north.
    return (tilt > 0.5f) || !isNorthAligned(bearing);
  }

  /** Update the bounds of the compass based on the current map rotation and perspective. */
  private final void updateCompass() {
    // The matrices exist only once onSizeChanged has been called.
    if (fitMatrix != null && rotationMatrix != null) {
      rotationMatrix.set(fitMatrix);
      // Rotating by the negative bearing around the view center keeps the needle pointing north as
      // the map turns.
      rotationMatrix.postRotate(-bearing, getWidth() / 2.0f, getHeight() / 2.0f);
      // For example, tilt 45 gives 45 / 90 * 0.7 = 0.35. The image is squeezed to 0.65 of its
      // height and shifted down by 0.175 of the view height. Tilt 90 leaves 0.3.
      float shrinkFraction = tilt / 90f * 0.7f;
      // Scale along the y-axis by (1.0 - shrinkFraction), first in the local coordinate system and
      // relocate the image to the bottom-center location.
      rotationMatrix.postScale(1.0f, 1.0f - shrinkFraction);
      rotationMatrix.postTranslate(0, getHeight() * shrinkFraction / 2f);
      setImageMatrix(rotationMatrix);
    }

    if (isRotatedOrTilted(tilt, bearing)) {
      // Turning away from north during a fade-out cancels it and keeps the compass shown.
      if (getVisibility() == VISIBLE && getAnimation() == fadeOutAnimation) {
        fadeCanceled = true;
        clearAnimation();
      } else if (getVisibility() == INVISIBLE && getAnimation() != fadeInAnimation) {
        startAnimation(fadeInAnimation);
      }
    } else if (getVisibility() == VISIBLE && getAnimation() != fadeOutAnimation) {
      fadeCanceled = false;
      startAnimation(fadeOutAnimation);
    }
  }

  /** Whether the map is oriented north. */
  private static boolean isNorthAligned(float bearing) {
    // Consider it north aligned if the bearing is greater than -0.5 and less than 0.5:
    // [0 - .5) || (359.5 - 360]
    return bearing < 0.5f || bearing > 359.5f;
  }
}
