/*
 * Creates OptionsChangeAlert instances. The constructor stores twelve wrapped dependencies and
 * rejects any null wrapper; each create call asks every wrapper for its a() value and passes those
 * values, together with the event, to the alert constructor. Null checks therefore run at both
 * stages, so a missing dependency is reported either when the factory is built or when an alert is
 * built, each time with an argument index in the exception message.
 */
package com.google.android.libraries.navigation.internal.alerts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freeze.FreezeRepository;
import com.google.android.libraries.navigation.internal.navigationevent.OptionsChangeEvent;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.uw.SpeechController;

import java.util.concurrent.Executor;

/** Creates {@link OptionsChangeAlert}s, checking that no argument is null. */
public final class OptionsChangeAlertFactory {
  private final a<EventBus> eventBus;

  private final a<ConfigSettings> config;

  private final a<SpeechController> speechController;

  private final a<Clock> clock;

  private final a<Session> session;

  private final a<ControllerSource> controllerSource;

  private final a<Context> context;

  private final a<RouteRequest> routeRequest;

  private final a<Executor> executor;

  private final a<PrerollTaskBase.Binding> callback;

  private final a<Boolean> flag;

  private final a<FreezeRepository> freezeRepository;

  public OptionsChangeAlertFactory(a<EventBus> eventBus, a<ConfigSettings> config, a<SpeechController> speechController,
      a<Clock> clock, a<Session> session, a<ControllerSource> controllerSource,
      a<Context> context, a<RouteRequest> routeRequest, a<Executor> executor,
      a<PrerollTaskBase.Binding> callback, a<Boolean> flag, a<FreezeRepository> freezeRepository) {
    // Indices here count the constructor parameters from 1, so a null config wrapper reports index
    // 2.
    this.eventBus = checkNotNull(eventBus, 1);
    this.config = checkNotNull(config, 2);
    this.speechController = checkNotNull(speechController, 3);
    this.clock = checkNotNull(clock, 4);
    this.session = checkNotNull(session, 5);
    this.controllerSource = checkNotNull(controllerSource, 6);
    this.context = checkNotNull(context, 7);
    this.routeRequest = checkNotNull(routeRequest, 8);
    this.executor = checkNotNull(executor, 9);
    this.callback = checkNotNull(callback, 10);
    this.flag = checkNotNull(flag, 11);
    this.freezeRepository = checkNotNull(freezeRepository, 12);
  }

  public OptionsChangeAlert create(OptionsChangeEvent optionsChangeEvent) {
    // a() is called on every wrapper on each create, in parameter order. The event takes index 1
    // and each dependency moves up by one from its constructor index, so a null config.a() reports
    // index 3, not 2. Java evaluates arguments left to right, so the first null found throws
    // before any alert is constructed.
    return new OptionsChangeAlert(checkNotNull(optionsChangeEvent, 1), checkNotNull(eventBus.a(), 2), checkNotNull(config.a(), 3), checkNotNull(speechController.a(), 4), checkNotNull(clock.a(), 5), checkNotNull(session.a(), 6), checkNotNull(controllerSource.a(), 7), checkNotNull(context.a(), 8), checkNotNull(routeRequest.a(), 9), checkNotNull(executor.a(), 10), checkNotNull(callback.a(), 11), checkNotNull(flag.a(), 12), checkNotNull(freezeRepository.a(), 13));
  }

  /**
   * Returns its argument unchanged so the check can sit inline in assignments and argument lists.
   * The index only labels the message, so it must be matched against the parameter order of the
   * calling method.
   */
  private static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }
}
