/*
 * Builds one PaintRequest for a batch of tile requests and maps the painted regions of its
 * response back onto those requests. The constructor fixes the map type from the first request,
 * resolves that type's request template, and captures the default locale tag and the session's
 * client id. getResponse starts from a copy of the template, writes one tile style per request in
 * batch order, fills in the client info and then lets each modifier in turn edit the builder.
 * parseResponse relies on that order: it pairs region i with request i and wraps each region in a
 * TileData carrying its status, the client id, the locale and the template ids.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.libraries.navigation.internal.base.Pair;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geo.TileCoordinates;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstyle.ClientInfo;
import com.google.android.libraries.navigation.internal.mapstyle.PaintRequest;
import com.google.android.libraries.navigation.internal.mapstyle.PaintResponse;
import com.google.android.libraries.navigation.internal.mapstyle.PaintedRegion;
import com.google.android.libraries.navigation.internal.mapstyle.TileStyle;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.util.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Batch of tile requests that are combined into a single paint request.
 */
public class DefaultPaintBatch implements TileBatch {
	private static final Logger logger =
			Logger.forName("com/google/android/libraries/navigation/internal/fy/s");
	/**
	 * Null when the resolver has no template for the map type; construction still succeeds, but
	 * getResponse and parseResponse then throw IllegalArgumentException.
	 */
	private final PaintRequest template;
	private final TileType tileType;
	private final ImmutableList<TileRequest> tileRequests;
	private final ImmutableList<TileRequestModifier> modifiers;
	private final String locale;
	private final String clientId;

	/**
	 * Creates a new batch request.
	 *
	 * @param requests a list of requests to process in the batch.
	 * @param modifiers the requests modifiers.
	 * @param styleResolver resolves the paint request template for the tile type.
	 * @param sessionController supplies the client id of the request.
	 * @throws IllegalArgumentException if there is an empty list of requests.
	 */
	public DefaultPaintBatch(
			List<TileRequest> requests,
			ImmutableList<TileRequestModifier> modifiers,
			StyleResolver styleResolver,
			SessionController sessionController) {
		// An empty list is rejected here, before get(0) below would fail on it.
		Preconditions.checkArgument(
				!requests.isEmpty(), "No tile requests specified when creating a batch request");
		this.tileRequests = ImmutableList.copyOf(requests);
		this.modifiers = modifiers;
		// Only the first request's map type is read; it picks the template and decides in
		// getResponse whether an indoor level id is passed to the modifiers.
		this.tileType = requests.get(0).getMapType();
		this.template = styleResolver.getSpecFor(tileType.specId);
		// Captured once as a language tag, so later changes to the default locale do not reach
		// this batch.
		this.locale = DashboardViewModel.toLanguageTag(Locale.getDefault());
		this.clientId = sessionController.getSessionId();
	}

	/**
	 * Sets the locale and client id on the client info of the request.
	 */
	private final void setClientInfo(PaintRequest.Builder paintRequest) {
		// The request may already hold client info from the template; its other fields are kept
		// and only locale and client id are overwritten, with the default instance used when none
		// is set.
		ClientInfo clientInfo = ((PaintRequest) paintRequest.instance).clientInfo;
		if (clientInfo == null) {
			clientInfo = ClientInfo.DEFAULT_INSTANCE;
		}
		GeneratedMessageLite.Builder builder =
				(GeneratedMessageLite.Builder)
						clientInfo.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
		builder.mergeFrom(clientInfo);
		ClientInfo.Builder clientInfoBuilder = (ClientInfo.Builder) builder;

		String locale = this.locale;
		// A builder that was already built has to copy its message before it is changed.
		if (clientInfoBuilder.isBuilt) {
			clientInfoBuilder.copyOnWriteInternal();
			clientInfoBuilder.isBuilt = false;
		}
		ClientInfo info = (ClientInfo) clientInfoBuilder.instance;
		// getClass() throws NullPointerException for a null locale before anything is written.
		locale.getClass();
		// Bit 1 marks locale as set on the client info; bit 2 below does the same for the client
		// id.
		info.bitField |= 1;
		info.locale = locale;

		String clientId = this.clientId;
		if (clientInfoBuilder.isBuilt) {
			clientInfoBuilder.copyOnWriteInternal();
			clientInfoBuilder.isBuilt = false;
		}
		info = (ClientInfo) clientInfoBuilder.instance;
		clientId.getClass();
		info.bitField |= 2;
		info.clientId = clientId;

		// The built client info replaces the request's own, and bit 2 of the request's bit field
		// marks it as present.
		ClientInfo builtClientInfo = (ClientInfo) clientInfoBuilder.build();
		if (paintRequest.isBuilt) {
			paintRequest.copyOnWriteInternal();
			paintRequest.isBuilt = false;
		}
		PaintRequest request = (PaintRequest) paintRequest.instance;
		builtClientInfo.getClass();
		request.clientInfo = builtClientInfo;
		request.bitField |= 2;
	}

