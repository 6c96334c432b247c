/*
 * Wires the navigation feature objects together in create and then fans lifecycle calls out to six
 * of them in a fixed order. Start and stop are gated: listeners get onStart and the session
 * manager is activated only once both onStart and onResume have arrived, and the first onStop or
 * onPause reverses that. Navigation state changes with a non-null current state are merged per
 * listener in a queue and delivered one listener per executor task, each task scheduling the next;
 * a null current state is delivered at once. Route display events bypass the listeners and go only
 * to the route presenter.
 */
package com.google.android.libraries.navigation.internal.traffic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.aai.b;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.alerts.AlertFactory;
import com.google.android.libraries.navigation.internal.alerts.AlertsHelperFactory;
import com.google.android.libraries.navigation.internal.alerts.CardViewFactory;
import com.google.android.libraries.navigation.internal.alerts.DetailsPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ItemViewFactory;
import com.google.android.libraries.navigation.internal.alerts.OverviewPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.SecondaryPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ViewControllerFactory;
import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.binding2.ServiceBinding;
import com.google.android.libraries.navigation.internal.component.ComponentOptions;
import com.google.android.libraries.navigation.internal.component.NavComponent;
import com.google.android.libraries.navigation.internal.display.ScreenMetrics;
import com.google.android.libraries.navigation.internal.features.EventBus;
import com.google.android.libraries.navigation.internal.formatting.ArrivalFormatter;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.formatting.SpeedFormatter;
import com.google.android.libraries.navigation.internal.formatting.TimeFormatter;
import com.google.android.libraries.navigation.internal.guidancesteps.GuidanceStepFactory;
import com.google.android.libraries.navigation.internal.guidancesteps.GuidedCardPresenter;
import com.google.android.libraries.navigation.internal.layers.LayerManager;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.uh.NavEnvironment;
import com.google.android.libraries.navigation.internal.navstate.NavState;
import com.google.android.libraries.navigation.internal.notice.NavigationCallbacks;
import com.google.android.libraries.navigation.internal.overlay.LayerCompatibility;
import com.google.android.libraries.navigation.internal.prompt.PromptDispatcher;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.routepresenter.DefaultMapListener;
import com.google.android.libraries.navigation.internal.routepresenter.RoutePresenter;
import com.google.android.libraries.navigation.internal.session.SessionManager;
import com.google.android.libraries.navigation.internal.settings.NavSettings;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.trip.TripHandle;
import com.google.android.libraries.navigation.internal.wk.SummaryFlags;
import com.google.android.libraries.navigation.internal.wl.SummaryPresenter;
import com.google.android.libraries.navigation.internal.turnarrows.TurnArrowRenderer;
import com.google.android.libraries.navigation.internal.viewport.GuidedNavCameraController;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Owns the navigation components and forwards lifecycle events to them.
 */
public final class ComponentManager implements NavComponent {
  /**
   * Callback order for every fan-out follows this list, copied in the constructor so later changes
   * to the caller's list do not reach it.
   */
  private final List<NavComponent> listeners;
  private final Executor executor;
  private final SessionManager sessionManager;

  /**
   * started and resumed mirror the last lifecycle calls; active records whether listeners were
   * last told onStart, so onStart and onStop alternate and never repeat.
   */
  private boolean started = false;
  private boolean resumed = false;
  private boolean active = false;

  /**
   * Keyed by listener with insertion order kept, so the listener queued first is dispatched first;
   * this map also serves as the lock for itself and for pending.
   */
  private final LinkedHashMap<NavComponent, PendingStateChange> pendingEvents =
      new LinkedHashMap<>();
  /**
   * True from the moment a dispatch chain is scheduled until dispatchNext finds the map empty, so
   * at most one chain runs at a time.
   */
  private boolean pending;
  public final SummaryPresenter summaryPresenter;
  public final GuidedNavCameraController cameraController;
  private final RoutePresenter routePresenter;

  private ComponentManager(List<NavComponent> listeners,
      SessionManager sessionManager, Executor executor,
      SummaryPresenter summaryPresenter, GuidedNavCameraController cameraController,
      RoutePresenter routePresenter) {
    this.listeners = new ArrayList<>(listeners);
    this.sessionManager = sessionManager;
    this.executor = executor;
    this.summaryPresenter = summaryPresenter;
    this.cameraController = cameraController;
    this.routePresenter = routePresenter;
  }

