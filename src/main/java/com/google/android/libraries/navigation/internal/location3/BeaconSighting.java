/*
 * Immutable event for one beacon sighting: the beacon id split into two 64-bit halves, the
 * received signal strength, the transmit power and a timestamp in nanoseconds.
 */
package com.google.android.libraries.navigation.internal.location3;

import java.util.Locale;

import com.google.android.libraries.navigation.internal.event.Event;

/** Beacon scanner event representing a single sighting. */
public class BeaconSighting extends Event {

  /**
   * High and low 64 bits of the beacon id, which together form a UUID.
   */
  public final long eidMsb;
  public final long eidLsb;
  public final int rssi;
  public final int txPower;
  public final long timeNs;

  public BeaconSighting(long eidMsb, long eidLsb, int rssi, int txPower, long timeNs) {
    this.eidMsb = eidMsb;
    this.eidLsb = eidLsb;
    this.rssi = rssi;
    this.txPower = txPower;
    this.timeNs = timeNs;
  }

  @Override
  public String toString() {
    // Long.toHexString drops leading zeros, so the two halves can print at different lengths.
    return String.format(
        Locale.US,
        "EID: %s %s, rssi: %d, power: %d, timeNS: %d",
        Long.toHexString(eidMsb),
        Long.toHexString(eidLsb),
        rssi,
        txPower,
        timeNs);
  }
}
