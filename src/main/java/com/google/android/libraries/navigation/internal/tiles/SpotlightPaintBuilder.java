/*
 * Builds per-tile requests for the personalized spotlight layer and reads the replies back into
 * one shared list. buildPaintRequest assembles a render PaintRequest with fixed flags, the
 * spotlight layer type and one required tile entry. buildPaint copies the resolved template, adds
 * a tile style with zoom and x/y bounds, then lets each modifier edit the result.
 * parseTileResponse and collectPaintedRegions each replace paintedRegions on success, so the field
 * holds whichever reply was handled last. Protobuf builders are filled by writing fields and
 * presence bits straight into the builder's instance.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.apps.gmm.map.api.model.MapType;
import com.google.android.apps.gmm.map.api.model.TileConversions;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.fetch.FetchResult;
import com.google.android.libraries.navigation.internal.geometry.TileBounds;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstyle.PaintTemplateType;
import com.google.android.libraries.navigation.internal.mapstyle.PaintedRegionResponse;
import com.google.android.libraries.navigation.internal.mapstyle.RenderRule;
import com.google.android.libraries.navigation.internal.mapstyle.SpotlightPaintRequest;
import com.google.android.libraries.navigation.internal.mapstyle.StyleBundle;
import com.google.android.libraries.navigation.internal.mapstyle.TileStyle;
import com.google.android.libraries.navigation.internal.mapstyle.ZoomRequest;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.region.RegionInfo;
import com.google.android.libraries.navigation.internal.render.GeoProto;
import com.google.android.libraries.navigation.internal.render.RenderProto;
import com.google.android.libraries.navigation.internal.tilerequest.StyleResolver;
import com.google.android.libraries.navigation.internal.tilerequest.TileRequestModifier;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;
import com.google.android.libraries.navigation.internal.viewport.ViewportMetrics;

import java.util.List;

/** Spotlight PerTile paint builder */
class SpotlightPaintBuilder {
    public final TilePoint origin;
    public final TilePoint tileCoord;
    public final List<TileCoord> featureBundles;
    /**
     * Resolved once in the constructor and may be null; buildPaint checks for null, the
     * constructor does not.
     */
    private final SpotlightPaintRequest paintTemplate;
    private final ImmutableList<TileRequestModifier> callbacks;
    public final MapType mapType;
    public final TileOptions requestParams;
    /**
     * Null until a response is parsed or collected; each success swaps in a new list rather than
     * appending to the old one.
     */
    public List<RenderRule> paintedRegions;

    private static final Logger LOGGER = Logger.forClassPath("com/google/android/libraries/navigation/internal/fz/as");

    SpotlightPaintBuilder(
        TilePoint origin,
        TilePoint tileCoord,
        MapType mapType,
        TileOptions params,
        List<TileCoord> featureBundles,
        ImmutableList<TileRequestModifier> callbacks,
        StyleResolver styleResolver) {
      this.origin = origin;
      this.tileCoord = tileCoord;
      this.featureBundles = featureBundles;
      paintTemplate =
          styleResolver.getSpecFor(PaintTemplateType.GMM_SPOTLIGHT_PERSONALIZED_SMARTMAPS_PER_TILE);
      this.mapType = mapType;
      this.requestParams = params;
      this.callbacks = callbacks;
    }

