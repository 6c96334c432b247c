/*
 * Pairs a key with a position, a mutable ordering value and matched features. compareTo orders by
 * the n.a.a.b value a, while equals and hashCode use only the key, so two entries can compare
 * unequal yet be equal.
 */
package com.google.android.libraries.navigation.internal.gi;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.r0;

import java.util.Collection;

/**
 * Entry ordered by {@link #a}; equality and hash code depend only on the key.
 */
final class cx implements Comparable {

  private final r0 d;
  public final h1 b;
  public n.a.a.b a;
  public final Collection<com.google.android.libraries.navigation.internal.adm.aw.a.a_2> c;

  public cx(
      r0 key,
      h1 position,
      Collection<com.google.android.libraries.navigation.internal.adm.aw.a.a_2> matchedFeatures) {
    this.d = key;
    this.b = position;
    // The ordering value starts at zero and is public; set it before the entry goes into a sorted
    // collection, since a later change alters its order.
    this.a = new n.a.a.b(0L);
    this.c = matchedFeatures;
  }

  private int a(cx other) {
    return a.compareTo(other.a);
  }

  @Override
  public final int compareTo(Object o) {
    // A non-cx argument throws ClassCastException from this cast.
    cx other = (cx) o;
    return a(other);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof cx)) {
      return false;
    }
    if (o == this) {
      return true;
    }
    cx other = (cx) o;
    return d.equals(other.d);
  }

  @Override
  public final int hashCode() {
    return d.hashCode();
  }

}
