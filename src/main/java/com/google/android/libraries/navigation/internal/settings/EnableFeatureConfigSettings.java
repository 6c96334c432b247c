/*
 * Immutable value object returned by EnableFeatureConfigBuilderImpl.build(), holding twelve
 * feature flags and one int cache size in final fields. Getters return the stored values directly.
 * equals accepts any EnableFeatureConfig and compares all thirteen values through its getters.
 * hashCode folds the same thirteen values in the same order, so equal objects hash equally.
 * toString lists every field as name=value pairs in declaration order.
 */
package com.google.android.libraries.navigation.internal.settings;

final class EnableFeatureConfigSettings extends EnableFeatureConfig {
    /**
     * All fields are final and set once in the constructor, and the type has no setters, so an
     * instance never changes after build().
     */
    private final boolean onlineThickTilesAtZ14Enabled;
    private final boolean zenrinCarNavSensorRestrictionsEnabled;
    private final boolean interpolateStylesOnDemand;
    /**
     * This is the only int field; equals and hashCode use it raw rather than mapping it as they do
     * the booleans.
     */
    private final int glideMemoryCacheSize;
    private final boolean spotlightPersonalizedSmartmaps;
    private final boolean disableViewportLoggingForNewLabelInSnapshot;
    private final boolean agmmForceViewportLogAfterLabeling;
    private final boolean enableAreaHighlighting;
    private final boolean counterfactuallyLogAreaHighlighting;
    private final boolean enableBasemapPersonalization;
    private final boolean enableLocalRecommendations;
    private final boolean enableBusynessOverlay;
    private final boolean enableWeatherPoiBasemap;

    /**
     * Package-private and positional: callers must pass values in exactly this parameter order,
     * which is the order build() uses, and no validation is done here.
     */
    EnableFeatureConfigSettings(boolean onlineThickTilesAtZ14Enabled, boolean zenrinCarNavSensorRestrictionsEnabled, boolean interpolateStylesOnDemand, int glideMemoryCacheSize, boolean spotlightPersonalizedSmartmaps, boolean disableViewportLoggingForNewLabelInSnapshot, boolean agmmForceViewportLogAfterLabeling, boolean enableAreaHighlighting, boolean counterfactuallyLogAreaHighlighting, boolean enableBasemapPersonalization, boolean enableLocalRecommendations, boolean enableBusynessOverlay, boolean enableWeatherPoiBasemap) {
        this.onlineThickTilesAtZ14Enabled = onlineThickTilesAtZ14Enabled;
        this.zenrinCarNavSensorRestrictionsEnabled = zenrinCarNavSensorRestrictionsEnabled;
        this.interpolateStylesOnDemand = interpolateStylesOnDemand;
        this.glideMemoryCacheSize = glideMemoryCacheSize;
        this.spotlightPersonalizedSmartmaps = spotlightPersonalizedSmartmaps;
        this.disableViewportLoggingForNewLabelInSnapshot = disableViewportLoggingForNewLabelInSnapshot;
        this.agmmForceViewportLogAfterLabeling = agmmForceViewportLogAfterLabeling;
        this.enableAreaHighlighting = enableAreaHighlighting;
        this.counterfactuallyLogAreaHighlighting = counterfactuallyLogAreaHighlighting;
        this.enableBasemapPersonalization = enableBasemapPersonalization;
        this.enableLocalRecommendations = enableLocalRecommendations;
        this.enableBusynessOverlay = enableBusynessOverlay;
        this.enableWeatherPoiBasemap = enableWeatherPoiBasemap;
    }

    /**
     * Getters return the stored field unchanged; since equals reads the other side only through
     * getters, another EnableFeatureConfig compares by what its getters report.
     */
    @Override
    public final boolean isOnlineThickTilesAtZ14Enabled() {
        return this.onlineThickTilesAtZ14Enabled;
    }

    @Override
    public final boolean isZenrinCarNavSensorRestrictionsEnabled() {
        return this.zenrinCarNavSensorRestrictionsEnabled;
    }

    @Override
    public final boolean isInterpolateStylesOnDemand() {
        return this.interpolateStylesOnDemand;
    }

    /**
     * Returns whatever int the builder received, with no clamping, so zero or negative values pass
     * through.
     */
    @Override
    public final int getGlideMemoryCacheSize() {
        return this.glideMemoryCacheSize;
    }

    @Override
    public final boolean isSpotlightPersonalizedSmartmaps() {
        return this.spotlightPersonalizedSmartmaps;
    }

    @Override
    public final boolean isDisableViewportLoggingForNewLabelInSnapshot() {
        return this.disableViewportLoggingForNewLabelInSnapshot;
    }

