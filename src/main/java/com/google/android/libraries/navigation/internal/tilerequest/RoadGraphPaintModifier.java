/*
 * Edits a PaintRequest in two independent steps. When the enabled flag is on, it merges the
 * request's toggle settings (or the default when none are set) and turns their enabled field on.
 * Then, whether or not the flag is on, it writes the fixed road graph mode as the type id of the
 * first TYPE_ROAD_GRAPH layer request; if there is no such layer, it leaves the layers alone. The
 * flag can be flipped at runtime through setEnabled.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstyle.LayerRequest;
import com.google.android.libraries.navigation.internal.mapstyle.PaintRequest;
import com.google.android.libraries.navigation.internal.mapstyle.ToggleSettings;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

import java.util.List;

/**
 * Turns on the toggle settings of a {@link PaintRequest} when enabled and sets the road graph
 * mode on its road graph layer request.
 */
public final class RoadGraphPaintModifier implements TileRequestModifier {
	private static final Logger logger =
			Logger.forName("com/google/android/libraries/navigation/internal/fy/u");
	/**
	 * Volatile so that a change made by setEnabled on another thread is seen by the next modify
	 * call, which reads the flag once.
	 */
	private volatile boolean enabled;
	private final int roadGraphMode;

	public RoadGraphPaintModifier(boolean enabled, int roadGraphMode) {
		this.enabled = enabled;
		this.roadGraphMode = roadGraphMode;
	}

	@Override
	public final boolean accept(List<TileRequest> existingRequests, TileRequest newRequest) {
		// Every new request is accepted, whatever requests are already present.
		return true;
	}

	@Override
	public final void modify(LevelId levelId, PaintRequest.Builder paintRequest) {
		if (enabled) {
			// Existing toggle settings are merged so their other fields are kept; only enabled is
			// forced on, with bit 1, and bit 0x1000 marks the settings as present on the request.
			ToggleSettings toggleSettings = ((PaintRequest) paintRequest.instance).toggleSettings;
			if (toggleSettings == null) {
				toggleSettings = ToggleSettings.DEFAULT_INSTANCE;
			}
			GeneratedMessageLite.Builder builder =
					(GeneratedMessageLite.Builder)
							toggleSettings.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
			builder.mergeFrom(toggleSettings);
			ToggleSettings.Builder settingsBuilder = (ToggleSettings.Builder) builder;
			// A builder that was already built has to copy its message before it is changed.
			if (settingsBuilder.isBuilt) {
				settingsBuilder.copyOnWriteInternal();
				settingsBuilder.isBuilt = false;
			}
			ToggleSettings settings = (ToggleSettings) settingsBuilder.instance;
			settings.bitField |= 1;
			settings.enabled = true;

			if (paintRequest.isBuilt) {
				paintRequest.copyOnWriteInternal();
				paintRequest.isBuilt = false;
			}
			PaintRequest request = (PaintRequest) paintRequest.instance;
			ToggleSettings builtSettings = (ToggleSettings) settingsBuilder.build();
			builtSettings.getClass();
			request.toggleSettings = builtSettings;
			request.bitField |= 0x1000;
		}
		// This lookup runs even when the flag is off, so the mode is written in both cases.
		int index = findRoadGraphIndex(paintRequest);

		if (index == -1) {
			return;
		}
		LayerRequest layerRequest = paintRequest.getLayerRequest(index);
		GeneratedMessageLite.Builder layerBuilder =
				(GeneratedMessageLite.Builder)
						layerRequest.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
		// Merging keeps the layer's other fields and only typeId changes; with roadGraphMode 3,
		// the layer's typeId becomes 3 and bit 4 marks it as set.
		layerBuilder.mergeFrom(layerRequest);
		LayerRequest.Builder requestBuilder = (LayerRequest.Builder) layerBuilder;
		int mode = roadGraphMode;
		if (requestBuilder.isBuilt) {
			requestBuilder.copyOnWriteInternal();
			requestBuilder.isBuilt = false;
		}
		LayerRequest request = (LayerRequest) requestBuilder.instance;
		request.bitField |= 4;
		request.typeId = mode;
		paintRequest.setLayerRequest(index, (LayerRequest) requestBuilder.build());
	}

	/**
	 * Finds the road graph layer request and returns its index.
	 *
	 * @param paintRequest the paint request to search through.
	 * @return index of the road graph layer request. Returns -1 if road graph layer is not found.
	 */
	private static int findRoadGraphIndex(PaintRequest.Builder paintRequest) {
		// The first road graph layer wins; any later ones keep their type id.
		for (int index = 0;
				index < ((PaintRequest) paintRequest.instance).layerRequests.size();
				index++) {
			LayerRequest.MapType mapType =
					LayerRequest.MapType.fromNumber(paintRequest.getLayerRequest(index).type);
			// Type numbers the enum does not know are read as TYPE_MAP and are skipped.
			if (mapType == null) {
				mapType = LayerRequest.MapType.TYPE_MAP;
			}
			if (mapType == LayerRequest.MapType.TYPE_ROAD_GRAPH) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Affects only modify calls that read the flag after this write; toggle settings already
	 * written to earlier requests are not undone.
	 */
	public final synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
