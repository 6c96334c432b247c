/*
 * A ContentObserver that forwards every change notification, with or without a URI, to its owning
 * NavEventHandler along with the stored context. The given Handler goes to the superclass.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Content observer that notifies {@link NavEventHandler} of location setting changes. */
final class LocationSettingsObserver extends ContentObserver {

  private final NavEventHandler owner;
  private final Context context;

  LocationSettingsObserver(NavEventHandler owner, Handler handler, Context context) {
    super(handler);
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onChange(boolean selfChange) {
    // Delegates to the two-argument form so that both callbacks follow one path.
    onChange(selfChange, null);
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    owner.onLocationSettingsChanged(context);
  }
}
