package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.adm.g_2;
import com.google.android.libraries.navigation.internal.adm.h_2;
import com.google.android.libraries.navigation.internal.adm.i_2;
import com.google.android.libraries.navigation.internal.adm.j_2;
import com.google.android.libraries.navigation.internal.adm.l_2;
import com.google.android.libraries.navigation.internal.agl.bc;
import com.google.android.libraries.navigation.internal.zv.bs;
import com.google.android.libraries.navigation.internal.zv.fk;
import com.google.android.libraries.navigation.internal.zv.ke;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Matches sorted lists of {@link g_2} against a {@link j_2} rule set.
 *
 * For a transition that has entries in {@link #overrides}, those entries are merged into the
 * targets before matching.
 */
public class RuleSetMatcher {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fu/f");
  /**
   * Orders by b, then c. Every list given to containsAll, containsAny and merge must be sorted by
   * this, because they walk both lists once.
   */
  private static final Comparator<g_2> COMPARATOR =
      (a, b) -> bs.a.a(a.b, b.b).a(a.c, b.c).a();
  private final bc<List<g_2>> overrides;

  public RuleSetMatcher(h_2 proto) {
    if (proto.a.size() != proto.b_4.size()) {
      proto.a.size();
      proto.b_4.size();
    }

    // Pairs beyond the shorter of the two lists are ignored.
    int size = Math.min(proto.a.size(), proto.b_4.size());
    overrides = new bc<>(size);

    for (int i = 0; i < size; i++) {
      int transition = proto.a.c(i);
      int featureGroup = proto.b_4.c(i);

      // A feature group index outside proto.c leaves that transition without an override.
      if (featureGroup >= 0 && featureGroup < proto.c.size()) {
        overrides.a(transition, proto.c.get(featureGroup).a);
      } else {
        proto.c.size();
      }
    }
  }

  /**
   * Returns whether every element of {@code b} is in {@code a}. Both lists are sorted by
   * {@link #COMPARATOR}. If either list is empty, it is not a subset.
   */
  private static boolean containsAll(List<g_2> a, List<g_2> b) {
    // Two-pointer walk. If the current b element sorts before the current a element, it cannot
    // appear later in a, so the check fails.
    if (a.isEmpty() || b.isEmpty()) {
      return false;
    }
    ke itA = fk.h(a.iterator());
    ke itB = fk.h(b.iterator());
    while (itA.hasNext() && itB.hasNext()) {
      int compare = COMPARATOR.compare((g_2) itA.a(), (g_2) itB.a());
      if (compare == 0) {
        itA.next();
        itB.next();
      } else if (compare < 0) {
        itA.next();
      } else {
        return false;
      }
    }
    // True only when every element of b was matched.
    return !itB.hasNext();
  }

  /**
   * Merges two sorted lists into one sorted list. Does not allow duplicates.
   */
  private static List<g_2> merge(List<g_2> a, List<g_2> b) {
    // Returns the other input list itself rather than a copy.
    if (a.isEmpty()) {
      return b;
    } else if (b.isEmpty()) {
      return a;
    }
    List<g_2> merged = new ArrayList<>(a.size() + b.size());
    ke itA = fk.h(a.iterator());
    ke itB = fk.h(b.iterator());
    while (itA.hasNext() && itB.hasNext()) {
      int compare = COMPARATOR.compare((g_2) itA.a(), (g_2) itB.a());
      if (compare < 0) {
        merged.add((g_2) itA.next());
      } else if (compare > 0) {
        merged.add((g_2) itB.next());
      } else {
        // For equal elements, only the one from a is kept.
        merged.add((g_2) itA.next());
        itB.next();
      }
    }
    fk.a(merged, itA);
    fk.a(merged, itB);
    return merged;
  }

  /**
   * Check if a rule set matches a given transition. The targets are merged with the overrides
   * stored for the transition.
   *
   * @param transition The input transition.
   * @param targets The set of targets to calculate overlap for.
   * @param matchRuleSet The rule set.
   * @return Whether the rule matches.
   */
  public final boolean matchesWithOverrides(int transition, List<g_2> targets,
      j_2 matchRuleSet) {
    // With an override present, empty targets still match if the override list alone matches.
    List<g_2> override = overrides.d(transition);
    if (override == null) {
      if (targets.isEmpty()) {
        return false;
      }
      return matches(targets, matchRuleSet);
    } else {
      return matches(merge(override, targets), matchRuleSet);
    }
  }

  /**
   * Check if a rule set matches a list of targets.
   *
   * @param targets The targets to check the rule set against.
   * @param matchRuleSet The rule set.
   * @return Whether the rule matches.
   */
  public static boolean matches(List<g_2> targets,
      j_2 matchRuleSet) {
    if (targets.isEmpty()) {
      return false;
    }
    // An unknown rule set mode defaults to TARGET_MATCHES_ALL, while an unknown rule mode defaults
    // to TARGET_MATCHES_ANY.
    l_2 ruleSetMode = l_2.a(matchRuleSet.c);
    if (ruleSetMode == null) {
      ruleSetMode = l_2.TARGET_MATCHES_ALL;
    }
    // Branches on declaration order of l_2, so reordering its constants changes which case runs.
    switch (ruleSetMode.ordinal()) {
      case 0:
        return false;
      case 1:
        for (i_2 rule : matchRuleSet.b) {
          if (matchesRule(targets, rule)) {
            return true;
          }
        }
        return false;
      case 2:
        // An empty rule list never matches, rather than matching vacuously.
        if (matchRuleSet.b.isEmpty()) {
          return false;
        }
        for (i_2 rule : matchRuleSet.b) {
          if (!matchesRule(targets, rule)) {
            return false;
          }
        }
        return true;
      default:
        return false;
    }
  }

  /**
   * Returns whether the targets match the given rule.
   */
  private static boolean matchesRule(List<g_2> targets, i_2 rule) {
    l_2 ruleMode = l_2.a(rule.c);
    if (ruleMode == null) {
      ruleMode = l_2.TARGET_MATCHES_ANY;
    }
    switch (ruleMode.ordinal()) {
      case 0:
        return false;
      case 1:
        return containsAny(targets, rule.b);
      case 2:
        return containsAll(targets, rule.b);
      default:
        return false;
    }
  }

  /**
   * Returns whether the two sorted lists share at least one element.
   */
  private static boolean containsAny(List<g_2> a, List<g_2> b) {
    if (a.isEmpty() || b.isEmpty()) {
      return false;
    }
    ke itA = fk.h(a.iterator());
    ke itB = fk.h(b.iterator());
    // Advances whichever list has the smaller element. This finds a common element in one pass
    // over both sorted lists.
    while (itA.hasNext() && itB.hasNext()) {
      int compare = COMPARATOR.compare((g_2) itA.a(), (g_2) itB.a());
      if (compare == 0) {
        return true;
      } else if (compare < 0) {
        itA.next();
      } else {
        itB.next();
      }
    }
    return false;
  }
}
