/*
 * Tracks pickable labels and decides which one answers a pick test. When the enabled supplier
 * reports true, each added label gets a pooled pick entity, with one pool per render-source draw
 * order, and is registered with the render context together with its renderable. Otherwise, labels
 * are sorted into three sets by draw order, and the three layer pickers added at construction
 * filter pick tests through isAccepted and evaluate. evaluate keeps a candidate list across calls:
 * it raises the priority of labels hit again, lowers and eventually drops those that miss, and
 * notifies the best hit. The public methods, isAccepted and evaluate all synchronize on the
 * manager, so pick tests and label changes do not interleave.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.SparseArray;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.renderer.LabelDrawOrder;
import com.google.android.apps.gmm.renderer.LayerType;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderItem;
import com.google.android.apps.gmm.renderer.RenderSource;
import com.google.android.libraries.navigation.internal.aau.g_2;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.fk.MapEventListener;
import com.google.android.libraries.navigation.internal.fk.StateListener;
import com.google.android.libraries.navigation.internal.memorypressure.ObjectPool;
import com.google.android.libraries.navigation.internal.picking.PickFilter;
import com.google.android.libraries.navigation.internal.picking.PickOptions;
import com.google.android.libraries.navigation.internal.picking.PickTestInfo;
import com.google.android.libraries.navigation.internal.rendering2.RenderableEntity;
import com.google.android.libraries.navigation.internal.picking.SingleLabelPickEntity;
import com.google.android.libraries.navigation.internal.proto.LabelSpec;
import com.google.android.libraries.navigation.internal.renderables.LabelRenderable;
import com.google.android.libraries.navigation.internal.renderables.LabelTarget;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.view.ViewInfo;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.ch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Manages contexts and resources for supporting GL label pick on top of GL labels.
 */
class LabelPickManager {
  /**
   * The specific layers that rendering entities may associate with.
   */
  private enum LabelLayer {
    BASE_LABELS,
    OVERLAY_LABELS,
    ABOVE_PLACEMARK_LABELS
  }

  /**
   * A picked label with how often it was picked in a row.
   *
   * <p>NOTE: This class's natural order is inconsistent with equals.
   */
  private static final class Candidate implements Comparable {
    public GlLabel label;
    public int priority; // Raised when picked again, lowered otherwise; starts at 1.
    public int state; // State after check.

    Candidate(GlLabel label, int initState) {
      this.label = label;
      priority = 1;
      state = initState;
    }

    /**
     * Priority decides first, then the render source's draw priority, then the label rank, and
     * last the identity hash code, so distinct candidates rarely tie. pickBest replaces its
     * current pick with an entry whenever this method, called on the current pick with that entry,
     * returns a negative value.
     */
    public int compareWith(Candidate other) {
      if (priority != other.priority) {
        return g_2.a(priority, other.priority);
      }
      int thisDrawOrder = label.getRenderSource().getDrawPriority();
      int otherDrawOrder = other.label.getRenderSource().getDrawPriority();
      if (thisDrawOrder != otherDrawOrder) {
        return g_2.a(thisDrawOrder, otherDrawOrder);
      }
      if (label.getLabel().getRank() != other.label.getLabel().getRank()) {
        return g_2.a(label.getLabel().getRank(), other.label.getLabel().getRank());
      }
      return g_2.a(this.hashCode(), other.hashCode());
    }

    @Override 
    public final int compareTo(Object obj) {
      return compareWith((Candidate) obj);
    }
  }

  /**
   * Stands in as the renderable for labels that have none of their own. It keeps only the last
   * state pushed through onStateUpdate, and getState builds its result from that state. The fields
   * are volatile so that a read on another thread sees the latest write.
   */
  private static final class LabelHolder implements LabelTarget, StateListener {
    private volatile LabelState label;
    private volatile ViewInfo viewInfo;
    private final LabelSpec target;

    LabelHolder(LabelSpec target) {
      this.target = target;
    }

    @Override 
    public final void onStateUpdate(LabelState state) {
      this.label = state;
    }

    @Override 
    public final cg getTarget() {
      return target;
    }

    @Override 
    public final ah<LabelState> getState() {
      return ah.c(label);
    }

    @Override 
    public final void setViewInfo(ViewInfo viewInfo) {
      this.viewInfo = viewInfo;
    }
  }

  /**
   * One pool exists per draw order and is created lazily by obtainLabel. The flag is fixed when
   * the pool is built, so a later settings change does not reach entities created by an existing
   * pool.
   */
  static final class LabelEntityPool extends ObjectPool {
    private final RenderSource renderer;
    private final boolean flag;

