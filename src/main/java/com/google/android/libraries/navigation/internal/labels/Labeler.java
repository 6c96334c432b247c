/*
 * Decides, pass by pass, which map labels are drawn and where, by testing each candidate's boxes
 * against a collision grid built for the current camera. tryPlace drives a pass: it filters
 * candidates by viewport, dedupes, annotates, drops those outside their zoom range and sorts them,
 * then places primary labels before the rest, and it can stop early when begin interrupts it.
 * Renderables placed in a pass collect in previousRenderables, reused ones are moved out of
 * renderables, and at the end the two maps swap so renderables mirrors what is drawn. Renderables
 * are reference counted with retain and release, using argument 1 for holds within one call, 0b10
 * for membership in a pass's map and 128 for the release queue.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.os.SystemClock;

import com.google.android.apps.gmm.map.api.model.FeatureLayer;
import com.google.android.apps.gmm.map.api.model.GeoPolygon;
import com.google.android.apps.gmm.map.api.model.GeoRegion;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelAttributes;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.ProjectedRegion;
import com.google.android.apps.gmm.map.api.model.ViewTransform;
import com.google.android.apps.gmm.renderer.LabelDrawOrder;
import com.google.android.apps.gmm.renderer.LayerType;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.attributeproto.FeatureAttributesProto;
import com.google.android.libraries.navigation.internal.camera.Camera;
import com.google.android.libraries.navigation.internal.camera.CameraProjection;
import com.google.android.libraries.navigation.internal.collision.CollisionEntry;
import com.google.android.libraries.navigation.internal.collision.CollisionGrid;
import com.google.android.libraries.navigation.internal.collision.CollisionLayers;
import com.google.android.libraries.navigation.internal.collision.CollisionTester;
import com.google.android.libraries.navigation.internal.collision.ConflictAction;
import com.google.android.libraries.navigation.internal.collision.ConflictRule;
import com.google.android.libraries.navigation.internal.collision.LooseConflictRule;
import com.google.android.libraries.navigation.internal.collision.StrictConflictRule;
import com.google.android.libraries.navigation.internal.common.base.Absent;
import com.google.android.libraries.navigation.internal.common.base.Optional;
import com.google.android.libraries.navigation.internal.common.base.Preconditions;
import com.google.android.libraries.navigation.internal.common.base.Predicate;
import com.google.android.libraries.navigation.internal.common.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.common.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.common.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.common.collect.Iterables;
import com.google.android.libraries.navigation.internal.common.collect.Sets;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.errors.ErrorReporter;
import com.google.android.libraries.navigation.internal.fastutil.ints.Int2ObjectEntry;
import com.google.android.libraries.navigation.internal.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import com.google.android.libraries.navigation.internal.fastutil.longs.Long2IntOpenHashMap;
import com.google.android.libraries.navigation.internal.fastutil.objects.ObjectCollection;
import com.google.android.libraries.navigation.internal.features.FeatureSet;
import com.google.android.libraries.navigation.internal.features.FeatureSpec;
import com.google.android.libraries.navigation.internal.perf.ToggleSource;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.geometry.LabelBox;
import com.google.android.libraries.navigation.internal.geometry.ScreenRect;
import com.google.android.libraries.navigation.internal.fl.IndoorState;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.interaction.InteractionTarget;
import com.google.android.libraries.navigation.internal.fb.LabelingPass;
import com.google.android.libraries.navigation.internal.fb.LabelingRecorder;
import com.google.android.libraries.navigation.internal.labelmodel.CalloutOffset;
import com.google.android.libraries.navigation.internal.labelmodel.LabelOverride;
import com.google.android.libraries.navigation.internal.labelmodel.LabelOverrideSource;
import com.google.android.libraries.navigation.internal.labelmodel.LabelStyleProto;
import com.google.android.libraries.navigation.internal.labelmodel.PlacementSummary;
import com.google.android.libraries.navigation.internal.labelproto.AbsolutePositionProto;
import com.google.android.libraries.navigation.internal.labelproto.HiddenFeatureMatcher;
import com.google.android.libraries.navigation.internal.labelproto.LabelFeature;
import com.google.android.libraries.navigation.internal.labelproto.LabelGeometry;
import com.google.android.libraries.navigation.internal.labelproto.TextStyleProto;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.renderoptionsproto.RenderOptions;
import com.google.android.libraries.navigation.internal.renderproto.FeatureRendering;
import com.google.android.libraries.navigation.internal.schema.FeatureSchema;
import com.google.android.libraries.navigation.internal.stats.StatsSink;
import com.google.android.libraries.navigation.internal.stroke.AbsolutePosition;
import com.google.android.libraries.navigation.internal.style.LabelVariant;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.style.StyleFlags;
import com.google.android.libraries.navigation.internal.stroke.TileScaling;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Places map labels for each frame, resolving collisions between them. */
class Labeler implements LabelStage {

  private static final Logger logger =
      Logger.create("com/google/android/libraries/navigation/internal/gi/bt");

  /**
   * Limits which labels placeFromBucket lets through; reset at the start of each pass and told of
   * every label that placeFromBucket or the final override actually places.
   */
  private final BucketRestriction bucketRestriction;

  /**
   * Bundles the inputs fixed for one pass so the placement methods share them; create takes the
   * zoom from the camera position at creation time and passes it to the implementation alongside
   * the camera itself.
   */
  abstract static class PlacementContext {
    abstract Camera getCamera();

    abstract float getZoom();

    abstract StyleContext getParams();

    abstract Viewport getViewport();

    abstract CollisionTester<GlLabel> getCollisionTester();

    abstract boolean isInteractive();

    abstract LabelConfig getOptions();

    public static PlacementContext create(
        Camera camera,
        StyleContext params,
        Viewport viewport,
        CollisionTester<GlLabel> collisionTester,
        boolean isInteractive,
        LabelConfig options) {
      return new PlacementContextImpl(
          camera,
          camera.getPosition().zoom,
          params,
          viewport,
          collisionTester,
          isInteractive,
          options);
    }
  }

  /**
   * Holds a reference on the renderables of the last pass until the next batch replaces them.
   */
  private static final class ReleaseQueue {

    /**
     * Renderables retained with argument 128 by the last enqueue; each is released with the same
     * argument before the list is replaced.
     */
    private List<GlLabel> pending;

    ReleaseQueue() {
      pending = new ArrayList<>();
    }

    /**
     * Releases the previous batch first, so at most one batch is held at a time, then retains
     * every renderable of the new batch and keeps it until the next enqueue or releasePending.
     * Both methods are synchronized, so they never interleave.
     */
    synchronized void enqueue(ObjectCollection<GlLabel> releaseables) {
      // make sure we've released the previous batch before continuing
      releasePending();
      Iterator<GlLabel> iterator = releaseables.iterator();
      while (iterator.hasNext()) {
        iterator.next().retain(128);
      }
      pending.addAll(releaseables);
    }

    synchronized void releasePending() {
      for (GlLabel l : pending) {
        l.release(128);
      }
      pending = new ArrayList<>();
    }
  }

  private static final LabelLogger log = LabelLoggers.DEFAULT;

  /** Camera tilt above which hide-when-tilted labels are not placed. */
  private static final float TILT_HIDE_THRESHOLD = 20.0f;

  /**
   * Dedupe rules used when tryPlace receives a null groupFlusher; static, so shared by all
   * instances.
   */
  private static final GroupFlusher defaultDedupeRules = new DefaultGroupFlusher();

  /** Result of placing a label. */
  enum Visibility {
    /** The label was not placed. */
    UNPLACED(false, false, false),

    /** The label is not displayed because another label has priority. */
    TRUMPED(false, false, true),

    /** Placed and in the impressed area. */
    PLACED_IN_IMPRESSED_AREA(true, true, false),

    /** Placed, but outside the impressed area. */
    PLACED_OUTSIDE_IMPRESSED_AREA(true, false, false);

    /**
     * placed decides whether a result is committed and counted, impressed decides impression
     * recording, and trumped decides trumping reports. Only TRUMPED has trumped set and only
     * PLACED_IN_IMPRESSED_AREA has impressed set; no value is both placed and trumped.
     */
    public final boolean placed;
    public final boolean impressed;
    public final boolean trumped;

    Visibility(boolean placed, boolean impressed, boolean trumped) {
      this.placed = placed;
      this.impressed = impressed;
      this.trumped = trumped;
    }
  }

  /**
   * Scratch output array passed to CameraProjection.projectRect by computeCameraAnchor, reused
   * every pass rather than allocated per call.
   */
  private final float[] corners = new float[8];

  /**
   * Receives add, replace and remove calls for renderables that are added; flush and end wait on
   * its frameSync.
   */
  private final LabelRenderQueue renderer;

  /** Indoor levels referenced by the point labels of the current pass. */
  private final Set<LevelId> impressedFeatures = new HashSet<>();

  private static final IntPoint INVALID_POINT = new IntPoint(-1, -1);

  /**
   * Groups boundedLabels under the dedupe rules and writes the survivors into sortedLabels.
   */
  private final LabelDeduper labelDeduper = new LabelDeduper();

  /**
   * Handed to the dedupe rules' prepare; carries the integer zoom and the tracked labels, which
   * bypass boundedLabels.
   */
  private final ViewportState viewportState = new ViewportState();

  /**
   * Untracked labels that passed the viewport filter; cleared and refilled each pass.
   */
  private final List<Label> boundedLabels = new ArrayList<>();

  /**
   * Deduped candidates, filtered by zoom in place and then sorted before placement; an ArrayList
   * so ensureCapacity can presize it.
   */
  private final ArrayList<Label> sortedLabels = new ArrayList<>();

