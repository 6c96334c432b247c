package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;
import com.google.android.libraries.navigation.internal.roadsnapped.RoadSnappedLocationProviderHolder;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds the Navigator instance, providing notification to listeners when the instance availability
 * changes.
 */
public final class NavigatorHolder {

  /**
   * Guards navigator, session, started and both pending lists. Callbacks are posted to executors,
   * never run while this lock is held.
   */
  private final Object lock = new Object();
  private final NavigatorFactory navigatorFactory;
  private Navigator navigator;

  private final ArrayList<NavigationApi.NavigatorListener> pendingListeners = new ArrayList<>();
  private final ArrayList<NavigatorAvailableCallback> pendingCallbacks = new ArrayList<>();
  private final Executor callbackExecutor;
  /**
   * Public so that ErrorForwarder can post the launch result through it.
   */
  public final Executor uiExecutor;

  /**
   * Set to true once a Navigator has been requested.
   */
  private boolean started = false;

  /**
   * The session passed with the most recent navigator creation result.
   */
  private ServiceGraph session;

  public NavigatorHolder(NavigatorFactory navigatorFactory, Executor callbackExecutor, Executor uiExecutor) {
    this.navigatorFactory = ak.a(navigatorFactory);
    this.callbackExecutor = ak.a(callbackExecutor);
    this.uiExecutor = ak.a(uiExecutor);
  }

  /**
   * With a navigator present, the callback runs on callbackExecutor. Otherwise it waits for a
   * successful onNavigatorCreated, and a failed creation leaves it queued.
   */
  public final void whenReady(NavigatorAvailableCallback callback) {
    final Navigator currentNavigator;
    final ServiceGraph currentSession;
    synchronized (lock) {
      currentNavigator = this.navigator;
      currentSession = this.session;
      if (currentNavigator == null) {
        // The navigator is not ready. Keep the callback and call it later, once the navigator
        // becomes ready.
        pendingCallbacks.add(callback);
        return;
      }
    }
    // Posted outside the lock, using the navigator and session read together under it.
    callbackExecutor.execute(new NavigatorReadyTask(callback, currentNavigator, currentSession));
  }

  /**
   * Removes a pending callback.
   */
  public final void removeCallback(NavigatorAvailableCallback callback) {
    synchronized (lock) {
      pendingCallbacks.remove(callback);
    }
  }

  /**
   * @return True if the navigator is ready.
   */
  public final boolean isNavigatorReady() {
    synchronized (lock) {
      return navigator != null;
    }
  }

  /** @return True if the Navigator has been requested. */
  public final boolean isStarted() {
    synchronized (lock) {
      return started;
    }
  }

  /**
   * Requests the Navigator instance.
   *
   * @param session the session associated with the navigation view.
   * @param termsChecker the launcher that checks the terms and conditions.
   * @param listener the listener to invoke when the Navigator becomes available.
   * @param option the terms and conditions check option.
   */
  public final void requestNavigator(
      ServiceGraph session,
      NavigatorLauncher termsChecker,
      NavigationApi.NavigatorListener listener,
      TermsAndConditionsCheckOption option) {
    synchronized (lock) {
      started = true;
      if (navigator != null) {
        callbackExecutor.execute(new ReadyNotifier(listener, navigator));
      } else {
        pendingListeners.add(listener);
        // Only the first waiting listener starts the launcher. Later requests join the queue and
        // get the same result. A listener added twice is notified twice.
        if (pendingListeners.size() == 1) {
          termsChecker.start(new ErrorForwarder(this, session), option);
        }
      }
    }
  }

  /**
   * Notifies the holder of the result of starting the navigator.
   *
   * <p>If the instance is not null, the error code is ignored.
   *
   * @param session the session associated to the navigation view which requested the Navigator
   *     instance
   * @param errorCode the error code in case the Navigator is not available.
   */
  final void onNavigatorCreated(ServiceGraph session, @NavigationApi.ErrorCode int errorCode) {
    // The navigator is created outside the lock and only for code 0. Any other code leaves it
    // null.
    Navigator navigatorInstance = null;
    if (errorCode == 0) {
      RoadSnappedLocationProviderHolder.initialize();
      navigatorInstance = navigatorFactory.createNavigator(session);
    }

    synchronized (this.lock) {
      // Every result replaces the stored navigator and session, so a nonzero code clears a
      // navigator created earlier.
      navigator = navigatorInstance;
      this.session = session;

      if (navigator != null) {
        // Execute the pending callbacks.
        ArrayList<NavigatorAvailableCallback> pendingCallbacksCopy = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        callbackExecutor.execute(new PendingCallbackNotifier(pendingCallbacksCopy, navigator, session));
      }

      // Execute the pending listeners.
      ArrayList<NavigationApi.NavigatorListener> pendingListenersCopy = new ArrayList<>(pendingListeners);
      pendingListeners.clear();
      callbackExecutor.execute(new ListenerNotifier(pendingListenersCopy, navigator, errorCode));
    }
  }
}