  /**
   * Creates a new {@code ComponentManager} with the provided components.
   */
  public static ComponentManager create(final Context context,
      final NavEnvironment navEnvironment, final ComponentOptions options,
      final MapContext mapContext, final OverlayRenderer overlayRenderer,
      final NavigationCallbacks navigationCallbacks,
      final TripHandle tripHandle, final TurnArrowRenderer turnArrowRenderer,
      final TimeFormatter timeFormatter, final DistanceFormatter distanceFormatter,
      final ArrivalFormatter arrivalFormatter, final SpeedFormatter speedFormatter,
      final SessionManager sessionManager, final GuidedNavCameraController cameraController,
      final SummaryFlags summaryFlags,
      final NavSettings settings) {

    final LayerManager layerManager = new LayerManager(
        new OverlayFactory(), navEnvironment.eventBus(), mapContext, LayerCompatibility.DEFAULT);

    // The route presenter alone receives the layer manager, wrapped by bw.a and
    // LazySingleton.create; the current route is passed as a lambda, so
    // promptScheduler().currentRoute() is read whenever that supplier runs, not here.
    final RoutePresenter routePresenter = new RoutePresenter(options,
        navEnvironment.navigationState(), navEnvironment.viewportManager(),
        navEnvironment.viewport(), sessionManager, cameraController,
        LazySingleton.create(bw.a(layerManager)), mapContext, overlayRenderer,
        EventBus.getInstance(),
        LazySingleton.create(bw.a(navigationCallbacks)),
        LazySingleton.create(() -> navEnvironment.promptScheduler().currentRoute()), 0);

    // Each value is wrapped once by b.a and the same wrappers are shared by all the factories
    // below; Boolean.FALSE backs the disabled flag for every one of them.
    final a backgroundExecutorProvider = b.a(navEnvironment.backgroundExecutor());
    final a displayMetricsProvider =
        b.a(ScreenMetrics.metricsFor(navEnvironment.display()));
    // The speech controller is fetched from its provider now, once, and the fetched object is what
    // gets wrapped.
    final a speechProvider =
        b.a((SpeechController) navEnvironment.speechControllerProvider().a());
    final a promptSchedulerProvider = b.a(navEnvironment.promptScheduler());
    final a tripStateProvider = b.a(navEnvironment.tripState());
    final a contextProvider = b.a(context);
    final a eventsProvider = b.a(navEnvironment.events());
    final a featureSettingsProvider = b.a(navEnvironment.featureSettings());
    final a navigationStateProvider = b.a(navEnvironment.navigationState());
    final a disabledFlagProvider = b.a(Boolean.FALSE);
    final a turnArrowRendererProvider = b.a(turnArrowRenderer);
    final a stateNotifierProvider = b.a(navEnvironment.stateNotifier());
    final a experimentProvider = b.a(navEnvironment.experiments());
    final a styleManagerProvider = b.a(navEnvironment.styleManager());
    final a eventBusProvider = b.a(navEnvironment.eventBus());
    final a viewportNotifierProvider = b.a(navEnvironment.viewportNotifier());
    final a sessionManagerProvider = b.a(ah.b(sessionManager));
    final a viewportManagerProvider = b.a(navEnvironment.viewportManager());
    final a viewportProvider = b.a(navEnvironment.viewport());
    final a uiExecutorProvider = b.a(navEnvironment.uiExecutor());
    final a clickHandlerProvider = b.a(navEnvironment.clickHandler());
    final a serviceBinderProvider = b.a(navEnvironment.serviceBinder());
    final a flagRegistryProvider = b.a(navEnvironment.flagRegistry());
    final a actionControllerProvider = b.a(navEnvironment.actionController());
    final a settingsProvider = b.a(settings);

    // Context is wrapped again here rather than reusing contextProvider.
    final GuidanceStepFactory guidanceStepFactory = new GuidanceStepFactory(
        b.a(context), backgroundExecutorProvider,
        featureSettingsProvider, eventsProvider, displayMetricsProvider,
        distanceFormatter, arrivalFormatter, speedFormatter, turnArrowRendererProvider,
        timeFormatter, disabledFlagProvider, b.a(null),
        promptSchedulerProvider, b.a(null));
    // The UI executor and service binder are taken out of their wrappers with a() before being
    // passed.
    final GuidedCardPresenter guidedCardPresenter =
        new GuidedCardPresenter(options, sessionManager,
            context, navEnvironment.viewportManager(), null, null, null,
            null, guidanceStepFactory, null,
            navEnvironment.promptScheduler(), navEnvironment.navigationState(),
            navEnvironment.speechControllerProvider(),
            (Executor) uiExecutorProvider.a(), null, navEnvironment.viewportNotifier(),
            null, null, null, null,
            null, null, null,
            (ServiceBinding) serviceBinderProvider.a());

    final a displayDensityProvider =
        b.a(ScreenMetrics.densityFor(navEnvironment.display()));

    // The summary flags are read once here: with secondary prompts or card views off, null takes
    // that factory's slot, and a later flag change has no effect on this manager.
    final PromptDispatcher promptDispatcher =
        new PromptDispatcher(navEnvironment.promptScheduler(),
            new AlertsHelperFactory(navigationStateProvider, promptSchedulerProvider,
                speechProvider, contextProvider, tripStateProvider, viewportManagerProvider,
                viewportProvider, eventsProvider, uiExecutorProvider, clickHandlerProvider,
                displayDensityProvider, flagRegistryProvider, disabledFlagProvider,
                settingsProvider),
            new AlertFactory(contextProvider, navigationStateProvider, promptSchedulerProvider,
                speechProvider, tripStateProvider, viewportManagerProvider, viewportProvider,
                uiExecutorProvider, clickHandlerProvider, displayDensityProvider,
                disabledFlagProvider, settingsProvider),
            new ViewControllerFactory(sessionManagerProvider, navigationStateProvider,
                speechProvider, stateNotifierProvider, viewportNotifierProvider,
                tripStateProvider, contextProvider, promptSchedulerProvider,
                viewportManagerProvider, viewportProvider, experimentProvider,
                uiExecutorProvider, clickHandlerProvider, displayDensityProvider,
                eventsProvider, disabledFlagProvider, settingsProvider),
            null, null, null, null,
            summaryFlags.secondaryPromptsEnabled().booleanValue()
                ? new SecondaryPromptFactory(navigationStateProvider, promptSchedulerProvider,
                    speechProvider, tripStateProvider, contextProvider,
                    viewportManagerProvider, viewportProvider, uiExecutorProvider,
                    clickHandlerProvider, displayDensityProvider, disabledFlagProvider,
                    settingsProvider)
                : null,
            summaryFlags.cardViewsEnabled().booleanValue()
                ? new CardViewFactory(navigationStateProvider, promptSchedulerProvider,
                    speechProvider, tripStateProvider, contextProvider,
                    viewportManagerProvider, viewportProvider, uiExecutorProvider,
                    clickHandlerProvider, displayDensityProvider, disabledFlagProvider,
                    settingsProvider, actionControllerProvider)
                : null);

    // The dispatcher and the details, overview and item factories reach the PromptResolver base
    // through this controller.
    final NullRendererController nullRendererController = new NullRendererController(
        promptDispatcher,
        new DetailsPromptFactory(navigationStateProvider, speechProvider, contextProvider,
            tripStateProvider, viewportManagerProvider, viewportProvider, uiExecutorProvider,
            clickHandlerProvider, displayDensityProvider, styleManagerProvider,
            featureSettingsProvider, disabledFlagProvider, serviceBinderProvider,
            promptSchedulerProvider, settingsProvider),
        new OverviewPromptFactory(navigationStateProvider, speechProvider, contextProvider,
            tripStateProvider, viewportManagerProvider, viewportProvider, uiExecutorProvider,
            clickHandlerProvider, displayDensityProvider, disabledFlagProvider,
            serviceBinderProvider, b.a(null), promptSchedulerProvider, eventBusProvider,
            settingsProvider),
        new ItemViewFactory(contextProvider, eventsProvider, navigationStateProvider,
            promptSchedulerProvider, speechProvider, tripStateProvider, viewportManagerProvider,
            viewportProvider, uiExecutorProvider, clickHandlerProvider, displayDensityProvider,
            disabledFlagProvider, serviceBinderProvider, settingsProvider));

    final DefaultMapListener mapEventListener = new DefaultMapListener(sessionManager,
        navEnvironment.navigationState());

    // The guided card presenter and the null renderer controller are reachable only through the
    // summary presenter; neither is a listener itself.
    final SummaryPresenter summaryPresenter =
        new SummaryPresenter(options, sessionManager,
            context, navEnvironment.viewport(),
            navEnvironment.navigationState(),
            navEnvironment.featureSettings(), navEnvironment.tripState(), null,
            ScreenMetrics.defaultMetrics(),
            guidedCardPresenter, nullRendererController, summaryFlags,
            (Executor) uiExecutorProvider.a(), navEnvironment.promptScheduler().routeStore());

    // Order matters: the session manager hears every call first and the trip handle last,
    // including onStop and onDestroy.
    final dy<NavComponent> components = dy.a(sessionManager,
        cameraController, routePresenter, mapEventListener, summaryPresenter, tripHandle);

    // The UI executor becomes the executor that runs each queued state-change delivery.
    return new ComponentManager(components, sessionManager,
        (Executor) uiExecutorProvider.a(), summaryPresenter,
        cameraController, routePresenter);
  }

