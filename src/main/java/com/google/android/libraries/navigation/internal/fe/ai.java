package com.google.android.libraries.navigation.internal.fe;

import java.util.Iterator;
import java.util.List;

/** An iterable list of {@link af} elements. */
public final class ai implements Iterable<af> {

  public final List<af> a;

  /** Returns a new {@link al} for the given route. */
  public static al a(com.google.android.libraries.navigation.internal.ha.ab route,
      com.google.android.libraries.navigation.internal.ne.e_2 config) {
    return new al(route, config);
  }

  ai(List<af> legs) {

    // The list is kept as passed, so later changes to it show up when iterating.
    this.a = legs;
  }

  @Override
  public final Iterator<af> iterator() {

    return a.iterator();
  }

}
