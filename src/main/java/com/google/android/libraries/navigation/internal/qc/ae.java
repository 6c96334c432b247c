/*
 * Supplies the a_2 value read by af.a from a Context provider. The f_2 method a() goes through
 * b(), which resolves the provider on every call; the static a(Context) does the same read without
 * a factory instance and passes the result through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.qc;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;

/** Factory for the accessibility state read by {@link af}. */
public final class ae implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Context> a;

  private ae(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
    this.a = contextProvider;
  }

  public static ae a(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
    return new ae(contextProvider);
  }

  private final com.google.android.libraries.navigation.internal.aal.a.a_2 b() {
    return a(this.a.a());
  }

  public static com.google.android.libraries.navigation.internal.aal.a.a_2 a(Context context) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(af.a(context));
  }

  @Override
  public final Object a() {
    return this.b();
  }
}
