/*
 * Collects the properties of one RenderedFeature through chained setters and assembles it in
 * build. Scalar and flag properties are held boxed so that null marks a property never set. build
 * names every unset required property and throws rather than construct a partial feature. Object
 * setters reject null at once. The six ah-typed fields start from b.a and are not checked by
 * build, and label may stay null. Setters only overwrite fields, so later calls win and build can
 * be called more than once.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.rendering.RenderOp;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.b;

import java.util.List;
import java.util.Objects;

final class RenderedFeatureBuilder extends FeatureView.Builder {
    /**
     * Every flag is a Boolean rather than boolean so null can mean not set; build unboxes each
     * only after confirming none is null.
     */
    private Boolean hasAdMetadata;
    private Boolean hasIncidentMetadata;
    private Boolean hasInteractivityMetadata;
    private Boolean hasLoggingMetadata;
    private Boolean hasPromotedPlacesLoggingMetadata;
    private Boolean hasStreetViewMetadata;
    /**
     * Numeric properties are boxed for the same reason; fprint, tileZoom, zoomForDedupe,
     * styleNamespaceIndex and both zoom levels are all required by build.
     */
    private Long fprint;
    private FeatureId featureId;
    private NavigationExtensions.PlaceFeatures.FeatureType featureCase;
    private Float maxZoomLevel;
    private Float minZoomLevel;
    private PickTarget position;
    /**
     * The ah-typed fields are the only properties build does not check; each starts as b.a from
     * the constructor.
     */
    private ah<RenderOp> originalRenderOp;
    private RenderOp renderOp;
    private ah<ZoomLevel> representationInfo;
    /**
     * features and extra are assigned only in the constructor, so every feature built here
     * receives b.a for them.
     */
    private ah<List<Label>> features;
    private Boolean isAd;
    private Boolean isClientInjected;
    private Boolean isCounterfactual;
    private Boolean isInjectedHotel;
    private ah<String> placeResolverKey;
    private ah<PlaceLabel> loggedFeature;
    private Boolean isInjectedPersistentPlace;
    private Boolean isMyMapsLabel;
    private Boolean isNavigationPoi;
    private Boolean isPrimaryInvisibleHackForBeck;
    private Boolean isPsm;
    private Boolean isSearchResult;
    private Boolean isSelectableRepresentation;
    private Boolean isSelectedPlacemark;
    private Boolean isSplatted;
    private Boolean isSuitableForTransitDepartureBoard;
    private Boolean isTrafficIncident;
    /**
     * label is the one plain object property with neither a null check in its setter nor a
     * presence check in build, so null reaches the feature.
     */
    private String label;
    private Boolean renderWhileOffscreen;
    private Integer styleNamespaceIndex;
    private Boolean useGoogleMapPickHandler;
    private Integer zoomForDedupe;
    private Integer tileZoom;
    private ah<Object> extra;

    RenderedFeatureBuilder() {
        // One b.a value seeds all six ah fields.
        b absent = b.a;
        this.originalRenderOp = absent;
        this.representationInfo = absent;
        this.features = absent;
        // The raw (ah) casts store the object already held in features under three other type
        // parameters; the compiler does not check these casts.
        this.placeResolverKey = (ah<String>) (ah) this.features;
        this.loggedFeature = (ah<PlaceLabel>) (ah) this.features;
        this.extra = (ah<Object>) (ah) this.features;
    }

    /**
     * renderOp is required; rejecting null here reports the error at the caller rather than as a
     * missing property in build.
     */
    @Override
    final FeatureView.Builder setRenderOp(RenderOp renderOp) {
        Objects.requireNonNull(renderOp, "Null renderOp");
        this.renderOp = renderOp;
        return this;
    }

    /**
     * Null is refused because build passes this field on unchecked; when never set, the feature
     * receives b.a, not null.
     */
    @Override
    final FeatureView.Builder setRepresentationInfo(ah<ZoomLevel> representationInfo) {
        Objects.requireNonNull(representationInfo, "Null representationInfo");
        this.representationInfo = representationInfo;
        return this;
    }

    /**
     * Same null rule; leaving it unset keeps the constructor's b.a.
     */
    @Override
    final FeatureView.Builder setPlaceResolverKey(ah<String> placeResolverKey) {
        Objects.requireNonNull(placeResolverKey, "Null placeResolverKey");
        this.placeResolverKey = placeResolverKey;
        return this;
    }

    /**
     * Boxing the primitive is what marks the flag as set; false is a valid set value, distinct
     * from never calling this setter.
     */
    @Override
    final FeatureView.Builder setIsPsm(boolean value) {
        this.isPsm = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsSplatted(boolean value) {
        this.isSplatted = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsInjectedHotel(boolean value) {
        this.isInjectedHotel = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setRenderWhileOffscreen(boolean value) {
        this.renderWhileOffscreen = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsNavigationPoi(boolean value) {
        this.isNavigationPoi = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsInjectedPersistentPlace(boolean value) {
        this.isInjectedPersistentPlace = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setUseGoogleMapPickHandler(boolean value) {
        this.useGoogleMapPickHandler = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsSuitableForTransitDepartureBoard(boolean value) {
        this.isSuitableForTransitDepartureBoard = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsSearchResult(boolean value) {
        this.isSearchResult = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsAd(boolean value) {
        this.isAd = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsCounterfactual(boolean value) {
        this.isCounterfactual = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsClientInjected(boolean value) {
        this.isClientInjected = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasInteractivityMetadata(boolean value) {
        this.hasInteractivityMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasAdMetadata(boolean value) {
        this.hasAdMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasPromotedPlacesLoggingMetadata(boolean value) {
        this.hasPromotedPlacesLoggingMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasLoggingMetadata(boolean value) {
        this.hasLoggingMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasIncidentMetadata(boolean value) {
        this.hasIncidentMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setHasStreetViewMetadata(boolean value) {
        this.hasStreetViewMetadata = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsMyMapsLabel(boolean value) {
        this.isMyMapsLabel = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsTrafficIncident(boolean value) {
        this.isTrafficIncident = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setLoggedFeature(ah<PlaceLabel> loggedFeature) {
        // Optional in build, yet null is still refused, so a caller with nothing to pass leaves
        // this setter uncalled.
        Objects.requireNonNull(loggedFeature, "Null loggedFeature");
        this.loggedFeature = loggedFeature;
        return this;
    }

    @Override
    final FeatureView.Builder setOriginalRenderOp(ah<RenderOp> originalRenderOp) {
        Objects.requireNonNull(originalRenderOp, "Null originalRenderOp");
        this.originalRenderOp = originalRenderOp;
        return this;
    }

    /**
     * Any int, including 0 or negatives, counts as set; no range is checked here or in build.
     */
    @Override
    final FeatureView.Builder setTileZoom(int value) {
        this.tileZoom = Integer.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsSelectedPlacemark(boolean value) {
        this.isSelectedPlacemark = Boolean.valueOf(value);
        return this;
    }

    /**
     * Stored as given; build checks only that a value was set, not how it relates to minZoomLevel.
     */
    @Override
    final FeatureView.Builder setMaxZoomLevel(float value) {
        this.maxZoomLevel = Float.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setZoomForDedupe(int value) {
        this.zoomForDedupe = Integer.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setStyleNamespaceIndex(int value) {
        this.styleNamespaceIndex = Integer.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setIsPrimaryInvisibleHackForBeck(boolean value) {
        this.isPrimaryInvisibleHackForBeck = Boolean.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setFprint(long value) {
        this.fprint = Long.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setFeatureId(FeatureId featureId) {
        // featureId is required and null-checked, so a null fails here and an unset value fails in
        // build.
        Objects.requireNonNull(featureId, "Null featureId");
        this.featureId = featureId;
        return this;
    }

    @Override
    final FeatureView.Builder setIsSelectableRepresentation(boolean value) {
        this.isSelectableRepresentation = Boolean.valueOf(value);
        return this;
    }

    /**
     * The null message names the property position, not the parameter pickTarget, which is the
     * name to look for in logs.
     */
    @Override
    final FeatureView.Builder setPosition(PickTarget pickTarget) {
        Objects.requireNonNull(pickTarget, "Null position");
        this.position = pickTarget;
        return this;
    }

    @Override
    final FeatureView.Builder setMinZoomLevel(float value) {
        this.minZoomLevel = Float.valueOf(value);
        return this;
    }

    @Override
    final FeatureView.Builder setFeatureCase(NavigationExtensions.PlaceFeatures.FeatureType featureType) {
        Objects.requireNonNull(featureType, "Null featureCase");
        this.featureCase = featureType;
        return this;
    }

    @Override
    final FeatureView.Builder setLabel(String str) {
        this.label = str;
        return this;
    }

    /**
     * Checks required properties in a fixed order and constructs the feature only when all are
     * set.
     */
    @Override
    final FeatureView build() {
        String str;
        // str gains a space and a name for each missing property, so it stays empty exactly when
        // nothing is missing.
        RenderOp renderOp = this.renderOp;
        if (renderOp != null) {
            str = "";
        } else {
            str = "".concat(" renderOp");
        }
        // Names are appended in this check order, which is the order they appear in the exception
        // message.
        if (this.styleNamespaceIndex == null) {
            str = String.valueOf(str).concat(" styleNamespaceIndex");
        }
        if (this.fprint == null) {
            str = String.valueOf(str).concat(" fprint");
        }
        if (this.featureId == null) {
            str = String.valueOf(str).concat(" featureId");
        }
        if (this.isSelectableRepresentation == null) {
            str = String.valueOf(str).concat(" isSelectableRepresentation");
        }
        if (this.position == null) {
            str = String.valueOf(str).concat(" position");
        }
        if (this.tileZoom == null) {
            str = String.valueOf(str).concat(" tileZoom");
        }
        if (this.minZoomLevel == null) {
            str = String.valueOf(str).concat(" minZoomLevel");
        }
        if (this.maxZoomLevel == null) {
            str = String.valueOf(str).concat(" maxZoomLevel");
        }
        if (this.featureCase == null) {
            str = String.valueOf(str).concat(" featureCase");
        }
        if (this.isPrimaryInvisibleHackForBeck == null) {
            str = String.valueOf(str).concat(" isPrimaryInvisibleHackForBeck");
        }
        if (this.isSelectedPlacemark == null) {
            str = String.valueOf(str).concat(" isSelectedPlacemark");
        }
        if (this.isPsm == null) {
            str = String.valueOf(str).concat(" isPsm");
        }
        if (this.isSplatted == null) {
            str = String.valueOf(str).concat(" isSplatted");
        }
        if (this.isInjectedHotel == null) {
            str = String.valueOf(str).concat(" isInjectedHotel");
        }
        if (this.renderWhileOffscreen == null) {
            str = String.valueOf(str).concat(" renderWhileOffscreen");
        }
        if (this.isNavigationPoi == null) {
            str = String.valueOf(str).concat(" isNavigationPoi");
        }
        if (this.isInjectedPersistentPlace == null) {
            str = String.valueOf(str).concat(" isInjectedPersistentPlace");
        }
        if (this.useGoogleMapPickHandler == null) {
            str = String.valueOf(str).concat(" useGoogleMapPickHandler");
        }
        if (this.isSuitableForTransitDepartureBoard == null) {
            str = String.valueOf(str).concat(" isSuitableForTransitDepartureBoard");
        }
        if (this.isSearchResult == null) {
            str = String.valueOf(str).concat(" isSearchResult");
        }
        if (this.isAd == null) {
            str = String.valueOf(str).concat(" isAd");
        }
        if (this.isCounterfactual == null) {
            str = String.valueOf(str).concat(" isCounterfactual");
        }
        if (this.isClientInjected == null) {
            str = String.valueOf(str).concat(" isClientInjected");
        }
        if (this.zoomForDedupe == null) {
            str = String.valueOf(str).concat(" zoomForDedupe");
        }
        if (this.hasInteractivityMetadata == null) {
            str = String.valueOf(str).concat(" hasInteractivityMetadata");
        }
        if (this.hasAdMetadata == null) {
            str = String.valueOf(str).concat(" hasAdMetadata");
        }
        if (this.hasPromotedPlacesLoggingMetadata == null) {
            str = String.valueOf(str).concat(" hasPromotedPlacesLoggingMetadata");
        }
        if (this.hasLoggingMetadata == null) {
            str = String.valueOf(str).concat(" hasLoggingMetadata");
        }
        if (this.hasIncidentMetadata == null) {
            str = String.valueOf(str).concat(" hasIncidentMetadata");
        }
        if (this.hasStreetViewMetadata == null) {
            str = String.valueOf(str).concat(" hasStreetViewMetadata");
        }
        if (this.isMyMapsLabel == null) {
            str = String.valueOf(str).concat(" isMyMapsLabel");
        }
        if (this.isTrafficIncident == null) {
            str = String.valueOf(str).concat(" isTrafficIncident");
        }
        // Example: if only renderOp and fprint were never set, str is " renderOp fprint" and the
        // message reads Missing required properties: renderOp fprint.
        if (str.isEmpty()) {
            // Every boxed field is non-null here, so the unboxing calls cannot throw. Many
            // adjacent arguments are booleans, so a swapped pair would still compile; the order
            // must match the RenderedFeature constructor, which takes features after
            // isSelectableRepresentation and ends with extra and a byte 0.
            return new RenderedFeature(this.renderOp, this.originalRenderOp, this.styleNamespaceIndex.intValue(), this.fprint.longValue(), this.featureId, this.representationInfo, this.isSelectableRepresentation.booleanValue(), this.features, this.placeResolverKey, this.position, this.tileZoom.intValue(), this.minZoomLevel.floatValue(), this.maxZoomLevel.floatValue(), this.featureCase, this.isPrimaryInvisibleHackForBeck.booleanValue(), this.isSelectedPlacemark.booleanValue(), this.isPsm.booleanValue(), this.isSplatted.booleanValue(), this.isInjectedHotel.booleanValue(), this.renderWhileOffscreen.booleanValue(), this.isNavigationPoi.booleanValue(), this.isInjectedPersistentPlace.booleanValue(), this.useGoogleMapPickHandler.booleanValue(), this.isSuitableForTransitDepartureBoard.booleanValue(), this.isSearchResult.booleanValue(), this.isAd.booleanValue(), this.isCounterfactual.booleanValue(), this.isClientInjected.booleanValue(), this.loggedFeature, this.label, this.zoomForDedupe.intValue(), this.hasInteractivityMetadata.booleanValue(), this.hasAdMetadata.booleanValue(), this.hasPromotedPlacesLoggingMetadata.booleanValue(), this.hasLoggingMetadata.booleanValue(), this.hasIncidentMetadata.booleanValue(), this.hasStreetViewMetadata.booleanValue(), this.isMyMapsLabel.booleanValue(), this.isTrafficIncident.booleanValue(), this.extra, (byte) 0);
        }
        // str is non-empty on this path, so the message is always the prefix followed by the
        // space-separated names.
        String valueOf = String.valueOf(str);
        throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
    }
}