	/**
	 * Returns the template's ids, or throws IllegalArgumentException naming the tile type when no
	 * template was resolved.
	 */
	private final List<Integer> getTemplateIds() {
		PaintRequest template = this.template;
		if (template == null) {
			String valueOf = String.valueOf(tileType);
			throw new IllegalArgumentException(
					new StringBuilder(56 + String.valueOf(valueOf).length())
							.append("A paint request template not found for given tile type: ")
							.append(valueOf)
							.toString());
		}
		return template.templateIds;
	}

	@Override
	public final PaintRequest getResponse() {
		// Holds for any batch built by the constructor, which already rejects empty lists.
		Preconditions.checkArgument(
				!tileRequests.isEmpty(),
				"No tile requests present in the batch. Can't create a PaintRequest.");

		PaintRequest template = this.template;
		if (template == null) {
			String valueOf = String.valueOf(tileType);
			throw new IllegalArgumentException(
					new StringBuilder(53 + String.valueOf(valueOf).length())
							.append("No paint request template found for given tile type: ")
							.append(valueOf)
							.toString());
		}

		// Each call merges the template into a fresh builder, so the template message stays as
		// resolved and repeated calls start from the same base.
		GeneratedMessageLite.Builder builder =
				(GeneratedMessageLite.Builder)
						template.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
		builder.mergeFrom(template);
		PaintRequest.Builder paintRequest = (PaintRequest.Builder) builder;

		// Tiles and client info are written before the modifiers run, so every modifier sees them
		// and can change them.
		addTileRequests(paintRequest);
		setClientInfo(paintRequest);

		// Indoor batches pass the first request's level id to every modifier; all other tile types
		// pass null.
		LevelId levelId = null;
		if (tileType == TileType.INDOOR) {
			levelId = tileRequests.get(0).getRequestData().levelId;
		}
		ImmutableList<TileRequestModifier> modifierList = modifiers;
		int count = modifierList.size();
		// Modifiers run in list order on the same builder, so a later one sees and may overwrite
		// what an earlier one set.
		for (int i = 0; i < count; i++) {
			TileRequestModifier modifier = modifierList.get(i);
			modifier.modify(levelId, paintRequest);
		}

		return (PaintRequest) paintRequest.build();
	}

