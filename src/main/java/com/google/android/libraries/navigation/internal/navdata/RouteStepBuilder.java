/*
 * Abstract builder for RouteStep with one chained setter per property. The guidance list is passed
 * as a List, while RouteStep exposes it as dy<s>, and build returns the finished step.
 */
package com.google.android.libraries.navigation.internal.navdata;

import java.util.List;

public abstract class RouteStepBuilder {
    public abstract RouteStep build();

    public abstract RouteStepBuilder setStepGuidances(List<s> list);

    public abstract RouteStepBuilder setTiming(com.google.android.libraries.navigation.internal.abn.b timing);

    public abstract RouteStepBuilder setStartIndex(int startIndex);

    public abstract RouteStepBuilder setEndIndex(int endIndex);

    public abstract RouteStepBuilder setMinRelevanceDistanceMeters(int minRelevanceDistanceMeters);

    public abstract RouteStepBuilder setMinRelevanceSeconds(int minRelevanceSeconds);

    public abstract RouteStepBuilder setRelevanceRangeEndMeters(int relevanceRangeEndMeters);

    public abstract RouteStepBuilder setStepCount(int stepCount);
}