    /**
     * Reports false for every instance built by EnableFeatureConfigBuilderImpl, because that
     * builder only ever stores false for this property.
     */
    @Override
    public final boolean isAgmmForceViewportLogAfterLabeling() {
        return this.agmmForceViewportLogAfterLabeling;
    }

    @Override
    public final boolean isEnableAreaHighlighting() {
        return this.enableAreaHighlighting;
    }

    @Override
    public final boolean isCounterfactuallyLogAreaHighlighting() {
        return this.counterfactuallyLogAreaHighlighting;
    }

    @Override
    public final boolean isEnableBasemapPersonalization() {
        return this.enableBasemapPersonalization;
    }

    @Override
    public final boolean isEnableLocalRecommendations() {
        return this.enableLocalRecommendations;
    }

    @Override
    public final boolean isEnableBusynessOverlay() {
        return this.enableBusynessOverlay;
    }

    @Override
    public final boolean isEnableWeatherPoiBasemap() {
        return this.enableWeatherPoiBasemap;
    }

    public final boolean equals(Object obj) {
        // The identity shortcut avoids thirteen getter calls when an instance is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        // instanceof rejects null and unrelated types but admits other EnableFeatureConfig
        // implementations, so equality is decided by values, not by concrete class.
        if (!(obj instanceof EnableFeatureConfig)) {
            return false;
        }
        EnableFeatureConfig enableFeatureConfig = (EnableFeatureConfig) obj;
        // Every field is compared with ==, which is exact for booleans and ints; && stops at the
        // first mismatch.
        return this.onlineThickTilesAtZ14Enabled == enableFeatureConfig.isOnlineThickTilesAtZ14Enabled() && this.zenrinCarNavSensorRestrictionsEnabled == enableFeatureConfig.isZenrinCarNavSensorRestrictionsEnabled() && this.interpolateStylesOnDemand == enableFeatureConfig.isInterpolateStylesOnDemand() && this.glideMemoryCacheSize == enableFeatureConfig.getGlideMemoryCacheSize() && this.spotlightPersonalizedSmartmaps == enableFeatureConfig.isSpotlightPersonalizedSmartmaps() && this.disableViewportLoggingForNewLabelInSnapshot == enableFeatureConfig.isDisableViewportLoggingForNewLabelInSnapshot() && this.agmmForceViewportLogAfterLabeling == enableFeatureConfig.isAgmmForceViewportLogAfterLabeling() && this.enableAreaHighlighting == enableFeatureConfig.isEnableAreaHighlighting() && this.counterfactuallyLogAreaHighlighting == enableFeatureConfig.isCounterfactuallyLogAreaHighlighting() && this.enableBasemapPersonalization == enableFeatureConfig.isEnableBasemapPersonalization() && this.enableLocalRecommendations == enableFeatureConfig.isEnableLocalRecommendations() && this.enableBusynessOverlay == enableFeatureConfig.isEnableBusynessOverlay() && this.enableWeatherPoiBasemap == enableFeatureConfig.isEnableWeatherPoiBasemap();
    }

    /**
     * Uses exactly the fields equals compares; a field hashed here but not compared in equals
     * would let equal objects hash differently.
     */
    public final int hashCode() {
        // The locals are plain copies of the final fields; the two fields read through this inside
        // the expression give the same values.
        boolean onlineThickTilesAtZ14Enabled = this.onlineThickTilesAtZ14Enabled;
        boolean zenrinCarNavSensorRestrictionsEnabled = this.zenrinCarNavSensorRestrictionsEnabled;
        boolean interpolateStylesOnDemand = this.interpolateStylesOnDemand;
        int glideMemoryCacheSize = this.glideMemoryCacheSize;
        boolean spotlightPersonalizedSmartmaps = this.spotlightPersonalizedSmartmaps;
        boolean disableViewportLoggingForNewLabelInSnapshot = this.disableViewportLoggingForNewLabelInSnapshot;
        boolean agmmForceViewportLogAfterLabeling = this.agmmForceViewportLogAfterLabeling;
        boolean enableAreaHighlighting = this.enableAreaHighlighting;
        boolean counterfactuallyLogAreaHighlighting = this.counterfactuallyLogAreaHighlighting;
        boolean enableLocalRecommendations = this.enableLocalRecommendations;
        boolean enableBusynessOverlay = this.enableBusynessOverlay;
        // Folds the fields in declaration order. h starts as (hash of the first field) ^ 1000003,
        // and each later field is combined as h = (h * 1000003) ^ value, with booleans mapped to
        // 1231 for true and 1237 for false and the int used as is. For example, with
        // onlineThickTilesAtZ14Enabled true the seed is 1231 ^ 1000003 = 1001100; the next
        // multiply already exceeds int range and wraps silently, as Java int arithmetic does.
        return (((((((((((((((((((((((((onlineThickTilesAtZ14Enabled ? 1231 : 1237) ^ 1000003) * 1000003) ^ (true != zenrinCarNavSensorRestrictionsEnabled ? 1237 : 1231)) * 1000003) ^ (true != interpolateStylesOnDemand ? 1237 : 1231)) * 1000003) ^ glideMemoryCacheSize) * 1000003) ^ (true != spotlightPersonalizedSmartmaps ? 1237 : 1231)) * 1000003) ^ (true != disableViewportLoggingForNewLabelInSnapshot ? 1237 : 1231)) * 1000003) ^ (true != agmmForceViewportLogAfterLabeling ? 1237 : 1231)) * 1000003) ^ (true != enableAreaHighlighting ? 1237 : 1231)) * 1000003) ^ (true != counterfactuallyLogAreaHighlighting ? 1237 : 1231)) * 1000003) ^ (true != this.enableBasemapPersonalization ? 1237 : 1231)) * 1000003) ^ (true != enableLocalRecommendations ? 1237 : 1231)) * 1000003) ^ (true != enableBusynessOverlay ? 1237 : 1231)) * 1000003) ^ (true != this.enableWeatherPoiBasemap ? 1237 : 1231);
    }

