package com.google.android.libraries.navigation.internal.location3;

import android.location.OnNmeaMessageListener;

/**
 * Forwards NMEA {@link String} sentences to a {@link GpsStatusMonitor}. Used on Android 24+.
 * <p>
 * This {@link OnNmeaMessageListener} calls {@link GpsStatusMonitor#onNmeaSentence} to forward
 * the {@link String} NMEA sentences, once received.
 */
final class NmeaListener implements OnNmeaMessageListener {
  private final GpsStatusMonitor monitor;

  NmeaListener(GpsStatusMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onNmeaMessage(String nmeaSentence, long timestamp) {
    // The sentence's own timestamp is ignored; the monitor stamps DR fixes with its clock.
    monitor.onNmeaSentence(nmeaSentence);
  }
}