    /**
     * Does not use the resolved template: it combines fixed flags, the spotlight layer and one
     * required tile-coordinate entry.
     */
    public final RenderProto.PaintRequest buildPaintRequest() {
        RenderProto.PaintTemplate.Builder paintTemplateBuilder = (RenderProto.PaintTemplate.Builder) RenderProto.PaintTemplate.DEFAULT_INSTANCE.createBuilder();
        setPaintFlags(paintTemplateBuilder);
        RenderProto.PaintRequest.Builder paintRequestBuilder = (RenderProto.PaintRequest.Builder) RenderProto.PaintRequest.DEFAULT_INSTANCE.createBuilder();
        // If the builder already produced a message that shares its instance, the instance is
        // copied first, so the direct writes below cannot change that earlier message; the same
        // guard repeats before every direct write.
        if (paintRequestBuilder.isBuilt) {
          paintRequestBuilder.copyOnWriteInternal();
          paintRequestBuilder.isBuilt = false;
        }

        RenderProto.PaintRequest paintRequest = (RenderProto.PaintRequest) paintRequestBuilder.instance;
        RenderProto.PaintTemplate template = (RenderProto.PaintTemplate) paintTemplateBuilder.build();
        // getClass() throws NullPointerException on a null template, acting as the null check a
        // generated setter would do.
        template.getClass();
        paintRequest.paintTemplate = template;
        // Bit 1 marks paintTemplate as present; bit 2 below does the same for layerType.
        paintRequest.bitField0 |= 1;
        RenderProto.LayerType layerType = RenderProto.LayerType.SPOTLIGHT_PERSONALIZED_SMARTMAPS;
        if (paintRequestBuilder.isBuilt) {
          paintRequestBuilder.copyOnWriteInternal();
          paintRequestBuilder.isBuilt = false;
        }

        RenderProto.PaintRequest typedRequest = (RenderProto.PaintRequest) paintRequestBuilder.instance;
        // Stores the enum's wire number, not the enum object.
        typedRequest.layerType = layerType.value;
        typedRequest.bitField0 |= 2;
        RenderProto.TileRequestInfo.Builder tileInfoBuilder = (RenderProto.TileRequestInfo.Builder) RenderProto.TileRequestInfo.DEFAULT_INSTANCE.createBuilder();
        // The coordinates come from the tile's lat/lng together with its zoom.
        GeoProto.TileCoords tileCoords = TileConversions.toTileCoords(this.tileCoord.latLng, this.tileCoord.zoom);
        if (tileInfoBuilder.isBuilt) {
            tileInfoBuilder.copyOnWriteInternal();
            tileInfoBuilder.isBuilt = false;
        }

        RenderProto.TileRequestInfo tileInfo = (RenderProto.TileRequestInfo) tileInfoBuilder.instance;
        tileCoords.getClass();
        tileInfo.tileCoords = tileCoords;
        tileInfo.bitField0 |= 1;
        if (tileInfoBuilder.isBuilt) {
            tileInfoBuilder.copyOnWriteInternal();
            tileInfoBuilder.isBuilt = false;
        }

        RenderProto.TileRequestInfo requiredInfo = (RenderProto.TileRequestInfo) tileInfoBuilder.instance;
        // Bit 2 records that required is set; this entry is the request's only tile info.
        requiredInfo.bitField0 |= 2;
        requiredInfo.required = true;
        return (RenderProto.PaintRequest) paintRequestBuilder
            .addTileRequestInfo((RenderProto.TileRequestInfo) tileInfoBuilder.build())
            .build();
    }

    public final SpotlightPaintRequest buildPaint() {
      GeneratedMessageLite defaultSpec = paintTemplate;
      // Throws IllegalArgumentException at build time when the style resolver had no template for
      // this type.
      if (defaultSpec == null) {
        String template = String.valueOf(PaintTemplateType.GMM_SPOTLIGHT_PERSONALIZED_SMARTMAPS_PER_TILE);
        throw new IllegalArgumentException(
            "No PerTile paint request template found for template type: " + template);
      }

      // A fresh builder merged from the template copies its fields, leaving the resolved template
      // itself unchanged.
      GeneratedMessageLite.Builder spotlightPaintRequestBuilder =
          (GeneratedMessageLite.Builder)
              defaultSpec.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
      spotlightPaintRequestBuilder.mergeFrom(defaultSpec);
      SpotlightPaintRequest.Builder paintRequestBuilder = (SpotlightPaintRequest.Builder) spotlightPaintRequestBuilder;
      fillTileInfo(paintRequestBuilder);
      // Modifiers run in list order after the tile info is added, so they can read or override it;
      // each receives null as its first argument.
      callbacks.forEach(callback -> callback.modify(null, paintRequestBuilder));

      return (SpotlightPaintRequest) paintRequestBuilder.build();
    }

    /**
     * Fills tile metrics specific to the tile and adds it to the given SpotlightPaintRequest.Builder
     *
     * @param builder The Builder to which the tile metrics should be added.
     */
    private final void fillTileInfo(SpotlightPaintRequest.Builder builder) {
      TilePoint tile = this.tileCoord;
      int level = tile.zoom;
      // The bounds come from the tile containing the lat/lng, while the zoom is passed separately
      // as the start level.
      TileBounds bbox = TileConversions.toTile(tile.latLng).getBounds();
      TileStyle.Builder tileStyleBuilder = (TileStyle.Builder) TileStyle.DEFAULT_INSTANCE.createBuilder();
      ZoomRequest zoomRequest = buildTileInfo(bbox, level);

      if (tileStyleBuilder.isBuilt) {
        tileStyleBuilder.copyOnWriteInternal();
        tileStyleBuilder.isBuilt = false;
      }

      TileStyle instance = (TileStyle) tileStyleBuilder.instance;
      zoomRequest.getClass();
      instance.zoomRequest = zoomRequest;
      // Bit 0x10 marks zoomRequest as present on the tile style.
      instance.bitField |= 0x10;
      builder.addTileStyle((TileStyle) tileStyleBuilder.build());
    }

