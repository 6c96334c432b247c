/*
 * Accumulates thirteen feature settings, twelve flags and one int size, in boxed fields where null
 * means the setter was never called. Setters may be called in any order and repeatedly, with the
 * last call winning, and each returns this for chaining. build() first scans every field for null.
 * Only if none is missing does it pass the unboxed values positionally to the
 * EnableFeatureConfigSettings constructor; otherwise it throws IllegalStateException listing the
 * missing names. The builder keeps its state after build(), so it can be built again.
 */
package com.google.android.libraries.navigation.internal.settings;

final class EnableFeatureConfigBuilderImpl extends EnableFeatureConfigBuilder {
    /**
     * Boxed types let null stand for 'not set', which build() checks before unboxing; every setter
     * below stores a non-null value.
     */
    private Boolean onlineThickTilesAtZ14Enabled;
    private Boolean zenrinCarNavSensorRestrictionsEnabled;
    private Boolean interpolateStylesOnDemand;
    private Integer glideMemoryCacheSize;
    private Boolean spotlightPersonalizedSmartmaps;
    private Boolean disableViewportLoggingForNewLabelInSnapshot;
    /**
     * Holds either null, when its setter has not yet been called, or Boolean.FALSE, so every built
     * settings object reports false for this property.
     */
    private Boolean agmmForceViewportLogAfterLabeling;
    private Boolean enableAreaHighlighting;
    private Boolean counterfactuallyLogAreaHighlighting;
    private Boolean enableBasemapPersonalization;
    private Boolean enableLocalRecommendations;
    private Boolean enableBusynessOverlay;
    private Boolean enableWeatherPoiBasemap;