    public final String toString() {
        // Copies the fields into locals first; the output is identical to appending the fields
        // directly.
        boolean onlineThickTilesAtZ14Enabled = this.onlineThickTilesAtZ14Enabled;
        boolean zenrinCarNavSensorRestrictionsEnabled = this.zenrinCarNavSensorRestrictionsEnabled;
        boolean interpolateStylesOnDemand = this.interpolateStylesOnDemand;
        int glideMemoryCacheSize = this.glideMemoryCacheSize;
        boolean spotlightPersonalizedSmartmaps = this.spotlightPersonalizedSmartmaps;
        boolean disableViewportLoggingForNewLabelInSnapshot = this.disableViewportLoggingForNewLabelInSnapshot;
        boolean agmmForceViewportLogAfterLabeling = this.agmmForceViewportLogAfterLabeling;
        boolean enableAreaHighlighting = this.enableAreaHighlighting;
        boolean counterfactuallyLogAreaHighlighting = this.counterfactuallyLogAreaHighlighting;
        boolean enableBasemapPersonalization = this.enableBasemapPersonalization;
        boolean enableLocalRecommendations = this.enableLocalRecommendations;
        boolean enableBusynessOverlay = this.enableBusynessOverlay;
        boolean enableWeatherPoiBasemap = this.enableWeatherPoiBasemap;
        // 508 is only an initial capacity; StringBuilder grows if the text is longer, so output is
        // never truncated.
        StringBuilder sb = new StringBuilder(508);
        // Output looks like 'EnableFeatureConfigSettings{onlineThickTilesAtZ14Enabled=true, ...,
        // enableWeatherPoiBasemap=false}', with fields in declaration order and the int printed in
        // decimal.
        sb.append("EnableFeatureConfigSettings{onlineThickTilesAtZ14Enabled=");
        sb.append(onlineThickTilesAtZ14Enabled);
        sb.append(", zenrinCarNavSensorRestrictionsEnabled=");
        sb.append(zenrinCarNavSensorRestrictionsEnabled);
        sb.append(", interpolateStylesOnDemand=");
        sb.append(interpolateStylesOnDemand);
        sb.append(", glideMemoryCacheSize=");
        sb.append(glideMemoryCacheSize);
        sb.append(", spotlightPersonalizedSmartmaps=");
        sb.append(spotlightPersonalizedSmartmaps);
        sb.append(", disableViewportLoggingForNewLabelInSnapshot=");
        sb.append(disableViewportLoggingForNewLabelInSnapshot);
        sb.append(", agmmForceViewportLogAfterLabeling=");
        sb.append(agmmForceViewportLogAfterLabeling);
        sb.append(", enableAreaHighlighting=");
        sb.append(enableAreaHighlighting);
        sb.append(", counterfactuallyLogAreaHighlighting=");
        sb.append(counterfactuallyLogAreaHighlighting);
        sb.append(", enableBasemapPersonalization=");
        sb.append(enableBasemapPersonalization);
        sb.append(", enableLocalRecommendations=");
        sb.append(enableLocalRecommendations);
        sb.append(", enableBusynessOverlay=");
        sb.append(enableBusynessOverlay);
        sb.append(", enableWeatherPoiBasemap=");
        sb.append(enableWeatherPoiBasemap);
        // The closing brace is appended last; changing the field order here alters the text but
        // not equals or hashCode.
        sb.append("}");
        return sb.toString();
    }
}
