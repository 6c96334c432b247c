package com.google.android.libraries.navigation.internal.location3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.Set;
import java.util.UUID;

import com.google.android.apps.gmm.location.navigation.NavigationLocationUtil;
import com.google.android.apps.gmm.location.navigation.ProviderState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zx.b;

/** Scans for Eddystone BLE beacons and posts sightings of accepted beacon ids. */
public class BleBeaconScanner implements BluetoothAdapter.LeScanCallback, LocationLifecycle {
  private static final b logger = b.a("com/google/android/libraries/navigation/internal/ej/h");

  private static final UUID serviceUuid = UUID.fromString("0000feaa-0000-1000-8000-00805f9b34fb");

  static {
    new ParcelUuid(serviceUuid);
  }

  private final BluetoothAdapter bluetoothAdapter;
  private final Clock clock;
  private final EventBus eventBus;

  private SessionRecorder callback;
  private boolean adapterPresent; // true if we should think there's a bluetooth adapter present.
  private boolean scanning; // true if a scan is currently active.

  private Set<UUID> serviceUuids;

  public BleBeaconScanner(EventBus eventBus, BluetoothAdapter bluetoothAdapter, Clock clock) {
    this.bluetoothAdapter = bluetoothAdapter;
    this.clock = clock;
    this.eventBus = eventBus;
    scanning = false;
  }

  /**
   * Starts or stops a beacon scan, depending on the state of the incoming bluetooth adapter and
   * UUIDs.
   */
  private void updateScan() {
    // Scans only while there are accepted ids and start() has run without a later stop().
    boolean shouldBeScanning = serviceUuids != null && !serviceUuids.isEmpty() && adapterPresent;
    // If we want to scan but we're not already...
    if (shouldBeScanning && !scanning) {
      // Start the scan.
      boolean success =
          bluetoothAdapter.startLeScan(new UUID[] {BleBeaconScanner.serviceUuid}, this);
      // Set even when startLeScan returns false, so no new scan is attempted until a stop clears
      // it.
      scanning = true;
      NavigationLocationUtil.applyLocationWithFlag(
          callback, ProviderState.BLE_BEACON_STARTED, success);
      // Reset the callback so we don't accidentally provide more than one response.
      callback = null;

    } else if (!shouldBeScanning && scanning) {
      bluetoothAdapter.stopLeScan(this);
      scanning = false;
    }
  }

  /** Begin scanning for beacons. */
  @Override
  public final synchronized void start(SessionRecorder callback) {
    // Kept for updateScan. If no ids have arrived yet, the BLE_BEACON_STARTED report waits until
    // onUuidsChanged starts the scan.
    this.callback = callback;

    adapterPresent = bluetoothAdapter != null;
    NavigationLocationUtil.applyLocationWithFlag(
        callback, ProviderState.BLUETOOTH_ADAPTER_PRESENT, adapterPresent);
    if (!adapterPresent) {
      return;
    }
    // Subscribes before updateScan so that later id sets reach onUuidsChanged. stop() unregisters.
    SubscriberGenerator.subscribe(eventBus, this);
    updateScan();
  }

  /** For a beacon to be accepted here, it has to announce itself as using the Eddystone
   * service UUID and use the EID frame type. */
  @Override
  public synchronized void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    // The parse below reads up to index 27, so records shorter than 28 bytes are rejected.
    if (scanRecord == null
        || scanRecord.length < 28
        || scanRecord[10] != 0x00) {
      return;
    }

    long eidMsb = 0;
    long eidLsb = 0;
    // Bytes 12 to 19 form eidMsb and bytes 20 to 27 form eidLsb, both big-endian. Example: bytes
    // 12 to 19 of 01..08 give 0x0102030405060708.
    for (int i = 10; i < 18; i++) {
      // The & 0xFF mask stops negative bytes from sign-extending over the bits already shifted in.
      eidMsb = (eidMsb << 8) | (scanRecord[i + 2] & 0xFF);
      eidLsb = (eidLsb << 8) | (scanRecord[i + 10] & 0xFF);
    }

    // With no id set received yet, every sighting is dropped.
    if (serviceUuids != null && serviceUuids.contains(new UUID(eidMsb, eidLsb))) {
      // Stamped with the injected clock, not the scan's own time.
      long timeNs = clock.nowNs();
      // Read as a signed byte, so the value ranges from -128 to 127.
      int txPower = scanRecord[11];
      eventBus.a(new BeaconSighting(eidMsb, eidLsb, rssi, txPower, timeNs));
    }
  }

  /** Stop listening for beacon updates. */
  @Override
  public final synchronized void stop() {
    // Clearing this makes updateScan stop any active scan.
    adapterPresent = false;
    eventBus.unregister(this);
    updateScan();
  }

  /** Receives the set of accepted beacon ids. */
  public final synchronized void onUuidsChanged(ServiceUuidsEvent uuids) {
    // The new set is applied at once. Because this method is synchronized with onLeScan, a scan
    // result never sees a half-applied change.
    this.serviceUuids = uuids.uuids;
    updateScan();
  }
}
