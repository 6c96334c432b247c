/*
 * Holds the collaborators that tile construction needs, all set once in the constructor, and
 * forwards them with per-call arguments to the two overloads of gu.j_2.a. The vector path takes
 * every field, while the image path takes only taskRunner, resources and enabled. Callers supply
 * the renderer, config and context on each call.
 */
package com.google.android.libraries.navigation.internal.gt;

import android.content.res.Resources;

import com.google.android.apps.gmm.renderer.j_2;
import com.google.android.libraries.navigation.internal.markers.p;
import com.google.android.libraries.navigation.internal.proto.ac;
import com.google.android.libraries.navigation.internal.proto.br;
import com.google.android.libraries.navigation.internal.stroke.ag;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.stroke.bz;
import com.google.android.libraries.navigation.internal.stroke.t;
import com.google.android.libraries.navigation.internal.stroke.y;
import com.google.android.libraries.navigation.internal.stroke.z;
import com.google.android.libraries.navigation.internal.gf.f_2;
import com.google.android.libraries.navigation.internal.zt.bt;

/** Creates the tiles that {@link GLTilePrepper} prepares. */
public final class TileFactory {

  private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
  private final com.google.android.libraries.navigation.internal.qj.c recorder;
  private final p taskRunner;
  private final Resources resources;
  private final br styleRegistry;
  private final bt<Boolean> enabled;
  private final boolean highQuality;
  /**
   * Public so GLTilePrepper.getStyle can return it; it is also passed into every vector tile
   * build.
   */
  public final t style;


  public TileFactory(com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      com.google.android.libraries.navigation.internal.qj.c recorder,
      p taskRunner,
      Resources resources,
      t style,
      br styleRegistry,
      bt<Boolean> enabled,
      boolean hq) {
    this.eventBus = eventBus;
    this.recorder = recorder;
    this.taskRunner = taskRunner;
    this.resources = resources;
    this.style = style;
    this.styleRegistry = styleRegistry;
    this.enabled = enabled;
    // The hq argument is stored as highQuality and reaches only vector tile builds.
    this.highQuality = hq;
  }

  /**
   * Returns whatever gu.j_2.a builds; GLTilePrepper treats a null return as failure. The source is
   * null when GLTilePrepper builds split-off indoor tiles.
   */
  final com.google.android.libraries.navigation.internal.gw.b createVectorTile(
      bz tile,
      bq source,
      ag styleContext,
      com.google.android.libraries.navigation.internal.hj.a itor,
      j_2 renderer, z config, f_2 context) {
    return com.google.android.libraries.navigation.internal.gu.j_2.a(tile,
                                                     source,
                                                     styleContext,
                                                     itor,
                                                     renderer,
                                                     eventBus,
                                                     recorder,
                                                     taskRunner,
                                                     resources,
                                                     style,
                                                     styleRegistry,
                                                     config,
                                                     enabled,
                                                     highQuality,
                                                     context);
  }

  /**
   * Uses the other overload, without eventBus, recorder, style, styleRegistry or highQuality. Its
   * result is returned unchecked.
   */
  final com.google.android.libraries.navigation.internal.gw.b createImageTile(
      y source,
      com.google.android.libraries.navigation.internal.hj.a itor,
      j_2 renderer,
      ac renderOptions,
      f_2 context) {
    return com.google.android.libraries.navigation.internal.gu.j_2.a(taskRunner,
        source, renderer, resources, itor, renderOptions, enabled, context);
  }
}