    LabelEntityPool(RenderSource renderer, boolean flag) {
      super(256, "SingleLabelPickEntityPool");
      this.renderer = renderer;
      this.flag = flag;
    }

    @Override 
    protected final Object create() {
      return createEntity();
    }

    /**
     * Each entity is initialized once, when it is created, before the pool hands it out.
     */
    private final SingleLabelPickEntity createEntity() {
      SingleLabelPickEntity entity = new SingleLabelPickEntity(renderer, flag);
      entity.initialize();
      return entity;
    }
  }

  /**
   * The actual picking layer.
   */
  private final class LayerPicker extends RenderableEntity implements PickFilter {
    private final LabelLayer layer;

    LayerPicker(RenderSource renderSource, LabelLayer layer) {
      super(renderSource);
      this.layer = layer;
    }

    /**
     * Delegates to the outer manager, so the filter's answer comes from evaluate for this picker's
     * layer.
     */
    @Override 
    public final boolean accept(PickTestInfo testInfo) {
      return LabelPickManager.this.isAccepted(testInfo, layer);
    }

    /**
     * Installs pick options that name this picker as their filter; the constructor chains this
     * call onto every picker before any of them can be added to the render context.
     */
    final LayerPicker configure() {
      PickOptions config =
          new PickOptions(true, false, this);
      super.pickOptions = config;
      return this;
    }
  }

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/gi/bb");

  private final EventBus viewport;
  private final RenderContext renderer;
  private final com.google.android.libraries.navigation.internal.agp.a<LabelConfig> settingsSupplier;
  private final SparseArray<LabelEntityPool> pools;
  private final Map<GlLabel, SingleLabelPickEntity> activeLabels;
  /**
   * Weak keys and weak holder values let a holder be collected once nothing else refers to it;
   * getCache then builds a fresh one.
   */
  private final Map<LabelSpec, WeakReference<LabelHolder>> cacheByTarget;
  private final Set<GlLabel> baseLabels;
  private final Set<GlLabel> overlayLabels;
  private final Set<GlLabel> abovePlacemarkLabels;
  /**
   * Survives across pick tests so that repeated hits on the same label can raise its priority;
   * only clear empties it.
   */
  private final List<Candidate> candidates;
  private final bt<Boolean> enabled;
  private final LayerPicker baseLayer;
  private final LayerPicker overlayLayer;
  private final LayerPicker abovePlacemarkLayer;

  public LabelPickManager(
      RenderContext renderer,
      EventBus viewport,
      RenderSource baseRenderSource,
      RenderSource overlayRenderSource,
      RenderSource abovePlacemarkRenderSource,
      com.google.android.libraries.navigation.internal.agp.a<LabelConfig> settingsProvider,
      bt<Boolean> enabledSupplier) {
    this.pools = new SparseArray<>();
    this.activeLabels = new HashMap<>();
    this.cacheByTarget = new WeakHashMap<>();
    this.renderer = renderer;
    this.viewport = viewport;
    this.settingsSupplier = settingsProvider;
    this.enabled = enabledSupplier;
    this.candidates = new ArrayList<>();
    this.baseLabels = new HashSet<>();
    this.overlayLabels = new HashSet<>();
    this.abovePlacemarkLabels = new HashSet<>();
    this.baseLayer =
        new LayerPicker(baseRenderSource, LabelLayer.BASE_LABELS).configure();
    this.overlayLayer =
        new LayerPicker(overlayRenderSource, LabelLayer.OVERLAY_LABELS).configure();
    this.abovePlacemarkLayer =
        new LayerPicker(abovePlacemarkRenderSource, LabelLayer.ABOVE_PLACEMARK_LABELS)
            .configure();

    // The layer pickers are registered only in the mode without per-label entities; clear removes
    // them in that same mode.
    if (!enabledSupplier.a()) {
      renderer.addEntity(baseLayer, null);
      renderer.addEntity(overlayLayer, null);
      renderer.addEntity(abovePlacemarkLayer, null);
    }
  }

