/*
 * Builds a client-parameters request from the stored spec and the caller's locale, sends it, and
 * relays the server's answer to the caller. fetch records the account on the client, obtains a
 * metrics span, builds the request through createRequest, and hands it to the client's sender with
 * a wrapping callback. On both success and error, the wrapper ends the span and makes the matching
 * on.c b call before forwarding to the caller's callback.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.t;
import com.google.android.libraries.navigation.internal.routing2.w;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.clientparams.bc;
import com.google.android.libraries.navigation.internal.clientparams.bi;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;
import com.google.android.libraries.navigation.internal.oa.au;
import com.google.android.libraries.navigation.internal.oa.c;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.metrics.aj;
import com.google.android.libraries.navigation.internal.metrics.ak;
import com.google.android.libraries.navigation.internal.metrics2.ai;

import java.util.Locale;

/**
 * Fetches client parameters from the server.
 */
class ClientParametersFetcher {

  private final Context context;
  private final f_2 clientConfig;
  /**
   * The providers are read through a() at each use, not in the constructor.
   */
  private final a<c> clientProvider;
  private final a<com.google.android.libraries.navigation.internal.qj.b> registryProvider;
  private final a<bi> fetcherFactory;
  private final a<com.google.android.libraries.navigation.internal.su.a> dataProvider;
  private final a<au> serviceProvider;
  /**
   * Passed unchanged into every request this class builds.
   */
  private final com.google.android.libraries.navigation.internal.ne.e_2 paramsSpec;

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nf/i");

  public ClientParametersFetcher(
      Context context,
      f_2 clientConfig,
      a<c> clientProvider,
      a<com.google.android.libraries.navigation.internal.qj.b> registryProvider,
      a<bi> fetcherFactory,
      a<com.google.android.libraries.navigation.internal.su.a> dataProvider,
      a<au> serviceProvider,
      com.google.android.libraries.navigation.internal.ne.e_2 paramsSpec) {

    this.context = context;
    this.clientConfig = clientConfig;
    this.clientProvider = clientProvider;
    this.registryProvider = registryProvider;
    this.fetcherFactory = fetcherFactory;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
    this.paramsSpec = paramsSpec;
  }

  /**
   * Fetches remote parameters.
   */
  public com.google.android.libraries.navigation.internal.nn.a fetch(
      com.google.android.libraries.navigation.internal.mj.b accountId, Locale locale, e_2<t, w> callback) {
    com.google.android.libraries.navigation.internal.on.c.a("ClientParametersFetcher.fetch", 1);
    // Stored on the client before the request is sent, so it is in place for this fetch; a later
    // fetch overwrites it.
    clientProvider.a().a().e = accountId;

    // Obtained before the request is built, and ended with b() in whichever callback runs.
    final aj span = ((ak) registryProvider.a().a(ai.c)).a();

    t request = createRequest(accountId, locale);
    // The returned handle comes straight from the sender, and the background thread pool is passed
    // as its executor argument.
    return clientProvider.a().c().a(
        request,
        new e_2<t, w>() {
          @Override
          public void a(
              j_2<t> request,
              w response) {
            // Bookkeeping is closed before the caller's callback runs, so it still ends if that
            // callback throws.
            span.b();
            com.google.android.libraries.navigation.internal.on.c.b("ClientParametersFetcher.fetch", 1);
            callback.a(request, response);
          }

          @Override
          public void a(
              j_2<t> request,
              o_2 error) {
            // Mirrors the success path, so the span and on.c pairing are closed whichever outcome
            // arrives.
            span.b();
            com.google.android.libraries.navigation.internal.on.c.b("ClientParametersFetcher.fetch", 1);
            callback.a(request, error);
          }
        },
        aq.BACKGROUND_THREADPOOL);
  }

  /**
   * A fresh bc is built on each call from context, fetcherFactory and dataProvider, then asked for
   * a request for paramsSpec and locale with the flag false.
   */
  private final t createRequest(com.google.android.libraries.navigation.internal.mj.b accountId, Locale locale) {
    return new bc(context, fetcherFactory, dataProvider).a(paramsSpec, locale, false);
  }
}
