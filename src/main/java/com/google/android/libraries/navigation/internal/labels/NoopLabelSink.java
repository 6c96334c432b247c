/*
 * A co that ignores the groups and lists it is given, except that it copies labels across in one
 * method.
 */
package com.google.android.libraries.navigation.internal.labels;

import java.util.List;

final class NoopLabelSink implements co {
  @Override
  public final void a(cr group) {
  }

  @Override
  public final int a(List<cq> list, List<cq> list2) {
    // Every label in the first list is appended to the second, and the count copied is returned.
    list2.addAll(list);
    return list.size();
  }

  @Override
  public final void a(List<cq> list) {
  }
}
