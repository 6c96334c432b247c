/*
 * Turns a TrafficIncidentNotice into a preroll task with a fixed 6000 ms timeout. initialize runs
 * the base setup first and then replaces loggingParams with values taken from the incident.
 * createAnnouncement chooses between a chime-only sound and a chime combined with the incident's
 * semantic cue, based on the preroll configuration and the preroll mode the incident requests.
 */
package com.google.android.libraries.navigation.internal.alerts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.announcements.Announcement;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementType;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freeze.FreezeRepository;
import com.google.android.libraries.navigation.internal.logging.LoggingParams;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.SemanticCueInfo;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficIncidentNotice;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.routing2.NavConfig;
import com.google.android.libraries.navigation.internal.routing2.Tuning;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uiresources.RawResources;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementTypes;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.concurrent.Executor;

/**
 * Preroll task for a traffic incident notice, with a timeout of six seconds.
 */
public final class PrerollSoundTask extends PrerollTaskBase<TrafficIncidentNotice> {

  /**
   * Protected, so code outside this package that is not a subclass obtains instances through
   * PrerollSoundTaskFactory. The 6000L passed up is the six-second timeout.
   */
  protected PrerollSoundTask(
      TrafficIncidentNotice rawAlert,
      Context ctx,
      EventBus eventBus,
      ConfigSettings config,
      SpeechController speechController,
      Clock clock,
      Session session,
      ControllerSource controllerSource,
      RouteRequest routeRequest,
      java.util.concurrent.Executor executor,
      Binding callback,
      boolean prerollUseOverlay,
      FreezeRepository freezeRepository) {
    super(rawAlert, ctx, eventBus, config, speechController, ctx.getResources(),
        clock, session, controllerSource, routeRequest, executor, callback, prerollUseOverlay, 6000L,
        freezeRepository);
  }

  @Override
  public void initialize() {
    // The base setup runs first, so the loggingParams assigned at the end of this method is the
    // value left in place, whatever the base call stored.
    super.initialize();
    LoggingParams.Builder prerollPayload = LoggingParams.builder();
    prerollPayload.eventId = rawAlert.incident.getLoggingEventId();
    LoggingParams.Builder withMetadata = prerollPayload.setMetadata(rawAlert.incident.getLoggingMetadata());
    // Source and visual element are set on the builder that setMetadata returned, which is the one
    // built into loggingParams below.
    withMetadata.source = Tuning.Source.DIRECTIONS;
    withMetadata.visualElement = VisualElementTypes.TRAFFIC_INCIDENT_PREROLL;
    loggingParams = withMetadata.build();
  }

  @Override
  protected Announcement createAnnouncement() {
    // If the preroll block is missing, PrerollConfig.DEFAULT is used instead, so chimeOnlyEnabled
    // is then read from the defaults.
    NavConfig.PrerollConfig prerollConfig = config.getParameters().navigation.preroll;
    if ((prerollConfig == null ? NavConfig.PrerollConfig.DEFAULT : prerollConfig).chimeOnlyEnabled
        && rawAlert.incident.getPrerollMode() == DrivingAlert.Preroll.Mode.CHIME_ONLY) {
      // Only the chime is played when the config allows it and the alert asks for it.
      return Announcement.create(
          AnnouncementType.PREROLL_SOUND_ONLY, "", RawResources.PREROLL_CHIME);
    }
    // The fallback path for every other case. For example, chimeOnlyEnabled true with a mode other
    // than CHIME_ONLY lands here, and so does CHIME_ONLY mode with the flag false. The speech
    // source's announcement factory combines the chime with the incident's semantic cue.
    return speechSource.getAnnouncementFactory().create(RawResources.PREROLL_CHIME,
        dy.a((SemanticCueInfo) ak.a(rawAlert.incident.getSemanticCue())), -1, null);
  }

  /**
   * Always true for this class.
   */
  @Override
  public boolean isPrerollTask() {
    return true;
  }
}
