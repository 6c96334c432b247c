/*
 * Turns runs of line features in one tile into textured line geometry and the render items that
 * draw it. LayerBuilder gathers Segments, either from a feature cursor in collectSegments or as
 * FeatureSegments through addPattern. buildLayers then resolves styles and sorts segments into one
 * solid group plus runs of dashed segments that share a pattern, making one LineGroupLayer per
 * group. Each layer's constructor extrudes every polyline into vertex buffers, paints all span
 * patterns into one shared bitmap and adds one LineRenderable per render pass to the caller's item
 * list. applyZoomTransform later rescales that bitmap's texture coordinates as the zoom level
 * moves past the tile's zoom.
 */
package com.google.android.libraries.navigation.internal.area;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.TileBounds;
import com.google.android.apps.gmm.map.internal.vector.gl.GeometryUtil;
import com.google.android.apps.gmm.map.internal.vector.gl.VertexBuilder;
import com.google.android.apps.gmm.renderer.Bounds;
import com.google.android.apps.gmm.renderer.ColorAttribute;
import com.google.android.apps.gmm.renderer.IndoorDrawOrder;
import com.google.android.apps.gmm.renderer.Location2;
import com.google.android.apps.gmm.renderer.Property;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderLayer2;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.apps.gmm.renderer.TextureImage;
import com.google.android.apps.gmm.renderer.TextureParams;
import com.google.android.libraries.navigation.internal.indoor.IndoorTileRunnable;
import com.google.android.libraries.navigation.internal.lines.LineRenderable;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.matrix.Matrix3;
import com.google.android.libraries.navigation.internal.stroke.FeatureList;
import com.google.android.libraries.navigation.internal.stroke.FeatureRequest;
import com.google.android.libraries.navigation.internal.stroke.LineFeature;
import com.google.android.libraries.navigation.internal.stroke.Stroke;
import com.google.android.libraries.navigation.internal.stroke.StrokeBuilder;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.styles.StyleResolver;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Layer that draws a group of line segments with one shared pattern texture.
 */
public class LineGroupLayer implements RenderLayer {
  public static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/gu/f");

  /**
   * Bitmap width in pixels, derived in the constructor from the widest span extent padded by 4/3.
   */
  private final int texWidth;
  /**
   * Pixels per pattern unit, texWidth divided by the padded width; passed to drawPatterns as the
   * horizontal scale.
   */
  private final float texScale;

  /**
   * Segments drawn by this layer; a dashed layer's segments all have equal SegmentKeys, so their
   * spans match.
   */
  private final List<Segment> segments;

  /**
   * Global multiplier, shared by every layer, applied to pattern extents when sizing the texture;
   * it only affects layers built after it changes.
   */
  public static float scale = 1.0F;


  /**
   * Polylines that are drawn with the same spans.
   */
  public static class Segment {
    public final LabelPath[] polylines;

    /**
     * One span per style band; feature segments get theirs only in buildLayers, so computePeriod
     * sees an empty list (period 1) until then.
     */
    public final ArrayList<LineGroupLayer.DashSpan> spans = new ArrayList<>(2);

    private final Bounds bounds;

    /**
     * Leaves spans empty; FeatureSegment relies on this and adds spans once its style is resolved.
     */
    public Segment(LineFeature feature) {
      this.polylines = feature.paths;
      this.bounds = new Bounds(0, feature.getLowerBound(), feature.getUpperBound());
    }

    /**
     * Used by collectSegments, which may add more spans later when the next feature shares the
     * same polylines.
     */
    public Segment(LineFeature feature, SymbolStyle style, Bounds bounds) {
      this.polylines = feature.paths;
      this.bounds = bounds;
      addSpans(style);
    }

    /**
     * Both style arguments of DashSpan are the same style here, so start and end values come from
     * one band; each band's offset becomes the span position.
     */
    protected final void addSpans(SymbolStyle style) {
      Stroke[] bands = style.bands;
      for (int i = 0; i < bands.length; i++) {
        spans.add(
            new LineGroupLayer.DashSpan(
                bands[i].offset,
                style,
                style,
                i));
      }
    }

