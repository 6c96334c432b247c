/*
 * Builds and starts the audio session for one voice request, locking on the shared vibration
 * controller to guard its state. start tries to prepare the session without waiting; if that fails
 * it schedules a delayed retry, and tryStart then prepares with required set, falling back to
 * further sources or reporting failure. Once a session exists, startPlayback hands it to a
 * PlaybackCheck on the UI thread, which takes focus and starts it with a PlaybackListener. cancel
 * stops the session and marks the prompt so later preparation fails.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.directions.DirectionsResult;
import com.google.android.libraries.navigation.internal.directionsproto.DirectionsStatus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.request.PromptType;
import com.google.android.libraries.navigation.internal.request.VoiceRequest;
import com.google.android.libraries.navigation.internal.resources.RawResources;
import com.google.android.libraries.navigation.internal.timing.PlayTiming;
import com.google.android.libraries.navigation.internal.voice.AudioSuppressor;
import com.google.android.libraries.navigation.internal.voice.PromptConfig;
import com.google.android.libraries.navigation.internal.voice.PromptFlags;
import com.google.android.libraries.navigation.internal.voice.PromptListener;
import com.google.android.libraries.navigation.internal.voice.VoicePrompt;
import com.google.android.libraries.navigation.internal.uw.VolumeProfile;

/** A class responsible for playing a prompt. */
class VoicePromptController implements PlaybackCallback, VoicePrompt {
  private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/uv/bb");
  /**
   * These public fields are read by PlaybackCheck and PlaybackListener through their owner
   * reference.
   */
  public final LoadCallback listener;
  private final SoundSourceFactory factory;
  public final AudioFocusManager focusManager;
  public final PromptListener playbackListener;
  private final AudioSuppressor audioController;
  public final VoiceRequest request;
  private final Resources resources;
  private final Context context;
  public final VibrationController controller;
  private final boolean isPreviewable;
  private final boolean allowLocal;
  private final boolean allowNetwork;
  private final ExecutorRegistry executor;
  private final Runnable playTask;
  public final PromptConfig config;
  /**
   * Non-null while a retry is outstanding; whichever of the retry timer or onComplete runs first
   * clears it and calls tryStart, which makes the other a no-op.
   */
  private Runnable pendingTask;
  /**
   * Built once by prepare; later prepare calls return true without rebuilding.
   */
  public AudioSession playback;
  public boolean cancelled;
  /**
   * Makes the active check in startPlayback happen only on the first start.
   */
  private boolean started;

  VoicePromptController(ExecutorRegistry executor, VibrationController controller, AudioSuppressor audioController, VoiceRequest request, PromptConfig config, PromptListener playbackListener, Context context, Resources resources, PromptFlags args, SoundSourceFactory factory) {
    this.playTask = new PlaybackCheck(this);
    this.listener = new PlaybackListener(this);
    this.executor = executor;
    this.controller = controller;
    this.audioController = audioController;
    this.request = request;
    this.config = config;
    this.playbackListener = playbackListener;
    this.context = context;
    this.resources = resources;
    this.factory = factory;
    this.focusManager = controller.getSettings();
    synchronized(controller) {
      this.allowLocal = args.allowLocal;
      this.allowNetwork = args.allowNetwork;
      this.isPreviewable = VibrationController.isLocalAudioEnabled(controller.application);
    }
  }

  private final void scheduleRetry() {
    synchronized(this.controller) {
      this.pendingTask = () -> {
        synchronized(this.controller) {
          Runnable reference = this.pendingTask;
          if (reference != null) {
            this.pendingTask = null;
            this.tryStart();
          }

        }
      };
      this.executor.executeDelayed(this.pendingTask, ExecutorType.ALERT_CONTROLLER, this.config.options.retryDelayMs);
    }
  }

  private final boolean shouldPlayLocally() {
    // True when local play is forced, navigation is running, or the request type is not in
    // announcedTypes, and in every case only when the controller has no config.
    return (this.config.options.forceLocal || this.controller.isNavigating() || !VibrationController.announcedTypes.contains(this.request.type)) && !this.controller.hasConfig();
  }

  private void startPlayback() {
    if (this.playback == null) {
      this.notifyFailure();
    } else {
      if (!this.started) {
        this.started = true;
        // An inactive session on first start counts as a failure and is never posted.
        if (!this.playback.isActive()) {
          this.playback.getAudioType();
          this.notifyFailure();
          return;
        }
      }

      this.executor.executeOn(this.playTask, ExecutorType.UI_THREAD);
    }
  }

  /**
   * Returns false only when both requests carry directions with the same non-SUCCESS status, the
   * requests are equal and both directions share an origin; for example, two equal requests whose
   * directions both failed from one origin are not different.
   */
  boolean isDifferentFrom(VoiceRequest other) {
    VoiceRequest current = this.request;
    DirectionsResult nextPlan = current.directions;
    DirectionsResult otherPlan = other.directions;
    if (nextPlan != null && otherPlan != null) {
      DirectionsStatus.Status status = nextPlan.status;
      if (status != DirectionsStatus.Status.SUCCESS && status == otherPlan.status && current.equals(other)
          && nextPlan.request().origin.equals(otherPlan.request().origin)) {
        nextPlan.result();
        GeoPoint origin = nextPlan.request().origin;
        return false;
      }
    }

    return true;
  }

