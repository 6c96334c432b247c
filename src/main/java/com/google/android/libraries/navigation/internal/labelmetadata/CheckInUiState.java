/*
 * Reads metadata extensions off a LabelMessage or LabelSource, and writes edited copies of some of
 * them back onto a LabelMessage.Builder. Most getters share one lookup shape: a handle from at.a
 * is passed to labelMessage.a, and its key d is checked through labelMessage.z. Guarded getters
 * fall back to null, zero, a default instance or a second source when that check fails; the rest
 * skip the check and read whatever the ternary picks. Location reads try root metadata first and
 * then the tile source payload, and several predicates share getPlaceFeatures, whose featureKind
 * tags what payload holds. Writers copy the current extension value into a builder, set fields
 * together with their presence bits and store the built value back, while labelLayout is built
 * once in the static initialiser and attached by withDefaultLayout.
 */
package com.google.android.libraries.navigation.internal.labelmetadata;

import com.google.android.apps.gmm.map.api.model.Category;
import com.google.android.apps.gmm.map.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.addata.AdInfo;
import com.google.android.libraries.navigation.internal.addressdata.Address;
import com.google.android.libraries.navigation.internal.addressdata.RouteInfo;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.attributes.extra.ExtraAttributes;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.PersonalPlaceMetadata;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.PlaceFeatures;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.RouteBadge;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.RouteSegments;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.RouteTiming;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions.SessionInfo;
import com.google.android.libraries.navigation.internal.featureids.FeatureIdProto;
import com.google.android.libraries.navigation.internal.functions.BiConsumer;
import com.google.android.libraries.navigation.internal.infodata.MoreInfoDialog;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.adm.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.labelmodel.LabelMessage;
import com.google.android.libraries.navigation.internal.labelmodel.LabelMessage.AnchorPair;
import com.google.android.libraries.navigation.internal.labelmodel.LabelSource;
import com.google.android.libraries.navigation.internal.labelmodel.PrimaryDetail;
import com.google.android.libraries.navigation.internal.labelmodel.RootMetadata;
import com.google.android.libraries.navigation.internal.labelmodel.SecondaryDetail;
import com.google.android.libraries.navigation.internal.labelmodel.StepList;
import com.google.android.libraries.navigation.internal.labelmodel.TextLayout;
import com.google.android.libraries.navigation.internal.labelmodel.TextLine;
import com.google.android.libraries.navigation.internal.labelmodel.TrafficInfo;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.placedata.SpotlightMetadata;
import com.google.android.libraries.navigation.internal.maps.TileSource;
import com.google.android.libraries.navigation.internal.maps.ViewSettings;
import com.google.android.libraries.navigation.internal.values.NumberedValue;

import java.util.List;

/**
 * Helpers for reading and writing the metadata extensions attached to a label message.
 */
public final class CheckInUiState 
{
	// Default placements, each pairing an anchor with a text justification.
	private static final RouteSegments labelLayout;

	/**
	 * Returns the longitude in E7 units, preferring root metadata and falling back to the tile
	 * source payload. A null message, or a payload without bit 0x1, gives 0L, so zero also stands
	 * for having no location.
	 */
	public static final long getLngE7(final LabelMessage labelMessage) {
		if (labelMessage != null) {
			// The read that follows uses the same shape throughout the class: fetch the stored
			// value for the handle's key d. When that value is null the ternary takes the handle's
			// b field; otherwise it passes the value through the handle's a.
			final at.h_2 extension = at.a(ExtensionRegistry.rootMetadataExtension);
			labelMessage.a(extension);
			if (labelMessage.z.a(extension.d)) {
				final at.h_2 checkedExtension = at.a(ExtensionRegistry.rootMetadataExtension);
				labelMessage.a(checkedExtension);
				final Object value = labelMessage.z.b(checkedExtension.d);
				return ((RootMetadata) (value == null ? checkedExtension.b : checkedExtension.a(value))).lngE7;
			}
			// Reached only when the root metadata check fails. The tile source is read without its
			// own check, and whatever the ternary yields is cast to TileSource.
			final at.h_2 tileExtension = at.a(ExtensionRegistry.tileSourceExtension);
			labelMessage.a(tileExtension);
			final Object value = labelMessage.z.b(tileExtension.d);
			final MoreInfoDialog payload = ((TileSource) (value == null ? tileExtension.b : tileExtension.a(value))).payload;
			MoreInfoDialog dialog = payload;
			// A null payload is swapped for MoreInfoDialog.defaultInstance, so the bit test below
			// never dereferences null.
			if (payload == null) {
				dialog = MoreInfoDialog.defaultInstance;
			}
			// Bit 0x1 of the payload gates rawLocation. Without that bit the method drops to 0L
			// instead of decoding the location.
			if ((dialog.bits & 0x1) != 0x0) {
				return GeoPoint.fromRaw(dialog.rawLocation).lngE7;
			}
		}
		return 0L;
	}
	