    /**
     * Computes the total period of the pattern of the segment.
     *
     * <p>This is the least common multiple of the dash pattern lengths of all spans.
     */
    public final int computePeriod() {
      // Example: spans with dashes [4,4], [3,2,5] and none give periods 8, 20 and 1; the lcm of 8
      // and 20 is 40.
      int period = 1;
      int size = spans.size();
      if (size == 0) {
        return period;
      }
      int[] periods = new int[size];
      for (int i = 0; i < size; i++) {
        LineGroupLayer.DashSpan span = spans.get(i);
        // Solid spans count as period 1, which leaves the lcm unchanged.
        if (span.dashes == null) {
          periods[i] = 1;
        } else {
          periods[i] = 0;
          for (int dash : span.dashes) {
            periods[i] += dash;
          }
          // Odd dash patterns are drawn twice, see drawDashes().
          if (span.dashes.length % 2 == 1) {
            periods[i] *= 2;
          }
        }
      }
      period = periods[0];
      for (int i = 1; i < size; i++) {
        period = MathUtil.lcm(period, periods[i]);
      }
      return period;
    }

    /**
     * Size estimate: a fixed 208-byte base, the memory of each polyline and 24 bytes per span; two
     * spans on paths of 100 bytes give 208 + 100 + 48 = 356.
     */
    public final int getBufferSize() {
      int b = 13 * 16;
      for (LabelPath polyline : polylines) {
        b += polyline.memorySize();
      }
      return b + spans.size() * 24;
    }

    public Bounds getRenderState() {
      return bounds;
    }

    /**
     * Returns the maximum extent relative to the middle of the pattern.
     */
    public final float getMaxExtent() {
      float max = 0F;
      for (LineGroupLayer.DashSpan point : spans) {
          // Uses the band width stored in length, not weight; a span at offset -3 with length 4
          // reaches 3 + 2 = 5.
          float extent = Math.abs(point.position) + point.length / 2.0F;
          if (extent > max) {
            max = extent;
          }
        }
      // Doubling gives the full width of a pattern centred on the line, so the example above needs
      // 10 units.
      return max * 2F;
    }
  }

  /**
   * Segment whose style is resolved from its feature when the layers are built.
   */
  public static final class FeatureSegment extends Segment {
    public final int kind;

    public final LineFeature path;
    /**
     * Starts as Bounds.DEFAULT and is replaced in buildLayers once the feature's style is
     * resolved; getRenderState returns it instead of the base bounds.
     */
    public Bounds renderState2;

    /**
     * The base constructor adds no spans, so this segment counts as solid until buildLayers adds
     * spans from its resolved style.
     */
    public FeatureSegment(LineFeature path, int kind) {
      super(path);
      this.path = path;
      this.renderState2 = Bounds.DEFAULT;
      this.kind = kind;
    }

    public final SymbolStyle resolveStyle(StyleResolver resolver) {
      return resolver.resolve(path);
    }

    @Override
    public final Bounds getRenderState() {
      return renderState2;
    }
  }

  /**
   * True when the value, scaled by the global scale, is larger than one unit.
   */
  static boolean exceedsScale(float variable) {
    return variable * scale > 1F;
  }

  /**
   * Spans for line rendering. Lines are made up of spans to add pattern or variable width.
   */
  static class DashSpan {
    public final float length;
    public final float weight;
    private final int colorEnd;
    public final int colorStart;
    public final int[] dashes;

    public final float position;
    private final int hash;

