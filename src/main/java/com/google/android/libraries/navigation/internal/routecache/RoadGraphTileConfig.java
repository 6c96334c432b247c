/*
 * Defines two int constants shared by road graph tile providers; RoadGraphTileRequest checks its
 * level against NO_LEVEL before treating that level as current.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.mapstyle.al;

/**
 * Constants shared by road graph tile providers.
 */
public interface RoadGraphTileConfig extends com.google.android.libraries.navigation.internal.ga.k_2 {
  int MAX_ZOOM = com.google.android.libraries.navigation.internal.adc.a.a_2.a_3.MAX_ZOOM_LEVEL.b;
  int NO_LEVEL = al.c.b;
}
