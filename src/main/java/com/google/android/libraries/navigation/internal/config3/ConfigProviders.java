/*
 * Static builders that turn MapConfig and MonitoringSettings inputs into the option objects the
 * config3 factories return, each called by one factory. Most of them set enabled to false
 * outright. Only buildRouteOptions and buildTrafficOptions read values, which they fetch through
 * Lazy.get when they run.
 */
package com.google.android.libraries.navigation.internal.config3;

import com.google.android.libraries.navigation.internal.batterystats.BatteryConfigurations;
import com.google.android.libraries.navigation.internal.glow.GlowConfigurations;
import com.google.android.libraries.navigation.internal.jank.JankConfigurations;
import com.google.android.libraries.navigation.internal.layers.LayerConfigurations;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.memory.MemoryConfigurations;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurations;
import com.google.android.libraries.navigation.internal.primes.MetricConfig;
import com.google.android.libraries.navigation.internal.primes.MetricOptions;
import com.google.android.libraries.navigation.internal.act.MapConfig;
import com.google.android.libraries.navigation.internal.settings.MonitoringSettings;
import com.google.android.libraries.performance.primes.metrics.crash.b;
import com.google.android.libraries.performance.primes.metrics.crash.e_2;

public class ConfigProviders {
    /**
     * enabled is the inverse of MonitoringSettings.disabled, read on each call. For example,
     * disabled true gives enabled false and disabled false gives enabled true. detailed is always
     * false.
     */
    static MemoryConfigurations buildRouteOptions(Lazy<MapConfig> settings, Lazy<MonitoringSettings> monitoringSettings) {
        return MemoryConfigurations.builder().setEnabled(!monitoringSettings.get().disabled).setDetailed(false).build();
    }

    static GlowConfigurations buildGlowOptions(Lazy<MapConfig> settings) {
        return GlowConfigurations.builder().setEnabled(false).build();
    }

    static NetworkConfigurations buildCameraOptions(Lazy<MapConfig> settings) {
        return NetworkConfigurations.builder().setEnabled(false).setBatching(true).build();
    }

    static MetricOptions buildTrafficOptions(Lazy<MapConfig> settings) {
        // settings.get is called once, so both flags below come from the same MapConfig value.
        MapConfig config = settings.get();
        // The outer options are disabled, while the nested MetricConfig is enabled only when both
        // enableZoom and enableRotate are true. For example, enableZoom true with enableRotate
        // false calls setEnabled(false) on the nested builder. withDefaults runs after that call.
        return MetricOptions.newBuilder().setEnabled(false).setConfig(MetricConfig.newBuilder().setEnabled(config.enableZoom && config.enableRotate).withDefaults().build()).build();
    }

    static JankConfigurations buildRendererOptions(Lazy<MapConfig> settings) {
        return JankConfigurations.builder().setEnabled(false).build();
    }

    static BatteryConfigurations buildMapOptions(Lazy<MapConfig> settings) {
        return BatteryConfigurations.builder().setEnabled(false).build();
    }

    static LayerConfigurations buildLayerOptions(Lazy<MapConfig> settings) {
        return LayerConfigurations.builder().setEnabled(false).build();
    }

    static b buildCrashOptions(Lazy<MapConfig> settings) {
        // b.f() yields the e_2 that receives c(false), and its d() produces the returned b.
        e_2 builder = b.f();
        builder.c(false);
        return builder.d();
    }
}
