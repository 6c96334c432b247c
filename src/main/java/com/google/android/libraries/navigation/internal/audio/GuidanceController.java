/*
 * Turns navigation step, route and connectivity events into spoken guidance through a speech
 * controller, and mirrors playback back onto the event bus. A session start queues a calibration
 * check on the executor, registers this object on the bus and enables the mute controller only for
 * guided navigation whose config allows guidance. A session end unregisters it. A step event
 * builds an utterance from the speech config and starts it with a GuidanceCallback that reposts
 * progress and play-state events. It then posts a Phrase and records a RouteEvent on the timer
 * when the utterance carries guidance.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.calibration.CalibrationManager;
import com.google.android.libraries.navigation.internal.config.SessionConfigs;
import com.google.android.libraries.navigation.internal.details.Detail;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.ux.Phrase;
import com.google.android.libraries.navigation.internal.guidanceevents.RouteEvent;
import com.google.android.libraries.navigation.internal.lazy.Provider;
import com.google.android.libraries.navigation.internal.location.ToggleFlags;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navevents2.DistanceUnit;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.routes.NavigationMode;
import com.google.android.libraries.navigation.internal.session.Observer2;
import com.google.android.libraries.navigation.internal.session.SessionInfo;
import com.google.android.libraries.navigation.internal.speechconfig.SpeechConfig;
import com.google.android.libraries.navigation.internal.steps.StepEvent;
import com.google.android.libraries.navigation.internal.guidance4.StepEventInfo;
import com.google.android.libraries.navigation.internal.timing.Timer;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.utterance.Guidance;
import com.google.android.libraries.navigation.internal.utterance.Utterance;
import com.google.android.libraries.navigation.internal.utterance.UtteranceType;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.voice.AudioFocusRequest;
import com.google.android.libraries.navigation.internal.uw.PlayState;
import com.google.android.libraries.navigation.internal.uw.PlaybackListener;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uw.StateFlags;

import java.util.List;
import java.util.concurrent.Executor;

public class GuidanceController implements Observer2 {
    private static final Logger log = Logger.forClassName("com/google/android/libraries/navigation/internal/uv/ax");
    private final Provider<SpeechController> playerProvider;
    private final PrefStore prefs;
    private final AudioController muteController;
    /**
     * Public so that GuidanceCallback can post playback events on the same bus this controller
     * registers with.
     */
    public final EventBus eventBus;
    private final Provider<Timer> timerProvider;
    private final CalibrationManager clock;
    private final Executor executor;
    private final StateFlags settings;
    /**
     * Tracks bus registration so that onSessionEnded unregisters at most once per start; a second
     * end without a new start skips unregister.
     */
    private boolean registered = false;
    /**
     * Last reported connectivity. It starts false, so a disconnect reported before any connect
     * says nothing.
     */
    private boolean connected = false;
    /**
     * Set true by onSessionStarted; onSessionEnded passes its value to the speech controller's
     * setMuted.
     */
    public boolean enabled = false;

    public GuidanceController(Provider<SpeechController> playerProvider, AudioController muteController, EventBus eventBus, StateFlags state, Provider<Timer> timerProvider, CalibrationManager clock, PrefStore prefs, Executor executor) {
        this.playerProvider = playerProvider;
        this.muteController = muteController;
        this.eventBus = eventBus;
        this.settings = state;
        this.timerProvider = timerProvider;
        this.clock = clock;
        this.prefs = prefs;
        this.executor = executor;
    }

    /**
     * Reads the config from whatever speech controller the provider returns; every utterance built
     * here comes from it.
     */
    private final SpeechConfig getPlayerState() {
        return this.playerProvider.get().getConfig();
    }

    private void handleStatus() {
        // Only the states at ordinals 2 and 3 trigger a refresh.
        switch (this.clock.getState().ordinal()) {
            case 2:
            case 3:
                this.refreshState();
                break;
            default:
                break;
        }

    }

    /**
     * The calibration time is read only after startCalibration, so scheduleDelay gets the value as
     * it stands once calibration has been started.
     */
    private final void refreshState() {
        this.clock.startCalibration();
        long elapsedTime = this.clock.getLastCalibrationTime();
        this.scheduleDelay(elapsedTime);
    }

    /**
     * The work runs on the executor, not the caller's thread: the distance unit is written into
     * the speech config, the speaking flag is set, and the player is refreshed.
     */
    public final void onRouteUpdate(DistanceUnit distanceUnit, TravelMode mode) {
        this.executor.execute(() -> {
            SpeechConfig config = getPlayerState();
            config.distanceUnit = distanceUnit;
            settings.speaking = true;
            playerProvider.get().refresh();
        });
    }

    /**
     * Builds a batch of utterances for one guidance event from its type, timestamp and step index,
     * and queues them on the speech controller on the caller's thread.
     */
    public final void loadWaypoints(StepEventInfo stepEventInfo) {
        List<Utterance> utterances = this.getPlayerState().buildUtterances(stepEventInfo.guidanceEvent, stepEventInfo.eventType, stepEventInfo.timestampMillis, stepEventInfo.stepIndex);
        this.playerProvider.get().queue(utterances);
    }

    /**
     * When buildUtterance returns null, text and guidance stay null: the callback and the Phrase
     * carry a null text and no RouteEvent is recorded.
     */
    public final void onStepReached(StepEvent stepEvent) {
        Utterance utterance = null;
        int index;
        int count;
        String text = null;
        Guidance guidance = null;

        utterance = this.getPlayerState().buildUtterance(
                stepEvent.routeHolder,
                stepEvent.eventType,
                stepEvent.stepIndex,
                stepEvent.detail
        );

        LocationFix fix = stepEvent.routeHolder.getLocationFix();
        index = stepEvent.index;
        count = stepEvent.count;

        text = utterance == null ? null : utterance.source.getText();
        guidance = utterance == null ? null : utterance.guidance;

        // The callback captures fix, index, count and text, so its later progress and state events
        // match the Phrase posted below.
        PlaybackListener listener = new GuidanceCallback(this, fix, index, count, text);

        SpeechController speechController = playerProvider.get();

        speechController.startUtterance(utterance, AudioFocusRequest.GUIDANCE, listener);

        // Posted after startUtterance on every step, even when no utterance was built.
        eventBus.post(new Phrase(fix, index, count, text, guidance));
        if (guidance != null) {
            Detail detail = stepEvent.detail;
            // A missing detail is recorded as the literal string "null" rather than as a null key.
            String detailKey = detail == null ? "null" : detail.getKey();
            RouteStep step = guidance.step;

            // Argument order matters: the step's end index comes before its start index, followed
            // by the event index and then the guidance's own index.
            RouteEvent routeEvent = new RouteEvent(
                    guidance.text,
                    step.endIndex,
                    step.startIndex,
                    index,
                    guidance.index,
                    step.enabled,
                    detailKey
            );

            this.timerProvider.get().record(routeEvent);
        }

    }

    /**
     * Speaks the connection-lost utterance only on a change from true to false. For example,
     * reports of enabled, then disabled, then disabled give one announcement. The first disable
     * after construction gives none, because connected starts false.
     */
    public final void onConnectivityChanged(ToggleFlags toggleFlags) {
        if (this.connected && !toggleFlags.enabled) {
            this.playerProvider.get().startUtterance(this.getPlayerState().buildConnectionLostUtterance(), AudioFocusRequest.CONNECTIVITY, null);
        }

        this.connected = toggleFlags.enabled;
    }

    @Override
    public void onSessionStarted(SessionInfo sessionInfo) {
        // The calibration check is queued on the executor, so it may run after the registration
        // and mute setup below.
        this.executor.execute(() -> this.handleStatus());
        SubscriberBinding.register(this.eventBus, this);
        this.registered = true;
        this.enabled = true;
        // Enables the mute controller only for a GUIDED_NAV session whose config allows guidance;
        // every other session disables it.
        this.muteController.setEnabled(sessionInfo.mode == NavigationMode.GUIDED_NAV && SessionConfigs.allowsGuidance(sessionInfo.config));
    }

    @Override
    public void onSessionEnded(boolean finished) {
        this.playerProvider.get().setMuted(this.enabled);
        if (this.registered) {
            this.eventBus.unregister(this);
            this.registered = false;
        }

    }

    /**
     * Resets the player before starting a DELAY utterance whose text is the delay in decimal, so
     * 1500 becomes "1500". The listener ignores both callbacks, so this utterance posts no
     * playback events to the bus.
     */
    private final void scheduleDelay(long delayMs) {
        this.playerProvider.get().reset();
        this.playerProvider.get().startUtterance(Utterance.create(UtteranceType.DELAY, String.valueOf(delayMs)), AudioFocusRequest.GUIDANCE, new PlaybackListener() {
            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onPlayStateChanged(PlayState playState) {
            }
        });
    }
}
