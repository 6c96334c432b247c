/*
 * Pairs a map of label states, keyed by label key, with a revision number. a() exposes the map's
 * values, and b() returns the revision captured when the snapshot was built.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.proto.ax;
import com.google.android.libraries.navigation.internal.proto.ay;

import java.util.Collection;
import java.util.Map;

public final class LabelSnapshot implements ay {
  private final Map<bb, ax> entries;
  private final int revision;

  public LabelSnapshot(Map<bb, ax> entries, int revision) {
    this.entries = entries;
    this.revision = revision;
  }

  @Override
  public final Collection<ax> a() {
    return this.entries.values();
  }

  @Override
  public final int b() {
    return this.revision;
  }
}
