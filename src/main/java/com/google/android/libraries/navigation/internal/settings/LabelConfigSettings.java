/*
 * Immutable LabelConfig built by LabelConfigBuilderImpl, holding nine flags, two ints, an
 * ImmutableList of experiment ids and an icon base URL in final fields. Getters return the fields
 * directly. equals accepts any LabelConfig and compares all thirteen values through its getters,
 * using equals for the list and the String and == for primitives. hashCode folds the same values
 * in the same order, and toString prints them as name=value pairs.
 */
package com.google.android.libraries.navigation.internal.settings;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class LabelConfigSettings extends LabelConfig {
    private final boolean inheritOrganicRank;
    private final boolean disableAllAnnotations;
    /**
     * Compared and hashed through the list's own equals and hashCode, and shared with whoever
     * reads it through the getter.
     */
    private final ImmutableList<Integer> annotationExperimentIds;
    private final boolean spotlightSecondaryLabelEnabled;
    private final int reservedLabelBoundingBoxPixelSize;
    private final boolean disableSecondaryLabelClickability;
    private final boolean animationFrameworkEnabled;
    /**
     * Must be non-null, because equals and hashCode call methods on it; LabelConfigBuilderImpl
     * ensures this by rejecting null in setIconBaseUrl and in build().
     */
    private final String iconBaseUrl;
    private final boolean promotedPinsUsesPerPinData;
    private final int waitForLabelCandidatesMs;
    private final boolean useManagedLabelingRenderingThreadCommunication;
    private final boolean isLabelerInterruptible;
    private final boolean isMultiRepresentationalLabelingEnabled;

    /**
     * Does no null checks or validation; callers pass values positionally in this exact order,
     * which is the order LabelConfigBuilderImpl.build() uses.
     */
    LabelConfigSettings(boolean inheritOrganicRank, boolean disableAllAnnotations, ImmutableList<Integer> annotationExperimentIds, boolean spotlightSecondaryLabelEnabled, int reservedLabelBoundingBoxPixelSize, boolean disableSecondaryLabelClickability, boolean animationFrameworkEnabled, String iconBaseUrl, boolean promotedPinsUsesPerPinData, int waitForLabelCandidatesMs, boolean useManagedLabelingRenderingThreadCommunication, boolean isLabelerInterruptible, boolean isMultiRepresentationalLabelingEnabled) {
        this.inheritOrganicRank = inheritOrganicRank;
        this.disableAllAnnotations = disableAllAnnotations;
        this.annotationExperimentIds = annotationExperimentIds;
        this.spotlightSecondaryLabelEnabled = spotlightSecondaryLabelEnabled;
        this.reservedLabelBoundingBoxPixelSize = reservedLabelBoundingBoxPixelSize;
        this.disableSecondaryLabelClickability = disableSecondaryLabelClickability;
        this.animationFrameworkEnabled = animationFrameworkEnabled;
        this.iconBaseUrl = iconBaseUrl;
        this.promotedPinsUsesPerPinData = promotedPinsUsesPerPinData;
        this.waitForLabelCandidatesMs = waitForLabelCandidatesMs;
        this.useManagedLabelingRenderingThreadCommunication = useManagedLabelingRenderingThreadCommunication;
        this.isLabelerInterruptible = isLabelerInterruptible;
        this.isMultiRepresentationalLabelingEnabled = isMultiRepresentationalLabelingEnabled;
    }

    @Override
    public final boolean isInheritOrganicRank() {
        return this.inheritOrganicRank;
    }

    @Override
    public final boolean isDisableAllAnnotations() {
        return this.disableAllAnnotations;
    }

    /**
     * Returns the stored list itself, not a copy; it is the same instance the builder held.
     */
    @Override
    public final ImmutableList<Integer> getAnnotationExperimentIds() {
        return this.annotationExperimentIds;
    }

    @Override
    public final boolean isSpotlightSecondaryLabelEnabled() {
        return this.spotlightSecondaryLabelEnabled;
    }

    /**
     * Returned unchanged; neither the builder nor this class enforces a range.
     */
    @Override
    public final int getReservedLabelBoundingBoxPixelSize() {
        return this.reservedLabelBoundingBoxPixelSize;
    }

    @Override
    public final boolean isDisableSecondaryLabelClickability() {
        return this.disableSecondaryLabelClickability;
    }

    @Override
    public final boolean isAnimationFrameworkEnabled() {
        return this.animationFrameworkEnabled;
    }

    @Override
    public final String getIconBaseUrl() {
        return this.iconBaseUrl;
    }

    public final boolean equals(Object obj) {
        // The identity shortcut skips all getter calls when an instance is compared with itself.
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null; other LabelConfig implementations with equal values
        // compare equal.
        if (!(obj instanceof LabelConfig)) {
            return false;
        }
        LabelConfig labelConfig = (LabelConfig) obj;
        // Reads the other side only through getters, and && stops at the first difference; the
        // list and URL use equals, and all other values use ==.
        return this.inheritOrganicRank == labelConfig.isInheritOrganicRank() && this.disableAllAnnotations == labelConfig.isDisableAllAnnotations() && this.annotationExperimentIds.equals(labelConfig.getAnnotationExperimentIds()) && this.spotlightSecondaryLabelEnabled == labelConfig.isSpotlightSecondaryLabelEnabled() && this.reservedLabelBoundingBoxPixelSize == labelConfig.getReservedLabelBoundingBoxPixelSize() && this.disableSecondaryLabelClickability == labelConfig.isDisableSecondaryLabelClickability() && this.animationFrameworkEnabled == labelConfig.isAnimationFrameworkEnabled() && this.iconBaseUrl.equals(labelConfig.getIconBaseUrl()) && this.promotedPinsUsesPerPinData == labelConfig.isPromotedPinsUsesPerPinData() && this.waitForLabelCandidatesMs == labelConfig.getWaitForLabelCandidatesMs() && this.useManagedLabelingRenderingThreadCommunication == labelConfig.isUseManagedLabelingRenderingThreadCommunication() && this.isLabelerInterruptible == labelConfig.isLabelerInterruptible() && this.isMultiRepresentationalLabelingEnabled == labelConfig.isMultiRepresentationalLabelingEnabled();
    }

    /**
     * The getters for the remaining fields come after equals; member order in the class has no
     * effect on behavior.
     */
    @Override
    public final boolean isPromotedPinsUsesPerPinData() {
        return this.promotedPinsUsesPerPinData;
    }

    /**
     * Like the reserved pixel size, any int the builder received, including zero or negative, is
     * returned as is.
     */
    @Override
    public final int getWaitForLabelCandidatesMs() {
        return this.waitForLabelCandidatesMs;
    }

    @Override
    public final boolean isUseManagedLabelingRenderingThreadCommunication() {
        return this.useManagedLabelingRenderingThreadCommunication;
    }

    @Override
    public final boolean isLabelerInterruptible() {
        return this.isLabelerInterruptible;
    }

    @Override
    public final boolean isMultiRepresentationalLabelingEnabled() {
        return this.isMultiRepresentationalLabelingEnabled;
    }

    /**
     * Uses exactly the values equals compares, in the same order, so equal configs hash equally;
     * adding a field to one method needs the same field in the other.
     */
    public final int hashCode() {
        // The locals are copies of the final fields; the list, URL and last flag are read through
        // this directly with identical results.
        boolean inheritOrganicRank = this.inheritOrganicRank;
        boolean disableAllAnnotations = this.disableAllAnnotations;
        boolean spotlightSecondaryLabelEnabled = this.spotlightSecondaryLabelEnabled;
        int reservedLabelBoundingBoxPixelSize = this.reservedLabelBoundingBoxPixelSize;
        boolean disableSecondaryLabelClickability = this.disableSecondaryLabelClickability;
        boolean animationFrameworkEnabled = this.animationFrameworkEnabled;
        boolean promotedPinsUsesPerPinData = this.promotedPinsUsesPerPinData;
        int waitForLabelCandidatesMs = this.waitForLabelCandidatesMs;
        boolean useManagedLabelingRenderingThreadCommunication = this.useManagedLabelingRenderingThreadCommunication;
        boolean isLabelerInterruptible = this.isLabelerInterruptible;
        // Uses the same fold as the other settings types: the seed is (first flag as 1231 for true
        // or 1237 for false) ^ 1000003, then h = (h * 1000003) ^ next for each later value. Ints
        // are used raw, and the list and URL contribute their own hashCode. The negated test on
        // inheritOrganicRank gives the same 1231/1237 mapping. For instance, inheritOrganicRank
        // false gives a seed of 1237 ^ 1000003 = 1001110 before the multiplications wrap in int
        // range.
        return (((((((((((((((((((((((((!inheritOrganicRank ? 1237 : 1231) ^ 1000003) * 1000003) ^ (true != disableAllAnnotations ? 1237 : 1231)) * 1000003) ^ this.annotationExperimentIds.hashCode()) * 1000003) ^ (true != spotlightSecondaryLabelEnabled ? 1237 : 1231)) * 1000003) ^ reservedLabelBoundingBoxPixelSize) * 1000003) ^ (true != disableSecondaryLabelClickability ? 1237 : 1231)) * 1000003) ^ (true != animationFrameworkEnabled ? 1237 : 1231)) * 1000003) ^ this.iconBaseUrl.hashCode()) * 1000003) ^ (true != promotedPinsUsesPerPinData ? 1237 : 1231)) * 1000003) ^ waitForLabelCandidatesMs) * 1000003) ^ (true != useManagedLabelingRenderingThreadCommunication ? 1237 : 1231)) * 1000003) ^ (true != isLabelerInterruptible ? 1237 : 1231)) * 1000003) ^ (true != this.isMultiRepresentationalLabelingEnabled ? 1237 : 1231);
    }

    public final String toString() {
        boolean inheritOrganicRank = this.inheritOrganicRank;
        boolean disableAllAnnotations = this.disableAllAnnotations;
        // String.valueOf yields the list's toString, or 'null' for a null reference; the text is
        // computed first so its length can size the builder.
        String annotationExperimentIdsText = String.valueOf(this.annotationExperimentIds);
        boolean spotlightSecondaryLabelEnabled = this.spotlightSecondaryLabelEnabled;
        int reservedLabelBoundingBoxPixelSize = this.reservedLabelBoundingBoxPixelSize;
        boolean disableSecondaryLabelClickability = this.disableSecondaryLabelClickability;
        boolean animationFrameworkEnabled = this.animationFrameworkEnabled;
        String iconBaseUrl = this.iconBaseUrl;
        boolean promotedPinsUsesPerPinData = this.promotedPinsUsesPerPinData;
        int waitForLabelCandidatesMs = this.waitForLabelCandidatesMs;
        boolean useManagedLabelingRenderingThreadCommunication = this.useManagedLabelingRenderingThreadCommunication;
        boolean isLabelerInterruptible = this.isLabelerInterruptible;
        boolean isMultiRepresentationalLabelingEnabled = this.isMultiRepresentationalLabelingEnabled;
        // The capacity is the two variable texts' lengths plus 475 for the fixed labels and
        // primitives; it is only a sizing hint, and the builder grows if needed.
        StringBuilder sb = new StringBuilder(String.valueOf(annotationExperimentIdsText).length() + 475 + String.valueOf(iconBaseUrl).length());
        // Produces 'LabelConfigSettings{inheritOrganicRank=..., ...,
        // isMultiRepresentationalLabelingEnabled=...}' with fields in declaration order and the
        // URL printed unquoted.
        sb.append("LabelConfigSettings{inheritOrganicRank=");
        sb.append(inheritOrganicRank);
        sb.append(", disableAllAnnotations=");
        sb.append(disableAllAnnotations);
        sb.append(", annotationExperimentIds=");
        sb.append(annotationExperimentIdsText);
        sb.append(", spotlightSecondaryLabelEnabled=");
        sb.append(spotlightSecondaryLabelEnabled);
        sb.append(", reservedLabelBoundingBoxPixelSize=");
        sb.append(reservedLabelBoundingBoxPixelSize);
        sb.append(", disableSecondaryLabelClickability=");
        sb.append(disableSecondaryLabelClickability);
        sb.append(", animationFrameworkEnabled=");
        sb.append(animationFrameworkEnabled);
        sb.append(", iconBaseUrl=");
        sb.append(iconBaseUrl);
        sb.append(", promotedPinsUsesPerPinData=");
        sb.append(promotedPinsUsesPerPinData);
        sb.append(", waitForLabelCandidatesMs=");
        sb.append(waitForLabelCandidatesMs);
        sb.append(", useManagedLabelingRenderingThreadCommunication=");
        sb.append(useManagedLabelingRenderingThreadCommunication);
        sb.append(", isLabelerInterruptible=");
        sb.append(isLabelerInterruptible);
        sb.append(", isMultiRepresentationalLabelingEnabled=");
        sb.append(isMultiRepresentationalLabelingEnabled);
        sb.append("}");
        return sb.toString();
    }
}
