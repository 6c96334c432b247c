/*
 * Routes events from an EventBus to handler methods on a single LocationUpdates object.
 * registerAll creates one subscriber per event class, each tagged with a small integer, and passes
 * each class and subscriber pair to builder.b. It then registers the built result on the bus under
 * the LocationUpdates instance. When dispatch is called with an event, the stored integer picks
 * the matching handler, and both the target and the event are cast. The integer given for a class
 * in registerAll must agree with the cast in the dispatch case of that number, and every
 * subscriber uses the NAVIGATION_INTERNAL executor type.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.camera.CameraEvent;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.vx.LookupResult;
import com.google.android.libraries.navigation.internal.marker2.MarkerA;
import com.google.android.libraries.navigation.internal.marker2.MarkerB;
import com.google.android.libraries.navigation.internal.marker2.MarkerC;
import com.google.android.libraries.navigation.internal.marker2.MarkerD;
import com.google.android.libraries.navigation.internal.route2.RouteOptions;
import com.google.android.libraries.navigation.internal.route2.RouteSource;
import com.google.android.libraries.navigation.internal.routeevents.RouteStatus;
import com.google.android.libraries.navigation.internal.session.NavigationConfigHolder;
import com.google.android.libraries.navigation.internal.session.NavigationDisplayFlags;
import com.google.android.libraries.navigation.internal.session.NavigationFlags;
import com.google.android.libraries.navigation.internal.session.NavigationSessionMarker;
import com.google.android.libraries.navigation.internal.session.RouteLeg;
import com.google.android.libraries.navigation.internal.session.TimedFlag;
import com.google.android.libraries.navigation.internal.stops.StopEvent;
import com.google.android.libraries.navigation.internal.stubs3.DeprecatedStub;
import com.google.android.libraries.navigation.internal.voice.VoiceEvent;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * A concrete implementation of AbstractSubscriber.
 *
 * @param <T> The type to subscribe.
 */
public final class EventSubscriber<T> extends AbstractSubscriber<T> {
  /**
   * Selects the case in dispatch; registerAll assigns only the values 0 through 18, each paired
   * with one event class.
   */
  private final int eventType;

  /**
   * Private, so registerAll is the only place subscribers are created, which keeps every eventType
   * within the cases dispatch handles; the class, target and executor type are passed to
   * AbstractSubscriber.
   */
  private EventSubscriber(
      int eventType, Class<?> clazz, T target, ExecutorType executorType) {
    super(clazz, target, executorType);
    this.eventType = eventType;
  }