	/**
	 * Uses the same source order as getLngE7 but returns a whole point. Root metadata builds a
	 * GeoPoint from latE7 and lngE7, and the tile payload is decoded by GeoPoint.fromRaw.
	 * GeoPoint.ORIGIN is the fallback when both fail. There is no null check, so a null message
	 * throws NullPointerException at the first labelMessage.a call.
	 */
	public static final GeoPoint getLocation(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.rootMetadataExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.rootMetadataExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			final RootMetadata rootMetadata = (RootMetadata) (value == null ? checkedExtension.b : checkedExtension.a(value));
			return new GeoPoint(rootMetadata.latE7, rootMetadata.lngE7);
		}
		final at.h_2 tileExtension = at.a(ExtensionRegistry.tileSourceExtension);
		labelMessage.a(tileExtension);
		final Object value = labelMessage.z.b(tileExtension.d);
		final MoreInfoDialog payload = ((TileSource) (value == null ? tileExtension.b : tileExtension.a(value))).payload;
		MoreInfoDialog dialog = payload;
		if (payload == null) {
			dialog = MoreInfoDialog.defaultInstance;
		}
		if ((dialog.bits & 0x1) != 0x0) {
			return GeoPoint.fromRaw(dialog.rawLocation);
		}
		return GeoPoint.ORIGIN;
	}
	
	/**
	 * Unlike the guarded getters, this reads the route info extension without a check. The
	 * returned list comes from whichever object the ternary picks, so the guard never produces a
	 * null result here.
	 */
	public static final List<Address> getAddresses(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.routeInfoExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		return ((RouteInfo) (value == null ? extension.b : extension.a(value))).addresses;
	}
	
	/**
	 * Returns a boxed Long, with 0L when the feature id check fails. hasFeatureId relies on that
	 * zero, so a stored id of 0 reads the same as having no id.
	 */
	public static final Long getFeatureId(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.featureIdExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.featureIdExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return ((FeatureIdProto.FeatureId) (value == null ? checkedExtension.b : checkedExtension.a(value))).id;
		}
		return 0L;
	}
	
	/**
	 * Returns null when the check fails, so callers must test for null. The same holds for
	 * getSecondaryDetail, getTileSource, getRouteInfo, getViewSettings, getTrafficInfo and
	 * getExtraAttributes.
	 */
	public static final PrimaryDetail getPrimaryDetail(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.primaryDetailExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.primaryDetailExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (PrimaryDetail) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	/**
	 * Mirrors getPrimaryDetail for the secondary detail extension. hasDetailOrRefinement repeats
	 * only this method's check, not the read.
	 */
	public static final SecondaryDetail getSecondaryDetail(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.secondaryDetailExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.secondaryDetailExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (SecondaryDetail) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	/**
	 * Short-circuits through three checks in order. First comes root metadata that differs from
	 * rootMetadataExtension.b and has isRootSet. Next is the secondary detail check, and last is
	 * the isDestinationRefinement flag of the place features. markDestinationRefinement sets that
	 * flag, so a message built with it can return true here even without root metadata or a
	 * secondary detail.
	 */
	public static final boolean hasDetailOrRefinement(final LabelMessage labelMessage) {
		final RootMetadata rootMetadata = getRootMetadata((LabelSource)labelMessage);
		// The comparison with the extension's b field comes first, so a value equal to b never
		// counts here, whatever its isRootSet holds.
		if (!rootMetadata.equals(ExtensionRegistry.rootMetadataExtension.b) && rootMetadata.isRootSet) {
			return true;
		}
		final at.h_2 extension = at.a(ExtensionRegistry.secondaryDetailExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			return true;
		}
		return getPlaceFeatures(labelMessage).isDestinationRefinement;
	}
	
	/**
	 * Any nonzero id counts, negative values included, because the test is only != 0L.
	 */
	public static final boolean hasFeatureId(final LabelMessage labelMessage) {
		return getFeatureId(labelMessage).longValue() != 0L;
	}
	
	/**
	 * Reads the step group without a check and returns its steps list from the object the ternary
	 * picks.
	 */
	public static final List<StepList.StepGroup.Step> getSteps(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.stepGroupExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		return ((StepList.StepGroup) (value == null ? extension.b : extension.a(value))).steps;
	}
	
	/**
	 * featureKind tags the payload. Only kind 5 has its payload cast to SessionInfo, and any other
	 * kind returns SessionInfo.defaultInstance, so the cast is attempted only for kind 5.
	 */
	public static final SessionInfo getSessionInfo(final LabelMessage labelMessage) {
		final PlaceFeatures placeFeatures = getPlaceFeatures(labelMessage);
		if (placeFeatures.featureKind == 5) {
			return (SessionInfo)placeFeatures.payload;
		}
		return SessionInfo.defaultInstance;
	}
	
	/**
	 * This predicate and the next two map featureKind through FeatureType.forNumber and compare by
	 * identity. If forNumber yields null for an unknown number, the comparison is simply false.
	 */
	public static final boolean isPersonalPlace(final LabelMessage labelMessage) {
		return PlaceFeatures.FeatureType.forNumber(getPlaceFeatures(labelMessage).featureKind) == PlaceFeatures.FeatureType.PERSONAL_PLACE_METADATA;
	}
	
	public static final boolean isDestinationRefinement(final LabelMessage labelMessage) {
		return PlaceFeatures.FeatureType.forNumber(getPlaceFeatures(labelMessage).featureKind) == PlaceFeatures.FeatureType.IS_DESTINATION_REFINEMENT;
	}
	
	public static final boolean isPlacemark(final LabelMessage labelMessage) {
		return PlaceFeatures.FeatureType.forNumber(getPlaceFeatures(labelMessage).featureKind) == PlaceFeatures.FeatureType.PLACEMARK_METADATA;
	}
	
	/**
	 * True only when three things hold: the spotlight check passes, bit 0x1 of its bits is set,
	 * and its kind resolves to SPOTLIGHT_POI.
	 */
	public static final boolean isSpotlightPoi(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.spotlightExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.spotlightExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			final SpotlightMetadata spotlight = (SpotlightMetadata) (value == null ? checkedExtension.b : checkedExtension.a(value));
			if ((spotlight.bits & 0x1) != 0x0) {
				final SpotlightMetadata.Kind forNumber = SpotlightMetadata.Kind.forNumber(spotlight.kind);
				SpotlightMetadata.Kind kind = forNumber;
				// An unrecognised kind number that forNumber maps to null is treated as
				// SPOTLIGHT_POI. With bit 0x1 set, only a known, different kind makes the result
				// false.
				if (forNumber == null) {
					kind = SpotlightMetadata.Kind.SPOTLIGHT_POI;
				}
				if (kind == SpotlightMetadata.Kind.SPOTLIGHT_POI) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Reads the flag through getPlaceFeatures, which has no check, so an absent extension gives
	 * whatever isFlagged holds on the fallback object.
	 */
	public static final boolean isFlagged(final LabelMessage labelMessage) {
		return getPlaceFeatures(labelMessage).isFlagged;
	}
	
	/**
	 * Returns null unless the feature type is FRIEND_LABEL_METADATA. Within that case, featureKind
	 * 4 selects the payload cast to RouteBadge, and any other kind yields
	 * RouteBadge.defaultInstance.
	 */
	public static final RouteBadge getRouteBadge(final LabelMessage labelMessage) {
		final PlaceFeatures placeFeatures = getPlaceFeatures(labelMessage);
		if (PlaceFeatures.FeatureType.forNumber(placeFeatures.featureKind) == PlaceFeatures.FeatureType.FRIEND_LABEL_METADATA) {
			RouteBadge routeBadge;
			if (placeFeatures.featureKind == 4) {
				routeBadge = (RouteBadge)placeFeatures.payload;
			}
			else {
				routeBadge = RouteBadge.defaultInstance;
			}
			return routeBadge;
		}
		return null;
	}
	
	/**
	 * An unchecked read like getAddresses: the result comes straight from the ternary and is never
	 * the null of a failed check.
	 */
	public static final AdInfo getAdInfo(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.adInfoExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		return (AdInfo) (value == null ? extension.b : extension.a(value));
	}
	
	public static final TileSource getTileSource(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.tileSourceExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.tileSourceExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (TileSource) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	public static final RouteInfo getRouteInfo(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.routeInfoExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.routeInfoExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (RouteInfo) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	public static final ViewSettings getViewSettings(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.viewSettingsExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.viewSettingsExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (ViewSettings) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	public static final TrafficInfo getTrafficInfo(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.trafficInfoExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.trafficInfoExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (TrafficInfo) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	public static final ExtraAttributes getExtraAttributes(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.extraAttributesExtension);
		labelMessage.a(extension);
		if (labelMessage.z.a(extension.d)) {
			final at.h_2 checkedExtension = at.a(ExtensionRegistry.extraAttributesExtension);
			labelMessage.a(checkedExtension);
			final Object value = labelMessage.z.b(checkedExtension.d);
			return (ExtraAttributes) (value == null ? checkedExtension.b : checkedExtension.a(value));
		}
		return null;
	}
	
	/**
	 * Requires both bit 0x1 and bit 0x2 of the root metadata bits, read without a check. For
	 * example, bits 0x3 give true, while 0x1 or 0x2 alone give false.
	 */
	public static final boolean hasCoordinates(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(ExtensionRegistry.rootMetadataExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		final RootMetadata rootMetadata = (RootMetadata) (value == null ? extension.b : extension.a(value));
		return (rootMetadata.bits & 0x1) != 0x0 && (rootMetadata.bits & 0x2) != 0x0;
	}
	
	/**
	 * Tests mask 4 against the message's own bits. For example, bits 0x6 give true (0x6 & 4 = 4)
	 * and bits 0x3 give false.
	 */
	public static final boolean isBit4Set(final LabelMessage labelMessage) {
		return hasBits(4, labelMessage.bits);
	}
	
	/**
	 * Same test with mask 16: bits 0x10 or 0x11 give true, and 0x0F gives false.
	 */
	public static final boolean isBit16Set(final LabelMessage labelMessage) {
		return hasBits(16, labelMessage.bits);
	}
	
	/**
	 * Shared unchecked read of the sessionExtension value as PlaceFeatures. isFlagged,
	 * getSessionInfo, getRouteBadge, the three FeatureType predicates and hasDetailOrRefinement
	 * all build on it.
	 */
	private static final PlaceFeatures getPlaceFeatures(final LabelMessage labelMessage) {
		final at.h_2 extension = at.a(NavigationExtensions.sessionExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		return (PlaceFeatures) (value == null ? extension.b : extension.a(value));
	}
	
	/**
	 * Attaches the static labelLayout under stepExtension. The return value of builder.a is cast
	 * back to LabelMessage.Builder so calls can chain.
	 */
	public static final LabelMessage.Builder withDefaultLayout(final LabelMessage.Builder builder) {
		return (LabelMessage.Builder)builder.a(NavigationExtensions.stepExtension, CheckInUiState.labelLayout);
	}
	
	/**
	 * Copies the current root metadata into a builder, stores lngE7 with presence bit 0x10 and
	 * latE7 with bit 0x8, then writes the built value back under rootMetadataExtension. For a
	 * point with latE7 515000000 and lngE7 -1270000, those two fields take exactly those values
	 * and bits gains 0x18.
	 */
	public static final LabelMessage.Builder setLocation(final LabelMessage.Builder builder, final GeoPoint geoPoint) {
		final RootMetadata.Builder rootBuilder = toRootMetadataBuilder(builder);
		final at.h_2 rootMetadataExtension = ExtensionRegistry.rootMetadataExtension;
		final long lngE7 = geoPoint.lngE7;
		// The c_3 check comes before each direct write to the object held in b_4. Once p() has
		// run, the flag is set to false, so the matching check before the latE7 write does not
		// enter.
		if (rootBuilder.c_3) {
			rootBuilder.p();
			rootBuilder.c_3 = false;
		}
		final RootMetadata rootMetadata = (RootMetadata)rootBuilder.b_4;
		rootMetadata.bits |= 0x10;
		rootMetadata.lngE7 = lngE7;
		final long latE7 = geoPoint.latE7;
		if (rootBuilder.c_3) {
			rootBuilder.p();
			rootBuilder.c_3 = false;
		}
		final RootMetadata rootMetadata2 = (RootMetadata)rootBuilder.b_4;
		rootMetadata2.bits |= 0x8;
		rootMetadata2.latE7 = latE7;
		// The handle captured earlier is used only here, to store the value built by t() back onto
		// the message builder.
		return (LabelMessage.Builder)builder.a(rootMetadataExtension, (RootMetadata)(at)rootBuilder.t());
	}
	
	/**
	 * Sets isDestinationRefinement with presence bit 0x1000 on a copy of the current place
	 * features, then stores it under sessionExtension. This is the boolean read by
	 * hasDetailOrRefinement, not the featureKind tested by the isDestinationRefinement predicate.
	 */
	public static final LabelMessage.Builder markDestinationRefinement(final LabelMessage.Builder builder) {
		final PlaceFeatures.Builder featuresBuilder = toPlaceFeaturesBuilder(builder);
		if (featuresBuilder.c_3) {
			featuresBuilder.p();
			featuresBuilder.c_3 = false;
		}
		final PlaceFeatures placeFeatures = (PlaceFeatures)featuresBuilder.b_4;
		placeFeatures.bits |= 0x1000;
		placeFeatures.isDestinationRefinement = true;
		return (LabelMessage.Builder)builder.a(NavigationExtensions.sessionExtension, (PlaceFeatures)(at)featuresBuilder.t());
	}
	
	/**
	 * Returns rootMetadata.label when root metadata differs from the extension's b and has bit
	 * 0x80. Otherwise it joins the primary text and, if present, the secondary text. For example,
	 * primary "Cafe" with secondary "Open" gives "Cafe\nOpen", an empty primary with "Open" gives
	 * "Open", and neither gives "".
	 */
	public static final String getLabelText(final LabelSource labelSource) {
		final RootMetadata rootMetadata = getRootMetadata(labelSource);
		if (!rootMetadata.equals(ExtensionRegistry.rootMetadataExtension.b) && (rootMetadata.bits & 0x80) != 0x0) {
			return rootMetadata.label;
		}
		final TextLayout primaryText = labelSource.primaryText();
		String text;
		// An empty line list yields "" without calling joinLines.
		if (primaryText.lines.size() > 0) {
			text = joinLines(primaryText);
		}
		else {
			text = "";
		}
		if (labelSource.hasSecondaryText()) {
			final TextLayout secondaryText = labelSource.secondaryText();
			if (secondaryText.lines.size() > 0) {
				final String secondary = joinLines(secondaryText);
				// This separator is added only when both halves are non-empty, so an empty half
				// adds no extra newline here.
				if (text.length() > 0 && secondary.length() > 0) {
					// The StringBuilder is sized for the text plus the one newline character.
					text = new StringBuilder(String.valueOf(text).length() + 1).append(text).append('\n').toString();
				}
				text = text.concat(secondary);
			}
		}
		return text;
	}
	
	/**
	 * Calls the source's b with rootMetadataExtension. getLabelText and hasDetailOrRefinement
	 * compare the result with rootMetadataExtension.b before trusting its fields.
	 */
	public static final RootMetadata getRootMetadata(final LabelSource labelSource) {
		return labelSource.b(ExtensionRegistry.rootMetadataExtension);
	}
	
	/**
	 * True only when the sessionExtension check passes and the personal place metadata has bit 0x2
	 * set and a nonzero lngE7; its defaultInstance stands in when it is null. A failed check
	 * returns false before anything is read.
	 */
	public static final boolean hasPersonalPlaceId(final LabelMessage labelMessage, final LabelConfig labelConfig) {
		final at.h_2 extension = at.a(NavigationExtensions.sessionExtension);
		labelMessage.a(extension);
		if (!labelMessage.z.a(extension.d)) {
			return false;
		}
		final at.h_2 checkedExtension = at.a(NavigationExtensions.sessionExtension);
		labelMessage.a(checkedExtension);
		final Object value = labelMessage.z.b(checkedExtension.d);
		final PlaceFeatures placeFeatures = (PlaceFeatures) (value == null ? checkedExtension.b : checkedExtension.a(value));
		final PersonalPlaceMetadata metadata = placeFeatures.personalPlaceMetadata;
		if (((metadata == null ? PersonalPlaceMetadata.defaultInstance : metadata).bits & 0x2) != 0x0) {
			final PersonalPlaceMetadata metadata2 = placeFeatures.personalPlaceMetadata;
			if ((metadata2 == null ? PersonalPlaceMetadata.defaultInstance : metadata2).lngE7 != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Stores the given view settings as one value under viewSettingsExtension, which
	 * getViewSettings reads back from a built message.
	 */
	public static final LabelMessage.Builder setViewSettings(final LabelMessage.Builder builder, final ViewSettings viewSettings) {
		return (LabelMessage.Builder)builder.a(ExtensionRegistry.viewSettingsExtension, viewSettings);
	}
	
	/**
	 * Works like markDestinationRefinement, but sets isRecentlyViewed with presence bit 0x100000.
	 */
	public static final LabelMessage.Builder markRecentlyViewed(final LabelMessage.Builder builder) {
		final PlaceFeatures.Builder featuresBuilder = toPlaceFeaturesBuilder(builder);
		if (featuresBuilder.c_3) {
			featuresBuilder.p();
			featuresBuilder.c_3 = false;
		}
		final PlaceFeatures placeFeatures = (PlaceFeatures)featuresBuilder.b_4;
		placeFeatures.bits |= 0x100000;
		placeFeatures.isRecentlyViewed = true;
		return (LabelMessage.Builder)builder.a(NavigationExtensions.sessionExtension, (PlaceFeatures)(at)featuresBuilder.t());
	}
	
	/**
	 * Reads the current root metadata from the message builder and derives a new builder from it
	 * through a(at.g_2.e, null). It then passes that same value to the new builder before
	 * returning it, and setLocation edits the result and stores it back.
	 */
	private static final RootMetadata.Builder toRootMetadataBuilder(final LabelMessage.Builder builder) {
		final RootMetadata rootMetadata = (RootMetadata)builder.b(ExtensionRegistry.rootMetadataExtension);
		final RootMetadata.Builder builder2 = (RootMetadata.Builder)rootMetadata.a(at.g_2.e, null);
		builder2.a(rootMetadata);
		return builder2;
	}
	
	/**
	 * Same read-and-seed step for the PlaceFeatures under sessionExtension, used by
	 * markDestinationRefinement and markRecentlyViewed.
	 */
	private static final PlaceFeatures.Builder toPlaceFeaturesBuilder(final LabelMessage.Builder builder) {
		final PlaceFeatures placeFeatures = (PlaceFeatures)builder.b(NavigationExtensions.sessionExtension);
		final PlaceFeatures.Builder builder2 = (PlaceFeatures.Builder)placeFeatures.a(at.g_2.e, null);
		builder2.a(placeFeatures);
		return builder2;
	}
	
	/**
	 * Walks the lines in order. A line with newLine prepends '\n', and its text is appended only
	 * when bit 0x1 of its bits is set. For example, lines A (no break, bit set), B (break, bit
	 * set) and C (break, bit clear) give "A\nB\n".
	 */
	private static final String joinLines(final TextLayout textLayout) {
		final StringBuilder sb = new StringBuilder();
		for (final TextLine textLine : textLayout.lines) {
			if (textLine.newLine) {
				sb.append('\n');
			}
			if ((textLine.bits & 0x1) != 0x0) {
				sb.append(textLine.text);
			}
		}
		return sb.toString();
	}
	
	/**
	 * True when n and bits share any set bit, not necessarily all of them. For example,
	 * hasBits(0x12, 0x02) is true, hasBits(4, 3) is false, and n = 0 always gives false. The mask
	 * comes first and the tested value second.
	 */
	public static final boolean hasBits(int n, final int bits) {
		boolean b = false;
		if ((n & bits) != 0x0) {
			b = true;
		}
		return b;
	}
	
	/**
	 * Stores the given object as one value. By contrast, setAttributeType and setAttributeText go
	 * through updateExtraAttributes and start from the current value.
	 */
	public static final void setExtraAttributes(final LabelMessage.Builder builder, final ExtraAttributes extraAttributes) {
		builder.a(ExtensionRegistry.extraAttributesExtension, extraAttributes);
	}
	
	/**
	 * Stores numberedValue.getNumber() as attributeType with presence bit 8, inside the update
	 * step of updateExtraAttributes.
	 */
	public static final void setAttributeType(final LabelMessage.Builder builder, final NumberedValue numberedValue) {
		updateExtraAttributes(builder, numberedValue, (attributesBuilder, value) -> {
			final int number = value.getNumber();
			if (attributesBuilder.c_3) {
				attributesBuilder.p();
				attributesBuilder.c_3 = false;
			}
			final ExtraAttributes extraAttributes = (ExtraAttributes)attributesBuilder.b_4;
			extraAttributes.bits |= 8;
			extraAttributes.attributeType = number;
		});
	}
	
	/**
	 * Hands the string to the shared ExtraAttributesTextSetter.INSTANCE within the same read, edit
	 * and store step.
	 */
	public static final void setAttributeText(final LabelMessage.Builder builder, final String s) {
		updateExtraAttributes(builder, s, ExtraAttributesTextSetter.INSTANCE);
	}
	
	/**
	 * Reads the current extra attributes from the message builder and derives a builder seeded
	 * with that value. It lets biConsumer edit that builder, then stores the built value back
	 * under extraAttributesExtension. The edit always runs after the copy and before the store.
	 */
	private static final <T> void updateExtraAttributes(final LabelMessage.Builder builder, final T t, final BiConsumer<ExtraAttributes.Builder, T> biConsumer) {
		final ExtraAttributes extraAttributes = (ExtraAttributes)builder.b(ExtensionRegistry.extraAttributesExtension);
		final ExtraAttributes.Builder builder2 = (ExtraAttributes.Builder)extraAttributes.a(at.g_2.e, null);
		builder2.a(extraAttributes);
		biConsumer.accept(builder2, (T)t);
		builder.a(ExtensionRegistry.extraAttributesExtension, (ExtraAttributes)(at)builder2.t());
	}
	
	/**
	 * Compares the label settings text with category.name() using String.equals, so the match is
	 * exact and case-sensitive. The extension is read without a check.
	 */
	public static final boolean hasCategory(final LabelMessage labelMessage, final Category category) {
		final at.h_2 extension = at.a(LabelExtensions.labelSettingsExtension);
		labelMessage.a(extension);
		final Object value = labelMessage.z.b(extension.d);
		return ((LabelExtensions.LabelSettings) (value == null ? extension.b : extension.a(value))).text.equals(category.name());
	}
	
	static {
		// Builds labelLayout once, at class initialisation, from four timings added in this order:
		// CENTER_RIGHT_TO_CENTER_LEFT with RIGHT_JUSTIFY, CENTER_LEFT_TO_CENTER_RIGHT with
		// LEFT_JUSTIFY, BOTTOM_RIGHT_TO_TOP_RIGHT with RIGHT_JUSTIFY, and BOTTOM_LEFT_TO_TOP_LEFT
		// with LEFT_JUSTIFY.
		final RouteSegments.Builder segmentsBuilder = (RouteSegments.Builder)RouteSegments.defaultInstance.s();
		final RouteTiming.Builder timingBuilder = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_RIGHT_TO_CENTER_LEFT = AnchorPair.CENTER_RIGHT_TO_CENTER_LEFT;
		if (timingBuilder.c_3) {
			timingBuilder.p();
			timingBuilder.c_3 = false;
		}
		final RouteTiming routeTiming = (RouteTiming)timingBuilder.b_4;
		// In each timing, the anchor's value goes into duration with bit 0x1 of startTime set, and
		// the alignment's value goes into delay with bit 0x2 set, so every finished timing carries
		// both bits.
		routeTiming.duration = center_RIGHT_TO_CENTER_LEFT.value;
		routeTiming.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder.c_3) {
			timingBuilder.p();
			timingBuilder.c_3 = false;
		}
		final RouteTiming routeTiming2 = (RouteTiming)timingBuilder.b_4;
		routeTiming2.delay = right_JUSTIFY.value;
		routeTiming2.startTime |= 0x2;
		// addTiming returns the builder that the next timing is added to, chaining all four onto
		// the list started from RouteSegments.defaultInstance.
		final RouteSegments.Builder addTiming = segmentsBuilder.addTiming(timingBuilder);
		final RouteTiming.Builder timingBuilder2 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_LEFT_TO_CENTER_RIGHT = AnchorPair.CENTER_LEFT_TO_CENTER_RIGHT;
		if (timingBuilder2.c_3) {
			timingBuilder2.p();
			timingBuilder2.c_3 = false;
		}
		final RouteTiming routeTiming3 = (RouteTiming)timingBuilder2.b_4;
		routeTiming3.duration = center_LEFT_TO_CENTER_RIGHT.value;
		routeTiming3.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder2.c_3) {
			timingBuilder2.p();
			timingBuilder2.c_3 = false;
		}
		final RouteTiming routeTiming4 = (RouteTiming)timingBuilder2.b_4;
		routeTiming4.delay = left_JUSTIFY.value;
		routeTiming4.startTime |= 0x2;
		final RouteSegments.Builder addTiming2 = addTiming.addTiming(timingBuilder2);
		final RouteTiming.Builder timingBuilder3 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair bottom_RIGHT_TO_TOP_RIGHT = AnchorPair.BOTTOM_RIGHT_TO_TOP_RIGHT;
		if (timingBuilder3.c_3) {
			timingBuilder3.p();
			timingBuilder3.c_3 = false;
		}
		final RouteTiming routeTiming5 = (RouteTiming)timingBuilder3.b_4;
		routeTiming5.duration = bottom_RIGHT_TO_TOP_RIGHT.value;
		routeTiming5.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY2 = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder3.c_3) {
			timingBuilder3.p();
			timingBuilder3.c_3 = false;
		}
		final RouteTiming routeTiming6 = (RouteTiming)timingBuilder3.b_4;
		routeTiming6.delay = right_JUSTIFY2.value;
		routeTiming6.startTime |= 0x2;
		final RouteSegments.Builder addTiming3 = addTiming2.addTiming(timingBuilder3);
		final RouteTiming.Builder timingBuilder4 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair bottom_LEFT_TO_TOP_LEFT = AnchorPair.BOTTOM_LEFT_TO_TOP_LEFT;
		if (timingBuilder4.c_3) {
			timingBuilder4.p();
			timingBuilder4.c_3 = false;
		}
		final RouteTiming routeTiming7 = (RouteTiming)timingBuilder4.b_4;
		routeTiming7.duration = bottom_LEFT_TO_TOP_LEFT.value;
		routeTiming7.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY2 = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder4.c_3) {
			timingBuilder4.p();
			timingBuilder4.c_3 = false;
		}
		final RouteTiming routeTiming8 = (RouteTiming)timingBuilder4.b_4;
		routeTiming8.delay = left_JUSTIFY2.value;
		routeTiming8.startTime |= 0x2;
		// Adding the fourth timing completes the chain. The value built by t() is cast to
		// RouteSegments and assigned to the static field that withDefaultLayout attaches to
		// builders.
		labelLayout = (RouteSegments)(at)addTiming3.addTiming(timingBuilder4).t();
		final RouteSegments.Builder segmentsBuilder2 = (RouteSegments.Builder)RouteSegments.defaultInstance.s();
		final RouteTiming.Builder timingBuilder5 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_RIGHT_TO_CENTER_LEFT2 = AnchorPair.CENTER_RIGHT_TO_CENTER_LEFT;
		if (timingBuilder5.c_3) {
			timingBuilder5.p();
			timingBuilder5.c_3 = false;
		}
		final RouteTiming routeTiming9 = (RouteTiming)timingBuilder5.b_4;
		routeTiming9.duration = center_RIGHT_TO_CENTER_LEFT2.value;
		routeTiming9.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY3 = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder5.c_3) {
			timingBuilder5.p();
			timingBuilder5.c_3 = false;
		}
		final RouteTiming routeTiming10 = (RouteTiming)timingBuilder5.b_4;
		routeTiming10.delay = right_JUSTIFY3.value;
		routeTiming10.startTime |= 0x2;
		final RouteSegments.Builder addTiming4 = segmentsBuilder2.addTiming(timingBuilder5);
		final RouteTiming.Builder timingBuilder6 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_LEFT_TO_CENTER_RIGHT2 = AnchorPair.CENTER_LEFT_TO_CENTER_RIGHT;
		if (timingBuilder6.c_3) {
			timingBuilder6.p();
			timingBuilder6.c_3 = false;
		}
		final RouteTiming routeTiming11 = (RouteTiming)timingBuilder6.b_4;
		routeTiming11.duration = center_LEFT_TO_CENTER_RIGHT2.value;
		routeTiming11.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY3 = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder6.c_3) {
			timingBuilder6.p();
			timingBuilder6.c_3 = false;
		}
		final RouteTiming routeTiming12 = (RouteTiming)timingBuilder6.b_4;
		routeTiming12.delay = left_JUSTIFY3.value;
		routeTiming12.startTime |= 0x2;
		final RouteSegments.Builder addTiming5 = addTiming4.addTiming(timingBuilder6);
		final RouteTiming.Builder timingBuilder7 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair bottom_RIGHT_TO_TOP_RIGHT2 = AnchorPair.BOTTOM_RIGHT_TO_TOP_RIGHT;
		if (timingBuilder7.c_3) {
			timingBuilder7.p();
			timingBuilder7.c_3 = false;
		}
		final RouteTiming routeTiming13 = (RouteTiming)timingBuilder7.b_4;
		routeTiming13.duration = bottom_RIGHT_TO_TOP_RIGHT2.value;
		routeTiming13.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY4 = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder7.c_3) {
			timingBuilder7.p();
			timingBuilder7.c_3 = false;
		}
		final RouteTiming routeTiming14 = (RouteTiming)timingBuilder7.b_4;
		routeTiming14.delay = right_JUSTIFY4.value;
		routeTiming14.startTime |= 0x2;
		final RouteSegments.Builder addTiming6 = addTiming5.addTiming(timingBuilder7);
		final RouteTiming.Builder timingBuilder8 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair bottom_LEFT_TO_TOP_LEFT2 = AnchorPair.BOTTOM_LEFT_TO_TOP_LEFT;
		if (timingBuilder8.c_3) {
			timingBuilder8.p();
			timingBuilder8.c_3 = false;
		}
		final RouteTiming routeTiming15 = (RouteTiming)timingBuilder8.b_4;
		routeTiming15.duration = bottom_LEFT_TO_TOP_LEFT2.value;
		routeTiming15.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY4 = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder8.c_3) {
			timingBuilder8.p();
			timingBuilder8.c_3 = false;
		}
		final RouteTiming routeTiming16 = (RouteTiming)timingBuilder8.b_4;
		routeTiming16.delay = left_JUSTIFY4.value;
		routeTiming16.startTime |= 0x2;
		final RouteSegments.Builder addTiming7 = addTiming6.addTiming(timingBuilder8);
		final RouteTiming.Builder timingBuilder9 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair top_RIGHT_TO_BOTTOM_RIGHT = AnchorPair.TOP_RIGHT_TO_BOTTOM_RIGHT;
		if (timingBuilder9.c_3) {
			timingBuilder9.p();
			timingBuilder9.c_3 = false;
		}
		final RouteTiming routeTiming17 = (RouteTiming)timingBuilder9.b_4;
		routeTiming17.duration = top_RIGHT_TO_BOTTOM_RIGHT.value;
		routeTiming17.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY5 = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder9.c_3) {
			timingBuilder9.p();
			timingBuilder9.c_3 = false;
		}
		final RouteTiming routeTiming18 = (RouteTiming)timingBuilder9.b_4;
		routeTiming18.delay = right_JUSTIFY5.value;
		routeTiming18.startTime |= 0x2;
		final RouteSegments.Builder addTiming8 = addTiming7.addTiming(timingBuilder9);
		final RouteTiming.Builder timingBuilder10 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair top_LEFT_TO_BOTTOM_LEFT = AnchorPair.TOP_LEFT_TO_BOTTOM_LEFT;
		if (timingBuilder10.c_3) {
			timingBuilder10.p();
			timingBuilder10.c_3 = false;
		}
		final RouteTiming routeTiming19 = (RouteTiming)timingBuilder10.b_4;
		routeTiming19.duration = top_LEFT_TO_BOTTOM_LEFT.value;
		routeTiming19.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY5 = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder10.c_3) {
			timingBuilder10.p();
			timingBuilder10.c_3 = false;
		}
		final RouteTiming routeTiming20 = (RouteTiming)timingBuilder10.b_4;
		routeTiming20.delay = left_JUSTIFY5.value;
		routeTiming20.startTime |= 0x2;
		final RouteSegments routeSegments = (RouteSegments)(at)addTiming8.addTiming(timingBuilder10).t();
		final RouteSegments.Builder segmentsBuilder3 = (RouteSegments.Builder)RouteSegments.defaultInstance.s();
		final RouteTiming.Builder timingBuilder11 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_LEFT_TO_CENTER_RIGHT3 = AnchorPair.CENTER_LEFT_TO_CENTER_RIGHT;
		if (timingBuilder11.c_3) {
			timingBuilder11.p();
			timingBuilder11.c_3 = false;
		}
		final RouteTiming routeTiming21 = (RouteTiming)timingBuilder11.b_4;
		routeTiming21.duration = center_LEFT_TO_CENTER_RIGHT3.value;
		routeTiming21.startTime |= 0x1;
		final TextLayout.Alignment left_JUSTIFY6 = TextLayout.Alignment.LEFT_JUSTIFY;
		if (timingBuilder11.c_3) {
			timingBuilder11.p();
			timingBuilder11.c_3 = false;
		}
		final RouteTiming routeTiming22 = (RouteTiming)timingBuilder11.b_4;
		routeTiming22.delay = left_JUSTIFY6.value;
		routeTiming22.startTime |= 0x2;
		final RouteSegments.Builder addTiming9 = segmentsBuilder3.addTiming(timingBuilder11);
		final RouteTiming.Builder timingBuilder12 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair center_RIGHT_TO_CENTER_LEFT3 = AnchorPair.CENTER_RIGHT_TO_CENTER_LEFT;
		if (timingBuilder12.c_3) {
			timingBuilder12.p();
			timingBuilder12.c_3 = false;
		}
		final RouteTiming routeTiming23 = (RouteTiming)timingBuilder12.b_4;
		routeTiming23.duration = center_RIGHT_TO_CENTER_LEFT3.value;
		routeTiming23.startTime |= 0x1;
		final TextLayout.Alignment right_JUSTIFY6 = TextLayout.Alignment.RIGHT_JUSTIFY;
		if (timingBuilder12.c_3) {
			timingBuilder12.p();
			timingBuilder12.c_3 = false;
		}
		final RouteTiming routeTiming24 = (RouteTiming)timingBuilder12.b_4;
		routeTiming24.delay = right_JUSTIFY6.value;
		routeTiming24.startTime |= 0x2;
		final RouteSegments.Builder addTiming10 = addTiming9.addTiming(timingBuilder12);
		final RouteTiming.Builder timingBuilder13 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair bottom_CENTER_TO_TOP_CENTER = AnchorPair.BOTTOM_CENTER_TO_TOP_CENTER;
		if (timingBuilder13.c_3) {
			timingBuilder13.p();
			timingBuilder13.c_3 = false;
		}
		final RouteTiming routeTiming25 = (RouteTiming)timingBuilder13.b_4;
		routeTiming25.duration = bottom_CENTER_TO_TOP_CENTER.value;
		routeTiming25.startTime |= 0x1;
		final TextLayout.Alignment center_JUSTIFY = TextLayout.Alignment.CENTER_JUSTIFY;
		if (timingBuilder13.c_3) {
			timingBuilder13.p();
			timingBuilder13.c_3 = false;
		}
		final RouteTiming routeTiming26 = (RouteTiming)timingBuilder13.b_4;
		routeTiming26.delay = center_JUSTIFY.value;
		routeTiming26.startTime |= 0x2;
		final RouteSegments.Builder addTiming11 = addTiming10.addTiming(timingBuilder13);
		final RouteTiming.Builder timingBuilder14 = (RouteTiming.Builder)RouteTiming.defaultInstance.s();
		final AnchorPair top_CENTER_TO_BOTTOM_CENTER = AnchorPair.TOP_CENTER_TO_BOTTOM_CENTER;
		if (timingBuilder14.c_3) {
			timingBuilder14.p();
			timingBuilder14.c_3 = false;
		}
		final RouteTiming routeTiming27 = (RouteTiming)timingBuilder14.b_4;
		routeTiming27.duration = top_CENTER_TO_BOTTOM_CENTER.value;
		routeTiming27.startTime |= 0x1;
		final TextLayout.Alignment center_JUSTIFY2 = TextLayout.Alignment.CENTER_JUSTIFY;
		if (timingBuilder14.c_3) {
			timingBuilder14.p();
			timingBuilder14.c_3 = false;
		}
		final RouteTiming routeTiming28 = (RouteTiming)timingBuilder14.b_4;
		routeTiming28.delay = center_JUSTIFY2.value;
		routeTiming28.startTime |= 0x2;
		final RouteSegments routeSegments2 = (RouteSegments)(at)addTiming11.addTiming(timingBuilder14).t();
	}
}
