/*
 * Groups map-startup metrics by MapKind. Each field passes eg.a a PRIMARY_MAP key with its metric
 * and an AUXILIARY_CLUSTER_MAP key with its metric, and every metric belongs to
 * MAP_STARTUP_PERFORMANCE. The metric objects are created once, when the class is initialized, and
 * are shared by all callers. Durations to first tile, last tile, all labels placed, full viewport
 * and OOB labels placed use TotalDurationMetric. The two location-fix timings use LazyTimerMetric,
 * and the viewport interruption uses CounterMetric.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.cluster.MapKind;
import com.google.android.libraries.navigation.internal.zv.eg;

/**
 * In each pair the auxiliary name is the primary name with Auxiliary prefixed, e.g.
 * MapsStartupActivityCreationToFirstMapTileTime becomes
 * AuxiliaryMapsStartupActivityCreationToFirstMapTileTime, so a new field should follow that
 * pattern to keep the two map kinds apart. The LazyTimerMetric entries keep one MetricTimer each
 * after their first create, so all code timing the same MapKind shares one started flag. The
 * TotalDurationMetric and CounterMetric entries ask the StatsHandle again on each create, and
 * firstViewportInterruptedByMap yields a CounterHandle.
 */
public final class StartupMetrics {

    /** Time from activity creation to the first map tile, per map kind. */
    public static final eg<MapKind, MetricDefinitions.TotalDurationMetric> firstTileTimeByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "MapsStartupActivityCreationToFirstMapTileTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "AuxiliaryMapsStartupActivityCreationToFirstMapTileTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time from activity creation to the last map tile, per map kind. */
    public static final eg<MapKind, MetricDefinitions.TotalDurationMetric> lastTileTimeByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "MapsStartupActivityCreationToLastMapTileTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "AuxiliaryMapsStartupActivityCreationToLastMapTileTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time from activity creation to when all labels are placed, per map kind. */
    public static final eg<MapKind, MetricDefinitions.TotalDurationMetric>
            allLabelsPlacedTimeByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "MapsStartupActivityCreationToAllLabelsPlacedTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Whether the first viewport was interrupted, per map kind. */
    public static final eg<MapKind, MetricDefinitions.CounterMetric> firstViewportInterruptedByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.CounterMetric("MapsStartupFirstViewportInterrupted", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.CounterMetric("AuxiliaryMapsStartupFirstViewportInterrupted", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time from activity creation to a full viewport, per map kind. */
    public static final eg<MapKind, MetricDefinitions.TotalDurationMetric> fullViewportTimeByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "MapsStartupActivityCreationToFullViewport", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.TotalDurationMetric(
                    "AuxiliaryMapsStartupActivityCreationToFullViewport", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time from camera positioning to the first location fix, per map kind. */
    public static final eg<MapKind, MetricDefinitions.LazyTimerMetric> cameraPositionToLocationFixByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.LazyTimerMetric(
                    "MapsStartupCameraPositionToLocationFixTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.LazyTimerMetric(
                    "AuxiliaryMapsStartupCameraPositionToLocationFixTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time from the start of tile fetching to the first location fix, per map kind. */
    public static final eg<MapKind, MetricDefinitions.LazyTimerMetric> startTileFetchToLocationFixByMap =
            eg.a(
                MapKind.PRIMARY_MAP,
                new MetricDefinitions.LazyTimerMetric(
                    "MapsStartupStartTileFetchingToLocationFixTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                MapKind.AUXILIARY_CLUSTER_MAP,
                new MetricDefinitions.LazyTimerMetric(
                    "AuxiliaryMapsStartupStartTileFetchingToLocationFixTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
    /** Time until all labels are placed when starting with an OOB fragment, per map kind. */
    public static final eg<MapKind, MetricDefinitions.TotalDurationMetric>
            oobAllLabelsPlacedByMap =
                    eg.a(
                        MapKind.PRIMARY_MAP,
                        new MetricDefinitions.TotalDurationMetric(
                            "MapsStartupWithOobFragmentAllLabelsPlacedTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE),
                        MapKind.AUXILIARY_CLUSTER_MAP,
                        new MetricDefinitions.TotalDurationMetric(
                            "AuxiliaryMapsStartupWithOobFragmentAllLabelsPlacedTime", MetricDefinitions.MetricGroup.MAP_STARTUP_PERFORMANCE));
}
