/*
 * Creates dj.a step rows. It stores three agp.a holders and rejects a null holder at construction.
 * On each a() call it reads the current resources, source and preferences from the holders, checks
 * the required arguments and calls the a constructor.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.drawables2.z;

import java.util.List;

public final class d {
  private final com.google.android.libraries.navigation.internal.agp.a<Resources> a;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pf.a>> b;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> c;

  public d(com.google.android.libraries.navigation.internal.agp.a<Resources> resources,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.pf.a>> sources,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> preferences) {
    // These indices are the parameter positions of this constructor.
    this.a = a(resources, 1);
    this.b = a(sources, 2);
    this.c = a(preferences, 3); 
  }

  public final a a(am step, ab route, String routeId, String model, CharSequence description, CharSequence instruction, CharSequence action, z icon, z darkIcon, List<com.google.android.libraries.navigation.internal.di.d> details, boolean expanded, Runnable onClickAction, com.google.android.libraries.navigation.internal.jh.a arrowRenderer, com.google.android.libraries.navigation.internal.jh.d arrowPalette, Integer routeIndex, boolean optionalFlag) {
      // Each index is the argument's position in the a constructor: description is 7th, icon 10th
      // and preferences 17th. route, routeId, model, instruction, action, onClickAction, both
      // arrow arguments and routeIndex are not checked and may be null.
      return new a(
              a(this.a.a(), 1),
              a(this.b.a(), 2),
              a(step, 3),
              route,
              routeId,
              model,
              a(description, 7),
              instruction,
              action,
              a(icon, 10),
              a(darkIcon, 11),
              a(details, 12),
              expanded,
              onClickAction,
              arrowRenderer,
              arrowPalette,
              a(this.c.a(), 17),
              routeIndex,
              optionalFlag);
  }

  /**
   * Returns the reference unchanged; on null it throws NullPointerException ending in the index,
   * e.g. "Argument index: 7".
   */
  private static <T> T a(T reference, int paramIndex) {
    if(reference == null) {
      throw new NullPointerException(
          new StringBuilder(93)
              .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
              .append(paramIndex)
              .toString());
    } else {
      return reference;
    }
  }
}
