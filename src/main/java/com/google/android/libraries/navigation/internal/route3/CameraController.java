/*
 * Camera controller for following mode that can put one fixed camera motion in place of the
 * motions its base class would produce. FollowModeController constructs it and calls initialize.
 * initialize hands the shared dependencies to the base setup and then stores the motion. After
 * that, each collectMotions call either yields that motion alone or falls through to the base
 * behaviour.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.notice.NavigationCallbacks;
import com.google.android.libraries.navigation.internal.camera3.CameraMotion;
import com.google.android.libraries.navigation.internal.camera3.CameraMotionSink;
import com.google.android.libraries.navigation.internal.display.ViewportDisplay;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.features.FeatureSettings;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.style.StyleController;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.tracking.BaseCameraController;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import com.google.android.libraries.navigation.internal.viewport.GuidedNavCameraController;

public final class CameraController extends BaseCameraController {
    /**
     * Motion supplied at initialize; while it is non-null it replaces the base class's motions in
     * collectMotions.
     */
    private CameraMotion overlay;

    CameraController() {
    }

    public final void initialize(EventBus eventBus, MutableValue<Boolean> active,
            ExecutorRegistry executorRegistry, StyleController styleController,
            NavigationCallbacks navigationCallbacks, FeatureSettings featureSettings,
            GuidedNavCameraController guidedCamera, ViewportDisplay viewportDisplay,
            MapContext mapContext, float defaultZoom, float fallbackZoom,
            CameraMotion motion) {
        setUp(eventBus, active, executorRegistry, styleController, navigationCallbacks, featureSettings,
                guidedCamera, viewportDisplay, mapContext, defaultZoom, fallbackZoom);
        this.overlay = motion;
    }

    @Override
    protected final void collectMotions(CameraMotionSink sink) {
        // Both the sink and the overlay must be non-null; with a null overlay, before initialize
        // or when null was passed, the base class collects as usual. cancel runs before the add,
        // so only the overlay motion reaches the sink.
        if (sink != null && this.overlay != null) {
            this.cancel();
            sink.add(this.overlay);
            return;
        }
        super.collectMotions(sink);
    }
}
