/*
 * Snapshot of a jn.b step state. The constructor reads each getter of the given state once and
 * stores the result, and each accessor then returns its stored value, so what the source returns
 * later has no effect on it. Boolean getters are unwrapped to primitives on the way in and boxed
 * again on the way out. The offset method combines the stored offset with a value computed by the
 * stored action handler. a(boolean) throws, and a() returns null.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import com.google.android.libraries.navigation.internal.binding2.ci;

// Immutable copy of the values of another step.
public final class GuidanceStepData implements com.google.android.libraries.navigation.internal.jn.b {
  private final com.google.android.libraries.navigation.internal.di.b stepInfo;
  private final boolean showDistance;
  private final boolean showTime;
  private final boolean showArrival;
  private final com.google.android.libraries.navigation.internal.cr.d primaryIcon;
  private final boolean showLanes;
  private final CharSequence title;
  private final CharSequence subtitle;
  private final String roadName;
  private final CharSequence announcement;
  private final boolean isHighlighted;
  private final com.google.android.apps.gmm.navigation.ui.guidednav.views.i_2 stepView;
  private final boolean isTransit;
  private final com.google.android.libraries.navigation.internal.cr.d secondaryIcon;
  private final boolean isCompact;
  private final boolean showBanner;
  private final boolean isMuted;
  private final boolean isRecalculating;
  private final com.google.android.apps.gmm.navigation.ui.guidednav.views.e_2 stepDisplay;
  private final com.google.android.libraries.navigation.internal.jn.a actionHandler;
  private final com.google.android.libraries.navigation.internal.jn.d stepDetails;
  private final com.google.android.libraries.navigation.internal.jn.f_2 stepContent;
  private final boolean showBadge;
  private final CharSequence shortText;
  private final CharSequence longText;
  private final CharSequence footnote;
  private final boolean showSpeed;
  private final boolean showEta;
  private final boolean isBold;
  private final boolean showExit;
  private final boolean isHidden;
  /**
   * Raw offset taken from the source's p(). p() returns it unchanged, while a(int, boolean,
   * boolean) adds to it.
   */
  private final int offset;
  private final String roadCode;
  private final boolean showBorder;
  private final boolean isEnabledAlt;

  /**
   * Each booleanValue() call unboxes a Boolean from the source, so a null Boolean from any of
   * those getters throws NullPointerException here and no object is built. Object and text values
   * are kept as the same references the source returned.
   */
  public GuidanceStepData(com.google.android.libraries.navigation.internal.jn.b state) {
    this.stepInfo = state.b();
    this.showDistance = state.d().booleanValue();
    this.showTime = state.e().booleanValue();
    this.showArrival = state.f().booleanValue();
    this.primaryIcon = state.g();
    this.showLanes = state.h().booleanValue();
    this.title = state.i();
    this.subtitle = state.j();
    this.roadName = state.k();
    this.announcement = state.l();
    this.isHighlighted = state.m().booleanValue();
    this.stepView = state.n();
    this.isTransit = state.z().booleanValue();
    this.secondaryIcon = state.A();
    this.isCompact = state.o().booleanValue();
    this.showBanner = state.w().booleanValue();
    this.isMuted = state.x().booleanValue();
    this.isRecalculating = state.y().booleanValue();
    this.stepDisplay = state.q();
    this.actionHandler = state.r();
    this.stepDetails = state.s();
    this.stepContent = state.t();
    this.showBadge = state.B().booleanValue();
    this.shortText = state.C();
    this.longText = state.D();
    this.footnote = state.E();
    this.showSpeed = state.u().booleanValue();
    this.showEta = state.v().booleanValue();
    this.isBold = state.F().booleanValue();
    this.showExit = state.I().booleanValue();
    this.isHidden = state.J().booleanValue();
    this.offset = state.p();
    this.roadCode = state.K();
    this.showBorder = state.G().booleanValue();
    this.isEnabledAlt = state.H().booleanValue();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.cr.d A() {
    return this.secondaryIcon;
  }

  /**
   * Each Boolean accessor autoboxes its primitive field, so it never returns null.
   */
  @Override
  public final Boolean B() {
    return this.showBadge;
  }

  @Override
  public final CharSequence C() {
    return this.shortText;
  }

  @Override
  public final CharSequence D() {
    return this.longText;
  }

  @Override
  public final CharSequence E() {
    return this.footnote;
  }

  @Override
  public final Boolean F() {
    return this.isBold;
  }

  @Override
  public final Boolean G() {
    return this.showBorder;
  }

  @Override
  public final Boolean H() {
    return this.isEnabledAlt;
  }

  @Override
  public final Boolean I() {
    return this.showExit;
  }

  @Override
  public final Boolean J() {
    return this.isHidden;
  }

  @Override
  public final String K() {
    return this.roadCode;
  }

  /**
   * Result is offset + 48 + actionHandler.b(false, includeBorder, showDistance, showSpeed). For
   * example, a stored offset of 10 and a handler result of 6 give 64.
   */
  @Override
  public final int a(int defaultOffset, boolean includeScrollbar, boolean includeBorder) {
    return this.offset + this.computeOffset(48, false, includeBorder);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.di.b b() {
    return this.stepInfo;
  }

  /**
   * Reports the fixed constant ci.a.a whatever the copied state holds.
   */
  @Override
  public final ci.a c() {
    return ci.a.a;
  }

  @Override
  public final Boolean d() {
    return this.showDistance;
  }

  @Override
  public final Boolean e() {
    return this.showTime;
  }

  @Override
  public final Boolean f() {
    return this.showArrival;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.cr.d g() {
    return this.primaryIcon;
  }

  @Override
  public final Boolean h() {
    return this.showLanes;
  }

  @Override
  public final CharSequence i() {
    return this.title;
  }

  @Override
  public final CharSequence j() {
    return this.subtitle;
  }

  @Override
  public final String k() {
    return this.roadName;
  }

  @Override
  public final CharSequence l() {
    return this.announcement;
  }

  @Override
  public final Boolean m() {
    return this.isHighlighted;
  }

  @Override
  public final com.google.android.apps.gmm.navigation.ui.guidednav.views.i_2 n() {
    return this.stepView;
  }

  @Override
  public final Boolean o() {
    return this.isCompact;
  }

  @Override
  public final int p() {
    return this.offset;
  }

  @Override
  public final com.google.android.apps.gmm.navigation.ui.guidednav.views.e_2 q() {
    return this.stepDisplay;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.jn.a r() {
    return this.actionHandler;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.jn.d s() {
    return this.stepDetails;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.jn.f_2 t() {
    return this.stepContent;
  }

  @Override
  public final Boolean u() {
    return this.showSpeed;
  }

  @Override
  public final Boolean v() {
    return this.showEta;
  }

  @Override
  public final Boolean w() {
    return this.showBanner;
  }

  @Override
  public final Boolean x() {
    return this.isMuted;
  }

  @Override
  public final Boolean y() {
    return this.isRecalculating;
  }

  @Override
  public final Boolean z() {
    return this.isTransit;
  }

  /**
   * Adds defOffset to what the stored action handler computes from the two flags and the copied
   * showDistance and showSpeed values. actionHandler must be non-null here or this throws
   * NullPointerException.
   */
  private int computeOffset(int defOffset, boolean includeScrollbar, boolean includeBorder) {
    return defOffset + this.actionHandler.b(
        includeScrollbar,
        includeBorder,
        Boolean.valueOf(this.showDistance),
        Boolean.valueOf(this.showSpeed));
  }

  /**
   * A snapshot cannot be changed, so this always throws UnsupportedOperationException.
   */
  @Override
  public final void a(boolean visible) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns null rather than any jn.b, so callers must handle a null result.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.jn.b a() {
    return null;
  }
}
