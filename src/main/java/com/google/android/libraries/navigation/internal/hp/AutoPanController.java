/*
 * Drives the map camera's tracking mode for one attached navigation session and keeps the
 * renderer, the session and the listeners in step with it. Every mode change passes through
 * applyMode on the UI thread. Changes arrive from setStyle, apply, the default state listener,
 * LocationSource snapping back, and tasks posted by CompassModeCallback. The fields mode,
 * isAutoPanActive and isStarted are shared with other threads and are read and written under lock.
 * Call attachSession before startAutoPan or onPause, because both read the session and the camera
 * tracker it creates; detachSession clears them again.
 */
package com.google.android.libraries.navigation.internal.hp;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapresources.MapResource;
import com.google.android.libraries.navigation.internal.markers.Overlay;
import com.google.android.libraries.navigation.internal.ex.MapUpdate;
import com.google.android.libraries.navigation.internal.ey.CameraCallback;
import com.google.android.libraries.navigation.internal.ey.CameraState;
import com.google.android.libraries.navigation.internal.ey.CameraUpdate;
import com.google.android.libraries.navigation.internal.ey.CameraUpdateBuilder;
import com.google.android.libraries.navigation.internal.ey.UpdateMode;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;
import com.google.android.libraries.navigation.internal.tracking.TrackingState;
import com.google.android.libraries.navigation.internal.style.ReadyListener;
import com.google.android.libraries.navigation.internal.style.StateListener;
import com.google.android.libraries.navigation.internal.style.StyleController;
import com.google.android.libraries.navigation.internal.style.StyleView;
import com.google.android.libraries.navigation.internal.ht.DotType;
import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.util.Scheduler;
import com.google.android.libraries.navigation.internal.executor.Dispatch;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.wm.OnceCallback;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

public class AutoPanController implements StyleController {

    public static final b LOG = b.a("com/google/android/libraries/navigation/internal/hp/a");
    private final EventBus eventBus;
    private final Scheduler scheduler;
    public final ExecutorRegistry uiExecutor;
    public final StyleView mapRenderer;
    public final Overlay settings;
    /**
     * Told of a state change at the start of startAutoPan. When the constructor receives null, a
     * DefaultCompassModeCallback is used instead.
     */
    private final StateListener defaultListener;

    /**
     * Set by attachSession and cleared by detachSession; the ready callback, onRouteUpdate and
     * posted tasks check it for null before using it.
     */
    public MapContext navigationSession;
    public CameraTracker cameraController;
    private CompassController compassController;

    /**
     * Subscription made on the first onReady while auto-pan is active. onPause cancels it and
     * clears the field.
     */
    public OnceCallback<MapResource> pendingCallback;
    /**
     * Copied from the settings in attachSession and cleared by onSessionPaused and
     * CompassModeCallback.onReset. onReady subscribes to resource updates only while this is true.
     */
    public boolean isAutoPanActive;
    /**
     * Latch that lets only the first onReady after start, or after onReset, do any work.
     */
    public boolean isStarted;
    /**
     * Guards mode, isAutoPanActive and isStarted, which the renderer's ready callback and
     * UI-thread code both touch.
     */
    public final Object lock = new Object();

    public TrackingMode mode = TrackingMode.OFF;

    private final CameraReadyListener cameraEventListener = new CameraReadyListener();

    /**
     * Registered on the renderer by startAutoPan and removed by onPause.
     */
    final class CameraReadyListener implements ReadyListener {
        @Override
        public final void onReady() {
            // The check-and-set of isStarted happens under lock, so two concurrent ready callbacks
            // cannot both subscribe.
            synchronized (lock) {
                if (!isStarted) {
                    isStarted = true;
                    if (isAutoPanActive) {
                        // The subscription is made on the UI thread. The session is read again
                        // there because it may have been detached between posting and running.
                        uiExecutor.executeOn(
                                () -> {
                                    MapContext session = navigationSession;
                                    if (session == null) {
                                        return;
                                    }
                                    // Inside the lambda, this is the CameraReadyListener, so each
                                    // resource update ends in refreshOpacity.
                                    pendingCallback =
                                            Dispatch.subscribe(
                                                    session.resourceUpdates,
                                                    new LoadCallback(this),
                                                    aa.INSTANCE);
                                },
                                ExecutorType.UI_THREAD);
                    }
                }
            }
        }

