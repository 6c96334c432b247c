/*
 * Guided-navigation camera controller that always supplies one fixed camera motion and declines
 * direct camera moves. The motion given to the constructor is the only thing collectMotions
 * contributes. The settle callback is empty, and moveCameraTo reports false for every point.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.camera3.CameraMotion;
import com.google.android.libraries.navigation.internal.camera3.CameraMotionSink;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.features.FeatureSettings;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.providers.ConfigProvider;
import com.google.android.libraries.navigation.internal.scheduling.TaskScheduler;
import com.google.android.libraries.navigation.internal.style.StyleController;
import com.google.android.libraries.navigation.internal.viewport.ViewportOptions;
import com.google.android.libraries.navigation.internal.viewsettings.ViewportSettings;

public final class RouteOverlayController extends com.google.android.libraries.navigation.internal.viewport.GuidedNavCameraController {
    /**
     * Supplied once at construction and added on every collectMotions call; the base controller's
     * own motions are not collected.
     */
    private final CameraMotion motion;

    public RouteOverlayController(
            ConfigSettings configSettings, ControllerSource controllerSource,
            TaskScheduler taskScheduler, Resources resources, MapContext mapContext,
            ConfigProvider configProvider, FeatureSettings featureSettings,
            StyleController styleController, ViewportSettings viewportSettings,
            ViewportOptions viewportOptions, boolean flag, CameraMotion motion) {
        super(configSettings, controllerSource, taskScheduler, resources, mapContext, configProvider, featureSettings,
                styleController, viewportSettings, null, true);
        this.motion = motion;
    }

    @Override
    protected final void collectMotions(CameraMotionSink sink) {
        // There is no null check: whatever was passed to the constructor, including null, is
        // handed to the sink.
        sink.add(motion);
    }

    @Override
    protected final void onCameraSettled() { }

    @Override
    protected final boolean moveCameraTo(LatLngPoint point, boolean flag) {
        // Returning false for every point and flag means this controller never accepts a requested
        // move.
        return false;
    }
}
