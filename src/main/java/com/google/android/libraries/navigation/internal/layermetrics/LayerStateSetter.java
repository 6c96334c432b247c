/*
 * Records per-layer metrics on a SessionRecorder. It writes a layer state's value into a counter
 * metric's handle and, on the span paths, a timed proto's duration into a histogram metric's
 * handle. Two static maps, filled once in the static initializer, pick the metric pair for each
 * MapLayerType. setDefaultLayerState skips the maps and uses a fixed default pair instead. Both
 * span entry points pass through applyLayerSpan, which records the duration first and the state
 * second. All methods are static, and the only state is the two immutable maps.
 */
package com.google.android.libraries.navigation.internal.layermetrics;

import com.google.android.apps.gmm.map.api.model.MapLayerType;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.MapBuilder;
import com.google.android.libraries.navigation.internal.metricdefs.LayerState;
import com.google.android.libraries.navigation.internal.metricdefs.MetricConstants;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.core.Message2;
import com.google.android.libraries.navigation.internal.timing.TimeInterval;
import com.google.android.libraries.navigation.internal.timing.TimedProto;

public final class LayerStateSetter {
    /**
     * Maps each layer type to the histogram metric that receives its span duration; it holds the
     * same 33 layer types as layerTypesByType.
     */
    private static final ImmutableMap<MapLayerType, MetricDefinitions.HistogramMetric> layerIdsByType;
    /**
     * Maps each layer type to the counter metric that receives its state value; despite the metric
     * type, its handle is read back as a HistogramHandle.
     */
    private static final ImmutableMap<MapLayerType, MetricDefinitions.CounterMetric> layerTypesByType;

    /**
     * Records only the state, with no duration, using the counter metric mapped to the layer type.
     */
    public static void recordLayerState(SessionRecorder sessionRecorder, MapLayerType layerType, LayerState layerState) {
        MetricDefinitions.CounterMetric counterMetric = LayerStateSetter.layerTypesByType.get(layerType);
        // A layer type with no entry gives null from the map and is stopped here, before the
        // recorder is asked for a handle.
        Preconditions.checkNotNull(counterMetric);
        // The handle for the counter metric is expected to be a HistogramHandle; any other handle
        // type ends in a ClassCastException.
        HistogramHandle histogramHandle = (HistogramHandle) sessionRecorder.getHandle(counterMetric);
        histogramHandle.recordValue(layerState.value);
    }

    public static <Q extends Message2> void setLayerStateWithSpan(SessionRecorder sessionRecorder, MapLayerType layerType,
                                                                  TimedProto<Q> timedProto, LayerState layerState) {
        // Both lookups run before either check, and both checks run before anything is recorded,
        // so an unmapped type records neither duration nor state.
        MetricDefinitions.HistogramMetric histogramMetric = layerIdsByType.get(layerType);
        MetricDefinitions.CounterMetric counterMetric = layerTypesByType.get(layerType);
        Preconditions.checkNotNull(histogramMetric);
        Preconditions.checkNotNull(counterMetric);
        // The same helper serves setDefaultLayerState, so both span paths record the duration and
        // the state in the same order.
        applyLayerSpan(sessionRecorder, timedProto, layerState, histogramMetric, counterMetric);
    }

    public static <Q extends Message2> void setDefaultLayerState(SessionRecorder sessionRecorder,
                                                                 TimedProto<Q> timedProto, LayerState layerState) {
        // The default pair comes from constants rather than the maps, so no layer type is needed;
        // the checks below guard only against these constants being null.
        MetricDefinitions.HistogramMetric histogramMetric = MetricConstants.DEFAULT_LAYER_TIME;
        MetricDefinitions.CounterMetric counterMetric = MetricConstants.DEFAULT_LAYER_STATE;
        Preconditions.checkNotNull(histogramMetric);
        Preconditions.checkNotNull(counterMetric);
        applyLayerSpan(sessionRecorder, timedProto, layerState, histogramMetric, counterMetric);
    }

    // Records the span duration of the proto and the layer state.
    private static <Q extends Message2> void applyLayerSpan(SessionRecorder sessionRecorder,
                                                            TimedProto<Q> timedProto, LayerState layerState, MetricDefinitions.HistogramMetric histogramMetric,
                                                            MetricDefinitions.CounterMetric counterMetric) {
        // The duration is end minus start in the interval's own unit, for example start 1000 and
        // end 1250 give 250; nothing orders the two, so an end before start yields a negative
        // value.
        TimeInterval timeInterval = timedProto.interval;
        long duration = timeInterval.end - timeInterval.start;
        // The histogram metric's handle is cast to TimerHandle, while the counter metric's handle
        // on the next step is cast to HistogramHandle.
        TimerHandle timerHandle = (TimerHandle) sessionRecorder.getHandle(histogramMetric);
        // The duration is written before the state is looked up, so if the state's handle cast
        // fails, the duration has already been recorded.
        timerHandle.recordDuration(duration);
        ((HistogramHandle) sessionRecorder.getHandle(counterMetric)).recordValue(layerState.value);
    }