        /**
         * Feeds settings.getOpacity() into applyOpacity; LoadCallback calls this for each result
         * of the subscription.
         */
        final void refreshOpacity() {
            applyOpacity(settings.getOpacity());
        }

        /**
         * Must run on the UI thread. With a session attached it builds a LOCATION_ONLY update that
         * carries the given value as bearing, keeps the camera's current tilt and zoom, and
         * applies it without disabling auto-pan. With no session it does nothing.
         */
        private void applyOpacity(float opacity) {
            ExecutorType.UI_THREAD.checkOnThread(true);
            MapContext session = navigationSession;
            if (session != null) {
                CameraState state = session.getCamera().getState();
                CameraUpdateBuilder builder = CameraUpdate.newBuilder();
                builder.mode = UpdateMode.LOCATION_ONLY;
                builder.bearing = opacity;
                builder.tilt = state.tilt;
                builder.zoom = state.zoom;
                builder.callback = CameraCallback.NONE;
                apply(builder.build(), false);
            }
        }
    }

    /**
     * Receives compass-controller events and turns them into mode changes posted to the UI thread.
     */
    private final CompassController.Callback compassCallback = new CompassModeCallback(this);

    /**
     * Gives the camera tracker the renderer's heading and target point, and lets it snap the mode
     * back.
     */
    private final HeadingSource locationSource = new LocationSource(this);

    public AutoPanController(
            EventBus eventBus,
            Scheduler scheduler,
            ExecutorRegistry uiExecutor,
            StyleView mapRenderer,
            Overlay settings,
            StateListener defaultListener) {
        this.eventBus = eventBus;
        this.scheduler = scheduler;
        this.uiExecutor = uiExecutor;
        this.mapRenderer = mapRenderer;
        this.settings = settings;
        this.defaultListener =
                defaultListener == null ? new DefaultCompassModeCallback() : defaultListener;
    }

    private final void disableAutoPan() {
        synchronized (lock) {
            isAutoPanActive = false;
        }
    }