    /** Builds tile metrics for the request. */
    private static ZoomRequest buildTileInfo(TileBounds bbox, int level) {
        ZoomRequest.Builder zoomRequestBuilder = (ZoomRequest.Builder) ZoomRequest.DEFAULT_INSTANCE.createBuilder();
        if (zoomRequestBuilder.isBuilt) {
          zoomRequestBuilder.copyOnWriteInternal();
          zoomRequestBuilder.isBuilt = false;
        }

        ZoomRequest levelRequest = (ZoomRequest) zoomRequestBuilder.instance;
        levelRequest.bitField |= 1;
        // Bit 1 marks startLevel as present.
        levelRequest.startLevel = level;

        ViewportMetrics.Bounds.Builder xBoundsBuilder = (ViewportMetrics.Bounds.Builder) ViewportMetrics.Bounds.DEFAULT_INSTANCE.createBuilder();
        int minX = bbox.getMinX().getValue();
        if (xBoundsBuilder.isBuilt) {
          xBoundsBuilder.copyOnWriteInternal();
          xBoundsBuilder.isBuilt = false;
        }

        // One Bounds message holds both ends of an axis: min is marked by bit 1 and max by bit 2.
        ViewportMetrics.Bounds xMinBounds = (ViewportMetrics.Bounds) xBoundsBuilder.instance;
        xMinBounds.bitField |= 1;
        xMinBounds.min = minX;
        int maxX = bbox.getMaxX().getValue();
        if (xBoundsBuilder.isBuilt) {
          xBoundsBuilder.copyOnWriteInternal();
          xBoundsBuilder.isBuilt = false;
        }

        ViewportMetrics.Bounds xMaxBounds = (ViewportMetrics.Bounds) xBoundsBuilder.instance;
        xMaxBounds.bitField |= 2;
        xMaxBounds.max = maxX;
        if (zoomRequestBuilder.isBuilt) {
          zoomRequestBuilder.copyOnWriteInternal();
          zoomRequestBuilder.isBuilt = false;
        }

        ZoomRequest xRequest = (ZoomRequest) zoomRequestBuilder.instance;
        ViewportMetrics.Bounds xBounds = (ViewportMetrics.Bounds) xBoundsBuilder.build();
        xBounds.getClass();
        xRequest.xBounds = xBounds;
        // Example: level 10 with x from 4 to 5 and y from 7 to 8 gives startLevel 10,
        // xBounds{4,5}, yBounds{7,8} and bitField 0x1 | 0x20 | 0x40 = 0x61.
        xRequest.bitField |= 0x20;

        ViewportMetrics.Bounds.Builder yBoundsBuilder = (ViewportMetrics.Bounds.Builder) ViewportMetrics.Bounds.DEFAULT_INSTANCE.createBuilder();
        int minY = bbox.getMinY().getValue();
        if (yBoundsBuilder.isBuilt) {
          yBoundsBuilder.copyOnWriteInternal();
          yBoundsBuilder.isBuilt = false;
        }

        ViewportMetrics.Bounds yMinBounds = (ViewportMetrics.Bounds) yBoundsBuilder.instance;
        yMinBounds.bitField |= 1;
        yMinBounds.min = minY;
        int maxY = bbox.getMaxY().getValue();
        if (yBoundsBuilder.isBuilt) {
          yBoundsBuilder.copyOnWriteInternal();
          yBoundsBuilder.isBuilt = false;
        }

        ViewportMetrics.Bounds yMaxBounds = (ViewportMetrics.Bounds) yBoundsBuilder.instance;
        yMaxBounds.bitField |= 2;
        yMaxBounds.max = maxY;
        if (zoomRequestBuilder.isBuilt) {
          zoomRequestBuilder.copyOnWriteInternal();
          zoomRequestBuilder.isBuilt = false;
        }

        ZoomRequest yRequest = (ZoomRequest) zoomRequestBuilder.instance;
        ViewportMetrics.Bounds yBounds = (ViewportMetrics.Bounds) yBoundsBuilder.build();
        yBounds.getClass();
        yRequest.yBounds = yBounds;
        // Bit 0x40 marks yBounds, next to 0x20 for xBounds.
        yRequest.bitField |= 0x40;

        return (ZoomRequest) zoomRequestBuilder.build();
    }


