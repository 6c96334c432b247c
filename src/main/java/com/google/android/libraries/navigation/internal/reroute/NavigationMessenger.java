/*
 * Records navigation outcomes as integer codes into histograms that it looks up by metric id from
 * a SessionRecorder: reroute results, message types, and status codes for certain navigation
 * events. Each enum carries the code that gets recorded, and that code is not always its ordinal.
 * createListener returns a RouteMessageListener bound to this messenger. That listener reads the
 * public services field, so play-state changes go to the same recorder.
 */
package com.google.android.libraries.navigation.internal.reroute;

import com.google.android.libraries.navigation.internal.uw.PlaybackListener;
import com.google.android.libraries.navigation.internal.events.NavigationEvent;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricIds;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public class NavigationMessenger {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/qx/b");
    /**
     * Public so that RouteMessageListener can fetch its histogram from the same recorder.
     */
    public final SessionRecorder services;

    public NavigationMessenger(SessionRecorder sessionRecorder) {
        this.services = sessionRecorder;
    }

    /**
     * Records the result's code. For example, FAILURE_DESTINATION_IS_ONLY_STOP records 2.
     */
    public final void sendRerouteResult(RerouteResult rerouteResult) {
        ((HistogramHandle) this.services.getMetric(MetricIds.REROUTE_RESULT)).record(rerouteResult.code);
    }

    /**
     * Records the message type's code. For example, REROUTING_MESSAGE records 2.
     */
    public final void sendMessage(MessageType messageType) {
        ((HistogramHandle) this.services.getMetric(MetricIds.MESSAGE_TYPE)).record(messageType.code);
    }

    /**
     * The choice depends on NavigationEvent's declaration order, so reordering that enum changes
     * which histogram receives a status, or drops it. For example, an event at ordinal 36 with
     * LOCATION_UNAVAILABLE records 3 into EVENT_36_STATUS.
     */
    public void sendStatus(StatusCode statusCode, NavigationEvent navigationEvent) {
        HistogramHandle histogramHandle;
        // Only the events at ordinals 35 to 40 have a status histogram.
        switch (navigationEvent.ordinal()) {
            case 35:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_35_STATUS);
                break;
            case 36:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_36_STATUS);
                break;
            case 37:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_37_STATUS);
                break;
            case 38:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_38_STATUS);
                break;
            case 39:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_39_STATUS);
                break;
            case 40:
                histogramHandle = (HistogramHandle) this.services.getMetric(MetricIds.EVENT_40_STATUS);
                break;
            default:
                histogramHandle = null;
                break;
        }
        // A null handle means the event has no status histogram, so the call records nothing and
        // does not fail.
        if (histogramHandle != null) {
            histogramHandle.record(statusCode.code);
        }
    }

    public final PlaybackListener createListener() {
        return new RouteMessageListener(this);
    }

    /**
     * The codes are the values stored in the histogram, so changing one changes what existing
     * metrics mean.
     */
    public enum MessageType {
        DIRECTIONS_MESSAGE(0),
        NAVIGATION_NOT_RUNNING_MESSAGE(1),
        REROUTING_MESSAGE(2),
        NULL_MESSAGE(3);
        
        public final int code;

        MessageType(int code) {
            this.code = code;
        }
    }

    /**
     * Codes start at 1, so record code rather than ordinal(). NAVIGATION_NOT_RUNNING has ordinal 0
     * but records 1.
     */
    public enum StatusCode {
        NAVIGATION_NOT_RUNNING(1),
        CURRENT_GUIDER_NULL(2),
        LOCATION_UNAVAILABLE(3),
        ONLY_ONLINE_REROUTE(4),
        OFFLINE_AND_ONLINE_REROUTES(5);
        
        public final int code;

        StatusCode(int code) {
            this.code = code;
        }
    }

    /**
     * Code 0 marks success, and every other code names a reason the reroute failed.
     */
    public enum RerouteResult {
        SUCCESS(0),
        FAILURE_NO_NAVIGATION_ROUTE(1),
        FAILURE_DESTINATION_IS_ONLY_STOP(2),
        FAILURE_FEATURE_NOT_ENABLED(3);
        
        public final int code;

        RerouteResult(int code) {
            this.code = code;
        }
    }
}
