/*
 * Sends app analytics events to Firebase Analytics and, unless told otherwise, to the telemetry
 * signal system as an EventSignal carrying the given listener group. The constructor's enabled
 * flag controls all of it: when false, no Firebase, telemetry or listener set is created, and the
 * event, identity and flavor methods return early. Each event first gains the app version code and
 * name from AppVersionInfo, which must therefore be initialized beforehand. Firebase receives all
 * values as strings, while telemetry receives the typed values.
 */
package com.brarilio.driverapp.engagement.analytics;

import android.content.Context;
import android.os.Bundle;

import com.brarilio.android.logging.Logger;
import com.brarilio.android.telemetry.Telemetry;
import com.brarilio.android.telemetry.types.EventSignal;
import com.brarilio.android.telemetry.types.EventSignalExtensionsKt;
import com.brarilio.android.telemetry.types.SignalGroup;
import com.brarilio.driverapp.core.telemetry.TelemetryGroup;
import com.brarilio.driverapp.engagement.appinfo.AppVersionInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.segment.analytics.Properties;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public class AndroidBiLogger extends TelemetryGroup {
    private boolean enabled;
    private FirebaseAnalytics firebaseAnalytics;
    private HashSet<SignalGroup<EventSignal>> listeners;
    private Telemetry telemetry;

    public AndroidBiLogger(Context context, boolean enabled, SignalGroup<EventSignal> signalGroup) {
        super("analytics-wrapper");
        this.enabled = enabled;
        // Returning here leaves the three collaborator fields null, which is why each method that
        // touches them checks enabled first.
        if (!enabled) {
            return;
        }
        this.telemetry = new Telemetry();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        HashSet<SignalGroup<EventSignal>> hashSet = new HashSet<>();
        this.listeners = hashSet;
        hashSet.add(signalGroup);
    }

    private Properties buildParams(Map<String, Object> map) {
        Properties params = new Properties();
        if (map != null) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                if (value != null) {
                    // Enums are sent as their toString text, and null values are skipped entirely,
                    // unlike the Firebase path, where they become the string "null".
                    Object paramValue = value instanceof Enum ? value.toString() : value;
                    params.putValue(key, paramValue);
                    // Reserved keys are also sent under their prefixed form.
                    if (TelemetryGroup.isReservedKey(key)) {
                        params.putValue(TelemetryGroup.prefixKey(key), paramValue);
                    }
                }
            }
        }
        return params;
    }

    private void logEvent(String eventName, Map<String, Object> map, boolean skipTelemetry) {
        if (!this.enabled) {
            return;
        }
        if (map == null) {
            // Keys are added to the given map itself, so callers must pass a mutable map and will
            // find app_version_code and app_version_name in it afterwards.
            map = new HashMap<>();
        }
        AppVersionInfo appVersionInfo = AppVersionInfo.getInstance();
        map.put("app_version_code", Integer.valueOf(appVersionInfo.getVersionCode()));
        map.put("app_version_name", appVersionInfo.getVersionName());
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            // String.valueOf turns each value into text, so version code 45 becomes "45" and a
            // null becomes "null".
            bundle.putString(key, String.valueOf(map.get(key)));
        }
        this.firebaseAnalytics.logEvent(eventName, bundle);
        if (skipTelemetry) {
            return;
        }
        dispatchTelemetry(eventName, map);
    }

    private void dispatchTelemetry(String eventName, Map<String, Object> map) {
        final Properties params = buildParams(map);
        // A new signal is created and registered for each event, and all of them share the one
        // listener set made in the constructor.
        EventSignal eventSignal = new EventSignal(eventName, "", this.listeners);
        EventSignalExtensionsKt.register(eventSignal);
        eventSignal.logEvent(new Function0<Map<String, Object>>() {
            @Override
            public Map<String, Object> invoke() {
                return params;
            }
        });
    }

    public void identifyUser(String userId, String firstName, String lastName, String email) {
        if (!this.enabled) {
            return;
        }
        this.firebaseAnalytics.setUserId(userId);
        this.firebaseAnalytics.setUserProperty("first_name", firstName);
        this.firebaseAnalytics.setUserProperty("last_name", lastName);
        this.firebaseAnalytics.setUserProperty("email", email);
        this.telemetry.setUserId(userId);
        Logger.warn("AnalyticsWrapper", "identifyUser: %s", userId);
    }

    public void logMessage(String message) {
        Logger.info("AnalyticsWrapper", message);
    }

    public void setAppFlavor(String flavor) {
        if (!this.enabled) {
            return;
        }
        this.firebaseAnalytics.setUserProperty("app_flavor", flavor);
        Logger.warn("AnalyticsWrapper", "App flavor: %s", flavor);
    }

    public void trackEvent(String eventName, Map<String, Object> map) {
        logEvent(eventName, map, false);
    }

    public void trackEventNow(String eventName, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        // The timestamp is written into the caller's map before logEvent checks enabled, so it is
        // added even when logging is off.
        map.put("app_timestamp", Long.valueOf(System.currentTimeMillis()));
        // Passing true sends the event to Firebase only and skips the telemetry signal.
        logEvent(eventName, map, true);
    }

    public void trackTimedEvent(String eventName, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("app_timestamp", Long.valueOf(System.currentTimeMillis()));
        // Unlike trackEventNow, this timestamped event also goes to telemetry.
        trackEvent(eventName, map);
    }
}
