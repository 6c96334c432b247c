/*
 * Edits a PaintRequest that contains a search results aux layer, meaning one whose type is
 * TYPE_AUX and whose name is one of three fixed names. When no such layer exists, the request is
 * left untouched. Otherwise it adds a partial zoom placement config if the config flag is on and
 * attaches the source's search params when there are any. When those params have both bits 2 and 4
 * set, it also puts a MapSearchLayer built from the query, category, extras, layer id and source
 * type into the found layer's style options. The level id passed in is not used, and accept
 * returns true for every request.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.category.SearchCategory;
import com.google.android.libraries.navigation.internal.act.IntBoolMessage;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstyle.LayerRequest;
import com.google.android.libraries.navigation.internal.mapstyle.PaintRequest;
import com.google.android.libraries.navigation.internal.mapstyle.ZoomPlacementConfig;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.search.SearchParams;
import com.google.android.libraries.navigation.internal.maps.MapConfig;
import com.google.android.libraries.navigation.internal.searchlayer.MapSearchLayer;
import com.google.android.libraries.navigation.internal.searchresult.ResultMetadata;
import com.google.android.libraries.navigation.internal.searchresult.SearchResult;
import com.google.android.libraries.navigation.internal.searchwrapper.SearchParamsWrapper;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;

import java.util.List;

/**
 * Adds partial zoom placement, search params and the search layer to a PaintRequest that
 * contains a search results aux layer.
 */
public final class MapSearchPaintModifier implements TileRequestModifier {
	private static final Logger logger =
			Logger.forName("com/google/android/libraries/navigation/internal/fy/t");
	/**
	 * Only its enabled flag is read, to decide whether the zoom placement config is added.
	 */
	private final IntBoolMessage config;
	/**
	 * Supplies the search params, layer id and source type; the params are fetched again by each
	 * method that needs them, so each reads the source's current value.
	 */
	private final TileOptions searchSource;

	public MapSearchPaintModifier(IntBoolMessage config, TileOptions searchSource) {
		this.config = config;
		this.searchSource = searchSource;
	}

	/** Adds the {@link ZoomPlacementConfig} to a {@link PaintRequest} when enabled. */
	private final void addPartialZoomHint(PaintRequest.Builder paintRequest) {
		// When the flag is off, the request's zoom placement config is left as it was.
		if (config.enabled) {
			ZoomPlacementConfig.Builder opts =
					(ZoomPlacementConfig.Builder) ZoomPlacementConfig.DEFAULT_INSTANCE.createBuilder();
			// A builder that was already built has to copy its message before it is changed.
			if (opts.isBuilt) {
				opts.copyOnWriteInternal();
				opts.isBuilt = false;
			}
			ZoomPlacementConfig placementConfig = (ZoomPlacementConfig) opts.instance;
			// Bit 4 marks enabled as set and bit 8 below marks the rate, which is stored as its
			// enum number.
			placementConfig.bitField |= 4;
			placementConfig.enabled = true;

			ZoomPlacementConfig.PlacementRate rate =
					ZoomPlacementConfig.PlacementRate.PARTIAL_ZOOM_PLACEMENT_RATE_EIGHTH_ZOOM;
			if (opts.isBuilt) {
				opts.copyOnWriteInternal();
				opts.isBuilt = false;
			}
			placementConfig = (ZoomPlacementConfig) opts.instance;
			placementConfig.rate = rate.number;
			placementConfig.bitField |= 8;
			// Replaces whatever zoom placement config the request held.
			paintRequest.setZoomPlacementConfig((ZoomPlacementConfig) opts.build());
		}
	}

	/** Adds the {@link SearchParams} to a {@link PaintRequest}. */
	private final void addSearchParams(PaintRequest.Builder paintRequest) {
		SearchParams searchParams = searchSource.getSearchParams();
		// Without params, the request's search params are left unchanged.
		if (searchParams != null) {
			// The params travel as an extension on an otherwise empty wrapper message.
			paintRequest.setSearchParams(
					(SearchParamsWrapper)
							((SearchParamsWrapper.Builder)
											((SearchParamsWrapper.Builder)
															SearchParamsWrapper.DEFAULT_INSTANCE.createBuilder())
													.setExtension(SearchParams.EXTENSION, searchParams))
									.build());
		}
	}