  /**
   * Snapshot of renderables used when a pass is interrupted, so commitRenderable can remove
   * entries from renderables while the snapshot is walked; cleared after use.
   */
  private final List<GlLabel> deferredRenderables = new ArrayList<>();

  private final LabelRendererFactory renderableFactory;

  /**
   * Gates level collection through isTrackingLevels and receives the levels gathered in
   * impressedFeatures at the end of every pass.
   */
  private final IndoorState impressionTracker;

  /** This is kept in sync with whatever is currently being drawn. */
  private Int2ObjectLinkedOpenHashMap<GlLabel> renderables = new Int2ObjectLinkedOpenHashMap<>();

  /** Render ids of the current renderables, keyed by feature id. */
  private final Long2IntOpenHashMap spatialIndex = new Long2IntOpenHashMap();

  /**
   * Renderables placed during the current pass; swapped with {@link #renderables} at its end.
   */
  private Int2ObjectLinkedOpenHashMap<GlLabel> previousRenderables =
      new Int2ObjectLinkedOpenHashMap<>();

  /** Counterfactually placed renderables, released at the end of the pass. */
  private final ArrayList<GlLabel> pendingRelease = new ArrayList<>();

  /**
   * Keeps an extra hold on the renderables of the finished pass until the next swap or cancel.
   */
  private final ReleaseQueue releaseQueue = new ReleaseQueue();

  /** Whether {@link #begin} may interrupt a running placement pass. */
  private volatile boolean fastPath = true;

  /** A set of feature specs with impression target information. */
  private final Set<FeatureSpec> debugFeatures = new HashSet<>();

  /**
   * Gates whether debugFeatures are reported to statsSink when a pass completes.
   */
  private final ToggleSource featureFlags;

  /**
   * Pick targets of added renderables; kept in step with additions, removals and impression
   * changes.
   */
  private final LabelPickManager placementCache;

  // Records some statistics about the labels found during each pass.
  private final Set<Label> fullyImpressedLabels = new HashSet<>();

  /**
   * Labels that lost to another label and report trumping, including counterfactually placed ones.
   */
  private final Set<Label> trumpedLabels = new HashSet<>();

  // Labels placed outside the impressed area.
  private final Set<Label> hiddenLabels = new HashSet<>();

  /**
   * Placed, impressed labels whose renderable reports partial impression; the others go to
   * fullyImpressedLabels.
   */
  private final Set<Label> partiallyImpressedLabels = new HashSet<>();

  /**
   * Counterfactually placed labels that would have landed inside the impressed area.
   */
  private final Set<Label> repressedLabels = new HashSet<>();

  /** Start time of the current placement run, or -1 if none is running. */
  private long placementStartTime = -1L;

  private Optional<Object> absentValue = Absent.INSTANCE;

  /**
   * Set by begin while fastPath holds; tryPlace clears it after setting up the pass and checks it
   * before each label in its two placement loops, so a begin arriving before the clearing has no
   * effect on that pass.
   */
  private volatile boolean interrupted = false;
  /**
   * True once a pass has processed every candidate; update clears it and isFinished reports it.
   */
  private volatile boolean allPlaced = false;

  private final StatsSink statsSink;
  private final Provider<LabelConfig> paramsSupplier;
  /**
   * Tracks impressions by render id and queues suppression records; its revision is bumped at the
   * start of each pass.
   */
  private final LabelSnapshotManager decisionLog;
  private final LabelAnnotationApplier annotator;
  /**
   * Derives, from the camera and screen area, the two boxes used to build each pass's collision
   * grid.
   */
  private final LabelPositioner areaPreparer;

  /** Parameters from the last frame. */
  private StyleContext lastParams;

  /**
   * Scratch shared by every updateLabel call and by the callout offset flip; also handed to
   * createLineLabel.
   */
  private final LabelScratch renderContext;
  /**
   * Optional recorder of the labels at each labeling stage; every notify method returns early when
   * it is absent.
   */
  private Optional<LabelingRecorder> listener;
  /**
   * Supplies per-feature label styles, read for styling in placePoint and for the location
   * override in isInViewport.
   */
  private final LabelSource labelPositions;
  /**
   * Read from the options at construction and again at the start of every pass; when set, indoor
   * labels also get their secondary box.
   */
  private boolean alwaysRender;
  /**
   * Read once at construction and passed to every point label created.
   */
  private final boolean tiltCulling;

  /** Receives a summary of each completed pass. */
  private final MutableValue<PlacementSummary> resultSink;

  /** Cache from which renderables are acquired by render id. */
  private final RenderableCache renderIdAllocator;

  /**
   * Passed to every updateLabel call.
   */
  private volatile boolean animating;

  /**
   * Stores collaborators; options is read here and again each pass, so alwaysRender can change
   * between passes while tiltCulling keeps its first value.
   */
  Labeler(
      ToggleSource featureFlags,
      LabelRenderQueue renderer,
      LabelPickManager placementCache,
      LabelRendererFactory renderableFactory,
      IndoorState impressionTracker,
      RenderableCache renderIdAllocator,
      LabelSource styleData,
      LabelSnapshotManager decisionLog,
      Provider<LabelConfig> options,
      StatsSink statsSink,
      Optional<LabelingRecorder> listener,
      LabelAnnotationApplier annotationEngine,
      LabelPositioner prioritizer,
      MutableValue<PlacementSummary> resultSink,
      StyleContext initialParameters) {
    this.renderer = renderer;
    this.featureFlags = featureFlags;
    this.renderableFactory = renderableFactory;
    this.impressionTracker = impressionTracker;
    paramsSupplier = options;
    this.decisionLog = decisionLog;
    this.placementCache = placementCache;
    this.statsSink = statsSink;
    lastParams = initialParameters;
    renderContext = new LabelScratch();
    bucketRestriction = new LabelCollisionManager();
    alwaysRender = options.get().alwaysRender();
    tiltCulling = options.get().cullsTiltedLabels();
    this.renderIdAllocator = renderIdAllocator;
    labelPositions = styleData;
    this.listener = listener;
    this.annotator = annotationEngine;
    this.areaPreparer = prioritizer;
    this.resultSink = resultSink;
  }

  /**
   * Dispatches on the label's position: points go to placePoint, lines to placeLine, and any other
   * geometry is reported UNPLACED without touching the collision grid.
   */
  private final Visibility placeForGeometry(PlacementContext context, Label label) {
    if (label.getPosition().isPoint()) {
      return placePoint(context, label);
    } else if (label.getPosition().isLine()) {
      return placeLine(context, label);
    }
    // Unsupported geometry so no placements.
    return Visibility.UNPLACED;
  }

  /**
   * Empties renderables, dropping the hold each entry took when committed (argument 0b10). It does
   * not remove anything from the renderer, so callers that need that call removeRenderable first.
   */
  private final void releaseAll() {
    while (this.renderables.size() > 0) {
      this.renderables.removeFirst().release(0b10);
    }
  }

  /**
   * Detaches every current renderable from the renderer, pick cache and impression log, drops its
   * committed hold and removes it from the map through the iterator.
   */
  private final void removeAllRenderables() {
    Iterator<Int2ObjectEntry<GlLabel>> iterator =
        this.renderables.int2ObjectEntrySet().fastIterator();
    while (iterator.hasNext()) {
      GlLabel renderable = iterator.next().getValue();
      this.removeRenderable(renderable, /* update= */ true);
      renderable.release(0b10);
      iterator.remove();
    }
  }

  /**
   * Sends four of the statistics sets to the recorder; copies are made because tryPlace clears the
   * sets right after this call. hiddenLabels is not sent.
   */
  private final void notifyLabelingPasses() {
    if (!listener.isPresent()) {
      return;
    }
    LabelingPass pass;
    pass = LabelingPass.LABELING_PASS_FULLY_IMPRESSED_LABELS;
    this.notifyPass(new ArrayList<>(fullyImpressedLabels), pass);
    pass = LabelingPass.LABELING_PASS_PARTIALLY_IMPRESSED_LABELS;
    this.notifyPass(new ArrayList<>(partiallyImpressedLabels), pass);
    pass = LabelingPass.LABELING_PASS_TRUMPED_LABELS;
    this.notifyPass(new ArrayList<>(trumpedLabels), pass);
    pass = LabelingPass.LABELING_PASS_REPRESSED_LABELS;
    this.notifyPass(new ArrayList<>(repressedLabels), pass);
  }

  /**
   * Converts each statistics set to an immutable set of features, so the summary stays valid after
   * tryPlace clears the sets; labels sharing an equal feature collapse into one entry.
   */
  private final PlacementSummary buildResult() {
    return new PlacementSummary(
        ImmutableSet.copyOf(Iterables.transform(fullyImpressedLabels, Label::getFeature)),
        ImmutableSet.copyOf(Iterables.transform(partiallyImpressedLabels, Label::getFeature)),
        ImmutableSet.copyOf(Iterables.transform(repressedLabels, Label::getFeature)),
        ImmutableSet.copyOf(Iterables.transform(trumpedLabels, Label::getFeature)),
        ImmutableSet.copyOf(Iterables.transform(hiddenLabels, Label::getFeature)));
  }

  /**
   * Makes the renderables placed in this pass current and reuses the old map as the next pass's
   * previousRenderables; releaseAll has already emptied it, and clear keeps it empty either way.
   */
  private final void swapRenderables() {
    Int2ObjectLinkedOpenHashMap<GlLabel> temp = renderables;
    this.renderables = previousRenderables;
    this.previousRenderables = temp;
    previousRenderables.clear();
    // Keeps the new renderables referenced until the next swap.
    releaseQueue.enqueue(renderables.values());
  }

