/*
 * Works out which annotations apply to a label, keyed by the attribute id each annotation targets.
 * It starts from the precomputed per-key array in annotationsByTarget. When the label's attribute
 * has properties, it checks each annotation in the list against an ApplicabilityCache and
 * evaluates the rule condition through StyleLookup on a cache miss. Matching annotations are
 * merged into a copy of the per-key array, one per target, with
 * LabelAnnotationApplier.compareAnnotations deciding which one stays.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.util.LongSparseArray;
import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.style.Annotation;
import com.google.android.libraries.navigation.internal.style.AnnotationRule;
import com.google.android.libraries.navigation.internal.style.AttributeTarget;
import com.google.android.libraries.navigation.internal.style.Condition;
import com.google.android.libraries.navigation.internal.styling.StyleLookup;
import com.google.android.libraries.navigation.internal.tracing.Trace;

import java.util.List;

final class LabelAnnotationApplier2 {
  public final List<Annotation> annotations;

  LabelAnnotationApplier2(LongSparseArray<SparseArray<Annotation>> annotationsByTarget, List<Annotation> annotations) {
    this.annotationsByTarget = annotationsByTarget;
    this.annotations = annotations;
  }

  /** Returns a sparse array of the annotations that target properties of the given attribute. */
  final SparseArray<Annotation> getAttributeTargetedAnnotations(Label label, StyleLookup styleLookup, ApplicabilityCache cache) {
    SparseArray<Annotation> result;
    long attributeId = label.getKey();
    // A key of 0 skips the precomputed lookup, so the result starts as null.
    if (attributeId != 0) {
      result = this.annotationsByTarget.get(attributeId);
    } else {
      result = null;
    }

    // With no properties, the precomputed array is returned as is, possibly null, without
    // consulting the annotation list or the cache.
    if (label.attribute().properties.size() == 0) {
      return result;
    }

    Trace.begin("LabelAnnotationApplier.getAttributeTargetedAnnotations");

    boolean copied = false;
    for (Annotation context : this.annotations) {
      boolean hasAnnotations;
      // Ordinal 0 means no cached answer and 1 means a cached match; any other ordinal counts as
      // not applicable.
      switch (cache.lookup(label.attribute(), context).ordinal()) {
        case 0: {
          // No cached answer yet: evaluate the rule's condition and remember the result.
          AnnotationRule rule = context.rule;
          if (rule == null) {
            rule = AnnotationRule.DEFAULT_INSTANCE;
          }
          Condition condition = rule.condition;
          if (condition == null) {
            condition = Condition.DEFAULT_INSTANCE;
          }
          boolean matches = styleLookup.matches(label.attribute(), condition);
          cache.prune(label.attribute(), context, matches);
          hasAnnotations = matches;
          break;
        }
        case 1:
          hasAnnotations = true;
          break;
        default:
          hasAnnotations = false;
          break;
      }
      if (hasAnnotations) {
        // Work on a private copy so the shared per-key array stays untouched.
        if (!copied || result == null) {
          if (result != null) {
            result = result.clone();
          } else {
            result = new SparseArray<>();
          }
          copied = true;
        }
        AttributeTarget target2 = context.target;
        if (target2 == null) {
          target2 = AttributeTarget.DEFAULT_INSTANCE;
        }
        int targetedAttr = target2.attributeId;
        Annotation old = result.get(targetedAttr);
        // The existing entry wins ties. The new annotation replaces it only when
        // compareAnnotations(old, context) is negative, so between two equal annotations the
        // earlier one in the list stays.
        if (old != null && LabelAnnotationApplier.compareAnnotations(old, context) >= 0) {
          continue;
        }
        result.put(targetedAttr, context);
      }
    }

    Trace.end("LabelAnnotationApplier.getAttributeTargetedAnnotations");

    // Null when the key is 0 or unmapped and no annotation matched.
    return result;
  }

  private final LongSparseArray<SparseArray<Annotation>> annotationsByTarget;
}
