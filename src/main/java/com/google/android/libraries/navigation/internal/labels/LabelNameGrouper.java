/*
 * Splits labels into two sets: those without a sort key go straight to the output. Those with a
 * key are sorted by it and handed to the GroupFlusher one run of equal keys at a time.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LabelNameGrouper {
  /**
   * Scratch lists reused across calls. pending is emptied at the end of each call and group is
   * cleared before each run, so one instance serves one call at a time.
   */
  private final List<Label> pending = new ArrayList<>(200);
  private final List<Label> group = new ArrayList<>(4);

  final void flushGroupedLabels(GroupFlusher groupFlusher, List<Label> input, List<Label> output) {
    for (int i = 0; i < input.size(); i++) {
      Label label = input.get(i);
      if (!label.sortKey().isPresent()) {
        output.add(label);
      } else {
        this.pending.add(label);
      }
    }
    Collections.sort(this.pending, (first, second) -> ((String) first.sortKey().get()).compareTo((String) second.sortKey().get()));
    int i2 = 0;
    while (i2 < this.pending.size()) {
      String str = (String) this.pending.get(i2).sortKey().get();
      int start = i2;
      // Advances start to the first index whose key differs; for example, keys a,a,b with i2 = 0
      // give start = 2.
      while (start < this.pending.size() && str.equals(this.pending.get(start).sortKey().get())) {
        start++;
      }
      this.group.clear();
      int i3 = i2;
      while (i3 < start) {
        this.group.add(this.pending.get(i3));
        i3++;
      }
      // The flusher receives the same reused list every time, and its contents are cleared for the
      // next run.
      groupFlusher.flush(this.group, output);
      i2 = start;
    }
    this.pending.clear();
  }
}
