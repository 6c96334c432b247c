/*
 * Turns the assistant audio state reported on the event bus into Announcement posts, and requests
 * and releases platform audio focus for prompts. create builds the manager with a live-audio route
 * controller, and register subscribes it, announces the idle mode and attaches a
 * StreamVolumeCallback, which later writes focusState and volumeDelta back. Most state is guarded
 * by synchronizing on the PlaybackManager lock, which the callback also takes; onVoiceSettings
 * writes voiceEnabled without it. releaseFocus abandons focus at once unless poll reports that a
 * switch back to the old route was started; in that case the callback's stop abandons it after the
 * route is restored.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.ux.Announcement;
import com.google.android.libraries.navigation.internal.audiostate.ListeningMode;
import com.google.android.libraries.navigation.internal.audiostate.PlaybackManager;
import com.google.android.libraries.navigation.internal.audiostate.SoundType;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.errors.ErrorReporter;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.gsa.SsbProto.SsbState.AudioState;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.interactionlog.LoggedElement;
import com.google.android.libraries.navigation.internal.interactionlog.UserInput;
import com.google.android.libraries.navigation.internal.log.Logger;
import com.google.android.libraries.navigation.internal.logenums.InputType;
import com.google.android.libraries.navigation.internal.platform.PlatformFeatures;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.ssbevents.SsbStateEvent;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.route2.VeType;

import java.util.concurrent.TimeUnit;

/**
 * Listens for changes in the audio state and updates audio manager's focus mode accordingly.
 */
