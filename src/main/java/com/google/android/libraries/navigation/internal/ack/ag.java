/*
 * Builds a fully wired map delegate and then forwards most calls to the parts it wired. The static
 * factory creates an engine (unless one is supplied), a map core, a camera clamper, an animation
 * controller, a listener registry, a camera controller, a state manager and the gesture, UI, touch
 * and map-type bridges, then builds the instance and registers it. Layer flags go to the listener
 * registry's g() object, zoom and bounds limits to the clamper, and listeners to the event
 * manager. The stored map type, style id and active flag together decide which controller mode and
 * style label are applied. f() releases what the instance holds.
 */
package com.google.android.libraries.navigation.internal.ack;

import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.camera.as;
import com.google.android.libraries.navigation.internal.camera.ay;
import com.google.android.libraries.navigation.internal.camera.bg;
import com.google.android.libraries.navigation.internal.camera.br;
import com.google.android.libraries.navigation.internal.camera.bz;
import com.google.android.libraries.navigation.internal.camera.cd;
import com.google.android.libraries.navigation.internal.camera.cv;
import com.google.android.libraries.navigation.internal.camera.cx;
import com.google.android.libraries.navigation.internal.camera.de;
import com.google.android.libraries.navigation.internal.camera.dk;
import com.google.android.libraries.navigation.internal.camera.dl;
import com.google.android.libraries.navigation.internal.camera.ed;
import com.google.android.libraries.navigation.internal.camera.ek;
import com.google.android.libraries.navigation.internal.camera.y;
import com.google.android.libraries.navigation.internal.camera.z;
import com.google.android.libraries.navigation.internal.camera2.c;
import com.google.android.libraries.navigation.internal.camera2.q;
import com.google.android.libraries.navigation.internal.proto.ab;
import com.google.android.libraries.navigation.internal.path.k_2;
import com.google.android.libraries.navigation.internal.sq.am;

import java.util.concurrent.Executor;

public final class ag implements cx {

  /**
   * Current key; b(String) turns null into the empty string, so this is null only before the
   * constructor's first call.
   */
  private String t;
  /**
   * Set by e() and cleared by b(), so b() calls a.d() only once after each e(); volatile makes the
   * flag visible across threads.
   */
  private volatile boolean u_2 = false;
  private final com.google.android.libraries.navigation.internal.hl.b a;
  private final com.google.android.libraries.navigation.internal.eu.r b_4;
  private final com.google.android.libraries.navigation.internal.eo.i_2 c;
  private final y d;
  private final com.google.android.libraries.navigation.internal.acl.d e;
  private final q f;
  private final ao g;
  private final aq h;
  private final ed i;
  private final aa j;
  private final u k;
  private final au l;
  private final ek m;
  private final com.google.android.libraries.navigation.internal.acg.d n;
  private final as o;
  private final d p_2;
  private final bg v;
  /**
   * Last requested map type (0 to 4), kept even while inactive so i(true) can apply it again.
   */
  private int q_2;
  /**
   * Style id used as the label only while the map type is 1.
   */
  private String r;
  /**
   * When false, a(int) only records the type and applies nothing.
   */
  private boolean s;

  /**
   * Resources held by this instance are released by {@link #f()}.
   */
  private ag(
      com.google.android.libraries.navigation.internal.hl.b mapCore,
      String apiKey,
      com.google.android.libraries.navigation.internal.eu.r markerCache,
      com.google.android.libraries.navigation.internal.eo.i_2 controller,
      y settings,
      com.google.android.libraries.navigation.internal.acl.d cameraClamper,
      q listenerRegistry,
      ao cameraBridge,
      aq uiBridge,
      ed gestureHandler,
      aa eventManager,
      m_2 mapReadyController,
      u touchBridge,
      au mapTypeBridge,
      ek renderer,
      com.google.android.libraries.navigation.internal.acg.d interactionListener,
      as uiSettings,
      d registry,
      bg stateManager) {
    this.a = mapCore;
    this.b_4 = markerCache;
    this.c = controller;
    this.d = settings;
    this.e = cameraClamper;
    this.f = listenerRegistry;
    this.g = cameraBridge;
    this.h = uiBridge;
    this.i = gestureHandler;
    this.j = eventManager;
    this.k = touchBridge;
    this.l = mapTypeBridge;
    this.m = renderer;
    this.n = interactionListener;
    this.o = uiSettings;
    this.p_2 = registry;
    this.v = stateManager;
    // Defaults are map type 1, no style id, and active.
    this.q_2 = 1;
    this.r = null;
    this.s = true;
    // Runs after every field is assigned because b(String) reads a and b_4; t is still null here,
    // so the first-call check in b(String) applies.
    b(apiKey);
  }