    /**
     * Width and start colour come from relativeStyle's band at index, length, end colour and
     * dashes from symbolStyle's band.
     */
    public DashSpan(
            float position,
            SymbolStyle symbolStyle,
            SymbolStyle relativeStyle,
            int index) {
      this.position = position;
      Stroke[] relativeBands = relativeStyle.bands;
      this.weight = relativeBands.length >= index ? relativeBands[index].width : 0F;
      this.colorStart = relativeBands.length >= index ? relativeBands[index].color : 0;
      Stroke[] bands = symbolStyle.bands;
      if (bands.length > index) {
        this.length = bands[index].width;
        this.colorEnd = bands[index].color;
        // An empty dash array is stored as null, which is how computePeriod, equals and drawDashes
        // recognise a solid span.
        this.dashes = bands[index].dashes.length != 0 ? bands[index].dashes : null;
      } else {
        this.length = 0F;
        this.colorEnd = 0;
        this.dashes = null;
      }
      // Every field that feeds the hash is final and set above, so the hash is computed once here.
      this.hash = computeHash();
    }

    /**
     * Mixes the same fields that equals compares, so equal spans always hash alike.
     */
    private final int computeHash() {
      int h = Float.floatToIntBits(this.position);
      h = 31 * h + Float.floatToIntBits(this.length);
      h = 31 * h + Float.floatToIntBits(this.weight);
      h = 31 * h + this.colorEnd;
      h = 31 * h + this.colorStart;
      h = 31 * h + (this.dashes != null ? Arrays.hashCode(this.dashes) : 0);
      return h;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof LineGroupLayer.DashSpan)) {
        return false;
      }

      LineGroupLayer.DashSpan span = (LineGroupLayer.DashSpan) o;

      if (colorEnd != span.colorEnd) {
        return false;
      }
      if (colorStart != span.colorStart) {
        return false;
      }
      if (Float.compare(span.position, this.position) != 0) {
        return false;
      }
      if (Float.compare(span.length, this.length) != 0) {
        return false;
      }
      if (Float.compare(span.weight, this.weight) != 0) {
        return false;
      }
      if (!Arrays.equals(dashes, span.dashes)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return hash;
    }