class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
  private static final Logger LOG = Logger.create("com/google/android/libraries/navigation/internal/uv/r");

  /** Focus states tracked by the manager. */
  public static final class FocusMode {
    public static final int MODE_NONE = 1;
    /**
     * MODE_DUCK also means no focus is held: the constructor and abandonFocus reset to it, and
     * requestFocus asks the platform only when focusState is MODE_DUCK.
     */
    public static final int MODE_DUCK = 2;
    public static final int MODE_EXCLUSIVE = 3;

    private static final int[] MODES = {
      MODE_NONE, MODE_DUCK, MODE_EXCLUSIVE,
    };
  }


  /**
   * isStateStuck treats a non-IDLE state older than this (60000 ms) as stuck and forces it back to
   * IDLE.
   */
  private static final long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1);

  public final AudioManager audioManager;
  private final Application app;
  public final PlaybackManager lock;
  private final PrefStore flagSource;
  private final EventBus config;
  private final Clock clock;
  private final RouteController focusController;

  private final Session eventBus;
  private final ControllerSource eventFactory;
  private final ExecutorRegistry scheduler;

  private AudioState audioState; // The current GSA audio state.
  /**
   * The mode announced whenever the audio state returns to IDLE. setMode stores it even when it
   * skips the announcement.
   */
  private int defaultMode;
  /**
   * The last mode posted or scheduled. notifyFocus compares against it to suppress duplicate
   * posts, and the delayed task in scheduleStateChange reads it when it runs.
   */
  private int requestedState;
  private int requestReason;
  private boolean voiceEnabled; // whether voice input interactions are logged
  private long lastStateChangeTime;
  /**
   * Package-private so StreamVolumeCallback can set MODE_NONE after a route restore without going
   * through requestFocus.
   */
  int focusState;
  /**
   * Chosen once per class load from the platform flag, and used both for route switches and for
   * sound types that may not duck.
   */
  private static final int focusGainHint =
      PlatformFeatures.EXCLUSIVE_TRANSIENT_FOCUS
          ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
          : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
  /**
   * Stream volume offset that is applied and cleared when the route controller restores playback.
   */
  public int volumeDelta;
  /**
   * Created before the other fields are set, but only handed to the route controller in register.
   */
  private final FocusCallback volumeListener;

  private AudioFocusManager(Application application, PlaybackManager lock, PrefStore flags,
      EventBus config, Clock clock, RouteController focusController,
      Session eventBus, ControllerSource eventFactory, ExecutorRegistry scheduler) {
    this.volumeListener = new StreamVolumeCallback(this);
    this.app = Preconditions.checkNotNull(application);
    this.lock = Preconditions.checkNotNull(lock);
    this.flagSource = Preconditions.checkNotNull(flags);
    this.config = Preconditions.checkNotNull(config);
    this.clock = Preconditions.checkNotNull(clock);
    this.focusController = focusController;
    this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    this.eventBus = eventBus;
    this.eventFactory = eventFactory;
    this.scheduler = scheduler;
    // Starting in MODE_DUCK means the first requestFocus really asks the platform for focus.
    this.focusState = FocusMode.MODE_DUCK;
    this.defaultMode = ListeningMode.IDLE;
  }

  /**
   * Creates a manager that uses a {@link LiveAudioRouteController} and registers it on the event
   * bus.
   */
  public static AudioFocusManager create(Application application, PlaybackManager lock,
      PrefStore flags, EventBus config, Clock clock,
      Session eventBus, ControllerSource eventFactory,
      ExecutorRegistry scheduler) {
    // The LiveAudioRouteController constructor checks that it runs on the UI thread, so create
    // must be called there.
    RouteController router = new LiveAudioRouteController(flags, MediaRouter.getInstance(application));
    AudioFocusManager focusManager = new AudioFocusManager(application, lock, flags, config, clock,
        router, eventBus, eventFactory, scheduler);
    // Registered before returning, so callers get a manager that is already subscribed and has
    // announced its initial mode.
    focusManager.register();
    return focusManager;
  }

  /**
   * Posts the announcement for the given state after a short delay.
   */
  private final void scheduleStateChange(int delayedState) {
    // requestedState is set at once, so a notifyFocus for the same mode within the delay is
    // suppressed as a duplicate.
    requestedState = delayedState;
    requestReason = Announcement.Style.SHORT;
    // After 100 ms the task posts whatever requestedState and requestReason hold at that moment,
    // under the lock, so a notifyFocus in between changes what is posted; it posts nothing if
    // either is 0.
    scheduler.executeDelayed(
        () -> {
          synchronized (lock) {
            if (requestedState != 0 && requestReason != 0) {
              config.post(new Announcement(requestedState, requestReason));
            }
          }
        },
        ExecutorType.UI_THREAD,
        100L);
  }

  private final void register() {
    AudioEventSubscriber.register(config, this);
    setMode(ListeningMode.IDLE);
    // Attached last, after subscription and the first announcement, so route callbacks reach an
    // initialized manager.
    focusController.setCallback(volumeListener);
  }

  /**
   * Returns true only while a non-IDLE state is fresh. For example, with LISTENING set at t=0 it
   * returns true at t=30 s; at t=61 s it calls setState(IDLE), which announces defaultMode,
   * reports the error and returns false.
   */
  private final boolean isStateStuck() {
    if (audioState == null || audioState == AudioState.IDLE) {
      return false;
    }
    if ((clock.now() - lastStateChangeTime) < TIMEOUT_MS) {
      return true;
    }
    setState(AudioState.IDLE);
    ErrorReporter.reportError("No state updates from GSA for a suspiciously long time.",
        new Exception("GSA audio state is stuck in a state other than IDLE for too long"));
    return false;
  }

  /**
   * Whether GSA is processing while a response is being played.
   */
  private final boolean isProcessingResponse() {
    // True only in PROCESSING while the playback manager reports a response sound; callers use it
    // to let focus and announcements proceed despite an active state.
    return AudioState.PROCESSING == audioState
        && (SoundType.RESPONSE == lock.getState()
            || SoundType.RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION == lock.getState());
  }

  final void abandonFocus() {
    audioManager.abandonAudioFocus(this);
    // Resetting to MODE_DUCK makes the next requestFocus ask the platform again;
    // StreamVolumeCallback.stop also goes through here.
    focusState = FocusMode.MODE_DUCK;
  }

  private final boolean isInCall() {
    TelephonyManager mgr = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    // Ringing and off-hook both count as in a call; when no telephony service is available, the
    // device is treated as not in a call.
    return mgr != null && mgr.getCallState() != TelephonyManager.CALL_STATE_IDLE;
  }

  /**
   * Requests audio focus for the given sound type and returns the resulting focus mode.
   *
   * <p>If the route controller asks for a route switch, focus is requested with the transient
   * hint and the switch is started; otherwise focus is requested directly.
   */
  public final int requestFocus(SoundType userRequested) {
    synchronized (lock) {
      // While the audio state is non-IDLE and fresh and no response is playing, focus is refused
      // and MODE_DUCK is reported without asking the platform.
      if (isStateStuck() && !isProcessingResponse()) {
        return focusState = FocusMode.MODE_DUCK;
      }
      // MODE_NONE or MODE_EXCLUSIVE means focus is already held, so the cached mode is returned
      // without another request.
      if (FocusMode.MODE_DUCK != focusState) {
        return focusState;
      }
      int flags;
      if (focusController.shouldRequest()) {
        // With a route volume of 0 and no pending volumeDelta, a switch would be inaudible, so
        // focus is not requested.
        if (0 == focusController.getVolume() && 0 == volumeDelta) {
          return focusState = FocusMode.MODE_DUCK;
        }
        flags = focusGainHint;
        if (!requestAudioFocus(userRequested, flags)) {
          focusState = FocusMode.MODE_DUCK;
        } else {
          // The route switch starts only after the platform grants focus;
          // StreamVolumeCallback.restore later moves focusState to MODE_NONE once the route is
          // ready.
          focusController.activate();
          focusState = FocusMode.MODE_EXCLUSIVE;
        }
      } else {
        // Without a route switch, sound types that may duck ask for a ducking transient gain; all
        // others use focusGainHint.
        flags = userRequested.behavior.mayDuck
            ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            : focusGainHint;
        if (!requestAudioFocus(userRequested, flags)) {
          focusState = FocusMode.MODE_DUCK;
        } else {
          focusState = FocusMode.MODE_NONE;
        }
      }

      if (isInCall()) {
        // During a call, the IGNORE_CALL_STATE pref (default true) makes the caller see MODE_NONE,
        // while focusState keeps the real result for the next call.
        return flagSource.getBoolean(PrefKey.IGNORE_CALL_STATE, true)
            ? FocusMode.MODE_NONE
            : focusState;
      }
      return focusState;
    }
  }

  /**
   * Releases focus if appropriate.
   *
   * <p>This is the counterpart of requestFocus.
   */
  public final boolean releaseFocus() {
    synchronized (lock) {
      // Returns true when focus was abandoned here, and false when it will be abandoned later
      // after the restore.
      if (!focusController.poll()) { // false means no route switch back was started
        abandonFocus();
        return true;
      }
      // else focus is abandoned in the callback's stop()
      return false;
    }
  }

  /**
   * Sets the default mode and announces it unless GSA is busy.
   */
  public final void setMode(int mode) {
    synchronized (lock) {
      // Stored before the busy check, so a mode set while the audio state is active is announced
      // on the next return to IDLE.
      defaultMode = mode;
      if (!isStateStuck() || isProcessingResponse()) {
        notifyFocus(mode, Announcement.Style.SHORT);
      }
    }
  }

  /**
   * Handles GSA state events from the bus.
   */
  void onRecognitionState(SsbStateEvent event) {
    synchronized (lock) {
      AudioState newState = AudioState.forNumber(event.ssbState.state);
      // A state number that forNumber cannot map is handled as IDLE, so the manager never keeps a
      // null state.
      if (newState == null) {
        newState = AudioState.IDLE;
      }
      setState(newState);
      // Interactions are logged only while voiceEnabled is set, and only for RECORDING and
      // LISTENING.
      if (voiceEnabled) {
        // Log voice input interactions.
        if (newState == AudioState.RECORDING) {
          eventBus.logInteraction(eventFactory.getRoot().child(LoggedElement.of(VeType.VOICE_RECORDING)),
              new UserInput(InputType.INPUT_VOICE),
              LoggedElement.of(VeType.VOICE_RECORDING));
        } else if (newState == AudioState.LISTENING) {
          eventBus.logInteraction(eventFactory.getRoot().child(LoggedElement.of(VeType.VOICE_LISTENING)),
              new UserInput(InputType.INPUT_VOICE),
              LoggedElement.of(VeType.VOICE_LISTENING));
        }
      }
    }
  }

  /**
   * Updates whether voice input is enabled.
   *
   * <p>This does not take the state lock.
   */
  public final void onVoiceSettings(RouteOrLocation settings) {
    // A settings event without a value turns off interaction logging in onRecognitionState.
    voiceEnabled = settings.hasValue();
  }

  /**
   * Records the new GSA audio state and announces the matching mode.
   */
  private final void setState(AudioState state) {
    audioState = state;
    // The timestamp is what isStateStuck measures its timeout against.
    lastStateChangeTime = clock.now();
    if (state == AudioState.IDLE) {
      // Leaving the deactivated mode is announced after a short delay.
      if (requestedState == ListeningMode.DEACTIVATED) {
        scheduleStateChange(defaultMode);
      } else {
        notifyFocus(defaultMode, Announcement.Style.SHORT);
      }
    } else {
      // Any non-IDLE state resets the playback manager and announces the mode derived from the
      // state with the LONG style.
      lock.reset();
      notifyFocus(ListeningMode.fromAudioState(state), Announcement.Style.LONG);
    }
  }

  /**
   * Posts an announcement on the event bus when the state changes.
   */
  private final void notifyFocus(int newState, int style) {
    // Only a change of mode triggers a post; a different style alone does not. For example, two
    // setMode(IDLE) calls in a row post once.
    boolean found = newState != requestedState;
    if (found) {
      requestedState = newState;
      requestReason = style;
      config.post(new Announcement(newState, style));
    }
  }

  private boolean requestAudioFocus(SoundType state, int durationHint) {
    int result;
    // From API 26 the request carries the sound type's audio attributes; older releases use the
    // stream-based overload on STREAM_MUSIC.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      result =
          audioManager.requestAudioFocus(
              new AudioFocusRequest.Builder(durationHint)
                  .setAudioAttributes(state.getAudioAttributes())
                  .setOnAudioFocusChangeListener(this)
                  .build());
    } else {
      result =
          audioManager.requestAudioFocus(
              this, AudioManager.STREAM_MUSIC, durationHint);
    }
    // 1 is AUDIOFOCUS_REQUEST_GRANTED; failed and delayed results both count as not granted.
    return 1 == result;
  }

  /**
   * Focus loss is not acted on: focusState changes only through this class's own calls and through
   * StreamVolumeCallback.
   */
  @Override
  public void onAudioFocusChange(int focusChange) {
    // Focus changes are ignored.
  }
}
