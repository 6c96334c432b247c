/*
 * Turns a run of consecutive OverlayTile features from a feature stream into packed vertex data
 * and wraps it in tile renderables for area fill, outline, shadow and depth drawing. create takes
 * features while they stay OverlayTiles with the first feature's metadata (and, once a line
 * pattern has been added, its style), and registers patterns with the line layer builder as it
 * goes. It then feeds each feature to addFeature, which reserves a style slot and appends vertices
 * to three buffers (fill, outline, stencil). emitDrawCommands builds one pass per non-empty buffer
 * and attaches it to renderables. The buffers come from, and mostly return to, a static pool
 * shared by all instances.
 */
package com.google.android.libraries.navigation.internal.area;

import android.opengl.GLES20;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.LevelKey;
import com.google.android.apps.gmm.map.api.model.MapBounds;
import com.google.android.apps.gmm.map.api.model.TileGeometry;
import com.google.android.apps.gmm.map.internal.vector.gl.CoordinateMath;
import com.google.android.apps.gmm.renderer.Bounds;
import com.google.android.apps.gmm.renderer.DepthProperty;
import com.google.android.apps.gmm.renderer.IndoorDrawOrder;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.base.ObjectUtil;
import com.google.android.libraries.navigation.internal.base.ValueSupplier;
import com.google.android.libraries.navigation.internal.core.Message2;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.features.ExtendedFeatureFactory;
import com.google.android.libraries.navigation.internal.features.RootFeatureFactory;
import com.google.android.libraries.navigation.internal.geometry.UvGenerator;
import com.google.android.libraries.navigation.internal.indoor.IndoorTileRunnable;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.renderable.DeferredTileRenderable;
import com.google.android.libraries.navigation.internal.renderable.OverlayTileSource;
import com.google.android.libraries.navigation.internal.renderable.RenderPassSink;
import com.google.android.libraries.navigation.internal.renderable.RenderableSetup;
import com.google.android.libraries.navigation.internal.renderable.TileRenderable;
import com.google.android.libraries.navigation.internal.stroke.FeatureRequest;
import com.google.android.libraries.navigation.internal.stroke.FeatureStream;
import com.google.android.libraries.navigation.internal.stroke.OverlayTile;
import com.google.android.libraries.navigation.internal.stroke.Pattern;
import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.util.IntList;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds fill, stroke and level renderables for the area features of a tile.
 */
public class AreaRenderer implements RenderLayer {

  private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/gu/a");
  /**
   * Derived from the buffer ids of the passes built in emitDrawCommands; stays 0 when all three
   * buffers are empty.
   */
  private int bufferId;

