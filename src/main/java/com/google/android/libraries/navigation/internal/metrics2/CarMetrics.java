package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.Metrics.MetricCategory.CAR;

import com.google.android.libraries.navigation.internal.metrics2.Metrics.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.DurationMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metrics.TotalDurationMetric;

/** Metric constants that pertain to the Android Car experience. */
public final class CarMetrics {

  /**
   * Metric for measuring the time between the Gmm Car instance creation and when the first map
   * tile is loaded.
   */
  public static final DurationMetric carActivityCreationToFirstMapTileTime;

  /** Metric for exiting navigation in the background. */
  public static final IntMetric carExitNavigationInBackground;

  // The remaining metrics are only created; their instances are not kept.
  static {
    // CarActivity creation time
    new TotalDurationMetric("CarActivityOnCreateTime", CAR);

    // Lifecycle metrics
    new TimerMetric("CarActivityOnNewIntentTime", CAR);
    // These timers are created but never stored, so anything a metric does must happen in its
    // constructor. Each lifecycle callback has its own name string.
    new TimerMetric("CarActivityOnStartTime", CAR);
    new TimerMetric("CarActivityOnResumeTime", CAR);
    new TimerMetric("CarActivityOnPauseTime", CAR);
    new TimerMetric("CarActivityOnStopTime", CAR);
    new TimerMetric("CarActivityOnDestroyTime", CAR);
    new TimerMetric("CarActivityOnConfigurationChangedTime", CAR);
    new TimerMetric("CarActivityInputFocusChangedTime", CAR);

    // Time between the Gmm Car instance creation and when the first frame is drawn.
    new DurationMetric("CarActivityCreationToFirstFrameTime", CAR);

    // Time between the Gmm Car instance creation and when the car screen is resumed.
    new DurationMetric("CarActivityCreationToResumeTime", CAR);

    // Cost of delayed UI work in the car.
    new TimerMetric("CarActivityDelayedUiWorkTime", CAR);

    // Time between the Gmm Car instance creation and when the first full UI frame is drawn.
    new DurationMetric("CarActivityCreationToFirstFullUiFrameTime", CAR);

    // Blank static final field. Java requires this block to assign it exactly once before class
    // initialization ends, so this must stay the only assignment. Other classes can read it only
    // after the whole block has run, including every metric constructed above it.
    carActivityCreationToFirstMapTileTime =
        new DurationMetric("CarActivityCreationToFirstMapTileTime", CAR);

    // Time between STOP->RESTART->RESUME.
    new DurationMetric("CarActivityRestartToResumeTime", CAR);

    // Whether the CarActivity was launched with the monochrome icon in the launcher.
    new IntMetric("CarAliasLaunchMonochromeIconActivity", CAR);

    // Time between CarNavigationProviderService's onCreate and the CarActivity's onCreate.
    new DurationMetric("CarNavigationProviderServiceCreationToGmmCarActivityCreationTime", CAR);

    // Time for CarNavigationProviderService's onCreate.
    new TotalDurationMetric("CarNavigationProviderServiceOnCreateTime", CAR);

    // Time between CarNavigationProviderService creation and its first posted notification.
    new DurationMetric(
        "CarNavigationProviderServiceCreationToFirstNotificationPostedTime", CAR);

    // Time it takes for CarNavStateManager to generate the bundle with the navigation state.
    new TimerMetric("CarNavStateManagerGenerateBundle", CAR);

    // Time it takes for CarNavStateManager to process an incoming navigation state event.
    new TimerMetric("CarNavStateManagerOnNavigationServiceStateEvent", CAR);

    // How many projection intents Gmm receives.
    new IntMetric("CarProjectionIntentReceivedCount", CAR);

    // How many non-voice action intents Gmm receives.
    new IntMetric("CarGmmActionNonVoiceReceivedCount", CAR);

    // How many voice action intents Gmm receives.
    new IntMetric("CarGmmActionVoiceReceivedCount", CAR);

    // Number of destinations Gmm receives in the directions intent.
    new IntMetric("CarDirectionsIntentDestinationsCount", CAR);

    // Result of a directions intent from voice.
    new IntMetric("CarDirectionsIntentResultVoice", CAR);

    // Result of a directions intent from non-voice.
    new IntMetric("CarDirectionsIntentResultNonVoice", CAR);

    // How many phone intents Gmm receives.
    new IntMetric("CarPhoneIntentReceivedCount", CAR);

    // Result of surfacing Journey Sharing.
    new IntMetric("CarJourneySharingSurfacedResult", CAR);

    // Number of people suggestions in Journey Sharing.
    new IntMetric("CarJourneySharingNumPeopleSuggestions", CAR);

    // Length of the email selected in Journey Sharing.
    new IntMetric("CarJourneySharingSelectedEmailLength", CAR);

    // User interactions with suggestions. Value = interaction type.
    new IntMetric("CarSuggestionInteractionType", CAR);

    // User impressions of suggestions. Value = impression type.
    new IntMetric("CarSuggestionImpressionType", CAR);

    // Triggers of suggestions. Value = trigger type.
    new IntMetric("CarSuggestionTriggerType", CAR);

    // Sign-in events. Value = action taken.
    new IntMetric("CarSignInActionResult", CAR);

    // Number of labeled places in the user's profile.
    new IntMetric("CarPersonalPlacesNumLabeledPlaces", CAR);

    // Number of saved places in the user's profile.
    new IntMetric("CarPersonalPlacesNumSavedPlaces", CAR);

    // Number of nicknamed places in the user's profile.
    new IntMetric("CarPersonalPlacesNumNicknamePlaces", CAR);

    // Number of contacts in the user's profile.
    new IntMetric("CarPersonalPlacesNumContacts", CAR);

    // Number of starred places in the user's profile.
    new IntMetric("CarPersonalPlacesNumStarredPlaces", CAR);

    // Number of favorite places in the user's profile.
    new IntMetric("CarPersonalPlacesNumFavoritePlaces", CAR);

    // Number of Want to Go places in the user's profile.
    new IntMetric("CarPersonalPlacesNumWantToGoPlaces", CAR);

    // Number of Custom List places in the user's profile.
    new IntMetric("CarPersonalPlacesNumCustomListPlaces", CAR);

    // The list item clicked in the personal places list.
    new IntMetric("CarPersonalPlacesListClicked", CAR);

    // Type of keyboard search suggestion.
    new IntMetric("CarKeyboardSuggestionType", CAR);

    // Type of the clicked keyboard search suggestion.
    new IntMetric("CarKeyboardClickedSuggestionType", CAR);

    // Query length when clicking a search suggestion.
    new IntMetric("CarKeyboardClickedSuggestionQueryLength", CAR);

    // Time from CarActivity creation to selecting a recent place.
    new DurationMetric("CarActivityCreationToRecentPlaceSelectedTime", CAR);

    // Time from CarActivity creation to opening the keyboard.
    new DurationMetric("CarActivityCreationToKeyboardOpenedTime", CAR);

    // Time from CarActivity creation to selecting a favorite place.
    new DurationMetric("CarActivityCreationToFavoritePlaceSelectedTime", CAR);

    // Time from CarActivity creation to selecting a starred place.
    new DurationMetric("CarActivityCreationToStarredPlaceSelectedTime", CAR);

    // Time from CarActivity creation to selecting a Want to Go place.
    new DurationMetric("CarActivityCreationToWantToGoPlaceSelectedTime", CAR);

    // Time from CarActivity creation to selecting a Custom List place.
    new DurationMetric("CarActivityCreationToCustomListPlaceSelectedTime", CAR);

    // Time from CarActivity creation to selecting a nicknamed place.
    new DurationMetric("CarActivityCreationToNicknamedPlaceSelectedTime", CAR);

    // Time from CarActivity creation to selecting a contact address.
    new DurationMetric("CarActivityCreationToContactAddressSelectedTime", CAR);

    // Time from CarActivity creation to selecting the "Gas Station" category.
    new DurationMetric("CarActivityCreationToCategoryGasStationSelectedTime", CAR);

    // Time from CarActivity creation to selecting the "Restaurant" category.
    new DurationMetric("CarActivityCreationToCategoryRestaurantSelectedTime", CAR);

    // Time from CarActivity creation to selecting the "Grocery" category.
    new DurationMetric("CarActivityCreationToCategoryGrocerySelectedTime", CAR);

    // Time from CarActivity creation to selecting the "Cafe" category.
    new DurationMetric("CarActivityCreationToCategoryCafeSelectedTime", CAR);

    // Number of audit records logged.
    new IntMetric("CarAuditRecordsLogged", CAR);

    // Reason for an embedded sign out. Value = reason enum.
    new IntMetric("CarAuthEmbeddedSignOutReason", CAR);

    // Result of the recoverable get-token check. Value = result enum.
    new IntMetric("CarAuthRecoverableGetTokenCheckResult", CAR);

    // Result of removing the account on a user-recoverable auth exception.
    new IntMetric("CarAuthRemoveAccountOnUserRecoverableAuthExceptionResult", CAR);

    // Permissions granted by the user.
    new IntMetric("CarPermissionsGranted", CAR);

    // Permissions that the user had already granted before the first run.
    new IntMetric("CarPermissionsGrantedBeforeFirstRun", CAR);

    // Reasons to de-dup a recent. Value = deduplication reason.
    new IntMetric("CarRecentsDeduplicationReason", CAR);

    // Number of new items in a recents refresh.
    new IntMetric("CarRecentsNewItemsDiffCount", CAR);

    // Number of recents surfaced in the recents list.
    new IntMetric("CarRecentsNumRecents", CAR);

    // Reason that the recents failed to load. Value = failure reason.
    new IntMetric("CarRecentsResponseFailureType", CAR);

    // Timer for fetching directions from the place details page.
    new TimerMetric("CarPlaceDetailsDirectionsFetchTimer", CAR);

    // Entry point from which place details was launched.
    new IntMetric("CarPlaceDetailsEntryPoint", CAR);

    // Timer for starting navigation automatically from place details.
    new TimerMetric("CarPlaceDetailsNavigationStartTimerAutomaticNavigate", CAR);

    // Timer for starting navigation manually from place details.
    new TimerMetric("CarPlaceDetailsNavigationStartTimerManualNavigate", CAR);

    // Source from which a placemark was fetched.
    new IntMetric("CarPlacemarkFetchSource", CAR);

    // Navigation started with a single stop.
    new IntMetric("CarNavigationEntryPointSingleStop", CAR);

    // Navigation started with more than one stop.
    new IntMetric("CarNavigationEntryPointMultiStop", CAR);

    // Arrival at the final destination.
    new IntMetric("CarNavigationArrivalAtFinalDestination", CAR);

    // Speed of the autodrive simulation.
    new IntMetric("CarNavigationAutodriveSimulationSpeed", CAR);

    // Result of the voice action to exit navigation.
    new IntMetric("CarVoiceActionExitNavigationResult", CAR);

    // Also a blank final, assigned once here after every earlier constructor in this block has
    // run. If any constructor in the block throws, CarMetrics fails to initialize. Both fields
    // then stay unusable and later access throws NoClassDefFoundError.
    carExitNavigationInBackground = new IntMetric("CarExitNavigationInBackground", CAR);

    // Final state of place details after a navigation initiated with voice.
    new IntMetric("CarPlaceDetailsFinalStateFromVoice", CAR);

    // Final state of place details after a navigation initiated without voice.
    new IntMetric("CarPlaceDetailsFinalStateFromNonVoice", CAR);

    // Result of the voice action to show routes. Value = result enum.
    new IntMetric("CarVoiceActionShowRoutesResult", CAR);

    // Cases when a driver navigates to a waypoint that is repeated.
    new CounterMetric("CarNavigationRepeatedWaypoints", CAR);

    // Repeated waypoint cases for the place details overlay.
    new CounterMetric("CarNavigationRepeatedWaypointsPlaceDetailsOverlay", CAR);

    // Time between the new and the old navigation start method.
    new TimerMetric("CarNavigationNewNavigationStartMethodToOldMethodTimer", CAR);

    // Count of feedback from settings.
    new IntMetric("CarSettingsFeedbackCount", CAR);

    // Time between the old and the new navigation start method.
    new TimerMetric("CarNavigationOldNavigationStartMethodToNewMethodTimer", CAR);

    // Outcome of restoring navigation.
    new IntMetric("CarNavRestoreOutcome", CAR);

    // Checkpoint reached when restoring navigation.
    new IntMetric("CarNavRestoreCheckpoint", CAR);

    // Whether a microphone was available for a voice action.
    new IntMetric("CarMicrophoneAvailability", CAR);

    // Timing of suggested waypoint alerts.
    new IntMetric("CarPreflightWaypointAlertTiming", CAR);

    // Size of the result set returned when the user does a search.
    new IntMetric("CarSearchResultsCount", CAR);

    // Result of the sign-in action in the account particle.
    new IntMetric("CarAccountParticleSignInResult", CAR);

    // Result of the sign-out action in the account particle.
    new IntMetric("CarAccountParticleSignOutResult", CAR);

    // Screen type shown when navigation ends.
    new IntMetric("CarNavigationEndingScreenType", CAR);

    // Reason that a search returned no results.
    new IntMetric("CarSearchNoResultsReason", CAR);

    // Time to load and populate new recents items on auto refresh.
    new TimerMetric("CarRecentsNewItemsAutoRefreshTimer", CAR);

    // Time after an item is selected in recents.
    new TimerMetric("CarRecentsItemSelectedTimer", CAR);

    // Time elapsed since the last recents interaction.
    new TotalDurationMetric("CarRecentsLastInteractionElapsedTime", CAR);

    // Time from CarActivity creation to the start of the delayed UI work.
    new DurationMetric("CarActivityCreationToDelayedUiStartTime", CAR);

    // Result of comparing EV info.
    new IntMetric("CarEvInfoCompareResult", CAR);

    // Time of a non-map hop to the next step in limited maps.
    new DurationMetric("CarLimitedMapsNonMapHopToNextStart", CAR);

    // Time of a map tap hop to the next step in limited maps.
    new DurationMetric("CarLimitedMapsMapTapHopToNextStart", CAR);

    // Result of an intent for multi-waypoint directions.
    new IntMetric("CarIntentMultiWaypointDirectionsResult", CAR);

    // Result of an intent for multi-waypoint directions to a charging station.
    new IntMetric("CarIntentChargingMultiWaypointDirectionsResult", CAR);

    // A user chooses a charging station item from the disambiguation screen.
    new IntMetric("CarSearchDisambiguationCategoryChargingStationsItem", CAR);

    // A user chooses a category item from the disambiguation screen.
    new IntMetric("CarSearchDisambiguationCategoryOtherItem", CAR);

    // A user chooses a string item from the disambiguation screen.
    new IntMetric("CarSearchDisambiguationStringItem", CAR);

    // A user chooses a charging station from the disambiguation list.
    new IntMetric("CarSearchDisambiguationCategoryChargingStationsList", CAR);

    // A user chooses a category from the disambiguation list.
    new IntMetric("CarSearchDisambiguationCategoryOtherList", CAR);

    // A user chooses a string from the disambiguation list.
    new IntMetric("CarSearchDisambiguationStringList", CAR);

    // Time from destination input creation to the start of navigation.
    new DurationMetric("CarDestinationInputCreationToNavigationStartedTime", CAR);
  }
}
