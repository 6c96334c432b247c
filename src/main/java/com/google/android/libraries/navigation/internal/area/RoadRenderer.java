/*
 * Turns road features and decoded road paths into extruded stroke meshes and wraps the results as
 * render passes or layers. renderRoads takes a texture scale from the first visible feature, then
 * renderRoadStroke sizes one mesh builder, extrudes each visible feature once and copies that
 * vertex range for each further stroke before emitting a single layer. buildStrokeBatch,
 * renderPaths and renderScaledPaths fill a caller's builder and build a pass only when vertices
 * were added. RoadPath decodes a style proto's geometry and splits it at break points into
 * RoadSegments, merging stitchable duplicate points; RoadSegment subdivides long steps and caches
 * its length.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.apps.gmm.map.api.model.Geometry;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.PathJoiner;
import com.google.android.apps.gmm.map.api.model.PolylineGeometry;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.apps.gmm.map.internal.vector.gl.MeshBuilder;
import com.google.android.apps.gmm.renderer.Bounds;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderLayer;
import com.google.android.apps.gmm.renderer.RenderLayer2;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.apps.gmm.renderer.RenderStats;
import com.google.android.apps.gmm.renderer.RenderTexture;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.rendering.RoadLayer;
import com.google.android.libraries.navigation.internal.rendering2.ViewProjection;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.stroke.RoadFeature;
import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.StyleLayer;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.styles.JoinType;
import com.google.android.libraries.navigation.internal.styles.RoadProto;
import com.google.android.libraries.navigation.internal.styles.StyleResolver;
import com.google.android.libraries.navigation.internal.gr.TileCollection;
import com.google.android.libraries.navigation.internal.util.IntList;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Renders strokes onto the map based on a given tile. Contains render logic for road geometry.
 */
public final class RoadRenderer {
  /**
   * Used only by the two segment-style renderers, to log features that reach them with no style.
   */
  private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gu/h");

  /**
   * Mutable pair that capStyleFor returns; it may lower a requested cap of 4 to 0 after checking
   * the stroke.
   */
  private static final class CapPair {
    public int startCap;
    public int endCap;

    CapPair(int startCap, int endCap) {
      this.startCap = startCap;
      this.endCap = endCap;
    }
  }

  /**
   * Subdivides long steps of a polyline so that no step spans more than a fixed distance in x,
   * shifting the break indices past every inserted point.
   *
   * @param segment Coordinates as pairs of x and y.
   * @param breaks Point indices at which the line is broken; updated in place.
   */
  static int[] subdivideSegments(int[] segment, int[] breaks) {
    // An empty polyline yields an empty array and leaves breaks untouched; a single point falls
    // through to the final append and comes back as is.
    if (segment.length == 0) {
      return new int[0];
    }

    int currentBreakIndex = 0;
    // With no breaks, the sentinel is the point count, which the test i / 2 + 1 never reaches
    // inside the loop, so every step may be subdivided.
    int nextBreak = breaks.length == 0 ? segment.length / 2 : breaks[currentBreakIndex];
    IntList coords = new IntList(segment.length);
    IntList modifiedBreaksStartingPoints = new IntList();
    for (int i = 0; i < segment.length - 2; i += 2) {
      coords.add(segment[i]);
      coords.add(segment[i + 1]);
      // The step that ends at a break point is left undivided and the next break becomes the
      // target; breaks are consumed in order, so they must be ascending.
      if (i / 2 + 1 == nextBreak) {
        nextBreak = ++currentBreakIndex < breaks.length ? breaks[currentBreakIndex] : segment.length / 2;
        continue;
      }
      // Both dx and every inserted x pass through IntPoint.wrapX, so a step is measured and filled
      // along the same wrapped difference.
      int dx = IntPoint.wrapX(segment[i + 2] - segment[i]);
      int dy = segment[i + 3] - segment[i + 1];
      // Number of points to insert so that no step exceeds 153391689 units in x.
      int length = Math.abs(dx) / 153391689;
      // Example: dx = 400000000 gives length 2 and step 1/3, so points are inserted at one third
      // and two thirds of the way, splitting the step into three parts.
      if (length > 0) {
        float step = 1.0f / (length + 1);
        for (int j = 1; j <= length; j++) {
          coords.add(IntPoint.wrapX((int) (j * step * dx) + segment[i]));
          coords.add((int) (j * step * dy) + segment[i + 1]);
          // Records the point count right after each inserted point; these values decide which
          // breaks get shifted below.
          modifiedBreaksStartingPoints.add(coords.size / 2);
        }
      }
    }
    // The loop stops one point early because each pass looks ahead to the next point, so the last
    // point is added here unchanged.
    coords.add(segment[segment.length - 2]);
    coords.add(segment[segment.length - 1]);
    // Every recorded insertion shifts each break at or beyond its recorded position up by one.
    // Because breaks is updated in place, the caller's array ends up matching the returned
    // coordinates.
    for (int i = 0; i < modifiedBreaksStartingPoints.size; ++i) {
      int startingPoint = modifiedBreaksStartingPoints.values[i];
      for (int j = 0; j < breaks.length; ++j) {
        if (breaks[j] >= startingPoint) {
          breaks[j]++;
        }
      }
    }
    return coords.toArray();
  }

