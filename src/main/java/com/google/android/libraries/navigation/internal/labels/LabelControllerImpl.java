/*
 * Coordinates map label placement between callers on any thread and one background placement loop.
 * Callers queue pooled source ops under pendingLock and change view state in currentFrame under
 * this object's monitor. Each change calls release, which marks the placement gate busy and wakes
 * the PlacementTask. The task's loop applies queued ops, waits out a relabel delay while
 * non-indoor sinks animate, then calls runLabelPlacement. That method snapshots currentFrame into
 * nextFrame, rebuilds source batches when needed and asks the LabelStage to place. No frame is
 * built until render has supplied a render context and clear has set glReady; flush and clear
 * first stop the running task and wait for it to end.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.MapLayer;
import com.google.android.apps.gmm.renderer.LayerType;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderPass;
import com.google.android.libraries.navigation.internal.annotation.AnnotationConfig;
import com.google.android.libraries.navigation.internal.camera.Camera;
import com.google.android.libraries.navigation.internal.camera.ScreenOffset;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camera3.Viewport;
import com.google.android.libraries.navigation.internal.filter.LabelFilter;
import com.google.android.libraries.navigation.internal.futures.FutureLogging;
import com.google.android.libraries.navigation.internal.highlight.HighlightConfig;
import com.google.android.libraries.navigation.internal.fl.IndoorState;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.memorypressure.ObjectPool;
import com.google.android.libraries.navigation.internal.metrics.LabelMetrics;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import com.google.android.libraries.navigation.internal.labels.PointerHandler;
import com.google.android.libraries.navigation.internal.proto.LabelState;
import com.google.android.libraries.navigation.internal.proto.LabelingListener;
import com.google.android.libraries.navigation.internal.proto.RenderListener;
import com.google.android.libraries.navigation.internal.proto.RenderOp;
import com.google.android.libraries.navigation.internal.proto.RenderOpListener;
import com.google.android.libraries.navigation.internal.proto.SceneParams;
import com.google.android.libraries.navigation.internal.proto.SnapshotListener;
import com.google.android.libraries.navigation.internal.proto.TileCache;
import com.google.android.libraries.navigation.internal.rendering.FrameScheduler;
import com.google.android.libraries.navigation.internal.resources.ResourceManager;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.settings.LabelingSettings;
import com.google.android.libraries.navigation.internal.stats.StatsRecorder;
import com.google.android.libraries.navigation.internal.style.MapStyle;
import com.google.android.libraries.navigation.internal.theme.Theme;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.util.Clock;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.util.MathUtil;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public class LabelControllerImpl implements ResultHolder.ResultListener, LabelRenderable {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gi/as");
    /**
     * Set only while a placement pass gathers source batches and notifies labeling listeners;
     * volatile because isVisible reads it from other threads.
     */
    private volatile boolean placing;
    /**
     * When true, the next placement pass rebuilds opBuffer and activeRenderOps from every source.
     * processOps sets it whenever it applies at least one op, teardown sets it too, and
     * runLabelPlacement clears it once the rebuild is done.
     */
    private boolean needsOpRefresh;
    /**
     * Set by the first render call and never cleared, so later render calls are ignored;
     * rebuildFrame and updateFrame do nothing while it is null.
     */
    private RenderState renderState;
    /**
     * Guards pendingOps and the list swap in processOps; callers on any thread append ops while
     * holding it.
     */
    private final Object pendingLock = new Object();
    private ArrayList<PendingOp> pendingOps = new ArrayList<>();
    /**
     * Second buffer for processOps. After the swap it holds the ops being applied, which only the
     * placement loop reads, so new ops can go into pendingOps meanwhile.
     */
    private ArrayList<PendingOp> swapOps = new ArrayList<>();
    /**
     * Latest requested view state, written by the setters, updateFrame and initFrame under this
     * object's monitor.
     */
    private final FrameState currentFrame = new FrameState();
    /**
     * Copy of currentFrame taken at the start of each pass, so one pass works on a consistent
     * state while setters keep changing currentFrame.
     */
    private final FrameState nextFrame = new FrameState();
    private final LabelSnapshotManager labelStore = new LabelSnapshotManager();
    private final LabelSourceBuffer opBuffer = new LabelSourceBuffer();
    /**
     * Render ops gathered from the RenderOpSink sources when batches are rebuilt, then handed to
     * renderOpTracker in onLabelingBegin on every pass.
     */
    private final Set<RenderOp> activeRenderOps = new HashSet<>();
    private final RenderOpDispatcher renderOpTracker = new RenderOpDispatcher();
    /**
     * Recycles PendingOp objects; every op is reset before it goes back, so a pooled op holds no
     * source reference.
     */
    private final ObjectPool<PendingOp> opPool = new PendingOpPool(10, "LabelSourceOp");
    /**
     * Registered sources in the order their add ops were applied. stateSources holds the ones that
     * are also RenderOpSinks, and every path that adds or removes a source changes both lists.
     */
    private final ArrayList<LabelObserver> labelSources = new ArrayList<>();
    private final ArrayList<RenderOpSink> stateSources = new ArrayList<>();
    /**
     * Read without locking by isReady and the placement loop; a change only takes effect once
     * release wakes the loop.
     */
    private volatile boolean enabled = true;
    /**
     * Current frame, or null before the first rebuildFrame and after teardown.
     */
    private final AtomicReference<LabelFrame> frameRef = new AtomicReference<>(null);
    private final PlacementGate placementGate = new PlacementGate();
    /**
     * True from clear until the next teardown; rebuildFrame builds nothing while it is false.
     */
    private boolean glReady = false;
    private final List<RenderListener> renderListeners = new ArrayList<>();
    private final List<LabelingListener> labelingListeners = new ArrayList<>();
    private final com.google.android.libraries.navigation.internal.zt.ah<LabelFilter> labelFilter = (com.google.android.libraries.navigation.internal.zt.ah<LabelFilter>) (com.google.android.libraries.navigation.internal.zt.ah) com.google.android.libraries.navigation.internal.zt.b.a;
    private final ResourceManager resourceManager;
    private final IndoorState indoorState;
    private final FontSource fontSource;
    private final ImageStore imageStore;
    private final LabelRendererFactory rendererFactory;
    private final TileCache tileCache;
    private final MemoryMonitor memoryMonitor;
    private final StatsRecorder stats;
    public final com.google.android.libraries.navigation.internal.agp.a<LabelingSettings> labelingSettings;
    private final FrameScheduler frameScheduler;
    private final PointerHandler pointerHandler;
    private final com.google.android.libraries.navigation.internal.aax.bc executorService;
    private final Executor executor;
    private final com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider;
    private final com.google.android.libraries.navigation.internal.zt.bt<Boolean> enabledFlag;
    public final Clock clock;
    private final LabelAnnotationApplier annotationApplier;
    private final MutableValue<LabelState> labelState;
    private final boolean extendedLabels;

    public LabelControllerImpl(ResourceManager resourceManager,
            IndoorState indoorState, FontSource fontSource, ImageStore imageStore, LabelRendererFactory rendererFactory,
            TileCache tileCache,
            MemoryMonitor memoryMonitor,
            StatsRecorder stats,
            com.google.android.libraries.navigation.internal.agp.a<LabelingSettings> labelingSettings,
            FrameScheduler frameScheduler,
            PointerHandler pointerHandler,
            com.google.android.libraries.navigation.internal.aax.bc executorService, Executor executor,
            AnnotationConfig annotationConfig,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.agp.a<String> languageCode,
            com.google.android.libraries.navigation.internal.zt.bt<Boolean> enabledFlag,
            Clock clock, boolean usePlacementPolicy,
            HighlightConfig highlightConfig, boolean darkMode, boolean extendedLabels) {
        this.resourceManager = resourceManager;
        this.indoorState = indoorState;
        this.fontSource = fontSource;
        this.imageStore = imageStore;
        this.rendererFactory = rendererFactory;
        this.tileCache = tileCache;
        this.memoryMonitor = memoryMonitor;
        this.stats = stats;
        this.labelingSettings = labelingSettings;
        this.frameScheduler = frameScheduler;
        this.pointerHandler = pointerHandler;
        this.executorService = executorService;
        this.executor = executor;
        this.enabledProvider = enabledProvider;
        this.enabledFlag = enabledFlag;
        this.clock = clock;
        this.annotationApplier = new LabelAnnotationApplier(annotationConfig, labelingSettings, languageCode, highlightConfig, extendedLabels);
        this.labelState = new MutableValue<>(LabelState.INITIAL);
        this.extendedLabels = extendedLabels;
        // Without a placement policy both frames keep a null policy, and that null is what
        // stage.place receives.
        if (usePlacementPolicy) {
            this.currentFrame.placementPolicy = new DefaultPlacementPolicy(extendedLabels);
        }
        // Both frames start with the same style chosen by darkMode; setMapStyle later changes only
        // currentFrame, and each pass copies it across.
        this.nextFrame.mapStyle = darkMode ? MapStyle.ROADMAP_DARK : MapStyle.ROADMAP;
        this.currentFrame.mapStyle = darkMode ? MapStyle.ROADMAP_DARK : MapStyle.ROADMAP;
    }

    /**
     * Builds and starts a new LabelFrame only after render has supplied a RenderState and clear
     * has set glReady. The registered frame callback runs updateFrame on each rendered frame. The
     * closing release marks the gate busy and the new task dirty, so its loop runs a first pass.
     */
    private final void rebuildFrame() {
        RenderState state = this.renderState;
        if (state != null && this.glReady) {
            LabelFrame frame = this.initFrame(state);
            this.renderState.renderContext.addFrameCallback(frame.frameCallback);
            frame.task.schedule();
            this.release();
        }
    }

    /**
     * Stops the current task and blocks the caller until the runnable added through addListener
     * runs, so no pass is still in progress when teardown goes on. Returns the stopped frame, or
     * null at once when there is none. An interrupt while waiting is rethrown as a
     * RuntimeException.
     */
    private final LabelFrame waitForFrame() {
        CountDownLatch latch = new CountDownLatch(1);
        LabelFrame frame = this.frameRef.get();
        if (frame != null) {
            PlacementTask task = frame.task;
            task.addListener(latch::countDown, this.executorService);
            // stop interrupts the stage and wakes awaitWork, so the loop leaves without starting
            // another pass.
            frame.task.stop();
            try {
                latch.await();
                return frame;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return frame;
    }

    /**
     * Drops only sources that report disposed and keeps the rest in place; clear uses it so live
     * sources survive a reset. Queued ops for disposed sources are discarded first, so processOps
     * will not apply them later. Each disposed source gets removeLabel before it leaves both
     * lists.
     */
    private final void removeFinishedSources() {
        this.flushPendingOps();
        dx builder = dy.i();
        int size = this.labelSources.size();
        for (int i = 0; i < size; i++) {
            LabelObserver source = this.labelSources.get(i);
            if (source.isDisposed()) {
                this.labelSources.get(i).removeLabel(this);
                builder.b(source);
            }
        }
        dy finished = (dy) builder.a();
        this.labelSources.removeAll(finished);
        this.stateSources.removeAll(finished);
    }

    /**
     * Detaches and forgets every source; flush uses it. Ops still in pendingOps are left alone, so
     * a source queued for adding can still be added by the next processOps.
     */
    private final void clearSources() {
        int size = this.labelSources.size();
        for (int i = 0; i < size; i++) {
            this.labelSources.get(i).removeLabel(this);
        }
        this.labelSources.clear();
        this.stateSources.clear();
    }

    /**
     * Keeps, in their order, the queued ops whose source is still live; ops for disposed sources
     * are reset and returned to the pool. For example, a queue of ops for A, B and C with B
     * disposed leaves the ops for A and C.
     */
    private final void flushPendingOps() {
        synchronized (this.pendingLock) {
            ArrayList<PendingOp> remaining = new ArrayList<>();
            ArrayList<PendingOp> ops = this.pendingOps;
            int size = ops.size();
            int i = 0;
            while (i < size) {
                Object next = ops.get(i);
                i++;
                PendingOp op = (PendingOp) next;
                if (!op.source.isDisposed()) {
                    remaining.add(op);
                    continue;
                }
                op.reset();
                this.opPool.release(op);
            }
            this.pendingOps = remaining;
        }
    }

    /**
     * Listeners are called while renderListeners is locked and being iterated, so onLabelsPlaced
     * must not add or remove render listeners.
     */
    private final void notifyRenderListeners() {
        synchronized (this.renderListeners) {
            for (RenderListener listener : this.renderListeners) {
                listener.onLabelsPlaced();
            }
        }
    }

    /**
     * Only the first call takes effect; later calls return at once, even with another context or
     * view. The viewport listener calls release, so any viewport change wakes placement.
     * rebuildFrame builds nothing here until clear has set glReady.
     */
    @Override public final synchronized void render(RenderContext renderContext, LayerStore view) {
        if (this.renderState != null) {
            return;
        }
        this.renderState = new RenderState(renderContext, view);
        Viewport viewport = view.viewport;
        if (viewport != null) {
            viewport.addChangeListener(this::release);
        }
        this.rebuildFrame();
    }

    /**
     * Builds the stage for one frame: a PlacementEngine bound to the current render context and
     * view, also stored on that context, wrapped in a Labeler with a pick manager, a label cache
     * and the shared label store. The Labeler gets currentFrame's map style as it is at build
     * time. renderState must be set.
     */
    LabelStage createPlacementEngine() {
        LabelPickManager pickManager = new LabelPickManager(this.renderState.renderContext, this.frameScheduler, RenderPass.LABELS, LayerType.OVERLAY_LABELS, LayerType.CALLOUT_LABEL_OVER_PLACEMARKS, this.labelingSettings, this.enabledFlag);
        RenderState state = this.renderState;
        PlacementEngine placementEngine = new PlacementEngine(this.stats, state.view, state.renderContext, this.fontSource, this.imageStore, this.labelStore, this.clock);
        this.renderState.renderContext.placementEngine = placementEngine;
        return new Labeler(this.resourceManager, placementEngine, pickManager, this.rendererFactory, this.indoorState, new LabelCache(96, this.memoryMonitor), this.fontSource, this.labelStore, this.labelingSettings, this.pointerHandler, this.labelFilter, this.annotationApplier, new DefaultLabelPositioner(), this.labelState, this.currentFrame.mapStyle);
    }

    /**
     * Detaches every source and leaves glReady false, so no frame runs again until clear.
     */
    @Override public final void flush() {
        this.teardown(false);
    }

    /**
     * Called after any change that needs relabeling. The gate is marked busy even when no frame is
     * running, so isReady stays false until a later pass finishes complete. The placement timer
     * starts only if the stage has not finished; releaseRunner stops it.
     */
    @Override public final void release() {
        this.placementGate.markBusy();
        LabelFrame frame = this.frameRef.get();
        if (frame != null && frame.task.isRunning()) {
            if (!frame.stage.isFinished()) {
                ((MetricTypes.Timer) this.stats.get(LabelMetrics.PLACEMENT_TIME)).start();
            }
            frame.task.markDirty();
        }
    }

    /**
     * While disabled this always reports ready. Otherwise it needs a RenderState, glReady, a frame
     * whose stage is ready, and an idle gate: no pass running, the last pass complete, and no
     * release since it finished.
     */
    @Override public final boolean isReady() {
        if (this.enabled) {
            synchronized (this) {
                if (this.renderState == null || !this.glReady) {
                    return false;
                }
                if (!com.google.android.libraries.navigation.internal.zt.ak.a(this.frameRef.get()).stage.isReady()) {
                    return false;
                }
            }
            return this.placementGate.isIdle();
        }
        return true;
    }

    /**
     * True only during the gathering and onLabelingBegin phase of a pass.
     */
    @Override public final boolean isVisible() {
        return this.placing;
    }

    /**
     * Runs as the frame callback. It copies size, density and mode from the live view into
     * currentFrame. When enabled, it wakes placement if the camera moved past the thresholds in
     * cameraChanged or the visible tile range changed.
     */
    public final synchronized void updateFrame() {
        if (this.renderState == null) {
            return;
        }
        LayerStore view = this.renderState.view;
        this.currentFrame.width = view.getWidth();
        this.currentFrame.height = view.getHeight();
        this.currentFrame.density = view.getDensity();
        this.currentFrame.mode = view.mode;
        Camera camera = view.getCamera();
        if (this.enabled && this.cameraChanged(camera)) {
            // Called for its side effect of storing the new viewport copy, so a later frame does
            // not report the same tile change again; its result is not needed because release
            // follows anyway.
            this.hasNewTileRange(view);
            this.currentFrame.camera = camera;
            this.release();
            return;
        }
        if (this.enabled && this.hasNewTileRange(view)) {
            this.release();
        }
    }

    @Override public final synchronized Theme getTarget() {
        return this.currentFrame.theme;
    }

    /**
     * Only sets the flag, which the next pass reads and clears; no release is issued here, so the
     * relabel waits for some other change to wake placement.
     */
    @Override public final synchronized void invalidate() {
        this.currentFrame.forceRelabel = true;
    }

    /**
     * Runs on the placement loop. It applies the queued ops and reports whether any non-indoor
     * RenderOpSink is animating; awaitWork uses that to delay placement. With no sinks it returns
     * false.
     */
    public final boolean processOps() {
        // Swap the queues so new ops can be enqueued while these are applied.
        synchronized (this.pendingLock) {
            ArrayList<PendingOp> ops = this.swapOps;
            this.swapOps = this.pendingOps;
            this.pendingOps = ops;
            ops.clear();
        }
        int size = this.swapOps.size();
        for (int i = 0; i < size; i++) {
            // Any applied op, even a duplicate add or a failed remove, makes the next pass rebuild
            // batches.
            this.needsOpRefresh = true;
            PendingOp op = this.swapOps.get(i);
            // A type of 1 adds the source, a type of 2 removes it, and any other type changes no
            // list before the op is recycled. A duplicate add or the removal of an unknown source
            // is only logged.
            int kind = op.type - 1;
            if (kind != 0) {
                if (kind == 1) {
                    if (this.labelSources.remove(op.source)) {
                        op.source.removeLabel(this);
                        LabelObserver source = op.source;
                        if (source instanceof RenderOpSink) {
                            this.stateSources.remove((RenderOpSink) source);
                        }
                    } else {
                        Logs.log(logger,
                                "Failed to remove LabelSource: %s", op.source);
                    }
                }
            } else if (!this.labelSources.contains(op.source)) {
                this.labelSources.add(op.source);
                op.source.addLabel(this);
                LabelObserver source = op.source;
                if (source instanceof RenderOpSink) {
                    this.stateSources.add((RenderOpSink) source);
                }
            } else {
                Logs.log(logger, "LabelSource is already added: %s", op.source);
            }
            op.reset();
            this.opPool.release(op);
        }
        // Drops the references to the recycled ops until the next swap.
        this.swapOps.clear();
        int sinkCount = this.stateSources.size();
        for (int i = 0; i < sinkCount; i++) {
            RenderOpSink sink = this.stateSources.get(i);
            if (sink.getMapLayer() != MapLayer.INDOOR && sink.isAnimating()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues an op of the REFRESH type and wakes placement; processOps applies it on the loop's
     * next pass.
     */
    @Override public final void removeEntry(LabelObserver source) {
        synchronized (this.pendingLock) {
            this.pendingOps.add(this.opPool.acquire().set(source, LabelSourceOpType.REFRESH));
        }
        this.release();
    }

    private final PlacementTask createTask(LabelStage stage) {
        return new PlacementTask(this, stage, this.executorService, this.executor);
    }

    /**
     * waitForFrame runs before taking this object's monitor, because runLabelPlacement
     * synchronizes on this, and holding it while waiting could block the very pass being waited
     * for. Once the task is stopped, sources are pruned or cleared and batches marked for rebuild.
     * The frame's callback, stage and stored snapshots are dropped, and glReady is cleared in
     * every case.
     */
    private final void teardown(boolean keepActiveSources) {
        LabelFrame frame = this.waitForFrame();
        synchronized (this) {
            if (keepActiveSources) {
                this.removeFinishedSources();
            } else {
                this.clearSources();
            }
            this.needsOpRefresh = true;
            if (frame != null) {
                if (this.renderState != null) {
                    this.renderState.renderContext.removeFrameCallback(frame.frameCallback);
                }
                frame.stage.cancel();
                this.labelStore.clearAll();
                this.frameRef.set(null);
            }
            this.glReady = false;
        }
    }

    /**
     * Called only when a pass leaves the gate idle; it stops the timer that release started and
     * tells the stage that placement finished.
     */
    private final void releaseRunner(LabelStage stage) {
        ((MetricTypes.Timer) this.stats.get(LabelMetrics.PLACEMENT_TIME)).stop();
        stage.onPlacementFinished();
    }

    /**
     * Keeps live sources, then sets glReady and builds a fresh frame; the rebuild still needs
     * render to have run once.
     */
    @Override public final void clear() {
        Trace.beginSection("LabelControllerImpl.onGLContextChanged");
        this.teardown(true);
        synchronized (this) {
            this.glReady = true;
            this.rebuildFrame();
        }
        Trace.endSection("LabelControllerImpl.onGLContextChanged");
    }

    /**
     * Records the view's camera, size, density and viewport in currentFrame, so cameraChanged and
     * hasNewTileRange compare against this starting state. The frame gets a copy of the view,
     * which each pass moves and resizes, leaving the live view untouched.
     */
    private final LabelFrame initFrame(RenderState renderState) {
        this.renderState = renderState;
        LabelStage stage = this.createPlacementEngine();
        PlacementTask task = this.createTask(stage);
        this.currentFrame.camera = renderState.view.getCamera();
        this.currentFrame.width = renderState.view.getWidth();
        this.currentFrame.height = renderState.view.getHeight();
        this.currentFrame.density = renderState.view.getDensity();
        Viewport viewport = renderState.view.viewport;
        if (viewport != null) {
            this.currentFrame.viewport = viewport.copy();
        }
        LabelFrame frame = new LabelFrame(renderState.view.copy(), stage, task, this::updateFrame);
        this.frameRef.set(frame);
        return frame;
    }

    /**
     * Queues an op of the REMOVE type for the source and wakes placement.
     */
    @Override public final void setLabelDrawOrder(LabelObserver source) {
        synchronized (this.pendingLock) {
            this.pendingOps.add(this.opPool.acquire().set(source, LabelSourceOpType.REMOVE));
        }
        this.release();
    }

    /**
     * Copies the listeners under their lock so the callbacks run without holding it, then passes
     * the render ops gathered from the sinks to renderOpTracker.
     */
    private final void onLabelingBegin(LayerStore view) {
        dy listeners;
        synchronized (this.labelingListeners) {
            listeners = dy.a(this.labelingListeners);
        }
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((LabelingListener) listener).onLabelingBegin(view, this.tileCache);
        }
        Trace.beginSection("LabelControllerImpl.onLabeingBegin - tile renderop tracker");
        this.renderOpTracker.trackAll(this.activeRenderOps);
        Trace.endSection("LabelControllerImpl.onLabeingBegin - tile renderop tracker");
    }

    // True when the camera moved far enough from the last placed frame to need relabeling.
    private final synchronized boolean cameraChanged(Camera camera) {
        // With no earlier camera, as before the first frame is placed, any camera counts as
        // changed.
        Camera previous = this.currentFrame.camera;
        if (previous == null) {
            return true;
        }
        if (camera.equals(previous)) {
            return false;
        }
        float zoom = camera.zoom;
        float previousZoom = previous.zoom;
        // Crossing a half-zoom boundary counts even for a tiny step: 14.49 to 14.51 gives 28 and
        // 29.
        if ((int) (zoom * 2.0F) != (int) (2.0F * previousZoom)) {
            return true;
        }
        // Within one half step, a change of 0.1 or more still counts; 14.1 to 14.15 passes neither
        // test.
        if (Math.abs(zoom - previousZoom) >= 0.1F) {
            return true;
        }
        if (Math.abs(MathUtil.normalizeAngle(camera.bearing - previous.bearing)) >= 3.0F) {
            return true;
        }
        if (Math.abs(camera.tilt - previous.tilt) >= 1.0F) {
            return true;
        }
        // Target movement is measured against the scale for the current zoom, height and density.
        // The squared distance over scale squared must reach about 0.01, so with a scale of 100
        // the target must move about 10.
        float scale = CameraMath.zoomToScale(camera.zoom, this.currentFrame.height, this.currentFrame.density);
        if (camera.target.distanceSquared(previous.target) / (scale * scale) >= 0.010000001F) {
            return true;
        }
        ScreenOffset offset = camera.offset;
        ScreenOffset previousOffset = previous.offset;
        // The offset counts as moved once its squared distance reaches about 0.01, for example x
        // changing by 0.2 while y stays the same.
        float deltaX = offset.x - previousOffset.x;
        float deltaY = offset.y - previousOffset.y;
        return deltaX * deltaX + deltaY * deltaY >= 0.010000001F;
    }

    @Override public final void removeRenderListener(RenderListener listener) {
        synchronized (this.renderListeners) {
            this.renderListeners.remove(listener);
        }
    }

    @Override public final void removeMode(LabelingListener listener) {
        synchronized (this.labelingListeners) {
            this.labelingListeners.remove(listener);
        }
    }

    /**
     * Compares the start and end tiles of the view's viewport with the stored copy. On any
     * difference, or with no stored copy, it stores a fresh copy and returns true. A view with no
     * viewport never reports a change.
     */
    private final synchronized boolean hasNewTileRange(LayerStore view) {
        Viewport viewport = view.viewport;
        if (viewport != null) {
            Viewport previous = this.currentFrame.viewport;
            if (previous == null || !viewport.getStartTile().equals(previous.getStartTile()) || !viewport.getEndTile().equals(previous.getEndTile())) {
                this.currentFrame.viewport = viewport.copy();
                return true;
            }
        }
        return false;
    }

    /**
     * Compared by reference; release runs only when the theme actually changes.
     */
    @Override public final synchronized void setTarget(Theme theme) {
        if (this.currentFrame.theme != theme) {
            this.currentFrame.theme = theme;
            this.release();
        }
    }

    @Override public final synchronized void setMapStyle(MapStyle mapStyle) {
        if (this.currentFrame.mapStyle != mapStyle) {
            this.currentFrame.mapStyle = mapStyle;
            this.release();
        }
    }

    /**
     * SceneParams are compared by identity, so a new but equal instance still wakes placement.
     */
    @Override public final synchronized void setTransform(SceneParams sceneParams) {
        if (this.currentFrame.sceneParams != sceneParams) {
            this.currentFrame.sceneParams = sceneParams;
            this.release();
        }
    }

    /**
     * Disabling still calls release, so the loop wakes and the next pass ends in stage.skipFrame.
     */
    @Override public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.release();
        }
    }

    @Override public final void addEntry(LabelObserver source) {
        synchronized (this.pendingLock) {
            this.pendingOps.add(this.opPool.acquire().set(source, LabelSourceOpType.ADD));
        }
        this.release();
    }

    /**
     * Both ops are queued under one hold of pendingLock, so a single processOps swap takes them
     * together, with the old source's op first.
     */
    @Override public final void swapEntries(LabelObserver oldSource, LabelObserver newSource) {
        synchronized (this.pendingLock) {
            if (oldSource != null) {
                this.pendingOps.add(this.opPool.acquire().set(oldSource, LabelSourceOpType.REMOVE));
            }
            if (newSource != null) {
                this.pendingOps.add(this.opPool.acquire().set(newSource, LabelSourceOpType.ADD));
            }
        }
        this.release();
    }

    /**
     * Runs one pass on the label thread, and PlacementTask's semaphore keeps passes from
     * overlapping. forceRelabel is read and cleared under the monitor together with the snapshot,
     * because copyFrom does not copy it.
     */
    final void runLabelPlacement(LabelStage stage) {
        ThreadChecks.LABEL_THREAD.check();
        this.placementGate.defer();
        boolean forceRelabel;
        synchronized (this) {
            forceRelabel = this.currentFrame.forceRelabel;
            this.currentFrame.forceRelabel = false;
            this.nextFrame.copyFrom(this.currentFrame);
        }
        LayerStore view = com.google.android.libraries.navigation.internal.zt.ak.a(this.frameRef.get()).view;
        // When disabled the stage skips the frame and finish is not called, so the gate stays
        // marked running until a later pass finishes.
        if (!this.enabled) {
            stage.skipFrame();
            return;
        }
        Trace.beginSection("LabelControllerImpl.runLabelPlacement - gatherOps");
        this.placing = true;
        // Batches are rebuilt only after source ops or a teardown; otherwise the previous opBuffer
        // and activeRenderOps are reused.
        if (this.needsOpRefresh) {
            this.opBuffer.reset();
            this.activeRenderOps.clear();
            int size = this.labelSources.size();
            for (int i = 0; i < size; i++) {
                this.labelSources.get(i).addBatch(this.opBuffer);
            }
            int sinkCount = this.stateSources.size();
            for (int i = 0; i < sinkCount; i++) {
                this.stateSources.get(i).addAll(this.activeRenderOps);
            }
            this.needsOpRefresh = false;
        }
        Trace.endSection("LabelControllerImpl.runLabelPlacement - gatherOps");
        // The frame's view copy is moved to the snapshot's camera, size and mode before listeners
        // and the stage see it.
        view.setCamera(com.google.android.libraries.navigation.internal.zt.ak.a(this.nextFrame.camera));
        FrameState frame = this.nextFrame;
        view.setSize(frame.width, frame.height);
        view.setMode(this.nextFrame.mode);
        Trace.beginSection("LabelControllerImpl.runLabelPlacement - onLabelingBegin");
        this.onLabelingBegin(view);
        Trace.endSection("LabelControllerImpl.runLabelPlacement - onLabelingBegin");
        this.placing = false;
        LabelSourceBuffer buffer = this.opBuffer;
        FrameState placed = this.nextFrame;
        boolean complete = stage.place(view, buffer, placed.theme, placed.mapStyle, forceRelabel, placed.placementPolicy, placed.sceneParams);
        // finish returns true exactly when the stage reports the placement complete; only then are
        // listeners notified and the timer stopped, while endFrame runs either way.
        if (this.placementGate.finish(complete)) {
            this.notifyRenderListeners();
            this.releaseRunner(stage);
        }
        stage.endFrame();
    }

    /**
     * Wakes placement only for a successful result that carries a non-null value; null or failed
     * results are ignored.
     */
    @Override public void onResult(ResultHolder result) {
        if (result != null && result.isSuccessful() && result.getResult() != null) {
            this.release();
        }
    }

    /**
     * A listener already registered is not added again.
     */
    @Override public final void addLabel(RenderListener listener) {
        synchronized (this.renderListeners) {
            if (!this.renderListeners.contains(listener)) {
                this.renderListeners.add(listener);
            }
        }
    }

    /**
     * A listener already registered is not added again.
     */
    @Override public final void setMode(LabelingListener listener) {
        synchronized (this.labelingListeners) {
            if (!this.labelingListeners.contains(listener)) {
                this.labelingListeners.add(listener);
            }
        }
    }

    @Override public final void setListener(RenderOpListener listener) {
        this.renderOpTracker.setListener(listener);
    }

    @Override public final synchronized void addListener(SnapshotListener listener) {
        this.labelStore.addListener(listener);
    }

    /**
     * Tracks whether placement has settled. defer marks a pass as running and clears dirty,
     * markBusy records new work, and finish ends the pass. The idle value mirrors isIdle after
     * defer, markBusy and finish.
     */
    private static final class PlacementGate {
        private boolean dirty;
        private boolean running;
        private final MutableValue<Boolean> idle = new MutableValue<>(Boolean.FALSE);

        PlacementGate() {}

        final synchronized void defer() {
            this.running = true;
            this.dirty = false;
            this.idle.set(Boolean.FALSE);
        }

        final synchronized void markBusy() {
            this.dirty = true;
            this.idle.set(Boolean.FALSE);
        }

        final synchronized boolean isIdle() {
            return !this.dirty && !this.running;
        }

        final synchronized boolean finish(boolean complete) {
            this.running = false;
            // Replaces any dirty mark set by markBusy during the pass, so idle afterwards equals
            // complete.
            this.dirty = !complete;
            this.idle.set(isIdle());
            return isIdle();
        }
    }

    /**
     * Runs the placement loop as a single Callable on executorService until stop is called.
     * markDirty and stop, both synchronized on the task, interrupt the stage, set their flag and
     * notify the waiting loop.
     */
    static final class PlacementTask implements Callable {
        private volatile boolean stopped = false;
        private volatile boolean dirty = false;
        /**
         * A single permit held around each runLabelPlacement call.
         */
        private final Semaphore placementLock = new Semaphore(1);
        private volatile com.google.android.libraries.navigation.internal.aax.br<Void> pendingFuture = null;
        private final LabelControllerImpl controller;
        private final LabelStage stage;
        private final com.google.android.libraries.navigation.internal.aax.bc executorService;
        private final com.google.android.libraries.navigation.internal.aax.br<Void> completion;

        PlacementTask(LabelControllerImpl controller, LabelStage stage, com.google.android.libraries.navigation.internal.aax.bc executorService, Executor executor) {
            this.controller = controller;
            this.stage = stage;
            this.executorService = executorService;
            this.completion = new com.google.android.libraries.navigation.internal.aax.br<>();
            FutureLogging.logFailures(this.completion, executor);
        }

        /**
         * Each round waits for work, then checks stopped again so a stop during the wait skips the
         * pass, then runs one pass. Returns null once stopped.
         */
        private final Void runLoop() {
            while (!this.stopped) {
                this.awaitWork();
                if (this.stopped) {
                    break;
                }
                Trace.beginSection("LabelControllerImpl.runLabelPlacement");
                try {
                    this.placementLock.acquireUninterruptibly();
                    this.controller.runLabelPlacement(this.stage);
                } finally {
                    this.placementLock.release();
                }
                Trace.endSection("LabelControllerImpl.runLabelPlacement");
            }
            return null;
        }

        // Blocks until a placement is due, delaying it while sources are still animating.
        private final void awaitWork() {
            // The deadline stays at Long.MAX_VALUE until a dirty mark arrives, so the wait has no
            // limit until markDirty or stop.
            long deadline = Long.MAX_VALUE;
            while (!this.stopped) {
                long now = this.controller.clock.now();
                // dirty is cleared before processOps, so an op enqueued while processOps runs
                // keeps its markDirty and is applied on the next pass.
                if (this.dirty) {
                    this.dirty = false;
                    // With nothing animating, placement is due now. While something animates, the
                    // first dirty mark sets a deadline one relabel delay away and later marks keep
                    // it, so animation cannot put placement off forever. With a delay of 200 and
                    // now at 1000, the pass runs by 1200 even if more ops arrive at 1100.
                    if (!this.controller.processOps()) {
                        deadline = now;
                    } else if (deadline == Long.MAX_VALUE) {
                        deadline = this.controller.labelingSettings.a().getRelabelDelayMillis() + now;
                    }
                }
                long remaining = Math.max(0L, deadline - now);
                if (remaining == 0L) {
                    return;
                }
                // dirty and stopped are checked again under the task's monitor, which markDirty
                // and stop also hold, so a wake-up between the check and wait cannot be lost.
                synchronized (this) {
                    if (!this.dirty && !this.stopped) {
                        try {
                            wait(remaining);
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored, and the exception then ends runLoop
                            // and so the task.
                            Thread.currentThread().interrupt();
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }

        public final void addListener(Runnable runnable, Executor executor) {
            this.completion.a(runnable, executor);
        }

        final synchronized void markDirty() {
            this.stage.interrupt();
            this.dirty = true;
            notifyAll();
        }

        final synchronized void stop() {
            this.stage.interrupt();
            this.stopped = true;
            notifyAll();
        }

        @Override
        public final Object call() throws Exception {
            return runLoop();
        }

        /**
         * True until completion reports done, which happens once the loop has ended.
         */
        final boolean isRunning() {
            return !this.completion.isDone();
        }

        public final void schedule() {
            this.completion.a(this.executorService.a(this));
        }
    }

    /**
     * Snapshot of view state. forceRelabel is left out of copyFrom; runLabelPlacement moves it by
     * hand.
     */
    private static final class FrameState {
        public Camera camera;
        public int mode;
        public int width;
        public int height;
        public float density;
        public Viewport viewport;
        public LabelPlacementPolicy placementPolicy;
        public SceneParams sceneParams;
        public Theme theme = Theme.DEFAULT;
        public MapStyle mapStyle = MapStyle.ROADMAP;
        public boolean forceRelabel = false;

        FrameState() {}

        final void copyFrom(FrameState other) {
            this.camera = other.camera;
            this.mode = other.mode;
            this.viewport = other.viewport;
            this.width = other.width;
            this.height = other.height;
            this.density = other.density;
            this.theme = other.theme;
            this.mapStyle = other.mapStyle;
            this.placementPolicy = other.placementPolicy;
            this.sceneParams = other.sceneParams;
        }
    }

    private static final class PendingOp {
        public LabelObserver source;
        public int type;

        PendingOp() {}

        /**
         * Clears the source so a pooled op keeps nothing alive.
         */
        final PendingOp reset() {
            this.source = null;
            this.type = 0;
            return this;
        }

        final PendingOp set(LabelObserver source, int type) {
            this.source = source;
            this.type = type;
            return this;
        }
    }

    private static final class PendingOpPool extends ObjectPool {
        PendingOpPool(int capacity, String name) {
            super(capacity, name);
        }

        private static PendingOp newOp() {
            return new PendingOp();
        }

        @Override
        protected final Object create() {
            return newOp();
        }
    }

    /**
     * The view is the private copy made in initFrame; rebuildFrame registers frameCallback and
     * teardown removes it.
     */
    private static final class LabelFrame {
        public final LayerStore view;
        public final LabelStage stage;
        public final PlacementTask task;
        public final Runnable frameCallback;

        LabelFrame(LayerStore view, LabelStage stage, PlacementTask task, Runnable frameCallback) {
            this.view = view;
            this.stage = stage;
            this.task = task;
            this.frameCallback = frameCallback;
        }
    }

    /**
     * Created once by render and kept for the life of the controller.
     */
    private static final class RenderState {
        public final RenderContext renderContext;
        public final LayerStore view;

        RenderState(RenderContext renderContext, LayerStore view) {
            this.renderContext = renderContext;
            this.view = view;
        }
    }
}