  /**
   * Requests that a running tryPlace stop before its next label; ignored when the last pass's
   * options made placement non-interruptible.
   */
  @Override
  public final void begin() {
    if (fastPath) {
      interrupted = true;
    }
  }

  /**
   * Drops everything cached: the render id cache is trimmed to zero, pick targets and renderer
   * contents are cleared, every current renderable's committed hold is released, and the release
   * queue lets go of its batch.
   */
  @Override
  public final void cancel() {
    this.renderIdAllocator.trimTo(0);
    this.placementCache.clear();
    this.renderer.clear();
    this.releaseAll();
    this.releaseQueue.releasePending();
  }

  @Override
  public final boolean isFinished() {
    return allPlaced;
  }

  /**
   * Marks placement as stale so isFinished reports false until a later tryPlace completes.
   */
  @Override
  public final void update() {
    allPlaced = false;
  }

  @Override
  public final boolean isReady() {
    return renderer.isReady();
  }

  @Override
  public final void flush() {
    renderer.frameSync.awaitIdle();
  }

  /**
   * Places one point label: rejects hide-when-tilted labels on a tilted camera, reuses or creates
   * a LabelPlacer under a render id that ignores position, applies the feature's style, then
   * either places it counterfactually or commits it and records the outcome in the statistics
   * sets. The per-call reference is dropped on every exit path, or handed to pendingRelease.
   */
  private final Visibility placePoint(PlacementContext ctx, Label label) {
    Visibility result;

    result = Visibility.UNPLACED;

    float zoom = ctx.getZoom();

    // If the camera is tilted too much, any labels with the "hide-when-tilted" flag will be hidden.
    if (isBeyondTiltThreshold(ctx.getCamera().getPosition().tilt)
        && StyleFlags.hasFlag(4, label.getFeature().styleFlags)) {
      log.forFeature(label.getFeature())
          .log("Not placing; it is hide-when-tilted and camera is tilted.");
      return result;
    }
    // Example: zoom 15.8 is cast to 15, so the feature keeps the same id, and can reuse its
    // renderable, anywhere within zoom 15 as long as params and viewport hash the same.
    int renderID =
        Labeler.hashWithoutPosition(
            label.getFeature(), (int) zoom, ctx.getParams(), ctx.getViewport());

    // Something placed in this pass already uses this id.
    if (previousRenderables.containsKey(renderID)) {
      log.forFeature(label.getFeature()).log("Not placing; render id collision.");
      return result;
    }

    // Holds one reference (argument 1) when non-null, taken either from renderables or from the
    // render id cache.
    GlLabel candidate = getOrCreateRenderable(renderID);
    // Any renderable under this id that is not a LabelPlacer cannot be placed as a point label, so
    // its reference is returned and nothing is placed.
    if (candidate != null && !(candidate instanceof LabelPlacer)) {
      candidate.release(1);
      log.forFeature(label.getFeature())
          .log("Not placing; render id collision with non-point-label.");
      return result;
    }
    LabelPlacer renderable = (LabelPlacer) candidate;

    // Nothing reusable: build a new point label and take the per-call reference on it, matching
    // the release at the end of this method.
    if (renderable == null) {
      renderable =
          renderableFactory.createPointLabel(
              label, ctx.getViewport(), (int) zoom, renderID, tiltCulling);

      if (renderable != null) {
        renderable.retain(1);
      }
    }

    if (renderable == null) {
      log.forFeature(label.getFeature())
          .log("Not placing; unable to create renderable representation.");
      return result;
    }

    // Collected before any placement test, so levels of labels that end up unplaced are still
    // reported for this pass.
    this.collectFeatureImpressions(label, zoom);

    LabelStyleProto.Style labelProperties = labelPositions.getLabelStyle(label.getFeature());

    // A null style leaves the renderable's existing styling untouched.
    if (labelProperties != null) {
      renderable.applyStyle(labelProperties, false);
    }

    // Only for labels whose style matches the options: lay out early and reject labels that landed
    // wholly outside the impressed area. Such a renderable is released but not recycled, unlike
    // the unplaced ones from placeAndRelease.
    if (FeatureLabelUtil.hasMatchingStyle(label.getFeature(), ctx.getOptions())) {

      boolean isPlaced = renderable.updateLabel(renderContext, ctx.getCamera(), animating);

      LabelBox transform = renderable.getSecondaryBox();

      // The secondary box may be absent; then the anchor box alone decides.
      boolean isSecondaryBoxInRange =
          transform != null
              && transform.intersects(ctx.getCollisionTester().getImpressedArea());
      boolean isAnchorBoxInRange =
          renderable.anchorBox.intersects(ctx.getCollisionTester().getImpressedArea());
      // Bail if this label doesn't fit in the impressed area.
      if (isPlaced && !isAnchorBoxInRange && !isSecondaryBoxInRange) {

        renderable.release(1);
        log.forFeature(label.getFeature()).log("Not placing; outside the impressed area.");
        return Visibility.UNPLACED;
      }
    }

    // Labels flagged for counterfactual placement are placed but not added to the scene.
    if (label.hasRenderOptions()) {
      // Throws if the label has render options but its feature carries no rendering.
      FeatureRendering rendering =
          Preconditions.checkNotNull(FeatureLabelUtil.getRendering(label.getFeature()));
      // renderOptions is consulted only when bit 1 of bitField0 is set; a null renderOptions falls
      // back to the default instance.
      if ((rendering.bitField0 & 1) != 0) {
        RenderOptions renderOptions = rendering.renderOptions;
        if ((renderOptions == null ? RenderOptions.DEFAULT_INSTANCE : renderOptions)
            .counterfactualPlacement) {
          // placeRenderable inserts into the collision grid but does not commit, so the label
          // takes up room without being added to the renderer.
          result = placeRenderable(ctx, renderable);
          if (result.placed) {
            // Kept alive through pendingRelease rather than released now; tryPlace releases it
            // after the pass.
            pendingRelease.add(renderable);
            if (result.impressed) {
              decisionLog.enqueueSuppression(renderable.getLabel(), LabelSuppression.REPRESSED);
              repressedLabels.add(label);
            }
          } else {
            if (result.trumped && label.reportsTrumping()) {
              decisionLog.enqueueSuppression(renderable.getLabel(), LabelSuppression.TRUMPED);
              trumpedLabels.add(label);
            }
            renderable.release(1);
          }
          log.forFeature(label.getFeature())
              .log("Counterfactual placement had visibility=%s", result);
          return result;
        }
      }
    }

    // Normal path: commit the renderable and, if it is unplaced, return it to the cache.
    result = placeAndRelease(ctx, renderable);
    log.forFeature(label.getFeature()).log("Placement had visibility=%s", result);
    // Trumped is checked first; a trumped label that does not report trumping lands in no
    // statistics set, since trumped results are never placed.
    if (result.trumped && label.reportsTrumping()) {
      decisionLog.enqueueSuppression(renderable.getLabel(), LabelSuppression.TRUMPED);
      trumpedLabels.add(label);
    } else if (result.placed) {
      FeatureAttributesProto.ExtraAttributes extraAttributesProto =
          FeatureLabelUtil.getExtraAttributes(label.getFeature());
      if (result.impressed) {
        if (extraAttributesProto != null) {
          final LabelAttributes imExtraAttrs =
              LabelAttributes.of(
                  extraAttributesProto, FeatureLabelUtil.getRendering(label.getFeature()));
          // A null schema stands for the default layer; other layers look up their schema by name
          // so the targets resolve within it.
          FeatureSchema spoofSchemaOr = null;
          FeatureLayer layer = renderable.getLabel().getLayer();
          if (!layer.equals(FeatureLayer.DEFAULT)) {
            spoofSchemaOr = FeatureSchema.of(layer.schemaName);
          }
          // Interaction targets of impressed labels feed debugFeatures, which tryPlace reports
          // once a pass completes with the feature flag on.
          InteractionTarget targetSpec = imExtraAttrs.getTarget(spoofSchemaOr);
          if (targetSpec != null) {
            debugFeatures.add(new FeatureSpec(targetSpec));
          }
          InteractionTarget decorationSpec = imExtraAttrs.getDecorationTarget(spoofSchemaOr);
          // The decoration target counts only when the renderable actually shows its decoration.
          if (renderable.showsDecoration && decorationSpec != null) {
            debugFeatures.add(new FeatureSpec(decorationSpec));
          }
        }
        if (renderable.isPartiallyImpressed()) {
          partiallyImpressedLabels.add(label);
        } else {
          fullyImpressedLabels.add(label);
        }
      } else {
        hiddenLabels.add(label);
      }
    }
    renderable.release(1);
    return result;
  }

  /** Returns whether {@code renderable} is a point label of a primary label with variants. */
  private static boolean hasVariants(GlLabel renderable) {
    if (!(renderable instanceof LabelPlacer)) {
      return false;
    }
    LabelPlacer labelRenderable = (LabelPlacer) renderable;
    return renderable.getLabel().isPrimary() && !labelRenderable.updates.isEmpty();
  }

  /**
   * Returns a renderable already holding one reference (argument 1), or null. A current renderable
   * is retained directly; otherwise the cache's acquire is called with the same argument and may
   * yield null when it holds nothing for the id.
   */
  private final GlLabel getOrCreateRenderable(int renderID) {
    GlLabel candidate = this.renderables.get(renderID);
    if (candidate != null) {
      candidate.retain(1);
    } else {
      // Otherwise take it from the cache.
      candidate = renderIdAllocator.acquire(renderID, 1);
    }
    return candidate;
  }

