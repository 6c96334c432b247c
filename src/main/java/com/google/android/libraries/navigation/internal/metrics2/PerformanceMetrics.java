/*
 * Exposes performance metrics as static handles, each built once in the static initializer with a
 * string key and the PERFORMANCE group, so callers record through these fields instead of
 * constructing metrics. The block runs when the class is first initialized, on first access to any
 * field, and its statements run top to bottom. Several metric kinds sit side by side: counters,
 * plain ints, booleans, one duration and many total durations, some given an explicit bucket set.
 * Several metrics are constructed without being assigned, so this class keeps no reference to them
 * once the block finishes.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.DurationMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricGroup;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TotalDurationMetric;

/**
 * Metrics to hold performance related information.
 */
public final class PerformanceMetrics {
    /**
     * The only DurationMetric in this class; every other timing handle here is a
     * TotalDurationMetric.
     */
    public static final DurationMetric startupLocationFixTime;
    /**
     * A CounterMetric, while the trim event count just below is an IntMetric, so the two similarly
     * named values are recorded through different metric types.
     */
    public static final CounterMetric cacheManagerTrimCacheCount;
    public static final IntMetric cacheManagerTrimEventCount;
    /**
     * The sixteen fields from here through trimMemoryThresholdReachedSize form eight pairs, one
     * Percentage and one Size IntMetric per trim level, and each metric key repeats the same level
     * name.
     */
    public static final IntMetric trimMemoryCompletePercentage;
    public static final IntMetric trimMemoryCompleteSize;
    public static final IntMetric trimMemoryModeratePercentage;
    public static final IntMetric trimMemoryModerateSize;
    public static final IntMetric trimMemoryBackgroundPercentage;
    public static final IntMetric trimMemoryBackgroundSize;
    public static final IntMetric trimMemoryUiHiddenPercentage;
    public static final IntMetric trimMemoryUiHiddenSize;
    public static final IntMetric trimMemoryRunningCriticalPercentage;
    public static final IntMetric trimMemoryRunningCriticalSize;
    public static final IntMetric trimMemoryRunningLowPercentage;
    public static final IntMetric trimMemoryRunningLowSize;
    public static final IntMetric trimMemoryRunningModeratePercentage;
    public static final IntMetric trimMemoryRunningModerateSize;
    public static final IntMetric trimMemoryThresholdReachedPercentage;
    public static final IntMetric trimMemoryThresholdReachedSize;
    /**
     * Four memory usage handles, in post-startup and pre-activity pairs, each built with an
     * explicit PERCENTAGE or MEGABYTES bucket set matching the Percentage or MegaBytes in its
     * name.
     */
    public static final TotalDurationMetric memoryUsagePercentagePostStartup;
    public static final TotalDurationMetric memoryUsageMegaBytesPostStartup;
    public static final TotalDurationMetric memoryUsagePercentagePreActivity;
    public static final TotalDurationMetric memoryUsageMegaBytesPreActivity;
    /**
     * Cache hits come in two shapes: a single BooleanMetric per cache (resource, GL tile, label
     * factory) or a separate hit and miss IntMetric pair per cache, as below.
     */
    public static final BooleanMetric resourceCacheHit;
    /**
     * Hit and miss are separate IntMetric handles for each of the LRU, long LRU and object pool
     * caches, so a caller records into one of the pair instead of passing a flag.
     */
    public static final IntMetric lruCacheHit;
    public static final IntMetric lruCacheMiss;
    public static final IntMetric longLruCacheHit;
    public static final IntMetric longLruCacheMiss;
    public static final IntMetric objectPoolCacheHit;
    public static final IntMetric objectPoolCacheMiss;
    public static final BooleanMetric glTileCacheHit;
    public static final BooleanMetric labelFactoryCacheHit;
    public static final IntMetric glideLoadedFrom;
    public static final TotalDurationMetric imageFetchTime;
    public static final IntMetric clientParametersUpdateType;
    /**
     * UserEvent3EventsCount and Ue3EventsCount are two separate counters with distinct keys, each
     * bound to its own field, not two names for one metric.
     */
    public static final CounterMetric userEvent3EventsCount;
    public static final CounterMetric ue3EventsCount;
    /**
     * Loading from Gmscore is tracked by three handles: an IntMetric for failures, a CounterMetric
     * for attempts and an IntMetric for an error code.
     */
    public static final IntMetric cronetFailToLoadFromGmscore;
    public static final CounterMetric cronetAttemptToLoadFromGmscore;
    public static final IntMetric unavailableErrorCronetCode;

