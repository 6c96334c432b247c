/*
 * Defines a check box type in which every static and overridden method throws NoSuchMethodError as
 * soon as it runs, so it does no check-box work of its own. The static methods take no arguments
 * and return nothing. The overrides cover event dispatch, drawable state, attachment,
 * accessibility, background, compound drawables, layout and text setters of the AppCompatCheckBox
 * it extends. Only the constructor returns normally.
 */
package com.google.android.libraries.navigation.internal.zn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose methods are not available; each of them throws {@link NoSuchMethodError}.
 */
public final class a extends AppCompatCheckBox {

  private static final Rect a = new Rect();

  /**
   * Protected on a final class, so instances can be made only from this package; it passes a null
   * Context to AppCompatCheckBox and is the one member whose body does not throw.
   */
  protected a() {
    super(null);
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void A() {
    // NoSuchMethodError is an Error, not an Exception, so a caller that wraps this call in catch
    // (Exception e) will not stop it; it goes on to a handler for Error or Throwable, or to the
    // thread's uncaught-exception handler.
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void B() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void C() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void D() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void E() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void F() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void G() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void H() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void I() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void J() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Unsupported API Method.
   */
  public static void K() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void a() {
    // The lower-case group behaves exactly like the upper-case one; the different javadoc wording
    // changes nothing at runtime, since every body is the same single throw.
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void b() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void c() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void d() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void e() {
    // @Deprecated here, as on k, l, n, t and z, only makes the compiler warn at call sites;
    // calling the method still throws.
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void f() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void g() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void h() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void i() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void j() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void k() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void l() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void m() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void n() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void o() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void p() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void q() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void r() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void s() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void t() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void u() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void v() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void w() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void x() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  public static void y() {
    throw new NoSuchMethodError();
  }

  /**
   * Trapped Stubbed API Method.
   */
  @Deprecated
  public static void z() {
    throw new NoSuchMethodError();
  }

  /**
   * Unlike the static methods, these overrides are reached by the View framework itself: hover,
   * key and touch dispatch into an instance throw instead of falling back to AppCompatCheckBox,
   * because none of them calls super.
   */
  @Override
  protected final boolean dispatchHoverEvent(MotionEvent event) {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    throw new NoSuchMethodError();
  }

  /**
   * The View system calls drawableStateChanged and onCreateDrawableState when the view's drawable
   * state is refreshed, such as on press or focus, so a state change on an instance reaches a
   * throw without any direct call from app code.
   */
  @Override
  protected final void drawableStateChanged() {
    throw new NoSuchMethodError();
  }

  /**
   * Getters throw too, so even reading the ellipsize setting or the focused rectangle of an
   * instance fails; no read-only path succeeds.
   */
  @Override
  public final TextUtils.TruncateAt getEllipsize() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void getFocusedRect(Rect rect) {
    throw new NoSuchMethodError();
  }

  /**
   * The framework calls this when an instance is attached to a window, so adding one to a shown
   * view hierarchy throws.
   */
  @Override
  protected final void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  protected final int[] onCreateDrawableState(int extraSpace) {
    throw new NoSuchMethodError();
  }

  @Override
  protected final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean onHoverEvent(MotionEvent event) {
    throw new NoSuchMethodError();
  }

  /**
   * Accessibility services that ask the view for node info reach this throw, as does pointer-icon
   * resolution below.
   */
  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    throw new NoSuchMethodError();
  }

  @Override
  public final PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onRtlPropertiesChanged(int layoutDirection) {
    throw new NoSuchMethodError();
  }

  /**
   * A tap reaches this through the framework's touch dispatch, so the box cannot be toggled by
   * touch.
   */
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    throw new NoSuchMethodError();
  }

  /**
   * The four background setters and the two tint setters after them all throw, so this type leaves
   * no way to change the background.
   */
  @Override
  public final void setBackground(Drawable d) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setBackgroundColor(int color) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setBackgroundDrawable(Drawable drawable) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setBackgroundResource(int resId) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setBackgroundTintList(ColorStateList tint) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    throw new NoSuchMethodError();
  }

  /**
   * Setting the checked state, the core check-box operation, throws, so an instance cannot be
   * checked or unchecked through this method.
   */
  @Override
  public final void setChecked(boolean checked) {
    throw new NoSuchMethodError();
  }

  /**
   * Every compound-drawable setter throws, both the resource-id overloads and the Drawable
   * overloads declared near the end of the class, so no overload gets through.
   */
  @Override
  public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
    throw new NoSuchMethodError();
  }

  /**
   * The elevation, ellipsize, gravity and layout-direction setters follow the same rule: each
   * throws before it changes anything.
   */
  @Override
  public final void setElevation(float elevation) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setEllipsize(TextUtils.TruncateAt where) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setGravity(int gravity) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setLayoutDirection(int layoutDirection) {
    throw new NoSuchMethodError();
  }

  /**
   * The line-count and width limits throw, and so does setSingleLine, so the text layout of an
   * instance cannot be tuned.
   */
  @Override
  public final void setLines(int lines) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setMaxLines(int maxLines) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setMaxWidth(int maxPixels) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setMinLines(int minLines) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setSingleLine(boolean singleLine) {
    throw new NoSuchMethodError();
  }

  /**
   * Only the two-argument setText overload is overridden here; it throws for any text, including
   * null or empty.
   */
  @Override
  public final void setText(CharSequence text, TextView.BufferType type) {
    throw new NoSuchMethodError();
  }

  /**
   * Both setTextAppearance overloads throw: the one that takes a Context here and the one-argument
   * form at the end of the class.
   */
  @Override
  public final void setTextAppearance(Context context, int resId) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setTextAppearance(int resId) {
    throw new NoSuchMethodError();
  }
}