  /**
   * Builds nineteen subscribers, one per event class, that all share the given locationUpdates as
   * target, then registers them together in a single register call.
   */
  public static void registerAll(EventBus eventBus, LocationUpdates locationUpdates) {
    // Collects the class and subscriber pairs below; the bus is not touched until the final
    // register call.
    var builder = new ez.a<>();
    // Each entry pairs an event class with a subscriber whose first argument is its dispatch case,
    // here 0 for MarkerD; the cast to EventSubscriber<?> drops the LocationUpdates type argument
    // so every entry has the same type, and the value b returns is not read.
    var unused0 =
        builder.b(
            MarkerD.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    0, MarkerD.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused1 =
        builder.b(
            StopEvent.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    1, StopEvent.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    // MixerInput pairs with case 2, which forwards the cast event to onMixerInput; changing this
    // number without changing dispatch would route the event to another case and throw
    // ClassCastException at that case's cast.
    var unused2 =
        builder.b(
            MixerInput.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    2, MixerInput.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    // RouteSource here is the route2 class, not the routing RouteSource that route events such as
    // RouteChange carry.
    var unused3 =
        builder.b(
            RouteSource.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    3, RouteSource.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused4 =
        builder.b(
            RouteOptions.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    4, RouteOptions.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused5 =
        builder.b(
            MarkerA.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    5, MarkerA.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused6 =
        builder.b(
            CameraEvent.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    6, CameraEvent.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused7 =
        builder.b(
            LookupResult.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    7, LookupResult.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    // RouteStatus here is the routeevents class, which has no fields, so case 8 hands
    // onRouteStatus an instance with no data.
    var unused8 =
        builder.b(
            RouteStatus.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    8, RouteStatus.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused9 =
        builder.b(
            TimedFlag.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    9, TimedFlag.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused10 =
        builder.b(
            DeprecatedStub.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    10, DeprecatedStub.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused11 =
        builder.b(
            MarkerC.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    11, MarkerC.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused12 =
        builder.b(
            NavigationConfigHolder.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    12, NavigationConfigHolder.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused13 =
        builder.b(
            VoiceEvent.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    13, VoiceEvent.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused14 =
        builder.b(
            NavigationFlags.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    14, NavigationFlags.class, locationUpdates, ExecutorType.NAVIGATION_INTERNAL));
    var unused15 =
        builder.b(
            NavigationDisplayFlags.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    15, NavigationDisplayFlags.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    // RouteLeg here is the session class, not the routeevents RouteLeg that holds a LatLng2.
    var unused16 =
        builder.b(
            RouteLeg.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    16, RouteLeg.class, locationUpdates, ExecutorType.NAVIGATION_INTERNAL));
    var unused17 =
        builder.b(
            NavigationSessionMarker.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    17, NavigationSessionMarker.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    var unused18 =
        builder.b(
            MarkerB.class,
            (EventSubscriber<?>)
                new EventSubscriber<LocationUpdates>(
                    18, MarkerB.class, locationUpdates,
                        ExecutorType.NAVIGATION_INTERNAL));
    // Registers all nineteen entries under locationUpdates at once, after every entry has been
    // added.
    eventBus.register(locationUpdates, builder.a());
  }

  /** Forwards the event to the subscriber method selected by {@code eventType}. */
  @Override
  public final void dispatch(Object e) {
    // Every case casts the stored target to LocationUpdates, which holds because registerAll
    // builds subscribers only with a LocationUpdates target.
    switch (this.eventType) {
      case 0:
        {
          var target = (LocationUpdates) this.target;
          // onMarkerD takes no argument, yet this cast still throws ClassCastException if e is not
          // a MarkerD; cases 1, 5, 10 and 11 follow the same pattern.
          var event = (MarkerD) e;
          target.onMarkerD();
          break;
        }
      case 1:
        {
          var target = (LocationUpdates) this.target;
          var event = (StopEvent) e;
          target.onStopEvent();
          break;
        }
      case 2:
        {
          var target = (LocationUpdates) this.target;
          // The event itself is forwarded here, cast to the type that registerAll paired with case
          // 2.
          target.onMixerInput((MixerInput) e);
          break;
        }
      case 3:
        {
          var target = (LocationUpdates) this.target;
          target.onRouteSource((RouteSource) e);
          break;
        }
      case 4:
        {
          var target = (LocationUpdates) this.target;
          target.onRouteOptions((RouteOptions) e);
          break;
        }
      case 5:
        {
          var target = (LocationUpdates) this.target;
          var event = (MarkerA) e;
          target.onMarkerA();
          break;
        }
      case 6:
        {
          var target = (LocationUpdates) this.target;
          target.onCameraEvent((CameraEvent) e);
          break;
        }
      case 7:
        {
          var target = (LocationUpdates) this.target;
          target.onLookupResult((LookupResult) e);
          break;
        }
      case 8:
        {
          var target = (LocationUpdates) this.target;
          target.onRouteStatus((RouteStatus) e);
          break;
        }
      case 9:
        {
          var target = (LocationUpdates) this.target;
          target.onTimedFlag((TimedFlag) e);
          break;
        }
      case 10:
        {
          var target = (LocationUpdates) this.target;
          var event = (DeprecatedStub) e;
          target.onDeprecatedStub();
          break;
        }
      case 11:
        {
          var target = (LocationUpdates) this.target;
          var event = (MarkerC) e;
          target.onMarkerC();
          break;
        }
      case 12:
        {
          var target = (LocationUpdates) this.target;
          target.onConfigHolder((NavigationConfigHolder) e);
          break;
        }
      case 13:
        {
          var target = (LocationUpdates) this.target;
          target.onVoiceEvent((VoiceEvent) e);
          break;
        }
      case 14:
        {
          var target = (LocationUpdates) this.target;
          target.onNavigationFlags((NavigationFlags) e);
          break;
        }
      case 15:
        {
          var target = (LocationUpdates) this.target;
          target.onDisplayFlags((NavigationDisplayFlags) e);
          break;
        }
      case 16:
        {
          var target = (LocationUpdates) this.target;
          target.onRouteLeg((RouteLeg) e);
          break;
        }
      case 17:
        {
          var target = (LocationUpdates) this.target;
          target.onSessionMarker((NavigationSessionMarker) e);
          break;
        }
      case 18:
        {
          var target = (LocationUpdates) this.target;
          // The handler for MarkerB receives the event, unlike the MarkerA, MarkerC and MarkerD
          // cases, whose handlers take no argument.
          target.onMarkerB((MarkerB) e);
          break;
        }
      // Not reached by the subscribers registerAll creates, since they use only 0 through 18; any
      // other value throws.
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