  private void maybeStart() {
    // Example: onStart sets started but finds resumed false; the later onResume finds both true
    // and active false, so listeners start and the session manager is activated. A repeated
    // onResume then changes nothing because active is true.
    if (started && resumed && !active) {
      for (NavComponent listener : listeners) {
        listener.onStart();
      }

      // Activation follows the listener onStart calls, and active is set only after both.
      sessionManager.activate();
      active = true;
    }
  }

  @Override
  public void onStop() {
    started = false;
    maybeStop();
  }

  private void maybeStop() {
    // Runs once per active period whichever of onStop or onPause comes first; the second finds
    // active false and does nothing.
    if (active && (!(started && resumed))) {
      for (NavComponent listener : listeners) {
        listener.onStop();
      }

      // Listeners are stopped before the session manager is deactivated, the reverse of the order
      // used when starting.
      sessionManager.deactivate(null);
      active = false;
    }
  }

  /**
   * onResume and onPause only toggle resumed; the start and stop decisions live in maybeStart and
   * maybeStop.
   */
  public void onResume() {
    resumed = true;
    maybeStart();
  }

  public void onPause() {
    resumed = false;
    maybeStop();
  }

  /** Delivers one queued state change and schedules delivery of the next one. */
  final void dispatchNext() {
    final NavComponent listener;
    final PendingStateChange changes;
    // Only the removal happens under the lock; dispatch runs outside it, so new changes can be
    // queued meanwhile. A change arriving for this listener during its dispatch starts a fresh
    // entry with that change's own previous state.
    synchronized (pendingEvents) {
      final Iterator<Map.Entry<NavComponent, PendingStateChange>> entries
          = pendingEvents.entrySet().iterator();
      // An empty map ends the chain by clearing pending, so the next non-null state change
      // schedules a new one.
      if (!entries.hasNext()) {
        pending = false;
        return;
      }
      final Map.Entry<NavComponent, PendingStateChange> entry = entries.next();
      listener = entry.getKey();
      changes = entry.getValue();
      pendingEvents.remove(listener);
    }

    changes.dispatch();
    // Each task delivers one listener's change and queues the next task rather than draining the
    // map in a loop.
    executor.execute(this::dispatchNext);
  }