  /**
   * Does nothing unless some feature in some zoom list has a visible style. The bounds of the
   * first such feature set the texture scale that both the stroke layer and every entity build
   * share.
   */
  public static void renderRoads(TileCoord tile, ViewProjection vp, List<List<RoadFeature>> labelsByZoom, Property program, RenderLayer2 colorTexture, TileCollection tiles, RenderTexture atlasTexture, RenderSource source, GeometryUtil geometryUtil, List<RenderItem> items, EventBus eventBus, StyleResolver styleResolver, RenderStats stats, bt<Boolean> haveSpherical) {
    RoadFeature entry = null;
    for (List<RoadFeature> list1 : labelsByZoom) {
      for (RoadFeature feature : list1) {
        if (styleResolver.styleFor(feature.styleId).isVisible() ){
          entry = feature;
          break;
        }
      }
      if (entry != null) {
        break;
      }
    }
    if (entry == null) {
      return;
    }
    // The scale comes from a single feature's bounds and zoom style, even though every feature in
    // every list is drawn with it.
    Bounds uvtScale = RoadLayer.boundsFor(entry, styleResolver.zoomStyleFor(entry));
    renderRoadStroke(tile, vp, labelsByZoom, ak.a(program), ak.a(colorTexture), tiles, styleResolver, ak.a(atlasTexture), source, uvtScale, geometryUtil, items, stats);

    // Entities are built per zoom list, and empty lists are skipped.
    for (List<RoadFeature> list2 : labelsByZoom) {
        if (!list2.isEmpty()) {
          GlVectorTile.buildRoadEntities(list2, tile, source, uvtScale, styleResolver, vp, eventBus, items, stats, haveSpherical);
        }
    }
  }

  private static void renderRoadStroke(TileCoord tile, ViewProjection vp, List<List<RoadFeature>> labelsByZoom, Property program, RenderLayer2 colorTexture, TileCollection tiles, StyleResolver styleResolver, RenderTexture atlasTexture, RenderSource source, Bounds uvScale, GeometryUtil geometryUtil, List<RenderItem> items, RenderStats stats) {
    // Vertex format flags; without texture fetching the widths travel with each vertex.
    int flags = !geometryUtil.supportsVertexTextureFetching() ? 1986 : 450;
    // The vertex budget counts every feature, whether visible or not. Each segment reserves the
    // maximum a line of its point count can generate, once per stroke, because extra strokes copy
    // the first extrusion. Example: a 10-point segment with three strokes reserves three times the
    // maximum for 10 points.
    int requiredVertexCount = 0;
    for (List<RoadFeature> list1 : labelsByZoom) {
      for (RoadFeature feature : list1) {
        // At least one, so a style with no strokes still reserves room for its first extrusion.
        int numberOfSegments = Math.max(1, styleResolver.zoomStyleFor(feature).strokes.length);
        for (LabelPath segment : feature.segments) {
          requiredVertexCount += GeometryUtil.getMaxGeneratedVerticesForLine(segment.points.length / 2, feature.joinStyle, 0) * numberOfSegments;
        }
      }
    }

    MeshBuilder builder = geometryUtil.getBuilder(
        "road",
        flags,
        false,
        tile.zoom,
        requiredVertexCount);
    // All extrusion is done relative to the south-west corner of the tile bounds.
    IntPoint pixelSwCorner = tile.computeBounds().southWest;
    // Scratch array of four width multipliers. applyWidths refills it before each extrusion or
    // copy, and it is used only when vertex texture fetching is unavailable.
    float[] scales = new float[4];
    int addedVertexCount;
    // Running vertex offset into the builder; extrudeRoadSegments saves it on the feature as
    // bufferOffset so later copies can find that range.
    int index = 0;

    // Within each zoom list, every visible feature is extruded for stroke 0 first, and only then
    // are strokes 1 to 3 copied. The copies read the bufferOffset and vertexCount that the
    // extrusion just wrote, so this order must hold; strokes past the fourth are never drawn.
    for (List<RoadFeature> list1 : labelsByZoom) {
      for (RoadFeature feature : list1) {
        StyleLayer layer = styleResolver.styleFor(feature.styleId);
        if (layer.isVisible()) {
          addedVertexCount = extrudeRoadSegments(feature, index, tiles, geometryUtil, pixelSwCorner, scales, builder, layer);
          index += addedVertexCount;
        }
      }
      for (int i = 1; i < 4; ++i) {
        for (RoadFeature feature : list1) {
          StyleLayer layer = styleResolver.styleFor(feature.styleId);
          Stroke[] segmentStrokes = layer.styleAt((float) feature.zoom).strokes;
          if (layer.isVisible() && i < segmentStrokes.length) {
            addedVertexCount = copyRoadSegments(feature, i, tiles, geometryUtil, scales, builder, layer);
            index += addedVertexCount;
          }
        }
      }
    }

    // A layer is added and stats updated only if some vertices were produced; the builder is
    // released in both cases.
    if (builder.vertexCount > 0) {
      // Primitive mode 5 here matches the non-annotation mode that buildStrokeBatch and
      // finishBatch use.
      RenderPass translation = builder.build(5);
      translation.setUpdateBounds(true);
      RenderLayer renderLayer = new RoadLayer(source, tile, vp, uvScale.get(0), true);
      {
        String valueOf = String.valueOf(tile);
        // The name reads "Road Stroke 0 " followed by the tile; 14 is the length of the fixed
        // text, used to size the builder.
        renderLayer.name = (new StringBuilder(14 + valueOf.length()).append("Road Stroke ").append(0).append(" ").append(valueOf).toString());
      }
      renderLayer.setScene(translation);
      renderLayer.setTextureUnit(0, colorTexture);
      renderLayer.setTextureUnit(1, atlasTexture);
      renderLayer.setProgram(program);
      // GL_ALWAYS
      renderLayer.depthFunc = 519;
      // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
      renderLayer.setBlend(770, 771);
      renderLayer.setPending(false);
      items.add(renderLayer);

      // One layer, its vertices, and a fixed 464 bytes of overhead are counted per stroke layer.
      stats.layerCount++;
      if (translation != null) {
        stats.vertexCount += translation.vertexCount;
      }
      stats.overheadBytes += 464;
    }
    // The builder is released whether or not a pass was built from it.
    builder.release();
  }