  /**
   * Emits one disabled "client_area" pass for a tile's triangles, each vertex stored as four float
   * bit patterns: x and y, then u and v. Integer x is wrapped through CoordinateMath.wrapX unless
   * keepRawX is set; float coordinates ignore the anchor and only pass x through scaleX.
   */
  public static void drawClientArea(
      OverlayTile o, IntPoint anchor, RenderPassSink sink, boolean invert, boolean keepRawX) {
    TileGeometry g = o.corners;
    int count = g.count();
    int[] indices = g.indices;
    // count is multiplied by three below, so it counts triangles; an index array with fewer than
    // two entries also produces nothing.
    if( count == 0 || ( indices != null && indices.length < 2 ) ) return;
    float[] texCords;
    // Integer coordinates take precedence when present; texture coordinates are generated from
    // whichever array is used if the stored uvs are missing or shorter than it.
    if( g.coords.length > 0 ) {
      texCords = g.uvs;
      if (texCords == null || texCords.length < g.coords.length) {
        texCords = UvGenerator.fromIntCoords(g.coords);
      }
    } else {
      texCords = g.uvs;
      if (texCords == null || texCords.length < g.floatCoords.length) {
        texCords = UvGenerator.fromFloatCoords(g.floatCoords);
      }
    }
    int[] ic = g.coords;
    float[] fc = g.floatCoords;
    int totalVertices = count * 3;
    boolean hasIntCoords = ic.length > 0;
    int anchorX = anchor.x;
    int anchorY = anchor.y;
    IntList result = new IntList();
    for( int i = 0; i < totalVertices; i++ ) {
      // Without indices vertices are read in order; with them each entry selects a coordinate
      // pair, so one corner can serve several triangles.
      int coordIndex = indices == null ? i : indices[i];
      float x;
      float y;
      boolean invertX = !keepRawX;
      if( hasIntCoords ) {
        int xInt = ic[coordIndex * 2 + 0];
        int yInt = ic[coordIndex * 2 + 1];
        // Example: anchor (1000, 2000) and point (1250, 2100) give y = 100 and x = 250, or
        // wrapX(250) when keepRawX is false.
        x = invertX ? CoordinateMath.wrapX(xInt - anchorX) : (xInt - anchorX);
        y = (yInt - anchorY);
      } else {
        x = CoordinateMath.scaleX(fc[coordIndex * 2 + 0]);
        y = (fc[coordIndex * 2 + 1]);
      }
      float u = texCords[coordIndex * 2 + 0];
      float v = texCords[coordIndex * 2 + 1];
      // Floats are stored as raw int bits so one IntList can hold the interleaved record of four
      // ints per vertex.
      result.add(Float.floatToIntBits(x));
      result.add(Float.floatToIntBits(y));
      result.add(Float.floatToIntBits(u));
      result.add(Float.floatToIntBits(v));
    }
    RenderPass r = new RenderPass("client_area", result.toArray(), totalVertices,
        81, 4, 16, null, 0);
    r.setEnabled(false);
    sink.add(r);
  }

  /**
   * Emptied IntLists kept for reuse; shared by every renderer and thread, so each access
   * synchronizes on the deque itself.
   */
  private static final ArrayDeque<IntList> bufferPool = new ArrayDeque<>();

  private static void recycleBuffer(final IntList buffer) {
    // Resetting size before pooling makes the next user append from index 0.
    buffer.size = 0;
    synchronized (bufferPool) {
      bufferPool.push(buffer);
    }
  }

  /**
   * Decides whether a style side needs line geometry: START reads leftBands, any other mode
   * rightBands. No bands gives false and more than one gives true; a single band is complex only
   * when its width fails LineRenderer.exceedsScale or it has dashes.
   */
  public static boolean hasComplexGeometry(final SymbolStyle style, final int mode) {
    Stroke[] strokes = mode == (LineRenderer.Mode.START) ? style.leftBands : style.rightBands;
    if (strokes.length == 0)
      return false;

    if (strokes.length > 1)
      return true;


    float maxWidth = 0;
    for (final Stroke s : strokes) {
      final float width = s.width;
      if (LineRenderer.exceedsScale(width))
        return true;

      if (s.hasDashes())
        return true;

      maxWidth = Math.max(maxWidth, width);
    }

    return false;
  }

  /**
   * Reuses a pooled buffer when one is available, otherwise creates a new IntList(1024).
   */
  private static IntList obtainBuffer() {
    synchronized (bufferPool) {
      if (bufferPool.isEmpty())
        return new IntList(1024);
      else
        return bufferPool.pop();
    }
  }

