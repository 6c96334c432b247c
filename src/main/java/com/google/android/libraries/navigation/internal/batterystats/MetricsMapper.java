package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.core.cg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps map entries to protos and matches and merges protos by key.
 */
abstract class MetricsMapper<S,P extends cg> {
  MetricsMapper() {}

  /** Gives a key (for comparison purposes) for a proto. */
  abstract String keyOf(P proto);

  /** Conflation of two protos of the bridged type. */
  abstract P merge(P first, P second);

  /** Creates a proto from the {@code Map} entry (as a pair). */
  abstract P create(String k, S v);

  /** Returns the first element with the given key, or null if no match. */
  private final P findMatch(List<P> list, String key) {
    // Linear scan where the earliest duplicate key wins, so pairByKey costs the size of first
    // times the size of second.
    for (P candidate : list) {
      if (key.equals(keyOf(candidate))) {
        return candidate;
      }
    }
    return null;
  }

  /**
   * Merges each element of {@code first} with the element of {@code second} that has the same key
   * (or null if there is none), keeping the non-null results.
   */
  final List<P> pairByKey(List<P> first, List<P> second) {
    // An empty first is returned as the same list, not a copy. Unmatched elements of second are
    // dropped: first [a, b] and second [b, c] give merge(a, null) and merge(b, b); c is ignored.
    if (first.isEmpty()) {
      return first;
    }
    List<P> result = new ArrayList<>();
    for (P f : first) {
      // merge must accept a null second; a null key from keyOf throws once second is non-empty.
      P merged = merge(f, findMatch(second, keyOf(f)));
      if (merged != null) {
        result.add(merged);
      }
    }
    return result;
  }

  /**
   * Returns the protos created from the entries of the given map that have non-null values,
   * skipping entries for which no proto is created.
   */
  final List<P> fromMap(Map<String, S> inputMap) {
    List<P> result = new ArrayList<>();
    for (Map.Entry<String, S> entry : inputMap.entrySet()) {
      if (entry.getValue() != null) {
        P proto = create(entry.getKey(), entry.getValue());
        if (proto != null) {
          result.add(proto);
        }
      }
    }
    return result;
  }
}
