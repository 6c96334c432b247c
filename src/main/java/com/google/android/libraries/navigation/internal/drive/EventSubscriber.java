/*
 * Routes event-bus events to a RouteEventDispatcher. subscribe builds one EventSubscriber per
 * event class, tags each with an index and the UI-thread executor type, and registers them with
 * the bus under the dispatcher. When an event arrives, onEvent uses the stored index to cast the
 * event and call the matching dispatcher method on target.
 */
package com.google.android.libraries.navigation.internal.drive;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventSubscriber<T>
  extends AbstractSubscriber<T>
{
  // Selects which dispatcher method receives the event.
  private final int eventIndex;
  
  private EventSubscriber(int paramInt, Class<?> paramClass, T paramT, ExecutorType paramExecutorType)
  {
    super(paramClass, paramT, paramExecutorType);
    eventIndex = paramInt;
  }
  
  public static void subscribe(EventBus paramEventBus, RouteEventDispatcher paramRouteEventDispatcher)
  {
    ez.a localA = new ez.a();
    // Both subscribers are added to the same builder localA, and the map passed to register is
    // built from localA.
    ez.a localB = (ez.a)localA.b(CalloutParametersAccess.class, new EventSubscriber(0, CalloutParametersAccess.class, paramRouteEventDispatcher, ExecutorType.UI_THREAD));
    ez.a localC = (ez.a)localA.b(LocationUpdate.class, new EventSubscriber(1, LocationUpdate.class, paramRouteEventDispatcher, ExecutorType.UI_THREAD));
    paramEventBus.register(paramRouteEventDispatcher, (ez)localA.a());
  }
  
  @Override
  public final void onEvent(Object paramObject)
  {
    switch (eventIndex)
    {
    // Index 0 is paired with CalloutParametersAccess in subscribe and index 1 with LocationUpdate,
    // so each cast matches the event class the subscriber was registered for.
    case 0: 
      Object localObject1 = target;
      ((RouteEventDispatcher)localObject1).onRouteEvent((CalloutParametersAccess)paramObject);
      return;
    case 1: 
      Object localObject2 = target;
      ((RouteEventDispatcher)localObject2).onLocationEvent((LocationUpdate)paramObject);
      return;
    }
    // Reached only for an index other than 0 or 1, and subscribe creates neither.
    throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }
}
