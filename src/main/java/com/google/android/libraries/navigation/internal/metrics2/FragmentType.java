package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.JankStatsGroups.basemapCompoundJankStats;
import static com.google.android.libraries.navigation.internal.metrics2.JankStatsGroups.basemapPanJankStats;
import static com.google.android.libraries.navigation.internal.metrics2.JankStatsGroups.basemapZoomJankStats;
import static com.google.android.libraries.navigation.internal.metrics2.JankStatsGroups.searchResultsPanJankStats;
import static com.google.android.libraries.navigation.internal.metrics2.JankStatsGroups.searchResultsZoomJankStats;

public enum FragmentType {
  HOME_FRAGMENT_NAME(basemapPanJankStats, basemapZoomJankStats, basemapCompoundJankStats),
  /**
   * No third group, so groupFor(4) returns null for this constant.
   */
  SEARCH_LIST_FRAGMENT(searchResultsPanJankStats, searchResultsZoomJankStats, null),
  /**
   * All groups are null, so groupFor returns null for every counter.
   */
  UNTRACKED_FRAGMENT(null, null, null);

  /**
   * Each field holds the first, second or third constructor argument whatever the constant. On
   * HOME_FRAGMENT_NAME, searchListGroup holds basemapZoomJankStats.
   */
  private final MetricGroup homeGroup;
  private final MetricGroup searchListGroup;
  private final MetricGroup untrackedGroup;

  /** Construct a {@link FragmentType} with associated {@link MetricGroup}s. */
  private FragmentType(
      MetricGroup homeGroup, MetricGroup searchListGroup, MetricGroup untrackedGroup) {
    this.homeGroup = homeGroup;
    this.searchListGroup = searchListGroup;
    this.untrackedGroup = untrackedGroup;
  }

  /**
   * Find the {@link MetricGroup} associated with the given counter value.
   *
   * @param primaryCounter The counter value.
   * @return The {@link MetricGroup} associated with the counter value, or null if none.
   */
  public final MetricGroup groupFor(int primaryCounter) {
    // Counter values 2, 3 and 4 select the first, second and third group.
    switch (primaryCounter - 1) {
      case 1:
        return homeGroup;

      case 2:
        return searchListGroup;

      case 3:
        return untrackedGroup;

      default:
        // Counters 1, 0, negatives and anything above 4 end here. Integer.MIN_VALUE - 1 wraps to
        // Integer.MAX_VALUE and also returns null.
        return null;
    }
  }
}