    static {
        // Metrics built with no assignment, like this group of startup and lifecycle timings, keep
        // only whatever effect their constructor has; no field in this class refers to them
        // afterwards.
        new TotalDurationMetric("ApplicationCreateProcessTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ApplicationOnCreateTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ActivityOnCreateTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ActivityOnNewIntentTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ActivityOnStartTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ActivityOnRestartTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("ActivityOnResumeTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeCleanCreateApplication", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeRestoredCreateApplication", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeCleanCreateActivity", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeRestoredCreateActivity", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeResumedActivity", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupTimeResumedActivityFromHistoryList", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupActivityCreationToUiVisibleTime", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("StartupActivityCreationToUiInteractiveTime", MetricGroup.PERFORMANCE);
        // Each static final field must be assigned exactly once in this block, so deleting or
        // duplicating an assignment line fails compilation.
        startupLocationFixTime = new DurationMetric("StartupMyLocationControllerResumeToFreshLocationFixTime", MetricGroup.PERFORMANCE);
        cacheManagerTrimCacheCount = new CounterMetric("CacheManagerTrimCacheCount", MetricGroup.PERFORMANCE);
        cacheManagerTrimEventCount = new IntMetric("CacheManagerTrimEventCount", MetricGroup.PERFORMANCE);
        trimMemoryCompletePercentage = new IntMetric("CacheManagerOnTrimMemoryCompleteTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryCompleteSize = new IntMetric("CacheManagerOnTrimMemoryCompleteTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryModeratePercentage = new IntMetric("CacheManagerOnTrimMemoryModerateTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryModerateSize = new IntMetric("CacheManagerOnTrimMemoryModerateTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryBackgroundPercentage = new IntMetric("CacheManagerOnTrimMemoryBackgroundTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryBackgroundSize = new IntMetric("CacheManagerOnTrimMemoryBackgroundTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryUiHiddenPercentage = new IntMetric("CacheManagerOnTrimMemoryUiHiddenTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryUiHiddenSize = new IntMetric("CacheManagerOnTrimMemoryUiHiddenTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryRunningCriticalPercentage = new IntMetric("CacheManagerOnTrimMemoryRunningCriticalTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryRunningCriticalSize = new IntMetric("CacheManagerOnTrimMemoryRunningCriticalTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryRunningLowPercentage = new IntMetric("CacheManagerOnTrimMemoryRunningLowTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryRunningLowSize = new IntMetric("CacheManagerOnTrimMemoryRunningLowTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryRunningModeratePercentage = new IntMetric("CacheManagerOnTrimMemoryRunningModerateTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryRunningModerateSize = new IntMetric("CacheManagerOnTrimMemoryRunningModerateTrimmedSize", MetricGroup.PERFORMANCE);
        trimMemoryThresholdReachedPercentage = new IntMetric("CacheManagerOnTrimMemoryThresholdReachedTrimmedPercentage", MetricGroup.PERFORMANCE);
        trimMemoryThresholdReachedSize = new IntMetric("CacheManagerOnTrimMemoryThresholdReachedTrimmedSize", MetricGroup.PERFORMANCE);
        // The third argument picks a TimeBuckets set: PERCENTAGE goes with each percentage metric
        // and MEGABYTES with each megabyte metric, while the two-argument form used elsewhere
        // passes none.
        memoryUsagePercentagePostStartup = new TotalDurationMetric("MemoryUsagePercentagePostStartup", MetricGroup.PERFORMANCE, TimeBuckets.PERCENTAGE);
        memoryUsageMegaBytesPostStartup = new TotalDurationMetric("MemoryUsageMegaBytesPostStartup", MetricGroup.PERFORMANCE, TimeBuckets.MEGABYTES);
        memoryUsagePercentagePreActivity = new TotalDurationMetric("MemoryUsagePercentagePreActivity", MetricGroup.PERFORMANCE, TimeBuckets.PERCENTAGE);
        memoryUsageMegaBytesPreActivity = new TotalDurationMetric("MemoryUsageMegaBytesPreActivity", MetricGroup.PERFORMANCE, TimeBuckets.MEGABYTES);
        // The unsuffixed MemoryUsage metrics follow the same PERCENTAGE and MEGABYTES pairing but
        // are not stored in fields.
        new TotalDurationMetric("MemoryUsagePercentage", MetricGroup.PERFORMANCE, TimeBuckets.PERCENTAGE);
        new TotalDurationMetric("MemoryUsageMegaBytes", MetricGroup.PERFORMANCE, TimeBuckets.MEGABYTES);
        new IntMetric("SystemHealthApiBackgroundStartService", MetricGroup.PERFORMANCE);
        resourceCacheHit = new BooleanMetric("ResourceCacheHit", MetricGroup.PERFORMANCE);
        lruCacheHit = new IntMetric("LruCacheHit", MetricGroup.PERFORMANCE);
        lruCacheMiss = new IntMetric("LruCacheMiss", MetricGroup.PERFORMANCE);
        longLruCacheHit = new IntMetric("LongLruCacheHit", MetricGroup.PERFORMANCE);
        longLruCacheMiss = new IntMetric("LongLruCacheMiss", MetricGroup.PERFORMANCE);
        objectPoolCacheHit = new IntMetric("ObjectPoolCacheHit", MetricGroup.PERFORMANCE);
        objectPoolCacheMiss = new IntMetric("ObjectPoolCacheMiss", MetricGroup.PERFORMANCE);
        glTileCacheHit = new BooleanMetric("GlTileCacheHit", MetricGroup.PERFORMANCE);
        // These three boolean cache metrics are constructed but not stored, unlike the resource,
        // GL tile and label factory ones around them.
        new BooleanMetric("TrimmableCurvularViewPoolCacheHit", MetricGroup.PERFORMANCE);
        new BooleanMetric("PersonalPlacesLocalCacheHit", MetricGroup.PERFORMANCE);
        new BooleanMetric("ContextDataControllerImplCacheHit", MetricGroup.PERFORMANCE);
        labelFactoryCacheHit = new BooleanMetric("LabelFactoryCacheHit", MetricGroup.PERFORMANCE);
        glideLoadedFrom = new IntMetric("GlideLoadedFrom", MetricGroup.PERFORMANCE);
        // Stored with no explicit bucket set, unlike the memory usage handles above.
        imageFetchTime = new TotalDurationMetric("ImageFetchTime", MetricGroup.PERFORMANCE);
        // The mock cache timings take the MOCK_CACHE bucket set, while the PlaceDetails hit and
        // miss timings below use the two-argument form.
        new TotalDurationMetric("MockCacheHitMemory", MetricGroup.PERFORMANCE, TimeBuckets.MOCK_CACHE);
        new TotalDurationMetric("MockCacheMissMemory", MetricGroup.PERFORMANCE, TimeBuckets.MOCK_CACHE);
        new TotalDurationMetric("MockCacheHitDisk", MetricGroup.PERFORMANCE, TimeBuckets.MOCK_CACHE);
        new TotalDurationMetric("MockCacheMissDisk", MetricGroup.PERFORMANCE, TimeBuckets.MOCK_CACHE);
        new TotalDurationMetric("PlaceDetailsCacheHitMemory", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("PlaceDetailsCacheMissMemory", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("PlaceDetailsCacheHitDisk", MetricGroup.PERFORMANCE);
        new TotalDurationMetric("PlaceDetailsCacheMissDisk", MetricGroup.PERFORMANCE);
        // An IntMetric rather than a timing, although it sits among the PlaceDetails cache
        // timings.
        new IntMetric("PlaceDetailsCacheSkipCache", MetricGroup.PERFORMANCE);
        // Constructed as a counter but not kept in any field.
        new CounterMetric("GlobalHttpCacheDeletionCount", MetricGroup.PERFORMANCE);
        new IntMetric("ZeroSuggestWarmupRecentHistoryCount", MetricGroup.PERFORMANCE);
        clientParametersUpdateType = new IntMetric("ClientParametersUpdateType", MetricGroup.PERFORMANCE);
        userEvent3EventsCount = new CounterMetric("UserEvent3EventsCount", MetricGroup.PERFORMANCE);
        // The ads and hotel impression counters are created without fields; only the
        // Ue3EventsCount counter built just after them is stored.
        new CounterMetric("Ue3AdsEventsCount", MetricGroup.PERFORMANCE);
        new CounterMetric("Ue3HotelImpressionsCount", MetricGroup.PERFORMANCE);
        ue3EventsCount = new CounterMetric("Ue3EventsCount", MetricGroup.PERFORMANCE);
        cronetFailToLoadFromGmscore = new IntMetric("CronetFailToLoadFromGmscore", MetricGroup.PERFORMANCE);
        cronetAttemptToLoadFromGmscore = new CounterMetric("CronetAttemptToLoadFromGmscore", MetricGroup.PERFORMANCE);
        unavailableErrorCronetCode = new IntMetric("UnavailableErrorCronetCode", MetricGroup.PERFORMANCE);
    }
}