  /**
   * Prefers the label's own renderable and otherwise falls back to the holder cached for its spec.
   * A renderable that is not a StateListener is reported to the log but still returned, and
   * callers check its type before pushing state.
   */
  private final LabelRenderable getRenderable(GlLabel label) {
    LabelSpec labelId = label.getLabel().getSpec();
    LabelRenderable renderable = label.getRenderable();
    if (renderable == null) {
      renderable = getCache(labelId);
    }
    if (!(renderable instanceof StateListener)) {
      Logs.report(
          logger,
          new IllegalStateException(
              String.format(
                  "%s implements %s but not %s.",
                  renderable.getClass().getName(),
                  LayerUpdate.class.getName(),
                  MapEventListener.class.getName())));
    }
    return renderable;
  }
  /**
   * Routes by draw order: at or below the LABELS draw order goes to base; above that, up to and
   * including PLACEMARK, goes to overlay; anything higher goes to above-placemark. For example, a
   * source whose draw order equals PLACEMARK's lands in the overlay set.
   */
  private final Set<GlLabel> getLabelSet(GlLabel label) {
    if (label.getRenderSource().getDrawOrder() <= LabelDrawOrder.LABELS.getDrawOrder()) {
      return baseLabels;
    }
    if (label.getRenderSource().getDrawOrder() <= LayerType.PLACEMARK.getDrawOrder()) {
      return overlayLabels;
    }
    return abovePlacemarkLabels;
  }
  /**
   * The pool is keyed by the render source's draw order, so labels from sources with equal draw
   * orders share entities built for the first such source.
   */
  private final SingleLabelPickEntity obtainLabel(GlLabel label) {
    int drawOrder = label.getRenderSource().getDrawOrder();
    LabelEntityPool pool = pools.get(drawOrder);
    if (pool == null) {
      boolean flag = !settingsSupplier.a().isEnabled();
      pool = new LabelEntityPool(label.getRenderSource(), flag);
      pools.put(drawOrder, pool);
    }
    return (SingleLabelPickEntity) pool.acquire();
  }

  /**
   * Adds a label that can be picked.
   */
  public final synchronized void addLabel(GlLabel label, ah<LabelState> lazyState) {
    // Flag bit 32 is set here and taken off again by removeLabel and clear.
    label.setFlags(32);
    // The mode is read on every call rather than fixed at construction.
    if (enabled.a()) {
      SingleLabelPickEntity entity = obtainLabel(label);
      entity.setLabel(label);
      activeLabels.put(label, entity);
      LabelRenderable renderable = getRenderable(label);
      if (renderable instanceof StateListener) {
        ((StateListener) renderable).onStateUpdate(lazyState.c());
      }
      // The renderable has already received the current state before the entity is registered with
      // the render context.
      renderer.addEntity(entity, renderable);
    } else {
      getLabelSet(label).add(label);
    }
  }

  /**
   * Only pushes the new state to the renderable; the label's set membership and pick entity stay
   * as they are.
   */
  final synchronized void updateLabel(GlLabel label, ah<LabelState> lazyState) {
    LabelRenderable renderable = getRenderable(label);
    if (renderable instanceof StateListener) {
      ((StateListener) renderable).onStateUpdate(lazyState.c());
    }
  }

  /** Removes the given label. */
  public final synchronized void removeLabel(GlLabel label) {
    if (enabled.a()) {
      SingleLabelPickEntity entity = activeLabels.remove(label);
      // The entity leaves the render context, is reset, and only then returns to the pool for its
      // draw order.
      if (entity != null) {
        renderer.removeEntity(entity);
        entity.reset();
        recycle(label, entity);
      }
    } else {
      getLabelSet(label).remove(label);
    }
    label.clearFlags(32);
  }

  /** Removes all associated labels. */
  public final synchronized void clear() {
    for (GlLabel label :
        ch.a(
            baseLabels, overlayLabels, abovePlacemarkLabels, activeLabels.keySet())) {
      label.clearFlags(32);
    }
    // Active entities are removed from the render context but are not offered back to their pools;
    // in enabled mode the pools themselves are emptied below.
    for (RenderItem renderable : activeLabels.values()) {
      renderer.removeEntity(renderable);
    }
    activeLabels.clear();
    baseLabels.clear();
    overlayLabels.clear();
    abovePlacemarkLabels.clear();
    candidates.clear();
    // Pools are cleared only in enabled mode; in the other mode the three layer pickers are taken
    // out of the render context instead.
    if (enabled.a()) {
      for (int i = 0; i < pools.size(); ++i) {
        pools.valueAt(i).clear();
      }
      pools.clear();
    } else {
      renderer.removeEntity(baseLayer);
      renderer.removeEntity(overlayLayer);
      renderer.removeEntity(abovePlacemarkLayer);
    }
  }

