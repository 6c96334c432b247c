/*
 * Image view built on AppCompatImageView in which every public static helper and every overridden
 * image or lifecycle method throws NoSuchMethodError, so any such call fails at once. Loading the
 * class runs a static block that constructs an Initializer before any of these methods can be
 * reached. Subclasses reach it through the protected constructor, which is the one member that
 * does not throw.
 */
package com.google.android.libraries.navigation.internal.imageview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/** Placeholder image view; every member throws {@link NoSuchMethodError}. */
public class StubImageView extends AppCompatImageView {

  static {
    // Runs once, when the class is initialized, so the Initializer exists before any static helper
    // below is called.
    new Initializer();
  }

  public static void clearState() {
    throw new NoSuchMethodError();
  }

  public static void dispose() {
    throw new NoSuchMethodError();
  }

  public static void flush() {
    throw new NoSuchMethodError();
  }

  /**
   * Declared to return boolean but never returns; callers get NoSuchMethodError instead of true or
   * false.
   */
  public static boolean isReady() {
    throw new NoSuchMethodError();
  }

  @Deprecated
  public static void legacyUpdate() {
    throw new NoSuchMethodError();
  }

  public static void prepare() {
    throw new NoSuchMethodError();
  }

  public static void refresh() {
    throw new NoSuchMethodError();
  }

  public static void release() {
    throw new NoSuchMethodError();
  }

  public static void initialize() {
    throw new NoSuchMethodError();
  }

  @Override
  public void buildDrawingCache(boolean autoScale) {
    throw new NoSuchMethodError();
  }

  /**
   * The framework calls this when the view is attached, so attaching an instance to a window
   * throws at that point.
   */
  @Override
  protected void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    throw new NoSuchMethodError();
  }

  /**
   * Throws whenever the framework asks this view for its saved state, so the view contributes no
   * state to a save.
   */
  @Override
  protected Parcelable onSaveInstanceState() {
    throw new NoSuchMethodError();
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setImageResource(int resId) {
    throw new NoSuchMethodError();
  }

  @Override
  public void setScaleType(ImageView.ScaleType scaleType) {
    throw new NoSuchMethodError();
  }

  @Override
  public void invalidateDrawable(Drawable drawable) {
    throw new NoSuchMethodError();
  }

  protected StubImageView() {
    super(null);
  }
}
