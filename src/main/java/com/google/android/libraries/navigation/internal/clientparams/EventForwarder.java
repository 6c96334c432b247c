package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.config.ConfigBundle;
import com.google.android.libraries.navigation.internal.config.ConfigChanged;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.config.ConfigWrapper;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.logging.Logger;

/** Forwards config changes to the event bus and the event holder. */
final class EventForwarder implements EventListener {
    private static final Logger logger =
            Logger.forName("com/google/android/libraries/navigation/internal/nf/e");
  /** Bus that receives the config events. */
  private final EventBus eventBus;
  /** Receives every forwarded settings object. */
  private final EventHolder recorder;

  EventForwarder(EventBus eventBus, EventHolder recorder) {
    this.eventBus = eventBus;
    this.recorder = recorder;
  }

  /**
   * Wraps incoming settings, publishes them onto the bus, hands them to the
   * recorder and finally posts the change event.
   *
   * @param settings configuration delivered to the listener.
   * @param enabled flag carried by the change event.
   */
  @Override
  public final void onEvent(ConfigSettings settings, boolean enabled) {
    ConfigWrapper wrapper = new ConfigWrapper(settings);
    // The logging settings and the trigger experiment id are captured once, before anything is
    // posted.
    ConfigBundle configInfo = new ConfigBundle(settings.getLogging(), settings.getTriggerExperimentId());
    // The bundle is posted before the wrapper. The recorder gets the settings before
    // ConfigChanged, so handlers of the change event run after both posts and the record.
    eventBus.post(configInfo);
    eventBus.post(wrapper);
    recorder.addEvent(settings);
    eventBus.post(new ConfigChanged(enabled));
  }
}
