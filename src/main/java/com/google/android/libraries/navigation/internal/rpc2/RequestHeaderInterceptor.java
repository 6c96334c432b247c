package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.afv.cg;
import com.google.android.libraries.navigation.internal.afv.cj;
import com.google.android.libraries.navigation.internal.afv.h_2;
import com.google.android.libraries.navigation.internal.afv.j_2;
import com.google.android.libraries.navigation.internal.afv.k_2;
import com.google.android.libraries.navigation.internal.afv.n_2;
import com.google.android.libraries.navigation.internal.afv.o_2;
import com.google.android.libraries.navigation.internal.auth.TokenSource;
import com.google.android.libraries.navigation.internal.zt.ak;

/** Adds authorization and field mask headers to outgoing calls. */
public final class RequestHeaderInterceptor implements o_2 {
  // Call option keys used to configure the request.
  public static final k_2<String> fieldMaskKey =
      k_2.a("FieldMask");
  /**
   * Integer value; RoadSnapRequester sets it to 1 for every call.
   */
  public static final k_2<Integer> serviceKey =
      k_2.a("Service");
  public static final k_2<String> taskIdKey =
      k_2.a("TaskId");

  // Headers added to outgoing calls.
  public static final cg.e_2<String> authorizationHeader =
      cg.e_2.a("Authorization", cg.b_4);
  /**
   * Its value is the fieldMaskKey option unchanged, e.g. "last_location" from RoadSnapRequester.
   */
  public static final cg.e_2<String> fieldMaskHeader =
      cg.e_2.a("X-Goog-FieldMask", cg.b_4);

  /**
   * Read by AuthorizedClientCall each time a call starts, to build the bearer header.
   */
  public final TokenSource tokenProvider;
  /**
   * Passed to the token context as the vehicle id.
   */
  public final String apiKey;

  /**
   * Instantiate a request header interceptor with the given token source
   * and API key.
   */
  public RequestHeaderInterceptor(TokenSource tokenProvider, String apiKey) {
    this.tokenProvider = ak.a(tokenProvider);
    this.apiKey = ak.a(apiKey);
  }

  @Override
  public final <ReqT, RespT> n_2<ReqT, RespT> a(
      cj<ReqT, RespT> method, h_2 callOptions,
      j_2 next) {
    // The same callOptions go to the next channel and to the wrapper, which reads the service,
    // task and field mask values from them.
    return new AuthorizedClientCall(this, next.a(method, callOptions),
        callOptions);
  }
}