  /**
   * Creates an AreaRenderer from a run of consecutive OverlayTile features.
   */
  public static AreaRenderer create(
      TileCoord coords,
      ViewScale viewScale,
      FeatureStream.FeatureIterator filteredFeatures,
      LineRenderer.LayerBuilder ll,
      IndoorTileRunnable runnable,
      RenderSource source,
      Property property,
      SlotAllocator slotAllocator,
      EventBus eventRegistry,
      List<RenderItem> selectionAreas,
      ValueSupplier<Boolean> multiRenderableRendering) {

    // The bounds center is the origin that addFeature makes vertex positions relative to.
    MapBounds bounds = coords.computeBounds();
    ArrayList<OverlayTile> featureList = new ArrayList<>();
    FeatureRequest firstFeature = null;
    // Set to 1 once any feature adds a line pattern; from then on later features must also share
    // the first feature's style to join the run.
    int hasOverlays = 0;
    // peek is used and next is called only at the end of an accepted iteration, so the first
    // feature that ends the run stays in the iterator for the caller.
    while (filteredFeatures.hasNext()) {
      FeatureRequest feature = filteredFeatures.peek();
      if (!(feature instanceof OverlayTile)) {
        break;
      }
      OverlayTile overlay = (OverlayTile) feature;
      if (firstFeature == null) {
        firstFeature = feature;
      } else {
        // Example: before any pattern, a second feature with a different style but equal metadata
        // still joins; after a pattern, a different style ends the run whatever the metadata.
        if (StyleBook.haveSameStyle(firstFeature, feature, slotAllocator.styleResolver)
            || hasOverlays == 0) {
          if (!(ObjectUtil.equal(overlay.metadata, ((OverlayTile) firstFeature).metadata))) {
            break;
          }
        } else {
          break;
        }
      }
      featureList.add(overlay);

      // Patterns are built only with a layer builder and secondary indices: clipped overlays use
      // the tile variant's level key and are skipped without a variant, while unclipped ones need
      // visible and complex START-side bands.
      if (ll != null && overlay.hasSecondaryIndices()) {
        if (overlay.isClipped()) {
          LevelId variant = coords.variant;
          if (variant != null) {
            addDefaultOverlay(ll, overlay, variant.levelKey);
            hasOverlays = 1;
          }
        } else if (hasVisibleParts(slotAllocator.styleResolver.resolve(feature), LineRenderer.Mode.START)
            && hasComplexGeometry(slotAllocator.styleResolver.resolve(feature), LineRenderer.Mode.START)) {
          addOverlayAt(ll, overlay, overlay.getAnchor(),
              coords.zoom);
          hasOverlays = 1;
        }
      }
      filteredFeatures.next();
    }

    // All features of the run append to the same three buffers, so they end up in shared fill,
    // outline and stencil passes.
    final IntList fillBuffer = obtainBuffer();
    final IntList outlineBuffer = obtainBuffer();
    final IntList stencilBuffer = obtainBuffer();

    AreaRenderer renderer = new AreaRenderer();
    boolean legacyCoords = false;
    int numFeatures = featureList.size();
    for (int i = 0; i < numFeatures; i += 1) {
      OverlayTile overlay = featureList.get(i);
      renderer.addFeature(bounds, overlay, coords, overlay.isClipped(), slotAllocator, fillBuffer, outlineBuffer, stencilBuffer);
      // One legacy-coordinate feature is enough to switch the whole run to the legacy setup in
      // emitDrawCommands.
      legacyCoords |= overlay.usesLegacyCoords;
    }

    // The draw offset comes from the first feature's resolved style; an empty run uses a zero
    // offset.
    Bounds offset = (firstFeature == null) ? new Bounds(0, 0, 0)
        : TileRenderable.computeOffset(firstFeature, slotAllocator.styleResolver.resolve(firstFeature));

    renderer.emitDrawCommands(coords, viewScale, legacyCoords, source,
        runnable, property, eventRegistry, offset, fillBuffer, outlineBuffer, stencilBuffer, selectionAreas, multiRenderableRendering);

    // Recycling happens after emitDrawCommands has built its passes; only buffers under 16384 ints
    // go back to the pool, so larger ones are not held alive by the static deque.
    if (fillBuffer.size < 16384) {
      recycleBuffer(fillBuffer);
    }
    if (outlineBuffer.size < 16384) {
      recycleBuffer(outlineBuffer);
    }
    if (stencilBuffer.size < 16384) {
      recycleBuffer(stencilBuffer);
    }
    return renderer;
  }


