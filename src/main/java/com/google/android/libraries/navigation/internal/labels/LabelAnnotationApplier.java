/*
 * Applies annotations to map labels. For each zoom pass it picks which annotations apply, decides
 * which labels need work, and rewrites matching label protos with boosts, subtitles and style
 * modifications. applyAnnotations drives the flow: it reads the LabelConfig, builds an Annotator
 * with buildMatcher, selects labels with computeLabelsToProcess and starts a cache pass. Then, for
 * each selected label, it reports counterfactual triggers, resolves a LabelStyleEntry and rebuilds
 * the proto in applyAnnotationsToLabel. The ApplicabilityCache and the set of applied target ids
 * persist across calls, and counterfactual ids from the config gate which annotations are kept,
 * reported and applied.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.LongSparseArray;
import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.cards.FeatureRecord;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;
import com.google.android.libraries.navigation.internal.cards.ViewportConfig;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.labelproto.Annotation;
import com.google.android.libraries.navigation.internal.labelproto.AnnotationExtensions;
import com.google.android.libraries.navigation.internal.labelproto.AnnotationRef;
import com.google.android.libraries.navigation.internal.labelproto.AnnotationSet;
import com.google.android.libraries.navigation.internal.labelproto.AnnotationTarget;
import com.google.android.libraries.navigation.internal.labelproto.Conditions;
import com.google.android.libraries.navigation.internal.labelproto.Filter;
import com.google.android.libraries.navigation.internal.labelproto.FilterTerm;
import com.google.android.libraries.navigation.internal.labelproto.GroupRef;
import com.google.android.libraries.navigation.internal.labelproto.IdList;
import com.google.android.libraries.navigation.internal.labelproto.LabelProto;
import com.google.android.libraries.navigation.internal.labelproto.RankSpec;
import com.google.android.libraries.navigation.internal.labelproto.RankingOptions;
import com.google.android.libraries.navigation.internal.labelproto.Rule;
import com.google.android.libraries.navigation.internal.labelproto.RuleConfig;
import com.google.android.libraries.navigation.internal.labelproto.RuleGroup;
import com.google.android.libraries.navigation.internal.labelproto.StyleOptions;
import com.google.android.libraries.navigation.internal.adm.TextStyleSpec;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.stroke.RuleSetMatcher;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.ZoomMath;
import com.google.android.libraries.navigation.internal.styling.Evaluator;
import com.google.android.libraries.navigation.internal.fetch.RefreshThrottle;
import com.google.android.libraries.navigation.internal.trace.Tracing;
import com.google.android.libraries.navigation.internal.maps.ViewSettings;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.bs;
import com.google.android.libraries.navigation.internal.zv.dq;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.kw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LabelAnnotationApplier {
  private static final LabelLog log = Logs.log;
  /**
   * Holds applicability results across calls. clearCache empties it, and each pass calls
   * startNewPass with the labels to update and the matcher's group annotations.
   */
  private final ApplicabilityCache cache = new ApplicabilityCache();
  /**
   * Target ids that buildMatcher skips. It is read only while holding this instance's monitor.
   */
  private final Set<Integer> appliedIds = new HashSet<>();
  private final Evaluator evaluator;
  /**
   * Supplies the LabelConfig read at the start of each applyAnnotations call. A disabled config
   * makes the whole call do nothing.
   */
  private final a<LabelConfig> filterSupplier;
  private final a<String> tagSupplier;
  /**
   * Receives the payload of each condition trigger whose id matches an active counterfactual id,
   * through notifyAnnotationListener.
   */
  private final RefreshThrottle listener;
  /**
   * Passed to Label.withProto each time a label in the caller's list is replaced.
   */
  private final boolean rankingEnabled;

  LabelAnnotationApplier(Evaluator evaluator, a<LabelConfig> filterSupplier, a<String> tagSupplier, RefreshThrottle listener, boolean rankingEnabled) {
    this.evaluator = evaluator;
    this.filterSupplier = filterSupplier;
    this.tagSupplier = tagSupplier;
    this.listener = listener;
    this.rankingEnabled = rankingEnabled;
  }

  /**
   * Returns true at the first primary rule that has presence bit 1 and evaluates to a renderable
   * style with a non-empty icon and no text. A label without primaryRules counts as having an
   * empty group, which gives false.
   */
  private final boolean hasPrimaryMatch(LabelProto label, int minLevel, int maxLevel) {
    RuleGroup rules = label.primaryRules == null ? RuleGroup.DEFAULT_INSTANCE : label.primaryRules;
    for (Rule rule : rules.rules) {
      SymbolStyle style = this.evaluator.evaluateRule(rule, label, minLevel, maxLevel);
      if (style.isRenderable() && !style.icon.isEmpty()
          && (rule.presenceBits & 1) != 0 && !style.hasText()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Empties the cache's entries so later passes start without the earlier results.
   */
  public final void clearCache() {
    this.cache.entries.clear();
  }

  /**
   * Runs one annotation pass over labels and replaces entries in the caller's list in place.
   * zoomLevel is truncated to an int level, so 15.7 becomes 15 for every zoom test in the pass.
   */
  public final void applyAnnotations(List<Label> labels, float zoomLevel, List<Annotation> annotations) {
    LabelConfig config = this.filterSupplier.a();
    if (!config.isDisabled()) {
      dy<Integer> counterfactuals = config.counterfactualIds();
      int level = (int) zoomLevel;
      ew seen;
      // The applied ids are read while holding this object's monitor, so the read is ordered with
      // any other code synchronized on this instance.
      synchronized (this) {
        seen = ew.a(this.appliedIds);
      }

      Tracing.begin("LabelAnnotationApplier.buildAnnotationMatcher");
      Annotator matcher = buildMatcher(annotations, counterfactuals, seen, level);
      Tracing.end("LabelAnnotationApplier.buildAnnotationMatcher");
      // Reused for each label: it is cleared before collectAnnotationIds fills it again.
      List<Integer> affectedIds = new ArrayList<>(2);
      Tracing.begin("LabelAnnotationApplier.computeLabelsToProcess");
      dq toUpdate = computeLabelsToProcess(labels, annotations, level);
      Tracing.end("LabelAnnotationApplier.computeLabelsToProcess");
      Tracing.begin("LabelAnnotationApplier.startNewPassForCache");
      // Must come after both the matcher build and label selection, because the pass needs the
      // labels to update and the matcher's group annotations.
      this.cache.startNewPass(toUpdate, matcher.groupAnnotations);
      Tracing.end("LabelAnnotationApplier.startNewPassForCache");
      int size = labels.size();

      for (int i = 0; i < size; ++i) {
        Label label = labels.get(i);
        // Labels not chosen by computeLabelsToProcess keep their current proto untouched.
        if (toUpdate.contains(label)) {
          SparseArray<Annotation> matchingGroups = matcher.applicableAnnotations(label, this.evaluator, this.cache);
          // A null result means no annotation applies to this label, so it is skipped.
          if (matchingGroups != null) {
            log.forLabel(label.proto()).log("Had %d annotations", Integer.valueOf(matchingGroups.size()));
            // Triggers are reported before any rewriting. The listener therefore hears about
            // counterfactual matches even when buildRankingOptions later drops the label's
            // annotations.
            this.processCounterfactuals(matchingGroups, counterfactuals);
            affectedIds.clear();
            // affectedIds receives the style-mod ids of every selected annotation not blocked by
            // an active counterfactual. These ids feed the style evaluation in
            // buildRankingOptions.
            collectAnnotationIds(matchingGroups, counterfactuals, affectedIds);
            LabelStyleEntry entry = this.buildRankingOptions(label, affectedIds, level);
            // A null entry means the style could not be resolved or has no ranking options, so
            // none of the annotations are applied to this label.
            if (entry != null) {
              ah<LabelProto> modified = this.applyAnnotationsToLabel(label.proto(), entry, matchingGroups, level, counterfactuals);
              if (modified.a()) {
                labels.set(i, label.withProto(modified.b(), this.rankingEnabled));
              }
            }
          }
        }
      }
    }
  }

  /**
   * Sends the payload of every trigger whose conditionId equals reason. An annotation without
   * conditions has no triggers and sends nothing, and duplicate matching triggers each record
   * once.
   */
  private final void notifyAnnotationListener(Annotation annotation, int reason) {
    Conditions conditions = annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions;
    for (Conditions.Trigger trigger : conditions.triggers) {
      if (trigger.conditionId == reason) {
        this.listener.record(trigger.payload);
      }
    }
  }

  /**
   * Builds the Annotator in two passes. The first filters by applied target id, counterfactual
   * gating and dedupe key. The second places the survivors visible at level into per-group,
   * per-target slots or into an unscoped list. Example: of two annotations with dedupeKey 7, only
   * the first in list order survives, while every annotation with dedupeKey 0 is kept.
   */
  private static Annotator buildMatcher(List<Annotation> annotations, List<Integer> counterfactuals, Set<Integer> appliedIds, int level) {
    // Dedupe keys already taken in this call, sized to the annotation count.
    Set<Long> predGrpIdVisited = kw.a(annotations.size());
    List<Annotation> toProcess = new ArrayList<>(annotations.size());
    for (Annotation annotation : annotations) {
      AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
      // A true result from isExcluded means the annotation is kept. An annotation whose target id
      // is already applied is dropped whatever its conditions say.
      if (!appliedIds.contains(target.targetId) && isExcluded(annotation, counterfactuals)) {
        long dedupeKey = annotation.dedupeKey;
        // Annotations sharing a non-zero key are only taken once.
        if (dedupeKey != 0L) {
          if (predGrpIdVisited.contains(dedupeKey)) {
            continue;
          }
          predGrpIdVisited.add(dedupeKey);
        }
        toProcess.add(annotation);
      }
    }

    LongSparseArray<SparseArray<Annotation>> targetToGroup = new LongSparseArray<>();
    List<Annotation> unscopedMultiAnnotations = new ArrayList<>();
    for (Annotation annotation2 : toProcess) {
      // Visibility is judged on the truncated level. An annotation outside its zoom range is
      // dropped here but its dedupe key was already recorded, so a later duplicate with the same
      // key cannot take its place.
      if (isVisibleAt(annotation2, level)) {
        GroupRef group = annotation2.group == null ? GroupRef.DEFAULT_INSTANCE : annotation2.group;
        // Presence bit 1 on the group marks a group id. Such annotations go into targetToGroup,
        // keyed first by group id and then by target id.
        if ((group.presenceBits & 1) != 0) {
          long groupId = group.groupId;
          AnnotationTarget target = annotation2.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation2.target;
          SparseArray<Annotation> annotationsInGroup = targetToGroup.get(groupId);
          if (annotationsInGroup == null) {
            // The first annotation seen for a group creates that group's per-target array.
            targetToGroup.put(groupId, new SparseArray<>());
            targetToGroup.get(groupId).put(target.targetId, annotation2);
            continue;
          }
          // Per target, the annotation with the higher sort order wins.
          Annotation existing = annotationsInGroup.get(target.targetId);
          if (existing != null && compareAnnotations(existing, annotation2) >= 0) {
            continue;
          }
          annotationsInGroup.put(target.targetId, annotation2);
          continue;
        }
        // Annotations without a group id but with group presence bit 2 are kept for filter
        // matching. Annotations with neither bit are dropped.
        if ((group.presenceBits & 2) != 0) {
          unscopedMultiAnnotations.add(annotation2);
        }
      }
    }
    return new Annotator(targetToGroup, unscopedMultiAnnotations);
  }

  /**
   * Selects the labels to run through the matcher. A label qualifies if its own needsProcessing
   * says so, if its featureId equals the group id of a boosted annotation, or if its predicates
   * match the group filter of a boosted annotation that has no group id.
   */
  private static ew<Label> computeLabelsToProcess(List<Label> activeLabels, List<Annotation> annotations, float level) {
    ey<Label> labelsToProcess = new ey<>();
    LongSparseArray<Integer> labelsToRank = new LongSparseArray<>();
    List<Annotation> unrankedMultiAnnotations = new ArrayList<>();

    for (Annotation annotation : annotations) {
      AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
      // A rank of 0 means no boost. Only boosted annotations can pull extra labels into the pass.
      int rank = (target.boost == null ? RankSpec.DEFAULT_INSTANCE : target.boost).rank;
      GroupRef group = annotation.group == null ? GroupRef.DEFAULT_INSTANCE : annotation.group;
      long groupId = group.groupId;
      if (rank != 0) {
        if (groupId != 0L) {
          // Only the presence of a key is checked below, against each label's featureId; the
          // stored rank is never read.
          labelsToRank.put(groupId, rank);
        } else if ((group.presenceBits & 2) != 0) {
          unrankedMultiAnnotations.add(annotation);
        }
      }
    }

    // Checks run cheapest first: needsProcessing, then the id lookup, then predicate matching
    // against each filter until one matches.
    for (Label label : activeLabels) {
      boolean process = label.needsProcessing(level);
      if (!process) {
        if (labelsToRank.get(label.featureId()) != null) {
          process = true;
        } else {
          for (Annotation annotation2 : unrankedMultiAnnotations) {
            bj<FilterTerm> labelPredicates = label.proto().predicates;
            GroupRef group = annotation2.group == null ? GroupRef.DEFAULT_INSTANCE : annotation2.group;
            Filter annotationPredicates = group.filter == null ? Filter.DEFAULT_INSTANCE : group.filter;
            if (RuleSetMatcher.matches(labelPredicates, annotationPredicates)) {
              process = true;
              break;
            }
          }
        }
      }
      if (process) {
        labelsToProcess.b(label);
      }
    }
    return (ew<Label>) labelsToProcess.a();
  }

  /**
   * Used in buildMatcher to decide which annotation keeps a target slot within a group. Each
   * annotation is reduced to a float key from ZoomMath.minZoom of its sort key and minZoom, and
   * the identity hash codes of both are supplied as a second key.
   */
  static int compareAnnotations(Annotation a, Annotation b) {
    float ka = ZoomMath.minZoom(getSortKey(a), a.minZoom);
    float kb = ZoomMath.minZoom(getSortKey(b), b.minZoom);
    return bs.a.a(ka, kb).a(System.identityHashCode(a), System.identityHashCode(b)).a();
  }

  /**
   * Resolves the LabelStyleEntry that governs how annotations may change this label, or returns
   * null to drop all annotations. The style is evaluated on a proto that has the collected
   * style-mod ids added, so ranking options introduced by a style mod take effect while
   * label.proto() itself is left as is.
   */
  private final LabelStyleEntry buildRankingOptions(Label label, List<Integer> annotationsFound, int level) {
    int labelStyleId = label.styleId();
    // A styleId of -1 marks an unresolved style.
    if (labelStyleId == -1) {
      log.forLabel(label.proto()).log("Couldn't resolve style; dropping all annotations.");
      return null;
    } else {
      LabelProto labelWithAnnotations;
      // With no style-mod ids, the label's own proto is evaluated as is.
      if (annotationsFound.isEmpty()) {
        labelWithAnnotations = label.proto();
      } else {
        at original = label.proto();
        at.b copy = (at.b) original.a(at.g_2.e, null);
        copy.a(original);
        labelWithAnnotations = (LabelProto) ((LabelProto.Builder) copy).addAllStyleIds(annotationsFound).t();
      }
      SymbolStyle labelStyleWithAnnotations = this.evaluator.evaluateLabel(labelWithAnnotations, label.styleId(), level);
      RankingOptions rankingOptions = labelStyleWithAnnotations.anchor;
      if (rankingOptions == null) {
        log.forLabel(labelWithAnnotations).log("No annotation ranking options on label style; dropping all annotations.");
        return null;
      } else {
        int basePriority = labelStyleWithAnnotations.priority;
        Integer zIndex = labelStyleWithAnnotations.zIndex;
        // zIndex is read as a StyleOptions.Kind number. A null zIndex leaves the base z order
        // null.
        StyleOptions.Kind baseZOrder = zIndex != null ? StyleOptions.Kind.forNumber(zIndex.intValue()) : null;
        LabelGroup initialLabelGroup = LabelGroup.NONE;
        // Secondary rules are checked first, so a label matching both groups starts as
        // ON_SECONDARY; a label matching neither stays NONE.
        if (this.hasAnnotationMatch(labelWithAnnotations, label.styleId(), level)) {
          initialLabelGroup = LabelGroup.ON_SECONDARY;
        } else if (this.hasPrimaryMatch(labelWithAnnotations, label.styleId(), level)) {
          initialLabelGroup = LabelGroup.ON_PRIMARY;
        }

        return new LabelStyleEntry(label.styleId(), rankingOptions, baseZOrder, initialLabelGroup, basePriority);
      }
    }
  }

  /**
   * Appends the style-mod ids of each annotation, in selected's index order, when its target has
   * presence bit 4 and none of its counterfactual ids are active. Ids repeated across annotations
   * are appended each time.
   */
  private static void collectAnnotationIds(SparseArray<Annotation> selected, dy<Integer> counterfactuals, List<Integer> out) {
    for (int i = 0; i < selected.size(); ++i) {
      Annotation annotation = selected.valueAt(i);
      AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
      if ((target.presenceBits & 4) != 0
          && !containsAny((annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions).counterfactualIds, counterfactuals)) {
        out.addAll((target.styleMod == null ? IdList.DEFAULT_INSTANCE : target.styleMod).ids);
      }
    }
  }

  /**
   * Rewrites the label proto for each annotation id listed in the style's ranking options, in that
   * list's order. For each annotation it applies the boost, then the subtitle, then the style
   * modification. Changes build up in newLabel and in a ViewSettings builder, and each annotation
   * that changed something gets a reference in the AnnotationSet extension. A new proto is
   * returned only when at least one annotation changed the label; otherwise the shared value
   * zt.b.a is returned.
   */
  private final ah<LabelProto> applyAnnotationsToLabel(final LabelProto label, final LabelStyleEntry style, SparseArray<Annotation> selected, int zoomLevel, dy<Integer> counterfactuals) {
    LabelProto newLabel = label;
    at.h_2 annotationExtension = at.a(AnnotationExtensions.ANNOTATION_SET);
    label.a(annotationExtension);
    // The label's existing AnnotationSet, or the extension default when the label has none, is the
    // starting point, so references added here are appended to the ones already present.
    Object existingAnnotations = label.z.b(annotationExtension.d);
    at annotationSet = (AnnotationSet) (existingAnnotations == null
        ? annotationExtension.b : annotationExtension.a(existingAnnotations));
    at.b annotationSetCopy = (at.b) annotationSet.a(at.g_2.e, null);
    annotationSetCopy.a(annotationSet);
    AnnotationSet.Builder annotationsOnThisLabel = (AnnotationSet.Builder) annotationSetCopy;
    // View settings likewise start from the label's current ones, or from the default instance
    // when it has none.
    at existingViewSettings = FeatureLabelUtil.getViewSettings(label);
    ViewSettings.Builder viewSettings;
    if (existingViewSettings == null) {
      viewSettings = (ViewSettings.Builder) ViewSettings.DEFAULT_INSTANCE.s();
    } else {
      at.b viewSettingsCopy = (at.b) existingViewSettings.a(at.g_2.e, null);
      viewSettingsCopy.a(existingViewSettings);
      viewSettings = (ViewSettings.Builder) viewSettingsCopy;
    }
    // Iteration follows the ranking options' id order, which decides which annotations get their
    // subtitles in before the limit is reached.
    Iterator<Integer> ids = style.rankingOptions.annotationIds.iterator();
    boolean shouldSetAnnotationExtension = false;
    boolean labelModified = false;
    // Counts the subtitles applied to this label. Example: with subtitleLimit 1, the first
    // subtitle annotation is applied and the second one logs "over limit".
    int subtitlesApplied = 0;

    while (ids.hasNext()) {
      int id = ids.next().intValue();
      Annotation annotation = selected.get(id);
      // Ranking-option ids that have no selected annotation are passed over without effect.
      if (annotation != null) {
        Conditions conditions = annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions;
        // An annotation gated by an active counterfactual is skipped, but it still sets
        // labelModified further down.
        if (containsAny(conditions.counterfactualIds, counterfactuals)) {
          log.forAnnotation(annotation, newLabel).log("Ignoring annotation; counterfactual.");
        } else {
          AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
          boolean annotationModifiedLabel = false;
          // Presence bit 8: the annotation carries a boost.
          if ((target.presenceBits & 8) != 0) {
            RankSpec rank = target.boost == null ? RankSpec.DEFAULT_INSTANCE : target.boost;
            // Booster works on the current newLabel, so a boost builds on any changes made by
            // earlier annotations.
            ah<LabelProto> boosted = Booster.boost(this.evaluator, newLabel, rank);
            if (boosted.a()) {
              newLabel = boosted.b();
              log.forAnnotation(annotation, newLabel).log("Applied boosting.");
              at placeLabel = ((ViewSettings) viewSettings.b_4).placeLabel;
              if (placeLabel == null) {
                placeLabel = PlaceLabel.DEFAULT_INSTANCE;
              }
              at.b placeLabelCopy = (at.b) placeLabel.a(at.g_2.e, null);
              placeLabelCopy.a(placeLabel);
              PlaceLabel.Builder placeLabelBuilder = (PlaceLabel.Builder) placeLabelCopy;
              int rankLevel = rank.rank;
              // A personal annotation records a personal boost type with a viewport that carries
              // the target id and the rank. Any other annotation records a plain boost type with
              // only the rank.
              if (annotation.personal) {
                PlaceLabel.Builder kindBuilder = placeLabelBuilder.addPersonalBoostType(PlaceLabel.PersonalBoostType.PERSONAL_BOOSTED);
                FeatureRecord.Builder recordBuilder = (FeatureRecord.Builder) FeatureRecord.DEFAULT_INSTANCE.s();
                at.b viewportBuilder = (ViewportConfig.Builder) ViewportConfig.DEFAULT_INSTANCE.s();
                int targetId = target.targetId;
                if (viewportBuilder.c_3) {
                  viewportBuilder.p();
                  viewportBuilder.c_3 = false;
                }
                ViewportConfig viewport = (ViewportConfig) viewportBuilder.b_4;
                // On the viewport, presence bit 4 marks targetId and bit 0x10 marks
                // personalBoostRank.
                viewport.presenceBits |= 4;
                viewport.targetId = targetId;
                if (viewportBuilder.c_3) {
                  viewportBuilder.p();
                  viewportBuilder.c_3 = false;
                }
                ViewportConfig rankedViewport = (ViewportConfig) viewportBuilder.b_4;
                rankedViewport.presenceBits |= 0x10;
                rankedViewport.personalBoostRank = rankLevel;
                if (recordBuilder.c_3) {
                  recordBuilder.p();
                  recordBuilder.c_3 = false;
                }
                FeatureRecord featureRecord = (FeatureRecord) recordBuilder.b_4;
                ViewportConfig builtViewport = (ViewportConfig) viewportBuilder.t();
                builtViewport.getClass();
                featureRecord.viewport = builtViewport;
                featureRecord.presenceBits |= 2;
                kindBuilder.addRecord(recordBuilder);
              } else {
                PlaceLabel.Builder kindBuilder = placeLabelBuilder.addBoostType(PlaceLabel.BoostType.BOOSTED);
                FeatureRecord.Builder recordBuilder = (FeatureRecord.Builder) FeatureRecord.DEFAULT_INSTANCE.s();
                at.b viewportBuilder = (ViewportConfig.Builder) ViewportConfig.DEFAULT_INSTANCE.s();
                if (viewportBuilder.c_3) {
                  viewportBuilder.p();
                  viewportBuilder.c_3 = false;
                }
                ViewportConfig viewport = (ViewportConfig) viewportBuilder.b_4;
                // For non-personal boosts, presence bit 8 marks boostRank.
                viewport.presenceBits |= 8;
                viewport.boostRank = rankLevel;
                if (recordBuilder.c_3) {
                  recordBuilder.p();
                  recordBuilder.c_3 = false;
                }
                FeatureRecord featureRecord = (FeatureRecord) recordBuilder.b_4;
                ViewportConfig builtViewport = (ViewportConfig) viewportBuilder.t();
                builtViewport.getClass();
                featureRecord.viewport = builtViewport;
                featureRecord.presenceBits |= 2;
                kindBuilder.addRecord(recordBuilder);
              }
              if (viewSettings.c_3) {
                viewSettings.p();
                viewSettings.c_3 = false;
              }
              // The rebuilt PlaceLabel replaces the one in the view settings, and presence bit 1
              // marks it as set. Later annotations start from this updated PlaceLabel, so their
              // records accumulate.
              ViewSettings settings = (ViewSettings) viewSettings.b_4;
              PlaceLabel builtPlaceLabel = (PlaceLabel) placeLabelBuilder.t();
              builtPlaceLabel.getClass();
              settings.placeLabel = builtPlaceLabel;
              settings.presenceBits |= 1;
              annotationModifiedLabel = true;
            }
          }

          // spec is reset so that a skipped subtitle step leaves the current label as it is.
          LabelSpec spec = LabelSpec.ofAttribute(newLabel);
          // Presence bit 2: the annotation carries a subtitle.
          if ((target.presenceBits & 2) != 0 && style.subtitleLimit > subtitlesApplied) {
            spec = this.applySubtitle(annotation, newLabel, style, zoomLevel);
            // Only a secondary placement result counts as success; any other result leaves
            // newLabel unchanged.
            if (LabelPlacementMode.isSecondary(spec.result)) {
              log.forAnnotation(annotation, newLabel).log("Applied subtitle.");
              newLabel = spec.label;
              ++subtitlesApplied;
              // Only non-personal annotations with presence bit 0x10 add their subtitle record.
              // The record is stamped with the slot of the group chosen in applySubtitle, and bit
              // 4 marks that slot.
              if (!annotation.personal && (annotation.presenceBits & 0x10) != 0) {
                at placeLabel = ((ViewSettings) viewSettings.b_4).placeLabel;
                if (placeLabel == null) {
                  placeLabel = PlaceLabel.DEFAULT_INSTANCE;
                }
                at.b placeLabelCopy = (at.b) placeLabel.a(at.g_2.e, null);
                placeLabelCopy.a(placeLabel);
                PlaceLabel.Builder placeLabelBuilder = (PlaceLabel.Builder) placeLabelCopy;
                at subtitleRecord = annotation.subtitleRecord;
                if (subtitleRecord == null) {
                  subtitleRecord = FeatureRecord.DEFAULT_INSTANCE;
                }
                at.b recordCopy = (at.b) subtitleRecord.a(at.g_2.e, null);
                recordCopy.a(subtitleRecord);
                FeatureRecord.Builder recordBuilder = (FeatureRecord.Builder) recordCopy;
                FeatureRecord.Slot slot = spec.group.slot;
                if (recordBuilder.c_3) {
                  recordBuilder.p();
                  recordBuilder.c_3 = false;
                }
                FeatureRecord featureRecord = (FeatureRecord) recordBuilder.b_4;
                featureRecord.slot = slot.number;
                featureRecord.presenceBits |= 4;
                at.b updatedPlaceLabel = placeLabelBuilder.addRecord(recordBuilder);
                if (viewSettings.c_3) {
                  viewSettings.p();
                  viewSettings.c_3 = false;
                }
                ViewSettings settings = (ViewSettings) viewSettings.b_4;
                PlaceLabel builtPlaceLabel = (PlaceLabel) updatedPlaceLabel.t();
                builtPlaceLabel.getClass();
                settings.placeLabel = builtPlaceLabel;
                settings.presenceBits |= 1;
              }
              // When the subtitle has presence bit 1, its text style is merged over the label's
              // TEXT_STYLE extension, or over the extension default when none is set.
              RuleConfig subtitle = target.subtitle == null ? RuleConfig.DEFAULT_INSTANCE : target.subtitle;
              if ((subtitle.presenceBits & 1) != 0) {
                at.b labelCopy = (at.b) newLabel.a(at.g_2.e, null);
                labelCopy.a(newLabel);
                at.d labelBuilder = (LabelProto.Builder) labelCopy;
                at.h_2 textStyleExtension = AnnotationExtensions.TEXT_STYLE;
                at.h_2 checkedExtension = at.a(textStyleExtension);
                newLabel.a(checkedExtension);
                Object existingTextStyle = newLabel.z.b(checkedExtension.d);
                at textStyle = (TextStyleSpec) (existingTextStyle == null
                    ? checkedExtension.b : checkedExtension.a(existingTextStyle));
                at.b textStyleCopy = (at.b) textStyle.a(at.g_2.e, null);
                textStyleCopy.a(textStyle);
                at.b textStyleBuilder = (TextStyleSpec.Builder) textStyleCopy;
                TextStyleSpec override = subtitle.textStyle == null ? TextStyleSpec.DEFAULT_INSTANCE : subtitle.textStyle;
                newLabel = (LabelProto) ((LabelProto.Builder) labelBuilder.a(textStyleExtension,
                    (TextStyleSpec) ((TextStyleSpec.Builder) textStyleBuilder.a(override)).t())).t();
              }
              annotationModifiedLabel = true;
            } else {
              log.forAnnotation(annotation, newLabel).log("Tried to apply subtitle and failed.");
            }
          } else if ((target.presenceBits & 2) != 0) {
            log.forAnnotation(annotation, newLabel).log("Tried to apply subtitle, but over limit.");
          }

          // spec is reset again so that the style-mod step starts from the label as the subtitle
          // step left it.
          spec = LabelSpec.ofAttribute(newLabel);
          // Presence bit 4: the annotation carries a style modification.
          if ((target.presenceBits & 4) != 0) {
            spec = applyStyleModification(annotation, newLabel);
            if (LabelPlacementMode.isSecondary(spec.result)) {
              log.forAnnotation(annotation, newLabel).log("Applied stylemod.");
              newLabel = spec.label;
              // Non-personal annotations with presence bit 0x20 add their style-mod record to the
              // PlaceLabel as given, without a slot.
              if (!annotation.personal && (annotation.presenceBits & 0x20) != 0) {
                at placeLabel = ((ViewSettings) viewSettings.b_4).placeLabel;
                if (placeLabel == null) {
                  placeLabel = PlaceLabel.DEFAULT_INSTANCE;
                }
                at.b placeLabelCopy = (at.b) placeLabel.a(at.g_2.e, null);
                placeLabelCopy.a(placeLabel);
                PlaceLabel.Builder placeLabelBuilder = (PlaceLabel.Builder) placeLabelCopy;
                FeatureRecord styleModRecord = annotation.styleModRecord == null ? FeatureRecord.DEFAULT_INSTANCE : annotation.styleModRecord;
                at.b updatedPlaceLabel = placeLabelBuilder.addRecord(styleModRecord);
                if (viewSettings.c_3) {
                  viewSettings.p();
                  viewSettings.c_3 = false;
                }
                ViewSettings settings = (ViewSettings) viewSettings.b_4;
                PlaceLabel builtPlaceLabel = (PlaceLabel) updatedPlaceLabel.t();
                builtPlaceLabel.getClass();
                settings.placeLabel = builtPlaceLabel;
                settings.presenceBits |= 1;
              }
              annotationModifiedLabel = true;
            } else {
              log.forAnnotation(annotation, newLabel).log("Tried to apply stylemod and failed.");
            }
          }

          // Only annotations that changed something get an AnnotationRef, which carries the id
          // from the ranking options.
          if (annotationModifiedLabel) {
            at.b refBuilder = (AnnotationRef.Builder) AnnotationRef.DEFAULT_INSTANCE.s();
            if (refBuilder.c_3) {
              refBuilder.p();
              refBuilder.c_3 = false;
            }
            AnnotationRef ref = (AnnotationRef) refBuilder.b_4;
            ref.presenceBits |= 1;
            ref.annotationId = id;
            annotationsOnThisLabel.addAnnotation((AnnotationRef) refBuilder.t());
            shouldSetAnnotationExtension = true;
          }
        }
        // This is set for every annotation found in selected, including counterfactual-skipped and
        // failed ones; it only decides whether the log line below is written.
        labelModified = true;
      }
    }

    // The view settings and the annotation set are written onto the final newLabel together, so
    // the intermediate protos never carry them.
    if (shouldSetAnnotationExtension) {
      at.b labelCopy = (at.b) newLabel.a(at.g_2.e, null);
      labelCopy.a(newLabel);
      LabelProto labelwithViewSettings = (LabelProto) ((LabelProto.Builder) FeatureLabelUtil.setViewSettings(
          (LabelProto.Builder) labelCopy, (ViewSettings) viewSettings.t())
          .a(AnnotationExtensions.ANNOTATION_SET, (AnnotationSet) annotationsOnThisLabel.t())).t();
      log.forLabel(labelwithViewSettings).log("Returned label with applied annotation.");
      return ah.b(labelwithViewSettings);
    }

    if (!labelModified) {
      log.forLabel(newLabel).log("Had annotations targeting label but none were applicable; ranking options were %s", style.rankingOptions);
    }

    return (ah<LabelProto>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
  }

  /**
   * Adds the subtitle rules that are not blocked to the label's secondary or primary rule group,
   * chosen by the entry's group. The result has MODE_SECONDARY when at least one rule was added.
   * If every rule is blocked, the rebuilt label comes back with MODE_PRIMARY. The label is
   * returned unchanged through ofAttribute when placement is null, its ordinal is not 1, or the
   * group is neither secondary nor primary.
   */
  private final LabelSpec applySubtitle(Annotation annotation, LabelProto label, LabelStyleEntry rankingOptions, int zoomLevel) {
    StyleOptions.Kind location = rankingOptions.placement;
    if (location == null) {
      return LabelSpec.ofAttribute(label);
    }
    // Only the StyleOptions.Kind constant at ordinal 1 allows subtitles, so reordering that enum
    // changes this test.
    if (location.ordinal() != 1) {
      return LabelSpec.ofAttribute(label);
    }

    RuleGroup.Builder existingGroup;
    if (rankingOptions.group.isSecondary()) {
      at secondaryRules = label.secondaryRules;
      if (secondaryRules == null) {
        secondaryRules = RuleGroup.DEFAULT_INSTANCE;
      }
      at.b groupCopy = (at.b) secondaryRules.a(at.g_2.e, null);
      groupCopy.a(secondaryRules);
      existingGroup = (RuleGroup.Builder) groupCopy;
    } else {
      if (!rankingOptions.group.isPrimary()) {
        return LabelSpec.ofAttribute(label);
      }
      at primaryRules = label.primaryRules;
      if (primaryRules == null) {
        primaryRules = RuleGroup.DEFAULT_INSTANCE;
      }
      at.b groupCopy = (at.b) primaryRules.a(at.g_2.e, null);
      groupCopy.a(primaryRules);
      existingGroup = (RuleGroup.Builder) groupCopy;
    }

    int nextPlacementMode = LabelPlacementMode.MODE_PRIMARY;
    AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
    RuleConfig subtitle = target.subtitle == null ? RuleConfig.DEFAULT_INSTANCE : target.subtitle;
    boolean first = true;

    // Each rule is tested against the label as passed in, so rules added earlier in this loop do
    // not affect later tests.
    for (Rule rule : subtitle.rules) {
      if (!this.isRuleBlocked(rule, label, rankingOptions, zoomLevel)) {
        if (first) {
          // The first applied rule is marked with presence bit 0x10.
          at.b ruleCopy = (at.b) rule.a(at.g_2.e, null);
          ruleCopy.a(rule);
          Rule.Builder ruleBuilder = (Rule.Builder) ruleCopy;
          if (ruleBuilder.c_3) {
            ruleBuilder.p();
            ruleBuilder.c_3 = false;
          }
          Rule leadingRule = (Rule) ruleBuilder.b_4;
          leadingRule.presenceBits |= 0x10;
          leadingRule.leading = true;
          existingGroup.addRule((Rule) ruleBuilder.t());
          first = false;
        } else {
          // Rules after the first are added unchanged, without the leading mark.
          existingGroup.addRule(rule);
        }

        nextPlacementMode = LabelPlacementMode.MODE_SECONDARY;
      }
    }

    // The rebuilt group is written back to the field it came from: secondaryRules with presence
    // bit 2, or primaryRules with bit 1.
    if (rankingOptions.group.isSecondary()) {
      at.b labelCopy = (at.b) label.a(at.g_2.e, null);
      labelCopy.a(label);
      LabelProto.Builder labelBuilder = (LabelProto.Builder) labelCopy;
      if (labelBuilder.c_3) {
        labelBuilder.p();
        labelBuilder.c_3 = false;
      }
      LabelProto building = (LabelProto) labelBuilder.b_4;
      RuleGroup rules = (RuleGroup) existingGroup.t();
      rules.getClass();
      building.secondaryRules = rules;
      building.presenceBits |= 2;
      return new LabelSpec(nextPlacementMode, (LabelProto) labelBuilder.t(), rankingOptions.group);
    }

    at.b labelCopy = (at.b) label.a(at.g_2.e, null);
    labelCopy.a(label);
    LabelProto.Builder labelBuilder = (LabelProto.Builder) labelCopy;
    if (labelBuilder.c_3) {
      labelBuilder.p();
      labelBuilder.c_3 = false;
    }
    LabelProto building = (LabelProto) labelBuilder.b_4;
    RuleGroup rules = (RuleGroup) existingGroup.t();
    rules.getClass();
    building.primaryRules = rules;
    building.presenceBits = 1 | building.presenceBits;
    return new LabelSpec(nextPlacementMode, (LabelProto) labelBuilder.t(), rankingOptions.group);
  }

  /**
   * Appends the target's style-mod ids to a builder made from the label and reports MODE_SECONDARY
   * with group NONE. An empty id list instead returns the label unchanged through ofAttribute.
   */
  private static LabelSpec applyStyleModification(Annotation annotation, LabelProto label) {
    AnnotationTarget target = annotation.target == null ? AnnotationTarget.DEFAULT_INSTANCE : annotation.target;
    IdList styleMod = target.styleMod == null ? IdList.DEFAULT_INSTANCE : target.styleMod;
    if (styleMod.ids.size() == 0) {
      return LabelSpec.ofAttribute(label);
    } else {
      at.b labelCopy = (at.b) label.a(at.g_2.e, null);
      labelCopy.a(label);
      LabelProto.Builder builder = (LabelProto.Builder) labelCopy;
      at.b updated = builder.addAllStyleIds(styleMod.ids);
      return new LabelSpec(LabelPlacementMode.MODE_SECONDARY, (LabelProto) updated.t(), LabelGroup.NONE);
    }
  }

  /**
   * Returns true at the first secondary rule that either has presence bit 1 and evaluates to a
   * renderable style with a non-empty icon, or yields any text. Unlike hasPrimaryMatch, text alone
   * is enough here.
   */
  private final boolean hasAnnotationMatch(LabelProto label, int minLevel, int maxLevel) {
    RuleGroup rules = label.secondaryRules == null ? RuleGroup.DEFAULT_INSTANCE : label.secondaryRules;
    for (Rule rule : rules.rules) {
      SymbolStyle style = this.evaluator.evaluateRule(rule, label, minLevel, maxLevel);
      if (style.isRenderable() && !style.icon.isEmpty() && (rule.presenceBits & 1) != 0) {
        return true;
      }
      if (style.hasText()) {
        return true;
      }
    }
    return false;
  }

  /**
   * A rule with presence bit 1 is blocked unless its evaluated style is renderable with a
   * non-empty icon. Any other rule is blocked unless its evaluated style has text. Evaluation uses
   * the entry's styleId and the zoom level.
   */
  private final boolean isRuleBlocked(Rule rule, LabelProto label, LabelStyleEntry rankingOptions, int zoomLevel) {
    SymbolStyle labelStyleWithRule = this.evaluator.evaluateRule(rule, label, rankingOptions.styleId, zoomLevel);
    boolean ruleBlocked;
    if ((rule.presenceBits & 1) != 0) {
      ruleBlocked = !labelStyleWithRule.isRenderable() || labelStyleWithRule.icon.isEmpty();
    } else {
      ruleBlocked = !labelStyleWithRule.hasText();
    }

    return ruleBlocked;
  }

  /**
   * Returns true when any element of ints is in subSet, so an empty ints list gives false. The
   * cost is ints.size() calls to subSet.contains.
   */
  private static boolean containsAny(List<Integer> ints, List<Integer> subSet) {
    for (int i = 0; i < ints.size(); ++i) {
      if (subSet.contains(ints.get(i))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Decides whether an annotation is kept, given the active counterfactual ids. Any active
   * disabling id drops it. With no enabling ids it is kept. Otherwise it is kept only if one of
   * its enabling ids or counterfactual ids is active. Example: enabling [5] with counterfactuals
   * [5] keeps it, while enabling [5] with counterfactuals [] drops it.
   */
  private static boolean isExcluded(Annotation annotation, List<Integer> counterfactuals) {
    Conditions cond = annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions;
    return containsAny(cond.disablingIds, counterfactuals) ? false : (cond.enablingIds.size() == 0 ? true : (containsAny(cond.enablingIds, counterfactuals) ? true : containsAny(cond.counterfactualIds, counterfactuals)));
  }

  /**
   * Reads the SORT_KEY extension's value, or returns 0 when the annotation lacks that extension.
   * The key is passed to ZoomMath together with minZoom or maxZoom.
   */
  private static int getSortKey(Annotation annotation) {
    at.h_2 extension = at.a(LabelExtensions.SORT_KEY);
    annotation.a(extension);
    int sortKey;
    if (annotation.z.a(extension.d)) {
      at.h_2 sortKeyExtension = at.a(LabelExtensions.SORT_KEY);
      annotation.a(sortKeyExtension);
      Object value = annotation.z.b(sortKeyExtension.d);
      sortKey = ((LabelExtensions.SortKey) (value == null ? sortKeyExtension.b : sortKeyExtension.a(value))).value;
    } else {
      sortKey = 0;
    }
    return sortKey;
  }

  /**
   * The range is half-open: an annotation is visible when its computed minimum is at or below the
   * level and its computed maximum is above it. An annotation whose computed maximum equals the
   * level is hidden.
   */
  private static boolean isVisibleAt(Annotation annotation, int zoomLevel) {
    int sortKey = getSortKey(annotation);
    return ZoomMath.minZoom(sortKey, annotation.minZoom) <= (float) zoomLevel && (float) zoomLevel < ZoomMath.maxZoom(sortKey, annotation.maxZoom);
  }

  /**
   * For each selected annotation, reports the triggers for every active id in its counterfactual
   * ids and then in its enabling ids. An id listed in both places is reported twice.
   */
  private final void processCounterfactuals(SparseArray<Annotation> selected, dy<Integer> counterfactuals) {
    for (int i = 0; i < selected.size(); ++i) {
      Annotation annotation = selected.valueAt(i);
      for (Integer id : (annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions).counterfactualIds) {
        if (counterfactuals.contains(id)) {
          this.notifyAnnotationListener(annotation, id.intValue());
        }
      }

      for (Integer id : (annotation.conditions == null ? Conditions.DEFAULT_INSTANCE : annotation.conditions).enablingIds) {
        if (counterfactuals.contains(id)) {
          this.notifyAnnotationListener(annotation, id.intValue());
        }
      }
    }
  }
}