  /** Determine if a label is not drawable based on the tilt threshold. */
  private static boolean isBeyondTiltThreshold(float tiltDegrees) {
    // Strict comparison on the magnitude: a tilt of 20 is not beyond, while 20.5 or -25 is.
    return Math.abs(tiltDegrees) > TILT_HIDE_THRESHOLD;
  }

  /**
   * Lays out the renderable and evaluates its placement; a placement that fails counts as
   * trumped.
   */
  private final Visibility placeRenderable(PlacementContext ctx, GlLabel renderable) {
    // The two failure results differ: a failed updateLabel gives UNPLACED, which placePoint does
    // not count as trumping, while any collision loss gives TRUMPED.
    if (renderable.updateLabel(renderContext, ctx.getCamera(), animating)) {
      Visibility result = evaluatePlacement(ctx, renderable);
      return result.placed ? result : Visibility.TRUMPED;
    } else {
      return Visibility.UNPLACED;
    }
  }

  /** Places the callouts queued for this pass. */
  private final void placeCallouts(
      PlacementContext ctx, List<CalloutRenderable.Handle> callouts) {

    if (callouts.isEmpty()) {
      return;
    }
    // Each handle is read under its own lock because its renderable and flip state can change
    // while it waits; a null renderable means the handle was emptied, and it is skipped.
    for (CalloutRenderable.Handle handle : callouts) {
      CalloutRenderable renderable;
      LabelFeature feature;
      boolean didFlip;
      synchronized (handle.lock) {
        renderable = handle.renderable;
        // May become null while in the queue.
        if (renderable == null) {
          continue;
        }
        feature = renderable.getLabel().getFeature();
        if (previousRenderables.containsKey(renderable.getRenderId())) {
          log.forFeature(feature).log("Not placing callout; render id collision.");
          continue;
        }

        if (!renderable.getLabel().isVisibleAtZoom(ctx.getZoom())) {
          log.forFeature(feature).log("Not placing callout; outside zoom range.");
          continue;
        }

        // A different renderable under the same id is released and the callout skipped. If none
        // exists, the callout is retained here so the release after placement balances; if the
        // lookup found the callout itself, that lookup's retain already did.
        GlLabel candidate = getOrCreateRenderable(renderable.getRenderId());
        if (candidate != null && candidate != renderable) {
          log.forFeature(feature).log("Not placing; render id collision with cache.");
          candidate.release(1);
          continue;
        }
        if (candidate == null) {
          renderable.retain(1);
        }

        // A pending flip is consumed once: its offset is copied into the shared scratch and the
        // flag cleared while locked, then applied after the lock is dropped.
        if (handle.pendingFlip) {
          renderContext.calloutOffset.set(handle.flipOffset);
          handle.pendingFlip = false;
          didFlip = true;
        } else {
          didFlip = false;
        }
      }

      // Applied outside the lock.
      if (didFlip) {
        CalloutOffset path = renderContext.calloutOffset;
        renderable.setOffset(path.x, path.y, 1.0F);
      }
      Label calloutLabel = renderable.label;

      // Unplaced callouts are recycled by placeAndRelease; the release below drops this method's
      // hold either way.
      Visibility result = placeAndRelease(ctx, renderable);
      log.forFeature(feature).log("Callout placement had visibility=%s", result);
      renderable.release(1);
    }
  }

  /**
   * Places one line label under a render id that includes its path, so separate paths of one
   * feature get separate ids. Unlike placePoint it does not filter by renderable type, keep
   * statistics or support counterfactual placement.
   */
  private final Visibility placeLine(PlacementContext ctx, Label label) {
    // Needs at least one of the two polyline bits.
    if ((label.getFeature().bitField0 & 1) == 0 && (label.getFeature().bitField0 & 2) == 0) {
      return Visibility.UNPLACED;
    }

    // The layer only matters when a new renderable is created below.
    RenderSource layerType =
        label.isMyMapsLabel() ? LayerType.MY_MAPS_LABELS : LabelDrawOrder.LABELS;

    float zoom = ctx.getZoom();

    // If the camera is tilted too much, any labels with the "hide-when-tilted" flag will be hidden.
    if (isBeyondTiltThreshold(ctx.getCamera().getPosition().tilt)
        && FeatureLabelUtil.hidesWhenTilted(label.getFeature())) {
      log.forFeature(label.getFeature())
          .log("Not placing; it is hide-when-tilted and camera is tilted.");
      return Visibility.UNPLACED;
    }

    // A line position without a path throws here rather than hashing null.
    int renderID =
        Labeler.hashWithPosition(
            label.getFeature(),
            Preconditions.checkNotNull(label.getPosition().getPath()),
            (int) zoom,
            ctx.getParams(),
            ctx.getViewport());

    // Something placed in this pass already uses this id.
    if (previousRenderables.containsKey(renderID)) {
      log.forFeature(label.getFeature()).log("Not placing; render id collision.");
      return Visibility.UNPLACED;
    }

    // Attempt to place the renderable.
    Visibility result = Visibility.UNPLACED;
    // May return a renderable of any kind registered under this id.
    GlLabel renderable = getOrCreateRenderable(renderID);
    if (renderable == null) {
      renderable =
          renderableFactory.createLineLabel(
              label, ctx.getViewport(), renderID, (int) zoom, layerType, renderContext);
      if (renderable != null) {
        renderable.retain(1);
      } else {
        log.forFeature(label.getFeature())
            .log("Not placing; unable to create renderable representation.");
      }
    }

    if (renderable != null) {
      result = placeAndRelease(ctx, renderable);
      log.forFeature(label.getFeature()).log("Placement had visibility=%s", result);
      renderable.release(1);
    }
    return result;
  }

  /** Re-adds a point label that was already placed in this pass. */
  private final void placeLabelNow(PlacementContext context, Label label) {
    // Recomputes the same position-free id placePoint uses, so it finds the renderable placed for
    // this label in the first placement loop of tryPlace.
    refreshRenderable(
        context,
        Labeler.hashWithoutPosition(
            label.getFeature(),
            (int) context.getZoom(),
            context.getParams(),
            context.getViewport()));
  }

  /**
   * Finds a current renderable of the same feature under a different id. spatialIndex was built
   * from renderables at the start of the pass and commitRenderable removes reused entries from
   * renderables, so only renderables from the last pass not yet placed again can be found. A
   * renderable that allows duplicates never conflicts.
   */
  private final Optional<GlLabel> findConflictingRenderable(GlLabel renderable) {
    long featureId = renderable.getLabel().getFeatureId();
    GlLabel occupantRenderable = this.renderables.get(spatialIndex.get(featureId));
    if (occupantRenderable != null
        && occupantRenderable.getRenderId() != renderable.getRenderId()) {
      if (renderable.getLabel().allowsDuplicates()) {
        return (Optional<GlLabel>) (Optional) Absent.INSTANCE;
      }
      return Optional.of(occupantRenderable);
    }
    return (Optional<GlLabel>) (Optional) Absent.INSTANCE;
  }

  private static boolean hasPriorityFlags(Label label) {
    return label.isPrimary() && label.isAlwaysPlaced();
  }

  /**
   * Tears down: every current renderable leaves the renderer, pick cache and impression log, its
   * committed hold is dropped, and the call waits for the renderer to go idle. An empty map
   * returns at once, without waiting.
   */
  @Override
  public final void end() {
    if (this.renderables.size() == 0) {
      return;
    }

    Iterator<GlLabel> iterator = this.renderables.values().iterator();
    while (iterator.hasNext()) {
      GlLabel renderable = iterator.next();
      this.removeRenderable(renderable, /* update= */ true);
    }
    this.releaseAll();
    this.renderer.frameSync.awaitIdle();
  }

  /** Places and commits the renderable, returning it to the cache if it was not placed. */
  private final Visibility placeAndRelease(PlacementContext ctx, GlLabel renderable) {
    Visibility place = commitRenderable(ctx, renderable);
    // Placed renderables stay owned by previousRenderables; only losers go back to the cache,
    // where a later pass can reacquire them by id.
    if (!place.placed) {
      // If unplaced, cache the label for reuse.
      renderIdAllocator.recycle(renderable);
    }
    return place;
  }

  /**
   * Adds {@code renderable} to the renderer, replacing a current renderable of the same feature
   * if there is one.
   */
  private final void replaceOwner(GlLabel renderable) {
    Optional<GlLabel> conflict = findConflictingRenderable(renderable);
    if (!conflict.isPresent()) {
      // If there's no entry, just add
      renderer.add(renderable);
      return;
    }
    GlLabel occupantRenderable = conflict.get();
    {
      Preconditions.checkState(conflict != renderable);
      // replace already swaps the occupant out in the renderer, so removeRenderable runs with
      // update false to avoid a second removal; then the occupant leaves renderables and drops its
      // committed hold.
      renderer.replace(occupantRenderable, renderable);
      this.removeRenderable(occupantRenderable, /* update= */ false);
      // The occupant was found through renderables, so removing it by id must return that same
      // object.
      Preconditions.checkState(
          renderables.remove(occupantRenderable.getRenderId()) == occupantRenderable);
      occupantRenderable.release(0b10);
    }
  }