  public static ag a(
      ay displayInfo,
      com.google.android.libraries.navigation.internal.acg.f_2 tileConfig,
      String apiKey,
      com.google.android.libraries.navigation.internal.acg.aa eventSink,
      cv cameraTracker,
      View mapContainerView,
      z clickListener,
      TextView logoView,
      bz mapTypeSource,
      ek renderer,
      boolean slowDevice,
      com.google.android.libraries.navigation.internal.acg.d interactionListener,
      as uiSettings,
      com.google.android.libraries.navigation.internal.hl.g_2 engineOverride,
      bg stateManagerOverride) {
    // Supplies the executor from acd.u.a() and the shared ah instance, then delegates to the
    // private factory.
    return a(
        displayInfo,
        tileConfig,
        apiKey,
        eventSink,
        cameraTracker,
        mapContainerView,
        clickListener,
        logoView,
        mapTypeSource,
        renderer,
        slowDevice,
        interactionListener,
        uiSettings,
        com.google.android.libraries.navigation.internal.acd.u.a(),
        engineOverride,
        stateManagerOverride,
        ah.a);
  }

  /** Applies the style label that belongs to the current map type. */
  private final void w() {
    String label;
    // For example, type 2 with a non-empty key gets the fixed label and with an empty key gets
    // null; types 3 and 4 always get the label; type 1 uses r, which may be null.
    switch (this.q_2) {
      case 1:
        label = this.r;
        break;
      case 2:
        label = !this.t.isEmpty() ? "s.t:33|p.v:off" : null;
        break;
      case 3:
      case 4:
        label = "s.t:33|p.v:off";
        break;
      case 0:
      default:
        label = null;
        break;
    }
    // A null label is passed through unchanged.
    this.c.s().b(label);
  }

  @Override
  public final void b(boolean enabled) {
    this.f.g().j = enabled;
  }

  @Override
  public final void c(boolean enabled) {
    // Sets all four flags to the same value; n() reports true only when its four getters are all
    // true.
    k_2 layerState = this.f.g();
    layerState.d(enabled);
    layerState.b(enabled);
    layerState.c(enabled);
    layerState.a(enabled);
  }

  @Override
  public final void d(boolean enabled) {
    this.f.g().f = enabled;
  }

  @Override
  public final void e(boolean enabled) {
    this.f.g().g = enabled;
  }

  @Override
  public final void f() {
    // markerCache may be null when the engine had none; c.hashCode() is the same controller key
    // the factory used for its two marker cache callbacks.
    if (this.b_4 != null) {
      this.b_4.a(c.hashCode());
      this.b_4.b(c.hashCode());
    }
    // A non-null uiSettings means the factory called c.b(true), so it is reset here.
    if (this.o != null) {
      this.c.b(false);
    }
    this.c.d.b(this.l);
    this.g.c();
    this.a.g();
    // Unregisters last, after the map-type listener, camera bridge and map core have been handled.
    this.p_2.b(this);
  }

  @Override
  public final y g() {
    return this.d;
  }

  @Override
  public final dl h() {
    return this.h;
  }

  @Override
  public final dk i() {
    return this.g;
  }

  @Override
  public final de.a j() {
    return this.h;
  }

  @Override
  public final cd k() {
    return this.k;
  }

  @Override
  public final ed l() {
    return this.i;
  }

  @Override
  public final boolean m() {
    return this.f.g().a;
  }

  @Override
  public final boolean n() {
    k_2 layerState = this.f.g();
    return layerState.e() && layerState.c() && layerState.d() && layerState.b();
  }

  @Override
  public final boolean o() {
    return this.f.g().f;
  }

