/*
 * Polls location settings on the background thread pool and, while the flag a is true, publishes
 * GPS, network and Wi-Fi availability on the event bus every 5000 ms. a(LocationManager) must come
 * first, because a() starts the loop only once a manager is set. Each pass writes the three states
 * into the shared trackingState under its lock and posts a dy.g_2 event built from that object.
 */
package com.google.android.libraries.navigation.internal.dz;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.google.android.libraries.navigation.internal.location.d;
import com.google.android.libraries.navigation.internal.devicestatus.e_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.List;

class j_2 implements Runnable {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/dz/j");
    private static final Uri partnerUri = Uri.parse("content://com.google.settings/partner");
    private static final String[] projection = new String[]{"value"};
    private static final String[] selectionArgs = new String[]{"use_location_for_services"};
    private static final aq executorType = aq.BACKGROUND_THREADPOOL;
    /**
     * Set by a() and read by run; clearing it from outside stops the loop, because run then
     * neither publishes nor reschedules.
     */
    public volatile boolean a;
    private final Context context;
    private final am executorRegistry;
    private final boolean networkSupported;
    private final g_2 eventBus;
    private final com.google.android.libraries.navigation.internal.dy.a trackingState = new com.google.android.libraries.navigation.internal.dy.a();
    private volatile LocationManager locationManager;
    private boolean hasSettingsActivity;

    j_2(Context context, am executorRegistry, e_2 connectivityMonitor, g_2 eventBus) {
        this.context = context.getApplicationContext();
        this.executorRegistry = executorRegistry;
        this.networkSupported = connectivityMonitor.e();
        this.eventBus = eventBus;
    }

    private final void publishState() {

        d gpsAvailability;
        d networkAvailability;
        d wifiAvailability;

        // When a location settings activity exists and the partner value is not "1", all three
        // sources become DISABLED_BY_SECURITY without querying the LocationManager.
        if (this.hasSettingsActivity && !this.isPartnerLocationEnabled()) {
            d locationAvailability = d.DISABLED_BY_SECURITY;
            gpsAvailability = locationAvailability;
            networkAvailability = locationAvailability;
            wifiAvailability = locationAvailability;
        } else {
            gpsAvailability = this.getGpsAvailability();
            networkAvailability = this.getNetworkAvailability();
            wifiAvailability = this.getWifiAvailability();
        }
        // Taken before the fields are replaced, so the same check after the update can detect a
        // change.
        boolean hadEnabledGps = this.trackingState.a(d.ENABLED);
        synchronized (this.trackingState) {
            this.trackingState.a = gpsAvailability;
            this.trackingState.b = networkAvailability;
            this.trackingState.c = wifiAvailability;
        }

        // Posted only when trackingState.a(ENABLED) was true before this pass and is false after
        // it; staying false on later passes posts nothing more.
        if (hadEnabledGps && !this.trackingState.a(d.ENABLED)) {
            this.eventBus.a(new com.google.android.libraries.navigation.internal.gy.a(null));
        }

        this.eventBus.a(new com.google.android.libraries.navigation.internal.dy.g_2(this.trackingState));
    }

    private final boolean hasLocationSettingsActivity() {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category count.
        return this.context.getPackageManager().resolveActivity(new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS"), 65536) != null;
    }

    // Reads the partner setting that allows location use for services; any failure counts as disabled.
    private boolean isPartnerLocationEnabled() {
        try (Cursor cursor = (new com.google.android.libraries.navigation.internal.mm.a(this.context)).a(partnerUri, projection, "name=?", selectionArgs, (String)null)) {
            if (cursor != null && cursor.moveToNext()) {
                // Only the exact string "1" counts as enabled; a null or empty cursor, or any
                // other value, falls through to false.
                return "1".equals(cursor.getString(0));
            }
        } catch (Exception e) {
        }
        return false;
    }

    private final d getGpsAvailability() {
        try {
            // A SecurityException from either provider call yields UNKNOWN instead of propagating.
            if (this.locationManager == null || !this.hasProvider("gps")) {
                return d.HARDWARE_MISSING;
            }
            return !this.locationManager.isProviderEnabled("gps") ? d.DISABLED_BY_SETTING : d.ENABLED;
        } catch (SecurityException e) {
            return d.UNKNOWN;
        }
    }

    private final d getNetworkAvailability() {
        // networkSupported is fixed at construction, so if it was false, network stays
        // HARDWARE_MISSING for this object's whole life.
        if (!this.networkSupported) {
            return d.HARDWARE_MISSING;
        } else {
            try {
                if (this.locationManager == null || !this.hasProvider("network")) {
                    return d.HARDWARE_MISSING;
                } else {
                    return !this.locationManager.isProviderEnabled("network") ? d.DISABLED_BY_SETTING : d.ENABLED;
                }
            } catch (SecurityException e) {
                return d.UNKNOWN;
            }
        }
    }

    private final d getWifiAvailability() {
        try {
            // Wi-Fi is gated by the "network" location provider; WifiManager is consulted only
            // when that provider exists and is enabled.
            if (this.locationManager == null || !this.hasProvider("network")) {
                return d.HARDWARE_MISSING;
            }

            if (!this.locationManager.isProviderEnabled("network")) {
                return d.DISABLED_BY_SETTING;
            }
        } catch (SecurityException e) {
            return d.UNKNOWN;
        }
        WifiManager wifiManager = (WifiManager)this.context.getSystemService("wifi");
        if (wifiManager == null) {
            return d.HARDWARE_MISSING;
        } else {
            int state = wifiManager.getWifiState();
            // 3 and 2 are WifiManager's enabled and enabling states; any other state falls to the
            // scan-always check.
            if (state != 3 && state != 2) {
                // With Wi-Fi off, scanning may still be available to location services.
                boolean enabled = false;
                try {
                    Boolean scanAlwaysAvailable;
                    // Called by reflection; any Throwable or a null result leaves enabled false,
                    // giving DISABLED_BY_SETTING.
                    scanAlwaysAvailable = (Boolean)wifiManager.getClass().getDeclaredMethod("isScanAlwaysAvailable").invoke(wifiManager);
                    if (scanAlwaysAvailable != null) {
                        enabled = scanAlwaysAvailable;
                    }
                } catch (Throwable e) {

                }

                return enabled ? d.ENABLED : d.DISABLED_BY_SETTING;
            } else {
                return d.ENABLED;
            }
        }
    }

    final void a() {
        // The flag check keeps a second call from scheduling a second loop while one is running.
        if (!this.a && this.locationManager != null) {
            this.a = true;
            this.executorRegistry.a(this, executorType);
        }
    }

    @Override
    public void run() {
        if (this.a) {
            this.publishState();
            // Each pass schedules the next one 5000 ms after it finishes publishing.
            this.executorRegistry.a(this, executorType, 5000L);
        }
    }

    final void a(LocationManager locationManager) {
        this.locationManager = locationManager;
        this.hasSettingsActivity = this.hasLocationSettingsActivity();
    }

    private final boolean hasProvider(String provider) {
        List<String> providers = null;
        if (this.locationManager != null) {
            providers = this.locationManager.getAllProviders();
        }
        // False when no LocationManager is set or when it returns no provider list.
        return providers != null && providers.contains(provider);
    }
}
