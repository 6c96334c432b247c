/*
 * Answers each l_2 check by passing the request, its context, a candidate taken from context.a()
 * and an output holder to a z resolver. The resolver gets a pipeline of three steps, aa, then u,
 * then q. Both the resolver and the pipeline are built once per adapter and reused for every call.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.proto.n_2;
import com.google.android.libraries.navigation.internal.scoring.q;
import com.google.android.libraries.navigation.internal.scoring.u;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Delegates each check to a shared resolver together with a fixed chain of three steps.
 */
final class IconRenderAdapter implements com.google.android.libraries.navigation.internal.gz.l_2 {
  private final com.google.android.libraries.navigation.internal.gz.z resolver =
      new com.google.android.libraries.navigation.internal.gz.z();
  /**
   * The ab.a builder takes the steps in the order they are added, so aa comes before u and u
   * before q.
   */
  private final com.google.android.libraries.navigation.internal.gz.m_2 pipeline =
      new com.google.android.libraries.navigation.internal.gz.ab.a()
          .a(new com.google.android.libraries.navigation.internal.gz.aa())
          .a(new u())
          .a(new q())
          .a();

  @Override
  public final boolean a(
      n_2 request,
      com.google.android.libraries.navigation.internal.gz.n_2 context,
      com.google.android.libraries.navigation.internal.gz.o_2 out) {
    h1 candidate = ak.a(context.a());
    // The resolver's boolean is returned unchanged.
    return resolver.a(request, context, pipeline, candidate, out);
  }
}