  /**
   * Extrudes every segment of the feature with its caps, join and width, and tags the vertices
   * with the layer's index in tiles. Returns the total vertices added and records it, with the
   * starting offset, on the feature for copyRoadSegments. Without vertex texture fetching, the
   * widths for stroke 0 are loaded into scales first and travel with each vertex.
   */
  private static int extrudeRoadSegments(RoadFeature feature, int index, TileCollection tiles, GeometryUtil geometryUtil, IntPoint pixelSwCorner, float[] scales, MeshBuilder builder, StyleLayer layer) {
    int styleIndex = tiles.indexOf(layer);
    int vertexCount = 0;

    if (!geometryUtil.supportsVertexTextureFetching()) {
      applyWidths(layer, tiles.level, 0, scales);
    }
    if (geometryUtil.supportsVertexTextureFetching()) {
      for (LabelPath segment : feature.segments) {
        vertexCount += geometryUtil.addExtrudedRoadsWithNormals(segment.points, null, pixelSwCorner, 0, builder, feature.startCap, feature.endCap, feature.joinStyle, feature.getWidth(), styleIndex, false, 0, 0, 0, 0, 0, 0);
      }
    } else {
      for (LabelPath segment : feature.segments) {
        vertexCount += geometryUtil.addExtrudedRoadsWithNormalsAndWidths(segment.points, null, pixelSwCorner, 0, builder, feature.startCap, feature.endCap, feature.joinStyle, feature.getWidth(), styleIndex, 0, scales);
      }
    }
    // These two fields make up the only link between the extrusion and later copies of the same
    // feature; overwriting them before the copies run would copy the wrong range.
    feature.bufferOffset = index;
    feature.vertexCount = vertexCount;
    return vertexCount;
  }

  /**
   * Duplicates the feature's extruded range for stroke i instead of extruding again. Without
   * vertex texture fetching, scales is first refilled with stroke i's widths. Returns the
   * feature's vertex count, since a copy adds that many vertices, which keeps the caller's index
   * in step.
   */
  private static int copyRoadSegments(RoadFeature feature, int i, TileCollection tiles, GeometryUtil geometryUtil, float[] scales, MeshBuilder builder, StyleLayer layer) {
    if (!geometryUtil.supportsVertexTextureFetching()) {
      applyWidths(layer, tiles.level, i, scales);
    }
    if (geometryUtil.supportsVertexTextureFetching()) {
      geometryUtil.copyExtrudedRoadsWithNormals(builder, feature.bufferOffset, feature.vertexCount, i);
    } else {
      geometryUtil.copyExtrudedRoadsWithNormalsAndWidths(builder, feature.bufferOffset, feature.vertexCount, i, scales);
    }
    return feature.vertexCount;
  }

  /**
   * Extrudes each segment of each feature on its own, with no joining. Features with a null style
   * are logged and skipped. Segments with fewer than two points, or whose layer is hidden, are
   * dropped. Every segment is pushed out by stroke 0's offset, and with annotations also by its
   * width and cap sizes.
   */
  private static void renderSegmentStyles(Map<RoadFeature, List<LabelPath>> segmentsByStyle, IntPoint pixelSwCorner, float zoom, float scale, TileCollection tiles, MeshBuilder mb, GeometryUtil gu, boolean annotations) {
    if (segmentsByStyle.isEmpty()) {
      return;
    }
    List<LabelPath> segments = new ArrayList();
    List<StyleLayer> styles = new ArrayList();

    for (Map.Entry<RoadFeature, List<LabelPath>> e : segmentsByStyle.entrySet()) {
      // The two lists are reused for each map entry, so they must be cleared before collecting
      // that entry's segments.
      segments.clear();
      styles.clear();
      List<LabelPath> segmentSubset = e.getValue();

      RoadFeature feature = e.getKey();
      StyleLayer layer = feature.style;

      if (layer == null) {
          Logs.log(LOGGER, "segment style entry is null");
          continue;
      }

      int total = segmentSubset.size();
      for (int i = 0; i < total; i++) {
        LabelPath segment = segmentSubset.get(i);
        // A line needs at least two points, that is at least four ints.
        if (segment.points.length / 2 < 2 ) {
          continue;
        }
        if (layer.isVisible()) {
          segments.add(segment);
          styles.add(layer);
        }
      }
      SymbolStyle symbolStyle = layer.styleAt(zoom);
      // When the style at this zoom is missing or has no strokes in tiles, the segments just
      // collected are dropped, and the next entry clears them.
      if (symbolStyle == null || tiles.getBlockCount(symbolStyle) == 0) {
        continue;
      }
      int startCap = feature.startCap;
      int endCap = feature.endCap;
      int joinStyle = feature.joinStyle;
      float width = feature.getWidth();
      Stroke stroke = tiles.getBlock(symbolStyle, 0);
      float roadWidth = 0;
      float startSize = 0;
      float endSize = 0;
      // Without annotations, width and cap sizes stay zero and only the offset shapes the
      // geometry.
      if (annotations) {
          roadWidth = stroke.width;
          startSize = stroke.startCapSize;
          endSize = stroke.endCapSize;
      }
      float geometryOffset = stroke.offset;
      for (int i = 0; i < segments.size(); i++) {

        LabelPath segment = segments.get(i);
        int styleIndex = tiles.indexOf(styles.get(i));
        gu.addExtrudedRoadsWithNormals(segment.points, null, pixelSwCorner, geometryOffset, mb, startCap, endCap, joinStyle, width, styleIndex, annotations, roadWidth, startSize, endSize, scale, 0, segment.extensionValue);
      }
    }
  }

