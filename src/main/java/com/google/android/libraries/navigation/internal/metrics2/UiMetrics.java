/*
 * Declares platform UI metrics in the PLATFORM_UI group through a static initializer, keeping
 * handles only for the three dark mode state metrics, and defines enums for the dark mode
 * settings, UI states and their six setting-plus-UI combinations, each constant given an integer.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricGroup;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TotalDurationMetric;

/**
 * Metrics to hold platform UI related information.
 */
public final class UiMetrics {

    public static final TotalDurationMetric darkModeSettingState;
    public static final TotalDurationMetric darkModeUiState;
    public static final TotalDurationMetric darkModeSettingAndUiStateCombination;

    static {
        new IntMetric("ConnectivityFailure", MetricGroup.PLATFORM_UI);
        // The buckets come from DurationBuckets.DEVICE_ORIENTATION in the clearcut package,
        // written with its fully qualified name because it is not imported.
        new TotalDurationMetric("DeviceOrientationTime", MetricGroup.PLATFORM_UI, com.google.android.libraries.navigation.internal.clearcut.DurationBuckets.DEVICE_ORIENTATION);
        new TotalDurationMetric("ScreenConfiguration", MetricGroup.PLATFORM_UI);
        new IntMetric("DarkModeFollowSystemStateChanges", MetricGroup.PLATFORM_UI);
        darkModeSettingState = new TotalDurationMetric("DarkModeSettingState", MetricGroup.PLATFORM_UI);
        darkModeUiState = new TotalDurationMetric("DarkModeUiState", MetricGroup.PLATFORM_UI);
        darkModeSettingAndUiStateCombination = new TotalDurationMetric("DarkModeSettingAndUiStateCombination", MetricGroup.PLATFORM_UI);
        new TotalDurationMetric("DarkModeMapStartupConsistency", MetricGroup.PLATFORM_UI);
    }

    /**
     * The six constants are every pairing of the three DarkModeSetting values with the two
     * DarkModeUiState values, numbered setting value times two plus UI value; for example
     * ALWAYS_LIGHT (1) with DARK_UI (1) gives 1 × 2 + 1 = 3.
     */
    public enum DarkModeCombination {
        FOLLOW_SYSTEM_WITH_LIGHT_UI(0),
        FOLLOW_SYSTEM_WITH_DARK_UI(1),
        ALWAYS_LIGHT_WITH_LIGHT_UI(2),
        ALWAYS_LIGHT_WITH_DARK_UI(3),
        ALWAYS_DARK_WITH_LIGHT_UI(4),
        ALWAYS_DARK_WITH_DARK_UI(5);

        DarkModeCombination(int value) {}
    }

    public enum DarkModeUiState {
        LIGHT_UI(0),
        DARK_UI(1);

        DarkModeUiState(int value) {}
    }

    public enum DarkModeSetting {
        FOLLOW_SYSTEM(0),
        ALWAYS_LIGHT(1),
        ALWAYS_DARK(2);

        DarkModeSetting(int value) {}
    }
}