    /**
     * Must run on the UI thread. Creates a fresh CameraTracker and CompassController for the
     * session's camera, replacing any previous ones, and seeds isAutoPanActive from the settings.
     */
    public final void attachSession(MapContext session, Resources resources) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        navigationSession = ak.a(session);
        mapRenderer.setResources(session, resources);
        cameraController = new CameraTracker(eventBus, session.getCamera(), locationSource);
        compassController =
                new CompassController(scheduler, session.getCamera(), eventBus, compassCallback);
        synchronized (lock) {
            isAutoPanActive = settings.isAutoPanEnabled();
        }
    }

    /**
     * Only clears isAutoPanActive; the flag comes back only on the next attachSession.
     */
    public final void onSessionPaused(boolean notifyMap) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        disableAutoPan();
    }

    public final void detachSession() {
        ExecutorType.UI_THREAD.checkOnThread(true);
        mapRenderer.clear();
        cameraController = null;
        navigationSession = null;
    }

    @Override
    public final StyleView getStyleView() {
        return mapRenderer;
    }

    @Override
    public final TrackingMode getStyle() {
        synchronized (lock) {
            return mode;
        }
    }

    /**
     * Undoes startAutoPan: stops the tracker, cancels any pending resource subscription, shows the
     * renderer and unregisters the ready listener. It uses cameraController, so attachSession must
     * come first.
     */
    public final void onPause() {
        ExecutorType.UI_THREAD.checkOnThread(true);
        ak.a(cameraController).stop();
        OnceCallback<MapResource> callback = this.pendingCallback;
        if (callback != null) {
            callback.cancel();
            pendingCallback = null;
        }
        mapRenderer.show();
        mapRenderer.removeListener(cameraEventListener);
    }

    @Override
    public final void setVisible(boolean visible) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        CompassController controller = compassController;
        if (controller != null) {
            controller.setVisible(visible);
        }
    }

    /**
     * Steps run in this order. First the state listener is told; with the default listener this
     * moves COMPASS to TRACKING and any other mode to OFF. Then the ready listener is registered
     * before the renderer is reset. Last, the session is activated and the tracker started.
     */
    public final void startAutoPan(boolean force) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        defaultListener.onStateChanged(true);
        mapRenderer.addListener(cameraEventListener);
        mapRenderer.reset();
        ak.a(navigationSession).activate();
        ak.a(cameraController).start();
    }

    public static void checkUiThread() {
        ExecutorType.UI_THREAD.checkOnThread(true);
    }

    /**
     * Requests a mode change with no camera position and with disableAutoPan true.
     */
    @Override
    public final void setStyle(TrackingMode mode) {
        applyMode(mode, null, true);
    }

    /**
     * A null update counts as a request for OFF with disableAutoPan false; otherwise the update
     * itself supplies the mode.
     */
    @Override
    public final void apply(CameraUpdate pos, boolean disableAutoPan) {
        if (pos == null) {
            applyMode(TrackingMode.OFF, null, false);
            return;
        }
        applyMode(null, pos, disableAutoPan);
    }

    /**
     * Central mode switch, UI thread only. Example: setStyle(TRACKING) while the renderer reports
     * no applicable location stops at the location check, so the stored mode stays as it was and
     * no TrackingState is posted.
     */
    final void applyMode(TrackingMode mode, CameraUpdate pos, boolean disableAutoPan) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        // A camera update overrides the mode argument with the mode held in its own state.
        if (pos != null) {
            mode = pos.state.mode;
        }
        // OFF never carries a camera position on to the compass controller.
        if (mode == TrackingMode.OFF) {
            pos = null;
        }
        ak.a(mode);
        // Probes with a null point only to learn whether a location is available.
        boolean hasValidLocation = mapRenderer.isApplicable((IntPoint) null);
        // Following modes need a known location.
        if ((mode == TrackingMode.COMPASS || mode == TrackingMode.TRACKING) && !hasValidLocation) {
            return;
        }
        // Stored before the renderer and the session are updated, so getStyle already reports the
        // new mode to any callbacks fired below.
        synchronized (lock) {
            this.mode = mode;
        }

        // Dispatch is by ordinal. Ordinal 0 detaches the renderer. Ordinals 1 and 2 go through the
        // compass controller, then attach and refresh the renderer. Any other ordinal changes
        // nothing here.
        switch (mode.ordinal()) {
            case 0:
                mapRenderer.onDetach();
                break;
            case 1:
            case 2:
                // When the compass controller accepts the position, the controller itself is
                // passed to the session as the MapUpdate.
                if (compassController != null && compassController.apply(pos, disableAutoPan)) {
                    onRouteUpdate(compassController);
                }
                mapRenderer.onAttach();
                mapRenderer.refresh();
                break;
            default:
                break;
        }
        // Only COMPASS draws the outline; following on the session is on for every mode except
        // OFF.
        mapRenderer.setOutline(mode == TrackingMode.COMPASS);
        if (navigationSession != null) {
            navigationSession.setFollowing(mode != TrackingMode.OFF);
        }
        // Posted for every change that passes the location check, even when the mode is the same
        // as before.
        this.eventBus.post(new TrackingState(mode));
    }

    /**
     * Ignores the update when no session is attached or the update is null.
     */
    public void onRouteUpdate(MapUpdate update) {
        MapContext session = navigationSession;
        if (session != null && update != null) {
            session.applyUpdate(update);
        }
    }

    /**
     * Used when no state listener is supplied. It picks the next mode from the current one.
     */
    private final class DefaultCompassModeCallback implements StateListener {
        DefaultCompassModeCallback() {
        }

        @Override
        public final void onStateChanged(boolean toTracking) {
            TrackingMode currentMode;
            synchronized (lock) {
                currentMode = mode;
            }

            // COMPASS always steps down to TRACKING.
            if (currentMode == TrackingMode.COMPASS) {
                applyMode(TrackingMode.TRACKING, null, true);
                return;
            }

            // TRACKING, with a false argument and MAP paint, keeps following. It reapplies a
            // LOCATION_ONLY update built from the current bearing, tilt and zoom, and asks for
            // auto-pan to be disabled.
            if (currentMode == TrackingMode.TRACKING
                    && !toTracking
                    && mapRenderer.getPaint() == DotType.MAP) {
                ak.a(navigationSession);
                CameraState state = navigationSession.getCamera().getState();
                CameraUpdateBuilder builder = CameraUpdate.newBuilder();
                builder.mode = UpdateMode.LOCATION_ONLY;
                builder.callback = CameraCallback.NONE;
                builder.bearing = state.bearing;
                builder.tilt = state.tilt;
                builder.zoom = state.zoom;
                apply(builder.build(), true);
            } else {
                // Every other case switches to OFF, including TRACKING called with true.
                applyMode(TrackingMode.OFF, null, true);
            }
        }
    }
}
