/*
 * Camera session layer for the navigation map that combines an auto-pan controller with a
 * follow-mode controller. Follow and initialization calls are delegated to the
 * FollowModeController. Camera requests pass through setRequest to the motion scheduler. An
 * AutoPanSession request also switches rendering to navigation mode and registers a
 * CameraStateProvider, which reads this object's public scheduler and bearing override on every
 * compute.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.location.Location;

import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.libraries.navigation.internal.hp.AutoPanController;
import com.google.android.libraries.navigation.internal.autopan.AutoPanSession;
import com.google.android.libraries.navigation.internal.camera3.CameraMotionScheduler;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.routing2.ValueEnumHolder;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.markers.Overlay;
import com.google.android.libraries.navigation.internal.render.RenderMode;
import com.google.android.libraries.navigation.internal.requests.CameraRequest;
import com.google.android.libraries.navigation.internal.scheduling.TaskScheduler;
import com.google.android.libraries.navigation.internal.session.CameraSessionApi;
import com.google.android.libraries.navigation.internal.session.CameraStateSource;
import com.google.android.libraries.navigation.internal.camera.MapSettings2;
import com.google.android.libraries.navigation.internal.style.StyleView;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;

public final class NavigationSessionController extends AutoPanController implements CameraSessionApi {
    /**
     * Negative means no override: CameraStateProvider applies only values above zero.
     */
    public float bearingOverride = -1.0f;
    private final MapSettings2 locationManager;
    /**
     * Built with a reference to this object; it reads sessionTracker and bearingOverride only when
     * compute is called, after construction.
     */
    private final CameraStateSource stateProvider = new CameraStateProvider(this);
    public final CameraMotionScheduler sessionTracker;
    private final FollowModeController followController;
    private AutoPanSession session;

    public NavigationSessionController(EventBus eventBus, TaskScheduler taskScheduler,
            ExecutorRegistry executorRegistry, StyleView styleView, Overlay overlay,
            CameraMotionScheduler sessionTracker, MapSettings2 locationManager,
            FollowModeController followController) {
        // With the no-op listener, the base class's state-change notifications have no effect
        // here.
        super(eventBus, taskScheduler, executorRegistry, styleView, overlay, NoOpListener.instance);
        this.locationManager = locationManager;
        this.sessionTracker = sessionTracker;
        this.followController = followController;
    }

    @Override
    protected final synchronized void setRequest(CameraRequest cameraRequest) {
        // Without map settings the request is dropped entirely, and the previously recorded
        // session is left as it was.
        if (this.locationManager == null) {
            return;
        }
        // Cleared before dispatch so that a request which is not an AutoPanSession leaves
        // isSessionActive false.
        this.session = null;
        this.sessionTracker.request(cameraRequest);
        if (cameraRequest instanceof AutoPanSession) {
            this.session = (AutoPanSession) cameraRequest;
            this.mapRenderer.setRenderMode(RenderMode.NAVIGATION);
            // Registration happens on every AutoPanSession request, not just the first.
            this.locationManager.registerStateSource(this.stateProvider);
        }
    }

    @Override
    public final boolean isSessionActive() {
        return this.session != null;
    }

    @Override
    public final boolean isInitialized() {
        return this.followController.isInitialized();
    }

    @Override
    public final void activate() {
        this.followController.cameraController.activate();
    }

    @Override
    public final ValueEnumHolder.Entry getCameraState() {
        return this.followController.getCameraState();
    }

    @Override
    public final void startFollowing(ValueEnumHolder.Entry entry, FollowMyLocationOptions cameraOptions) {
        this.followController.startFollowing(entry, cameraOptions);
    }

    @Override
    public final void setStaticState(int mode) {
        this.followController.cameraController.cancel();
        // The follow camera is cancelled first. Mode 1 then yields a forced static request, and
        // any other mode an unforced one.
        this.setRequest(new StaticSession(mode == 1, CameraState.DEFAULT_STATE_CODE));
    }

    @Override
    public final void setBearingOverride(float bearing) {
        this.bearingOverride = bearing;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }
}
