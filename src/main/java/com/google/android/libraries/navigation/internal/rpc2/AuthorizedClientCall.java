/*
 * Wraps an outgoing call and, when the call starts, adds an Authorization header carrying a bearer
 * token. If the call options hold a field mask, it also adds a field mask header, and then passes
 * the call on. The token source and key come from the RequestHeaderInterceptor that created it.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.afv.au;
import com.google.android.libraries.navigation.internal.afv.cg;
import com.google.android.libraries.navigation.internal.afv.h_2;
import com.google.android.libraries.navigation.internal.afv.n_2;
import com.google.android.libraries.navigation.internal.afv.p;
import com.google.android.libraries.navigation.internal.auth.AuthTokenContextBuilderImpl;

/** A forwarding call that sets up authorization on the outgoing request. */
final class AuthorizedClientCall extends au {
  private final RequestHeaderInterceptor interceptor;
  private final h_2 callOptions;

  AuthorizedClientCall(
      RequestHeaderInterceptor interceptor, n_2 call, h_2 callOptions) {
    super(call);
    this.interceptor = interceptor;
    this.callOptions = callOptions;
  }

  /**
   * Headers are added to metadata before super.a, so they are in place when the metadata is handed
   * on. A new token is requested each time a call starts.
   */
  @Override
  public final void a(p listener, cg metadata) {
    // Build an auth token context, then get a token from the token source.
    new AuthTokenContextBuilderImpl()
        .setVehicleId(interceptor.apiKey)
        .setServiceType(callOptions.a(RequestHeaderInterceptor.serviceKey))
        .setTaskId(callOptions.a(RequestHeaderInterceptor.taskIdKey))
        .build();
    String authToken = interceptor.tokenProvider.get();

    // Add the authorization header.
    metadata.a(RequestHeaderInterceptor.authorizationHeader, "Bearer " + authToken);

    String fieldMask = callOptions.a(RequestHeaderInterceptor.fieldMaskKey);
    // A FieldMask option that is absent or empty adds no header.
    if (fieldMask != null && !fieldMask.isEmpty()) {
      metadata.a(RequestHeaderInterceptor.fieldMaskHeader, fieldMask);
    }

    super.a(listener, metadata);
  }
}
