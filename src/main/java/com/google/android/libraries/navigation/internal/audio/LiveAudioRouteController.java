package com.google.android.libraries.navigation.internal.audio;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.platform.PlatformFeatures;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;

/** Supports live audio routing by monitoring active routes against a flag preference. */
final class LiveAudioRouteController implements RouteController {
  /**
   * Only routes that support the live-audio control category are reported to this controller's
   * callback.
   */
  private static final MediaRouteSelector selectorRoute =
      new MediaRouteSelector.Builder().addControlCategory("android.media.intent.category.LIVE_AUDIO").d();
  private final MediaRouter router;
  private final PrefStore flags;
  private int state;
  private MediaRouter.RouteInfo selectedRoute;
  private FocusCallback callback;
  private RouteSelectionCallback routeCallback;

  /**
   * Initialize route controller with associated pref store and router. Should be called on main
   * UiThread.
   */
  LiveAudioRouteController(PrefStore flags, MediaRouter router) {
    // Fails fast off the UI thread, so AudioFocusManager.create must also run on the UI thread.
    ExecutorType.UI_THREAD.checkCurrentThread(true);
    this.flags = Preconditions.checkNotNull(flags);
    this.router = Preconditions.checkNotNull(router);
    this.state = RouteState.IDLE;
  }

  @Override
  public void setCallback(FocusCallback callback) {
    this.callback = callback;
  }

  /** Begin listening for routes. Should be called on UiThread. */
  @Override
  public void activate() {
    ExecutorType.UI_THREAD.checkCurrentThread(true);
    if (shouldRequest()) {
      // The route callback is added at most once and this class never removes it, so later
      // activations reuse the same registration.
      if (routeCallback == null) {
        routeCallback = new RouteSelectionCallback(this);
        router.addCallback(selectorRoute, routeCallback, 4);
      }
      // The value of router.l() before the switch is kept so poll can compare against it and pass
      // it back to router.r.
      selectedRoute = router.l();
      // State changes before router.r is called, so any route callback that call produces is
      // handled under the new state.
      state = RouteState.SWITCHING;
      router.r(router.f());
    } else if (callback != null) {
      callback.restore();
    }
  }

  /**
   * Switches back to the saved route if it is no longer selected. Should be called on UiThread,
   * not background thread.
   */
  @Override
  public boolean poll() {
    ExecutorType.UI_THREAD.checkCurrentThread(true);
    MediaRouter.RouteInfo newRoute = selectedRoute;
    // Nothing to restore unless state is SWITCHED and a route was saved.
    if (state != RouteState.SWITCHED || newRoute == null) {
      return false;
    }
    String currentId = router.l().j();
    if (currentId.equals(newRoute.j())) {
      // selection agrees with current route
      state = RouteState.IDLE;
      selectedRoute = null;
      return false;
    } else {
      state = RouteState.RESTORING;
      router.r(newRoute);
      return true;
    }
  }

  /**
   * Determine if router should be checked, based on flag setting and previous state. Should be
   * called on UiThread.
   */
  @Override
  public boolean shouldRequest() {
    ExecutorType.UI_THREAD.checkCurrentThread(true);
    // The pref defaults to true, so a store without the key counts as disabled and no switch is
    // requested.
    return PlatformFeatures.LIVE_AUDIO_ROUTING
        && !flags.getBoolean(PrefKey.LIVE_AUDIO_ROUTING_DISABLED, true) // disabled by user pref
        && !router.l().j().equals(router.f().j())
        && state == RouteState.IDLE; // and no switch is in progress
  }

  /**
   * Get volume of the route. This may not be called on UiThread.
   */
  @Override
  public int getVolume() {
    // Unlike the other methods this has no thread check; AudioFocusManager calls it while holding
    // its own lock.
    MediaRouter.RouteInfo connectArg = router.f();

    return connectArg.r();
  }

  /** Handle route-reselection. */
  final void handleRouteChange(MediaRouter.RouteInfo route) {
    // Cases are offset by one from the state value: case 1 runs when state is 2. Any other state
    // ignores the event.
    switch (state - 1) {
      case 1:
        state = RouteState.SWITCHED;
        if (callback != null) {
          callback.restore();
        }
        break;
      case 2:
        // Remember the route picked while switched.
        selectedRoute = route;
        break;
      case 3:
        // Clearing the saved route makes poll return false until the next activate.
        state = RouteState.IDLE;
        if (callback != null) {
          callback.stop();
        }
        selectedRoute = null;
        break;
      default:
        break;
    }
  }
}