  /**
   * Appends one overlay to the shared buffers: two ints per fill vertex, two points per outline
   * segment, and a copy of the fill into the stencil buffer when hasStencil is set. A
   * legacy-coordinate overlay is recorded in fillFeatures before any check, but empty geometry or
   * a failed slot reservation adds no vertices.
   */
  private final void addFeature(MapBounds bounds, OverlayTile overlay,
      TileCoord coords, boolean hasStencil, SlotAllocator slotAllocator,
      IntList fillBuffer, IntList outlineBuffer, IntList stencilBuffer) {
    if (overlay.usesLegacyCoords) {
      fillFeatures.add(overlay);
    }

    TileGeometry geom = overlay.corners;
    int count = geom.count();
    if (count == 0) {
      return;
    }
    IntPoint center = bounds.center;

    // Anchor values are scaled by 4 and truncated to a byte; e.g. 0.5 gives 2 and 0.8 gives 3.
    byte cp1 = (byte) (int) (overlay.getAnchorX() * 4.0F);
    byte cp2 = (byte) (int) (overlay.getAnchorY() * 4.0F);

    // Clipped overlays put the tile's level variant into the slot key as well as the style key and
    // index.
    LevelId extendedId =
        overlay.isClipped() ? coords.variant : null;
    SlotAllocator.Key key =
        new SlotAllocator.Key(overlay.styleKey, overlay.styleIndex, extendedId);
    if (slotAllocator.reserve(key) == SlotAllocator.Result.FAILURE) {
      return;
    }

    int slot = slotAllocator.slot(key);
    int[] coordArray = geom.coords;
    int[] shapeIndexArray = geom.indices;
    int relativeZoom = coords.relativeZoom;
    // relativeZoom is a right-shift count in the encoders; Java uses only the low five bits of a
    // shift count, so a negative value would shift by up to 31.
    if (relativeZoom < 0) {
      relativeZoom = 0;
    }
    // The second value marks the buffer kind passed to packBytes with the slot and anchor bytes: 0
    // for fill, 2 for stencil, 1 for outline.
    int t1 = MathUtil.packBytes(slot, 0, cp1, cp2);
    if (shapeIndexArray != null) {
      encodeIndexedVertices(coordArray, shapeIndexArray,
          center.x, center.y, relativeZoom, t1, fillBuffer);
    } else {
      encodeVertices(coordArray, center.x, center.y,
          relativeZoom, t1, fillBuffer);
    }

    if (hasStencil) {
      t1 = MathUtil.packBytes(slot, 2, cp1, cp2);
      if (shapeIndexArray != null) {
        encodeIndexedVertices(coordArray, shapeIndexArray,
            center.x, center.y, relativeZoom, t1, stencilBuffer);
      } else {
        encodeVertices(coordArray, center.x, center.y,
            relativeZoom, t1, stencilBuffer);
      }
    }

    t1 = MathUtil.packBytes(slot, 1, cp1, cp2);
    encodeOutlines(overlay.getTiles(), center.x, center.y, relativeZoom,
        t1, outlineBuffer);

    // Only stencilled overlays feed the depth renderable's setup in emitDrawCommands.
    if (hasStencil) {
      depthFeatures.add(overlay);
    }
  }

  /**
   * Appends one pair per index entry: the position relative to (x0, y0), shifted right by z0, with
   * y in the high 16 bits and x masked into the low 16, then the attribute t. Example: point
   * (1300, 2600), origin (1000, 2000), z0 = 1 gives x = 150, y = 300, packed as 300 << 16 | 150.
   */
  private static void encodeIndexedVertices(int[] coords, int[] shapeIndices,
      int x0, int y0, int z0, int t, IntList ps) {
    final int pointCount = shapeIndices.length;
    // Room for every pair is reserved first and the array is written from the current size; size
    // advances only after the loop.
    final int[] buffer = ps.reserve(pointCount * 2);
    int b = ps.size;
    for (int i = 0; i < pointCount; i += 1) {
      int v = shapeIndices[i] * 2;
      buffer[b++] = ((coords[v + 1] - y0) >> z0) << 16
          | ((coords[v + 0] - x0) >> z0) & 0xffff;
      buffer[b++] = t;
    }
    ps.size = b;
  }

