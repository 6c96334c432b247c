/*
 * Holds twelve a-typed dependency wrappers and, through its a() override, builds an
 * OptionsChangeAlertFactory from them. Callers can get an instance only through the static create
 * method, because the constructor is private. Each a() call constructs a new factory and hands
 * over the wrappers themselves, never values read from them. Null checks on the wrappers therefore
 * happen in the OptionsChangeAlertFactory constructor, and their values are not read until that
 * factory's create is called.
 */
package com.google.android.libraries.navigation.internal.alerts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freeze.FreezeRepository;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.uw.SpeechController;

import java.util.concurrent.Executor;

/** Supplies a new {@link OptionsChangeAlertFactory} built from the given providers. */
public final class OptionsChangeAlertFactoryProvider implements f_2 {
  private final a<EventBus> eventBusProvider;

  private final a<ConfigSettings> configProvider;

  private final a<SpeechController> speechControllerProvider;

  private final a<Clock> clockProvider;

  private final a<Session> sessionProvider;

  private final a<ControllerSource> controllerSourceProvider;

  private final a<Context> contextProvider;

  private final a<RouteRequest> routeRequestProvider;

  private final a<Executor> executorProvider;

  private final a<PrerollTaskBase.Binding> callbackProvider;

  private final a<Boolean> flagProvider;

  private final a<FreezeRepository> freezeRepositoryProvider;

  /**
   * Stores each wrapper as given, with no null checks. A null wrapper passes through here and
   * fails only when a() builds the factory.
   */
  private OptionsChangeAlertFactoryProvider(a<EventBus> eventBusProvider, a<ConfigSettings> configProvider, a<SpeechController> speechControllerProvider, a<Clock> clockProvider, a<Session> sessionProvider, a<ControllerSource> controllerSourceProvider, a<Context> contextProvider, a<RouteRequest> routeRequestProvider, a<Executor> executorProvider, a<PrerollTaskBase.Binding> callbackProvider, a<Boolean> flagProvider, a<FreezeRepository> freezeRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configProvider = configProvider;
    this.speechControllerProvider = speechControllerProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.controllerSourceProvider = controllerSourceProvider;
    this.contextProvider = contextProvider;
    this.routeRequestProvider = routeRequestProvider;
    this.executorProvider = executorProvider;
    this.callbackProvider = callbackProvider;
    this.flagProvider = flagProvider;
    this.freezeRepositoryProvider = freezeRepositoryProvider;
  }

  /**
   * Declared to return Object, but the result is always a newly built OptionsChangeAlertFactory.
   * Callers must cast it and get a different instance on every call.
   */
  @Override
  public final Object a() {
    return newInstance(eventBusProvider, configProvider, speechControllerProvider, clockProvider, sessionProvider, controllerSourceProvider, contextProvider, routeRequestProvider, executorProvider, callbackProvider, flagProvider, freezeRepositoryProvider);
  }

  /**
   * The only public way to obtain this class; it forwards its twelve parameters to the private
   * constructor in the same order.
   */
  public static OptionsChangeAlertFactoryProvider create(a<EventBus> eventBusProvider,
      a<ConfigSettings> configProvider, a<SpeechController> speechControllerProvider,
      a<Clock> clockProvider, a<Session> sessionProvider,
      a<ControllerSource> controllerSourceProvider, a<Context> contextProvider,
      a<RouteRequest> routeRequestProvider, a<Executor> executorProvider,
      a<PrerollTaskBase.Binding> callbackProvider, a<Boolean> flagProvider,
      a<FreezeRepository> freezeRepositoryProvider) {
    return new OptionsChangeAlertFactoryProvider(eventBusProvider, configProvider, speechControllerProvider, clockProvider, sessionProvider, controllerSourceProvider, contextProvider, routeRequestProvider, executorProvider, callbackProvider, flagProvider, freezeRepositoryProvider);
  }

  /**
   * Passes the wrappers straight to the factory constructor. That constructor throws
   * NullPointerException for the first null wrapper and reports its 1-based position; for example,
   * a null configProvider reports index 2.
   */
  private static OptionsChangeAlertFactory newInstance(a<EventBus> eventBusProvider, a<ConfigSettings> configProvider, a<SpeechController> speechControllerProvider, a<Clock> clockProvider, a<Session> sessionProvider, a<ControllerSource> controllerSourceProvider, a<Context> contextProvider, a<RouteRequest> routeRequestProvider, a<Executor> executorProvider, a<PrerollTaskBase.Binding> callbackProvider, a<Boolean> flagProvider, a<FreezeRepository> freezeRepositoryProvider) {
    return new OptionsChangeAlertFactory(eventBusProvider, configProvider, speechControllerProvider, clockProvider, sessionProvider, controllerSourceProvider, contextProvider, routeRequestProvider, executorProvider, callbackProvider, flagProvider, freezeRepositoryProvider);
  }
}
