/*
 * Finishes setting up a DirectionsListView once a navigator and graph are available. a() first
 * stores the navigator on the view, then runs whichever pending steps the view's c, d and e flags
 * call for, in that order, handing the saved Bundle and the graph to the first of them.
 */
package com.google.android.libraries.navigation;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.injection.v;
import com.google.android.libraries.navigation.internal.route3.cb;
import com.google.android.libraries.navigation.internal.route3.ce;

/** Applies deferred work to a {@link DirectionsListView} once its navigator is available. */
final class DirectionsViewBinder implements cb {
  private final DirectionsListView listView;
  private final Bundle savedInstanceState;

  DirectionsViewBinder(DirectionsListView view, Bundle savedInstanceState) {
    this.listView = view;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final void a(Navigator navigator,
      v graph) {
    // The cast throws ClassCastException unless the navigator also implements ce.
    listView.a_5 = (ce) navigator;
    if (listView.c) {
      listView.a(this.savedInstanceState, graph);
    }
    if (listView.d) {
      listView.b_4.a();
    }
    if (listView.e) {
      listView.a();
    }
  }
}