	@Override
	public final void modify(LevelId levelId, PaintRequest.Builder paintRequest) {
		// Nothing is changed unless a search results aux layer is present; the three additions
		// below only happen once one is found.
		int index = findAuxLayerIndex(paintRequest);
		if (index == -1) {
			return;
		}
		addPartialZoomHint(paintRequest);
		addSearchParams(paintRequest);
		addMapSearchLayer(paintRequest, index);
	}

	/**
	 * Finds the aux layer request that shows search results and returns its index.
	 *
	 * @param paintRequest the paint request to search through.
	 * @return index of the search results aux layer request. Returns -1 if the layer is not found.
	 */
	private static int findAuxLayerIndex(PaintRequest.Builder paintRequest) {
		// Returns the first matching layer, so if there are two search layers only the one with
		// the lower index is edited.
		for (int index = 0;
				index < ((PaintRequest) paintRequest.instance).layerRequests.size();
				index++) {
			LayerRequest.MapType mapType =
					LayerRequest.MapType.fromNumber(paintRequest.getLayerRequest(index).type);
			// Type numbers the enum does not know are read as TYPE_MAP, so such layers never
			// match.
			if (mapType == null) {
				mapType = LayerRequest.MapType.TYPE_MAP;
			}
			if (mapType == LayerRequest.MapType.TYPE_AUX
					&& isSearchLayerType(paintRequest.getLayerRequest(index).name)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Adds {@link MapSearchLayer} proto to the layer request at the given index. Nothing is added
	 * unless the search params are present and have both the query and the category set.
	 */
	private final void addMapSearchLayer(PaintRequest.Builder paintRequest, int index) {
		SearchParams searchParams = searchSource.getSearchParams();
		// The params' bit field must have both bits 2 and 4 set; if either is clear, or there are
		// no params, the layer request stays as it was.
		if (searchParams == null
				|| !((searchParams.bitField & 2) != 0)
				|| !((searchParams.bitField & 4) != 0)) {
			return;
		}
		LayerRequest layerRequest = paintRequest.getLayerRequest(index);
		// The existing layer request is merged into a new builder so its other fields survive when
		// the style options are set.
		GeneratedMessageLite.Builder builder =
				(GeneratedMessageLite.Builder)
						layerRequest.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
		builder.mergeFrom(layerRequest);
		LayerRequest.Builder requestBuilder = (LayerRequest.Builder) builder;
		MapSearchLayer.Builder optionsBuilder =
				(MapSearchLayer.Builder) MapSearchLayer.DEFAULT_INSTANCE.createBuilder();

		SearchResult.Builder searchRequestBuilder =
				(SearchResult.Builder) SearchResult.DEFAULT_INSTANCE.createBuilder();
		String query = searchParams.query;
		if (searchRequestBuilder.isBuilt) {
			searchRequestBuilder.copyOnWriteInternal();
			searchRequestBuilder.isBuilt = false;
		}
		SearchResult searchResult = (SearchResult) searchRequestBuilder.instance;
		// A null query throws NullPointerException through getClass() before it is stored.
		query.getClass();
		searchResult.bitField |= 1;
		searchResult.query = query;

		// Category numbers the enum does not know become UNKNOWN_CATEGORY rather than being
		// dropped.
		SearchCategory.Type category = SearchCategory.Type.forNumber(searchParams.category);
		if (category == null) {
			category = SearchCategory.Type.UNKNOWN_CATEGORY;
		}
		if (searchRequestBuilder.isBuilt) {
			searchRequestBuilder.copyOnWriteInternal();
			searchRequestBuilder.isBuilt = false;
		}
		searchResult = (SearchResult) searchRequestBuilder.instance;
		searchResult.category = category.number;
		searchResult.bitField |= 2;

		// Absent extras are written as the default ResultMetadata instance, so the extras bit
		// 0x8000 is set either way.
		ResultMetadata extras = searchParams.extras;
		if (extras == null) {
			extras = ResultMetadata.DEFAULT_INSTANCE;
		}
		if (searchRequestBuilder.isBuilt) {
			searchRequestBuilder.copyOnWriteInternal();
			searchRequestBuilder.isBuilt = false;
		}
		searchResult = (SearchResult) searchRequestBuilder.instance;
		extras.getClass();
		searchResult.extras = extras;
		searchResult.bitField |= 0x8000;

		if (optionsBuilder.isBuilt) {
			optionsBuilder.copyOnWriteInternal();
			optionsBuilder.isBuilt = false;
		}
		MapSearchLayer searchLayer = (MapSearchLayer) optionsBuilder.instance;
		SearchResult builtSearchResult = (SearchResult) searchRequestBuilder.build();
		builtSearchResult.getClass();
		searchLayer.searchResult = builtSearchResult;
		searchLayer.bitField |= 8;

		MapConfig.Builder mapConfigBuilder =
				(MapConfig.Builder) MapConfig.DEFAULT_INSTANCE.createBuilder();
		// The search layer's map config always carries type MAP_SEARCH_RESULTS and the default
		// theme, with bits 1 and 2 set.
		MapConfig.MapType mapType = MapConfig.MapType.MAP_SEARCH_RESULTS;
		if (mapConfigBuilder.isBuilt) {
			mapConfigBuilder.copyOnWriteInternal();
			mapConfigBuilder.isBuilt = false;
		}
		MapConfig mapConfig = (MapConfig) mapConfigBuilder.instance;
		mapConfig.type = mapType.number;
		mapConfig.bitField = 1 | mapConfig.bitField;

		MapConfig.MapTheme theme = MapConfig.MapTheme.DEFAULT_INSTANCE;
		if (mapConfigBuilder.isBuilt) {
			mapConfigBuilder.copyOnWriteInternal();
			mapConfigBuilder.isBuilt = false;
		}
		mapConfig = (MapConfig) mapConfigBuilder.instance;
		theme.getClass();
		mapConfig.theme = theme;
		mapConfig.bitField |= 2;

		if (optionsBuilder.isBuilt) {
			optionsBuilder.copyOnWriteInternal();
			optionsBuilder.isBuilt = false;
		}
		searchLayer = (MapSearchLayer) optionsBuilder.instance;
		MapConfig builtMapConfig = (MapConfig) mapConfigBuilder.build();
		builtMapConfig.getClass();
		searchLayer.mapConfig = builtMapConfig;
		searchLayer.bitField |= 0x400;

		// The builder returned by setId is the one that receives the source type and is built into
		// the style options.
		GeneratedMessageLite.Builder layerBuilder =
				optionsBuilder.setId(searchSource.getSearchLayerId());
		MapSearchLayer.SourceType sourceType = searchSource.getSearchSource();
		// A null source type leaves the field and its bit 0x80 unset.
		if (sourceType != null) {
			if (layerBuilder.isBuilt) {
				layerBuilder.copyOnWriteInternal();
				layerBuilder.isBuilt = false;
			}
			MapSearchLayer layer = (MapSearchLayer) layerBuilder.instance;
			layer.sourceType = sourceType.number;
			layer.bitField |= 0x80;
		}

		if (requestBuilder.isBuilt) {
			requestBuilder.copyOnWriteInternal();
			requestBuilder.isBuilt = false;
		}
		LayerRequest request = (LayerRequest) requestBuilder.instance;
		MapSearchLayer builtLayer = (MapSearchLayer) layerBuilder.build();
		builtLayer.getClass();
		// The finished search layer becomes the layer's style options, marked by bit 0x80, and the
		// edited layer request replaces the one at the found index.
		request.styleOptions = builtLayer;
		request.bitField |= 0x80;
		paintRequest.setLayerRequest(index, requestBuilder);
	}

	/**
	 * Checks if the given layer is a search results layer.
	 *
	 * @param layer The layer to check.
	 * @return True if the layer is a search results one.
	 */
	private static boolean isSearchLayerType(String layer) {
		// Names are compared exactly and case-sensitively, so any other spelling or casing is not
		// treated as a search layer.
		return layer.equals("streaming-result-map")
				|| layer.equals("categorical-search")
				|| layer.equals("categorical-search-results-injection");
	}

	@Override
	public final boolean accept(List<TileRequest> existingRequests, TileRequest newRequest) {
		// Every new request is accepted, whatever requests are already present.
		return true;
	}
}
