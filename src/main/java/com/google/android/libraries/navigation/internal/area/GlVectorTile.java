/*
 * Turns one map tile into renderer entities and keeps them in step with the camera, the enabled
 * render passes and the current style. createFromModel builds a tile from a vector model: raster,
 * area, line, road, building and stencil entities, plus point features, pick targets and labels.
 * createFromRaster wraps a single image tile instead. Both paths hand their entities to the shared
 * RenderContext. After that, update pushes camera zoom into the shaders and line layers,
 * setRenderPasses toggles each entity's visibility, and updateStyles restyles in place or returns
 * ERROR when it cannot. release detaches everything and returns the pooled style set, so it is
 * meant to be the last call on an instance.
 */
package com.google.android.libraries.navigation.internal.area;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.android.apps.gmm.map.api.model.BoundingBox;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.apps.gmm.map.api.model.TileVariant;
import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.apps.gmm.renderer.BicyclingDrawOrder;
import com.google.android.apps.gmm.renderer.BuildingDrawOrder;
import com.google.android.apps.gmm.renderer.BuildingRenderState;
import com.google.android.apps.gmm.renderer.ClientInjectedDrawOrder;
import com.google.android.apps.gmm.renderer.ColorAttribute;
import com.google.android.apps.gmm.renderer.DrawOrderKey;
import com.google.android.apps.gmm.renderer.GeometryEntity;
import com.google.android.apps.gmm.renderer.ImageryDrawOrder;
import com.google.android.apps.gmm.renderer.IndoorDrawOrder;
import com.google.android.apps.gmm.renderer.LayerType;
import com.google.android.apps.gmm.renderer.MyMapsDrawOrder;
import com.google.android.apps.gmm.renderer.OverlayDrawOrder;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.apps.gmm.renderer.RenderPassMasks;
import com.google.android.apps.gmm.renderer.RenderPasses;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.apps.gmm.renderer.RenderStats;
import com.google.android.apps.gmm.renderer.Shader;
import com.google.android.apps.gmm.renderer.ShaderProvider;
import com.google.android.apps.gmm.renderer.SolidColor;
import com.google.android.apps.gmm.renderer.StencilDrawOrder;
import com.google.android.apps.gmm.renderer.Texture;
import com.google.android.apps.gmm.renderer.TextureImage;
import com.google.android.apps.gmm.renderer.TextureSampling;
import com.google.android.apps.gmm.renderer.TileStencil;
import com.google.android.apps.gmm.renderer.TrafficDrawOrder;
import com.google.android.apps.gmm.renderer.TransitDrawOrder;
import com.google.android.apps.gmm.renderer.ZSortedDrawOrder;
import com.google.android.libraries.navigation.internal.adm.BuildingData;
import com.google.android.libraries.navigation.internal.adm.IconAnchor;
import com.google.android.libraries.navigation.internal.adm.LabelData;
import com.google.android.libraries.navigation.internal.adm.LabelPoint;
import com.google.android.libraries.navigation.internal.adm.PointPlacement;
import com.google.android.libraries.navigation.internal.adm.StyleRule;
import com.google.android.libraries.navigation.internal.mapresources.DrawableIds;
import com.google.android.libraries.navigation.internal.markers.IndoorRegistry;
import com.google.android.libraries.navigation.internal.proto.EntityGroup;
import com.google.android.libraries.navigation.internal.proto.PointFeature;
import com.google.android.libraries.navigation.internal.proto.RenderOptions;
import com.google.android.libraries.navigation.internal.proto.RequestContext;
import com.google.android.libraries.navigation.internal.proto.StyleSet;
import com.google.android.libraries.navigation.internal.camera3.Camera;
import com.google.android.libraries.navigation.internal.features.RootFeatureFactory;
import com.google.android.libraries.navigation.internal.features.RouteFeatureFactory;
import com.google.android.libraries.navigation.internal.features.TrackFeatureFactory;
import com.google.android.libraries.navigation.internal.indoor.IndoorController;
import com.google.android.libraries.navigation.internal.stroke.Feature;
import com.google.android.libraries.navigation.internal.stroke.LabelAnchor;
import com.google.android.libraries.navigation.internal.stroke.LineFeature;
import com.google.android.libraries.navigation.internal.stroke.RasterTile;
import com.google.android.libraries.navigation.internal.stroke.RegionalResource;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.stroke.StyleSetPool;
import com.google.android.libraries.navigation.internal.stroke.StyleTable;
import com.google.android.libraries.navigation.internal.stroke.StyleTableCache;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.TileCoords;
import com.google.android.libraries.navigation.internal.stroke.TileGlobalData;
import com.google.android.libraries.navigation.internal.stroke.TileKeys;
import com.google.android.libraries.navigation.internal.stroke.TileLookup;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.stroke.VectorTile;
import com.google.android.libraries.navigation.internal.gf.LodMapping;
import com.google.android.libraries.navigation.internal.labels.FeatureView;
import com.google.android.libraries.navigation.internal.labels.Label;
import com.google.android.libraries.navigation.internal.labels.LabelCollector;
import com.google.android.libraries.navigation.internal.labels.LabelRenderable;
import com.google.android.libraries.navigation.internal.labels.PickTarget;
import com.google.android.libraries.navigation.internal.labels.RenderOpSink;
import com.google.android.libraries.navigation.internal.gr.RoadShader;
import com.google.android.libraries.navigation.internal.gr.StrokeStyleAtlas;
import com.google.android.libraries.navigation.internal.styles.FeatureStyles;
import com.google.android.libraries.navigation.internal.rendering.RefreshStrategy;
import com.google.android.libraries.navigation.internal.rendering.RenderingController;
import com.google.android.libraries.navigation.internal.rendering2.DebugEntity;
import com.google.android.libraries.navigation.internal.rendering2.DeferredMeshEntity;
import com.google.android.libraries.navigation.internal.rendering2.LineGeometry;
import com.google.android.libraries.navigation.internal.rendering2.MeshEntity;
import com.google.android.libraries.navigation.internal.rendering2.PathGeometry;
import com.google.android.libraries.navigation.internal.rendering2.SceneEntity;
import com.google.android.libraries.navigation.internal.rendering2.TileTransform;
import com.google.android.libraries.navigation.internal.hi.TileProto;
import com.google.android.libraries.navigation.internal.hj.LayerOptions;
import com.google.android.libraries.navigation.internal.matrix.FrameContext;
import com.google.android.libraries.navigation.internal.mo.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.on.Tracing;
import com.google.android.libraries.navigation.internal.util.LogUtil;
import com.google.android.libraries.navigation.internal.util.TextUtil;
import com.google.android.libraries.navigation.internal.metrics.CounterHandle;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.bs;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.gh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GlVectorTile implements RenderOpSink, RenderingController {

    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gu/j");
    /**
     * Shared by every instance and created by the first constructor call; it is only used to draw
     * the text of the debug tile-bounds label.
     */
    private static Paint labelPaint = null;
    /**
     * Acquired from a StyleSetPool in createModel. tileLoader remembers that pool so release can
     * hand styleSet back, and release then nulls both so the set is returned only once.
     */
    private StyleSet styleSet;
    private StyleSetPool tileLoader;
    private int dataVersion;
    /**
     * Set to -1 when the tile metadata lacks its layer-id presence bit; setDrawTileBounds uses -1
     * to skip personalized tiles.
     */
    private int layerId;
    /**
     * Set true by updateEntities only when the source is a vector tile whose style table id
     * matches this tile's, or which has no global data.
     */
    public boolean hasCurrentLabels;
    /**
     * When non-null it takes precedence over areaShader for style updates, zoom and non-indoor
     * area creation.
     */
    private StyledAreaShader styledAreaShader;
    /**
     * Each layer list is created only when the base-tile options allow that kind, so it may stay
     * null. The totals helpers and clearCaches count a null list as empty, and release nulls all
     * of them.
     */
    private List<RasterLayer> rasterLayers;
    private List<RenderLayer> areaLayers;
    private List<LineLayer> lineLayers;
    private List<LineLayer> indoorLineLayers;
    /**
     * Computed at the end of createModel or accumulated by loadFromTileSource. byteSize includes a
     * flat 256 plus 24 for each non-null layer list.
     */
    private int elementCount;
    private int byteSize;
    private int layerCount;
    private final StyleState styleState = new StyleState();
    private long timestamp = 0L;
    private final ColorAttribute rasterColor = new ColorAttribute();
    /**
     * Created by the constructor for non-raster sources, and by loadFromTileSource when render
     * options are given; release nulls it.
     */
    private RasterStyler rasterStyler = null;
    private final ColorAttribute lineColor = new ColorAttribute();
    /**
     * Made fully transparent by the constructor for tiles with an indoor building.
     */
    private final ColorAttribute indoorLineColor = new ColorAttribute();
    /**
     * Declared as Shader but always cast to RoadShader wherever it is used; release nulls it.
     */
    private Shader roadShader = null;
    private final BuildingRenderState buildingState = new BuildingRenderState();
    private List<AreaRenderer> indoorAreaLayers = new ArrayList<>();
    private final RenderStats roadStats = new RenderStats();
    private final RenderStats buildingStats = new RenderStats();
    /**
     * Labels taken from the model tile at creation. mergeLabels always puts them before
     * tileLabels.
     */
    private final ArrayList<LabelData> baseLabels = new ArrayList<>();
    /**
     * These four fields are replaced by reassignment rather than mutated. Being volatile, a reader
     * such as collectLabels sees the latest reference without holding the tile's lock.
     */
    private volatile dy<LabelData> tileLabels = dy.g();
    private volatile dy<LabelData> allLabels = dy.g();
    private volatile dy<PointFeature> pointFeatures = dy.g();
    private volatile dy<Label> pointLabels = dy.g();
    /**
     * Guarded by its own monitor, both in updateEntities, which swaps its contents, and in
     * collectResourceIds, which reads them.
     */
    private final HashSet<String> currentResourceIds = new HashSet<>();
    /**
     * Once true, canApplyStyleTable and canApplyTileLookup refuse any in-place restyle.
     */
    private boolean hasLines = false;
    private boolean firstUse = true;
    private boolean atBuildingZoom = false;
    private DebugEntity tileBoundsEntity = null;
    private DebugEntity tileBoundsLabelEntity = null;
    private boolean drawTileBounds = false;
    /**
     * Scratch buffer filled by camera.getDirection on each update. Only index 2, the z component,
     * is read.
     */
    private final float[] viewDirection = new float[3];
    /**
     * -1 means the labels carry no expiry. It is reset, then set from the source metadata, by
     * updateEntities.
     */
    private long labelsValidUntil = -1L;
    /**
     * Bit mask of the enabled render passes. An entity is visible only if its own pass is enabled
     * in this mask.
     */
    private int renderPasses = RenderPassMasks.NONE;
    /**
     * Entities built by createModel or loadFromTileSource. Accesses are synchronized on this tile.
     */
    private final List<RenderItem> tileEntities = new ArrayList<>();
    /**
     * Entities added after construction through addNewEntity, currently the debug bounds entities.
     * They are tracked separately so removeFromRenderer and pass changes reach them too.
     */
    private final Set<RenderItem> extraEntities = new HashSet<>();
    private final FrameContext frameContext = new FrameContext();
    private long lastUpdateTime = 0L;
    private final TileCoords coords;
    private final HashSet<String> resourceIds;
    private final HashSet<String> extraResourceIds;
    private final HashSet<RegionalResource> regionalResourceIds;
    private final TileType tileType;
    /**
     * Both expiresAt and validUntil are -1 when the metadata lacks the matching presence bit, and
     * -1 disables that check.
     */
    private final long expiresAt;
    private final long validUntil;
    /**
     * Its a() value is read for every road path in addRoadEntities to choose deferred or immediate
     * mesh entities; it is also passed on to the area and road builders.
     */
    private final bt<Boolean> deferredGeometryEnabled;
    public final StyleRule[] styleRules;
    private final RenderContext renderContext;
    private final IndoorRegistry indoorRegistry;
    private IndoorController indoorController;
    private AreaShader areaShader;
    private final float density;
    public final TileVariant variant;
    /**
     * Replaced by updateStyles only after a style table restyle has fully succeeded.
     */
    public StyleContext styleContext;
    private final StyleTableCache styleTableCache;
    /**
     * Stays null when the cache, context or table id did not allow a lookup. updateStyles
     * reassigns it from the cache.
     */
    private StyleTable styleTable;
    /**
     * 0 for raster tiles and for vector tiles without global data.
     */
    private final int styleTableId;
    /**
     * Integer part of the last camera zoom seen. It starts at the tile zoom, and a change in it
     * triggers the heavier restyle in updateZoom.
     */
    private int zoom;
    private boolean invalidated;
    private final LodMapping lodMapping;

    private GlVectorTile(TileCoords coords, RenderContext renderContext, IndoorRegistry indoorRegistry,
            Resources resources, TileSource source, StyleContext styleContext, int styleTableId,
            StyleTableCache styleTableCache, long expiresAt, long validUntil, bt<Boolean> deferredGeometryEnabled,
            StyleRule[] styleRules, SessionRecorder recorder, LodMapping lodMapping) {
        this.coords = coords;
        resourceIds = new HashSet<>();
        extraResourceIds = new HashSet<>();
        regionalResourceIds = new HashSet<>();
        tileType = source.getType();
        this.expiresAt = expiresAt;
        this.validUntil = validUntil;
        this.deferredGeometryEnabled = deferredGeometryEnabled;
        this.styleRules = styleRules;
        this.renderContext = renderContext;
        this.indoorRegistry = indoorRegistry;
        // A tile with an indoor building gets its own controller, keyed by the tile key. That
        // controller is registered elsewhere and unregistered in release.
        if (coords.indoorBuilding != null) {
            indoorController = new IndoorController(TileKeys.keyOf(coords), indoorRegistry);
            indoorLineColor.setAlpha(0.0F);
        }
        // Raster tiles start without a styler; loadFromTileSource creates one only when render
        // options are given.
        if (!(source instanceof RasterTile)) {
            rasterStyler = new RasterStyler();
        }
        // Only the first tile constructed creates the shared paint; later tiles reuse it.
        if (labelPaint == null) {
            labelPaint = createLabelPaint(-1, true);
        }
        this.areaShader = new AreaShader();
        // Without Resources the density falls back to 1.0, and that value feeds the styled area
        // shader updates.
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        } else {
            density = 1.0F;
        }
        StrokeStyleAtlas atlas = new StrokeStyleAtlas(density, coords.zoom);
        int sizeExponent = coords.sizeExponent;
        // Negative size exponents shrink the road texture size by powers of two, e.g. -1 gives
        // 2048 * 0.5 = 1024 and -2 gives 512; zero or positive exponents keep 2048.
        float textureSize = sizeExponent < 0 ? 2048.0F * (float) Math.pow(2.0, sizeExponent) : 2048.0F;
        roadShader = new RoadShader(atlas, textureSize);
        variant = source.getVariant();
        this.styleContext = styleContext;
        this.styleTableCache = styleTableCache;
        // The table is loaded before the styleTableId field is assigned, which is why the id is
        // passed in explicitly.
        styleTable = loadStyleTable(styleTableCache, styleTableId, styleContext, source, recorder);
        this.styleTableId = styleTableId;
        zoom = coords.zoom;
        // Line layers are drawn with a z offset of -1.1, applied through this shared color
        // attribute.
        lineColor.zOffset = -1.1F;
        invalidated = false;
        this.lodMapping = lodMapping;
    }

    private final dy<LabelData> mergeLabels() {
        // Builds baseLabels followed by tileLabels in a list sized for both, e.g. 3 base and 2
        // tile labels give 5 entries in that order. When both are empty it returns dy.g() without
        // building a list. tileLabels is read once into a local, so a concurrent reassignment
        // cannot mix two versions.
        int size = baseLabels.size();
        List list = tileLabels;
        int size1 = list.size();
        if (size == 0 && size1 == 0) {
            return dy.g();
        }
        List merged = gh.b(size + size1);
        merged.addAll(baseLabels);
        merged.addAll(list);
        return dy.a(merged);
    }

    private final void refreshTileBoundsLabel() {
        // The label is rebuilt so its text picks up the current style context name. The old entity
        // is removed first; otherwise it would stay in the renderer and in extraEntities.
        if (drawTileBounds) {
            removeNewEntity(tileBoundsLabelEntity);
            createTileBoundsLabel(tileBoundsColor());
            addNewEntity(tileBoundsLabelEntity);
        }
    }

    private void applyStyles() {
        // Pushes styleState's current area, building and lookup styles into the shaders. The
        // styled area shader wins over the plain one, and the raster styler is skipped when
        // absent.
        StyledAreaShader shader = styledAreaShader;
        if (shader != null) {
            shader.updateStyles(styleState.areaStyles, coords, density, renderContext.viewState);
        } else {
            AreaShader areaShader = this.areaShader;
            if (areaShader != null) {
                areaShader.updateStyles(styleState.areaStyles);
            }
        }
        buildingState.setFillStyles(styleState.buildingFillStyles);
        buildingState.setOutlineStyles(styleState.buildingOutlineStyles);
        RasterStyler styler = rasterStyler;
        if (styler != null) {
            styler.setStyles(styleState.lookupStyles);
        }
    }

    private final void updateBuildingZoom(int tileZoom, float directionZ) {
        // True only for tiles at zoom 17 while the camera direction's z component is zero or
        // positive; setRenderPasses passes it to the building state.
        atBuildingZoom = tileZoom == 17 && directionZ >= 0.0F;
    }

    private final void addNewEntity(SceneEntity entity) {
        // Null is ignored. Otherwise the entity is added with no group, made visible only if its
        // pass is enabled in the current mask, and tracked in extraEntities so later pass changes
        // and removeFromRenderer reach it.
        Tracing.begin("addNewEntity");
        if (entity == null) {
            return;
        }
        renderContext.addEntity(entity, null);
        entity.setVisible(isVisible((RenderItem) entity));
        extraEntities.add(entity);
        Tracing.end("addNewEntity");
    }

    private final void createTileBoundsLabel(int color) {
        // Non-base tiles shift their label by -28, the height of the bitmap drawn below, while
        // base tiles keep offset 0.
        float offsetY = !tileType.equals(TileType.BASE) ? -28.0F : 0.0F;
        DebugEntity entity = new DebugEntity(LayerType.DEBUG_TILE_BOUNDS);
        tileBoundsLabelEntity = entity;
        String coordsText = String.valueOf(coords);
        int capacity = String.valueOf(coordsText).length() + 20;
        entity.name = new StringBuilder(capacity).append("Tile Bounds Label [").append(coordsText).append("]").toString();
        TileCoords tileCoords;
        // The label sits at the tile's originX and at originY plus 2^30 >> zoom, the same span
        // used as the bounds entity's scale; e.g. zoom 10 adds 1048576. The point is then wrapped
        // in place.
        IntPoint position = new IntPoint((tileCoords = coords).originX, tileCoords.originY + (1073741824 >> tileCoords.zoom));
        position.wrap(position);
        entity.setPosition(position);
        entity.setShader(renderContext.shaders.texturedShader());
        entity.setOffset(0.0F, offsetY, 0.0F);
        // The texture is a 256 by 28 bitmap filled with the bounds color, with the text baseline
        // at (5, 22) to suit the paint's text size of 22.
        Bitmap bitmap = Bitmap.createBitmap(256, 28, Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(color);
        Canvas canvas = new Canvas(bitmap);
        // The text is the sanitized tile type name (left out for base tiles), then the sanitized
        // style context name when there is one, then the coordinates.
        StringBuilder builder = new StringBuilder();
        TileType type = tileType;
        if (type != TileType.BASE) {
            builder.append(TextUtil.sanitize(type.toString()));
        }
        StyleContext styleContext = this.styleContext;
        if (styleContext != null) {
            builder.append(TextUtil.sanitize(styleContext.name));
        }
        canvas.drawText(builder.append(coords).toString(), 5.0F, 22.0F, ak.a(labelPaint));
        entity.setTexture(0, new Texture("tile_bounds", new TextureImage(bitmap, false), TextureSampling.Filter.LINEAR,
                TextureSampling.Wrap.CLAMP));
        entity.setColorAttribute(new ColorAttribute());
        entity.setBlendFunc(1, 771);
    }

    private final synchronized void addTileEntitiesToRenderer() {
        // Deferred mesh entities register together with their own entity group, and all other
        // entities with no group. This runs once per build, after every entity has been created.
        Tracing.begin("addTileEntitiesToRenderer");
        int size = tileEntities.size();
        for (int i = 0; i < size; i++) {
            RenderItem entity = tileEntities.get(i);
            if (entity instanceof DeferredMeshEntity) {
                EntityGroup group = ((DeferredMeshEntity) entity).group;
                renderContext.addEntity(entity, group);
            } else {
                renderContext.addEntity(entity, null);
            }
        }
        Tracing.end("addTileEntitiesToRenderer");
    }

    private final void createTileBoundsEntities() {
        // The bounds outline and its label share one color, chosen by tileBoundsColor.
        int color = tileBoundsColor();
        createTileBoundsEntity(color);
        createTileBoundsLabel(color);
    }

    // Semi-transparent ARGB debug color, chosen by tile variant.
    private final int tileBoundsColor() {
        // Variant ordinals 1, 2, 4, 5 and 6 pick a fixed color. Ordinal 3 keeps the initial value.
        // Any other ordinal falls to defaultColor, which takes one value for base tiles and
        // another for every other type.
        boolean isBase = tileType.equals(TileType.BASE);
        int color = -1862336512;
        int defaultColor = !isBase ? -1862336512 : -1879048192;
        switch (variant.ordinal()) {
            case 1:
                color = -1865626624;
                break;
            case 2:
                color = -1879011328;
                break;
            case 3:
                break;
            case 4:
                color = -1879047937;
                break;
            case 5:
                color = -1862310145;
                break;
            case 6:
                color = -1876776193;
                break;
            default:
                color = defaultColor;
                break;
        }
        return color;
    }

    private final void resetRoadShaderAlpha() {
        // Sets the road shader's alpha back to 1. It is called on every update and on each change
        // of render passes.
        Shader roadShader = this.roadShader;
        if (roadShader != null) {
            ((RoadShader) roadShader).alpha = 1.0F;
        }
    }

    private final RenderSource drawOrder() {
        // Four overlay-like tile types get their own draw orders; every other type falls back to
        // Z_SORTED.
        TileType type = tileType;
        if (type == TileType.MY_MAPS_TILE_OVERLAY) {
            return MyMapsDrawOrder.MY_MAPS;
        }
        if (type == TileType.SPOTLIGHT_HIGHLIGHTING) {
            return OverlayDrawOrder.AREA_HIGHLIGHT;
        }
        if (type == TileType.MAJOR_EVENT) {
            return OverlayDrawOrder.MAJOR_EVENT;
        }
        if (type == TileType.SEARCH_RESULTS) {
            return OverlayDrawOrder.SEARCH_RESULTS;
        }
        return ZSortedDrawOrder.Z_SORTED;
    }

    private final RenderSource layerDrawOrder() {
        // Tile type ordinals 7, 8 and 20 map to the bicycling, transit and building orders; any
        // other ordinal uses drawOrder(). createModel uses this order for roads and for some
        // raster layers.
        RenderSource drawOrder = drawOrder();
        switch (tileType.ordinal()) {
            case 7:
                return BicyclingDrawOrder.BICYCLING;
            case 8:
                return TransitDrawOrder.TRANSIT;
            case 20:
                return BuildingDrawOrder.BUILDING;
            default:
                return drawOrder;
        }
    }

    private final RenderSource stencilDrawOrder() {
        // Ordinals 12, 15, 21 and 22 reuse the same overlay orders as drawOrder(); all others use
        // the ordinary tile stencil order.
        switch (tileType.ordinal()) {
            case 12:
                return MyMapsDrawOrder.MY_MAPS;
            case 15:
                return OverlayDrawOrder.AREA_HIGHLIGHT;
            case 21:
                return OverlayDrawOrder.MAJOR_EVENT;
            case 22:
                return OverlayDrawOrder.SEARCH_RESULTS;
            default:
                return StencilDrawOrder.TILE_STENCIL;
        }
    }

    private final boolean isBase() {
        return tileType.equals(TileType.BASE);
    }

    @Override
    public final TileType getType() {
        return tileType;
    }

    @Override
    public final synchronized boolean isLoaded() {
        // A tile with no entities counts as loaded. Otherwise only the first entity's state is
        // checked.
        return tileEntities.isEmpty() || tileEntities.get(0).isLoaded();
    }

    @Override
    public final TileCoords getCoords() {
        return coords;
    }

    public final synchronized void removeFromRenderer() {
        // Removes both entity lists from the renderer but leaves the lists filled, then clears
        // styleState. release clears the lists afterwards.
        int size = tileEntities.size();
        for (int i = 0; i < size; i++) {
            RenderItem entity = tileEntities.get(i);
            renderContext.removeEntity(entity);
        }
        for (RenderItem entity : extraEntities) {
            renderContext.removeEntity(entity);
        }
        styleState.clear();
    }

    @Override
    public final synchronized void release() {
        // Removal must come first, while the lists still hold the entities. The style set is
        // returned only if both it and its pool are present. The indoor controller is cleared and
        // unregistered, and the layer lists are nulled, which the totals helpers count as empty.
        removeFromRenderer();
        if (styleSet != null && tileLoader != null) {
            tileLoader.release(styleSet);
            styleSet = null;
            tileLoader = null;
        }
        clearCaches(lineLayers);
        clearCaches(indoorLineLayers);
        tileEntities.clear();
        extraEntities.clear();
        if (indoorController != null) {
            indoorController.clear();
            indoorRegistry.unregister(indoorController);
        }
        rasterLayers = null;
        areaLayers = null;
        lineLayers = null;
        indoorLineLayers = null;
        indoorAreaLayers = null;
        roadShader = null;
        rasterStyler = null;
    }

    @Override
    public final boolean isInvalidated() {
        return invalidated;
    }

    @Override
    public final void invalidate() {
        invalidated = true;
    }

    @Override
    public final int getDataVersion() {
        return dataVersion;
    }

    @Override
    public final int getElementCount() {
        return elementCount;
    }

    @Override
    public final int getByteSize() {
        return byteSize;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final boolean isFirstUse() {
        return firstUse;
    }

    @Override
    public final void clearFirstUse() {
        firstUse = false;
    }

    @Override
    public final int getStyleTableId() {
        return styleTableId;
    }

    // Looks up the style table and records when it differs from the one the tile was built with.
    private static StyleTable loadStyleTable(StyleTableCache cache, int styleTableId, StyleContext context,
            TileSource source, SessionRecorder recorder) {
        StyleTable table;
        // A table is looked up only when a cache and context exist, the tile type uses style
        // tables, the id is positive and the cache already holds it; otherwise the result is null.
        if (cache != null && context != null && source.getType().usesStyleTables() && styleTableId > 0
                && cache.contains(styleTableId, context)) {
            table = cache.get(styleTableId, context);
        } else {
            table = null;
        }
        if (table != null && source instanceof VectorTile) {
            VectorTile tile = (VectorTile) source;
            // When the table bytes stored in the tile differ from the cached table's bytes, the
            // mismatch is recorded under the tile type's log id if a recorder exists. The cached
            // table is still returned.
            if (!Arrays.equals(tile.styleTableBytes, table.getBytes())) {
                try {
                    if (tile.globalData != null) {
                        TileGlobalData globalData = tile.globalData;
                    }
                    TileType type = tile.type;
                    tile.getVariant();
                    com.google.android.libraries.navigation.internal.aeq.r.a(tile.styleTableBytes).b("US-ASCII");
                    com.google.android.libraries.navigation.internal.aeq.r.a(table.getBytes()).b("US-ASCII");
                    if (recorder != null) {
                        ((HistogramHandle) recorder.get(MetricKeys.STYLE_TABLE_MISMATCH)).record(tile.type.logType.id);
                    }
                } catch (IOException e) {}
            }
        }
        return table;
    }

    private static int totalByteSize(List<? extends RenderLayer> layers) {
        // A null list counts 0. A non-null list counts a 24-byte overhead plus each layer's size,
        // e.g. two layers of 100 and 50 bytes give 174, and an empty list gives 24.
        int size;
        if (layers != null) {
            size = 24;
            for (RenderLayer layer : layers) {
                size += layer.getByteSize();
            }
        } else {
            size = 0;
        }
        return size;
    }

    private final void createTileBoundsEntity(int color) {
        // The outline is drawn with the line shader, with width 2, from the tile origin and scaled
        // by 2^30 >> zoom, e.g. 8192 at zoom 17.
        IntPoint origin = coords.getOrigin();
        DebugEntity entity = new DebugEntity(LayerType.DEBUG_TILE_BOUNDS);
        tileBoundsEntity = entity;
        String coordsText = String.valueOf(coords);
        int capacity = String.valueOf(coordsText).length() + 14;
        entity.name = new StringBuilder(capacity).append("Tile Bounds [").append(coordsText).append("]").toString();
        entity.setShader(renderContext.shaders.lineShader());
        entity.setPosition(origin);
        entity.setScale(1073741824 >> coords.zoom);
        entity.setColor(new SolidColor(color));
        entity.lineWidth = 2.0F;
        entity.setBlendFunc(770, 771);
    }

    public final void setIndoorActive(boolean active) {
        // Does nothing for tiles without an indoor building.
        IndoorController controller = indoorController;
        if (controller != null) {
            controller.setActive(active);
        }
    }

    public static GlVectorTile createFromModel(VectorTile tile, TileSource source, StyleContext styleContext,
            LayerOptions options, RenderContext renderContext, MapEventDispatcher dispatcher,
            SessionRecorder recorder, IndoorRegistry indoorRegistry, Resources resources,
            StyleTableCache styleTableCache, RequestContext requestContext, StyleSetPool styleSetPool,
            bt<Boolean> deferredGeometryEnabled, boolean debug, LodMapping lodMapping) {
        // Returns null without building anything when the tile needs a style table that the cache
        // lacks. In that case it first requests the table and increments STYLE_TABLE_MISSING.
        TileCoords coords = tile.coords;
        String coordsText = String.valueOf(coords);
        int capacity = String.valueOf(coordsText).length() + 29;
        new StringBuilder(capacity).append("GlVectorTile.createFromModel ").append(coordsText);
        try {
            SpanHandle span = ((TimerHandle) recorder.get(MetricKeys.TILE_CREATION_TIME)).start();
            TileGlobalData globalData = tile.globalData;
            int styleTableId;
            // Tiles without global data use style table id 0.
            if (globalData == null) {
                styleTableId = 0;
            } else {
                styleTableId = tile.globalData.styleTableId;
            }
            TileType type = tile.type;
            if (styleTableCache != null && type.usesStyleTables() && !styleTableCache.contains(styleTableId, styleContext)
                    && tile.needsStyleTable()) {
                styleTableCache.request(styleTableId, styleContext, type.name());
                ((CounterHandle) recorder.get(MetricKeys.STYLE_TABLE_MISSING)).increment();
                return null;
            }
            // expiresAt is taken from the metadata when its 0x40 presence bit is set, and
            // validUntil when its 0x20 bit is set; otherwise each is -1.
            GlVectorTile glTile = new GlVectorTile(coords, renderContext, indoorRegistry, resources, tile, styleContext,
                    styleTableId, styleTableCache,
                    (tile.getMetadata().presenceBits & 0x40) != 0 ? tile.getMetadata().expiresAt : -1L,
                    (tile.getMetadata().presenceBits & 0x20) != 0 ? tile.getMetadata().validUntil : -1L,
                    deferredGeometryEnabled, tile.styleRules, recorder, lodMapping);
            try {
                glTile.createModel(tile, source, options, dispatcher, resources, styleSetPool, debug, lodMapping);
            } catch (OutOfMemoryError e) {
                TileCoords failedCoords = tile.coords;
            }
            // The span covers both the construction and createModel.
            span.stop();
            return glTile;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void clearCaches(List<? extends LineLayer> layers) {
        // Clears the per-layer caches; a null list is skipped.
        if (layers != null) {
            int size = layers.size();
            for (int i = 0; i < size; i++) {
                layers.get(i).cache.clear();
            }
        }
    }

    @Override
    public final void collectExtraResourceIds(Collection<String> ids) {
        ids.addAll(extraResourceIds);
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private final void updateExtraVisibility(Collection<RenderItem> entities) {
        // Recomputes visibility from the current pass mask for entities added after the build.
        for (RenderItem entity : entities) {
            entity.setVisible(isVisible(entity));
        }
    }

    private static int totalElementCount(List<? extends RenderLayer> layers) {
        // A null list counts 0. Unlike totalByteSize, no per-list overhead is added.
        int count = 0;
        if (layers != null) {
            for (RenderLayer layer : layers) {
                count += layer.getElementCount();
            }
        }
        return count;
    }

    @Override
    public final void setRasterStylingEnabled(boolean enabled) {
        RasterStyler styler = rasterStyler;
        if (styler != null) {
            styler.setEnabled(enabled);
        }
    }

    public final void setDrawTileBounds(boolean draw) {
        Tracing.begin("GLVectorTile.setDrawTileBounds");
        // Acts only for tile types that support debug bounds, and only when the requested state
        // differs from the current one. Personalized tiles with no layer id return early without
        // recording the new state.
        if (tileType.supportsDebugBounds() && drawTileBounds != draw) {
            if (tileType.equals(TileType.PERSONALIZED_SMARTMAPS) && layerId == -1) {
                Tracing.end("GLVectorTile.setDrawTileBounds");
                return;
            }
            drawTileBounds = draw;
            // The two entities are built once, on first enable, and are reused when bounds are
            // toggled later.
            if (draw && tileBoundsEntity == null) {
                createTileBoundsEntities();
            }
            if (drawTileBounds) {
                addNewEntity(tileBoundsEntity);
                addNewEntity(tileBoundsLabelEntity);
            } else {
                removeNewEntity(tileBoundsEntity);
                removeNewEntity(tileBoundsLabelEntity);
            }
            Tracing.end("GLVectorTile.setDrawTileBounds");
            return;
        }
        Tracing.end("GLVectorTile.setDrawTileBounds");
    }

    public static GlVectorTile createFromRaster(IndoorRegistry indoorRegistry, RasterTile tile,
            RenderContext renderContext, Resources resources, LayerOptions options, RenderOptions renderOptions,
            bt<Boolean> deferredGeometryEnabled, LodMapping lodMapping) {
        // Raster tiles have no style context, style table or cache, use table id 0, and never
        // expire by time.
        GlVectorTile glTile = new GlVectorTile(tile.coords, renderContext, indoorRegistry, resources, tile, null, 0,
                null, -1L, -1L, deferredGeometryEnabled, null, null, lodMapping);
        glTile.loadFromTileSource(tile, options, renderOptions);
        return glTile;
    }

    private final void removeNewEntity(SceneEntity entity) {
        Tracing.begin("removeNewEntity");
        // Null is ignored. Otherwise the entity is also made invisible and dropped from
        // extraEntities so pass updates skip it.
        if (entity == null) {
            return;
        }
        renderContext.removeEntity(entity);
        entity.setVisible(false);
        extraEntities.remove(entity);
        Tracing.end("removeNewEntity");
    }

    private void updateZoom(int tileZoom, Camera camera, Runnable onZoomChanged) {
        // The fractional camera zoom goes to the road shader, the active area shader and every
        // line layer on each call.
        float cameraZoom = camera.getPosition().zoom;
        setRoadShaderZoom(cameraZoom);
        StyledAreaShader shader = styledAreaShader;
        if (shader != null) {
            shader.zoom = cameraZoom;
        } else {
            AreaShader areaShader = this.areaShader;
            if (areaShader != null) {
                areaShader.zoom = cameraZoom;
            }
        }
        updateLineZoom(lineLayers, tileZoom, cameraZoom);
        updateLineZoom(indoorLineLayers, tileZoom, cameraZoom);
        // The cast truncates, so 14.2 and 14.9 both give 14. Only a change of that integer, e.g.
        // from 14.9 to 15.0, reruns onZoomChanged, then LOD, area style, applyZoom and building
        // fill updates, in that order.
        int newZoom = (int) cameraZoom;
        if (newZoom != zoom) {
            zoom = newZoom;
            onZoomChanged.run();
            styleState.updateLod(zoom, lodMapping, renderContext.viewState);
            StyledAreaShader styledShader = styledAreaShader;
            if (styledShader != null) {
                styledShader.updateStyles(styleState.areaStyles, coords, density, renderContext.viewState);
            } else {
                AreaShader areaShader = this.areaShader;
                if (areaShader != null) {
                    areaShader.updateStyles(styleState.areaStyles);
                }
            }
            styleState.applyZoom(zoom);
            buildingState.setFillStyles(styleState.buildingFillStyles);
        }
    }

    private final void updateLineZoom(List<LineLayer> layers, int tileZoom, float cameraZoom) {
        // Null lists and null entries are skipped.
        if (layers != null) {
            int size = layers.size();
            for (int i = 0; i < size; i++) {
                LineLayer layer = layers.get(i);
                if (layer != null) {
                    layer.updateZoom(frameContext, tileZoom, cameraZoom);
                }
            }
        }
    }

    private final void setRoadShaderZoom(float cameraZoom) {
        Shader roadShader = this.roadShader;
        if (roadShader != null) {
            ((RoadShader) roadShader).setZoom(cameraZoom, coords.zoom);
        }
    }

    private static Paint createLabelPaint(int color, boolean antiAlias) {
        // Fill paint with text size 22, anti-aliasing and a sans-serif face, used for the debug
        // bounds label drawn on a 28-pixel-high bitmap.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        paint.setTextSize(22.0F);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.SANS_SERIF);
        return paint;
    }

    @Override
    public final boolean setRenderPasses(int renderPasses) {
        // Returns false when the mask is unchanged, so callers can skip the work.
        if (this.renderPasses == renderPasses) {
            return false;
        }
        this.renderPasses = renderPasses;
        resetRoadShaderAlpha();
        synchronized (this) {
            // Tile entities are updated under the tile's lock because the build methods fill that
            // list under the same lock.
            updateVisibility(tileEntities);
        }
        if (!extraEntities.isEmpty()) {
            updateExtraVisibility(extraEntities);
        }
        // The building state gets both the building pass flag and the latest atBuildingZoom from
        // update.
        boolean buildingPass = RenderPasses.isEnabled(RenderPass.BUILDING_PASS, renderPasses);
        buildingState.update(buildingPass, atBuildingZoom);
        IndoorController controller = indoorController;
        if (controller != null) {
            boolean indoorPass = RenderPasses.isEnabled(RenderPass.INDOOR_PASS, renderPasses);
            controller.setPassEnabled(indoorPass);
            // Disabling the indoor pass also deactivates the indoor controller; enabling it does
            // not reactivate it.
            if (!indoorPass) {
                setIndoorActive(false);
            }
        }
        return true;
    }

    @Override
    public final boolean hasRenderPasses() {
        return renderPasses != RenderPassMasks.NONE;
    }

    private final boolean isVisible(RenderItem entity) {
        // Visible only when the entity's own pass bit is enabled in the current mask.
        return RenderPasses.isEnabled(entity.getRenderPass(), renderPasses);
    }

    private final void updateVisibility(List<RenderItem> entities) {
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            RenderItem entity = entities.get(i);
            entity.setVisible(isVisible(entity));
        }
    }

    public static boolean haveSameStyle(Feature first, Feature second, FeatureStyles styles) {
        // Two features match only when their styles have the same draw order and the features have
        // the same priority; createModel uses this to split roads into groups.
        return styles.styleOf(first).drawOrder == styles.styleOf(second).drawOrder
                && first.getPriority() == second.getPriority();
    }

    static void addRoadEntities(List<LineFeature> features, TileCoords coords, RenderSource drawOrder,
            ShaderProvider shaders, FeatureStyles styles, TileTransform transform, MapEventDispatcher dispatcher,
            List<RenderItem> entities, RenderStats stats, bt<Boolean> deferredGeometryEnabled) {
        for (LineFeature feature : features) {
            // Only visible features whose style is marked used produce entities, one per label
            // path. Each added entity also increments stats.entityCount.
            if (styles.styleAt(feature.styleIndex).isUsed() && feature.visible) {
                for (LabelPath path : feature.paths) {
                    GeometryEntity entity = null;
                    // In deferred mode an entity is made only for features with a route, track or
                    // root. The matching object is supplied lazily, and the geometry is a plain
                    // line over the path.
                    if (deferredGeometryEnabled.a().booleanValue()) {
                        if (feature.route != null) {
                            entity = new DeferredMeshEntity(drawOrder, coords, transform, shaders.get(0),
                                    true, () -> ak.a(feature.route));
                        } else if (feature.track != null) {
                            entity = new DeferredMeshEntity(drawOrder, coords, transform, shaders.get(0),
                                    true, () -> ak.a(feature.track));
                        } else if (feature.root != null) {
                            entity = new DeferredMeshEntity(drawOrder, coords, transform, shaders.get(0),
                                    true, () -> ak.a(feature.root));
                        }
                        if (entity != null) {
                            entity.geometry = new LineGeometry(true, false, new PathGeometry(1.0F, path));
                        }
                    } else {
                        // In immediate mode a mesh entity is made for every path. Its geometry is
                        // set, with the matching feature factory and dispatcher, only when the
                        // feature has a route, track or root.
                        entity = new MeshEntity(drawOrder, coords, transform, shaders.get(0), true);
                        if (feature.route != null) {
                            entity.geometry = new LineGeometry(true, false, new PathGeometry(1.0F, path),
                                    RouteFeatureFactory.INSTANCE, new Object[]{ak.a(feature.route)}, dispatcher);
                        } else if (feature.track != null) {
                            entity.geometry = new LineGeometry(true, false, new PathGeometry(1.0F, path),
                                    TrackFeatureFactory.INSTANCE, new Object[]{ak.a(feature.track)}, dispatcher);
                        } else if (feature.root != null) {
                            entity.geometry = new LineGeometry(true, false, new PathGeometry(1.0F, path),
                                    RootFeatureFactory.INSTANCE, new Object[]{ak.a(feature.root)}, dispatcher);
                        }
                    }
                    if (entity != null) {
                        entities.add(entity);
                        stats.entityCount++;
                    }
                }
            }
        }
    }

    private synchronized void createModel(VectorTile tile, TileSource source, LayerOptions options,
            MapEventDispatcher dispatcher, Resources resources, StyleSetPool styleSetPool, boolean debug,
            LodMapping lodMapping) {
        TileGlobalData globalData = tile.globalData;
        StyleTable baseStyleTable;
        if (tile.globalData == null) {
            baseStyleTable = null;
        } else {
            baseStyleTable = tile.globalData.styleTable;
        }
        // The style state gets the base table from global data and this tile's cached table. The
        // style set is acquired for the base table, and its pool is stored so release can return
        // it.
        styleState.setBaseStyleTable(baseStyleTable);
        styleState.setStyleTable(styleTable, this.styleContext);
        styleSet = styleSetPool.acquire(baseStyleTable);
        tileLoader = styleSetPool;
        // One point feature is built per label point in the global data, using the shared point
        // context.
        if (globalData != null) {
            dx builder = dy.i();
            Iterator iterator = globalData.pointList.points.iterator();
            while (iterator.hasNext()) {
                builder.b(PointFeature.create((LabelPoint) iterator.next(), globalData.pointContext));
            }
            pointFeatures = (dy) builder.a();
        }
        boolean isBase = isBase();
        if (globalData != null) {
            int styleVersion = styleSet.getVersion();
            dx builder = dy.i();
            try {
                // The 64-bit tile key is truncated to int before it is stored in each icon anchor.
                int tileKey = (int) TileKeys.keyOf(tile.coords);
                dy<PointFeature> features = pointFeatures;
                int size = features.size();
                int index = 0;
                while (index < size) {
                    PointFeature feature = features.get(index);
                    index++;
                    LabelPoint point = feature.getPoint();
                    PickTarget target;
                    // Points with presence bit 4 become icon-anchor pick targets, skipped on base
                    // tiles unless option 7 is enabled. All other points become targets at their
                    // resolved placement geometry, skipped unless option 11 is enabled. Each
                    // target is wrapped with the style set version.
                    if ((feature.getPoint().presenceBits & 4) != 0) {
                        if (isBase && !options.isEnabled(7L)) {
                            continue;
                        }
                        LabelAnchor anchor = LabelAnchor.create(point.iconAnchor
                                == null ? IconAnchor.DEFAULT_INSTANCE : point.iconAnchor, feature.getGeometry());
                        anchor.proto.tileKey = tileKey;
                        target = PickTarget.create(anchor, null);
                    } else {
                        if (isBase && !options.isEnabled(11L)) {
                            continue;
                        }
                        PointPlacement placement = point.placement == null ? PointPlacement.DEFAULT_INSTANCE : point.placement;
                        target = PickTarget.create(null, feature.getGeometry().resolve(placement.index, 0));
                    }
                    builder.b(FeatureView.create(feature.getPoint(), styleVersion, target, debug));
                }
            } catch (IOException e) {
                LogUtil.logError(LOGGER, "Error processing point label positions.");
            }
            try {
                pointLabels = (dy) builder.a();
            } catch (IllegalArgumentException e) {}
        }
        GeometryUtil util = GeometryUtil.getGeometryUtilFactory().create();
        dataVersion = tile.dataVersion;
        String[] tileResourceIds = tile.resourceIds;
        Collections.addAll(resourceIds, tileResourceIds);
        Collections.addAll(regionalResourceIds, tile.regionalResourceIds);
        // Uses the layer id when the metadata's presence bit 8 is set, otherwise -1.
        layerId = (tile.getMetadata().presenceBits & 8) != 0 ? tile.getMetadata().layerId : -1;
        // Transit, bicycling and 3D building tiles draw their raster layers with layerDrawOrder;
        // traffic tiles use the traffic order.
        boolean usesLayerDrawOrder = tileType == TileType.TRANSIT
                || tileType == TileType.BICYCLING_OVERLAY
                || tileType == TileType.BUILDING_3D;
        boolean isIndoor = tileType == TileType.INDOOR;
        boolean isTraffic = tileType.isTraffic();
        RenderSource drawOrder = drawOrder();
        RenderSource layerDrawOrder = layerDrawOrder();
        RenderSource stencilDrawOrder = stencilDrawOrder();
        ViewScale viewScale = new ViewScale(coords);
        LineLayer.LayerBuilder indoorLineBuilder = new LineLayer.LayerBuilder(coords, viewScale, util);
        // The cursor walks the features in ColorOrder order. The builder and create calls below
        // consume features from it, so each branch of the loop must advance it.
        VectorTile.FeatureCursor cursor = tile.sortedFeatures(new ColorOrder(styleState.styles, tile));
        float screenDensity = 1.0F;
        if (resources != null) {
            screenDensity = resources.getDisplayMetrics().density;
        }
        Texture strokeTexture;
        // A stroke texture exists only with a road shader. Its image is set only after all roads
        // have filled the atlas.
        if (this.roadShader != null) {
            strokeTexture = new Texture("stroke_styles", null, TextureSampling.Filter.LINEAR, TextureSampling.Wrap.REPEAT);
        } else {
            strokeTexture = null;
        }
        StrokeStyleAtlas atlas = new StrokeStyleAtlas(screenDensity, coords.zoom);
        List<List<LineFeature>> roadGroups;
        // Base tiles with option 8 disabled get no road groups. Every other list below is likewise
        // created only for non-base tiles or when its option is enabled.
        if (isBase && !options.isEnabled(8L)) {
            roadGroups = null;
        } else {
            roadGroups = new ArrayList<>();
        }
        if (!isBase || options.isEnabled(6L)) {
            rasterLayers = new ArrayList<>();
        }
        LineLayer.LayerBuilder lineBuilder = new LineLayer.LayerBuilder(coords, viewScale, util);
        if (!isBase || options.isEnabled(3L)) {
            areaLayers = new ArrayList<>();
        }
        // Line layers are also needed when only option 3 is enabled, because area building fills
        // lineBuilder with outlines.
        if (!isBase || options.isEnabled(8L) || options.isEnabled(3L)) {
            lineLayers = new ArrayList<>();
        }
        while (cursor.hasNext()) {
            Feature feature = cursor.current();
            // On base tiles, features whose type is disabled in the options are skipped. Types
            // other than 3, 6 and 8 are skipped as well.
            if (isBase && !options.isEnabled(feature.getType())) {
                cursor.next();
                continue;
            }
            int featureType = feature.getType();
            if (featureType != 3) {
                if (featureType != 6) {
                    if (featureType != 8) {
                        cursor.next();
                    } else {
                        SymbolStyle style = styleState.styles.styleOf(feature);
                        // Drawable non-road lines are added and built at once, so each becomes its
                        // own line layer; non-drawable ones are skipped.
                        if (!LineFeature.isRoad(feature, style)) {
                            try {
                                Tracing.begin("GLVectorTile.createModel - Line");
                                if (LineFeature.isDrawable(feature, style)) {
                                    lineBuilder.add(cursor, styleState.styles);
                                    lineBuilder.build(drawOrder, null, lineColor, styleState.styles, this.tileEntities, lineLayers);
                                } else {
                                    cursor.next();
                                }
                            } finally {
                                Tracing.end("GLVectorTile.createModel - Line");
                            }
                        } else {
                            try {
                                Tracing.begin("GLVectorTile.createModel - Road");
                                Feature roadFeature = cursor.current();
                                // Consumes the whole run of consecutive road features. Drawable
                                // roads are marked as used and grouped by haveSameStyle against
                                // the first road of the current group, e.g. A(order 2, priority
                                // 1), B(2, 1), C(3, 1) give [A, B] and [C]. Groups are cleared per
                                // run, so only this run is rendered.
                                roadGroups.clear();
                                List<LineFeature> group = new ArrayList<>();
                                roadGroups.add(group);
                                SymbolStyle roadStyle = styleState.styles.styleOf(roadFeature);
                                LineFeature first = null;
                                while (cursor.hasNext() && (roadFeature.getType() == 8
                                        && LineFeature.isRoad(roadFeature, roadStyle))) {
                                    if (LineFeature.isDrawable(roadFeature, roadStyle)) {
                                        LineFeature road = (LineFeature) roadFeature;
                                        styleState.styles.styleAt(road.styleIndex).setUsed(true);
                                        if (first == null) {
                                            first = road;
                                        } else if (!haveSameStyle(first, road, styleState.styles)) {
                                            group = new ArrayList<>();
                                            roadGroups.add(group);
                                            first = road;
                                        }
                                        group.add(road);
                                    }
                                    cursor.next();
                                    if (cursor.hasNext()) {
                                        roadFeature = cursor.current();
                                        roadStyle = styleState.styles.styleOf(roadFeature);
                                    }
                                }
                                // Rendering is skipped when the run held no drawable road.
                                if (first != null) {
                                    RoadRenderer.renderRoads(coords, viewScale.scale, roadGroups, this.roadShader,
                                            strokeTexture, atlas, renderContext.shaders.get(DrawableIds.ROAD),
                                            layerDrawOrder, util, this.tileEntities, dispatcher, styleState.styles,
                                            roadStats, deferredGeometryEnabled);
                                }
                            } catch (Throwable e) {
                                Tracing.end("GLVectorTile.createModel - Road");
                                throw e;
                            }
                            Tracing.end("GLVectorTile.createModel - Road");
                        }
                    }
                } else {
                    Tracing.begin("GLVectorTile.createModel - Raster");
                    RasterLayer layer;
                    if (usesLayerDrawOrder) {
                        layer = RasterLayer.create(coords, viewScale, cursor, renderContext, layerDrawOrder,
                                rasterColor, rasterStyler, styleState, this.tileEntities);
                    } else if (isTraffic) {
                        layer = RasterLayer.create(coords, viewScale, cursor, renderContext, TrafficDrawOrder.TRAFFIC,
                                rasterColor, rasterStyler, styleState, this.tileEntities);
                    } else {
                        layer = RasterLayer.create(coords, viewScale, cursor, renderContext, drawOrder,
                                rasterColor, rasterStyler, styleState, this.tileEntities);
                    }
                    // A null result is not stored in the raster layer list.
                    if (layer != null) {
                        rasterLayers.add(layer);
                    }
                    Tracing.end("GLVectorTile.createModel - Raster");
                }
            } else {
                try {
                    Tracing.begin("GLVectorTile.createModel - Area");
                    // Indoor areas use the indoor controller and feed the indoor line builder,
                    // whose lines are built once after the loop. Other areas use the styled or
                    // plain shader and have their outlines built immediately.
                    if (isIndoor) {
                        AreaRenderer indoorArea = AreaRenderer.create(coords, viewScale, cursor, indoorLineBuilder,
                                indoorController, IndoorDrawOrder.INDOOR, this.areaShader, styleState, dispatcher,
                                this.tileEntities, deferredGeometryEnabled);
                        indoorAreaLayers.add(indoorArea);
                    } else {
                        Shader shader;
                        if (styledAreaShader != null) {
                            shader = styledAreaShader;
                        } else if (this.areaShader != null) {
                            shader = this.areaShader;
                        } else {
                            LogUtil.logError(LOGGER, "No area shader found.");
                            shader = null;
                        }
                        areaLayers.add(AreaRenderer.create(coords, viewScale, cursor, lineBuilder, null, drawOrder,
                                shader, styleState, dispatcher, this.tileEntities, deferredGeometryEnabled));
                        lineBuilder.build(drawOrder, null, lineColor, styleState.styles, this.tileEntities, lineLayers);
                    }
                } finally {
                    Tracing.end("GLVectorTile.createModel - Area");
                }
            }
        }
        if (tile.buildings != null) {
            BuildingData buildings = tile.buildings;
            // On base tiles, buildings are gated by option 4 and extrusions by option 12; non-base
            // tiles show both.
            boolean showBuildings = !isBase || options.isEnabled(4L);
            boolean showExtrusions = !isBase || options.isEnabled(12L);
            BuildingRenderer.build(buildings, globalData, showBuildings, showExtrusions, buildingState, styleState,
                    this.tileEntities, buildingStats);
        }
        // The atlas height is read only after the road rendering has filled the atlas.
        int atlasHeight = atlas.getHeight();
        if (this.roadShader != null) {
            ((RoadShader) this.roadShader).textureHeight = atlasHeight;
        }
        // The style state is prepared, given LOD and zoom for the tile zoom, and finished before
        // applyStyles pushes the results into the shaders.
        styleState.prepare();
        styleState.updateLod(coords.zoom, lodMapping, renderContext.viewState);
        styleState.applyZoom(coords.zoom);
        styleState.prepareZoom(coords.zoom);
        styleState.finish();
        applyStyles();
        if (strokeTexture != null) {
            Tracing.begin("GLVectorTile.createModel - RoadTexture");
            byte[] pixels = atlas.getPixels();
            strokeTexture.setImage(pixels != null ? new TextureImage(pixels, 4, atlas.width, atlas.getHeight(), true) : null);
            Tracing.end("GLVectorTile.createModel - RoadTexture");
        }
        // hasLines counts line layers, road groups left from the last road run, and indoor lines.
        // Once set, it blocks in-place restyles.
        hasLines = lineLayers != null && !lineLayers.isEmpty() || roadGroups != null && !roadGroups.isEmpty();
        Tracing.begin("GLVectorTile.createModel - LinesBuilder");
        if (indoorLineBuilder.hasLines()) {
            hasLines = true;
            indoorLineLayers = new ArrayList<>();
            indoorLineBuilder.build(IndoorDrawOrder.INDOOR_LINES, indoorController, indoorLineColor, styleState.styles,
                    this.tileEntities, indoorLineLayers);
        }
        Tracing.end("GLVectorTile.createModel - LinesBuilder");
        Tracing.begin("GLVectorTile.createModel - Labels");
        loadLabels(tile, source);
        Tracing.end("GLVectorTile.createModel - Labels");
        // A stencil is added only when the tile produced at least one entity.
        if (!this.tileEntities.isEmpty()) {
            addLabelEntity(this.tileEntities, stencilDrawOrder);
        }
        // Shaders start at the tile zoom until the first update supplies the camera zoom.
        setRoadShaderZoom((float) coords.zoom);
        if (styledAreaShader != null) {
            styledAreaShader.zoom = coords.zoom;
        } else if (this.areaShader != null) {
            this.areaShader.zoom = coords.zoom;
        }
        addTileEntitiesToRenderer();
        // layerCount adds the layer list sizes to the road and building entity counts. byteSize
        // adds a flat 256, e.g. a tile with only one raster layer of 1000 bytes gives 1024 + 256 =
        // 1280.
        elementCount = totalElementCount(rasterLayers) + totalElementCount(areaLayers) + totalElementCount(lineLayers)
                + totalElementCount(indoorLineLayers) + totalElementCount(indoorAreaLayers) + roadStats.elementCount
                + buildingStats.elementCount;
        byteSize = totalByteSize(rasterLayers) + 256 + totalByteSize(areaLayers) + totalByteSize(lineLayers)
                + totalByteSize(indoorLineLayers) + totalByteSize(indoorAreaLayers) + roadStats.byteSize
                + buildingStats.byteSize;
        layerCount = (rasterLayers == null ? 0 : rasterLayers.size()) + (areaLayers == null ? 0 : areaLayers.size())
                + (lineLayers == null ? 0 : lineLayers.size())
                + (indoorLineLayers == null ? 0 : indoorLineLayers.size())
                + (indoorAreaLayers == null ? 0 : indoorAreaLayers.size()) + roadStats.entityCount
                + buildingStats.entityCount;
    }

    private void loadLabels(VectorTile tile, TileSource source) {
        // Base labels are stored first; updateEntities then sets tileLabels from the same source
        // and merges both into allLabels.
        baseLabels.addAll(tile.getLabels());
        updateEntities(source);
        pointLabels.size();
    }

    void updateEntities(TileSource source) {
        // Starts from no current labels and no label expiry, then rebuilds both from the source.
        hasCurrentLabels = false;
        this.labelsValidUntil = -1L;
        HashSet<String> ids = new HashSet<>();
        // A null source empties tileLabels. A non-vector source also leaves dy.g() as tileLabels.
        if (source == null) {
            tileLabels = dy.g();
        } else {
            dy labels = dy.g();
            if (source instanceof VectorTile) {
                VectorTile tile = (VectorTile) source;
                TileGlobalData globalData = tile.globalData;
                // Resource ids and label expiry are taken only when the source's style table id
                // matches this tile's, or when the source has no global data. Its labels are taken
                // either way.
                if (globalData == null || globalData.styleTableId == styleTableId) {
                    addLabelNames(tile, ids);
                    hasCurrentLabels = true;
                    TileProto.Metadata metadata = source.getMetadata();
                    // The expiry comes from the metadata validUntil when its 0x20 bit is set and
                    // the value is not -1.
                    if ((metadata.presenceBits & 0x20) != 0) {
                        long labelValidUntil = metadata.validUntil;
                        if (labelValidUntil != -1L) {
                            long current = this.labelsValidUntil;
                            if (current == -1L) {
                                this.labelsValidUntil = labelValidUntil;
                            } else {
                                this.labelsValidUntil = Math.min(current, labelValidUntil);
                            }
                        }
                    }
                }
                labels = dy.a(tile.getLabels());
            }
            tileLabels = labels;
        }
        allLabels = mergeLabels();
        // The id set is swapped under its own lock so collectResourceIds never sees it half
        // filled.
        synchronized (currentResourceIds) {
            currentResourceIds.clear();
            currentResourceIds.addAll(ids);
        }
    }

    private static void addLabelNames(VectorTile tile, Set<String> ids) {
        Collections.addAll(ids, tile.resourceIds);
    }

    private final void addLabelEntity(List<RenderItem> entities, RenderSource drawOrder) {
        TileCoords tileCoords;
        // Appends a TileStencil for this tile's x, y and zoom, using the given stencil draw order.
        entities.add(new TileStencil(renderContext, (tileCoords = coords).x, tileCoords.y, tileCoords.zoom, drawOrder));
    }

    private final synchronized void loadFromTileSource(RasterTile tile, LayerOptions options, RenderOptions renderOptions) {
        // Builds at most one raster layer from the image bytes, gated by option 6 on base tiles.
        // The counters are incremented rather than assigned.
        dataVersion = tile.dataVersion;
        Collections.addAll(resourceIds, tile.resourceIds);
        Collections.addAll(extraResourceIds, tile.extraResourceIds);
        layerId = (tile.getMetadata().presenceBits & 8) != 0 ? tile.getMetadata().layerId : -1;
        ViewScale viewScale = new ViewScale(coords);
        if (!isBase() || options.isEnabled(6L)) {
            RenderSource drawOrder = ImageryDrawOrder.IMAGERY;
            // Render options switch the layer to the client-injected draw order and give it a
            // fresh raster styler.
            if (renderOptions != null) {
                drawOrder = ClientInjectedDrawOrder.CLIENT_INJECTED_DRAW_ORDER;
                rasterStyler = new RasterStyler();
            }
            rasterLayers = gh.a(new RasterLayer[]{RasterLayer.create(tile.imageBytes, tile.imageFormat, coords,
                    viewScale, drawOrder, renderOptions, rasterColor, rasterStyler, styleState, tileEntities,
                    renderContext)});
            addTileEntitiesToRenderer();
            elementCount += totalElementCount(rasterLayers);
            byteSize += totalByteSize(rasterLayers);
            layerCount += ak.a(rasterLayers).size();
        }
        // Raster tiles have no road atlas, so the road shader's texture height is 0.
        if (roadShader != null) {
            ((RoadShader) roadShader).textureHeight = 0;
        }
        byteSize += 256;
    }

    @Override
    public final void collectPointFeatures(Collection<PointFeature> features) {
        features.addAll(pointFeatures);
    }

    @Override
    public final void collectLabels(LabelCollector collector) {
        // Point labels are added only when there are any; all merged labels are always added.
        if (!pointLabels.isEmpty()) {
            collector.pointLabels.addAll(pointLabels);
        }
        collector.labels.addAll(allLabels);
    }

    @Override
    public final void update(Camera camera, Runnable onZoomChanged) {
        // The building zoom flag is computed from the camera direction before the zoom updates,
        // and the road alpha is reset last.
        camera.getDirection(viewDirection);
        int tileZoom = coords.zoom;
        updateBuildingZoom(tileZoom, viewDirection[2]);
        updateZoom(tileZoom, camera, onZoomChanged);
        resetRoadShaderAlpha();
    }

    @Override
    public final boolean isExpired(Clock clock) {
        // An invalidated tile is always expired. Otherwise expiresAt -1 disables the check, and
        // only a time strictly after expiresAt counts.
        if (invalidated) {
            return true;
        }
        return expiresAt >= 0L && clock.now() > expiresAt;
    }

    @Override
    public final boolean isExpiredAt(long time) {
        // Either limit expires the tile, and -1 disables it; e.g. with validUntil 100, time 100 is
        // not expired but 101 is.
        long validUntil = this.validUntil;
        if (validUntil != -1L && time > validUntil) {
            return true;
        }
        long labelsValidUntil = this.labelsValidUntil;
        return labelsValidUntil != -1L && time > labelsValidUntil;
    }

    @Override
    public final void collectResourceIds(Camera camera, Collection<String> ids) {
        // Adds the static ids, then the label ids under their lock. Regional ids are added only
        // when a camera is given, and only if their region intersects the visible bounds.
        ids.addAll(resourceIds);
        synchronized (currentResourceIds) {
            ids.addAll(currentResourceIds);
        }
        if (camera != null) {
            BoundingBox bounds = camera.getVisibleRegion().getBounds();
            for (RegionalResource resource : regionalResourceIds) {
                if (resource.region.intersects(bounds)) {
                    ids.add(resource.id);
                }
            }
        }
    }

    private static boolean orderDiffers(RenderOptions options, DrawOrderKey key) {
        // Chains the options' layer, zIndex and sequence against the key's and reports whether the
        // chain's result is nonzero.
        return bs.a.a(options.layer, key.layer).a(options.zIndex, key.zIndex).a(options.sequence, key.sequence).a() != 0;
    }

    @Override
    public synchronized RefreshStrategy updateStyles(StyleContext styleContext, TileLookup lookup, RenderOptions renderOptions) {
        Tracing.begin("GLVectorTile.updateStyles");
        // API tile overlays first sync each entity's draw order key with the render options,
        // keeping the key's base order. Every entity is cast to MeshEntity. Any change returns
        // Z_ORDER before any style work.
        if (tileType == TileType.API_TILE_OVERLAY) {
            boolean orderChanged = false;
            if (renderOptions != null) {
                for (RenderItem item : tileEntities) {
                    GeometryEntity entity = (MeshEntity) item;
                    DrawOrderKey key = entity.getDrawOrderKey();
                    if (orderDiffers(renderOptions, key)) {
                        orderChanged = true;
                        entity.setDrawOrderKey(new DrawOrderKey(renderOptions.layer, renderOptions.zIndex,
                                renderOptions.sequence, key.baseOrder));
                    }
                }
            }
            if (orderChanged) {
                Tracing.end("GLVectorTile.updateStyles");
                return RefreshStrategy.Z_ORDER;
            }
        }
        // Restyling is attempted when a lookup is given, or when the style context changed and a
        // cache exists; otherwise the result is NO_OP.
        if (this.styleContext != styleContext && styleTableCache != null || lookup != null) {
            if (lookup != null) {
                // The first lookup seeds the style state when it has no lookup styles. Both the
                // compatibility check and the apply must succeed, or the result is ERROR.
                if (styleState.lookupStyles.isEmpty()) {
                    styleState.setTileLookup(lookup);
                }
                if (!canApplyTileLookup(lookup)) {
                    Tracing.end("GLVectorTile.updateStyles");
                    return RefreshStrategy.ERROR;
                }
                if (!styleState.applyTileLookup(lookup)) {
                    Tracing.end("GLVectorTile.updateStyles");
                    return RefreshStrategy.ERROR;
                }
            } else if (styleTableCache != null) {
                // A missing table is requested and ERROR is returned. The styleTable field is
                // reassigned before the compatibility check, so it holds the new table even when
                // ERROR follows.
                if (!styleTableCache.contains(styleTableId, styleContext)) {
                    styleTableCache.request(styleTableId, styleContext, tileType.name());
                    Tracing.end("GLVectorTile.updateStyles");
                    return RefreshStrategy.ERROR;
                }
                if (!canApplyStyleTable(styleTable = styleTableCache.get(styleTableId, styleContext))) {
                    Tracing.end("GLVectorTile.updateStyles");
                    return RefreshStrategy.ERROR;
                }
                styleState.setStyleTable(styleTable, styleContext);
                if (!styleState.reloadLod(zoom, lodMapping, renderContext.viewState)) {
                    Tracing.end("GLVectorTile.updateStyles");
                    return RefreshStrategy.ERROR;
                }
                // The context is stored only after the LOD reload has succeeded.
                this.styleContext = styleContext;
            }
            // Labels are merged again, styles are pushed to the shaders, and the debug label is
            // rebuilt to show the new context name.
            allLabels = mergeLabels();
            applyStyles();
            refreshTileBoundsLabel();
            Tracing.end("GLVectorTile.updateStyles");
            return RefreshStrategy.RESTYLE;
        }
        Tracing.end("GLVectorTile.updateStyles");
        return RefreshStrategy.NO_OP;
    }

    private final boolean canApplyStyleTable(StyleTable table) {
        // Tiles with any lines never accept a new style table in place.
        return !hasLines && styleState.isCompatible(table);
    }

    private final boolean canApplyTileLookup(TileLookup lookup) {
        // Tiles with any lines never accept a tile lookup in place.
        return !hasLines && styleState.supportsTileLookup(lookup);
    }

    @Override
    public final void onLabelAdded(LabelRenderable label) {}

    @Override
    public final void onLabelRemoved(LabelRenderable label) {}

    @Override
    public final boolean isPlaceholder() {
        return false;
    }

    @Override
    public final boolean canRender() {
        return true;
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    // Orders features by style draw order, then priority, then index.
    private static final class ColorOrder implements Comparator {
        /**
         * Draw orders are taken once, when the comparator is built, and keyed by feature identity
         * rather than equality.
         */
        private final IdentityHashMap<Feature, Integer> drawOrders;

        public ColorOrder(FeatureStyles styles, VectorTile tile) {
            // Sized for the tile's feature count; the draw order of every feature is recorded from
            // the given styles.
            drawOrders = new IdentityHashMap<>(tile.featureCount());
            Iterator iterator = tile.features();
            while (iterator.hasNext()) {
                Feature feature = (Feature) iterator.next();
                drawOrders.put(feature, styles.styleOf(feature).drawOrder);
            }
        }

        private final int compareFeatures(Feature first, Feature second) {
            Integer firstOrder = drawOrders.get(first);
            Integer secondOrder = drawOrders.get(second);
            // A feature missing from the map counts as draw order 0.
            return bs.a.a(firstOrder == null ? 0 : firstOrder.intValue(), secondOrder != null ? secondOrder.intValue() : 0)
                    .a(first.getPriority(), second.getPriority()).a(first.getIndex(), second.getIndex()).a();
        }

        @Override
        public final int compare(Object first, Object second) {
            return compareFeatures((Feature) first, (Feature) second);
        }
    }
}
