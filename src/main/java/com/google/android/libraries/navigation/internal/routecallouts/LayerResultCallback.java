/*
 * Turns one layer update for a callout request into a controller event when the update arrives
 * through a(Object). The callout comes from fa.e_2.a on the request's step, position and the
 * update's e(). A transit request sends an fg.n_2 wrapping that callout, and any other request
 * sends an fe.f_2 built from the owner's route.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.libraries.navigation.internal.proto.bg;
import com.google.android.libraries.navigation.internal.proto.s;

/** Callback for a particular layer. */
final class LayerResultCallback extends bg {

  private final RouteCalloutManager owner;
  private final RouteCalloutManager.CalloutEntry request;

  LayerResultCallback(RouteCalloutManager owner, RouteCalloutManager.CalloutEntry request) {
    super();
    this.owner = owner;
    this.request = request;
  }

  private final void dispatchResult(s layerUpdate) {
    com.google.android.libraries.navigation.internal.fa.e_2 callout =
        com.google.android.libraries.navigation.internal.fa.e_2.a(
            request.step, request.position, layerUpdate.e());
    // A null callout or a null controller on the owner drops the update, and no event is sent.
    if (callout != null) {
      com.google.android.libraries.navigation.internal.mo.g_2 controller = owner.controller;
      if (controller != null) {
        if (request.isTransit) {
          com.google.android.libraries.navigation.internal.fg.n_2 tracking =
              new com.google.android.libraries.navigation.internal.fg.n_2(callout, "", "");
          owner.controller.a(tracking);
          return;
        }
        controller.a(new com.google.android.libraries.navigation.internal.fe.f_2(owner.route));
      }
    }
  }

  @Override
  public final void a(Object localObject) {
    dispatchResult((s) localObject);
  }
}