  /** Places the renderable and records it for the current pass if it was placed. */
  private final Visibility commitRenderable(PlacementContext ctx, GlLabel renderable) {
    Visibility placementResult = placeRenderable(ctx, renderable);
    if (!placementResult.placed) {
      return placementResult;
    }
    // Commit happens only after a successful placement test.
    renderable.commit();

    // Without an interactive renderer nothing is kept: the renderable goes back to the cache and
    // the caller sees UNPLACED.
    if (!ctx.isInteractive()) {
      renderIdAllocator.recycle(renderable);
      return Visibility.UNPLACED;
    }

    // Removing from renderables marks a current renderable as reused, so the end of the pass does
    // not take it off the renderer; its existing committed hold carries over into
    // previousRenderables.
    GlLabel decided = renderables.remove(renderable.getRenderId());
    final boolean isPositioned = placementResult.impressed;
    if (decided != null) {
      // Only impression transitions are reported: entering the impressed area records an
      // impression and updates the pick entry, leaving clears both, and no change does nothing.
      boolean wasImpressed = decisionLog.isImpressed(decided.getRenderId());
      if (isPositioned && !wasImpressed) {
        placementCache.update(decided, decisionLog.recordImpression(decided));
      }
      if (!isPositioned && wasImpressed) {
        decisionLog.clearImpression(decided.getRenderId());
        placementCache.update(decided, (Optional) Absent.INSTANCE);
      }

      previousRenderables.put(decided.getRenderId(), decided);
      return placementResult;
    }

    // Anchored labels and primaries with variants are not added here; refreshRenderable adds them
    // after retesting their secondary box in the second placement loop.
    if (!isIncludedLabel(renderable)) {
      Optional attachment = Absent.INSTANCE;
      if (isPositioned) {
        attachment = decisionLog.recordImpression(renderable);
      }
      replaceOwner(renderable);
      if (renderable.hasPickTarget()) {
        placementCache.add(renderable, attachment);
      }
      renderable.setAdded(true);
    }

    // New entries take the committed hold (0b10) that releaseAll or replaceOwner later drops.
    renderable.retain(0b10);
    previousRenderables.put(renderable.getRenderId(), renderable);

    return placementResult;
  }

  /**
   * Inserts the entry under the given rule and returns whether the insert succeeded; some callers
   * ignore the result.
   */
  private static boolean passesTest(
      CollisionTester collisionTester, CollisionEntry geom, ConflictRule test, int queryFlags) {
    return collisionTester.insert(geom, test, queryFlags);
  }

  /**
   * Tests the secondary box of {@code label}, trying its other variants if the current one
   * collides. The current variant is restored if none fits.
   */
  private final boolean placeWithVariants(
      PlacementContext ctx,
      LabelPlacer label,
      boolean requireImpressionBox,
      int flags) {
    if (label == null) {
      return false;
    }
    ConflictRule<CollisionEntry<GlLabel>> tester = makeConflictTest(requireImpressionBox);
    LabelBox secondaryGeometry = label.getSecondaryBox();

    boolean primaryPlaced = false;
    if (secondaryGeometry != null
        && ctx.getCollisionTester()
            .fits(new CollisionEntry<>(label, secondaryGeometry), tester, flags)) {
      primaryPlaced = true;
    }

    // No variants, or the current layout already fits: nothing more to try.
    if (label.updates.isEmpty() || primaryPlaced) {
      return primaryPlaced;
    }
    Anchor baseAnchor = label.getAnchor();
    TextStyleProto.Justification baseJustification = label.getJustification();

    // Example: with variants A, B and C and base anchor A, B is tried, then C; the first that fits
    // stays applied to the label.
    for (LabelVariant visual : label.updates) {
      Anchor anchor = LabelPlacer.anchorFromProto(visual.getAnchor());
      if (baseAnchor.equals(anchor)) {
        continue;
      }
      label.anchor = anchor;
      label.setJustification(visual.getJustification());
      // Must generate dimensions before testing
      label.updateLabel(renderContext, ctx.getCamera(), animating);

      secondaryGeometry = label.getSecondaryBox();
      if (secondaryGeometry != null
          && ctx.getCollisionTester()
              .fits(new CollisionEntry<>(label, secondaryGeometry), tester, flags)) {
        return true;
      }
    }
    // No variant fits; restore the original one.
    label.anchor = baseAnchor;
    label.setJustification(baseJustification);
    // Re-laying out makes the boxes match the restored anchor for whatever the caller tests next.
    label.updateLabel(renderContext, ctx.getCamera(), animating);
    return false;
  }

  /**
   * False only for indoor labels while alwaysRender is off; such labels are tested as if they had
   * no secondary box.
   */
  private final boolean shouldRenderLabel(GlLabel renderable) {
    return alwaysRender || !renderable.getLabel().isIndoorLabel();
  }

  /**
   * Tests and inserts the secondary box. LabelPlacer renderables first go through
   * placeWithVariants and fail outright if no variant fits; other renderables are inserted
   * directly. filter selects the conflict rule built by makeConflictTest.
   */
  private final boolean isInImpressedRegion(
      PlacementContext ctx, GlLabel renderable, boolean filter, int flags) {
    CollisionTester<GlLabel> tester = ctx.getCollisionTester();
    boolean tryVariants = renderable instanceof LabelPlacer;

    boolean success = false;
    LabelPlacer placer = null;
    if (tryVariants) {
      placer = (LabelPlacer) renderable;
    }
    if (placer != null) {
      success = placeWithVariants(ctx, placer, filter, flags);
    }
    if (tryVariants && !success) {
      return false;
    }

    LabelBox box = renderable.getSecondaryBox();
    return box != null
        && tester.insert(new CollisionEntry<>(renderable, box), makeConflictTest(filter), flags);
  }

  /**
   * Primary, always placed and with feature bit 2 set; such labels, and primaries with variants,
   * get their secondary box decided in refreshRenderable.
   */
  private static boolean isAnchoredLabel(Label renderable) {
    return hasPriorityFlags(renderable) && (renderable.getFeature().bitField0 & 2) != 0;
  }

  /** Returns whether the label's primary box, or its secondary box if used, is impressed. */
  private static boolean intersectsViewport(
      CollisionTester<GlLabel> tester, GlLabel renderable, boolean useSecondaryBox) {
    LabelBox boundingBox;
    boundingBox = renderable.getPrimaryBox();
    LabelBox anchorBox = renderable.getSecondaryBox();
    if (boundingBox.intersects(tester.getImpressedArea())) {
      return true;
    }
    // The secondary box counts only when requested, and must then exist: checkNotNull throws if a
    // caller asks for it on a label without one.
    return useSecondaryBox
        && Preconditions.checkNotNull(anchorBox).intersects(tester.getImpressedArea());
  }

  /**
   * Second step for point labels placed in the first loop: retests the secondary box strictly
   * against other owners on the primary layer, sets whether it is shown, and adds the renderable
   * if commitRenderable left it out. Ids not placed this pass, renderables that are not
   * LabelPlacer and labels that are not included return unchanged.
   */
  private final void refreshRenderable(PlacementContext context, int renderId) {
    GlLabel renderable = previousRenderables.get(renderId);
    if (!(renderable instanceof LabelPlacer)) {
      return;
    }
    LabelPlacer labelRenderable = (LabelPlacer) renderable;
    if (labelRenderable == null) {
      return;
    }
    if (!isIncludedLabel(labelRenderable)) {
      return;
    }
    boolean needsSecondaryTest =
        shouldRenderLabel(renderable) && labelRenderable.getSecondaryBox() != null;
    boolean isInImpressedArea = false;
    if (needsSecondaryTest) {
      isInImpressedArea =
          isInImpressedRegion(context, labelRenderable, false, CollisionLayers.PRIMARY);
      labelRenderable.setSecondaryActive(isInImpressedArea);
    }

    // Renderables already added, such as ones reused from the last pass, only get the secondary
    // box update above.
    if (!labelRenderable.isAdded()) {
      Optional attachment = Absent.INSTANCE;
      // An impression is recorded if the primary box, or the secondary box when it was just
      // accepted, touches the impressed area.
      if (intersectsViewport(context.getCollisionTester(), labelRenderable, isInImpressedArea)) {
        attachment = decisionLog.recordImpression(labelRenderable);
      }
      replaceOwner(labelRenderable);
      if (labelRenderable.hasPickTarget()) {
        placementCache.add(labelRenderable, attachment);
      }
      labelRenderable.setAdded(true);
    }
  }

  /** Returns whether the renderable is an anchored label or a primary label with variants. */
  private static boolean isIncludedLabel(GlLabel renderable) {
    return renderable instanceof LabelPlacer
        && (isAnchoredLabel(renderable.getLabel()) || hasVariants(renderable));
  }

