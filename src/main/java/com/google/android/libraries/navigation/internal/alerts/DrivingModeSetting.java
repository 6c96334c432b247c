/*
 * Builds a prompt that suggests driving from a TravelModeChangeEvent whose mode is DRIVE, and
 * hands its collaborators and a 20-second timeout to ViewComponent. The constructor fills in the
 * inherited display state in a fixed order: an accept button, a dismiss button wired to a
 * DrivingListener, the title, a single detail line and a tinted icon, then the prompt's own
 * logging parameters. createAnnouncement reuses the detail string, so the spoken text and the
 * on-screen detail come from one resource.
 */
package com.google.android.libraries.navigation.internal.alerts;

import android.content.Context;
import android.graphics.Color;

import com.google.android.libraries.navigation.internal.announcements.Announcement;
import com.google.android.libraries.navigation.internal.announcements.AnnouncementType;
import com.google.android.libraries.navigation.internal.buttons.ButtonStyle;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.drawables2.ColorConstant;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.freeze.FreezeRepository;
import com.google.android.libraries.navigation.internal.ba.IconFactory;
import com.google.android.libraries.navigation.internal.logging.LoggingParams;
import com.google.android.libraries.navigation.internal.navigationevent.TravelModeChangeEvent;
import com.google.android.libraries.navigation.internal.resources.NavigationColors;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.transitres.NavRaws;
import com.google.android.libraries.navigation.internal.uiresources.StringResources;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementTypes;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Suggests switching to driving mode. */
public final class DrivingModeSetting extends ViewComponent<TravelModeChangeEvent> {

  /**
   * 20 seconds, which TimeUnit converts to 20000 milliseconds; it is passed to the superclass as
   * this prompt's timeout.
   */
  private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);

  public DrivingModeSetting(
      TravelModeChangeEvent event,
      EventBus eventBus,
      ConfigSettings config,
      SpeechController speechController,
      Clock clock,
      Session session,
      ControllerSource controllerSource,
      Context ctx,
      RouteRequest routeRequest,
      java.util.concurrent.Executor executor,
      PrerollTaskBase.Binding callback,
      boolean prerollUseOverlay,
      FreezeRepository freezeRepository) {
    // ctx goes to the superclass twice, once as itself and once as its Resources. The title and
    // detail strings below are then read through the inherited context field, not through ctx.
    super(event, ctx, eventBus, config, speechController, ctx.getResources(), clock, session,
        controllerSource, routeRequest, executor, callback, prerollUseOverlay, DEFAULT_TIMEOUT_MILLIS,
        freezeRepository);
    ak.a(event.travelMode == TravelMode.DRIVE,
        "Suggested travel mode should be driving. Other travel modes are not implemented yet.");

    // Only the logging element is set on the accept button here; everything else about it is left
    // as newPrimaryButton(true) built it.
    SettingBuilder openBtn = newPrimaryButton(true);
    openBtn.loggingParams = LoggingParams.of(VisualElementTypes.DRIVING_MODE_ACCEPT_BUTTON);
    setPrimaryButton(openBtn.build());

    SettingBuilder disableBtn = newSecondaryButton(false);
    // The secondary button is marked as the dismiss action and uses the switch-off strings. Its
    // clicks go to listener, which already holds a DrivingListener at this point: field
    // initializers run after the super call returns and before the rest of the constructor body,
    // even though the field is declared further down.
    disableBtn.isDismissAction = true;
    disableBtn.text =
        ResourceRef.getString(StringResources.DRIVING_MODE_SWITCH_OFF_BUTTON_TEXT_RESOURCE_ID);
    disableBtn.contentDescription = ResourceRef.getString(
        StringResources.DRIVING_MODE_SWITCH_OFF_BUTTON_DESCRIPTION_RESOURCE_ID);
    disableBtn.style = ButtonStyle.DEFAULT;
    disableBtn.listener = listener;
    disableBtn.loggingParams = LoggingParams.of(VisualElementTypes.DRIVING_MODE_DISMISS_BUTTON);
    setSecondaryButton(disableBtn.build());

    title = context.getString(StringResources.DRIVING_MODE_SWITCH_ON_BUTTON_TEXT_RESOURCE_ID);
    // Exactly one detail line: the switch-on description string, the same text createAnnouncement
    // speaks.
    setDetails(new CharSequence[] {
        context.getString(StringResources.DRIVING_MODE_SWITCH_ON_BUTTON_DESCRIPTION_RESOURCE_ID) });
    setIcon(createIconStyle());

    loggingParams = LoggingParams.of(VisualElementTypes.DRIVING_MODE_PROMPT);
  }

  /**
   * Built with a reference to this prompt while the prompt is still being constructed; the
   * secondary button above uses the same object.
   */
  private final RerouteOptionCallback listener = new DrivingListener(this);

  /**
   * The driving icon, tinted white and wrapped by withScrim with the factor 0.6 and the Google
   * Blue 600 color resource.
   */
  private static DrawableSpec createIconStyle() {
    return IconFactory.withScrim(
        IconFactory.tintedResource(
            NavRaws.DRIVING_MODE_ICON,
            ColorConstant.of(Color.WHITE)),
        0.6f,
        ResourceRef.getColor(
            NavigationColors.googleBlue600));
  }

  /**
   * Speaks the switch-on description as an OTHER announcement, the same text shown as the prompt's
   * detail line.
   */
  @Override
  protected Announcement createAnnouncement() {
    return Announcement.create(AnnouncementType.OTHER,
        context.getString(StringResources.DRIVING_MODE_SWITCH_ON_BUTTON_DESCRIPTION_RESOURCE_ID), -1);
  }
}