    @Override
    public final EnableFeatureConfigBuilder setOnlineThickTilesAtZ14Enabled(boolean onlineThickTilesAtZ14Enabled) {
        // Autoboxing here and Boolean.valueOf in the later setters have the same effect: both
        // yield the cached Boolean.TRUE or Boolean.FALSE.
        this.onlineThickTilesAtZ14Enabled = onlineThickTilesAtZ14Enabled;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setZenrinCarNavSensorRestrictionsEnabled(boolean zenrinCarNavSensorRestrictionsEnabled) {
        this.zenrinCarNavSensorRestrictionsEnabled = zenrinCarNavSensorRestrictionsEnabled;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setInterpolateStylesOnDemand(boolean interpolateStylesOnDemand) {
        this.interpolateStylesOnDemand = interpolateStylesOnDemand;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setSpotlightPersonalizedSmartmaps(boolean spotlightPersonalizedSmartmaps) {
        this.spotlightPersonalizedSmartmaps = spotlightPersonalizedSmartmaps;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setDisableViewportLoggingForNewLabelInSnapshot(boolean disableViewportLoggingForNewLabelInSnapshot) {
        this.disableViewportLoggingForNewLabelInSnapshot = disableViewportLoggingForNewLabelInSnapshot;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setAgmmForceViewportLogAfterLabeling(boolean agmmForceViewportLogAfterLabeling) {
        // The argument is ignored; this flag is always stored as false.
        this.agmmForceViewportLogAfterLabeling = Boolean.FALSE;
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setEnableAreaHighlighting(boolean enableAreaHighlighting) {
        this.enableAreaHighlighting = Boolean.valueOf(enableAreaHighlighting);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setCounterfactuallyLogAreaHighlighting(boolean counterfactuallyLogAreaHighlighting) {
        this.counterfactuallyLogAreaHighlighting = Boolean.valueOf(counterfactuallyLogAreaHighlighting);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setEnableBasemapPersonalization(boolean enableBasemapPersonalization) {
        this.enableBasemapPersonalization = Boolean.valueOf(enableBasemapPersonalization);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setEnableLocalRecommendations(boolean enableLocalRecommendations) {
        this.enableLocalRecommendations = Boolean.valueOf(enableLocalRecommendations);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setEnableBusynessOverlay(boolean enableBusynessOverlay) {
        this.enableBusynessOverlay = Boolean.valueOf(enableBusynessOverlay);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setEnableWeatherPoiBasemap(boolean enableWeatherPoiBasemap) {
        this.enableWeatherPoiBasemap = Boolean.valueOf(enableWeatherPoiBasemap);
        return this;
    }

    @Override
    public final EnableFeatureConfigBuilder setGlideMemoryCacheSize(int glideMemoryCacheSize) {
        // No range check is made: zero, negative or very large sizes are stored as given and reach
        // the settings unchanged.
        this.glideMemoryCacheSize = Integer.valueOf(glideMemoryCacheSize);
        return this;
    }

    @Override
    public final EnableFeatureConfig build() {
        Boolean onlineThickTilesAtZ14Enabled = this.onlineThickTilesAtZ14Enabled;
        // The missing-name list follows this fixed check order, not the order in which setters
        // were called; an empty string after all checks means every field was set.
        String str = "";
        if (onlineThickTilesAtZ14Enabled == null) {
            str = "".concat(" onlineThickTilesAtZ14Enabled");
        }
        if (this.zenrinCarNavSensorRestrictionsEnabled == null) {
            // String.valueOf on a String returns it unchanged; concat builds a new string for each
            // missing name.
            str = String.valueOf(str).concat(" zenrinCarNavSensorRestrictionsEnabled");
        }
        if (this.interpolateStylesOnDemand == null) {
            str = String.valueOf(str).concat(" interpolateStylesOnDemand");
        }
        if (this.glideMemoryCacheSize == null) {
            str = String.valueOf(str).concat(" glideMemoryCacheSize");
        }
        if (this.spotlightPersonalizedSmartmaps == null) {
            str = String.valueOf(str).concat(" spotlightPersonalizedSmartmaps");
        }
        if (this.disableViewportLoggingForNewLabelInSnapshot == null) {
            str = String.valueOf(str).concat(" disableViewportLoggingForNewLabelInSnapshot");
        }
        // setAgmmForceViewportLogAfterLabeling must still be called at least once, or this check
        // reports the property missing, even though its stored value never depends on the
        // argument.
        if (this.agmmForceViewportLogAfterLabeling == null) {
            str = String.valueOf(str).concat(" agmmForceViewportLogAfterLabeling");
        }
        if (this.enableAreaHighlighting == null) {
            str = String.valueOf(str).concat(" enableAreaHighlighting");
        }
        if (this.counterfactuallyLogAreaHighlighting == null) {
            str = String.valueOf(str).concat(" counterfactuallyLogAreaHighlighting");
        }
        if (this.enableBasemapPersonalization == null) {
            str = String.valueOf(str).concat(" enableBasemapPersonalization");
        }
        if (this.enableLocalRecommendations == null) {
            str = String.valueOf(str).concat(" enableLocalRecommendations");
        }
        if (this.enableBusynessOverlay == null) {
            str = String.valueOf(str).concat(" enableBusynessOverlay");
        }
        if (this.enableWeatherPoiBasemap == null) {
            str = String.valueOf(str).concat(" enableWeatherPoiBasemap");
        }
        // Reaching this branch means no field is null, so the implicit unboxing in the constructor
        // call cannot throw NullPointerException.
        if (str.isEmpty()) {
            // Arguments are positional and unboxed implicitly, so their order must match the
            // EnableFeatureConfigSettings constructor exactly; swapping two booleans would still
            // compile and silently exchange the flags.
            return new EnableFeatureConfigSettings(this.onlineThickTilesAtZ14Enabled, this.zenrinCarNavSensorRestrictionsEnabled, this.interpolateStylesOnDemand, this.glideMemoryCacheSize, this.spotlightPersonalizedSmartmaps, this.disableViewportLoggingForNewLabelInSnapshot, this.agmmForceViewportLogAfterLabeling, this.enableAreaHighlighting, this.counterfactuallyLogAreaHighlighting, this.enableBasemapPersonalization, this.enableLocalRecommendations, this.enableBusynessOverlay, this.enableWeatherPoiBasemap);
        }
        String missing = String.valueOf(str);
        // With only glideMemoryCacheSize and enableWeatherPoiBasemap unset, the message reads
        // 'Missing required properties: glideMemoryCacheSize enableWeatherPoiBasemap'.
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
}