  /**
   * Same packing as encodeIndexedVertices, walking every coordinate pair in order; a trailing odd
   * int is dropped by the integer division.
   */
  private static void encodeVertices(int[] coords, int x0, int y0, int z0, int t, IntList ps) {
    final int pointCount = coords.length / 2;
    final int[] buffer = ps.reserve(pointCount * 2);
    int b = ps.size;
    for (int i = 0, v = 0; i < pointCount; i += 1, v += 2) {
      buffer[b++] = ((coords[v + 1] - y0) >> z0) << 16
          | ((coords[v + 0] - x0) >> z0) & 0xffff;
      buffer[b++] = t;
    }
    ps.size = b;
  }

  /**
   * Encodes each outline segment as two packed points, each followed by the packed attribute.
   *
   * @param t packed slot and anchor attribute
   */
  private static void encodeOutlines(List<LabelPath> polylines, int x0, int y0, int z0, int t, IntList ps) {
    for (LabelPath outline : polylines) {
      final int[] coords = outline.coords;
      // A polyline of n points yields n - 1 segments, each written with both endpoints, so inner
      // points repeat; e.g. 3 points give 2 segments and 8 ints.
      final int pointCount = coords.length / 2 - 1;
      final int[] buffer = ps.reserve(pointCount * 2 * 2);
      int b = ps.size;
      for (int i = 0, v = 0; i < pointCount; i += 1, v += 2) {
        int x1 = (coords[v + 0] - x0) >> z0;
        int y1 = (coords[v + 1] - y0) >> z0;
        int x2 = (coords[v + 2] - x0) >> z0;
        int y2 = (coords[v + 3] - y0) >> z0;
        buffer[b++] = (y1 << 16) | (x1 & 0xffff);
        buffer[b++] = t;
        buffer[b++] = (y2 << 16) | (x2 & 0xffff);
        buffer[b++] = t;
      }
      // size is updated after each polyline so the next reserve starts past the segments just
      // written.
      ps.size = b;
    }
  }

  @Override
  public final int getBufferId() {
    return this.bufferId;
  }

  @Override
  public final int getRenderOrder() {
    return 156;
  }

  /**
   * Clipped overlays from addFeature, used by the depth renderable's setup.
   */
  private final List<OverlayTile> depthFeatures = new ArrayList<>();
  /**
   * Legacy-coordinate overlays; the first one's metadata feeds the fill renderable's setup.
   */
  private final List<OverlayTile> fillFeatures = new ArrayList<>();

  /**
   * True only for START or END mode when that side is not flagged (START checks outlined, END
   * checks filled) and has at least one visible band; any other mode gives false.
   */
  public static boolean hasVisibleParts(final SymbolStyle style, int mode) {
    boolean isStart = mode == LineRenderer.Mode.START;
    boolean isEnd = mode == LineRenderer.Mode.END;
    if (!(isStart || isEnd)) {
      return false;
    }
    boolean outlined = isStart ? style.outlined : style.filled;
    Stroke[] strokes = isStart ? style.leftBands : style.rightBands;
    if (!outlined && strokes.length != 0) {
      for (Stroke s : strokes) {
        if (s.isVisible()) {
          return true;
        }
      }
    }
    return false;
  }


