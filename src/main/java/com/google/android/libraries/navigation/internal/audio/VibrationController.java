/*
 * Implements SpeechController by turning prompt requests into VoicePromptController sessions,
 * gated by category, navigation mode, device vibrator and state flags. There is at most one
 * current and one pending session: createUtterance activates a request when idle or parks it as
 * pending, replacing any earlier pending one, and resume promotes the pending one when it is
 * eligible or when the AudioFocusManager releases focus. activate sets the focus manager's play
 * mode and starts the session on the ALERT_CONTROLLER executor. startSession must run before any
 * activation, because the focus manager is checked non-null there; attach also registers the
 * locale receiver and policy listener that destroy removes.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Vibrator;

import com.google.android.libraries.navigation.internal.mo.EventBus;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.rb.AudioFetcher;
import com.google.android.libraries.navigation.internal.re.Sink;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.AudioCategory;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.ChangeListener;
import com.google.android.libraries.navigation.internal.uw.PlayMode;
import com.google.android.libraries.navigation.internal.uw.PlayState;
import com.google.android.libraries.navigation.internal.uw.PlaybackListener;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uw.StateFlags;
import com.google.android.libraries.navigation.internal.uw.Utterance;
import com.google.android.libraries.navigation.internal.uz.PromptKind;
import com.google.android.libraries.navigation.internal.uz.Request;
import com.google.android.libraries.navigation.internal.va.ModeSource;
import com.google.android.libraries.navigation.internal.vr.EventSource;
import com.google.android.libraries.navigation.internal.afr.Provider;
import com.google.android.libraries.navigation.internal.vehicle2.KeyguardHelper;
import com.google.android.libraries.navigation.internal.routes.NavigationMode;
import com.google.android.libraries.navigation.internal.uy.Feedback;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zx.Logger;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class VibrationController implements SpeechController {
   private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/uv/e");
   /**
    * One shared refusal handle, so startUtterance never returns null even when nothing is queued.
    */
   private static final Utterance NO_OP = new NoOpHandle();
   public static final Set<PromptKind> announcedTypes;
   /**
    * Session waiting for the current one to finish; a newer request arriving while one is current
    * replaces it, and its listener is told CANCELLED.
    */
   private VoicePromptController pendingSession;
   private AudioFocusManager settings;
   private BroadcastReceiver localeReceiver;
   /**
    * Request of the session that was current when resume last ran; createUtterance compares
    * against it for repeat checks when no session is current, and setMuted clears it.
    */
   private Request lastRequest;
   /**
    * Session last activated; resume clears it only when focus is released with nothing pending.
    */
   private VoicePromptController currentSession;
   private final ChangeListener listener = new ListenerAdapter(this);
   public final Application application;
   private final PrefStore config;
   private final ConfigSettings navigator;
   private final ExecutorRegistry alertExecutor;
   private final Feedback feedback;
   private final ModeSource navModeChecker;
   public final VibrationStrategy primaryPlanner;
   public final VibrationStrategy secondaryPlanner;
   public final VibrationStrategy tertiaryPlanner;
   public final VibrationPlanner planner;
   public final EventSource events;
   /**
    * A true result from requestFocus is read throughout as the category being held back.
    */
   private final AudioController policy;
   private final EventBus listenerHub;
   public final Provider<RoutablePromptPlayer> alertsFactory;
   public final Provider<? extends LocalePromptPlayer> secondaryFactory;
   /**
    * Flags read by the two vibration gates: ready for shouldPlayPrimary and speaking for
    * shouldPlaySecondary.
    */
   private final StateFlags settingsStore;
   private final SoundSourceFactory threading;
   private final KeyguardHelper hapticsUtil;

   VibrationController(Application application, ExecutorRegistry handlerFactory, EventBus listenerHub, PrefStore config, ConfigSettings navigator, Clock grid2, SoundSourceFactory factory, RoundedDistanceFormatter grid1, ModeSource grid, Sink grid3, AudioController policy, StateFlags settings, EventSource events, KeyguardHelper hapticsUtil, Provider<RoutablePromptPlayer> player, Provider<DefaultLocalePromptPlayer> secondary) {
      // Builds the three strategies from the application resources, sound source factory and
      // preferences, wraps the system vibrator service, creates Feedback from the formatter and
      // clock, and wraps the sink in a VibrationPlanner before delegating.
      this(new ResourceSourceFactory(application.getResources(), factory, config), new SpeechEngineFactory(application.getResources(), factory, config), new VibrationPatternProvider((Vibrator)application.getSystemService("vibrator")), application, navigator, listenerHub, config, policy, grid, player, secondary, Feedback.create(application, grid1, grid2), events, handlerFactory, settings, new VibrationPlanner(grid3), factory, hapticsUtil);
   }

   private VibrationController(VibrationStrategy soundStrategy, VibrationStrategy visualStrategy, VibrationStrategy vibrationStrategy, Application application, ConfigSettings navigator, EventBus listenerHub, PrefStore config, AudioController policy, ModeSource grid, Provider<RoutablePromptPlayer> player, Provider<? extends LocalePromptPlayer> secondary, Feedback feedback, EventSource events, ExecutorRegistry handlerFactory, StateFlags settings, VibrationPlanner planner, SoundSourceFactory factory, KeyguardHelper hapticsUtil) {
      this.application = application;
      this.config = config;
      this.navigator = navigator;
      this.alertExecutor = handlerFactory;
      this.feedback = feedback;
      this.navModeChecker = grid;
      this.primaryPlanner = soundStrategy;
      this.secondaryPlanner = visualStrategy;
      this.tertiaryPlanner = vibrationStrategy;
      this.planner = planner;
      this.events = events;
      this.policy = policy;
      this.listenerHub = listenerHub;
      this.alertsFactory = player;
      this.secondaryFactory = secondary;
      this.settingsStore = settings;
      this.threading = factory;
      this.hapticsUtil = hapticsUtil;
   }

   /**
    * False when the ready flag is clear or the device has no vibrator; otherwise the
    * free-navigation rule applies, so in FREE_NAV a GUIDANCE or CONNECTIVITY prompt is refused and
    * every other case passes.
    */
   private final boolean shouldPlayPrimary(AudioCategory settings) {
      if (!this.settingsStore.ready) {
         return false;
      } else if (!hasVibrator(this.application)) {
         return false;
      } else {
         return this.navModeChecker.getMode() != NavigationMode.FREE_NAV || settings != AudioCategory.GUIDANCE && settings != AudioCategory.CONNECTIVITY;
      }
   }

   /**
    * Same free-navigation rule as shouldPlayPrimary, but gated on the speaking flag and without
    * any vibrator check.
    */
   private final boolean shouldPlaySecondary(AudioCategory settings) {
      if (!this.settingsStore.speaking) {
         return false;
      } else {
         return this.navModeChecker.getMode() != NavigationMode.FREE_NAV || settings != AudioCategory.GUIDANCE && settings != AudioCategory.CONNECTIVITY;
      }
   }

   /**
    * The slot is emptied before notifying, so it is already clear when the CANCELLED callback
    * later runs on the UI thread; a pending session without a listener is dropped silently.
    */
   private final void cancelPending() {
      VoicePromptController pending = this.pendingSession;
      this.pendingSession = null;
      if (pending != null) {
         PlaybackListener abandon = pending.sink;
         if (abandon != null) {
            this.alertExecutor.executeOn(() -> {
               abandon.onPlayStateChanged(PlayState.CANCELLED);
            }, ExecutorType.UI_THREAD);
         }
      }
   }

   /**
    * Must run before any prompt is activated, since activate and resume require the focus manager
    * this installs.
    */
   final void startSession(Clock grid2, Session session, ControllerSource supplier) {
      this.attach(AudioFocusManager.create(this.application, this, this.config, this.listenerHub, grid2, session, supplier, this.alertExecutor));
   }

   final boolean isNavigating() {
      return this.navigator.getNavigationState().active;
   }

   /**
    * True only when a non-empty string is stored under ALERT_CONFIG; a missing key reads as the
    * empty default and gives false.
    */
   final boolean hasConfig() {
      return !this.config.getString(PrefKey.ALERT_CONFIG, "").isEmpty();
   }

   @Override
   public final Feedback getConfig() {
      return this.feedback;
   }

   /**
    * Throws when startSession has not run yet.
    */
   final synchronized AudioFocusManager getSettings() {
      return Preconditions.checkNotNull(this.settings);
   }

   final RoutablePromptPlayer getAlerts() {
      return this.alertsFactory.get();
   }

   final PromptPlayer getSecondaryAlerts() {
      return this.secondaryFactory.get();
   }

   @Override
   public final synchronized void reset() {
      if (this.pendingSession != null) {
         this.cancelPending();
      }

      if (this.currentSession != null) {
         this.currentSession.cancel();
      }

   }

   // Drops the pending and the current prompt when the policy now holds back their category.
   final synchronized void onLocaleChangedInternal() {
      VoicePromptController current = this.currentSession;
      VoicePromptController pending = this.pendingSession;
      // Cancellation uses the same reading as isEligible, where requestFocus returning true means
      // blocked.
      if (pending != null && this.policy.requestFocus(pending.settings)) {
         this.cancelPending();
      }

      if (current != null && this.policy.requestFocus(current.settings)) {
         current.cancel();
      }

   }

   /**
    * Null when no session is current.
    */
   @Override
   public final synchronized AudioCategory getCurrentCategory() {
      if (this.currentSession != null) {
         return this.currentSession.settings;
      }

      return null;
   }

   @Override
   public final void destroy() {
      synchronized(this) {
         if (this.localeReceiver != null) {
            this.application.unregisterReceiver(this.localeReceiver);
            this.localeReceiver = null;
            this.policy.removeListener(this.listener);
         }
      }

      this.alertExecutor.executeOn(() -> {
         this.secondaryFactory.get().isLocaleSupported(Locale.getDefault());
      }, ExecutorType.ALERT_CONTROLLER);
   }

   /**
    * firstAttach is read before the receiver is replaced, so repeated startSession calls
    * re-register the locale receiver each time but add the policy listener only once. Both
    * providers are first asked on the ALERT_CONTROLLER executor, so any work they do runs there
    * rather than on the caller's thread.
    */
   private final synchronized void attach(AudioFocusManager soundTarget) {
      boolean firstAttach = this.localeReceiver == null;
      this.settings = soundTarget;
      this.alertExecutor.executeOn(() -> {
         this.alertsFactory.get();
         this.secondaryFactory.get();
      }, ExecutorType.ALERT_CONTROLLER);
      if (this.localeReceiver != null) {
         this.application.unregisterReceiver(this.localeReceiver);
      }

      this.localeReceiver = new LocaleChangeReceiver(this);
      this.application.registerReceiver(this.localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
      if (firstAttach) {
         this.policy.addListener(this.listener);
      }
   }

   @Override
   public final synchronized void resume() {
      if (this.currentSession != null) {
         this.lastRequest = this.currentSession.request;
      }

      if (this.pendingSession != null && this.isEligible(this.pendingSession.settings)) {
         VoicePromptController pending = this.pendingSession;
         this.pendingSession = null;
         this.activate(pending);
      } else {
         AudioFocusManager settings = Preconditions.checkNotNull(this.settings);
         boolean releaseFocus = settings.releaseFocus();
         if (releaseFocus) {
            if (this.pendingSession != null) {
               VoicePromptController pending = this.pendingSession;
               this.pendingSession = null;
               this.activate(pending);
            } else {
               this.currentSession = null;
               Preconditions.checkNotNull(this.settings).setMode(PlayMode.IDLE);
            }
         }
      }
   }

   @Override
   public final void pause() {
      // Only the player cancel holds the lock; the feedback pause runs outside it.
      synchronized(this) {
         getAlerts().cancelAll();
      }

      Feedback feedback = this.feedback;
      feedback.pause();
   }

   @Override
   public Utterance startUtterance(Request request, AudioCategory settings, PlaybackListener player) {
      // A request is refused only when all three gates fail; for example in FREE_NAV a GUIDANCE
      // prompt fails isEligible and both vibration gates, so the listener hears NEVER_PLAYED and
      // NO_OP is returned.
      if (!this.isEligible(settings) && !this.shouldPlayPrimary(settings) && !this.shouldPlaySecondary(settings)) {
         notifyNeverPlayed(player);
         return NO_OP;
      } else {
         return this.createUtterance(request, settings, player);
      }
   }

   private final synchronized Utterance createUtterance(Request event, AudioCategory category, PlaybackListener listener) {
      // A null request is refused like a gated one, with NEVER_PLAYED sent to the listener if
      // there is one.
      if (event == null) {
         if (listener != null) {
            ExecutorType.UI_THREAD.checkOnThread(true);
            listener.onPlayStateChanged(PlayState.NEVER_PLAYED);
         }

         return NO_OP;
      } else {
         VoicePromptController utterance = new VoicePromptController(this.alertExecutor, this, this.policy, event, category, listener, this.application.getApplicationContext(), this.application.getResources(), this.settingsStore, this.threading);
         // Compares against the playing session's request, or the one saved by resume when idle.
         Request previous = this.currentSession != null ? this.currentSession.request : this.lastRequest;
         // Repeat suppression for categories whose behavior disallows repeats: a request not
         // different from the previous one is reported NEVER_PLAYED, and the new session is
         // returned but never stored or activated.
         if (!category.behavior.allowsRepeat && previous != null && !utterance.isDifferentFrom(previous)) {
            if (listener != null) {
               ExecutorType.UI_THREAD.checkOnThread(true);
               listener.onPlayStateChanged(PlayState.NEVER_PLAYED);
            }

            return utterance;
         } else {
            // While a session is current, only the latest waiting request survives: an older
            // pending one is cancelled before this one takes its slot.
            if (this.currentSession != null) {
               this.cancelPending();
               this.pendingSession = utterance;
            } else {
               this.activate(utterance);
            }

            return utterance;
         }
      }
   }

   /**
    * A null listener makes this a no-op.
    */
   static void notifyNeverPlayed(PlaybackListener settings) {
      if (settings != null) {
         ExecutorType.UI_THREAD.checkOnThread(true);
         settings.onPlayStateChanged(PlayState.NEVER_PLAYED);
      }

   }

   @Override
   public final synchronized void stop() {
      if (this.currentSession != null) {
         this.currentSession.tryStart();
      }

   }

   /**
    * False when the policy holds the category back; otherwise the same free-navigation rule as the
    * two vibration gates.
    */
   private final boolean isEligible(AudioCategory settings) {
      if (this.policy.requestFocus(settings)) {
         return false;
      } else {
         return this.navModeChecker.getMode() != NavigationMode.FREE_NAV || settings != AudioCategory.GUIDANCE && settings != AudioCategory.CONNECTIVITY;
      }
   }

   @Override
   public final void queue(List<Request> events) {
      // Does nothing unless navigation is active or the list is empty; the first request is
      // fetched with SOON priority and the rest with PREFETCH, so three requests give one SOON
      // fetch and two PREFETCH fetches.
      if (this.isNavigating()) {
         for(int i = 0; i < events.size(); ++i) {
            if (i == 0) {
               this.getAlerts().fetch(events.get(i), null, AudioFetcher.Priority.SOON);
            } else {
               this.getAlerts().fetch(events.get(i), null, AudioFetcher.Priority.PREFETCH);
            }
         }
      }

   }

   /**
    * Behavior EXCLUSIVE maps to EXCLUSIVE_ACTIVE and anything else to SHARED_ACTIVE. The mode is
    * set before the session is started on the ALERT_CONTROLLER executor, and the call throws if
    * startSession has not run.
    */
   private synchronized void activate(VoicePromptController session) {
      this.currentSession = session;
      int mode = session.settings.behavior.playMode == PlayMode.EXCLUSIVE ? PlayMode.EXCLUSIVE_ACTIVE : PlayMode.SHARED_ACTIVE;
      Preconditions.checkNotNull(this.settings).setMode(mode);
      this.alertExecutor.executeOn(ControllerRunnable.wrap(session), ExecutorType.ALERT_CONTROLLER);
   }

   @Override
   public final synchronized void setMuted(boolean muted) {
      if (muted) {
         if (this.pendingSession != null && !this.pendingSession.settings.behavior.playsWhenMuted) {
            this.cancelPending();
         }

         if (this.currentSession != null && !this.currentSession.settings.behavior.playsWhenMuted) {
            this.currentSession.cancel();
         }
      }

      this.lastRequest = null;
      this.pause();
      Feedback feedback = this.feedback;
      feedback.clear();
   }

   /**
    * A missing vibrator service counts the same as a device without a vibrator.
    */
   static boolean hasVibrator(Application application) {
      Vibrator vibrator = (Vibrator)application.getSystemService("vibrator");
      return vibrator != null && vibrator.hasVibrator();
   }

   @Override
   public final synchronized void setListener(Utterance handle) {
      if (handle == this.pendingSession) {
         this.cancelPending();
      } else if (this.currentSession == handle) {
         this.currentSession.cancel();
      }

   }

   static {
      announcedTypes = EnumSet.of(PromptKind.PREPARE, PromptKind.ACT, PromptKind.SUCCESS, PromptKind.OTHER_WITH_LOCALIZED_NAME);
   }
}