  /** Tests the renderable's boxes against the collision tester without releasing it. */
  private final Visibility evaluatePlacement(PlacementContext ctx, GlLabel renderable) {
    // Labels flagged usesSecondaryLayer collide in the secondary layer; all others in the primary
    // one.
    final int versionId;
    if (renderable.getLabel().usesSecondaryLayer()) {
      versionId = CollisionLayers.SECONDARY;
    } else {
      versionId = CollisionLayers.PRIMARY;
    }

    CollisionEntry<GlLabel> geometry =
        new CollisionEntry<>(renderable, renderable.getPrimaryBox());

    LabelBox groundPolygon;
    boolean isPositioned = false;
    // Indoor labels without alwaysRender have their secondary box switched off and are tested as
    // if they had none.
    boolean shouldRender = shouldRenderLabel(renderable);
    if (shouldRender) {
      groundPolygon = renderable.getSecondaryBox();
    } else {
      renderable.setSecondaryActive(false);
      groundPolygon = null;
    }
    boolean isIncluded = isIncludedLabel(renderable);

    Label label = renderable.getLabel();
    boolean isPlaced = true;
    // Case 1, no secondary box: collidable labels must insert their primary box, primaries under
    // the loose rule and others under the strict rule; non-collidable ones are placed without
    // insertion.
    if (groundPolygon == null) {
      // Only the primary box is tested, and only for collidable labels.
      if (label.isCollidable()
          && !passesTest(
              ctx.getCollisionTester(),
              geometry,
              label.isPrimary() ? LooseConflictRule.INSTANCE : StrictConflictRule.INSTANCE,
              versionId)) {
        isPlaced = false;
      }
    } else if (!label.isCollidable()) {
      // Case 2, non-collidable with a secondary box: the primary box is not inserted. The label is
      // placed if its secondary box goes in, or regardless when always placed; included labels
      // skip the test here and are decided in refreshRenderable.
      boolean dodgeVariants = label.isPrimary() && !label.isAlwaysPlaced();
      boolean inRegion;
      if (isIncluded) {
        inRegion = false;
      } else {
        inRegion = isInImpressedRegion(ctx, renderable, dodgeVariants, versionId);
      }
      isPlaced = inRegion || label.isAlwaysPlaced();
      isPositioned = inRegion;
    } else if (label.isPrimary()) {
      // Case 3, collidable primary with a secondary box: always placed. The secondary test only
      // decides positioning, and the primary box is inserted loosely with its result ignored.
      if (!isIncluded) {
        isPositioned = isInImpressedRegion(ctx, renderable, !label.isAlwaysPlaced(), versionId);
      }
      passesTest(ctx.getCollisionTester(), geometry, LooseConflictRule.INSTANCE, versionId);
    } else {
      // Case 4, collidable non-primary with a secondary box: the secondary box, trying variants
      // for a LabelPlacer, must fit unless the label is always placed, and the primary box must
      // then insert under the strict rule.
      CollisionEntry<GlLabel> secondaryEntry = new CollisionEntry<>(renderable, groundPolygon);
      boolean subspaceClear;
      if (renderable instanceof LabelPlacer) {
        subspaceClear = placeWithVariants(ctx, (LabelPlacer) renderable, false, versionId);
      } else {
        subspaceClear =
            ctx.getCollisionTester()
                .fits(secondaryEntry, StrictConflictRule.INSTANCE, versionId);
      }
      if (subspaceClear || label.isAlwaysPlaced()) {
        isPlaced =
            passesTest(
                ctx.getCollisionTester(), geometry, StrictConflictRule.INSTANCE, versionId);
        // Refetched because a variant chosen above may have replaced the box; it is inserted
        // loosely only when it actually fit.
        groundPolygon = renderable.getSecondaryBox();
        if (isPlaced && subspaceClear && groundPolygon != null) {
          passesTest(
              ctx.getCollisionTester(),
              new CollisionEntry<>(renderable, groundPolygon),
              LooseConflictRule.INSTANCE,
              versionId);
        }
        // An always-placed label whose secondary box did not fit is placed without it.
        isPositioned = subspaceClear;
      } else {
        isPlaced = false;
      }
    }

    // Included labels keep their secondary state for refreshRenderable to set.
    if (groundPolygon != null && !isIncluded) {
      renderable.setSecondaryActive(isPositioned);
    }

    // Every collision loss here is TRUMPED; this method never returns UNPLACED.
    if (!isPlaced) {
      return Visibility.TRUMPED;
    }

    // Example: a label positioned with its secondary box in view but its primary box off screen
    // still counts as impressed; with the secondary box rejected it would be
    // PLACED_OUTSIDE_IMPRESSED_AREA.
    if (intersectsViewport(ctx.getCollisionTester(), renderable, isPositioned)) {
      return Visibility.PLACED_IN_IMPRESSED_AREA;
    } else {
      return Visibility.PLACED_OUTSIDE_IMPRESSED_AREA;
    }
  }

  /**
   * Undoes the bookkeeping of an added renderable: pick target, renderer entry when update is set,
   * impression record and added flag. The render id goes back to the cache whether or not it was
   * added; references are not dropped here.
   */
  private final void removeRenderable(GlLabel renderable, boolean update) {
    int renderID = renderable.getRenderId();
    if (renderable.isAdded()) {
      if (renderable.hasPickTarget()) {
        placementCache.remove(renderable);
      }
      if (update) {
        renderer.remove(renderable);
      }
      decisionLog.clearImpression(renderID);
      renderable.setAdded(false);
    }
    renderIdAllocator.release(renderID);
  }

  /** Collects the indoor levels referenced by point labels at zoom 14 and above. */
  private final void collectFeatureImpressions(Label label, float zoom) {
    // Example: zoom 13.9 returns at once; 14.0 and above continue.
    if (zoom < 14.0F) {
      return;
    }

    if (!label.getPosition().isPoint()) {
      return;
    }
    // Only indoor labels count, and only while the tracker tracks levels; duplicate levels
    // collapse in the set.
    if (impressionTracker.isTrackingLevels() && label.isIndoorLabel()) {
      final List<LevelId> levels =
          ImmutableList.copyOf(
              FluentIterable.from(FeatureLabelUtil.getLevelReferences(label.getFeature()))
                  .transform(LevelId::fromProto)
                  .toList());
      if (!levels.isEmpty()) {
        impressedFeatures.addAll(levels);
      }
    }
  }

  /** Returns the pick target of a replacement label, or null if it has no valid position. */
  private static PickTarget buildLabelPosition(LabelFeature label, ViewTransform viewToRender) {
    try {
      // Bit 4 of the feature's field mask selects an absolute position, scaled for the tile;
      // otherwise the encoded geometry point is converted through the view transform. A null
      // message in either branch reads as its default instance.
      if ((label.bitField0 & 4) != 0) {
        AbsolutePosition absoluteWorldPoint =
            AbsolutePosition.fromProto(
                label.absolutePosition == null
                    ? AbsolutePositionProto.DEFAULT_INSTANCE
                    : label.absolutePosition,
                viewToRender);
        TileScaling.applyScale(label, absoluteWorldPoint);
        return PickTarget.of(absoluteWorldPoint, null);
      }
      return PickTarget.of(
          null,
          viewToRender.toLabelPosition(
              (label.geometry == null ? LabelGeometry.DEFAULT_INSTANCE : label.geometry)
                  .encodedPoint,
              0));
    } catch (IOException e) {
      // A decoding failure is reported and yields null, which tryPlace treats as no override
      // position.
      ErrorReporter.report(
          logger, "The replacement label does not have a valid label position.");
      return null;
    }
  }

  /**
   * If listening, records the labels of the current pass.
   *
   * @param pass the phase of the labeling pipeline that is currently being recorded
   */
  private final void notifyPass(List<Label> views, LabelingPass pass) {
    if (views == null || !listener.isPresent()) {
      return;
    }
    listener.get().record(pass, LabelSummaries.ofLabels(views));
  }

  /**
   * Records bounded and tracked labels as one list for a single stage; either list being null
   * skips the record.
   */
  private final void notifyCombinedPass(
      List<Label> boundedLabels,
      List<Label> boundedCallouts,
      LabelingPass pass) {
    if (boundedLabels == null || boundedCallouts == null || !listener.isPresent()) {
      return;
    }
    final List<Label> allBounded = new ArrayList<>(boundedLabels);
    allBounded.addAll(boundedCallouts);
    notifyPass(allBounded, pass);
  }

  /**
   * If listening, records a single label.
   *
   * @param label the label to record
   * @param pass the phase of the labeling pipeline that is currently being recorded
   */
  private final void notifyLabel(LabelFeature label, LabelingPass pass) {
    if (label == null || !listener.isPresent()) {
      return;
    }
    listener.get().record(pass, LabelSummaries.ofFeature(label));
  }

