/*
 * Places a text or icon label along a map line and draws it as a chain of rotated quads that
 * follow the line on screen. LineLabelFactory resolves the style, takes the label text and the
 * first icon element, finds the path midpoint, and configures a pooled instance. render measures
 * the label once through initializeScale and then fits it to the projected path in placeOnPath,
 * which sets the collision bounds. loadResources builds the atlas bitmap and per-character offsets
 * at the measured scale, and draw lays the mesh along a freshly fitted sub-path. The semaphore
 * guards label, offsets, scale and baseLength, which these paths share.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.text.TextUtils;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.renderer.AtlasBlock;
import com.google.android.apps.gmm.renderer.LabelRenderer;
import com.google.android.apps.gmm.renderer.LabelSet;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.CameraVelocityTracker2;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.Strings;
import com.google.android.libraries.navigation.internal.fling.LabelBitmapRenderer;
import com.google.android.libraries.navigation.internal.geometry.LabelBounds;
import com.google.android.libraries.navigation.internal.labelloading.listeners.LabelLoadListener;
import com.google.android.libraries.navigation.internal.labelsources.IconMetrics;
import com.google.android.libraries.navigation.internal.labelsources.IconSource;
import com.google.android.libraries.navigation.internal.labelsources.StyleFactory;
import com.google.android.libraries.navigation.internal.labelstyle.ExposedIdMap;
import com.google.android.libraries.navigation.internal.labelstyle.SymbolTable;
import com.google.android.libraries.navigation.internal.labelstyle.TextScale;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapdata.LabelContent;
import com.google.android.libraries.navigation.internal.mapdata.LabelElement;
import com.google.android.libraries.navigation.internal.mapdata.LinePlacement;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.memorypressure.ObjectPool;
import com.google.android.libraries.navigation.internal.polyline.Polyline;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.Iterator;

class LineLabel
  extends LabelBase
{
  /**
   * Used only by computeLengthToAnchor, to report an anchor that could not be projected to the
   * screen.
   */
  private static final Logger LOGGER = Logger.create("com/google/android/libraries/navigation/internal/gi/w");
  private static final double MAX_ANGLE_RAD = Math.toRadians(60.0D);
  /**
   * cos(60°) = 0.5; hasCollision rejects a fitted path that bends more sharply than this between
   * kept segments.
   */
  private static final double MIN_COS = Math.cos(MAX_ANGLE_RAD);
  /**
   * Atlas bitmap from loadResources. It is null until loaded and after initializeScale or reset
   * release it, and draw returns false while it is null.
   */
  private AtlasBlock label;
  private LabelPath path;
  /**
   * Built lazily by draw from the label's atlas rect and offsets, then re-laid out each frame;
   * reset drops it.
   */
  private LabelMesh mesh;
  /**
   * Set by the first initializeScale so measuring runs once per configure; reset clears it.
   */
  private boolean initialized;
  /**
   * Sideways line offset taken from lineOffset / 8; any nonzero value shifts every projected point
   * in fitSegments.
   */
  private float width;
  private IconSource lineSource;
  /**
   * Return value of locateFraction(0.5) from the factory, used as the segment index in
   * computeLengthToAnchor.
   */
  private int segmentCount;
  private final LabelBounds bounds = new LabelBounds();
  /**
   * Per-character widths for text, or {0, height} for an icon, passed to the mesh.
   */
  private float[] offsets;
  private LabelBitmapRenderer glyphCache;
  /**
   * anchorOffset / 8: distance from the start (START) or back from the end (END) of the projected
   * line.
   */
  private float offset;
  private float scale;
  /**
   * Unscaled label length: measured text width or the icon length. Zero makes initializeScale
   * invalidate the context.
   */
  private float baseLength;
  private boolean flipped;
  /**
   * Written in draw under the semaphore but read by getLastY without it; volatile makes the latest
   * write visible to other threads.
   */
  private volatile float lastY = 0.0F;


  /**
   * World-space midpoint copied in configure, because the factory passes a shared scratch point;
   * it anchors MIDDLE placement under tilt.
   */
  private final IntPoint tmpPoint = new IntPoint();
  private int anchorType = com.google.android.libraries.navigation.internal.labels.LineLabel.LineLabelAnchor.MIDDLE;
  private String text = "";

  public static final class LineLabelAnchor
  {
    public static final int START = 1;
    public static final int MIDDLE = 2;
    public static final int END = 3;
    private static final int[] ORDINAL_MAP=buildOrdinalMap();

    /**
     * Maps by ordinal: ordinal 1 gives START (1), ordinal 2 gives END (3), and any other ordinal
     * gives MIDDLE (2).
     */
    public static int toAnchorType(LinePlacement.Anchor anchorIn)
    {
      switch (anchorIn.ordinal()) {
        case 1:
          return 1;
        case 2:
          return 3;
      }
      return 2;

    }

    private static int[] buildOrdinalMap()
    {
      return new int[]{START, MIDDLE, END};
    }
  }

  /**
   * Last label state seen by placeOnPath (A) and draw (B). When applyOffset accepts it, the old
   * bounds or mesh are shifted instead of being refitted.
   */
  private LabelState cachedStateA;
  private LabelState cachedStateB;

  public static final class LineLabelFactory extends RendererFactory
          {
    public LineLabelFactory(MemoryMonitor memoryMonitor)
            {
      super(memoryMonitor, ObjectPool.PoolType.LINE_LABELS);
    }

    /**
     * Returns null when the style has neither text nor icon, when IconSource.create fails, or when
     * there is neither text nor an icon element. Text comes from the first element only.
     */
    public final LineLabel createLabel(LabelScratch scratch, Label label, Integer sourceId, LabelContent labelData, int level, RenderSource renderPriority, SymbolTable symbolTable, StyleFactory styleFactory, LabelBitmapRenderer glyphCache, ExposedIdMap styleExposedIdMap, LabelLoadListener listener)
    {
      SymbolStyle labelStyle = styleFactory.getStyle(label.getStyleRule(), label.getStyleContext(), level);
      if (!labelStyle.hasTextStyle() && !labelStyle.hasIconStyle()) {
        return null;
      } else {
        LinePlacement textSymbolizer = label.getStyleRule().linePlacement;
        if (textSymbolizer == null) {
          textSymbolizer = LinePlacement.DEFAULT_INSTANCE;
        }

        // Offsets are stored in eighths, so lineOffset 12 gives a width of 1.5.
        float width = textSymbolizer.lineOffset / 8.0F;
        // forNumber returns null for an unknown number, which is then treated as ANCHOR_MIDDLE.
        LinePlacement.Anchor anchor = LinePlacement.Anchor.forNumber(textSymbolizer.anchor);
        int anchorType = LineLabelAnchor.toAnchorType(anchor == null ? LinePlacement.Anchor.ANCHOR_MIDDLE : anchor);
        float offset = textSymbolizer.anchorOffset / 8.0F;
        String text = labelData.elements.get(0).text;
        if (TextUtils.isEmpty(text)) {
          text = null;
        }

        IconSource lineSource = null;
        LabelElement exposedIdInfo = null;


        Iterator<LabelElement> ite = labelData.elements.iterator();
        while (ite.hasNext()) {
          LabelElement element = ite.next();
          SymbolStyle styleX;
          // An element gets a style when presence bit 4 or bit 2 is set; otherwise it gets null
          // and is skipped.
          if ((element.presenceBits & 4) != 0) {
            styleX = styleFactory.getElementStyle(element, label.getStyleRule(), label.getStyleContext(), level);
          }
          else {
            styleX = (element.presenceBits & 2) == 0 ? null : styleFactory.getElementStyle(element, label.getStyleRule(), label.getStyleContext(), level);
  
          }

          // The first element with an icon style wins and the loop stops.
          if (styleX != null && styleX.hasIconStyle()) {
            exposedIdInfo = element;
            lineSource = IconSource.create(styleExposedIdMap, element, styleX, symbolTable, listener, false);
            if (lineSource == null) {
              return null;
            }
            break;
          }
        }

        if (text != null || exposedIdInfo != null) {
          Label labelT = label;
          IntPoint midPoint = scratch.scratchRect;
          // Fills midPoint with the point halfway along the path.
          int segments = Preconditions.checkNotNull(labelT.getGeometry().getPath()).locateFraction(0.5F, midPoint);
          // obtain may return a reused instance; configure overwrites every per-label field it
          // uses.
          LineLabel lineLabel = (LineLabel)this.obtain();
          lineLabel.configure(label, sourceId.intValue(), text, labelStyle, width, anchorType, offset, midPoint, segments, renderPriority, symbolTable, glyphCache, lineSource);
          return lineLabel;
        } else {
          return null;
        }
      }
    }


    @Override
    protected final LabelBase createInstance() {
      return new LineLabel();
    }
  }

  final void configure(Label labelT, int classFrameTime, String text, SymbolStyle labelStyle, float width, int anchorType, float offset, IntPoint midPoint, int segmentCount, RenderSource cachedPriority, SymbolTable symbolTable, LabelBitmapRenderer glyphCache, IconSource lineSource) {
    super.initialize(labelT, classFrameTime, labelStyle, cachedPriority, symbolTable);
    this.path = Preconditions.checkNotNull(labelT.getGeometry().getPath());
    this.width = width;
    this.anchorType = anchorType;
    // Null text becomes empty, so the later text.isEmpty() checks select the icon branch.
    this.text = Strings.nullToEmpty(text);
    this.offset = offset;
    this.glyphCache = glyphCache;
    this.tmpPoint.setTo(midPoint);
    this.segmentCount = segmentCount;
    this.lineSource = lineSource;
  }


  @Override
  public final float getLastY() {
    return lastY;
  }

  @Override
  public final void loadResources()
  {
    // Holding the semaphore keeps scale stable while it is used, and keeps draw from reading a
    // half-built label.
    semaphore.acquireUninterruptibly();
    try {
      // Already loaded; initializeScale releases label whenever the scale changes, which forces a
      // rebuild.
      if (label != null) {
        return;
      } else {
        if (!text.isEmpty()) {
          label = glyphCache.createLabelBitmap(text, labelStyle, scale);
          offsets = glyphCache.getCharWidths(text, labelStyle, scale);
        } else if (lineSource != null) {
          LabelSet labelSet = lineSource.getLabelSet();
          if (labelSet != null) {
            label = labelSet.get(0);
            if (label != null) {
              offsets = new float[2];
              offsets[0] = 0.0F;
              offsets[1] = label.height;
            }
          }
        }
      }
    } finally {
      semaphore.release();
    }
  }

  @Override
  public final LabelBounds getBounds() {
    return bounds;
  }

  @Override
  protected final void reset() {
    // Returns the instance to its pooled state. The atlas block is released here, and scale and
    // baseLength are recomputed because initialized is cleared.
    text = "";
    path = null;
    initialized = false;
    baseLength = -5.590387E08F;
    glyphCache = null;
    scale = -5.590387E08F;
    if (label != null) {
      label.release();
      label = null;
    }

    mesh = null;
    offsets = null;
    flipped = false;
    cachedStateB = null;
    cachedStateA = null;
    lastY = 0.0F;
    super.reset();
  }

  private boolean placeOnPath(LabelScratch scratch, LayerStore cameraParams, boolean collideWithBg) {
    Vec2 centroid;
    float length;
    float height;
    float angle;
    // f is the depth scale at the path midpoint, capped at 1.
    float f = computeAnchorScale(cameraParams, path, scratch.scratchRect);
    CameraVelocityTracker2 flow = cameraParams.getVelocityTracker();
    // When applyOffset accepts the cached state, the previous bounds are moved by the snapped
    // vector it wrote into scratchPoint1.
    if (flow.applyOffset(cachedStateA, scratch.scratchPoint1)) {
      centroid = scratch.scratchPoint1;
      Vec2.snap(centroid, centroid);
      bounds.translate(centroid);
    } else {
      // baseLength and scale are read under the semaphore because initializeScale writes them
      // while holding it. From here, height carries the label length and angle carries the label
      // height.
      semaphore.acquireUninterruptibly();
      float a5;
      try {
        height = baseLength * f;
        a5 = scale * f;
      }

      finally {
        semaphore.release();
      }
      angle = a5;
      Polyline line = scratch.scratchPath;
      if (!fitSegments(scratch, cameraParams, width, height, angle, line)) {
        return false;
      } else {
        // Straight case: the centre is the midpoint, the half-length is half the total (100 → 50),
        // and the half-height is half the scaled label height.
        if (line.pointCount == 2) {
          length = line.totalLength() * 0.5F;
          height = 0.5F;
          line.getPointAtFraction(height, scratch.scratchPoint1);
          height = angle * 0.5F;
        } else {
          Vec2 p1 = scratch.scratchPoint2;
          Vec2 p2 = scratch.scratchPoint3;
          Vec2 unit = scratch.scratchPoint4;
          line.getPoint(0, p1);
          line.getPoint(line.pointCount - 1, p2);
          line.getPoint(line.pointCount / 2, unit);
          Vec2.lerp(p1, p2, 0.5F, scratch.scratchPoint1);
          Vec2.subtract(p2, p1, p2);
          length = p2.length();
          Vec2.subtract(unit, p1, unit);
          height = unit.dot(p2);
          Vec2.scale(p2, height / (length * length), p2);
          Vec2.subtract(unit, p2, unit);
          Vec2.scale(unit, 0.5F, unit);
          scratch.scratchPoint1.add(unit);
          height = unit.length();
          height = (height + angle) * 0.5F;
          length *= 0.5F;
        }

        angle = line.angle();
        bounds.set(scratch.scratchPoint1.x, scratch.scratchPoint1.y, angle, length, height);
      }
    }
    // Stored after a refit or a shift so the next frame can try the cheaper path.
    cachedStateA = flow.current.labelState;
    if (collideWithBg) {
      addCollisionBounds(bounds);
    }
    return true;
  }

  @Override
  public final boolean draw(LabelScratch scratch,LayerStore cameraParams, LabelRenderer renderer, boolean updateCollidables) {
    // More than 2 zoom levels below the minimum, drawing counts as done without drawing anything.
    if (cameraParams.getCameraPosition().zoom < labelContext.getMinZoom() - 2.0F) {
      return true;
    } else if (!semaphore.tryAcquire()) {
      return false;
    } else {
      try {
        Vec2 centroid;
        float angle;
        if (label == null) {
          return false;
        } else {
          float scale = computeAnchorScale(cameraParams, path, scratch.scratchRect);
          CameraVelocityTracker2 flow = cameraParams.getVelocityTracker();
          // As in placeOnPath, a valid offset moves the existing mesh instead of laying it out
          // again.
          if (flow.applyOffset(cachedStateB, scratch.scratchPoint1)) {
            centroid = scratch.scratchPoint1;
            Vec2.snap(centroid, centroid);
            mesh.translate(centroid);
          } else {
            Polyline line = scratch.scratchPath;
            // A failed fit skips drawing but still returns true.
            if (!fitSegments(scratch, cameraParams, width, baseLength * scale, this.scale * scale, line)) {
              return true;
            } else {
              Vec2 rst = scratch.scratchPoint1;
              Vec2 req = scratch.scratchPoint2;
              line.getPoint(0, rst);
              line.getPoint(line.pointCount - 1, req);
              // Horizontal extent of the fitted sub-path. Example: -20 flips it. Once flipped, it
              // stays reversed for any value below 15.
              angle = req.x - rst.x;
              // Reverse paths that run right to left; the threshold differs while flipped to avoid toggling.
              if (!labelContext.isFlipDisabled() && (flipped ? angle < 15.0F : angle < -15.0F)) {
                line.reverse();
                flipped = true;
              } else {
                flipped = false;
              }

              // Built once from the atlas rect; later frames only call layout.
              if (mesh == null) {
                mesh = LabelMesh.create(label.x, label.y, offsets, label.width);
              }

              mesh.layout(line, offsets, label.scale, scale);
            }
          }

          cachedStateB = flow.current.labelState;
          drawSegments(renderer, mesh, label, scale, alpha, renderSource);
          // lastY is the y offset of the middle mesh element, or 0 when that element is null.
          int midIndex = mesh.elements.length / 2;
         ViewBounds e = mesh.elements[midIndex];
          this.lastY = e != null ? e.offset.y : 0.0F;
          if (updateCollidables) {
            LabelBase.finishDraw(renderer, this.renderSource, frameTime);
          }
        }
      } finally {
        semaphore.release();
      }

      return true;
    }
  }

  private static void drawSegments(LabelRenderer renderer, LabelMesh mesh, AtlasBlock atlas, float anchorScale, float i, RenderSource source) {
    // Nothing is drawn when anchorScale is not positive or prepareBatch fails. Each element
    // becomes one rotated rect scaled by the atlas scale and anchorScale, with alpha i.
    if (!(anchorScale <= 0.0F) && renderer.prepareBatch(atlas.texture, source)) {
      int length = mesh.elements.length;
      for (int j = 0; j < length; j++) {
          ViewBounds b = mesh.elements[j];
          renderer.addRotatedRect(b.offset.x, b.offset.y, b.scale, b.rotation, atlas.scale * b.maxX * anchorScale, atlas.scale * b.maxY * anchorScale, b.minX, b.minY, b.maxX, b.maxY, i);
      }
    }
  }

  /**
   * Projects the path to screen, cuts a window 5% longer than the label at the anchor, and reports
   * whether the label fits without sharp bends. Any point that fails projection returns false.
   */
  private boolean fitSegments(LabelScratch scratch, LayerStore cameraParams, float width, float labelLength, float labelHeight, Polyline out) {
    // coords is read as two values per point.
    int pointCount = path.coords.length / 2;
    out.clear();
    out.ensureCapacity(pointCount);
    IntPoint tmpPoint = scratch.scratchRect;
    float[] tmpVec = scratch.cornerBuffer;
    Vec2 offset = scratch.scratchPoint4;
    offset.set(0.0F, 0.0F);
    if (width != 0.0F) {
      // Shift the points sideways by the line offset.
      float abx = cameraParams.getScaleFactor();
      path.computeNormal(abx, offset);
      abx = cameraParams.getScaleFactor();
      // The normal is scaled by the negated width, the camera scale factor and the pixel scale,
      // then by display density.
      abx = -width * abx * CameraMath.getPixelScale(cameraParams);
      offset.multiply(abx);
      offset.multiply(viewConfig.density);
    }

    for (int i = 0; i < pointCount; i++) {
      path.getPoint(i, tmpPoint);
      if (width != 0.0F) {
        // The shifted world point is truncated back to int before projection.
        tmpPoint.x = (int)(tmpPoint.x + offset.x);
        tmpPoint.y = (int)(tmpPoint.y + offset.y);
      }

      if (!CameraMath.projectToScreen(cameraParams, tmpPoint, tmpVec)) {
        return false;
      }

      out.addPoint(tmpVec[0], tmpVec[1]);
    }

    // Example: labelLength 200 gives a window of 210.
    float s = labelLength * 1.05F;
    float begin;
    float end;
    // START begins at offset and END ends offset before the end. MIDDLE centres on the anchor
    // distance: a total of 500, untilted, with s 210 gives begin 145 and end 355.
    switch (anchorType - 1) {
    case 0:
      begin = this.offset;
      end = s + begin;
      break;
    case 2:
      end = out.totalLength() - this.offset;
      begin = end - s;
      break;
    default:
      float f = computeLengthToAnchor(scratch, out, this.tmpPoint, segmentCount, cameraParams);
      begin = f - 0.5F * s;
      end = s + begin;
    }

    out.subPath(scratch.scratchPoint1, scratch.scratchPoint2, scratch.scratchPoint3, begin, end);
    // The label height is the minimum segment length that hasCollision tests.
    return !hasCollision(out, labelHeight, scratch);
  }

  /**
   * Runs once per configure. Later calls return true even if baseLength was zero, because
   * initialized is already set.
   */
  private boolean initializeScale(LayerStore cameraParams) {
    if (initialized) {
      return true;
    } else {
      float w = cameraParams.getScaleFactor();
      // Font size 0 is used when there is no text style.
      float newScale = TextScale.compute(labelStyle.hasTextStyle() ? labelStyle.textStyle.getFontSize() : 0, viewConfig, w);
      initialized = true;
      float baseLen;

      semaphore.acquireUninterruptibly();
      try {
        if (!text.isEmpty()) {
          scale = newScale;
          // 2.8 applies only without a text style; spacing mode 0 forces spacing to zero.
          float letterSpacing = 2.8F;
          if (labelStyle.textStyle != null){
            letterSpacing = labelStyle.textStyle.getLetterSpacing();
            if(labelStyle.textStyle.getSpacingMode() == 0) {
              letterSpacing = 0.0F;
            }
          }

          baseLength = glyphCache.measureWidth(text, labelStyle.textStyle, scale, letterSpacing);
        } else if (lineSource != null) {
          IconMetrics s = this.lineSource;
          scale = s.scale;
          baseLength = s.length;
        }

        baseLen = baseLength;
        // The bitmap was built at the old scale, so it is dropped for loadResources to rebuild.
        if (label != null) {
          label.release();
          label = null;
        }
      }
      finally {
        semaphore.release();
      }

      if (baseLen == 0.0F) {
        labelContext.invalidate();
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final boolean render(LabelScratch scratch, LayerStore cameraParams, boolean collideWithBg) {
    // Measuring must succeed before any placement or collision bounds are computed.
    return !initializeScale(cameraParams) ? false : placeOnPath(scratch, cameraParams, collideWithBg);
  }

  /**
   * Untilted, this is half the projected length. Tilted, it is the length of segments before
   * segmentIndex plus the straight distance from that segment's start to the projected anchor, or
   * 0 if projection fails.
   */
  private static float computeLengthToAnchor(LabelScratch scratch, Polyline line, IntPoint anchorPoint, int segmentIndex, LayerStore cameraParams) {
    if (!(cameraParams.getCameraPosition().tilt > 0.0F)) {
      return line.totalLength() * 0.5F;
    } else {
      float d = 0.0F;
      for (int i = 0; i < segmentIndex; i++) {
        d += line.segmentLength(i);
      }

      Vec2 segmentStart = scratch.scratchPoint1;
      line.getPoint(segmentIndex, segmentStart);
      float[] screenPoint = scratch.cornerBuffer;
      if (!CameraMath.projectToScreen(cameraParams, anchorPoint, screenPoint)) {
        Logs.log(LOGGER, "computeLengthToAnchor (%d %d %d) had no valid screen proj.", anchorPoint.x, anchorPoint.y, anchorPoint.z);
        return 0.0F;
      } else {
        return d + (float)Math.hypot(screenPoint[0] - segmentStart.x, screenPoint[1] - segmentStart.y);
      }
    }
  }

  // True when the path bends by more than MAX_ANGLE_RAD between segments that are long enough to count.
  private static boolean hasCollision(Polyline path, float minSegmentLength, LabelScratch scratch) {
    // With fewer than two segments there is no bend to test.
    int numSegments = path.pointCount - 1;
    if (numSegments < 2) {
      return false;
    } else {
      path.segmentVector(0, scratch.scratchPoint1);

      for (int i = 1; i < numSegments; i++) {
        // Short segments are skipped, except the last one, so small wiggles do not count as bends.
        if (path.segmentLength(i) < minSegmentLength && i < numSegments - 1) {
          continue;
        }

        path.segmentVector(i, scratch.scratchPoint2);
        double dot = scratch.scratchPoint1.dot(scratch.scratchPoint2);
        // dot < cos·|a||b| means the angle exceeds 60°. Example: (1,0) and (0,1) give 0 < 0.5, so
        // the bend is rejected.
        double product = MIN_COS * Math.sqrt(scratch.scratchPoint1.dot(scratch.scratchPoint1) * scratch.scratchPoint2.dot(scratch.scratchPoint2));
        if (dot < product) {
          return true;
        }

        scratch.scratchPoint1.copyFrom(scratch.scratchPoint2);
      }

      return false;
    }
  }

  private static float computeAnchorScale(LayerStore cameraParams, LabelPath labelPath, IntPoint outAnchor) {
    // Half the point count, e.g. 10 coords → 5 points → index 2.
    int midpointIndex = labelPath.coords.length / 2 / 2;
    labelPath.getPoint(midpointIndex, outAnchor);
    return Math.min(1.0F, CameraMath.getDepthScale(cameraParams, outAnchor));
  }
}
