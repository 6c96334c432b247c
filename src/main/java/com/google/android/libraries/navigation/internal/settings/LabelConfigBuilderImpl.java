/*
 * Gathers thirteen label settings in nullable fields, where null means not yet set, and build()
 * turns them into a LabelConfigSettings. Primitive setters box their argument,
 * setAnnotationExperimentIds stores the list through ImmutableList.copyOf, and setIconBaseUrl
 * rejects null at once. build() lists every unset property in a fixed order and throws
 * IllegalStateException if any remain; otherwise it unboxes the values and passes them
 * positionally to the settings constructor. Setters can be called repeatedly, with the last value
 * winning, and the builder can be built again.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.List;

final class LabelConfigBuilderImpl extends LabelConfigBuilder {
    /**
     * Boxed so that null can record that a setter was never called; build() checks each field for
     * null before unboxing.
     */
    private Boolean inheritOrganicRank;
    private Boolean disableAllAnnotations;
    /**
     * Holds the ImmutableList produced by copyOf in the setter, which is the exact instance
     * build() passes on.
     */
    private ImmutableList<Integer> annotationExperimentIds;
    private Boolean spotlightSecondaryLabelEnabled;
    private Integer reservedLabelBoundingBoxPixelSize;
    private Boolean disableSecondaryLabelClickability;
    private Boolean animationFrameworkEnabled;
    /**
     * Can be null only if setIconBaseUrl was never called, because that setter throws on null
     * instead of storing it.
     */
    private String iconBaseUrl;
    private Boolean promotedPinsUsesPerPinData;
    private Integer waitForLabelCandidatesMs;
    private Boolean useManagedLabelingRenderingThreadCommunication;
    private Boolean isLabelerInterruptible;
    private Boolean isMultiRepresentationalLabelingEnabled;

    @Override
    public final LabelConfigBuilder setInheritOrganicRank(boolean inheritOrganicRank) {
        // Autoboxing stores Boolean.valueOf of the argument, and a later call simply overwrites
        // it.
        this.inheritOrganicRank = inheritOrganicRank;
        return this;
    }

    @Override
    public final LabelConfigBuilder setDisableAllAnnotations(boolean disableAllAnnotations) {
        this.disableAllAnnotations = disableAllAnnotations;
        return this;
    }

    @Override
    public final LabelConfigBuilder setSpotlightSecondaryLabelEnabled(boolean spotlightSecondaryLabelEnabled) {
        this.spotlightSecondaryLabelEnabled = spotlightSecondaryLabelEnabled;
        return this;
    }

    @Override
    public final LabelConfigBuilder setDisableSecondaryLabelClickability(boolean disableSecondaryLabelClickability) {
        this.disableSecondaryLabelClickability = disableSecondaryLabelClickability;
        return this;
    }

    @Override
    public final LabelConfigBuilder setAnimationFrameworkEnabled(boolean animationFrameworkEnabled) {
        this.animationFrameworkEnabled = animationFrameworkEnabled;
        return this;
    }

    @Override
    public final LabelConfigBuilder setPromotedPinsUsesPerPinData(boolean promotedPinsUsesPerPinData) {
        this.promotedPinsUsesPerPinData = promotedPinsUsesPerPinData;
        return this;
    }

    @Override
    public final LabelConfigBuilder setUseManagedLabelingRenderingThreadCommunication(boolean useManagedLabelingRenderingThreadCommunication) {
        this.useManagedLabelingRenderingThreadCommunication = useManagedLabelingRenderingThreadCommunication;
        return this;
    }

    @Override
    public final LabelConfigBuilder setLabelerInterruptible(boolean isLabelerInterruptible) {
        // Stored in the field named isLabelerInterruptible although the setter drops the is
        // prefix; build() reports a missing value by the field name.
        this.isLabelerInterruptible = isLabelerInterruptible;
        return this;
    }

    @Override
    public final LabelConfigBuilder setMultiRepresentationalLabelingEnabled(boolean isMultiRepresentationalLabelingEnabled) {
        this.isMultiRepresentationalLabelingEnabled = isMultiRepresentationalLabelingEnabled;
        return this;
    }

    @Override
    public final LabelConfigBuilder setAnnotationExperimentIds(List<Integer> annotationExperimentIds) {
        // build() only checks this field for null, so an empty list counts as set and passes
        // validation.
        this.annotationExperimentIds = ImmutableList.copyOf(annotationExperimentIds);
        return this;
    }

    @Override
    public final LabelConfigBuilder setWaitForLabelCandidatesMs(int waitForLabelCandidatesMs) {
        // Any int is accepted, including zero or negative, and stored unchanged for build(), as in
        // setReservedLabelBoundingBoxPixelSize.
        this.waitForLabelCandidatesMs = waitForLabelCandidatesMs;
        return this;
    }

    @Override
    public final LabelConfigBuilder setReservedLabelBoundingBoxPixelSize(int reservedLabelBoundingBoxPixelSize) {
        this.reservedLabelBoundingBoxPixelSize = reservedLabelBoundingBoxPixelSize;
        return this;
    }

    @Override
    public final LabelConfigBuilder setIconBaseUrl(String iconBaseUrl) {
        // Failing early keeps null out of the built settings, whose equals and hashCode call
        // methods on iconBaseUrl.
        if (iconBaseUrl == null) {
            throw new NullPointerException("Null iconBaseUrl");
        }
        this.iconBaseUrl = iconBaseUrl;
        return this;
    }

    @Override
    public final LabelConfig build() {
        Boolean inheritOrganicRank = this.inheritOrganicRank;
        // Missing names accumulate in this string, each with a leading space, in the field order
        // of these checks; it stays empty only when all thirteen fields are set.
        String str = "";
        if (inheritOrganicRank == null) {
            str = "".concat(" inheritOrganicRank");
        }
        if (this.disableAllAnnotations == null) {
            str = String.valueOf(str).concat(" disableAllAnnotations");
        }
        if (this.annotationExperimentIds == null) {
            str = String.valueOf(str).concat(" annotationExperimentIds");
        }
        if (this.spotlightSecondaryLabelEnabled == null) {
            str = String.valueOf(str).concat(" spotlightSecondaryLabelEnabled");
        }
        if (this.reservedLabelBoundingBoxPixelSize == null) {
            str = String.valueOf(str).concat(" reservedLabelBoundingBoxPixelSize");
        }
        if (this.disableSecondaryLabelClickability == null) {
            str = String.valueOf(str).concat(" disableSecondaryLabelClickability");
        }
        if (this.animationFrameworkEnabled == null) {
            str = String.valueOf(str).concat(" animationFrameworkEnabled");
        }
        if (this.iconBaseUrl == null) {
            str = String.valueOf(str).concat(" iconBaseUrl");
        }
        if (this.promotedPinsUsesPerPinData == null) {
            str = String.valueOf(str).concat(" promotedPinsUsesPerPinData");
        }
        if (this.waitForLabelCandidatesMs == null) {
            str = String.valueOf(str).concat(" waitForLabelCandidatesMs");
        }
        if (this.useManagedLabelingRenderingThreadCommunication == null) {
            str = String.valueOf(str).concat(" useManagedLabelingRenderingThreadCommunication");
        }
        if (this.isLabelerInterruptible == null) {
            str = String.valueOf(str).concat(" isLabelerInterruptible");
        }
        if (this.isMultiRepresentationalLabelingEnabled == null) {
            str = String.valueOf(str).concat(" isMultiRepresentationalLabelingEnabled");
        }
        // Every field has been checked non-null at this point, so the explicit booleanValue and
        // intValue calls cannot throw.
        if (str.isEmpty()) {
            // Positional arguments must follow the LabelConfigSettings constructor order exactly;
            // the ImmutableList and the String are passed through as the same instances.
            return new LabelConfigSettings(this.inheritOrganicRank.booleanValue(), this.disableAllAnnotations.booleanValue(), this.annotationExperimentIds, this.spotlightSecondaryLabelEnabled.booleanValue(), this.reservedLabelBoundingBoxPixelSize.intValue(), this.disableSecondaryLabelClickability.booleanValue(), this.animationFrameworkEnabled.booleanValue(), this.iconBaseUrl, this.promotedPinsUsesPerPinData.booleanValue(), this.waitForLabelCandidatesMs.intValue(), this.useManagedLabelingRenderingThreadCommunication.booleanValue(), this.isLabelerInterruptible.booleanValue(), this.isMultiRepresentationalLabelingEnabled.booleanValue());
        }
        String missing = String.valueOf(str);
        // With a fresh builder and only setIconBaseUrl called, the message starts 'Missing
        // required properties: inheritOrganicRank disableAllAnnotations annotationExperimentIds'
        // and continues with the other nine unset names.
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
}
