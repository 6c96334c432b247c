/*
 * Receives request results for an IncidentCardImpl and funnels both callbacks into handleError,
 * where a null error counts as success. Success marks the card shown, and an error clears its
 * submitted, confirmed, takedown and unsure flags. Either way cs.a(owner) runs afterwards. Nothing
 * changes unless the card's featureFlags condition is enabled and it has a location.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.connectivity.gv;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;
import com.google.android.libraries.navigation.internal.p.h_2;
import com.google.android.libraries.navigation.internal.binding2.cs;

/**
 * Handles request results for an IncidentCardImpl.
 */
final class ResponseHandler implements e_2 {
  private final IncidentCardImpl owner;

  ResponseHandler(IncidentCardImpl owner) {
    this.owner = owner;
  }

  @Override
  public final void a(j_2 query, o_2 response) {
    handleError(response.o);
  }

  private final void handleError(com.google.android.libraries.navigation.internal.na.j_2.a error) {
    if (owner.featureFlags.isEnabled() && owner.hasLocation()) {
      if (error == null) {
        owner.shown = true;
        cs.a(owner);
      } else {
        owner.submitted = false;
        owner.confirmed = false;
        owner.takedownRequested = false;
        owner.unsureRequested = false;
        cs.a(owner);

        String messageText = owner.context.getString(h_2.K);
        if (messageText != null) {
          TextUtils.isEmpty(messageText);
        }
      }
    }
  }

  @Override
  public final void a(j_2 query, Object rsp) {
    // This callback always reports success, whatever the response object holds.
    gv error = (gv) rsp;
    handleError(null);
  }
}
