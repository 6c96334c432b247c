/*
 * Immutable value bundling three sets of road-segment traffic entries: a list for directions, a
 * list of absolute entries for navigation, and an eg with String and list type arguments holding
 * relative entries for navigation. The constructor rejects null for each of the three, so the
 * getters and the equality, hashing and string methods use them without null checks. It extends
 * RouteGroups, and its string form uses the label SemanticLabels.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;
import com.google.android.libraries.navigation.internal.zv.eg;

final class SemanticLabelsImpl extends RouteGroups {
    private final ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> labelsForDirections;
    private final ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> absoluteLabelsForNavigation;
    private final eg<String, ImmutableList<RoadSegmentDetails.RoadSegmentTraffic>> relativeLabelsForNavigation;

    SemanticLabelsImpl(ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> labelsForDirections, ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> absoluteLabelsForNavigation, eg<String, ImmutableList<RoadSegmentDetails.RoadSegmentTraffic>> relativeLabelsForNavigation) {
        // Each argument is checked just before its field is assigned. The first null one, in
        // parameter order, is named in the exception, and no later argument is looked at.
        if (labelsForDirections == null) {
            throw new NullPointerException("Null labelsForDirections");
        }
        this.labelsForDirections = labelsForDirections;
        if (absoluteLabelsForNavigation == null) {
            throw new NullPointerException("Null absoluteLabelsForNavigation");
        }
        this.absoluteLabelsForNavigation = absoluteLabelsForNavigation;
        if (relativeLabelsForNavigation == null) {
            throw new NullPointerException("Null relativeLabelsForNavigation");
        }
        this.relativeLabelsForNavigation = relativeLabelsForNavigation;
    }

    @Override
    public ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> getLabelsForDirections() {
        return this.labelsForDirections;
    }

    @Override
    public ImmutableList<RoadSegmentDetails.RoadSegmentTraffic> getAbsoluteLabelsForNavigation() {
        return this.absoluteLabelsForNavigation;
    }

    @Override
    public eg<String, ImmutableList<RoadSegmentDetails.RoadSegmentTraffic>> getRelativeLabelsForNavigation() {
        return this.relativeLabelsForNavigation;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RouteGroups is compared through its getters, so a different implementation with
        // equal parts is also equal.
        if (obj instanceof RouteGroups) {
            RouteGroups routeGroups = (RouteGroups) obj;
            return this.labelsForDirections.equals(routeGroups.getLabelsForDirections()) && this.absoluteLabelsForNavigation.equals(routeGroups.getAbsoluteLabelsForNavigation()) && this.relativeLabelsForNavigation.equals(routeGroups.getRelativeLabelsForNavigation());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes in field order with the 1000003 multiplier, covering exactly the
        // three values that equals compares.
        return ((((this.labelsForDirections.hashCode() ^ 1000003) * 1000003) ^ this.absoluteLabelsForNavigation.hashCode()) * 1000003) ^ this.relativeLabelsForNavigation.hashCode();
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.labelsForDirections);
        String valueOf2 = String.valueOf(this.absoluteLabelsForNavigation);
        String valueOf3 = String.valueOf(this.relativeLabelsForNavigation);
        // The 96 is the length of the four fixed label pieces (35 + 30 + 30 + 1). The three
        // values' string lengths are added to it as the starting capacity.
        return new StringBuilder(String.valueOf(valueOf).length() + 96 + String.valueOf(valueOf2).length() + String.valueOf(valueOf3).length()).append("SemanticLabels{labelsForDirections=").append(valueOf).append(", absoluteLabelsForNavigation=").append(valueOf2).append(", relativeLabelsForNavigation=").append(valueOf3).append("}").toString();
    }
}