  /**
   * Collects every drawable segment from all features, joins them end to end with PathJoiner, and
   * extrudes each joined path as one multi-part road. Each part keeps its own style index, offset,
   * width and cap sizes. Caps are resolved once, from the style of whichever key the map iterates
   * first.
   */
  private static void renderGroupedSegmentStyles(Map<RoadFeature,List<LabelPath>> map, int startCap, int endCap, IntPoint pixelSwCorner, float zoom, float scale, TileCollection tiles, MeshBuilder mb, GeometryUtil gu, boolean annotations) {
    List<LabelPath> segments = new ArrayList();
    if (map.isEmpty()) {
      return;
    }
    List<StyleLayer> styles = new ArrayList();
    List<Integer> joinStyles = new ArrayList<>();

    // If the first key has no style, nothing is drawn at all, even if other features have styles.
    StyleLayer random = map.keySet().iterator().next().style;
    if (random == null) {
      return;
    }

    for (Map.Entry<RoadFeature, List<LabelPath>> e : map.entrySet()) {
      List<LabelPath> segmentSubset = e.getValue();

      RoadFeature feature = e.getKey();
      if (feature.style == null) {
        Logs.log(LOGGER, "null style entry for a segment.");
        continue;
      }
      StyleLayer layer = feature.style;
      SymbolStyle symbolStyle = layer.styleAt(zoom);

      if (symbolStyle == null) {
        continue;
      }

      int total = segmentSubset.size();
      for (int i = 0; i < total; i++) {
        LabelPath segment = segmentSubset.get(i);
        if (segment.points.length / 2 < 2) {
            continue;
        }
        if (layer.isVisible()) {
            segments.add(segment);
            styles.add(layer);
            joinStyles.add(feature.joinStyle);
        }
      }
    }

    if (segments.isEmpty()) {
      return;
    }

    ArrayList<List<Integer>> pathGroups = new ArrayList<>();

    // joinPaths returns the joined paths and fills pathGroups with, for each path, the indices
    // into segments of its parts. The later loop pairs paths.get(i) with pathGroups.get(i), so the
    // two must line up.
    List<LabelPath> paths = PathJoiner.joinPaths(segments, pathGroups);
    List<int[]> styleIndices = new ArrayList<>();
    List<float[]> strokeOffsets = new ArrayList<>();
    List<int[]> breakIdxList = new ArrayList<>();
    List<float[]> strokeWidthOffsets = new ArrayList<>();
    List<float[]> startingPoints = new ArrayList<>();
    List<float[]> endingPoints = new ArrayList<>();
    List<Integer> selectedJoinStyles = new ArrayList<>();

    for (List<Integer> pathGroup : pathGroups) {
      int[] styleBuffer = new int[pathGroup.size()];
      float[] offsetBuffer = new float[pathGroup.size()];
      int[] breaks = new int[pathGroup.size()];
      float[] roadWidthOffsets = new float[pathGroup.size()];
      float[] roadStartSize = new float[pathGroup.size()];
      float[] roadEndSize = new float[pathGroup.size()];
      int last = pathGroup.size() - 1;

      int joinStyle = 0;
      // Each break is the running point count, less one for every part except the last, because
      // neighbouring parts share their joining point. Example: parts of 3, 4 and 2 points give
      // breaks 2, 5 and 7, and the joined path has 7 points.
      int cumulativeSize = 0;
      for (int i = 0; i < pathGroup.size(); i++) {
        int curr = pathGroup.get(i);
        LabelPath path = segments.get(curr);

        StyleLayer layer = styles.get(curr);
        styleBuffer[i] = tiles.indexOf(layer);
        SymbolStyle symbolStyle = layer.styleAt(zoom);
        float roadWidth = 0;
        float startSize = 0;
        float endSize = 0;
        float geometryOffset = 0;
        // If the style has no strokes in tiles, this part keeps zero offset, width and cap sizes.
        if(tiles.getBlockCount(symbolStyle) > 0) {
          Stroke stroke = tiles.getBlock(symbolStyle, 0);
          if (annotations) {
              roadWidth = stroke.width;
              startSize = stroke.startCapSize;
              endSize = stroke.endCapSize;
          }
          geometryOffset = stroke.offset;
        }

        offsetBuffer[i] = geometryOffset;
        roadWidthOffsets[i] = roadWidth;
        cumulativeSize += path.points.length / 2;
        if (i != last)
          cumulativeSize--;

        breaks[i] = cumulativeSize;
        roadStartSize[i] = startSize;
        roadEndSize[i] = endSize;
        // The group ends up with the join style of its last part.
        joinStyle = joinStyles.get(curr);
      }
      styleIndices.add(styleBuffer);
      strokeOffsets.add(offsetBuffer);
      breakIdxList.add(breaks);
      strokeWidthOffsets.add(roadWidthOffsets);
      startingPoints.add(roadStartSize);
      endingPoints.add(roadEndSize);
      selectedJoinStyles.add(joinStyle);
    }

    // Cap style 4 is checked against the first key's stroke at this zoom, and the result applies
    // to every joined path.
    CapPair capStyle = capStyleFor(tiles, random, zoom, startCap, endCap);
    for (int i =0; i < pathGroups.size(); i++) {
      gu.addExtrudedMultiSegmentRoadsWithNormals(paths.get(i).points, breakIdxList.get(i), pixelSwCorner, strokeOffsets.get(i), mb, capStyle.startCap, capStyle.endCap, selectedJoinStyles.get(i), 0, styleIndices.get(i), annotations, strokeWidthOffsets.get(i), startingPoints.get(i), endingPoints.get(i), false, scale, paths.get(i).extensionValue, null, null);
    }

  }

