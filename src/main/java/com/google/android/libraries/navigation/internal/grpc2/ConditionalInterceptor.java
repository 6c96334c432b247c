/*
 * A client-call interceptor that asks its enabled supplier on every call. When the supplier
 * returns false, the call passes through untouched. When it returns true, the interceptor builds a
 * StreamTracerFactory for the call and attaches it to the call options. It then wraps the
 * resulting call in ForwardingClientCall, so the factory learns when the stream closes.
 * getInstance lazily creates one shared, always-enabled instance.
 */
package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.afv.cj;
import com.google.android.libraries.navigation.internal.afv.h_2;
import com.google.android.libraries.navigation.internal.afv.j_2;
import com.google.android.libraries.navigation.internal.afv.n_2;
import com.google.android.libraries.navigation.internal.afv.o_2;
import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.rpcoptions.CallOptionKeys;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * An interceptor that, when enabled, attaches a stream tracer factory recording network stats for
 * each call.
 */
public final class ConditionalInterceptor implements o_2 {

  private static ConditionalInterceptor instance;
  private final bt<Boolean> enabled;

  private ConditionalInterceptor(bt<Boolean> enabled) {
    this.enabled = enabled;
  }

  @Override
  public final <ReqT, RespT> n_2<ReqT, RespT> a(
      cj<ReqT, RespT> method, h_2 callOptions, j_2 next) {
    if (!enabled.a()) {
      // Keep original behavior.
      return next.a(method, callOptions);
    }

    StreamTracerFactory handler;
    // A constant path supplied through rpcPathKey takes precedence when naming the stats. Without
    // it, the method's field b is used, together with the value next.b() returns.
    LogTag rpcPath = callOptions.a(CallOptionKeys.rpcPathKey);
    if (rpcPath == null) {
      handler = new StreamTracerFactory(next.b(), method.b);
    } else {
      handler = new StreamTracerFactory(next.b(), rpcPath);
    }

    n_2<ReqT, RespT> call = next.a(method, callOptions.a(handler));
    return new ForwardingClientCall(call, handler);
  }

  /**
   * Synchronized on the class so concurrent first calls create only one instance.
   */
  public static synchronized ConditionalInterceptor getInstance() {
    if (instance == null) {
      instance = new ConditionalInterceptor(AlwaysTrueSupplier.INSTANCE);
    }
    return instance;
  }
}
