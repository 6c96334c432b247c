package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.agm.at;
import com.google.android.libraries.navigation.internal.agm.ax;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.proto.PrimaryAttributes;
import com.google.android.libraries.navigation.internal.proto.SecondaryAttributes;
import com.google.android.libraries.navigation.internal.settings.LabelConfig;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zv.bs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Provides a comparator for ordering labels.
 *
 * <p>This compares drawing order, priorities, a precomputed Z order and other attributes to
 * determine the relative ordering.
 */
final class LabelOrdering implements Comparator {

  private final List<Label> sortedLabels = new ArrayList<>();

  /** Z order that each label is compared by. */
  private final IdentityHashMap<Label, Integer> zOrderByLabel;

  /**
   * @param labels labels to sort.
   * @param keyedOnHigherZLabel labels that pass this predicate assign their z order to any label
   *     with the same key.
   * @param settings used to decide which offline labels get a new z order.
   */
  public LabelOrdering(
      List<Label> labels,
      am<Label> keyedOnHigherZLabel,
      LabelConfig settings) {
    zOrderByLabel = new IdentityHashMap<>(labels.size());
    
    at zKeys = new ax();
    // Starts at Integer.MAX_VALUE and is lowered to the smallest zOrder among offline labels with
    // a matching style. Example: zOrders 7, 3, 9 become 3, 4, 5. If the smallest is within n-1 of
    // Integer.MAX_VALUE, the later values wrap to negative.
    int nextOfflineZLabel = Integer.MAX_VALUE;
    for (Label label : labels) {
      // Keep the highest z order per key among matching labels.
      if (keyedOnHigherZLabel.a(label)) {
        long key = label.getKey();
        if (!zKeys.a(key) || zKeys.c(key) < label.getSpec().zOrder) {
          zKeys.a(key, label.getSpec().zOrder);
        }
      }
    }

    for (Label label : labels) {
      if (!label.isOffline()) {
        continue;
      }
      if (FeatureLabelUtil.hasMatchingStyle(label.getSpec(), settings)) {
        nextOfflineZLabel = Math.min(nextOfflineZLabel, label.getSpec().zOrder);
        sortedLabels.add(label);
      }
    }

    // Give the offline labels consecutive z orders in their original order.
    at offlineLabelZKeys = new ax();
    // Collections.sort is stable, so labels with equal zOrder keep their order in the input list.
    Collections.sort(sortedLabels, (o1, o2) -> Integer.compare(o1.getSpec().zOrder, o2.getSpec().zOrder));
    for (int i = 0; i < sortedLabels.size(); ++i) {
      offlineLabelZKeys.a(
          sortedLabels.get(i).getKey(), nextOfflineZLabel++);
    }

    // For offline labels, zKeys is checked before offlineLabelZKeys, and the style match is
    // checked again. Labels that are not offline always keep their spec zOrder.
    for (Label label : labels) {
      int z = label.getSpec().zOrder;
      if (label.isOffline()) {
        if (zKeys.a(label.getKey())) {
          z = zKeys.c(label.getKey());
        } else if (offlineLabelZKeys.a(label.getKey())) {
          if (FeatureLabelUtil.hasMatchingStyle(label.getSpec(), settings)) {
            z = offlineLabelZKeys.c(label.getKey());
          }
        }
      }
      // Every input label gets an entry, keyed by identity. A Label object that was not passed to
      // the constructor has no z entry, even if it is equal to one that was.
      zOrderByLabel.put(label, z);
    }
  }

  /**
   * Order of comparison: draw order, priority, sub-priority, computed z, offline, visible,
   * attribute hashes, ordinal, and finally hashCode.
   */
  private int compareLabels(Label label1, Label label2) {
    bs c =
        bs.a.a(label1.getDrawOrder(), label2.getDrawOrder())
            .a(label1.getPriority(), label2.getPriority())
            .a(label1.getSubPriority(), label2.getSubPriority())
            // then by precomputed z order
            .a(
                ak.a(zOrderByLabel.get(label1)),
                ak.a(zOrderByLabel.get(label2)))
            .a(label1.isOffline(), label2.isOffline())
            .a(label1.isVisible(), label2.isVisible());

    // Missing attributes compare as their default instances.
    com.google.android.libraries.navigation.internal.aeq.at primary1 = label1.getSpec().primaryAttributes;
    int primaryHash1 = (primary1 == null ? PrimaryAttributes.DEFAULT_INSTANCE : primary1).hashCode();
    com.google.android.libraries.navigation.internal.aeq.at primary2 = label2.getSpec().primaryAttributes;
    bs withPrimary = c.a(primaryHash1,
        (primary2 == null ? PrimaryAttributes.DEFAULT_INSTANCE : primary2).hashCode());
    com.google.android.libraries.navigation.internal.aeq.at secondary1 = label1.getSpec().secondaryAttributes;
    int secondaryHash1 = (secondary1 == null ? SecondaryAttributes.DEFAULT_INSTANCE : secondary1).hashCode();
    com.google.android.libraries.navigation.internal.aeq.at secondary2 = label2.getSpec().secondaryAttributes;
    return withPrimary
        .a(secondaryHash1,
            (secondary2 == null ? SecondaryAttributes.DEFAULT_INSTANCE : secondary2).hashCode())
        .a(label1.getOrdinal(), label2.getOrdinal())
        .a(label1.hashCode(), label2.hashCode())
        .a();
  }

  @Override
  public final int compare(Object label1, Object label2) {
    // Arguments that are not Labels throw ClassCastException.
    return compareLabels((Label) label1, (Label) label2);
  }
}