  /**
   * Adds one RoadSegment's integer coordinates as a multi-part road. Each part's offset comes from
   * collectWidths, and the breaks and start/end indices are passed through. Nothing is added for
   * empty coordinates or a null first style.
   */
  private static void addMultiSegmentRoads(int[] coords, int[] breakIndices, int[] segmentCounts, StyleLayer[] styles, int startCap, int endCap, int joinStyle, int originX, int originY, float zoom, boolean leftBands, boolean useCaps, float[] scratchA, float[] scratchB, float[] scratchC, float scale, MeshBuilder builder, GeometryUtil geometryUtil, float extensionValue, int[] startIndices, int[] endIndices) {
    if (coords.length == 0) {
      return;
    }

    if (styles[0] == null) {

      return;
    }
    float[] width = collectWidths(segmentCounts, styles, zoom, leftBands);
    IntPoint origin = new IntPoint(originX, originY);

    geometryUtil.addExtrudedMultiSegmentRoadsWithNormals(
      coords,
      breakIndices,
      origin,
      width,
      builder,
      startCap,
      endCap,
      joinStyle,
      0.0f,
      segmentCounts,
      useCaps,
      scratchA,
      scratchB, scratchC,
      true,
      scale,extensionValue,
      startIndices, endIndices);
  }

  /**
   * Float version of addMultiSegmentRoads. It takes the origin as two floats rather than an
   * IntPoint and passes no start or end indices.
   */
  private static void addMultiSegmentRoadsScaled(float[] coords, int[] breakIndices, int[] segmentCounts, StyleLayer[] styles, int startCap, int endCap, int joinStyle, float originX, float originY, float zoom, boolean leftBands, boolean useCaps, float[] scratchA, float[] scratchB, float[] scratchC, float scale, MeshBuilder builder, GeometryUtil geometryUtil,float extensionValue) {
    if (coords.length == 0) {
      return;
    }

    if (styles[0] == null) {
      return;
    }
    float[] width = collectWidths(segmentCounts, styles, zoom, leftBands);

    geometryUtil.addExtrudedMultiSegmentRoadsWithNormals(
      coords,
      breakIndices,
      originX,
      originY,
      width,
      builder,
      startCap,
      endCap,
      joinStyle,
      0.0f,
      segmentCounts,
      useCaps,
      scratchA,
      scratchB, scratchC,
      scale,
      0,
            extensionValue);
  }

  /**
   * Returns one value per entry of segmentCounts: the offset of the first stroke (left strokes
   * when leftBands) of that entry's style. The value stays 0 when there are no strokes. The
   * callers check only styles[0] for null, so every entry read here must be non-null.
   */
  private static float[] collectWidths(int[] segmentCounts, StyleLayer[] styles, float zoom, boolean leftBands) {
    float[] width = new float[segmentCounts.length];
    for (int segmentIndex = 0; segmentIndex < segmentCounts.length; segmentIndex++) {
      // Zoom is cut to a whole level before the lookup, for example 14.7 becomes 14.
      SymbolStyle symbolStyle = styles[segmentIndex].styleAt((float)(int)zoom);
      Stroke[] segmentStrokes;
      segmentStrokes = leftBands ? symbolStyle.leftStrokes : symbolStyle.strokes;

      if (segmentStrokes.length > 0) {
        width[segmentIndex] = segmentStrokes[0].offset;
      }
    }
    return width;
  }

  /**
   * inStyles picks joined multi-part extrusion over drawing each segment on its own. Annotations
   * select primitive mode 4 instead of 5. Returns null, leaving the builder untouched, when
   * nothing was added; releasing the builder is left to the caller.
   */
  public static RenderPass buildStrokeBatch(Map<RoadFeature, List<LabelPath>> segmentsByStyle, int startCap, int endCap, IntPoint pixelSwCorner, float zoom, float scale, TileCollection tiles, MeshBuilder mb, GeometryUtil gu, boolean inStyles, boolean annotations, boolean updateBounds) {
    if (inStyles) {
        renderGroupedSegmentStyles(segmentsByStyle, startCap, endCap, pixelSwCorner, zoom, scale, tiles, mb, gu, annotations);
    } else {
        renderSegmentStyles(segmentsByStyle, pixelSwCorner, zoom, scale, tiles, mb, gu, annotations);
    }

    if (mb.vertexCount > 0) {
      int primitiveMode = annotations ? 4 : 5;
      RenderPass renderPass = mb.build(primitiveMode);
      renderPass.setUpdateBounds(updateBounds);
      return renderPass;
    }
    return null;
  }

