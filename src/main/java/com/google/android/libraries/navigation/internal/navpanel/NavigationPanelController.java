/*
 * Backs the navigation panel view. It holds the status, disabled-feature, speed, map and mute
 * models given to its constructor and answers the panel's questions from them and from config,
 * guidance and camera state. setRouteMode and setTravelMode call ViewBinder2.invalidate only when
 * the value changes. setVisible pushes the new visibility into the status provider and the mute
 * controller. The has- and show- methods report null parts as absent.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.BindingEnvironment;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.checks.GuidanceChecks;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.mapfeature.MapFeature;
import com.google.android.libraries.navigation.internal.mapview.CameraMode;
import com.google.android.libraries.navigation.internal.navpanelmodel.DisabledFeatureViewModel;
import com.google.android.libraries.navigation.internal.navpanelmodel.MuteButtonViewModel;
import com.google.android.libraries.navigation.internal.navpanelmodel.NavigationPanelViewModel;
import com.google.android.libraries.navigation.internal.navpanelmodel.SpeedDisplayViewModel;
import com.google.android.libraries.navigation.internal.res.Dimensions;
import com.google.android.libraries.navigation.internal.stubs.StubSession;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.theme.PanelTheme;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Model combining the navigation panel's status, mute, speed and map feature parts.
 */
public final class NavigationPanelController implements NavigationPanelViewModel {

    private View view;

    /** The disabled feature model */
    public final DisabledNavigationFeature disabledFeature;

    public final TriStateMuteController muteController;

    private final NavigationStatusProvider statusProvider;

    private final SpeedDisplayStub speedDisplay;

    private final MapFeature mapFeature;

    private PanelTheme theme;

    private TravelMode travelMode;

    private CameraMode routeMode;

    private final DataStore routeProvider;

    private final ConfigSettings navigationSession;

    private final BindingEnvironment eventBus;

    private boolean visible = false;

    private boolean pendingRefresh = false;

    private boolean pendingUpdate = false;

    /**
     * Only stores references: no listener is registered and no view is invalidated here.
     */
    public NavigationPanelController(
            NavigationStatusProvider statusProvider,
            DisabledNavigationFeature disabledFeature,
            SpeedDisplayStub speedDisplay,
            MapFeature mapFeature,
            TriStateMuteController muteController,
            TravelMode travelMode,
            CameraMode routeMode,
            DataStore routeProvider,
            ConfigSettings navigationSession,
            BindingEnvironment eventBus,
            final boolean isLandscape) {
        this.statusProvider = statusProvider;
        this.disabledFeature = disabledFeature;
        this.speedDisplay = speedDisplay;
        this.mapFeature = mapFeature;
        this.muteController = muteController;
        this.travelMode = travelMode;
        this.routeMode = routeMode;
        this.routeProvider = routeProvider;
        this.navigationSession = navigationSession;
        this.eventBus = eventBus;
    }

    @Override
    public MapFeature getMapFeature() {
        return mapFeature;
    }

    @Override
    public Boolean showDisabledFeature() {

        // Always false, even when a disabled feature is held.
        return Boolean.FALSE;
    }

    @Override
    public Boolean hasMuteButton() {
        return muteController != null;
    }

    @Override
    public Boolean isPanelEnabled() {

        // Read from the config settings on every call rather than cached.
        return navigationSession.getParameters().navigation.panelEnabled;
    }

    @Override
    public Boolean showSpeedDisplay() {
        // All five conditions must hold, checked left to right with short-circuiting. A null speed
        // display skips the GuidanceChecks calls. WALK travel mode or OVERVIEW camera mode gives
        // false whatever the other conditions say.
        return speedDisplay != null
                && !GuidanceChecks.getEnabledFeatures(navigationSession).isEmpty()
                && GuidanceChecks.isGuidanceRunning(routeProvider)
                && travelMode != TravelMode.WALK
                && routeMode != CameraMode.OVERVIEW;
    }

    @Override
    public Boolean hasMapFeature() {
        return mapFeature != null;
    }

    @Override
    public Boolean isDisabledFeatureActive() {
        // Throws NoSuchMethodError whenever a disabled feature is held; it returns false only when
        // none is.
        if (disabledFeature != null) {
            throw new NoSuchMethodError();
        }
        return Boolean.FALSE;
    }

    @Override
    public Boolean isExpandedLayout() {
        return Boolean.FALSE;
    }

    @Override
    public SpeedDisplayViewModel getSpeedDisplay() {
        return speedDisplay;
    }

    @Override
    public MuteButtonViewModel getMuteButton() {
        return muteController;
    }

    @Override
    public DisabledFeatureViewModel getDisabledFeature() {
        return disabledFeature;
    }

    public void setRouteMode(CameraMode routeMode) {
        // The comparison is by reference, so setting the current mode again does not invalidate.
        CameraMode oldRouteMode = this.routeMode;
        this.routeMode = routeMode;
        if (routeMode != oldRouteMode) {
            ViewBinder2.invalidate(this);
        }
    }

    public void setVisible(boolean visible) {
        // A repeated call with the same value returns without touching any part.
        if (this.visible != visible) {
            this.visible = visible;

            if (statusProvider != null) {
                // Writes the provider's public field, which its isVisible reports.
                statusProvider.visible = visible;
            }

            if (disabledFeature != null) {
                // pauseGuidance always throws NoSuchMethodError. With a disabled feature held, the
                // call therefore leaves here after the visibility fields are set, and the mute,
                // map and speed steps below do not run.
                DisabledNavigationFeature.pauseGuidance();
            }

            if (muteController != null) {
                // The mute controller's muted flag follows panel visibility: showing the panel
                // sets it true.
                muteController.setMuted(visible);
            }

            // StubSession.reset is static and runs only when the map feature is a StubSession
            // instance.
            if (mapFeature instanceof StubSession) {
                StubSession.reset();
            }

            if (speedDisplay != null) {
                // stopGuidance throws NoSuchMethodError, so a held speed display makes this call
                // end in that error.
                SpeedDisplayStub.stopGuidance();
            }
        }
    }

    public void setTheme(PanelTheme theme, Context context) {
        PanelTheme oldTheme = this.theme;
        this.theme = theme;

        // The context is used only for a non-null theme, so it may be null when the theme is
        // cleared.
        if (theme != null) {
            context.getResources().getDimensionPixelSize(Dimensions.panelOffset);
        }
    }

    public void setTravelMode(TravelMode travelMode) {
        // Passing the same mode returns before any invalidation.
        if (this.travelMode == travelMode) {
            return;
        }
        this.travelMode = travelMode;

        if (disabledFeature != null) {
            // stopGuidance throws NoSuchMethodError after the new mode is stored, so with a
            // disabled feature held, invalidate is not reached.
            DisabledNavigationFeature.stopGuidance();
        }

        ViewBinder2.invalidate(this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }
}