  /**
   * Skips overlays with no geometry, no secondary indices or no tiles; otherwise adds a START-side
   * pattern built from the level key and the overlay's style index.
   */
  private static void addDefaultOverlay(LineRenderer.LayerBuilder ll, OverlayTile overlay, LevelKey levelKey) {
    int pointCount = overlay.corners.count();
    if (pointCount != 0 && overlay.hasSecondaryIndices()
        && !overlay.getTiles().isEmpty()) {
      Pattern pattern = Pattern.fromTile(overlay, levelKey, overlay.styleIndex);
      ll.addPattern(pattern, LineRenderer.Mode.START);
    }
  }


  /**
   * Same guards as addDefaultOverlay, but the pattern is built from the given key and the tile
   * zoom.
   */
  private static void addOverlayAt(LineRenderer.LayerBuilder ll, OverlayTile overlay, LevelKey p, int zoom) {
    int pointCount = overlay.corners.count();
    if (pointCount != 0 && overlay.hasSecondaryIndices()
        && !overlay.getTiles().isEmpty()) {
      Pattern pattern = Pattern.fromTile(overlay, p, zoom);
      ll.addPattern(pattern, LineRenderer.Mode.START);
    }
  }


  private AreaRenderer() {
  }


  /**
   * Builds up to four renderables from the three buffers, skipping each empty buffer; every vertex
   * is two ints, so a pass covers size / 2 vertices. Each renderable is added hidden to
   * selectionAreas. A null runnable marks the tile as an overlay; otherwise fill, outline and
   * depth renderables become its depth renderables with its alpha, and the shadow its stencil
   * renderable.
   */
  private void emitDrawCommands(TileCoord coords, ViewScale viewScale,
      boolean legacyCoords, RenderSource source, IndoorTileRunnable runnable,
      Property property, EventBus eventRegistry, Bounds offset,
      IntList fill, IntList outline, IntList stencil,
      List<RenderItem> selectionAreas, ValueSupplier<Boolean> multiRenderableRendering) {
    boolean isOverlay = runnable == null;
    if (fill.size != 0) {
      RenderPass fillPass = new RenderPass("area_fill", fill.toArray(),
          fill.size / 2, 194, 4, 8, null, 0);
      fillPass.setEnabled(true);
      bufferId = fillPass.bufferId;
      TileRenderable fillRenderable;
      // With multi-renderable rendering, legacy features get a DeferredTileRenderable that reads
      // the first fillFeature's metadata through a supplier; otherwise the setup goes on a plain
      // TileRenderable with the root feature factory and event bus.
      if (multiRenderableRendering.get()) {
        if (legacyCoords && !fillFeatures.isEmpty()) {
          DeferredTileRenderable deferred = new DeferredTileRenderable(
              source, coords, viewScale.max, offset, isOverlay,
              () -> fillFeatures.get(0).metadata);
          deferred.setup = new RenderableSetup(true, false,
              new OverlayTileSource(fillFeatures));
          fillRenderable = deferred;
        } else {
          fillRenderable = new TileRenderable(source, coords, viewScale.max, offset, isOverlay);
        }
      } else {
        fillRenderable = new TileRenderable(source, coords, viewScale.max, offset, isOverlay);
        if (legacyCoords && !fillFeatures.isEmpty()) {
          fillRenderable.setup = new RenderableSetup(true, false,
                  new OverlayTileSource(fillFeatures), RootFeatureFactory.INSTANCE, new Object[]{fillFeatures.get(0).metadata}, eventRegistry);
        }
      }
      // The builder's capacity is the prefix length plus the coordinate text, e.g. 9 for "AreaFill
      // ".
      fillRenderable.label = new StringBuilder(9 + String.valueOf(coords).length())
              .append("AreaFill ")
              .append(coords)
              .toString();
      fillRenderable.addPass(fillPass);
      fillRenderable.addProperty(property);
      fillRenderable.setBlend(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      selectionAreas.add(fillRenderable);
      fillRenderable.setVisible(false);
      if (!isOverlay) {
        runnable.addDepthRenderable(fillRenderable);
        fillRenderable.addAlpha(runnable.alpha);
      }
    }

    if (outline.size != 0) {
      RenderPass outlinePass = new RenderPass("area_stroke", outline.toArray(),
          outline.size / 2, 194, 1, 8, null, 0);
      outlinePass.setEnabled(true);
      bufferId += outlinePass.bufferId;
      // Outline uses offset layer 1 and gets no setBlend call, unlike fill and shadow.
      TileRenderable outlineRenderable = new TileRenderable(
          source, coords, viewScale.max, offset.forLayer(1), isOverlay);
      outlineRenderable.label = new StringBuilder(11 + String.valueOf(coords).length())
              .append("AreaStroke ")
              .append(coords)
              .toString();
      outlineRenderable.addPass(outlinePass);
      outlineRenderable.addProperty(property);
      selectionAreas.add(outlineRenderable);
      outlineRenderable.setVisible(false);
      if (!isOverlay) {
        runnable.addDepthRenderable(outlineRenderable);
        outlineRenderable.addAlpha(runnable.alpha);
      }
    }

    if (stencil.size != 0) {
      RenderPass stencilPass = new RenderPass("area_level", stencil.toArray(),
          stencil.size / 2, 194, 4, 8, null, 0);
      stencilPass.setEnabled(true);
      bufferId = stencilPass.bufferId;
      // The shadow shares the stencil pass with the depth renderable below but draws with the
      // indoor ground source and no offset.
      TileRenderable drawShadow = new TileRenderable(
          (RenderSource) IndoorDrawOrder.INDOOR_GROUND, coords, viewScale.max, null, isOverlay);
      drawShadow.label = new StringBuilder(11 + String.valueOf(coords).length())
              .append("AreaShadow ")
              .append(coords)
              .toString();
      drawShadow.addPass(stencilPass);
      drawShadow.addProperty(property);
      drawShadow.setBlend(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      selectionAreas.add(drawShadow);
      drawShadow.setVisible(false);

      // With a level variant the depth renderable gets a setup over depthFeatures: deferred with
      // the level proto computed once here, or attached directly with the level and the extended
      // feature factory.
      LevelId renderLevel = coords.variant;

      TileRenderable clipRenderable;
      if(multiRenderableRendering.get()){
        if (renderLevel != null) {
          Message2 levelProto = renderLevel.toLevelProto();
          clipRenderable = new DeferredTileRenderable(source, coords,
              viewScale.max, offset.forLayer(2), false, () -> levelProto);
          clipRenderable.setup = new RenderableSetup(false, true
                  , new OverlayTileSource(depthFeatures));
        } else {
          clipRenderable = new TileRenderable(source, coords, viewScale.max, offset.forLayer(2), false);
        }
      }else{
        clipRenderable = new TileRenderable(source, coords, viewScale.max, offset.forLayer(2), false);
        if(renderLevel != null){
          clipRenderable.setup = new RenderableSetup(false, true,
                  new OverlayTileSource(depthFeatures), ExtendedFeatureFactory.INSTANCE,
                  new Object[]{renderLevel}, eventRegistry);
        }
      }
      clipRenderable.label =  new StringBuilder(10 + String.valueOf(coords).length())
              .append("AreaDepth ")
              .append(coords)
              .toString();
      clipRenderable.addPass(stencilPass);
      // Depth drawing uses a DepthProperty instead of the caller's property, GL_LESS as draw
      // order, and blend factors 0 and 1 (GL_ZERO, GL_ONE), which leave the color buffer
      // unchanged.
      clipRenderable.addProperty(new DepthProperty());
      clipRenderable.drawOrder = (GLES20.GL_LESS);
      clipRenderable.setBlend(0, 1);
      selectionAreas.add(clipRenderable);
      clipRenderable.setVisible(false);
      if (!isOverlay) {
        runnable.addDepthRenderable(clipRenderable);
        clipRenderable.addAlpha(runnable.alpha);
        runnable.addStencilRenderable(drawShadow);
      }
    }
  }
}