  /**
   * For each path, caps are resolved from the first style of its first segment, so that segment
   * must exist and its styles[0] must already be set. The path's extension value is then read, and
   * every segment is added with the shared caps and join.
   */
  public static RenderPass renderPaths(List<RoadPath> paths, int originX, int originY, float zoom, boolean leftBands, boolean useCaps, float[] scratchA, float[] scratchB, float[] scratchC, float scale, MeshBuilder builder, GeometryUtil geometryUtil, TileCollection tiles) {
    for (RoadPath path : paths) {
      CapPair capStyleInfo = capStyleFor(tiles, path.segments.get(0).styles[0], zoom, path.startCap, path.endCap);

      at.c pathProto = path.style;
      at.h_2 scoreExtension = at.a(NavigationExtensions.scoreExtension);
      pathProto.a(scoreExtension);
      Object targetExt = pathProto.z.b(scoreExtension.d);
      // When the extension lookup finds nothing, the value falls back to the descriptor's default.
      float extensionValue = (Float) ((targetExt == null) ? scoreExtension.b : scoreExtension.a(targetExt));

      for (RoadSegment segment : path.segments) {
        addMultiSegmentRoads(
          segment.coords,
          segment.breakIndices,
          segment.segmentCounts,
          segment.styles,
          capStyleInfo.startCap,
          capStyleInfo.endCap,
          path.joinStyle,
          originX,
          originY,
          zoom,
          leftBands,
          useCaps,
          scratchA,
          scratchB,
          scratchC,
          scale,
          builder,
          geometryUtil,
          extensionValue,
          segment.startIndices,
          segment.endIndices);
      }
    }

    return finishBatch(builder, useCaps);
  }

  /**
   * Same as renderPaths but with a float origin, and each segment's float widths array serves as
   * the coordinate data.
   */
  public static RenderPass renderScaledPaths(List<RoadPath> paths, float originX, float originY, float zoom, boolean leftBands, boolean useCaps, float[] scratchA, float[] scratchB, float[] scratchC, float scale, MeshBuilder builder, GeometryUtil geometryUtil, TileCollection tiles) {
    for (RoadPath path : paths) {
      CapPair capStyleInfo = capStyleFor(tiles, path.segments.get(0).styles[0], zoom, path.startCap, path.endCap);

      at.c pathProto = path.style;
      at.h_2 scoreExtension = at.a(NavigationExtensions.scoreExtension);
      pathProto.a(scoreExtension);
      Object targetExt = pathProto.z.b(scoreExtension.d);
      float extensionValue = (Float) ((targetExt == null) ? scoreExtension.b : scoreExtension.a(targetExt));

      for (RoadSegment segment : path.segments) {
        addMultiSegmentRoadsScaled(
          segment.widths,
          segment.breakIndices,
          segment.segmentCounts,
          segment.styles,
          capStyleInfo.startCap,
          capStyleInfo.endCap,
          path.joinStyle,
          originX,
          originY,
          zoom,
          leftBands,
          useCaps,
          scratchA,
          scratchB,
          scratchC,
          scale,
          builder,
          geometryUtil,
          extensionValue);
      }
    }

    return finishBatch(builder, useCaps);
  }

  /**
   * Builds with mode 4 when caps are used and 5 otherwise, and switches off bounds updates.
   * Returns null when the builder holds no vertices.
   */
  private static RenderPass finishBatch(MeshBuilder builder, boolean useCaps) {
    if (builder.vertexCount > 0) {
      int primitiveMode = useCaps ? 4 : 5;
      RenderPass renderPass = builder.build(primitiveMode);
      renderPass.setUpdateBounds(false);
      return renderPass;
    }
    return null;
  }

  /**
   * Fills up to four slots, one per zoom level starting at base, with the width of stroke index at
   * that level. Example: base 14 with two levels sets slots 0 and 1 from zooms 14 and 15. Slots 2
   * and 3, and any slot whose level lacks that stroke, keep their earlier values, because the
   * array is reused.
   */
  private static void applyWidths(StyleLayer styleLayer, int base, int index, float[] widthMultipliersPerStrokeType) {
    int maxShaderIndex = Math.min(4, styleLayer.levelCount(base));
    for (int shaderIndex = 0; shaderIndex < maxShaderIndex; shaderIndex++) {
      SymbolStyle symbolStyle = styleLayer.styleAt((float) (shaderIndex + base));
      Stroke[] segmentStrokes = symbolStyle.strokes;
      if (segmentStrokes.length > index) {
        widthMultipliersPerStrokeType[shaderIndex] = segmentStrokes[index].width;
      }
    }
  }

  /**
   * Starts from the requested caps and returns them unchanged when the style at zoom has no
   * strokes in tiles; otherwise only stroke 0 is checked.
   */
  private static CapPair capStyleFor(TileCollection tiles, StyleLayer layer, float zoom, int startCap, int endCap) {
    SymbolStyle symbolStyle = layer.styleAt(zoom);
    CapPair capPair = new CapPair(startCap, endCap);
    if (tiles.getBlockCount(symbolStyle) <= 0) {
      return capPair;
    }
    Stroke stroke = tiles.getBlock(symbolStyle, 0);
    // Cap style 4 falls back to 0 when the stroke defines no such cap.
    if (capPair.startCap == 4 && stroke.startCapIcon.getName().isEmpty()) {
      capPair.startCap = 0;
    }
    if (capPair.endCap == 4 && stroke.endCapIcon.getName().isEmpty()) {
      capPair.endCap = 0;
    }
    return capPair;
  }

  public static final class RoadPath {
    /**
     * A value of 0 means not yet computed, so a path whose length really is zero recomputes on
     * every call.
     */
    private float cachedLength = 0.0f;

    public final RoadProto style;
    public final List<RoadSegment> segments;
    public final int startCap;
    public final int endCap;
    public final int joinStyle;

