/*
 * Creates f_2 instances from four agp.a holders, each checked for null at construction. Each a()
 * call reads the holders' current values and checks them together with the transit ride. It then
 * builds an f_2 that also gets the call's style and sharing arguments.
 */
package com.google.android.libraries.navigation.internal.dj;

import android.app.Application;

import com.google.android.libraries.navigation.internal.notice.j_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class e_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> a;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> b;
  private final com.google.android.libraries.navigation.internal.agp.a<ah<Object>> c;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> d;

  public e_2(com.google.android.libraries.navigation.internal.agp.a<Application> application,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> storage,
      com.google.android.libraries.navigation.internal.agp.a<ah<Object>> dispatcher,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> preferences) {
    a = a(application, 1);
    b = a(storage, 2);
    c = a(dispatcher, 3);
    d = a(preferences, 4);
  }

  public final f_2 a(j_2 transitRide, boolean optionalFlag, int viewMode, af style, ci.b<com.google.android.libraries.navigation.internal.di.d> optionalSharing) {
    // Indices 1 to 5 are the argument positions in the f_2 constructor; style and optionalSharing
    // are passed on without a null check.
    return new f_2(
        a(a.a(), 1),
        a(b.a(), 2),
        a(c.a(), 3),
        a(d.a(), 4),
        a(transitRide, 5),
        false,
        0,
        style,
        optionalSharing);
  }

  /**
   * Works like d's helper: it returns the reference unchanged, or throws NullPointerException that
   * names the index.
   */
  private static <T> T a(T reference, int paramIndex) {
      if(reference == null) {
          StringBuilder builder = new StringBuilder(93);
          builder.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(paramIndex);
          throw new NullPointerException(builder.toString());
      }
      return reference;
  }
}