  final void tryStart() {
    synchronized(this.controller) {
      // Required preparation: no further retry is scheduled, so an unprepared session ends as a
      // failure.
      if (this.prepare(true)) {
        this.startPlayback();
      } else {
        this.notifyFailure();
      }

    }
  }

  final void cancel() {
    synchronized(this.controller) {
      if (this.playback != null) {
        this.playback.stop();
      }

      // Set even when there is no session, so any later prepare returns false and the listener
      // reports CANCELLED.
      this.cancelled = true;
    }
  }

  final void notifyFailure() {
    this.executor.executeOn(() -> {
      // Resumes the controller and notifies the prompt listener on the UI thread, whatever thread
      // reported the failure.
      this.controller.resume();
      VibrationController.notifyNotPlayed(this.playbackListener);
    }, ExecutorType.UI_THREAD);
  }

  @Override
  public final void onComplete() {
    // Completion of a player's play call; if the retry is still pending it is consumed now instead
    // of waiting out the delay.
    this.executor.executeOn(() -> {
      synchronized(this.controller) {
        Runnable reference = this.pendingTask;
        if (reference != null) {
          this.pendingTask = null;
          this.tryStart();
        }

      }
    }, ExecutorType.ALERT_CONTROLLER);
  }

  void start() {
    this.request.payload.resolve();
    // The lock is held across prepare and scheduleRetry, so an onComplete triggered during prepare
    // sees the pending task once it is set.
    synchronized(this.controller) {
      if (this.prepare(false)) {
        this.startPlayback();
      } else {
        this.scheduleRetry();
      }

    }
  }

  boolean prepare(boolean required) {
    this.request.payload.resolve();
    if (this.playback != null) {
      return true;
    } else if (!required && this.pendingTask != null) {
      return false;
    } else if (this.cancelled) {
      return false;
    } else {
      SourceBuilder builder = new SourceBuilder();
      VoiceRequest request = this.request;
      PromptType type = request.type;
      if (type == PromptType.SILENT) {
        this.playback = this.factory.createFromResource(this.resources, RawResources.silence, VolumeProfile.NORMAL);
        return true;
      } else if (type == PromptType.DELAY) {
        // The resolved payload must be a decimal long; for example "1500" gives a 1500 delay
        // source, and anything else makes Long.parseLong throw NumberFormatException.
        this.playback = new DelaySource(Long.parseLong(request.payload.resolve()));
        return true;
      } else if (type == PromptType.URI) {
        this.playback = this.factory.createFromName(this.context, com.google.android.libraries.navigation.internal.zt.ak.a(request.uri));
        return true;
      } else if (type == PromptType.PREROLL_SOUND_ONLY) {
         if (!this.audioController.isSuppressed(this.config)) {
           this.playback = this.controller.secondaryPlanner.patternFor(this.request);
           return true;
         } else {
           return false;
         }
      } else {
         // Sources are added in order: the tertiary pattern when local and previewable, then the
         // network or default pattern, then, unless suppressed, the secondary pattern and the
         // chosen alert pattern.
         if (this.allowLocal && this.isPreviewable) {
           builder.add(this.controller.tertiaryPlanner.patternFor(request));
         }

         builder.add(this.allowNetwork ? this.controller.planner.patternFor(this.request) : this.controller.planner.defaultPattern());
         if (!this.audioController.isSuppressed(this.config)) {
           builder.add(this.controller.secondaryPlanner.patternFor(this.request));
           AudioSession planner = null;
           RoutablePromptPlayer bl1 = this.controller.getAlerts();
           if (this.shouldPlayLocally()) {
             if (bl1.canPlay(this.request)) {
               planner = bl1.patternFor(this.request);
             } else {
               // First pass: the alerts player is asked to play the request now with this as its
               // callback, and returning false makes start schedule a retry that onComplete can
               // bring forward.
               if (!required) {
                 bl1.play(this.request, this, PlayTiming.Mode.NOW);
                 this.controller.getSecondaryAlerts().patternFor(this.request);
                 return false;
               }

               planner = bl1.patternFor(this.request);
               if (planner == null) {
                 // Reached only when required and the alerts player still has no pattern.
                 this.controller.events.onLocalTtsUnavailable();
               }
             }
           }

           if (planner == null) {
             planner = this.controller.getSecondaryAlerts().patternFor(this.request);
           }

           if (planner == null) {
             // Non-required passes wait for a retry instead of using the primary planner.
             if (!required) {
               return false;
             }

             builder.add(this.controller.primaryPlanner.patternFor(this.request));
           }

           builder.add(planner);
         }

         this.playback = builder.build();
         return true;
      }
    }
  }
}
