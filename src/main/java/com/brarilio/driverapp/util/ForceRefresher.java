/*
 * Pushes a fresh update on demand in three steps: it reports the last known location stamped with
 * the current UTC time in ISO 8601, refreshes the task manager's cache, then forces the dasher
 * state manager to refresh. A missing location is only logged, and the later steps still run.
 */
package com.brarilio.driverapp.util;

import android.location.Location;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.core.extensions.display.DateTimeExtensionsKt;
import com.brarilio.driverapp.core.location.LocationWithTimeStamp;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.dispatch.TelemetrySender;

import org.joda.time.DateTime;

public class ForceRefresher {

    private LocationTracker locationSource;
    private TelemetrySender eventBus;
    private TaskManager refreshTrigger;
    private DasherStateManager syncer;

    public ForceRefresher(LocationTracker locationSource, TelemetrySender eventBus, TaskManager refreshTrigger, DasherStateManager syncer) {
        this.locationSource = locationSource;
        this.eventBus = eventBus;
        this.refreshTrigger = refreshTrigger;
        this.syncer = syncer;
    }

    public void refresh() {

        // send location, if available
        Location location = locationSource.getLastLocation();
        if (location != null) {
            // The timestamp is taken when refresh runs, not from the location fix itself.
            String timestamp = DateTimeExtensionsKt.toIso8601UtcString(new DateTime(System.currentTimeMillis()));
            LocationWithTimeStamp locationWithTimeStamp = new LocationWithTimeStamp(location, timestamp);
            eventBus.reportLocation(locationWithTimeStamp);
        }
        else {
            Logger.info("ForceRefresher", "Location is null");
        }

        // refresh manager
        refreshTrigger.refreshCache();

        // force syncer to update state
        syncer.forceRefresh();
    }
}
