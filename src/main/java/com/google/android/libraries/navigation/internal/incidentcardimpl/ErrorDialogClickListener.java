/*
 * Records one logged event through the host card's eventLogger whenever the dialog is clicked. The
 * dialog and the button index are ignored, so every button produces the same event.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.content.DialogInterface;

import com.google.android.libraries.navigation.internal.codes2.u;
import com.google.android.libraries.navigation.internal.diagnostics2.af;

/**
 * A dialog click listener that only logs an event.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  private final IncidentCardImpl host;

  ErrorDialogClickListener(IncidentCardImpl host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dlg, int which) {
    host.eventLogger.a(af.a(u.ay));
  }
}