    static {
        // Both maps are built once when the class loads and cover the same layer types, so a type
        // accepted by one lookup is accepted by the other; a new layer type needs an entry in each
        // map.
        layerIdsByType = new MapBuilder<MapLayerType, MetricDefinitions.HistogramMetric>()
                .put(MapLayerType.BASE, MetricConstants.BASE_LAYER_TIME)
                .put(MapLayerType.BUILDING_3D, MetricConstants.BUILDING_3D_LAYER_TIME)
                .put(MapLayerType.COVID19, MetricConstants.COVID19_LAYER_TIME)
                .put(MapLayerType.SATELLITE, MetricConstants.SATELLITE_LAYER_TIME)
                .put(MapLayerType.TERRAIN, MetricConstants.TERRAIN_LAYER_TIME)
                .put(MapLayerType.TERRAIN_DARK, MetricConstants.TERRAIN_DARK_LAYER_TIME)
                .put(MapLayerType.TRAFFIC_V2, MetricConstants.TRAFFIC_V2_LAYER_TIME)
                .put(MapLayerType.TRAFFIC_CAR, MetricConstants.TRAFFIC_CAR_LAYER_TIME)
                .put(MapLayerType.ROAD_GRAPH, MetricConstants.ROAD_GRAPH_LAYER_TIME)
                .put(MapLayerType.BICYCLING_OVERLAY, MetricConstants.BICYCLING_OVERLAY_LAYER_TIME)
                .put(MapLayerType.TRANSIT, MetricConstants.TRANSIT_LAYER_TIME)
                .put(MapLayerType.INDOOR, MetricConstants.INDOOR_LAYER_TIME)
                .put(MapLayerType.HIGHLIGHT_RAP, MetricConstants.HIGHLIGHT_RAP_LAYER_TIME)
                .put(MapLayerType.LABELS_ONLY, MetricConstants.LABELS_ONLY_LAYER_TIME)
                .put(MapLayerType.MY_MAPS_TILE_OVERLAY, MetricConstants.MY_MAPS_TILE_OVERLAY_LAYER_TIME)
                .put(MapLayerType.API_TILE_OVERLAY, MetricConstants.API_TILE_OVERLAY_LAYER_TIME)
                .put(MapLayerType.PERSONALIZED_SMARTMAPS, MetricConstants.PERSONALIZED_SMARTMAPS_LAYER_TIME)
                .put(MapLayerType.SPOTLIGHT_HIGHLIGHTING, MetricConstants.SPOTLIGHT_HIGHLIGHTING_LAYER_TIME)
                .put(MapLayerType.REALTIME, MetricConstants.REALTIME_LAYER_TIME)
                .put(MapLayerType.EXPLORE_PLAY, MetricConstants.EXPLORE_PLAY_LAYER_TIME)
                .put(MapLayerType.EXPLORE_SHOP, MetricConstants.EXPLORE_SHOP_LAYER_TIME)
                .put(MapLayerType.EXPLORE_SERVICES, MetricConstants.EXPLORE_SERVICES_LAYER_TIME)
                .put(MapLayerType.MAJOR_EVENT, MetricConstants.MAJOR_EVENT_LAYER_TIME)
                .put(MapLayerType.STREET_VIEW, MetricConstants.STREET_VIEW_LAYER_TIME)
                .put(MapLayerType.SEARCH_RESULTS, MetricConstants.SEARCH_RESULTS_LAYER_TIME)
                .put(MapLayerType.TRAVEL_HIGHLIGHT, MetricConstants.TRAVEL_HIGHLIGHT_LAYER_TIME)
                .put(MapLayerType.LOCAL_RECOMMENDATIONS, MetricConstants.LOCAL_RECOMMENDATIONS_LAYER_TIME)
                .put(MapLayerType.BASEMAP_PERSONALIZATION, MetricConstants.BASEMAP_PERSONALIZATION_LAYER_TIME)
                .put(MapLayerType.CATEGORICAL_SEARCH, MetricConstants.CATEGORICAL_SEARCH_LAYER_TIME)
                .put(MapLayerType.CATEGORICAL_SEARCH_RESULTS_INJECTION, MetricConstants.CATEGORICAL_SEARCH_RESULTS_INJECTION_LAYER_TIME)
                .put(MapLayerType.HOTEL_CATEGORICAL_SEARCH, MetricConstants.HOTEL_CATEGORICAL_SEARCH_LAYER_TIME)
                .put(MapLayerType.BUSYNESS, MetricConstants.BUSYNESS_LAYER_TIME)
                .put(MapLayerType.WEATHER_POI_BASEMAP, MetricConstants.WEATHER_POI_BASEMAP_LAYER_TIME)
                .build();
        // Lists the same types as the time map, with INDOOR and TRANSIT in swapped order, which
        // does not affect keyed lookups.
        layerTypesByType = new MapBuilder<MapLayerType, MetricDefinitions.CounterMetric>()
                .put(MapLayerType.BASE, MetricConstants.BASE_LAYER_STATE)
                .put(MapLayerType.BUILDING_3D, MetricConstants.BUILDING_3D_LAYER_STATE)
                .put(MapLayerType.COVID19, MetricConstants.COVID19_LAYER_STATE)
                .put(MapLayerType.SATELLITE, MetricConstants.SATELLITE_LAYER_STATE)
                .put(MapLayerType.TERRAIN, MetricConstants.TERRAIN_LAYER_STATE)
                .put(MapLayerType.TERRAIN_DARK, MetricConstants.TERRAIN_DARK_LAYER_STATE)
                .put(MapLayerType.TRAFFIC_V2, MetricConstants.TRAFFIC_V2_LAYER_STATE)
                .put(MapLayerType.TRAFFIC_CAR, MetricConstants.TRAFFIC_CAR_LAYER_STATE)
                .put(MapLayerType.ROAD_GRAPH, MetricConstants.ROAD_GRAPH_LAYER_STATE)
                .put(MapLayerType.BICYCLING_OVERLAY, MetricConstants.BICYCLING_OVERLAY_LAYER_STATE)
                .put(MapLayerType.INDOOR, MetricConstants.INDOOR_LAYER_STATE)
                .put(MapLayerType.TRANSIT, MetricConstants.TRANSIT_LAYER_STATE)
                .put(MapLayerType.HIGHLIGHT_RAP, MetricConstants.HIGHLIGHT_RAP_LAYER_STATE)
                .put(MapLayerType.LABELS_ONLY, MetricConstants.LABELS_ONLY_LAYER_STATE)
                .put(MapLayerType.MY_MAPS_TILE_OVERLAY, MetricConstants.MY_MAPS_TILE_OVERLAY_LAYER_STATE)
                .put(MapLayerType.API_TILE_OVERLAY, MetricConstants.API_TILE_OVERLAY_LAYER_STATE)
                .put(MapLayerType.PERSONALIZED_SMARTMAPS, MetricConstants.PERSONALIZED_SMARTMAPS_LAYER_STATE)
                .put(MapLayerType.SPOTLIGHT_HIGHLIGHTING, MetricConstants.SPOTLIGHT_HIGHLIGHTING_LAYER_STATE)
                .put(MapLayerType.REALTIME, MetricConstants.REALTIME_LAYER_STATE)
                .put(MapLayerType.EXPLORE_PLAY, MetricConstants.EXPLORE_PLAY_LAYER_STATE)
                .put(MapLayerType.EXPLORE_SHOP, MetricConstants.EXPLORE_SHOP_LAYER_STATE)
                .put(MapLayerType.EXPLORE_SERVICES, MetricConstants.EXPLORE_SERVICES_LAYER_STATE)
                .put(MapLayerType.MAJOR_EVENT, MetricConstants.MAJOR_EVENT_LAYER_STATE)
                .put(MapLayerType.STREET_VIEW, MetricConstants.STREET_VIEW_LAYER_STATE)
                .put(MapLayerType.SEARCH_RESULTS, MetricConstants.SEARCH_RESULTS_LAYER_STATE)
                .put(MapLayerType.TRAVEL_HIGHLIGHT, MetricConstants.TRAVEL_HIGHLIGHT_LAYER_STATE)
                .put(MapLayerType.LOCAL_RECOMMENDATIONS, MetricConstants.LOCAL_RECOMMENDATIONS_LAYER_STATE)
                .put(MapLayerType.BASEMAP_PERSONALIZATION, MetricConstants.BASEMAP_PERSONALIZATION_LAYER_STATE)
                .put(MapLayerType.CATEGORICAL_SEARCH, MetricConstants.CATEGORICAL_SEARCH_LAYER_STATE)
                .put(MapLayerType.CATEGORICAL_SEARCH_RESULTS_INJECTION, MetricConstants.CATEGORICAL_SEARCH_RESULTS_INJECTION_LAYER_STATE)
                .put(MapLayerType.HOTEL_CATEGORICAL_SEARCH, MetricConstants.HOTEL_CATEGORICAL_SEARCH_LAYER_STATE)
                .put(MapLayerType.BUSYNESS, MetricConstants.BUSYNESS_LAYER_STATE)
                .put(MapLayerType.WEATHER_POI_BASEMAP, MetricConstants.WEATHER_POI_BASEMAP_LAYER_STATE)
                .build();
    }
}
