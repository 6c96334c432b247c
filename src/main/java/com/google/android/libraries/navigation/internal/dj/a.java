/*
 * Builds and serves one step row of a route listing. The static factory a resolves the step's
 * distance text, its light and dark icons and its detail list, then hands them to a d factory,
 * which calls the constructor. The constructor works out the display texts once from Android
 * string resources. It picks formats by whether a route index is given and whether the step is the
 * destination, and it prebuilds one style. After that, accessors return stored values, except h(),
 * which picks an icon on each call, and a(viewMode), which builds a fresh style each time.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.navevents2.ce;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.codes2.r;
import com.google.android.libraries.navigation.internal.routing2.gc;
import com.google.android.libraries.navigation.internal.notice.j_2;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.y;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

public final class a implements com.google.android.libraries.navigation.internal.di.b {
  /**
   * Main label: the numbered step name when a route index is given, otherwise the step name
   * unchanged.
   */
  private final CharSequence p;
  private final am a_5;
  private final ab o;
  private final String b_4;
  private final String c;
  private final CharSequence d_4;
  private final CharSequence e;
  private final CharSequence f;
  /**
   * Distance text wrapped in a resource string, or null when there is no distance text.
   */
  private final CharSequence q;
  private final z g;
  private final z h;
  private final List<com.google.android.libraries.navigation.internal.di.d> i;
  private final Runnable j;
  private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pf.a> n;
  private final af m;
  /**
   * Text returned by k(); null when no route index is given.
   */
  private final CharSequence r_2;
  private boolean l;
  private com.google.android.libraries.navigation.internal.bn.a k;
  private gc.a s;

  a(Resources resources,
                com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pf.a> source,
                am step,
                ab route,
                String routeId,
                String title,
                CharSequence stepName,
                CharSequence instruction,
                CharSequence distanceText,
                z icon,
                z darkIcon,
                List<com.google.android.libraries.navigation.internal.di.d> details,
                boolean expanded,
                Runnable action,
                com.google.android.libraries.navigation.internal.jh.a arrowRenderer,
                com.google.android.libraries.navigation.internal.jh.d arrowPalette,
                com.google.android.libraries.navigation.internal.ne.e_2 preferences,
                Integer routeIndex,
                boolean isDestination) {
      this.a_5 = step;
      this.o = route;
      this.b_4 = routeId;
      this.c = title;
      this.d_4 = stepName;
      this.e = instruction;
      this.f = distanceText;
      this.g = icon;
      this.h = darkIcon;
      this.i = details;
      this.j = action;
      this.n = source;
      // Prebuilt style for n(): it holds the route id and title, with a d value of r.J for a
      // destination step and r.K otherwise.
      af.a styleb = af.a();
      styleb.b_4 = routeId;
      styleb = styleb.a(title);
      styleb.d = b(this.a_5);
      this.m = styleb.a();
      ce stepInfo = step.a_5;
      this.l = false;
      this.k = null;
      this.s = null;
      // p, q and r_2 are final, so each branch must assign all three exactly once.
      if(routeIndex != null) {
        Integer stepNumber;
        if(distanceText != null) {
          // For example, routeIndex 2 with "300 m" formats q from (2, "300 m") and numbers the
          // step 3; with no distance text q is null and the step number stays 2.
          this.q = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.a, routeIndex, distanceText);
          stepNumber = routeIndex+1;
        } else {
          this.q = null;
          stepNumber = routeIndex;
        }
        this.p = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.c, stepNumber, stepName);
        // A destination row names the step in r_2; any other row uses its number.
        if (isDestination) {
          r_2 = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.d, stepName);
        } else {
          r_2 = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.e, stepNumber);
        }
      } else {
        // Without an index the step name is used unchanged and q uses the separate resource e_2.j.
        this.p = stepName;
        this.q = distanceText == null ? null : resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.j, distanceText);
        this.r_2 = null;
      }
    }

  /**
   * Public entry; it passes null for both arrow arguments.
   */
  public static a a(d factory, e_2 sectionFactory, am step, ab route, String routeId, com.google.android.libraries.navigation.internal.oz.d formatter, w.a unit, com.google.android.libraries.navigation.internal.ct.b storage, boolean expanded, Runnable onClickAction, boolean hideDetails, Integer routeIndex) {
    return a(factory, sectionFactory, step, route, routeId, formatter, unit, storage, expanded, onClickAction, hideDetails, routeIndex, null, null);
  }

  private static a a(d factory,
                                             e_2 sectionFactory,
                                             am step,
                                             ab route,
                                             String routeId,
                                             com.google.android.libraries.navigation.internal.oz.d distanceFormatter,
                                             w.a distanceUnit,
                                             com.google.android.libraries.navigation.internal.ct.b storage,
                                             boolean expanded,
                                             Runnable onClickAction,
                                             boolean hideDetails,
                                             Integer routeIndex,
                                             com.google.android.libraries.navigation.internal.jh.a arrowRenderer,
                                             com.google.android.libraries.navigation.internal.jh.d arrowPalette) {
  // Prefers the preformatted step.H and formats step.j only when it is positive, so with H null
  // and j 0 the text stays null and q becomes null.
  String distanceText = step.H;
  if(distanceText == null && step.j > 0) {
    distanceText = distanceFormatter.a(step.j, distanceUnit, true, true);
  }
  // Both icon variants are resolved here; h() chooses between them each time it is read.
  z icon = a(step, storage, false);
  z darkIcon = a(step, storage, true);
  dy details;
  // hideDetails gives an empty dy; otherwise the entries come from f_2.a over the j_2 built from
  // step.z.
  if(hideDetails) {
      details = dy.g();
  } else {
      details = f_2.a(sectionFactory, j_2.a(step.z), new com.google.android.libraries.navigation.internal.dd.a(), null);
  }
  // Maps step.F to the title, step.n to the step name and step.q to the instruction; the d factory
  // throws NullPointerException when step.n, either icon or the details are null.
  return factory.a(step, route, routeId, step.F, step.n, step.q, distanceText, icon, darkIcon, details, expanded, onClickAction, null, null,
                        routeIndex, step.d == com.google.android.libraries.navigation.internal.abn.b.DESTINATION);
  }

  @Override
  public final ci.a b() {
    // Runs the click action when there is one and returns ci.a.a either way.
    if(j != null) j.run();
    return ci.a.a;
  }

  @Override
  public final CharSequence c() {
    return f;
  }

  @Override
  public final CharSequence d() {
    return q;
  }

  @Override
  public final CharSequence e() {
    return d_4;
  }

  @Override
  public final CharSequence f() {
    return p;
  }

  @Override
  public final CharSequence g() {
    return e;
  }

  @Override
  public final z h() {
      // Evaluated on every call, so the result follows the current bb.e_2.a(): the dark icon when
      // it is true, the light one otherwise.
      return (com.google.android.libraries.navigation.internal.bb.e_2.a()) ? h : g;
  }

  @Override
  public final List<com.google.android.libraries.navigation.internal.di.d> i() {
    return i;
  }

  @Override
  public final Boolean j() {
    return Boolean.FALSE;
  }

  @Override
  public final CharSequence k() {
    return r_2;
  }

  @Override
  public final Boolean l() {
    // True only for a DESTINATION step.
    return a(a_5);
  }

  @Override
  public final af n() {
    return m;
  }

  @Override
  public final ci.a o() {
    return ci.a.a;
  }

  @Override
  public final Boolean a() {
    // True exactly when a click action was supplied, which is when b() runs something.
    return j != null;
  }

  @Override
  public final af a(com.google.android.libraries.navigation.internal.aal.af viewMode) {
    af.a styleb = af.a();
    styleb.d = viewMode;
    styleb.b_4 = b_4;
    return styleb.a(c).a();
  }

  private static Boolean a(am step) {
    return step.d == com.google.android.libraries.navigation.internal.abn.b.DESTINATION;
  }
 
  private static z a(am step, com.google.android.libraries.navigation.internal.ct.b storage, boolean isDark) {
    ak.a(storage);
    // With an icon key, one storage lookup serves both light and dark requests and falls back to
    // y.a() when it finds nothing; without a key the icon is derived from the step and passed to
    // the overload below.
    String iconKey = step.G;
    if (iconKey != null) {
      z icon = storage.a(iconKey, com.google.android.libraries.navigation.internal.ct.d.TRANSIT_AUTO, x.a);
      return icon == null ? y.a() : icon;
    } else {
      return a(com.google.android.libraries.navigation.internal.cr.a.a(com.google.android.libraries.navigation.internal.cr.b.d(step)), isDark);
    }
  }

  private static z a(z icon, boolean isDark) {
    // Combines the icon through tv.a.b with p.b.i when isDark is true and p.b.F otherwise.
    return com.google.android.libraries.navigation.internal.tv.a.b(icon,
        com.google.android.libraries.navigation.internal.tv.a.a(isDark
            ? com.google.android.libraries.navigation.internal.p.b.i
            : com.google.android.libraries.navigation.internal.p.b.F));
  }

  /**
   * Style code stored in n(): r.J for the destination step, r.K for every other step.
   */
  private static com.google.android.libraries.navigation.internal.aal.af b(am step) {
    return a(step) ? r.J : r.K;
  }
             
  @Override
  public final com.google.android.libraries.navigation.internal.bn.a m() {
    return null;
  }
}