  /**
   * Runs one placement pass and returns whether every candidate was processed. It builds a
   * collision grid, resets caches on a params change or when isPlacing, places callouts, filters,
   * dedupes, annotates and sorts candidates, applies the first position override, places primaries
   * then the rest, and finally reconciles leftover renderables, swaps the maps and publishes
   * statistics. A false return means begin interrupted it; timing and debug features carry over
   * until a later call completes.
   */
  @Override
  public boolean tryPlace(
      Camera camera,
      LabelBatch labels,
      Viewport viewport,
      StyleContext params,
      boolean isPlacing,
      GroupFlusher groupFlusher,
      LabelOverrideSource overrideSource) {
    Preconditions.checkNotNull(camera);
    Preconditions.checkNotNull(labels);
    Preconditions.checkNotNull(viewport);
    Preconditions.checkNotNull(params);
    Trace.beginSection("Labeler.placeLabels");

    decisionLog.bumpRevision();

    if (listener.isPresent()) {
      listener.get().start();
    }

    Trace.beginSection("Labeler.placeLabels - prepareArea");
    final LabelPlacement labelPlacement = areaPreparer.placeLabel(camera, viewport.screenArea);

    // A fresh grid is built every pass, so no collisions from the previous pass carry over.
    CollisionTester<GlLabel> collisionTester =
        new CollisionGrid<>(labelPlacement.labelBox, labelPlacement.anchorBox);

    ScreenRect bounds = collisionTester.getBounds();

    Trace.endSection("Labeler.placeLabels - prepareArea");

    final PlacementContext ctx =
        PlacementContext.create(
            camera,
            params,
            viewport,
            collisionTester,
            renderer.interactive,
            paramsSupplier.get());
    // Read every pass, so whether begin can interrupt follows the last pass's options.
    fastPath = ctx.getOptions().isInterruptible();

    // Used to determine whether anything needs to be reset because of a state change
    StyleContext lastParams = this.lastParams;
    // Stored before the comparison so the next pass compares against these params.
    this.lastParams = params;
    {
      Trace.beginSection("Labeler.placeLabels - clientParams");
      this.alwaysRender = ctx.getOptions().alwaysRender();
      Trace.endSection("Labeler.placeLabels - clientParams");
    }

    // Reference comparison: a new StyleContext object counts as a change even if its content is
    // equal.
    boolean stateChanged = lastParams != this.lastParams;

    {
      Trace.beginSection("Labeler.placeLabels - destroyInvalid");

      // Clear all cached renderables if the state changed.
      if (stateChanged || isPlacing) {
        // Everything current leaves the renderer and the render id cache is emptied; render ids
        // hash params, so old ids would not match a new params object anyway.
        removeAllRenderables();
        this.renderIdAllocator.trimTo(0);
        this.annotator.clearCache();
      }
    }
    Trace.endSection("Labeler.placeLabels - destroyInvalid");

    {
      Trace.beginSection("Labeler.placeLabels - clearUnplacedLogs");
      this.decisionLog.clearOverrides();
      Trace.endSection("Labeler.placeLabels - clearUnplacedLogs");
    }

    // currentThreadTimeMillis counts time spent running on this thread, not wall time.
    final long now = SystemClock.currentThreadTimeMillis();

    // Set only when no run is in progress, so interrupted passes keep accumulating time until one
    // completes.
    if (placementStartTime < 0L) {
      placementStartTime = now;
    }

    // Maps each feature to its current render id; feature id 0 and duplicate-allowing labels are
    // left out so they never displace anything in replaceOwner, and when several renderables share
    // a feature the last one iterated wins.
    spatialIndex.clear();
    Iterator<GlLabel> entries = renderables.values().iterator();
    while (entries.hasNext()) {
      GlLabel entry = entries.next();
      long featureId = entry.getLabel().getFeatureId();
      if (featureId != 0L && !entry.getLabel().allowsDuplicates()) {
        spatialIndex.put(featureId, entry.getRenderId());
      }
    }
    bucketRestriction.reset(
        ctx.getOptions(), labels, camera, collisionTester.getImpressedArea());
    GeoRegion anchor;

    Trace.beginSection("Labeler.placeLabels - cameraSetup");
    // Null when the screen bounds cannot be projected, which disables the viewport filter below.
    anchor = computeCameraAnchor(camera, bounds);
    Trace.endSection("Labeler.placeLabels - cameraSetup");

    interrupted = false;

    impressedFeatures.clear();

    Trace.beginSection("Labeler.placeLabels - placeCallouts");
    // Callouts are placed before every other label, so they claim collision space first.
    placeCallouts(ctx, labels.hints);
    Trace.endSection("Labeler.placeLabels - placeCallouts");
    IntPoint windowPosition = new IntPoint();

    GroupFlusher dedupeRules;
    if (groupFlusher == null) {
      dedupeRules = defaultDedupeRules;
    } else {
      dedupeRules = groupFlusher;
    }

    this.viewportState.zoom = (int) ctx.getZoom();
    this.viewportState.trackedLabels.clear();

    boundedLabels.clear();

    // Apply geometric and style filters before handing off the labels to the dedupe system.
    notifyPass(labels.placements, LabelingPass.LABELING_PASS_INITIAL_LABELS);
    Trace.beginSection("Labeler.placeLabels - apply viewport bound filters");
    for (Label label : labels.placements) {
      // Labels failing the viewport test are dropped before deduping unless they ignore viewport
      // bounds. Tracked labels bypass boundedLabels and reach the dedupe rules only through
      // viewportState.
      if (!label.ignoresViewportBounds() && !isInViewport(label, anchor, windowPosition)) {
        continue;
      }

      if (label.isTracked()) {
        viewportState.trackedLabels.add(label);
      } else {
        boundedLabels.add(label);
      }
    }
    Trace.endSection("Labeler.placeLabels - apply viewport bound filters");
    notifyCombinedPass(
        boundedLabels,
        viewportState.trackedLabels,
        LabelingPass.LABELING_PASS_AFTER_BOUNDS_FILTER);
    // Apply the deduping rules.
    Trace.beginSection("Labeler.placeLabels - apply deduping rules");
    dedupeRules.prepare(viewportState);
    sortedLabels.clear();
    sortedLabels.ensureCapacity(boundedLabels.size());
    labelDeduper.flushGroupedLabels(dedupeRules, boundedLabels, sortedLabels);
    // Give them back with flushOutput call.
    dedupeRules.flushOutput(sortedLabels);
    Trace.endSection("Labeler.placeLabels - apply deduping rules");

    notifyPass(
        sortedLabels,
        LabelingPass.LABELING_PASS_AFTER_LABEL_DEDUPING_AND_RANK_INHERITANCE);

    Trace.beginSection("Labeler.placeLabels - apply label annotations");
    // Raw type because the list may mix the batch's textLabels with one appended
    // HiddenFeatureMatcher, and applyAnnotations receives the combined list.
    List automaticlyHidden = labels.textLabels;

    if (overrideSource != null && overrideSource.getHiddenMatcher() != null) {
      HiddenFeatureMatcher hiddenMatcher = overrideSource.getHiddenMatcher();
      // Capacity is one more than textLabels, for the appended matcher.
      ImmutableList.Builder builder =
          ImmutableList.builderWithExpectedSize(labels.textLabels.size() + 1);
      builder.addAll(labels.textLabels);
      builder.add(hiddenMatcher);
      automaticlyHidden = builder.build();
    }

    annotator.applyAnnotations(sortedLabels, (int) ctx.getZoom(), automaticlyHidden);
    Trace.endSection("Labeler.placeLabels - apply label annotations");
    // Remove labels outside their zoom range from our candidates list.
    Trace.beginSection("Labeler.placeLabels - apply zoom filters");
    // Swap-with-last removal: the removed slot takes the last element and i stays put to test it.
    // Example: [A, B, C] with A out of range becomes [C, B], then C is tested at index 0. Order is
    // lost, which the sort below makes irrelevant.
    for (int i = 0; i < sortedLabels.size(); ) {
      if (!sortedLabels.get(i).isVisibleAtZoom(ctx.getZoom())) {
        int lastIdx = sortedLabels.size() - 1;
        sortedLabels.set(i, sortedLabels.get(lastIdx));
        sortedLabels.remove(lastIdx);
      } else {
        i++;
      }
    }
    Trace.endSection("Labeler.placeLabels - apply zoom filters");
    // Sort and then place all the labels that are left.
    Collections.sort(
        sortedLabels,
        Collections.reverseOrder(
            new LabelOrdering(
                sortedLabels,
                label -> ctx.getOptions().separatesDropBands() && !label.isDropBand(),
                ctx.getOptions())));

    // Candidates are now in descending LabelOrdering order, so the highest-ranked label is tried
    // first and claims collision space first.
    Trace.beginSection("Labeler.placeLabels - iterateFeatures");

    notifyPass(sortedLabels, LabelingPass.LABELING_PASS_BEFORE_COLLISION_RESOLVER);
    ArrayList<Label> candidateGeometries = new ArrayList<>(sortedLabels.size());
    // The first label replaced by an override; once set, no further overrides are looked up, and
    // its presence enables placing the pending override at the end.
    Label protoDominating = null;

    for (int i = 0; i < sortedLabels.size(); i++) {
      Label geometry = sortedLabels.get(i);
      // Zoom is rechecked after annotation; labels matched by any predicate in labels.keys are
      // skipped.
      if (!geometry.isVisibleAtZoom(ctx.getZoom())
          || !isNotExcluded(geometry.getFeature(), labels.keys)) {
        continue;
      }

      // Only the first label with an override is replaced.
      final boolean hasPositionOverride;
      if (protoDominating == null && overrideSource != null) {
        LabelFeature feature = geometry.getFeature();
        geometry.getProperties();
        hasPositionOverride = overrideSource.overrides(feature);
      } else {
        hasPositionOverride = false;
      }

      if (hasPositionOverride) {
        if (geometry.getPosition().isPoint()) {
          IntPoint originalPoint =
              Preconditions.checkNotNull(geometry.getPosition().getPoint()).position;
        }
        // checkNotNull restates that overrideSource was non-null when hasPositionOverride was set.
        LabelOverride content =
            Preconditions.checkNotNull(overrideSource)
                .resolve(geometry.getFeature(), geometry.getProperties(), ctx.getZoom());
        ViewTransform transform = content.transform;
        PickTarget position;
        // Without a transform, or when decoding fails, the replacement keeps the original label's
        // position.
        if (transform == null) {
          position = null;
        } else {
          position = buildLabelPosition(content.feature, transform);
        }
        if (position == null) {
          position = geometry.getPosition();
        }
        FeatureView newGeometry =
            FeatureView.create(content.feature, content.properties, position, false);

        if (position != null) {
          // placeImmediately places the replacement ahead of every sorted candidate; otherwise it
          // takes the original's slot in the order.
          if (content.placeImmediately) {
            placeFromBucket(ctx, newGeometry, bucketRestriction);
          } else {
            candidateGeometries.add(newGeometry);
          }
        }

        protoDominating = geometry;
      } else {
        candidateGeometries.add(geometry);
      }
    }

    // Primary labels come first and are placed before the others.
    for (int i = 0, size = candidateGeometries.size(); !interrupted && i < size; i++) {
      Label geometry = candidateGeometries.get(i);
      // Primaries at the head of the order are placed first; the loop stops at the first
      // non-primary or at an interrupt.
      if (geometry.isPrimary()) {
        placeFromBucket(ctx, geometry, bucketRestriction);
      } else {
        break;
      }
    }

    // Place the rest of our labels.
    int size = candidateGeometries.size();
    // Restarts at index 0: primaries placed above get refreshRenderable through placeLabelNow, and
    // everything else is placed through the bucket restriction.
    int index = 0;
    for (; !interrupted && index < size; index++) {
      Label geometry = candidateGeometries.get(index);
      if (geometry.isPrimary()) {
        placeLabelNow(ctx, geometry);
      } else {
        placeFromBucket(ctx, geometry, bucketRestriction);
      }
    }

    // index reaches size only when the loop ran to its end; an empty candidate list counts as
    // complete, while an interrupt during the primary loop leaves index at 0.
    boolean processedAllLabels = index >= size;

    if (processedAllLabels) {
      allPlaced = true;
      // The pending override is placed last, directly through placeForGeometry, so it skips the
      // bucket check but is still recorded in it when placed.
      if (protoDominating != null && overrideSource != null) {
        LabelOverride overrideData = overrideSource.pending();
        if (overrideData != null) {
          ViewTransform transform = overrideData.transform;
          if (transform != null) {
            PickTarget position = buildLabelPosition(overrideData.feature, transform);
            if (position != null) {
              FeatureView finalGeometry =
                  FeatureView.create(overrideData.feature, overrideData.properties, position, false);
              boolean endShouldBeRecorded = placeForGeometry(ctx, finalGeometry).placed;
              if (endShouldBeRecorded) {
                bucketRestriction.record(finalGeometry);
              }
            }
          }
        }
      }
    }
    Trace.endSection("Labeler.placeLabels - iterateFeatures");

    // Updated every pass, including interrupted ones, with the levels collected so far.
    impressionTracker.setVisibleLevels(impressedFeatures);
    {
      if (processedAllLabels) {
        // After a complete pass, renderables holds only those drawn last pass and not placed
        // again, since commitRenderable removed the reused ones; each is taken off the renderer.
        Iterator<GlLabel> iterator = renderables.values().iterator();

        while (iterator.hasNext()) {
          final GlLabel renderable = iterator.next();
          removeRenderable(renderable, /* update= */ true);
        }
      } else {
        // Renderables not reached in this pass are kept if they can still be placed.
        deferredRenderables.addAll(renderables.values());

        // Interrupted pass: leftover renderables get another placement test so they stay drawn
        // when they still fit, while callouts are removed. The per-item retain keeps each
        // renderable alive through commitRenderable and removeRenderable.
        int count2 = deferredRenderables.size();
        for (int i = 0; i < count2; ++i) {
          GlLabel item = deferredRenderables.get(i);
          item.retain(1);

          if (item instanceof CalloutRenderable) {
            removeRenderable(item, /* update= */ true);
          } else {
            Visibility finalStatus = commitRenderable(ctx, item);
            if (!finalStatus.placed) {
              removeRenderable(item, /* update= */ true);
            }
          }
          item.release(1);
        }
        deferredRenderables.clear();
      }
      // Counterfactual renderables were held through the pass only for their collision space;
      // their per-call reference is dropped now.
      for (int i = 0; i < pendingRelease.size(); ++i) {
        pendingRelease.get(i).release(1);
      }

      pendingRelease.clear();

      // Drops the committed hold of whatever is still in renderables; reused renderables have
      // already moved to previousRenderables.
      releaseAll();
      swapRenderables();
    }
    Trace.counter("numLabels", renderables.size());

    // Elapsed thread time since the first of the passes making up the current run.
    final long totalOperationMS = SystemClock.currentThreadTimeMillis() - placementStartTime;

    if (placementStartTime > 0L && totalOperationMS > TimeUnit.SECONDS.toMillis(20L)) {
      if (!processedAllLabels) {
        Logger.DEFAULT_CONTEXT.atMostEvery(60, TimeUnit.SECONDS);
        TimeUnit.MILLISECONDS.toSeconds(totalOperationMS);
      } else {
        TimeUnit.MILLISECONDS.toSeconds(totalOperationMS);
      }
    }

    if (processedAllLabels) {
      placementStartTime = -1L;
    }

    // Debug features accumulate across interrupted passes and are reported and cleared only when a
    // pass completes.
    if (processedAllLabels && debugFeatures.size() > 0) {

      if (featureFlags.isEnabled()) {
        statsSink.report(new FeatureSet(Sets.newHashSet(debugFeatures)));
      }
      debugFeatures.clear();
    }

    // The summary is published only on completion, but the statistics sets below are cleared after
    // every call, so it covers only the completing call.
    if (processedAllLabels) {
      resultSink.set(buildResult());
    }
    // Stage records are sent on every call, before the sets are cleared.
    notifyLabelingPasses();
    fullyImpressedLabels.clear();
    partiallyImpressedLabels.clear();
    repressedLabels.clear();
    trumpedLabels.clear();
    hiddenLabels.clear();
    if (listener.isPresent()) {
      listener.get().finish(processedAllLabels);
    }

    Trace.endSection("Labeler.placeLabels");

    return processedAllLabels;
  }

