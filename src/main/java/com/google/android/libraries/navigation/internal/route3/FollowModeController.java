/*
 * Wraps a CameraController and adds telemetry and UI-thread checks for follow-my-location.
 * initialize must run first: it forwards the dependencies and override motion to the camera
 * controller and keeps the logger used by resetNavigation and startFollowing. State queries read
 * the camera controller's fields directly. NavigationSessionController reaches the camera
 * controller through the public field.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.notice.NavigationCallbacks;
import com.google.android.libraries.navigation.internal.camera3.CameraMotion;
import com.google.android.libraries.navigation.internal.display.ViewportDisplay;
import com.google.android.libraries.navigation.internal.routing2.ValueEnumHolder;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.features.FeatureSettings;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.metrics.MetricEvents;
import com.google.android.libraries.navigation.internal.style.StyleController;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.threading.ThreadKind;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import com.google.android.libraries.navigation.internal.viewport.GuidedNavCameraController;

public final class FollowModeController {
    /**
     * Created eagerly so callers can hold it before initialize; its initialized flag is what
     * isInitialized and startFollowing check.
     */
    public final CameraController cameraController = new CameraController();
    private TelemetryLogger eventLogger;

    public final void initialize(EventBus eventBus, MutableValue<Boolean> active,
            ExecutorRegistry executorRegistry, StyleController styleController,
            NavigationCallbacks navigationCallbacks, FeatureSettings featureSettings,
            GuidedNavCameraController guidedCamera, ViewportDisplay viewportDisplay,
            MapContext mapContext, TelemetryLogger eventLogger, float defaultZoom, float fallbackZoom,
            CameraMotion motion) {
        this.cameraController.initialize(eventBus, active, executorRegistry, styleController,
                navigationCallbacks, featureSettings, guidedCamera, viewportDisplay, mapContext, defaultZoom, fallbackZoom, motion);
        this.eventLogger = eventLogger;
    }

    public final ValueEnumHolder.Entry getCameraState() {
        return this.cameraController.cameraState;
    }

    public final void resetNavigation() {
        // Must be called on the UI thread. The reset is logged only when the controller reports
        // initialized, but stop runs in both cases.
        ThreadKind.UI_THREAD.assertOn(true);
        if (this.isInitialized()) {
            this.eventLogger.logEvent(MetricEvents.CAMERA_RESET);
        }
        this.cameraController.stop();
    }

    public final boolean isFollowing() {
        return this.cameraController.following;
    }

    public final void startFollowing(ValueEnumHolder.Entry entry, FollowMyLocationOptions cameraOptions) {
        ThreadKind.UI_THREAD.assertOn(true);
        // Fails before logging or following, so an uninitialized navigator records no follow-start
        // event.
        if (!this.cameraController.initialized) {
            throw new IllegalStateException("Navigator must be initialized to follow location. Please call NavigationApi.getNavigator.");
        }
        this.eventLogger.logEvent(MetricEvents.FOLLOW_STARTED);
        // Null options give a null heading, which is passed on to follow unchanged.
        Float heading = cameraOptions == null ? null : cameraOptions.o();
        this.cameraController.follow(entry, heading);
    }

    public final boolean isInitialized() {
        return this.cameraController.initialized;
    }

    public final void setFollowingEnabled(boolean enabled) {
        // Delegates without a thread check or telemetry, unlike startFollowing and
        // resetNavigation.
        this.cameraController.setFollowing(enabled);
    }
}