    /**
     * Decodes the proto's geometry as floats into widths when it is a PolylineGeometry, and as
     * ints into coords otherwise, then splits it into segments. Start and end index data are kept
     * only on the integer branch. Unknown cap numbers default to CAP_ROUNDED_OUT and an unknown
     * join to BEVEL.
     */
    public RoadPath(RoadProto style, Geometry geometry) {
      this.style = style;
      int[] startIndices = null;
      int[] endIndices = null;
      int[] coords;
      float[] widths;
      try {
        if (geometry instanceof PolylineGeometry) {
          coords = EMPTY_INTS;
          widths = geometry.decodeFloats(style.encodedGeometry, 0);
          {
              at.h_2 startIndicesExt = at.a(LabelExtensions.startIndexData);
              style.a(startIndicesExt);
              if (style.z.a(startIndicesExt.d)) {
                  Object targetExt = style.z.b(startIndicesExt.d);
                  geometry.decodeFloats((com.google.android.libraries.navigation.internal.aeq.r) ((targetExt == null) ? startIndicesExt.b : startIndicesExt.a(targetExt)), 1);
              }

              at.h_2 endIndicesExt = at.a(LabelExtensions.endIndexData);
              style.a(endIndicesExt);
              if (style.z.a(endIndicesExt.d)) {
                Object targetExt = style.z.b(endIndicesExt.d);
                geometry.decodeFloats((com.google.android.libraries.navigation.internal.aeq.r) ((targetExt == null) ? endIndicesExt.b : endIndicesExt.a(targetExt)), 1);
              }
          }

        } else {
          coords = geometry.decodeInts(style.encodedGeometry, 0);
          widths = EMPTY_FLOATS;
          {
              at.h_2 startIndicesExt = at.a(LabelExtensions.startIndexData);
              style.a(startIndicesExt);
              if (style.z.a(startIndicesExt.d)) {
                  Object targetExt = style.z.b(startIndicesExt.d);
                  startIndices = geometry.decodeInts((com.google.android.libraries.navigation.internal.aeq.r) ((targetExt == null) ? startIndicesExt.b : startIndicesExt.a(targetExt)), 1);
              }

              at.h_2 endIndicesExt = at.a(LabelExtensions.endIndexData);
              style.a(endIndicesExt);
              if (style.z.a(endIndicesExt.d)) {
                Object targetExt = style.z.b(endIndicesExt.d);
                endIndices = geometry.decodeInts((com.google.android.libraries.navigation.internal.aeq.r) ((targetExt == null) ? endIndicesExt.b : endIndicesExt.a(targetExt)), 1);
              }
          }
        }
      } catch (IOException e) {
        coords = EMPTY_INTS;
        widths = EMPTY_FLOATS;
        com.google.android.libraries.navigation.internal.abb.b.a_5.b(e);
      }
      // The point count is taken from whichever array is in use; identity with the shared empties
      // marks the array that is not.
      int numPoints = 0;
      if (geometry instanceof PolylineGeometry && widths != EMPTY_FLOATS) {
        numPoints = widths.length / 2;
      } else if (coords != EMPTY_INTS) {
        numPoints = coords.length / 2;
      }
      segments = splitIntoSegments(style, numPoints, coords, widths);
      // The decoded start indices are attached to the first segment, and the end indices below to
      // the last one.
      segments.get(0).startIndices = startIndices;
      fh.d(segments).endIndices = endIndices;
      RoadProto.CapType startType = RoadProto.CapType.forNumber(this.style.startCapType);
      this.startCap = (startType == null ? RoadProto.CapType.CAP_ROUNDED_OUT : startType).value;
      RoadProto.CapType endType = RoadProto.CapType.forNumber(this.style.endCapType);
      this.endCap = (endType == null ? RoadProto.CapType.CAP_ROUNDED_OUT : endType).value;
      JoinType joinType = JoinType.forNumber(this.style.joinType);
      this.joinStyle = (joinType == null ? JoinType.BEVEL : joinType).value;
    }

    /**
     * Each entry in the split list ends one segment. The point count is added as the final split
     * when the break list is empty. Stitching is on only when presence bit 0x20 and the stitch
     * attribute are both set. A stitchable split is merged into the following segment instead of
     * ending one.
     */
    private static List<RoadSegment> splitIntoSegments(RoadProto style, int numPoints, int[] coords, float[] widths) {
      List<RoadSegment> segments = new ArrayList<>();
      List<Integer> splitPoints = new ArrayList<Integer>(style.breakPoints);
      if (splitPoints.isEmpty() || fh.d(splitPoints) != numPoints) {
        splitPoints.add(numPoints);
      }
      boolean stitch = (style.presenceBits & 0x20) != 0
          && (style.attributes & RoadProto.Attribute.ATTRIBUTES_STITCH_SEGMENTS.value) != 0;
      int previousPoint = 0;
      List<Integer> stitchPoints = new ArrayList<>();
      for (int i = 0; i < splitPoints.size(); i++) {
        int currentPoint = splitPoints.get(i);

        // A split point is stitchable when it repeats the previous point.
        boolean isSegment = false;
        // A split at the point count is never stitchable. Smaller splits must be at least 1, since
        // the point before is read.
        if (currentPoint < numPoints) {
          if (coords != EMPTY_INTS) {
            isSegment = coords[currentPoint * 2] == coords[currentPoint * 2 - 2] && coords[currentPoint * 2 + 1] == coords[currentPoint * 2 - 1];
          } else {
            isSegment = widths[currentPoint * 2] == widths[currentPoint * 2 - 2] && widths[currentPoint * 2 + 1] == widths[currentPoint * 2 - 1];
          }
        }
        // Example: 6 points, breaks [3], point 3 equal to point 2 and stitching on. Split 3 is
        // held, and split 6 then builds a single segment from points 0 to 6 with one stitch at 3.
        // Without stitching, points 0–2 and 3–5 become two segments.
        if (stitch && isSegment) {
          stitchPoints.add(currentPoint);
        } else {
          segments.add(buildSegment(
              previousPoint, currentPoint, stitchPoints, coords, widths));
          previousPoint = currentPoint;
          stitchPoints.clear();
        }

      }
      return segments;
    }

