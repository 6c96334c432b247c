package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.cj;
import com.google.android.libraries.navigation.internal.afv.h_2;
import com.google.android.libraries.navigation.internal.afv.j_2;
import com.google.android.libraries.navigation.internal.afv.n_2;
import com.google.android.libraries.navigation.internal.afv.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * A client interceptor that derives the call options with a private marker and passes the call on
 * to {@link ConditionalInterceptor}.
 */
public final class ContextClientInterceptor implements o_2 {

  /** Private marker object applied to the call options. */
  private static final class ContextKeyTag {}

  /**
   * A single shared marker, so every call through this interceptor is tagged with the same object.
   */
  private static final ContextKeyTag contextKey = new ContextKeyTag();
  private final ConditionalInterceptor delegate;
  /**
   * Volatile so that threads skipping the lock in getInstance see a fully constructed instance.
   */
  private static volatile ContextClientInterceptor instance;

  private ContextClientInterceptor(ConditionalInterceptor delegate) {
    this.delegate = ak.a(delegate);
  }

  @Override
  public final <ReqT, RespT> n_2<ReqT, RespT> a(
      cj<ReqT, RespT> method, h_2 callOptions, j_2 next) {
    // The delegate receives the options derived with the marker, not callOptions itself.
    return delegate.a(
        method,
        com.google.android.libraries.navigation.internal.afy.a.a(callOptions, contextKey),
        next);
  }

  /** Returns a singleton instance. */
  public static ContextClientInterceptor getInstance() {
    // Double-checked: the lock is taken only while no instance exists yet.
    if (instance == null) {
      synchronized (ContextClientInterceptor.class) {
        if (instance == null) {
          instance = new ContextClientInterceptor(ConditionalInterceptor.getInstance());
        }
      }
    }
    return instance;
  }
}
