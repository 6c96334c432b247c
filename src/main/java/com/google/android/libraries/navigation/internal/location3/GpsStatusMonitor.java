package com.google.android.libraries.navigation.internal.location3;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zx.b;

/**
 * Monitors GPS status, such as numbers of satellites and signal strength, and notifies callbacks.
 */
public class GpsStatusMonitor implements GpsStatus.Listener {
  public static final b logger = b.a("com/google/android/libraries/navigation/internal/ej/aa");

  /** Callback for GPS status updates. */
  public interface SatelliteListener {
    void onSatelliteUpdate(int numUsedInFix, float maxSnr, boolean maybeDR);
  }

  private final LocationManager locationManager;
  private final boolean nmeaEnabled;  // Only used by API 24+

  /** The most recent GPS status (API 23 or lower). */
  private GpsStatus gpsStatus = null;

  /* Only used by API 24+ */
  private GnssCallback gnssCallback;
  private OnNmeaMessageListener nmeaListener;

  /** Whether this object has been registered with Android's Location API. */
  private boolean registered = false;

  /** Callback for when GPS updates are received. */
  public final SatelliteListener listener;

  /**
   * Time in milliseconds of the last NMEA GGA sentence that reported a dead-reckoning fix.
   * Initialized to -2000 so that no such fix counts as recent.
   */
  public long lastFixTimeMs = -2000;

  public final Clock clock;

  public GpsStatusMonitor(
      SatelliteListener listener,
      LocationManager locationManager,
      Clock clock,
      boolean nmeaEnabled) {
    this.listener = listener;
    this.locationManager = locationManager;
    this.clock = clock;
    this.nmeaEnabled = nmeaEnabled;  // Only applicable to API 24+
  }

  /** Registers this {@link GpsStatusMonitor} with the GPS hardware. */
  public void register() {
    // Calling register again while registered does nothing.
    if (!registered) {
      try {
        if (Build.VERSION.SDK_INT >= 24) {
          gnssCallback = new GnssCallback();
          // The callback runs on the calling thread's looper, which must exist.
          locationManager.registerGnssStatusCallback(gnssCallback, new Handler());

          // lastFixTimeMs changes only through NMEA sentences, so with this off it keeps its
          // initial value.
          if (nmeaEnabled) {
            nmeaListener = new NmeaListener(this);
            locationManager.addNmeaListener(nmeaListener, new Handler());
          }
        } else {
          locationManager.addGpsStatusListener(this);
        }

        // Set only if no SecurityException was thrown, so a failed attempt is tried again on the
        // next register().
        registered = true;
      } catch (SecurityException e) {
        // Location permission is missing; stay unregistered.
      }
    }
  }

  /** Unregisters this {@link GpsStatusMonitor} from the GPS hardware, if available. */
  public void unregister() {
    if (registered) {
      try {
        if (Build.VERSION.SDK_INT >= 24) {
          if (gnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
          }
          if (nmeaListener != null) {
            locationManager.removeNmeaListener(nmeaListener);
          }
        } else {
          locationManager.removeGpsStatusListener(this);
        }
      } catch (SecurityException | IllegalStateException e) {
        // Unregistering failed; the state is reset below anyway.
      }
      // References are dropped even if unregistering threw, so the next register() builds fresh
      // objects.
      gnssCallback = null;
      nmeaListener = null;
      registered = false;
    }
  }

  /**
   * Reports the satellite status in response to an update of {@link GpsStatus} from the GPS
   * hardware.
   */
  @Override
  public void onGpsStatusChanged(int event) {

    try {
      // Passing the previous status lets LocationManager refill that object instead of allocating
      // a new one.
      gpsStatus = locationManager.getGpsStatus(gpsStatus);

      if (gpsStatus == null) {
        return;
      }
    } catch (NullPointerException e) {
      // No status available; skip this update.
      return;
    }

    int numUsedInFix = 0;
    // Stays -1 when there are no satellites.
    float maxSnr = -1;
    for (GpsSatellite satellite : gpsStatus.getSatellites()) {
      if (satellite.usedInFix()) {
        numUsedInFix++;
      }
      if (maxSnr < satellite.getSnr()) {
        maxSnr = satellite.getSnr();
      }
    }
    listener.onSatelliteUpdate(numUsedInFix, maxSnr, /* maybeDR= */ false);
  }

  /** Responds to changes in GPS hardware status. These are available in API 24 and above. */
  private class GnssCallback extends GnssStatus.Callback {
    // Counts consecutive updates with at least 5 strong satellites but none used in a fix.
    private int satelliteCountLow = 0;

    GnssCallback() {}

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
      int count = status.getSatelliteCount();
      int used = 0;
      int overThreshold = 0;
      boolean maybeDR = false;
      float maxSnr = -1;

      for (int i = 0; i < count; i++) {
        if (status.usedInFix(i)) {
          used++;
        }
        float snr = status.getCn0DbHz(i);
        // Counts satellites whose carrier-to-noise density exceeds 22 dB-Hz.
        if (snr > 22) {
          overThreshold++;
        }
        if (maxSnr < snr) {
          maxSnr = snr;
        }
      }

      // The counter grows only when at least 5 satellites are above the threshold and none is used
      // in a fix. On the 101st such update in a row it exceeds 100 and resets to 0.
      if (overThreshold < 5 || used != 0 || ++satelliteCountLow > 100) {
        satelliteCountLow = 0;
      }

      // With lastFixTimeMs at its initial -2000 and the clock at 0, the gap is exactly 2000, which
      // is not recent.
      if (clock.nowMs() - lastFixTimeMs < 2000) {
        // Dead-reckoning fix reported less than 2 seconds ago.
        maybeDR = true;
      }

      // With no satellite in a fix, the strong-satellite count is reported instead. Example: used
      // 0 and 6 above 22 dB-Hz reports 6.
      listener.onSatelliteUpdate(used != 0 ? used : overThreshold, maxSnr, maybeDR);
    }
  }

  /** Returns whether the sentence is a GPGGA sentence whose fix quality is 6 (dead reckoning). */
  private static boolean isGgaDeadReckoning(String nmeaSentence) {
    if (!nmeaSentence.startsWith("$GPGGA")) {
      return false;
    }

    // Limit -1 keeps empty fields, so parts[6] is the seventh comma-separated field even when some
    // fields are empty. An empty quality field fails parsing and returns false.
    String[] parts = nmeaSentence.split(",", -1);
    try {
      int quality = Integer.parseInt(parts[6]);
      return quality == 6;  // A value of 6 in this field indicates DR.
    } catch (IndexOutOfBoundsException | NumberFormatException e) {
      return false;  // Assume not DR
    }
  }

  /** Called by {@link NmeaListener#onNmeaMessage} for each received NMEA sentence. */
  final void onNmeaSentence(String sentence) {
    if (isGgaDeadReckoning(sentence)) {
      // Marks the DR fix time on the monitor's clock; GnssCallback treats it as recent for 2000
      // ms.
      lastFixTimeMs = clock.nowMs();
    }
  }
}
