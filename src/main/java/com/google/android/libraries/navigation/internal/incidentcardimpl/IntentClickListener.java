package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.libraries.navigation.internal.codes.af;
import com.google.android.libraries.navigation.internal.codes2.u;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * A dialog click listener that logs the choice and launches an intent.
 */
final class IntentClickListener implements DialogInterface.OnClickListener {
  private final IncidentCardImpl host;
  private final boolean isAvailable;

  IntentClickListener(IncidentCardImpl host, boolean isAvailable) {
    this.host = host;
    this.isAvailable = isAvailable;
  }

  @Override
  public final void onClick(DialogInterface dlg, int which) {
    // The log entry records which branch was taken. It is written before any launch, so it is
    // logged even when the launch fails.
    af codes2 = isAvailable ? u.aA : u.az;
    host.eventLogger.a(com.google.android.libraries.navigation.internal.qa.af.a(codes2));

    // Pick the intent to launch depending on availability.
    try {
      Intent intent;
      if (isAvailable) {
        Intent rendezvous = IncidentCardImpl.toWazeIntent(ak.a(host.incidentInfo));
        // A null from toWazeIntent falls back to fallbackIntent, so intent is non-null on this
        // branch.
        intent = (rendezvous == null) ? IncidentCardImpl.fallbackIntent() : rendezvous;
      } else {
        intent = IncidentCardImpl.wazeMarketIntent();
      }

      // When the provider reports a recorder present, the intent is built but never started.
      if (host.recordProvider.a().a()) {
        // A present recorder takes over instead of launching the intent.
        host.recordProvider.a().b().a();
      } else {
        host.context.startActivity(intent);
      }
    } catch (ActivityNotFoundException e) {
      // No activity can handle the intent: show a toast.
      String messageText =
          host.context.getString(com.google.android.libraries.navigation.internal.pg.b.n);
      Toast.makeText(host.context, messageText, Toast.LENGTH_SHORT).show();
    }
  }
}