    /** Sets paint request flags */
    private static void setPaintFlags(RenderProto.PaintTemplate.Builder builder) {
        // Both flags go, in this order, onto the template embedded by buildPaintRequest.
        builder.addFlag(RenderProto.PaintTemplate.Flag.USE_SERVER_LABEL_PLACEMENT)
                .addFlag(RenderProto.PaintTemplate.Flag.DISABLE_SPOTLIGHT_PERSONALIZED_SMARTMAPS_STARS);
    }

    /** Processes paint response. */
    protected FetchResult parseTileResponse(RenderProto.RenderResponse response) {
        // A missing status reads as the default instance, and a code number with no enum value
        // counts as GENERAL_ERROR, so anything but TILE_OK returns TILE_ERROR.
        RenderProto.TileStatus status = response.status;
        RenderProto.TileStatus.Code code = RenderProto.TileStatus.Code.forNumber(
                (status == null ? RenderProto.TileStatus.DEFAULT_INSTANCE : status).code);

        if ((code == null ? RenderProto.TileStatus.Code.GENERAL_ERROR : code)
                != RenderProto.TileStatus.Code.TILE_OK) {
            return FetchResult.TILE_ERROR;
        }
        RenderProto.LayerType layerType = RenderProto.LayerType.forNumber(response.layerType);
        // An unknown layer number falls back to MAP_ATLAS and so returns LAYER_MISMATCH; on either
        // error paintedRegions keeps its previous value.
        if ((layerType == null ? RenderProto.LayerType.MAP_ATLAS : layerType)
                != RenderProto.LayerType.SPOTLIGHT_PERSONALIZED_SMARTMAPS) {
            return FetchResult.LAYER_MISMATCH;
        }
        // Copies the render rules of the response.
        int count = response.renderRules.size();
        // Presized to the rule count; an empty response yields an empty list, and the null return
        // signals success.
        paintedRegions = Lists.newArrayListWithCapacity(count);
        for (int i = 0; i < count; i++) {
            paintedRegions.add(response.renderRules.get(i));
        }

        return null;
    }

    /** Collects painted regions. */
    public void collectPaintedRegions(PaintedRegionResponse response) {
      // Exactly one painted region is required; zero or two throw IllegalArgumentException
      // carrying the received count.
      Preconditions.checkArgument(response.paintedRegions.size() == 1, "The received painted region list does not contain same number of painted regions as expected. Expected: 1 Received: (%s)", response.paintedRegions.size());
      GeneratedMessageLite.ExtendableMessage regionInfo = response.paintedRegions.get(0).regionInfo;
      // A missing region info becomes the default instance.
      if (regionInfo == null) {
        regionInfo = RegionInfo.DEFAULT_INSTANCE;
      }
      GeneratedMessageLite.GeneratedExtension extension = GeneratedMessageLite.checkIsLite(StyleBundle.styleBundle);
      regionInfo.verifyExtensionContainingType(extension);
      // Only a region carrying the style bundle extension contributes render rules.
      if (regionInfo.extensions.hasField(extension.descriptor)) {
        // Reads the same region info again to fetch the extension value.
        GeneratedMessageLite.ExtendableMessage bundleHolder = response.paintedRegions.get(0).regionInfo;
        if (bundleHolder == null) {
          bundleHolder = RegionInfo.DEFAULT_INSTANCE;
        }
        GeneratedMessageLite.GeneratedExtension bundleExtension = GeneratedMessageLite.checkIsLite(StyleBundle.styleBundle);
        bundleHolder.verifyExtensionContainingType(bundleExtension);
        Object value = bundleHolder.extensions.getField(bundleExtension.descriptor);
        // An absent stored value yields the extension's default bundle. Its entries replace
        // paintedRegions in a new list of matching size; without the extension, the previous list
        // is kept.
        StyleBundle bundle = (StyleBundle) (value == null ? bundleExtension.defaultValue : bundleExtension.fromFieldSetType(value));
        (paintedRegions = Lists.newArrayListWithCapacity(bundle.entries.size())).addAll(bundle.entries);
      }
    }
}