    @Override
    public String toString() {
      String endColor = Integer.toHexString(colorEnd);
      String startColor = Integer.toHexString(colorStart);
      float length1 = length;
      float w1 = weight;
      float s = position;
      String d = Arrays.toString(dashes);
      // Sizes the builder from the three strings plus 61 characters of room for the literals and
      // the three floats.
      int capacity = String.valueOf(endColor).length() + 61
          + String.valueOf(startColor).length()
          + String.valueOf(d).length();
      return
          (new StringBuilder(capacity))
              .append("c:")
              .append(endColor)
              .append("-> ")
              .append(startColor)
              .append(" w:")
              .append(length1)
              .append("->")
              .append(w1)
              .append(" s:")
              .append(s)
              .append(" d:")
              .append(d)
              .toString();
    }
  }

  /**
   * Groups dashed segments in buildLayers: two segments share a layer only when their span lists
   * are equal element by element and in order.
   */
  private static final class SegmentKey {
    private final List<LineGroupLayer.DashSpan> spans = new ArrayList<>();
    private final float offsetScale;
    private final int offsetShift;
    private final int hash;

    public SegmentKey(LineGroupLayer.Segment segment) {
      super();
      // Both offsets are always zero here, so in practice the key depends only on the spans.
      this.offsetScale = 0.0F;
      this.offsetShift = 0;
      // Copies the spans into a new list so the key's contents don't follow later span additions
      // to the segment.
      this.spans.addAll(segment.spans);
      this.hash = computeHash();
    }

    private final int computeHash() {
      int h = this.spans.hashCode();
      h = 31 * h + this.offsetShift;
      h = 31 * h + Float.floatToIntBits(this.offsetScale);
      return h;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof LineGroupLayer.SegmentKey)) {
        return false;
      }

      LineGroupLayer.SegmentKey key = (LineGroupLayer.SegmentKey) o;

      if (Float.compare(key.offsetScale, this.offsetScale) != 0) {
        return false;
      }
      if (!this.spans.equals(key.spans)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return this.hash;
    }
  }

  /**
   * Selects which side bands replace the bands of a feature segment.
   */
  public static final class LineMode {
    /**
     * Compared with FeatureSegment.kind in buildLayers; other kinds keep their style's own
     * start-cap strokes.
     */
    public static final int MODE_START = 1;
    public static final int MODE_END = 2;
    private static final int[] MODES = new int[]{MODE_START, MODE_END};
  }
  /**
   * True when the first segment's period is above 1; switches texture layout, texture coordinates
   * and the zoom transform between dashed and solid modes.
   */
  private final boolean dashed;
  /**
   * Log2 of the bitmap height: the smallest shift where 1 << shift is at least the number of rows
   * needed.
   */
  private final int shift;

  /**
   * One persistent render pass per vertex builder that received vertices.
   */
  public final ArrayList<RenderPass> lineStates = new ArrayList<>(2);

  /**
   * Stays null when no vertices were built; applyZoomTransform then leaves the texture untouched.
   */
  private RenderLayer2 renderable;

  private LineGroupLayer(
          GeometryUtil geometry,
          TileCoord tile,
          ViewScale viewScale,
          List<LineGroupLayer.Segment> segments,
          RenderSource source,
          IndoorTileRunnable indoor,
          Property property,
          Bounds bounds,
          List<RenderItem> items) {
    super();
    this.segments = segments;
    // Only the first segment decides the mode; buildLayers passes lists that are either all solid
    // or all one dashed pattern.
    int period = segments.get(0).computePeriod();
    boolean dashed = period > 1;
    this.dashed = dashed;
    float maxExtent = 1.0F;
    int rows;
    if (dashed) {
      // Example: period 64 gives 64 / 16 * 2 = 8 rows and shift 3, period 40 gives 4 rows and
      // shift 2.
      rows = period / 16 * 2;
      maxExtent = Math.max(1.0F, this.segments.get(0).getMaxExtent());
    } else {
      // Solid mode gives each segment its own row; solid segments have period 1, so five segments
      // give 5 rows and shift 3.
      rows = 0;
      for (LineGroupLayer.Segment segment : this.segments) {
        int segmentPeriod = segment.computePeriod();
        maxExtent = Math.max(maxExtent, segment.getMaxExtent());
        rows += segmentPeriod;
      }
    }

    int shift;
    for (shift = 0; 1 << shift < rows; ++shift) {
    }

    this.shift = shift;
    // The pattern width in pixels, rounded up, e.g. an extent of 10 at scale 1 gives 10 and a
    // padded width of 13.33.
    float width = (float) Math.ceil((double) (maxExtent * scale));
    float paddedWidth = 1.3333334F * width;
    this.texWidth = MathUtil.doubleUntilAtLeast((int) paddedWidth, 8);
    this.texScale = this.texWidth / paddedWidth;
    // Converts the pixel width into tile units (256 pixels per tile scale) and halves it for
    // extrusion on each side of the path.
    float halfWidth = width * tile.computeBounds().getScale() / 256.0F * 0.5F;
    int maxVertices = 0;

    // Every builder is created with this total as its capacity, enough for the whole group.
    for (LineGroupLayer.Segment segment : this.segments) {
      for (LabelPath polyline : segment.polylines) {
        maxVertices += GeometryUtil.getMaxVerticesForExtrudedPolyline(polyline);
      }
    }

    ArrayList<VertexBuilder> builders = new ArrayList<>(2);
    VertexBuilder builder = geometry.getBuilder("line_group", 82, true, tile.relativeZoom, maxVertices);
    builders.add(builder);
    int vertexCount = 0;

    for (int i = 0; i < segments.size(); ++i) {
      LabelPath[] polylines = segments.get(i).polylines;
      for (int j = 0; j < polylines.length; ++j) {
        // Each pair of coordinates is one point, and each of the points minus one leads to 5
        // vertices; a 101-point path adds 500.
        int vertices = (polylines[j].coordinates.length / 2 - 1) * 5;
        // Start a new builder before the 16-bit index range overflows.
        if (vertices + vertexCount >= 65536) {
          builder = geometry.getBuilder("line_group", 82, true, tile.relativeZoom, maxVertices);
          builders.add(builder);
          vertexCount = 0;
        }

        vertexCount += vertices;
        this.addPolyline(builder, tile.computeBounds(), polylines[j], i, halfWidth, geometry);
      }
    }

    // Must run before the builders are released below, since it builds its passes from them.
    this.buildLines(builders, source, tile, viewScale, indoor, property, bounds, items);

    for (VertexBuilder finished : builders) {
      finished.release();
    }
  }

  /**
   * Sums a fixed 608 with the buffer-size estimate of every segment.
   */
  @Override
  public final int getRenderOrder() {
    int order = 608;

    for (LineGroupLayer.Segment segment : this.segments) {
      order += segment.getBufferSize();
    }

    return order;
  }

  private static Bitmap renderPatternBitmap(
      List<LineGroupLayer.Segment> segments, int width, int shift, float scale, boolean dashed) {
    Bitmap bitmap = Bitmap.createBitmap(width, 1 << shift, Bitmap.Config.ARGB_8888);
    // Clears to transparent so texels no span covers draw nothing.
    bitmap.eraseColor(0);
    drawPatterns(segments, bitmap, scale, dashed);
    return bitmap;
  }

  /** Renders pattern data into a bitmap with given transform. */
  private static void drawPatterns(
      List<LineGroupLayer.Segment> segments, Bitmap bitmap, float scale, boolean dashed) {
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setStrokeWidth(1.0F);
    paint.setAntiAlias(true);
    float center = bitmap.getWidth() * 0.5F;
    // A dashed layer's segments share equal spans, so one row drawn from the first segment serves
    // them all; solid layers draw one row per segment.
    int count = dashed ? 1 : segments.size();

    for (int row = 0; row < count; ++row) {
      LineGroupLayer.Segment segment = segments.get(row);
      int period = segment.computePeriod();
      drawSegments(segment.spans, canvas, paint, center, row, scale, period);
    }

  }

  /** Renders the spans of one segment into the canvas with given transform. */
  private static void drawSegments(ArrayList<LineGroupLayer.DashSpan> spans, Canvas canvas, Paint paint,
      float center, float row, float scale, int period) {
    // Makes one full period fill the bitmap height: a dash of d units spans d / 16 * rowHeight = d
    // * height / period pixels, so height 8 and period 64 give a 16-unit dash 2 pixels.
    float rowHeight = (float) canvas.getHeight() / period * 16F;

    for (int i = 0; i < spans.size(); ++i) {
      LineGroupLayer.DashSpan span = spans.get(i);
      drawDashes(canvas, paint, center, row, scale, period, rowHeight,
          span.position, span.weight, span.colorStart, span.dashes);
    }

  }

  /** Draws the dashes of the pattern. */
  private static void drawDashes(
      Canvas canvas,
      Paint paint,
      float center,
      float row,
      float scale,
      int period,
      float rowHeight,
      float position,
      float weight,
      int color,
      int[] dashes) {
    // The span offset moves its stroke sideways from the texture centre, scaled from pattern units
    // into pixels.
    float x = center - position * scale;
    float halfWidth = weight * scale * 0.5F;
    paint.setColor(color);
      if (dashes == null) {
          // In a solid layer, each segment's spans go into a one-pixel row at its index, matching
          // the texOffset that addPolyline gives that segment.
          if (period == 1) {
              float y = row + 0.5F;
              canvas.drawLine(x - halfWidth, y, x + halfWidth, y, paint);
              return;
          }
          // A solid span inside a dashed layer covers the full height, so it shows along the whole
          // period.
          canvas.drawRect(x - halfWidth, 0.0F, x + halfWidth, (float) canvas.getHeight(), paint);
          return;
      }
      boolean visible = true;
      int length = 0;
      float y = row;

      while (length < period) {

        // Odd-length patterns run twice so on and off alternate evenly: [3,2,5] draws 3 on, 2 off,
        // 5 on, then 3 off, 2 on, 5 off, 20 units, as computePeriod counts.
        for (int repeat = 0; repeat <= dashes.length % 2; ++repeat) {

          for (int dash : dashes) {
            float nextY = y + dash / 16.0F * rowHeight;
            if (visible) {
              canvas.drawRect(x - halfWidth, y, x + halfWidth, nextY, paint);
            }

            visible = !visible;
            length += dash;
            y = nextY;
          }
        }
      }

  }

  private final void addPolyline(VertexBuilder builder, TileBounds tileBounds, LabelPath polyline, int index,
      float halfWidth, GeometryUtil geometry) {
    // A path needs at least two points to form a line, so shorter ones add nothing.
    if (polyline.coordinates.length / 2 < 2) {
      return;
    }
    IntPoint origin = tileBounds.origin;
    float texStep = 0.0F;
    List<LineGroupLayer.Segment> segments;
    float texOffset;
    // Dashed paths advance the texture along their length at 2048 units per period, corrected by
    // the tile scale.
    if (this.dashed && (segments = this.segments) != null) {
      texStep = 2048.0F / segments.get(0).computePeriod() / tileBounds.getScale();
      texOffset = 0.0F;
    } else {
      // Solid paths sample the centre of their segment's row: index 2 with shift 3 gives 2.5 / 8 =
      // 0.3125.
      texOffset = (index + 0.5F) / (1 << this.shift);
    }

    geometry.addExtrudedPolyline(polyline, halfWidth, origin, texStep, texOffset, this.dashed, builder);
  }

  private final void buildLines(ArrayList<VertexBuilder> builders, RenderSource source,
      TileCoord tile, ViewScale viewScale, IndoorTileRunnable indoor, Property property,
      Bounds bounds, List<RenderItem> items) {
    int vertexCount = 0;

    // Builders that got no vertices produce no pass and no renderable.
    for (VertexBuilder builder : builders) {
      int count = builder.vertexCount;
      if (count > 0) {
        vertexCount += count;
        RenderPass pass = builder.buildPass(4);
        pass.setPersistent(true);
        this.lineStates.add(pass);
      }
    }

    // With no geometry, neither the bitmap nor the texture layer is made, and renderable stays
    // null.
    if (vertexCount == 0) {
        return;
      }

    Bitmap bitmap = renderPatternBitmap(this.segments, this.texWidth, this.shift, this.texScale, this.dashed);
    // Transit and indoor line sources are passed to each LineRenderable as not regular.
    boolean isRegularSource = source != Location2.TRANSIT && source != IndoorDrawOrder.INDOOR_LINES;

    TextureImage texture = new TextureImage(bitmap, true);

    RenderLayer2 layer = this.renderable = new RenderLayer2("line_group", texture,
        TextureParams.Filter.LINEAR, TextureParams.Wrap.REPEAT);

    for (RenderPass pass : this.lineStates) {
      // Every pass gets its own renderable, all sharing the one texture layer built above.
      LineRenderable lineRenderable = new LineRenderable(source, tile, viewScale.max, bounds, isRegularSource);
      String tileName = String.valueOf(tile);
      int id = pass.id;
      String name = (new StringBuilder(19 + String.valueOf(tileName).length()))
          .append("Line ")
          .append(tileName)
          .append("   ")
          .append(id)
          .toString();
      lineRenderable.name = name;
      lineRenderable.setRenderPass(pass);
      lineRenderable.setLayer(0, layer);
      lineRenderable.setPickable(false);
      // Without indoor data, blending uses source factor 1; indoor lines use 770, take part in the
      // indoor depth pass and take its alpha.
      if (indoor == null) {
          lineRenderable.setBlendFunc(1, 771);
      } else {
          lineRenderable.setBlendFunc(770, 771);
          indoor.addDepthRenderable(lineRenderable);
          lineRenderable.setAlpha(indoor.alpha);
          // The property must be a ColorAttribute when indoor data is given, or this cast throws.
          indoor.setColorAttribute((ColorAttribute) property);
      }

      lineRenderable.addProperty(property);
      items.add(lineRenderable);
    }
  }

  /**
   * Total size of all built render passes; zero when no geometry was built.
   */
  @Override
  public final int getBufferId() {
    int total = 0;

    for (RenderPass pass : this.lineStates) {
      total += pass.size;
    }

    return total;
  }

  public final void applyZoomTransform(Matrix3 matrix, int zoom, float level) {
    // Only zoom beyond the tile's own level matters; levels below it leave the texture unscaled.
    float delta = Math.max(0.0F, level - zoom);
    // Dashed textures change only in half-level steps: a delta of 0.3 rounds to 1 step, or 0.5.
    int steps = Math.round(delta / 0.5F);
    matrix.setIdentity();
    // Dividing by the 4/3 padding gives, for the dashed example, 0.5 / 1.333 + 1 = 1.375; a solid
    // line with delta 0.3 gets 1.225.
    float factor = (this.dashed ? steps * 0.5F : delta) / 1.3333334F + 1.0F;
    // Keeps the texture centre at 0.5 while scaling, e.g. factor 1.375 gives offset -0.1875.
    float offset = (1.0F - factor) * 0.5F;
    RenderLayer2 layer = this.renderable;
    if (layer != null) {
      matrix.setElement(0, 0, factor);
      matrix.setElement(2, 0, offset);
      // Solid textures keep their vertical coordinate fixed so each path still samples its own
      // row.
      if (this.dashed) {
        matrix.setElement(1, 1, factor);
        matrix.setElement(2, 1, offset);
      } else {
        matrix.setElement(1, 1, 1.0F);
        matrix.setElement(2, 1, 0.0F);
      }

      layer.setTransform(matrix);
    }
  }

  public static final class LayerBuilder {
    private final TileCoord projection;
    private final ViewScale styles;
    private final GeometryUtil geometry;

    /**
     * Collected segments in arrival order; buildLayers clears the list once it makes layers.
     */
    private ArrayList<LineGroupLayer.Segment> segments;

    public LayerBuilder(TileCoord tile, ViewScale viewScale, GeometryUtil geometry) {
          super();
          this.segments = new ArrayList<>();
          this.projection = tile;
          this.styles = viewScale;
          this.geometry = geometry;
    }

    /**
     * Consumes line features from the cursor until one that isn't type 8 or that ends the group;
     * that feature is left unconsumed for the caller.
     */
    public final void collectSegments(FeatureList.Cursor cursor, StyleResolver resolver) {
      LineGroupLayer.Segment current = null;

      while (cursor.hasNext()) {
        FeatureRequest feature = cursor.peek();
        SymbolStyle style = resolver.resolve(feature);
        if (feature.getType() != 8 || LineFeature.endsGroup(feature, style)) {
            break;
        }

        // Features without strokes are consumed but add no segment.
        if (!LineFeature.hasStrokes(feature, style)) {
          cursor.next();
          continue;
        }
        LineFeature line = (LineFeature) feature;
        // Consecutive features with equal path arrays share one segment, each adding its bands as
        // more spans.
        if (current != null && Arrays.equals(current.polylines, line.paths)) {
          current.addSpans(style);
        } else {
          // The bounds come from the feature's freshly resolved style.
          current = new LineGroupLayer.Segment(line, style,
                 LineRenderable.boundsFor(line, resolver.resolve(line)));
          this.segments.add(current);
        }

        cursor.next();
      }

    }

    /**
     * The segment has no spans until buildLayers resolves its style and kind.
     */
    public final void addPattern(
            LineFeature feature, int kind) {
        this.segments.add(new LineGroupLayer.FeatureSegment(feature, kind));
    }

    /**
     * Returns whether any segments are waiting to be built into layers.
     */
    public final boolean hasSegments() {
      return !this.segments.isEmpty();
    }

    /**
     * Creates line layers and clears the list of line segments.
     */
    public final void buildLayers(RenderSource source, IndoorTileRunnable indoor,
        Property property, StyleResolver resolver,
        List<RenderItem> items, List<LineGroupLayer> layers) {
      if (this.segments.isEmpty()) {
            return;
        }

      // Solid segments all end up in one layer whatever their order, while dashed segments are
      // grouped only while consecutive dashed segments keep an equal key.
      ArrayList<LineGroupLayer.Segment> segments = this.segments;
      int size = segments.size();
      List<LineGroupLayer.Segment> solidSegments = new ArrayList<>();
      List<LineGroupLayer.Segment> dashedSegments = new ArrayList<>();
      LineGroupLayer.SegmentKey lastKey = null;

      for (int i = 0; i < size; ++i) {
        LineGroupLayer.Segment segment = segments.get(i);
        if (segment instanceof LineGroupLayer.FeatureSegment) {
          LineGroupLayer.FeatureSegment featureSegment = (LineGroupLayer.FeatureSegment) segment;
          SymbolStyle style = featureSegment.resolveStyle(resolver);
          int kind = featureSegment.kind;
          // Segments that fail either check are left out of every layer and are still dropped when
          // the list is cleared.
          if (!AreaRenderer.hasVisibleParts(style, kind)
              || !AreaRenderer.hasComplexGeometry(style, kind)) {
            continue;
          }

          // The style is rebuilt with its start-cap strokes taken from the left bands for
          // MODE_START or the right bands for MODE_END.
          if (kind == LineGroupLayer.LineMode.MODE_START) {
            StrokeBuilder builder = style.toBuilder();
            builder.startCapStrokes = style.leftBands;
            style = builder.build();
          } else if (kind == LineGroupLayer.LineMode.MODE_END) {
            StrokeBuilder builder = style.toBuilder();
            builder.startCapStrokes = style.rightBands;
            style = builder.build();
          }

          featureSegment.addSpans(style);
          LineFeature path = featureSegment.path;
          // Must happen before grouping, since a layer takes its bounds from its first segment's
          // getRenderState.
          featureSegment.renderState2 = LineRenderable.boundsFor(path, resolver.resolve(path));
        }

        // A period above 1 means at least one span is dashed, so the segment needs a dashed layer.
        if (segment.computePeriod() > 1) {
          LineGroupLayer.SegmentKey key = new LineGroupLayer.SegmentKey(segment);
          // A dashed segment with a different pattern closes the current group.
          boolean split = lastKey != null && !key.equals(lastKey);

          // A layer flushed here comes before the solid layer in the output list, while the last
          // dashed group comes after it.
          if (split) {
            LineGroupLayer layer = new LineGroupLayer(this.geometry,
                this.projection, this.styles, dashedSegments, source, indoor, property,
                dashedSegments.get(0).getRenderState(), items);
            layers.add(layer);
            dashedSegments = new ArrayList<>();
          }

          // dashedSegments is never empty when a layer is made from it, because each new group
          // starts with the segment that split it.
          dashedSegments.add(segment);
          lastKey = key;
          continue;
        }
        solidSegments.add(segment);
      }

      if (!solidSegments.isEmpty()) {
        LineGroupLayer layer = new LineGroupLayer(this.geometry,
            this.projection, this.styles, solidSegments, source, indoor, property,
            solidSegments.get(0).getRenderState(), items);
        layers.add(layer);
      }

      if (!dashedSegments.isEmpty()) {
        LineGroupLayer layer = new LineGroupLayer(this.geometry,
            this.projection, this.styles, dashedSegments, source, indoor, property,
            dashedSegments.get(0).getRenderState(), items);
        layers.add(layer);
      }

      // Clearing lets the builder collect the next run of features without rebuilding these
      // layers.
      this.segments.clear();
    }
  }
}
