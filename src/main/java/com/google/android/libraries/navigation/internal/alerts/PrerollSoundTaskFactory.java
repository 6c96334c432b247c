/*
 * Creates PrerollSoundTask instances; because it shares their package, it can call their protected
 * constructor. It stores twelve wrapped dependencies after rejecting any null wrapper, and each
 * create call reads every wrapper's a() value, checks it and forwards it with the notice. Its
 * parameter order differs from OptionsChangeAlertFactory: context comes first here, so the same
 * dependency reports a different index in the two factories.
 */
package com.google.android.libraries.navigation.internal.alerts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freeze.FreezeRepository;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentNotice;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.uw.SpeechController;

import java.util.concurrent.Executor;

/** Creates {@link PrerollSoundTask}s, checking that no argument is null. */
public final class PrerollSoundTaskFactory {
  private final a<Context> context;

  private final a<EventBus> eventBus;

  private final a<ConfigSettings> config;

  private final a<SpeechController> speechController;

  private final a<Clock> clock;

  private final a<Session> session;

  private final a<ControllerSource> controllerSource;

  private final a<RouteRequest> routeRequest;

  private final a<Executor> executor;

  private final a<PrerollTaskBase.Binding> callback;

  private final a<Boolean> flag;

  private final a<FreezeRepository> freezeRepository;

  public PrerollSoundTaskFactory(a<Context> context, a<EventBus> eventBus, a<ConfigSettings> config,
      a<SpeechController> speechController, a<Clock> clock, a<Session> session,
      a<ControllerSource> controllerSource, a<RouteRequest> routeRequest, a<Executor> executor,
      a<PrerollTaskBase.Binding> callback, a<Boolean> flag, a<FreezeRepository> freezeRepository) {
    // Indices count the constructor parameters from 1: a null context wrapper reports 1, and a
    // null eventBus wrapper reports 2.
    this.context = checkNotNull(context, 1);
    this.eventBus = checkNotNull(eventBus, 2);
    this.config = checkNotNull(config, 3);
    this.speechController = checkNotNull(speechController, 4);
    this.clock = checkNotNull(clock, 5);
    this.session = checkNotNull(session, 6);
    this.controllerSource = checkNotNull(controllerSource, 7);
    this.routeRequest = checkNotNull(routeRequest, 8);
    this.executor = checkNotNull(executor, 9);
    this.callback = checkNotNull(callback, 10);
    this.flag = checkNotNull(flag, 11);
    this.freezeRepository = checkNotNull(freezeRepository, 12);
  }

  public PrerollSoundTask create(TrafficIncidentNotice trafficIncidentNotice) {
    // The notice takes index 1 and each dependency moves up by one, so a null context.a() reports
    // 2 and a null freezeRepository.a() reports 13. Arguments are evaluated left to right, so the
    // first null throws before the task is constructed.
    return new PrerollSoundTask(checkNotNull(trafficIncidentNotice, 1), checkNotNull(context.a(), 2), checkNotNull(eventBus.a(), 3), checkNotNull(config.a(), 4), checkNotNull(speechController.a(), 5), checkNotNull(clock.a(), 6), checkNotNull(session.a(), 7), checkNotNull(controllerSource.a(), 8), checkNotNull(routeRequest.a(), 9), checkNotNull(executor.a(), 10), checkNotNull(callback.a(), 11), checkNotNull(flag.a(), 12), checkNotNull(freezeRepository.a(), 13));
  }

  /**
   * Returns the argument unchanged when it is non-null. The message carries only the index, not
   * the parameter name, so the index has to be matched against the parameter order of the calling
   * method.
   */
  private static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return instance;
  }
}
