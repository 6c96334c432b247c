/*
 * Holds the jank metrics as five static MetricGroup constants, one each for basemap pan, zoom and
 * compound and for search results pan and zoom, each built from six IntMetric instances in the
 * JANK category. The metric names follow one pattern, with the scenario name placed between the
 * prefix and the statistic suffix. Alongside them, bucketIndex is a pure static helper that folds
 * a metric type and a zoom level into one integer index and shares no state with the groups.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory.JANK;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.IntMetric;

/** Metric constants for jank. */
public final class JankMetrics {

  /**
   * Combines a zoom bucket and a sub-bucket into one index, giving each zoom bucket a block of 20
   * indices. For example, metricType 12 and zoomlevel 13 give zoom bucket 2 and sub-bucket 2, so
   * the index is 42.
   */
  public static int bucketIndex(int metricType, int zoomlevel) {
    // Integer division groups five zoom levels per bucket: 0 to 4 give 0 and 13 gives 2. A
    // negative zoom level truncates toward zero, so -3 gives 0 and -7 gives -1.
    int zoombucket = zoomlevel / 5;
    // The metric type is shifted down by one before division, so types 1 to 5 give 0 and 6 to 10
    // give 1. Java division truncates toward zero, so 0 also gives 0, and abs folds negative types
    // onto positive buckets; -10 gives 2.
    int subbucket = Math.abs((metricType - 1) / 5);
    // Indices stay inside their zoom bucket's block of 20 only while the sub-bucket is at most 19,
    // which holds for metric types from -98 to 100.
    return 20 * zoombucket + subbucket;
  }

  /** Group of JankStats metrics for Basemap Pan. */
  public static final MetricGroup basemapPanJankStats =
      new MetricGroup(
          /*actualFps=*/ new IntMetric("GmmJankBasemapPanActualFps", JANK),
          /*percentageFps=*/ new IntMetric("GmmJankBasemapPanPercentageFps", JANK),
          /*percentageFpsFullFrameRate=*/ new IntMetric(
              "GmmJankBasemapPanPercentageFpsFullFrameRate", JANK),
          /*percentageFpsHalfFrameRate=*/ new IntMetric(
              "GmmJankBasemapPanPercentageFpsHalfFrameRate", JANK),
          /*maxFrameTimeMs=*/ new IntMetric("GmmJankBasemapPanMaxFrameTimeMs", JANK),
          /*percentageFpsPerZoomLevel=*/ new IntMetric(
              "GmmJankBasemapPanPercentageFpsPerZoomLevel", JANK));

  /** Group of JankStats metrics for Basemap Zoom. */
  public static final MetricGroup basemapZoomJankStats =
      new MetricGroup(
          /*actualFps=*/ new IntMetric("GmmJankBasemapZoomActualFps", JANK),
          /*percentageFps=*/ new IntMetric("GmmJankBasemapZoomPercentageFps", JANK),
          /*percentageFpsFullFrameRate=*/ new IntMetric(
              "GmmJankBasemapZoomPercentageFpsFullFrameRate", JANK),
          /*percentageFpsHalfFrameRate=*/ new IntMetric(
              "GmmJankBasemapZoomPercentageFpsHalfFrameRate", JANK),
          /*maxFrameTimeMs=*/ new IntMetric("GmmJankBasemapZoomMaxFrameTimeMs", JANK),
          /*percentageFpsPerZoomLevel=*/ new IntMetric(
              "GmmJankBasemapZoomPercentageFpsPerZoomLevel", JANK));

  /** Group of JankStats metrics for Basemap Compound. */
  public static final MetricGroup basemapCompoundJankStats =
      new MetricGroup(
          /*actualFps=*/ new IntMetric("GmmJankBasemapCompoundActualFps", JANK),
          /*percentageFps=*/ new IntMetric("GmmJankBasemapCompoundPercentageFps", JANK),
          /*percentageFpsFullFrameRate=*/ new IntMetric(
              "GmmJankBasemapCompoundPercentageFpsFullFrameRate", JANK),
          /*percentageFpsHalfFrameRate=*/ new IntMetric(
              "GmmJankBasemapCompoundPercentageFpsHalfFrameRate", JANK),
          /*maxFrameTimeMs=*/ new IntMetric("GmmJankBasemapCompoundMaxFrameTimeMs", JANK),
          /*percentageFpsPerZoomLevel=*/ new IntMetric(
              "GmmJankBasemapCompoundPercentageFpsPerZoomLevel", JANK));

  /** Group of JankStats metrics for Search Results Pan. */
  public static final MetricGroup searchResultsPanJankStats =
      new MetricGroup(
          /*actualFps=*/ new IntMetric("GmmJankSearchResultsPanActualFps", JANK),
          /*percentageFps=*/ new IntMetric("GmmJankSearchResultsPanPercentageFps", JANK),
          /*percentageFpsFullFrameRate=*/ new IntMetric(
              "GmmJankSearchResultsPanPercentageFpsFullFrameRate", JANK),
          /*percentageFpsHalfFrameRate=*/ new IntMetric(
              "GmmJankSearchResultsPanPercentageFpsHalfFrameRate", JANK),
          /*maxFrameTimeMs=*/ new IntMetric("GmmJankSearchResultsPanMaxFrameTimeMs", JANK),
          /*percentageFpsPerZoomLevel=*/ new IntMetric(
              "GmmJankSearchResultsPanPercentageFpsPerZoomLevel", JANK));

  /** Group of JankStats metrics for Search Results Zoom. */
  public static final MetricGroup searchResultsZoomJankStats =
      new MetricGroup(
          /*actualFps=*/ new IntMetric("GmmJankSearchResultsZoomActualFps", JANK),
          /*percentageFps=*/ new IntMetric("GmmJankSearchResultsZoomPercentageFps", JANK),
          /*percentageFpsFullFrameRate=*/ new IntMetric(
              "GmmJankSearchResultsZoomPercentageFpsFullFrameRate", JANK),
          /*percentageFpsHalfFrameRate=*/ new IntMetric(
              "GmmJankSearchResultsZoomPercentageFpsHalfFrameRate", JANK),
          /*maxFrameTimeMs=*/ new IntMetric("GmmJankSearchResultsZoomMaxFrameTimeMs", JANK),
          /*percentageFpsPerZoomLevel=*/ new IntMetric(
              "GmmJankSearchResultsZoomPercentageFpsPerZoomLevel", JANK));
}
