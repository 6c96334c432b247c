package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.va.f_2;
import com.google.android.libraries.navigation.internal.session.s;
import com.google.android.libraries.navigation.internal.navigationevent.ah;
import com.google.android.libraries.navigation.internal.navigationevent.aj;

/**
 * Holds a single request event. Updating offers the event to the {@link RouteCache}; starting or
 * stopping the request changes its mode and posts it on the event bus.
 */
public abstract class AbstractRequestState<T extends ah>
    implements f_2 {

  private final RouteCache routeCache;
  public final g_2 eventBus;

  public AbstractRequestState(RouteCache routeCache, g_2 eventBus) {
    this.routeCache = routeCache;
    this.eventBus = eventBus;
  }

  public abstract T getRequest();

  @Override
  public final void a() {
    // onReady() runs before the request is offered to the cache, so anything it changes is already
    // in place when the cache sees the request.
    if (getRequest().l()) {
      onReady();
    }

    routeCache.offer(getRequest());
  }

  public abstract void onReady();

  /**
   * getRequest() is called again for each step, so it must return the same object each time.
   * Otherwise the mode change lands on a different instance than the one posted.
   */
  public final void startRequest() {
    getRequest().a = aj.c;
    eventBus.a(new s(getRequest()));
  }

  public final void stopRequest() {
    getRequest().a = aj.b;
    eventBus.a(new s(getRequest()));
  }
}