  @Override
  public void onDestroy() {
    // Queued changes are discarded only while a chain is pending; an already scheduled
    // dispatchNext then finds the map empty and clears pending.
    synchronized (pendingEvents) {
      if (pending) {
        pendingEvents.clear();
      }
    }

    // Listeners get onDestroy whether or not they were stopped first; this method does not call
    // maybeStop.
    for (NavComponent listener : listeners) {
      listener.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle bundle) {
    // Every listener receives the same Bundle instance, in list order.
    for (NavComponent listener : listeners) {
      listener.onSaveInstanceState(bundle);
    }
  }

  @Override
  public void onCreate(final Bundle bundle) {
    // Forwarded to every listener in list order, without regard to the started, resumed or active
    // flags.
    for (NavComponent listener : listeners) {
      listener.onCreate(bundle);
    }
  }

  @Override
  public void onStart() {
    started = true;
    maybeStart();
  }

  @Override
  public void onConfigurationChanged(final Configuration configuration) {
    for (NavComponent listener : listeners) {
      listener.onConfigurationChanged(configuration);
    }
  }

  @Override
  public void onNavStateChanged(
      final NavState previous,
      final NavState current) {
    // A null current state skips the queue and reaches every listener at once on the caller's
    // thread; changes already queued stay queued and may arrive afterwards.
    if (current == null) {
      for (NavComponent listener : listeners) {
        listener.onNavStateChanged(previous, current);
      }

      return;
    }

    synchronized (pendingEvents) {
      // Merging example: changes A to B and then B to C, both before this listener's turn, leave
      // one entry with previous A and current C, so the listener sees a single A to C change.
      for (NavComponent listener : listeners) {
        final PendingStateChange aggregated = pendingEvents.get(listener);
        if (aggregated == null) {
          pendingEvents.put(listener, new PendingStateChange(
              listener, previous, current));
        } else {
          aggregated.current = current;
        }
      }

      // A chain already pending will reach the entries just added, so a second one is not
      // scheduled.
      if (pending) {
        return;
      }

      pending = true;
    }

    // Scheduled after the lock is released.
    executor.execute(this::dispatchNext);
  }

  public void forwardEvent(AlternateDisplayMode event) {
    // Route events go only to the route presenter, not to the other listeners.
    routePresenter.onEvent(event);
  }

  public void forwardEvent(EtaUnit event) {
    routePresenter.onEvent(event);
  }
}