	/**
	 * Replaces the tiles of a paint request with one tile per tile request of the batch.
	 */
	private final void addTileRequests(PaintRequest.Builder paintRequest) {
		// Clearing first drops any tile styles copied from the template, so the request holds
		// exactly one tile style per batch request, in batch order; for three requests the styles
		// at index 0, 1 and 2 describe requests 0, 1 and 2, which parseResponse depends on.
		if (paintRequest.isBuilt) {
			paintRequest.copyOnWriteInternal();
			paintRequest.isBuilt = false;
		}
		((PaintRequest) paintRequest.instance).tileStyles = GeneratedMessageLite.emptyProtobufList();
		// Each request gets fresh coordinate and tile style builders, so no values carry over
		// between tiles.
		for (TileRequest tileRequest : tileRequests) {
			TileStyle.TileStyleBuilder tileRequestData =
					(TileStyle.TileStyleBuilder) TileStyle.DEFAULT_INSTANCE.createBuilder();
			TileCoordinates.Builder requestBuilder =
					(TileCoordinates.Builder) TileCoordinates.DEFAULT_INSTANCE.createBuilder();

			int x = tileRequest.getRequestData().x;
			if (requestBuilder.isBuilt) {
				requestBuilder.copyOnWriteInternal();
				requestBuilder.isBuilt = false;
			}
			TileCoordinates coordinates = (TileCoordinates) requestBuilder.instance;
			// Bits 1, 2 and 4 of the coordinates' bit field mark x, y and zoom as set.
			coordinates.bitField |= 1;
			coordinates.x = x;

			int y = tileRequest.getRequestData().y;
			if (requestBuilder.isBuilt) {
				requestBuilder.copyOnWriteInternal();
				requestBuilder.isBuilt = false;
			}
			coordinates = (TileCoordinates) requestBuilder.instance;
			coordinates.bitField |= 2;
			coordinates.y = y;

			int zoom = tileRequest.getRequestData().zoom;
			if (requestBuilder.isBuilt) {
				requestBuilder.copyOnWriteInternal();
				requestBuilder.isBuilt = false;
			}
			coordinates = (TileCoordinates) requestBuilder.instance;
			coordinates.bitField |= 4;
			coordinates.zoom = zoom;

			TileCoordinates builtCoordinates = (TileCoordinates) requestBuilder.build();
			if (tileRequestData.isBuilt) {
				tileRequestData.copyOnWriteInternal();
				tileRequestData.isBuilt = false;
			}
			TileStyle tileStyle = (TileStyle) tileRequestData.instance;
			// A null coordinates message or label throws NullPointerException through getClass()
			// before it is stored.
			builtCoordinates.getClass();
			tileStyle.source = builtCoordinates;
			tileStyle.bitField |= 1;

			String label = tileRequest.getLabel();
			if (tileRequestData.isBuilt) {
				tileRequestData.copyOnWriteInternal();
				tileRequestData.isBuilt = false;
			}
			tileStyle = (TileStyle) tileRequestData.instance;
			label.getClass();
			// Bit 0x20 marks the label as set in the tile style's name.
			tileStyle.bitField |= 0x20;
			tileStyle.name = label;

			// Only requests that are not prefetches get enabled set to false, with bit 0x40;
			// prefetch tiles leave that field unset.
			if (!tileRequest.isPrefetch()) {
				if (tileRequestData.isBuilt) {
					tileRequestData.copyOnWriteInternal();
					tileRequestData.isBuilt = false;
				}
				tileStyle = (TileStyle) tileRequestData.instance;
				tileStyle.bitField |= 0x40;
				tileStyle.enabled = false;
			}
			paintRequest.addTileStyles((TileStyle) tileRequestData.build());
		}
	}

	@Override
	public final List<TileRequest> getRequests() {
		return tileRequests;
	}

	@Override
	public List<Pair<TileRequest, TileData>> parseResponse(PaintResponse paintedRegionResponse) {
		PaintedRegion paintedRegion;
		// The region count must equal the request count; with three requests and two regions this
		// throws IllegalArgumentException reporting Expected: (3) Received: (2).
		Preconditions.checkArgument(
				paintedRegionResponse.regions.size() == tileRequests.size(),
				"The received painted region list does not contain same number of"
						+ " painted regions as expected. Expected: (%s)"
						+ " Received: (%s)",
				tileRequests.size(),
				paintedRegionResponse.regions.size());

		List<Pair<TileRequest, TileData>> responses = new ArrayList<>();
		for (int i = 0; i < paintedRegionResponse.regions.size(); i++) {
			paintedRegion = paintedRegionResponse.regions.get(i);
			// Status numbers the enum does not know are read as STATUS_OK.
			PaintedRegion.Status status = PaintedRegion.Status.forNumber(paintedRegion.status);
			if (status == null) {
				status = PaintedRegion.Status.STATUS_OK;
			}
			if (status == PaintedRegion.Status.STATUS_BAD_REQUEST
					|| status == PaintedRegion.Status.STATUS_SERVER_ERROR) {
				int value = paintedRegion.status;
				if (PaintedRegion.Status.forNumber(value) == null) {
					PaintedRegion.Status defaultStatus = PaintedRegion.Status.STATUS_OK;
				}
				tileRequests.get(i);
			}

			// Each TileData gets its own list of template ids; getTemplateIds throws here if the
			// batch has no template.
			TileData tile =
					new TileData(
							paintedRegion,
							status,
							clientId,
							locale,
							ImmutableList.copyOf(getTemplateIds()));

			// Region i is paired with request i, matching the order in which addTileRequests wrote
			// the tile styles.
			TileRequest request = tileRequests.get(i);
			responses.add(Pair.of(request, tile));
		}
		return responses;
	}
}