  private synchronized boolean isAccepted(PickTestInfo testInfo, LabelLayer layer) {
    // The flag passed to evaluate is the negation of the setting's isEnabled, and it is read fresh
    // on each pick test.
    boolean r = evaluate(testInfo, !settingsSupplier.a().isEnabled(), layer);
    candidates.size();
    baseLabels.size();
    overlayLabels.size();
    abovePlacemarkLabels.size();
    return r;
  }

  private final synchronized boolean evaluate(
      PickTestInfo testInfo, boolean settingFlag, LabelLayer layer) {
    IntPoint pickPt = new IntPoint();
    // The other layers only go on when one of their own labels is picked.
    if (layer != LabelLayer.BASE_LABELS) {
      boolean labelPicked = false;
      for (GlLabel label :
          layer == LabelLayer.OVERLAY_LABELS ? overlayLabels : abovePlacemarkLabels) {
        if (SingleLabelPickEntity.PickState.isPicked(label.testPick(testInfo, settingFlag, pickPt))) {
          labelPicked = true;
          break;
        }
      }
      if (!labelPicked) {
        return false;
      }
    }
    // Use previously selected labels first.
    Iterator<Candidate> iter = candidates.iterator();
    while (iter.hasNext()) {
      Candidate can = iter.next();
      int labelState;
      GlLabel label = can.label;
      // Thanks to short-circuiting, testPick runs and labelState is assigned only for labels still
      // held in one of the three sets.
      if ((!baseLabels.contains(label)
              && !overlayLabels.contains(label)
              && !abovePlacemarkLabels.contains(label))
          || !SingleLabelPickEntity.PickState.isPicked(
              (labelState = label.testPick(testInfo, settingFlag, pickPt)))) {
        // A miss lowers the priority by one, and the candidate is dropped once its priority falls
        // below zero. A new candidate starts at 1, so it survives one miss and is removed on the
        // second; a candidate just reset to 0 by a win is removed on its next miss.
        int priority = --can.priority;
        can.state = SingleLabelPickEntity.PickState.NONE;
        if (priority < 0) {
          iter.remove();
        }
        continue;
      }
      // A hit raises the priority and stores the fresh pick state that pickBest will check.
      ++can.priority;
      can.state = labelState;
    }
    // Add picked labels that are not candidates yet.
    Iterable<GlLabel> newLabels =
        ch.a(baseLabels, overlayLabels, abovePlacemarkLabels);
    // Candidates are matched by identity, so only labels not already in the list are tested here,
    // and each hit is added with priority 1.
    for (GlLabel label : newLabels) {
      boolean found = false;
      for (Candidate candidat : candidates) {
        if (candidat.label == label) {
          found = true;
          break;
        }
      }
      if (found) continue;
      int labelState = label.testPick(testInfo, settingFlag, pickPt);
      if (SingleLabelPickEntity.PickState.isPicked(labelState)) {
        candidates.add(new Candidate(label, labelState));
      }
    }
    Candidate target = pickBest(candidates);
    if (target != null) {
      target.label.onPicked(testInfo.point, target.state, viewport);
      // Resetting the winner lets overlapping labels take turns. If A and B both start at 1 and A
      // wins, A drops to 0; on the next test at the same point A rises to 1 and B to 2, so B wins.
      target.priority = 0;
      return true;
    }
    return false;
  }

  /**
   * Scans in list order, skips entries whose state is not a pick, and keeps the entry that
   * outranks the current pick. It returns null when no entry qualifies.
   */
  private static Candidate pickBest(List<Candidate> entries) {
    int count = entries.size();
    Candidate pick = null;
    for (int i = 0; i < count; ++i) {
      Candidate entry = entries.get(i);
      if (SingleLabelPickEntity.PickState.isPicked(entry.state) && (pick == null || pick.compareWith(entry) < 0)) {
        pick = entry;
      }
    }
    return pick;
  }

  private final void recycle(GlLabel label, SingleLabelPickEntity object) {
    int drawOrder = label.getRenderSource().getDrawOrder();
    LabelEntityPool pool = pools.get(drawOrder);
    // When clear has already emptied the pools, no pool exists and the entity is not offered back.
    if (pool != null) {
      pool.offer(object);
    }
  }

  /**
   * Returns the holder while its weak reference still resolves. Otherwise it creates and stores a
   * new holder, which starts with no state until the next onStateUpdate.
   */
  private final LabelHolder getCache(LabelSpec target) {
    WeakReference<LabelHolder> reference = cacheByTarget.get(target);
    LabelHolder cache = reference == null ? null : reference.get();
    if (cache == null) {
      cache = new LabelHolder(target);
      cacheByTarget.put(target, new WeakReference<>(cache));
    }
    return cache;
  }
}
