package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.agn.cn;
import com.google.android.libraries.navigation.internal.agn.dl;
import com.google.android.libraries.navigation.internal.agn.dn;
import com.google.android.libraries.navigation.internal.proto.LabelLocation;
import com.google.android.libraries.navigation.internal.proto.LabelSpec;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Caches whether a label is applicable in a location.
 */
final class ApplicabilityCache {
  public final cn<ApplicabilityKey, Applicability> cache;

  /** Key that is reused for every lookup. */
  private final ApplicabilityKey lookupKey;

  ApplicabilityCache() {
    cache = new cn<>(1000);
    cache.a = Applicability.UNKNOWN;
    lookupKey = new ApplicabilityKey(LabelSpec.DEFAULT_INSTANCE, LabelLocation.DEFAULT_INSTANCE);
  }

  /**
   * Keeps only the labels and the locations that are considered with this cache. Removes the cache
   * entries with other labels and other locations.
   */
  final void prune(Collection<Label> labels, List<LabelLocation> visibleLocations) {
    if (cache.isEmpty()) return;
    dl<LabelSpec> labelIds = new dl<>(labels.size());
    dl<LabelLocation> visibleLocationSet = new dl<>(visibleLocations.size());
    for (Label label : labels) {
      labelIds.add(label.getSpec());
    }
    visibleLocationSet.addAll(visibleLocations);

    Iterator<ApplicabilityKey> it = ((dn) cache.keySet()).a();
    while (it.hasNext()) {
      ApplicabilityKey key = it.next();
      // An entry survives only if both its label spec and its location are still in use; failing
      // either check removes it.
      if (!labelIds.contains(key.target) || !visibleLocationSet.contains(key.location)) {
        it.remove();
      }
    }
  }

  /**
   * Looks up whether a label is applicable in a location. It returns UNKNOWN if no data is found.
   */
  final Applicability lookup(LabelSpec labelId, LabelLocation location) {
    // lookupKey is shared and overwritten on every call, so lookups must not run at the same time.
    ApplicabilityKey key = lookupKey;
    key.target = labelId;
    key.location = location;
    return cache.get(key);
  }

  /**
   * Stores into the applicability cache.
   */
  final void store(LabelSpec labelId, LabelLocation location, boolean applicability) {
    // Builds a new key instead of using lookupKey, which every lookup overwrites, so a stored key
    // is never changed afterwards.
    ApplicabilityKey key = new ApplicabilityKey(labelId, location);
    cache.put(key, applicability ? Applicability.APPLICABLE : Applicability.NOT_APPLICABLE);
  }
}