    /**
     * Copies points from previousPoint up to, but not including, currentPoint into a new segment,
     * dropping each stitch point. Break indices mark the point just before each dropped duplicate,
     * and segmentCounts gets one slot per resulting part.
     */
    private static RoadSegment buildSegment(int previousPoint, int currentPoint, List<Integer> stitchPoints, int[] coords, float[] widths) {
      int[] newCoords = EMPTY_INTS;
      float[] newWidths = EMPTY_FLOATS;
      if (stitchPoints.isEmpty()) {
        if (coords != EMPTY_INTS) {
          newCoords = Arrays.copyOfRange(coords, previousPoint * 2, currentPoint * 2);
        } else {
          newWidths = Arrays.copyOfRange(widths, previousPoint * 2, currentPoint * 2);
        }

        // Without stitches, a segment has no breaks and a single part.
        return new RoadSegment(
          new int[0],
          new int[1],
          newCoords,
          newWidths);
      }
      if (coords != EMPTY_INTS) {
        // One point fewer per stitch, because each duplicate point is dropped.
        newCoords = new int[(currentPoint - previousPoint) * 2 - stitchPoints.size() * 2];
      } else {
        newWidths = new float[(currentPoint - previousPoint) * 2 - stitchPoints.size() * 2];
      }

      // Copies the run before the first stitch as is.
      System.arraycopy(coords != EMPTY_INTS ? coords : widths, previousPoint * 2,
          coords != EMPTY_INTS ? newCoords : newWidths, 0,
          (stitchPoints.get(0) - previousPoint) * 2);
      for (int i = 0; i < stitchPoints.size(); i++) {
        int stitchIndex = stitchPoints.get(i);
        int nextStitch;
        if (i == stitchPoints.size() - 1) {
          nextStitch = currentPoint;
        } else {
          nextStitch = stitchPoints.get(i + 1);
        }

        // Skip the duplicated stitch point; each earlier stitch shifts the target back one point.
        System.arraycopy(coords != EMPTY_INTS ? coords : widths, stitchIndex * 2 + 2,
            coords != EMPTY_INTS ? newCoords : newWidths, ((stitchIndex - previousPoint) * 2) - i * 2,
            (nextStitch - stitchIndex - 1) * 2);
      }

      // Break j is the index, in the shortened array, of the point just before stitch j. In the
      // 6-point example, stitch 3 gives break 2, and the kept points are 0, 1, 2, 4 and 5.
      int[] breakIndices = new int[stitchPoints.size()];
      for (int j = 0; j < stitchPoints.size(); j++) {
        breakIndices[j] = stitchPoints.get(j) - previousPoint - j - 1;
      }

      return new RoadSegment(
          breakIndices,
          new int[stitchPoints.size() + 1],
          newCoords,
          newWidths);
    }

    /**
     * Sums and caches the lengths of the segments.
     */
    public final float getLength() {
      if (cachedLength > 0) {
        return cachedLength;
      }

      for (RoadSegment segment : segments) {
        cachedLength += segment.getLength();
      }

      return cachedLength;
    }
  }

  /**
   * Holds one piece of a road as either integer coordinates or float data, together with its
   * breaks and, for each part, a segmentCounts slot and a styles slot. Styles start out null, and
   * the renderers must have them filled before use.
   */
  public static final class RoadSegment {
    private float cachedLength;

    public int[] startIndices;
    public int[] endIndices;

    public final int[] breakIndices;
    public final int[] segmentCounts;
    public final StyleLayer[] styles;
    public final int[] coords;
    public final float[] widths;

    public RoadSegment(int[] breakIndices, int[] segmentCounts, int[] coords, float[] widths) {
      this.breakIndices = breakIndices;
      this.segmentCounts = segmentCounts;
      this.styles = new StyleLayer[segmentCounts.length];
      // Only integer coordinates are subdivided. That call also shifts breakIndices in place, and
      // this field holds the very same array, so the breaks stay aligned with the new points.
      if (coords.length > 0) {
        this.coords = subdivideSegments(coords, breakIndices);
      } else {
        this.coords = coords;
      }
      this.widths = widths;
    }

    /**
     * Sums the straight-line distances between consecutive points, with no x wrapping. Example:
     * (0,0), (3,4), (3,10) gives 5 + 6 = 11.
     */
    public final float getLength() {
      if (cachedLength > 0) {
        return cachedLength;
      }
      if (this.coords.length != 0) {
        float[] tmp = new float[this.coords.length];
        for (int i = 0; i < this.coords.length; i++) {
          tmp[i] = this.coords[i];
        }
        cachedLength = polylineLength(tmp);
      } else if (this.widths.length != 0) {
        cachedLength = polylineLength(widths);
      }
      return cachedLength;
    }

    private static float polylineLength(float[] polyline) {
      float len = 0;

      Vec2 p1 = new Vec2();
      Vec2 p2 = new Vec2();
      Vec2 sub = new Vec2();
      for (int i = 0; i < polyline.length - 2; i += 2) {
        p1.x = polyline[i];
        p1.y = polyline[i+1];

        p2.x = polyline[i+2];
        p2.y = polyline[i+3];

        Vec2.subtract(p2, p1, sub);
        len += sub.length();
      }
      return len;
    }
  }

  /**
   * Shared sentinels. The code compares arrays to these by identity to tell which representation a
   * path uses, so a separate empty array does not count as one of them.
   */
  public static final int[] EMPTY_INTS = new int[0];
  public static final float[] EMPTY_FLOATS = new float[0];
}
