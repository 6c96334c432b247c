/*
 * Copies the f value of the fetch state given at construction into field m of the builder's b_4
 * object each time a(builder) is called. Before writing, it calls p() if c_3 is set.
 */
package com.google.android.libraries.navigation.internal.fz;

final class ak implements com.google.android.libraries.navigation.internal.qj.e_2 {
  private final com.google.android.libraries.navigation.internal.aap.d.a.f_2 a;

  ak(com.google.android.libraries.navigation.internal.aap.d.a.f_2 tileFetchState) {
    this.a = tileFetchState;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.aap.d.a.b builder) {
    com.google.android.libraries.navigation.internal.aap.d.a.f_2 tileFetchState = this.a;
    // When c_3 is true, p() runs and the flag is cleared, so later calls skip p() until c_3 is set
    // again.
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.aap.d.a clientContext =
        (com.google.android.libraries.navigation.internal.aap.d.a) builder.b_4;
    clientContext.m = tileFetchState.f;
    // 524288 is 1 << 19, so the OR sets only that bit of a_6 and keeps the others.
    clientContext.a_6 |= 524288;
  }
}