  @Override
  public final boolean p() {
    return this.f.g().g;
  }

  @Override
  public final void q() {
    this.e.a();
  }

  @Override
  public final void r() {
    com.google.android.libraries.navigation.internal.acd.k_2.d("setExternalCache");
  }

  @Override
  public final com.google.android.libraries.navigation.internal.acg.d s() {
    return this.n;
  }

  @Override
  public final void t() {
    // Reapplies the stored map type only when UI settings were supplied.
    if (this.o != null) {
      a(this.q_2);
    }
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hl.b u() {
    return this.a;
  }

  @Override
  public final bg v() {
    return this.v;
  }

  @Override
  public final boolean g(boolean enabled) {
    // Returns its argument in both branches; only the controller call differs.
    if (enabled) {
      c.m();
      return enabled;
    } else {
      c.n();
      return enabled;
    }
  }

  @Override
  public final boolean h(boolean enabled) {
    c.e(enabled);
    return enabled;
  }

  public final void i(boolean active) {
    // Stored first so that a(q_2) below gets past its inactive check.
    this.s = active;
    // Restore the last known map type.
    if (active) {
      a(this.q_2);
      return;
    }
    // Otherwise clear the map and detach the layer listener.
    c.k();
    // q_2 is left unchanged, so a later i(true) restores the previous type.
    b(0);
  }

  private static com.google.android.libraries.navigation.internal.acl.ac a(
      com.google.android.libraries.navigation.internal.hl.b mapCore,
      ay displayInfo,
      com.google.android.libraries.navigation.internal.acl.f_2 cameraAnimationController) {
    // The main and overview world states share the display's pixel size and c() value; the
    // overview state is derived from the main state through a().
    com.google.android.libraries.navigation.internal.ew.y mainState = mapCore.j().g();
    com.google.android.libraries.navigation.internal.acl.w mainWorldState =
        new com.google.android.libraries.navigation.internal.acl.w(
            mainState, displayInfo.a().widthPixels, displayInfo.a().heightPixels, displayInfo.c());
    com.google.android.libraries.navigation.internal.ew.y overviewState = mainState.a();
    com.google.android.libraries.navigation.internal.acl.w overviewWorldState =
        new com.google.android.libraries.navigation.internal.acl.w(
            overviewState, displayInfo.a().widthPixels, displayInfo.a().heightPixels, displayInfo.c());
    com.google.android.libraries.navigation.internal.acl.ac cameraController =
        new com.google.android.libraries.navigation.internal.acl.ac(
            mapCore, cameraAnimationController, overviewWorldState, mainWorldState);
    // The map core receives the new camera controller before it is returned to the factory.
    mapCore.a(cameraController);
    return cameraController;
  }

  /** Attaches the map type listener for type 1 and detaches it otherwise. */
  private final void b(int mapType) {
    // Only type 1 keeps the map-type bridge attached to the controller's d object.
    if (mapType == 1) {
      this.c.d.a(this.l);
      return;
    }
    this.c.d.b(this.l);
  }

  @Override
  public final void d() {
    this.m.c();
  }

  @Override
  public final void e() {
    this.a.f();
    this.u_2 = true;
  }

  @Override
  public final void c() {
    this.a.e();
    this.a.b();
  }

  @Override
  public final void b() {
    if (this.u_2) {
      this.a.d();
      this.u_2 = false;
    }
  }

  @Override
  public final boolean f(boolean enabled) {
    c.a(com.google.android.libraries.navigation.internal.dx.b.TRAFFIC, enabled);
    return enabled;
  }

  @Override
  public final void b(float zoom) {
    this.e.b(zoom);
  }

  private final void b(String key) {
    // Computed before null is replaced so it sees the raw key; it can be true only on the first
    // call, while t is still null.
    boolean skipUpdate =
        this.t == null && com.google.android.libraries.navigation.internal.acd.p.a(key);
    if (key == null) {
      key = "";
    }
    boolean changed = !com.google.android.libraries.navigation.internal.acd.m_2.a(this.t, key);
    this.t = key;
    // Both the controller's s() object and the marker cache get the new key only when it changed,
    // the first-call skip does not apply, and both targets exist.
    if (!skipUpdate && changed && a.j() != null && a.j().s() != null && b_4 != null) {
      a.j().s().a(this.t);
      b_4.a(this.t);
    }
  }

  private static ag a(
      ay displayInfo,
      com.google.android.libraries.navigation.internal.acg.f_2 tileConfig,
      String apiKey,
      com.google.android.libraries.navigation.internal.acg.aa eventSink,
      cv cameraTracker,
      View mapContainerView,
      z clickListener,
      TextView logoView,
      bz mapTypeSource,
      ek renderer,
      boolean slowDevice,
      com.google.android.libraries.navigation.internal.acg.d interactionListener,
      as uiSettings,
      Executor sequentialExecutor,
      com.google.android.libraries.navigation.internal.hl.g_2 engineOverride,
      bg stateManagerOverride,
      ah factory) {
    com.google.android.libraries.navigation.internal.hl.g_2 engine;
    // A supplied engine is used as is; otherwise ac.a builds one from the display info and tile
    // config.
    if (engineOverride == null) {
      engine = ac.a(displayInfo, tileConfig);
    } else {
      engine = engineOverride;
    }
    com.google.android.libraries.navigation.internal.acl.d cameraClamper = ah.a();
    com.google.android.libraries.navigation.internal.acl.f_2 cameraAnimationController =
        new com.google.android.libraries.navigation.internal.acl.f_2(eventSink, cameraClamper);
    q listenerRegistry = new q(cameraAnimationController, cameraClamper);

    com.google.android.libraries.navigation.internal.hl.b mapCore =
        ah.a(engine, listenerRegistry, apiKey);
    // The policy obtained here is handed back at the acd.q.a(threadPolicy) call, so the map core's
    // c(), m() and d() calls and the callback registrations run between the two calls.
    StrictMode.ThreadPolicy threadPolicy =
        com.google.android.libraries.navigation.internal.acd.q.a.c();
    mapCore.c();
    mapCore.m();

    com.google.android.libraries.navigation.internal.eu.r markerCache = engine.ap();
    com.google.android.libraries.navigation.internal.eo.i_2 controller = mapCore.j();

    // The marker cache is optional, so this callback is registered only when the engine has one.
    if (markerCache != null) {
      markerCache.b(
          controller.hashCode(),
          () -> controller.y()
      );
    }

    mapCore.d();
    controller.s().a(logoView);

    // The second callback is registered only for an engine built here, never for an override.
    if (engineOverride == null && engine.ap() != null) {
      engine
          .ap()
          .a(
              controller.hashCode(),
              () ->
                  controller.x());
    }
    com.google.android.libraries.navigation.internal.acd.q.a(threadPolicy);

    m_2 mapReadyController = new m_2(cameraTracker);
    mapCore.i().a(mapReadyController);
    com.google.android.libraries.navigation.internal.acl.ac cameraController =
        a(mapCore, displayInfo, cameraAnimationController);
    // The camera controller is added to the listener registry before the camera source listener
    // that wraps its b() value.
    listenerRegistry.a(cameraController);

    ak cameraSourceListener = new ak(cameraController.b());

    listenerRegistry.a(cameraSourceListener, true);
    c mapController = new c(cameraController, mapCore.h(), cameraClamper);
    bg stateManager;
    // A state manager is built only when none is supplied; with no marker cache the cache state
    // falls back to p.a_5.
    if (stateManagerOverride == null) {
      stateManager = new bg(eventSink);
      com.google.android.libraries.navigation.internal.eu.p cacheState =
          markerCache == null
              ? com.google.android.libraries.navigation.internal.eu.p.a_5
              : engine.ap().b();

      stateManager.a(
          mapController,
          new com.google.android.libraries.navigation.internal.acg.bd(
              displayInfo.a,
              engine.y(),
              engine.r(),
              mapController,
              controller,
              cacheState),
          mapCore.a().r(),
          false);
    } else {
      stateManager = stateManagerOverride;
    }

    // Runs after the state manager exists, since it is one of the arguments.
    mapReadyController.a(controller, cameraAnimationController, cameraController, stateManager);

    cameraController.a(mapController);

    controller.e();

    bd gestureHandler = new bd(
        mapCore.h(),
        mapContainerView,
        clickListener.a,
        sequentialExecutor,
        tileConfig.d_4,
        controller);
    ab settingsHolder =
        mapCore.i();
    // For example, a device that is not slow on API 21 or later gets 60; a slow device or older
    // API gets 30.
    settingsHolder.a(
        slowDevice || Build.VERSION.SDK_INT < 21 ? 30 : 60);

    com.google.android.libraries.navigation.internal.ev.h_2 frameRateController =
        new com.google.android.libraries.navigation.internal.ev.h_2(settingsHolder);

    aq uiBridge = new aq(displayInfo.c(), mapCore.h(), settingsHolder, frameRateController, mapController, cameraSourceListener);

    br viewLayoutListener = new br(mapCore.h(), uiBridge);

    // The same view layout listener is added to the listener registry and attached to the map view
    // below.
    listenerRegistry.a(viewLayoutListener);

    androidx.core.j.u.n0(
        mapCore.h(),
        viewLayoutListener);

    controller.s().t().a(uiBridge);

    aa eventManager = new aa(uiBridge, clickListener.e);
    eventManager.a(settingsHolder);

    ao cameraBridge = new ao(settingsHolder, displayInfo, eventManager, frameRateController);
    com.google.android.libraries.navigation.internal.fl.b indoorState = controller.d;
    u touchBridge = ah.a(indoorState);
    mapTypeSource.a(touchBridge);

    au mapTypeBridge = ah.a(mapTypeSource);
    // The map-type bridge is added here; afterwards the instance's b(int) adds it again or removes
    // it on each map type change.
    indoorState.a(mapTypeBridge);

    d registry = ac.a(tileConfig);
    // Paired with f(), which resets this when uiSettings was given.
    if (uiSettings != null) {
      controller.b(true);
    }

    ag delegate =
        new ag(
          mapCore,
          apiKey,
          markerCache,
          controller,
          mapController,
          cameraClamper,
          listenerRegistry,
          cameraBridge,
          uiBridge,
          gestureHandler,
          eventManager,
          mapReadyController,
          touchBridge,
          mapTypeBridge,
          renderer,
          interactionListener,
          uiSettings,
          registry,
          stateManager);
    // Registered so that f() can remove this same instance later.
    registry.a(delegate);
    return delegate;
  }

  @Override
  public final void a(am listener) {
    this.j.a(listener);
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.sq.aq listener) {
    this.j.a(listener);
  }

  @Override
  public final View a() {
    return this.a.h();
  }

  @Override
  public final void a(boolean enabled) {
    this.f.g().a = enabled;
  }

  @Override
  public final void a(int mapType) {
    // Stored before the active check, so calls made while inactive still take effect on the next
    // i(true).
    this.q_2 = mapType;
    if (!this.s) {
      return;
    }
    b(mapType);
    as uiSettings = this.o;
    // With both UI settings and an interaction listener present, the controller receives the
    // settings' a value and f(false) before the mode switch.
    if (uiSettings != null && this.n != null) {
      c.h(uiSettings.a);
      c.f(false);
    } else {
      com.google.android.libraries.navigation.internal.acg.d interactionListener = this.n;
    }
    // For example, a(3) switches the controller with o(), then w() applies the fixed label.
    switch (mapType) {
      case 0:
        this.c.k();
        break;
      case 1:
        this.c.l();
        break;
      case 2:
        this.c.i();
        break;
      case 3:
        this.c.o();
        break;
      case 4:
        this.c.j();
        break;
      default:
        // Any value outside 0 to 4 throws; q_2 and the map-type listener have already been updated
        // by then.
        throw new IllegalStateException(new StringBuilder(35).append("Map type ").append(mapType).append(" does not exist").toString());
    }
    w();
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.sq.bb listener) {
    this.j.a(listener);
  }

  @Override
  public final void a(String styleId) {
    // w() runs whatever the active flag is, but r appears in the label only while the map type is
    // 1.
    this.r = styleId;
    w();
  }

  @Override
  public final void a(float zoom) {
    this.e.a(zoom);
  }

  @Override
  public final void a(LatLngBounds latLngBounds) {
    this.e.a(latLngBounds);
  }
}