  /**
   * Projects the collision grid's screen bounds through the camera into a ground polygon; returns
   * null when the projection or its polygon is null, which isInViewport treats as no limit.
   */
  private final GeoRegion computeCameraAnchor(Camera camera, ScreenRect bounds) {
    ProjectedRegion worldPos =
        CameraProjection.projectRect(
            camera, bounds.minX, bounds.maxX, bounds.minY, bounds.maxY, corners);
    GeoPolygon polygon;
    if (worldPos != null) {
      polygon = worldPos.getPolygon();
    } else {
      polygon = null;
    }

    if (polygon != null) {
      return GeoRegion.fromPolygon(polygon);
    }
    return null;
  }

  /**
   * False as soon as any predicate matches; an empty list excludes nothing.
   */
  private static boolean isNotExcluded(
      LabelFeature entity, List<Predicate<LabelFeature>> traits) {
    for (Predicate<LabelFeature> trait : traits) {
      if (trait.apply(entity)) {
        return false;
      }
    }
    return true;
  }

  private final void placeFromBucket(
      PlacementContext context,
      Label geometry,
      BucketRestriction dominant) {
    // The restriction is consulted before placement and told only of labels that were actually
    // placed.
    if (dominant.allows(geometry)) {
      if (placeForGeometry(context, geometry).placed) {
        notifyLabel(geometry.getFeature(), LabelingPass.LABELING_PASS_AFTER_COLLISION_RESOLVER);
        dominant.record(geometry);
        if (listener.isPresent()
            && FeatureLabelUtil.hasMatchingStyle(geometry.getFeature(), context.getOptions())) {
          notifyLabel(
              geometry.getFeature(),
              LabelingPass.LABELING_PASS_BUCKET_RESTRICTIONS_PASSED_AND_PLACED);
        }
      }
      return;
    }
    if (listener.isPresent()
        && FeatureLabelUtil.hasMatchingStyle(geometry.getFeature(), context.getOptions())) {
      notifyLabel(geometry.getFeature(), LabelingPass.LABELING_PASS_BUCKET_RESTRICTIONS_FAILED);
    }
  }

  /**
   * Returns whether the label lies in the projected view region; pos is a reused scratch point
   * overwritten when a styled location is used.
   */
  private final boolean isInViewport(Label geometry, GeoRegion anchor, IntPoint pos) {
    if (anchor == null) {
      // Anywhere is fine.
      return true;
    }

    if (geometry.getPosition().isPoint()) {
      LabelStyleProto.Style style = labelPositions.getLabelStyle(geometry.getFeature());
      // A style with bit 1 of its field mask set replaces the feature's point with its own
      // location, given as longitude then latitude; a null location reads as the default point.
      if (style != null && (style.bitField0 & 1) != 0) {
        pos.setLatLng(
            (style.location == null ? GeoPoint.DEFAULT_INSTANCE : style.location).longitude,
            (style.location == null ? GeoPoint.DEFAULT_INSTANCE : style.location).latitude);
        return anchor.contains(pos);
      }
      return anchor.contains(Preconditions.checkNotNull(geometry.getPosition().getPoint()).position);
    } else if (geometry.getPosition().isLine()) {
      // Lines count when any part of their polyline meets the region.
      return anchor.intersects(
          Preconditions.checkNotNull(geometry.getPosition().getPath()).toPolyline());
    } else {
      return false;
    }
  }

  /**
   * Computes the render id of a label from how it was produced. Ids of different labels may
   * collide.
   */
  private static int hashWithPosition(
      LabelFeature label,
      LabelPath geometry, int mipLevel, StyleContext params, Viewport viewport) {
    // Arrays.hashCode folds element hashes as 31 * h + e starting from 1, so the id depends on
    // every element's hashCode; the int mip level hashes to its own value.
    Object[] data = new Object[] {label, geometry, mipLevel, params, viewport};
    return Arrays.hashCode(data);
  }

  /**
   * Same as hashWithPosition without the path, so all positions of a feature share one id at a
   * given integer zoom, params and viewport; placePoint and placeLabelNow must compute it
   * identically to find each other's renderables.
   */
  private static int hashWithoutPosition(
      LabelFeature label,
      int mipLevel,
      StyleContext params,
      Viewport viewport) {
    Object[] data = new Object[] {label, mipLevel, params, viewport};
    return Arrays.hashCode(data);
  }

  /**
   * Returns a rule that ignores every conflict if {@code isDropRule} is set, and otherwise only
   * conflicts with the label's own boxes.
   */
  private static ConflictRule<CollisionEntry<GlLabel>> makeConflictTest(
      final boolean isDropRule) {
    // A new rule is built per call, capturing only the flag.
    return (entry, other) -> {
      if (isDropRule) {
        return ConflictAction.IGNORE;
      }
      if (entry.owner.equals(other.owner)) {
        return ConflictAction.IGNORE;
      }
      return ConflictAction.ENFORCE;
    };
  }
}
