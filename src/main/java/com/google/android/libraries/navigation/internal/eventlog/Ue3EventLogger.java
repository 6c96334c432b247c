/*
 * Turns UI interactions, page requests, automated events, keyed prefetch requests, crashes and
 * telemetry into event builders and gives each one a client event ID. The ID is a persisted base
 * ID combined with a shared, incrementing sequence number, and IDs are chained through each
 * event's previous-ID field. Every logging entry point ends in logEventsForAccount, which assigns
 * IDs through sendEvent, saves the counters to SharedPreferences, and then either uploads the
 * events or queues them while the account is still unknown. onAccountChanged flushes that queue,
 * ends the session and logs sign-in, sign-out or switch transitions as automated events. start and
 * stop are reference-counted, and page requests open the session fields that endSession clears.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.cache.BoundedCache;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.common.ObjectUtil;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.StringUtil;
import com.google.android.libraries.navigation.internal.concurrent.Executor;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.metrics.CounterHandle;
import com.google.android.libraries.navigation.internal.interaction.InteractionListener;
import com.google.android.libraries.navigation.internal.diagnostics2.AutomatedEventParams;
import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor;
import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor2;
import com.google.android.libraries.navigation.internal.diagnostics2.InteractionType;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestBuilder;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestCodec;
import com.google.android.libraries.navigation.internal.diagnostics2.Ue3Params;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.eventid.EventIdCodec;
import com.google.android.libraries.navigation.internal.eventproto.EventIds;
import com.google.android.libraries.navigation.internal.clientinfo.EventKey;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.log.Logger;
import com.google.android.libraries.navigation.internal.logging.AutomatedEventListener;
import com.google.android.libraries.navigation.internal.logging.BaseToken;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.DefaultToken;
import com.google.android.libraries.navigation.internal.logging.Emitter;
import com.google.android.libraries.navigation.internal.logging.Holder;
import com.google.android.libraries.navigation.internal.logging.LinkToken;
import com.google.android.libraries.navigation.internal.logging.Listener;
import com.google.android.libraries.navigation.internal.logging.Options;
import com.google.android.libraries.navigation.internal.logging.Receiver;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.metrics2.InteractionCounters;
import com.google.android.libraries.navigation.internal.metrics2.LoggingCounters;
import com.google.android.libraries.navigation.internal.navproto.AppEvent;
import com.google.android.libraries.navigation.internal.navproto.AudioSettings;
import com.google.android.libraries.navigation.internal.navproto.ContextDetails;
import com.google.android.libraries.navigation.internal.navproto.EventContext;
import com.google.android.libraries.navigation.internal.navproto.ExtraDetails;
import com.google.android.libraries.navigation.internal.navproto.ExtraParams;
import com.google.android.libraries.navigation.internal.navproto.ModeDetails;
import com.google.android.libraries.navigation.internal.navproto.StateDetails;
import com.google.android.libraries.navigation.internal.navproto.UiDetails;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.origin.Origin;
import com.google.android.libraries.navigation.internal.pages.PageObserver;
import com.google.android.libraries.navigation.internal.prefs.PreferencesProvider;
import com.google.android.libraries.navigation.internal.provide.InstanceProvider;
import com.google.android.libraries.navigation.internal.recording.Callback;
import com.google.android.libraries.navigation.internal.routerequest.ActivityEventBuilder;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.routerequest.KeyedRequest;
import com.google.android.libraries.navigation.internal.routerequest.LoggedCallback;
import com.google.android.libraries.navigation.internal.routerequest.PageRequest;
import com.google.android.libraries.navigation.internal.routerequest.PagedRequest;
import com.google.android.libraries.navigation.internal.routerequest.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.routerequest.TelemetryEvents;
import com.google.android.libraries.navigation.internal.routing2.EventType;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.routing2.Prefetch;
import com.google.android.libraries.navigation.internal.routing2.VeHistoryConfig;
import com.google.android.libraries.navigation.internal.service.ServiceMonitor;
import com.google.android.libraries.navigation.internal.sink.EventContexts;
import com.google.android.libraries.navigation.internal.userevents.EventSink;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryProto;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.ue3proto.ClientProto;
import com.google.android.libraries.navigation.internal.codes.ErrorCodes;
import com.google.android.libraries.navigation.internal.codes.InternedValue;
import com.google.android.libraries.navigation.internal.ue3proto.Messages;
import com.google.android.libraries.navigation.internal.ue3proto.MoreInfoDialog;
import com.google.android.libraries.navigation.internal.codes.Numbered;
import com.google.android.libraries.navigation.internal.ue3proto.NumberedVe;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.codes.Settings2;
import com.google.android.libraries.navigation.internal.uiproto.UiElements;
import com.google.android.libraries.navigation.internal.upload.EventUploader;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;
import com.google.android.libraries.navigation.internal.veat.VeatEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One instance holds the ID counters, the session fields and the queue of events waiting for a
 * known account. Most mutable state is guarded by the instance monitor; the listener lists use
 * their own locks.
 */
public final class Ue3EventLogger implements ConfigListener, Session {
   private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/qc/y");
   /**
    * Subscribed to the app lifecycle bus by the first start and unregistered by the last stop. It
    * can replace baseEventId when a valid ID is received.
    */
   private final Ue3EventLogger.BaseEventListener listener = new BaseEventListener();
   private final List<Emitter> emitters = new ArrayList<>();
   private final List<Receiver> requestListeners = new ArrayList<>();
   private final List<AutomatedEventListener> eventListeners = new ArrayList<>();
   /**
    * Filled on every account change with a freshly consumed sequence number. When sendOnWifi is
    * configured, sendEvent stamps this value on each event as its previous sequence.
    */
   private final NullableIntegerHolder sequenceIds = new NullableIntegerHolder();
   /**
    * Keeps insertion order and ignores duplicate params. Cleared when a page request arrives with
    * a VE type different from the last one.
    */
   private final Set<Ue3Params> pendingRequests = new LinkedHashSet<>();
   private final Executor executor;
   private final Provider<DataStore> dataStoreProvider;
   private final Clock clock;
   private final EventBus appLifecycle;
   private final InstanceProvider<LoggingConfig> configProvider;
   private final Provider<SessionRecorder> metricsProvider;
   private final PageObserver readyCallback;
   private final ProcessInfo config;
   /**
    * Together with sessionStartTime, sessionFirstEvent and sessionId, this marks an open session.
    * The values -1 and null mean no session; the first non-subpage page request sets them and
    * endSession resets them.
    */
   private int firstSequenceId = -1;
   private long sessionStartTime = -1L;
   private SerializableNumbered lastRequest;
   private EventId sessionFirstEvent;
   private String sessionId;
   public final VeHistoryTracker recorder;
   private int startCount = 0;
   private final EventSink eventSink;
   private final Callback requestRecorder;
   private final InstanceProvider<ClientProto.ClientInfo> clientInfoProvider;
   /**
    * Volatile because account changes and logging calls can run on different threads. It starts
    * unknown, so events logged before the first account change are queued instead of uploaded.
    */
   private volatile AccountId currentState = AccountId.unknownAccountId;
   private final ValueListener<AccountId> stateListener = new AccountChangeListener(this);
   private final VeatBatchReporter veatReporter;
   private final Provider<ControllerSource> contextProvider;
   private final InstanceProvider<Lazy<ExtraParams>> extraParamsProvider;
   private final EventUploader sessionHandler;
   private final SharedPreferences prefs;
   /**
    * Source of page IDs for descriptors that lack one. It is restored from the "activationId"
    * preference, defaulting to 1, and saved back by persistState.
    */
   private final AtomicInteger activationCounter;
   /**
    * A single counter feeds client event IDs, sequence numbers, paged request sequences, session
    * first-sequence IDs and account-change markers. Every caller therefore consumes a distinct
    * number.
    */
   private final AtomicInteger sequenceCounter;
   /**
    * ID of the most recently logged event. The next event copies it into its identifiers as the
    * previous ID, which links events into a chain.
    */
   private String lastClientEventId;
   public String baseEventId;
   /**
    * Keyed prefetch requests are remembered here so that the same key is not logged twice while it
    * stays cached.
    */
   private final BoundedCache<String, Prefetch.Request> prefetchCache;
   /**
    * Session listeners are held weakly. Entries whose listener has been collected are skipped
    * during notification but never removed here.
    */
   private final ConcurrentLinkedQueue<WeakReference<Listener>> weakListeners = new ConcurrentLinkedQueue<>();
   /**
    * Events logged while the account is unknown. Being concurrent, it lets logging threads and
    * account-change handling add and poll without a shared lock.
    */
   private final ConcurrentLinkedQueue<EventBuilder> pendingEvents = new ConcurrentLinkedQueue<>();
   private final List<String> pendingIds;
   /**
    * The token returned by the most recent logInteractionInternal call that actually logged an
    * event.
    */
   private DefaultToken lastResult;

   /**
    * Only stores dependencies and restores persisted counters; listeners are not subscribed until
    * start. The preferences must be readable at construction time.
    */
   public Ue3EventLogger(
      Context context,
      MemoryMonitor memoryMonitor,
      Clock clock,
      EventBus appLifecycle,
      InstanceProvider<LoggingConfig> configProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<ServiceMonitor> serviceMonitorProvider,
      Provider<SessionRecorder> metricsProvider,
      Executor executor,
      Lazy<PageObserver> pageObserver,
      ProcessInfo processInfo,
      EventSink eventSink,
      InstanceProvider<VeHistoryConfig> historyConfigProvider,
      InteractionListener interactionListener,
      Callback requestRecorder,
      InstanceProvider<ClientProto.ClientInfo> clientInfoProvider,
      EventUploader sessionHandler,
      PreferencesProvider preferencesProvider,
      Provider<ControllerSource> contextProvider,
      InstanceProvider<Lazy<ExtraParams>> extraParamsProvider
   ) {
      this.executor = executor;
      this.dataStoreProvider = dataStoreProvider;
      this.clock = clock;
      this.appLifecycle = appLifecycle;
      this.configProvider = configProvider;
      this.metricsProvider = metricsProvider;
      this.config = processInfo;
      // May be null. logPageRequest checks for null before notifying the observer.
      this.readyCallback = pageObserver.orNull();
      this.eventSink = eventSink;
      this.requestRecorder = requestRecorder;
      this.clientInfoProvider = clientInfoProvider;
      this.sessionHandler = sessionHandler;
      // Each event the VEAT reporter releases is logged as a one-element batch under the current
      // account.
      this.veatReporter = new VeatBatchReporter(executor, clock, event -> this.logEvents(new EventBuilder[] {event}));
      this.contextProvider = contextProvider;
      this.recorder = new VeHistoryTracker(historyConfigProvider);
      this.extraParamsProvider = extraParamsProvider;
      // Mode 0 is the private mode, so only this app reads "ue3Preference".
      this.prefs = preferencesProvider.getSharedPreferences("ue3Preference", 0);
      this.activationCounter = new AtomicInteger(this.prefs.getInt("activationId", 1));
      // With no stored value, the sequence starts at a random number in [0, 2^30). The cast
      // truncates, so 0.5 becomes 536870912.
      this.sequenceCounter = new AtomicInteger(this.prefs.getInt("sequenceId", (int) (Math.random() * 1.073741824E09)));
      this.lastClientEventId = this.prefs.getString("previousClientEventId", null);
      this.baseEventId = this.prefs.getString("baseEventId", generateBaseEventId());
      // A stored base ID that EventIdCodec cannot parse is replaced by a fresh random one.
      // Composed IDs therefore always start from a parseable base.
      if (EventIdCodec.parse(this.baseEventId) == null) {
         this.baseEventId = generateBaseEventId();
      }

      // Holds at most 20 keyed prefetch requests and is registered with the memory monitor under
      // the prefetch-upgrade purpose.
      this.prefetchCache = new BoundedCache<>(20, BoundedCache.Purpose.PREFETCH_UPGRADES, memoryMonitor);
      this.pendingIds = new ArrayList<>();
      // The listener is optional. When present, it gets a debug state provider registered under
      // this class name.
      if (interactionListener != null) {
         interactionListener.register(Ue3EventLogger.class.getName(), new DebugStateProvider(this));
      }

   }

   /**
    * Ends the session for whichever account is current when the call runs.
    */
   private final void endCurrentSession() {
      this.endSession(this.currentState, false);
   }

   /**
    * Synchronized so the four values are read together. apply() writes asynchronously, and after a
    * restart the counters resume from the last saved values rather than restarting.
    */
   private final synchronized void persistState() {
      this.prefs.edit()
            .putInt("sequenceId", this.sequenceCounter.get())
            .putInt("activationId", this.activationCounter.get())
            .putString("previousClientEventId", this.lastClientEventId)
            .putString("baseEventId", this.baseEventId)
            .apply();
   }

   /**
    * Builds a random Metrics message and encodes it as an event-ID string. Each field write first
    * calls ensureOwnMessage when the builder still shares its message, so the default instance is
    * never mutated.
    */
   private static String generateBaseEventId() {
      Random random = new Random();
      // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by the
      // modulus. For example, -5 becomes 4294967295999995, which keeps the value in [0,
      // 4294967296000000).
      long randomBits = random.nextLong() % 4294967296000000L;
      if (randomBits < 0L) {
         randomBits += 4294967296000000L;
      }

      ProtoMessage.Builder builder = (ProtoMessage.Builder) EventIds.Metrics.DEFAULT_INSTANCE.newBuilder();
      if (builder.isShared) {
         builder.ensureOwnMessage();
         builder.isShared = false;
      }

      EventIds.Metrics metrics = (EventIds.Metrics) builder.message;
      metrics.bitField |= 1;
      metrics.durationMillis = randomBits;
      // nextInt(16777216) yields 0..16777215, so hits always falls in [-536870912, -520093697].
      int hits = random.nextInt(16777216) - 536870912;
      if (builder.isShared) {
         builder.ensureOwnMessage();
         builder.isShared = false;
      }

      metrics = (EventIds.Metrics) builder.message;
      metrics.bitField |= 2;
      metrics.hits = hits;
      int misses = random.nextInt();
      if (builder.isShared) {
         builder.ensureOwnMessage();
         builder.isShared = false;
      }

      metrics = (EventIds.Metrics) builder.message;
      metrics.bitField |= 4;
      metrics.misses = misses;
      return EventIdCodec.encode((EventIds.Metrics) builder.build());
   }

   /**
    * Combines the controller's current descriptor with the last logged event ID, which may be
    * null.
    */
   private final EventContext buildEventContext() {
      return EventContexts.create(this.contextProvider.get().currentDescriptor(), this.getLastEventId());
   }

   /**
    * Returns null when the controller has no last descriptor, for example before anything was
    * logged through it.
    */
   private final EventId getLastEventId() {
      Descriptor2 descriptor = this.contextProvider.get().lastDescriptor();
      if (descriptor == null) {
         return null;
      }

      return descriptor.getEventId();
   }

   @Override
   public final String newClientEventId() {
      // getAndIncrement is atomic, so concurrent callers never share a sequence number. A counter
      // at 41 yields the base ID composed with 41 and leaves the counter at 42.
      return EventIdCodec.compose(this.baseEventId, this.sequenceCounter.getAndIncrement());
   }

   @Override
   public final void notifyEmitters(Origin origin, Ue3Params params) {
      // The origin is only checked for null. The params are passed unchanged to every emitter
      // while the emitter list is locked.
      Preconditions.checkNotNull(origin);
      synchronized (this.emitters) {
         for (Emitter emitter : this.emitters) {
            emitter.emit(params);
         }
      }
   }

   @Override
   public final synchronized void start() {
      // Only the 0 to 1 transition subscribes. Nested start calls just raise the count, and the
      // last matching stop undoes the subscription.
      if (this.startCount == 0) {
         EventSubscriber.subscribe(this.appLifecycle, this.listener);
         // Account updates from the data store are delivered to stateListener on the executor.
         this.dataStoreProvider.get().getValues().addListener(this.stateListener, this.executor);
         this.sessionHandler.start();
      }

      ++this.startCount;
   }

   @Override
   public final Lazy<EventContext> getEventContext() {
      // Whether any event carries a context is decided by config on each call, not once at
      // construction.
      if (this.configProvider.get().attachEventContext) {
         return Lazy.of(this.buildEventContext());
      }

      return (Lazy<EventContext>) (Lazy) Absent.INSTANCE;
   }

   @Override
   public final int nextSequenceNumber(Origin origin) {
      Preconditions.checkNotNull(origin);
      // Shares the counter with event IDs, so this number will never be reused as an event ID's
      // sequence.
      return this.sequenceCounter.getAndIncrement();
   }

   @Override
   public final void addPendingParams(Origin origin, Ue3Params params) {
      Preconditions.checkNotNull(origin);
      // Locks the logger itself because logPageRequest clears the same set under that lock.
      synchronized (this) {
         this.pendingRequests.add(params);
      }
   }

   @Override
   public final DefaultToken logUiInteractionWithImpression(Options loggedImpression, InteractionType interaction, Ue3Params params) {
      // Throws unless called on the UI thread. logInteractionWithImpression is the variant without
      // this check.
      ExecutorType.UI_THREAD.checkOnThread(true);
      return this.logInteractionInternal(loggedImpression, interaction, params, null);
   }

   @Override
   public final DefaultToken logUiInteraction(InteractionType interaction, Ue3Params params) {
      ExecutorType.UI_THREAD.checkOnThread(true);
      return this.logInteractionInternal(null, interaction, params, null);
   }

   @Override
   public final synchronized void stop() {
      // Only the call that brings the count to zero tears down. The unregister, listener removal
      // and VEAT flush run synchronously; ending the session and flushing the uploader are
      // deferred to the executor.
      if (--this.startCount == 0) {
         this.appLifecycle.unregister(this.listener);
         this.dataStoreProvider.get().getValues().removeListener(this.stateListener);
         this.veatReporter.flush();
         this.executor.execute(() -> {
            synchronized (this) {
               // Checked again on the executor: if start ran in between, the session is left open
               // and nothing is flushed.
               if (this.startCount == 0) {
                  this.endCurrentSession();
                  this.sessionHandler.flush();
               }
            }
         });
      }

   }

   @Override
   public final DefaultToken logInteractionWithTaggedValue(OptionalTaggedValue taggedValue, InteractionType interaction, Ue3Params params) {
      // Wraps the tagged value in framework-origin Options. logInteractionInternal then builds the
      // element path from that value instead of from params.
      return this.logInteractionInternal(new Options(Origin.I_AM_THE_FRAMEWORK, taggedValue), interaction, params, null);
   }

   @Override
   public final DefaultToken logInteractionWithImpression(Options loggedImpression, InteractionType interaction, Ue3Params params) {
      return this.logInteractionInternal(loggedImpression, interaction, params, null);
   }

   @Override
   public final DefaultToken logTap(Ue3Params params) {
      ExecutorType.UI_THREAD.checkOnThread(true);
      // A tap is an interaction keyed TAP with no impression and no cause.
      return this.logInteractionInternal(null, new InteractionType(EventKey.TAP), params, null);
   }

   /**
    * Gives a non-paged event a fresh ID and fills two fields of its identifiers: flag 1 with the
    * name and flag 2 with the previous ID. A field the caller already set is left as is. Builders
    * are created from a copy, so the caller's message is not changed.
    */
   private final synchronized String assignClientEventId(EventBuilder event) {
      String eventId = this.newClientEventId();
      event.setTag(eventId);
      ParkingSearchRequest identifiers = event.getConfig();
      if (identifiers == null) {
         identifiers = ParkingSearchRequest.DEFAULT_INSTANCE;
      }

      // The name is set only when the caller left it unset. The returned ID is still the fresh
      // one, even if it differs from a preset name.
      if ((identifiers.flags & 1) == 0) {
         ProtoMessage.Builder builder = (ProtoMessage.Builder) identifiers.dynamicMethod(ProtoMessage.Method.NEW_BUILDER, null);
         builder.mergeFrom(identifiers);
         if (builder.isShared) {
            builder.ensureOwnMessage();
            builder.isShared = false;
         }

         ParkingSearchRequest updated = (ParkingSearchRequest) builder.message;
         if (eventId == null) {
            throw new NullPointerException();
         }

         updated.flags |= 1;
         updated.name = eventId;
         identifiers = (ParkingSearchRequest) builder.build();
      }

      // For events logged as A then B with no preset fields, A has no previous ID on a fresh
      // install, and B's address becomes A's name.
      if ((identifiers.flags & 2) == 0) {
         if (this.lastClientEventId != null) {
            ProtoMessage.Builder builder = (ProtoMessage.Builder) identifiers.dynamicMethod(ProtoMessage.Method.NEW_BUILDER, null);
            builder.mergeFrom(identifiers);
            String previousEventId = this.lastClientEventId;
            if (builder.isShared) {
               builder.ensureOwnMessage();
               builder.isShared = false;
            }

            ParkingSearchRequest updated = (ParkingSearchRequest) builder.message;
            if (previousEventId == null) {
               throw new NullPointerException();
            }

            updated.flags |= 2;
            updated.address = previousEventId;
            identifiers = (ParkingSearchRequest) builder.build();
         }

         // Advances the chain only when this method decided the previous ID. A caller-set previous
         // ID leaves lastClientEventId untouched.
         this.lastClientEventId = identifiers.name;
      }

      event.setIdentifiers(identifiers);
      return Preconditions.checkNotNull(eventId);
   }

   @Override
   public final DefaultToken logTapWithImpression(Options loggedImpression, Ue3Params params) {
      ExecutorType.UI_THREAD.checkOnThread(true);
      return this.logInteractionInternal(loggedImpression, new InteractionType(EventKey.TAP), params, null);
   }

   @Override
   public final LinkToken logAutomatedEvent(AutomatedEventParams params) {
      // Logs under the account current at call time. Account transitions instead go through
      // buildAutomatedEvent with an explicit account.
      return this.buildAutomatedEvent(this.currentState, params, null);
   }

   /**
    * Builds an AUTOMATED event and copies each non-null detail message from params into one
    * Settings2 message. Each copied message sets its own presence bit. The event is logged under
    * the given account, which may differ from currentState.
    */
   private final LinkToken buildAutomatedEvent(AccountId account, AutomatedEventParams params, BaseToken cause) {
      RouteRequestBuilder requestBuilder = new RouteRequestBuilder();
      requestBuilder.interaction = new InteractionType(EventKey.AUTOMATED);
      requestBuilder.clock = this.clock;
      requestBuilder.veType = params.getVeType();
      requestBuilder.eventContext = this.getEventContext();
      ProtoMessage.Builder detailsBuilder = (ProtoMessage.Builder) Settings2.DEFAULT_INSTANCE.newBuilder();
      boolean hasDetails;
      // The detail blocks all follow one pattern: read the getter, claim the builder's message,
      // store the value and set its bit. A value that is absent leaves both the field and its bit
      // untouched.
      if (params.getContextDetails() != null) {
         ContextDetails contextDetails = params.getContextDetails();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (contextDetails == null) {
            throw new NullPointerException();
         }

         settings.contextDetails = contextDetails;
         settings.bitField0 |= 1024;
         hasDetails = true;
      } else {
         hasDetails = false;
      }

      if (params.getStateDetails() != null) {
         StateDetails stateDetails = params.getStateDetails();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (stateDetails == null) {
            throw new NullPointerException();
         }

         settings.stateDetails = stateDetails;
         settings.bitField0 |= 131072;
         hasDetails = true;
      }

      if (params.getAudioSettings() != null) {
         AudioSettings audioSettings = params.getAudioSettings();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (audioSettings == null) {
            throw new NullPointerException();
         }

         settings.audioSettings = audioSettings;
         settings.bitField1 |= 2;
         hasDetails = true;
      }

      if (params.getUiDetails() != null) {
         UiDetails uiDetails = params.getUiDetails();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (uiDetails == null) {
            throw new NullPointerException();
         }

         settings.uiDetails = uiDetails;
         settings.bitField0 |= 1;
         hasDetails = true;
      }

      if (params.getModeDetails() != null) {
         ModeDetails modeDetails = params.getModeDetails();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (modeDetails == null) {
            throw new NullPointerException();
         }

         settings.modeDetails = modeDetails;
         settings.bitField0 |= 128;
         hasDetails = true;
      }

      if (params.getMoreInfoDialog() != null) {
         MoreInfoDialog moreInfoDialog = params.getMoreInfoDialog();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (moreInfoDialog == null) {
            throw new NullPointerException();
         }

         settings.moreInfoDialog = moreInfoDialog;
         settings.bitField0 |= 1073741824;
         hasDetails = true;
      }

      if (params.getEmptyMessage() != null) {
         Messages.EmptyMessage emptyMessage = params.getEmptyMessage();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (emptyMessage == null) {
            throw new NullPointerException();
         }

         settings.emptyMessage = emptyMessage;
         settings.bitField1 |= 1;
         hasDetails = true;
      }

      if (params.getExtraDetails() != null) {
         ExtraDetails extraDetails = params.getExtraDetails();
         if (detailsBuilder.isShared) {
            detailsBuilder.ensureOwnMessage();
            detailsBuilder.isShared = false;
         }

         Settings2 settings = (Settings2) detailsBuilder.message;
         if (extraDetails == null) {
            throw new NullPointerException();
         }

         settings.extraDetails = extraDetails;
         settings.bitField0 |= 8388608;
         hasDetails = true;
      }

      // Settings2 is attached only if at least one detail was copied, so an event with no details
      // has no empty details message.
      if (hasDetails) {
         requestBuilder.setAutomatedDetails((Settings2) detailsBuilder.build());
      }

      EventBuilder event = requestBuilder.build();
      // These identifiers carry only the VE type number as mode. Name and previous ID are left
      // unset, so sendEvent fills both.
      ProtoMessage.Builder identifiersBuilder = (ProtoMessage.Builder) ParkingSearchRequest.DEFAULT_INSTANCE.newBuilder();
      int mode = params.getVeType().getNumber();
      if (identifiersBuilder.isShared) {
         identifiersBuilder.ensureOwnMessage();
         identifiersBuilder.isShared = false;
      }

      ParkingSearchRequest identifiers = (ParkingSearchRequest) identifiersBuilder.message;
      identifiers.flags |= 64;
      identifiers.mode = mode;
      event.setIdentifiers((ParkingSearchRequest) identifiersBuilder.build());
      // Automated-event listeners hear about the event before it is assigned an ID or logged.
      synchronized (this.eventListeners) {
         for (AutomatedEventListener eventListener : this.eventListeners) {
            eventListener.onAutomatedEvent(params.getVeType());
         }
      }

      // A single event was logged, so index 0 holds its ID.
      return LinkToken.create(Origin.I_AM_THE_FRAMEWORK,
            (EventId) this.logEventsForAccount(account, new EventBuilder[] {event}).get(0));
   }

   // Events for an account that is not known yet wait in the pending queue.
   private final void dispatchOrQueue(AccountId account, EventBuilder... events) {
      // After queueing, currentState is read again. If the account became known meanwhile, the
      // queue is flushed now rather than waiting for the next account change.
      if (account.isUnknown()) {
         Collections.addAll(this.pendingEvents, events);
         AccountId current = this.currentState;
         if (!current.isUnknown()) {
            this.flushPending(current);
         }
         return;
      }

      // Known accounts get a private copy of the batch, so sendQueued can poll it without touching
      // the shared pending queue.
      this.sendQueued(account, new ArrayDeque<>(Arrays.asList(events)));
   }

   private final void flushPending(AccountId account) {
      // An unknown account cannot be an upload target. Events would otherwise be polled off the
      // queue without a valid account.
      Preconditions.checkArgument(!account.isUnknown());
      this.sendQueued(account, this.pendingEvents);
   }

   private final DefaultToken logInteractionInternal(Options loggedImpression, InteractionType interaction, Ue3Params params, BaseToken cause) {
      EventId impressionEventId = null;
      // Only one of the two can be given, because each would supply the event's link to an earlier
      // event.
      Preconditions.checkArgument(loggedImpression == null || cause == null,
            "Either 'loggedImpression' (%s) or 'cause' (%s) can be set but not both at the same time", loggedImpression, cause);
      // A tap on the exempt element counts as exempt only when params equal exactly the params
      // built from that element.
      boolean isExemptTap = ObjectUtil.equal(interaction, new InteractionType(EventKey.TAP))
            && ObjectUtil.equal(params, Ue3Params.of(UiElements.EXEMPT_ELEMENT));
      // When suppression is configured, the interaction is dropped and the framework token
      // returned. Impressions, automated events and the exempt tap are still logged.
      if (this.configProvider.get().suppressInteractions && loggedImpression == null
            && !EventKey.AUTOMATED.equals(interaction.key) && !isExemptTap) {
         return DefaultToken.FRAMEWORK;
      }

      Preconditions.checkNotNull(params);
      // Params are validated only after the suppression check, so suppressed calls never reach it.
      Preconditions.checkArgument(params.isValid(), "Invalid UE3 params: %s", params);
      this.requestRecorder.onInteraction(params, interaction.key);
      SerializableNumbered veType = params.veType;
      if (veType != null) {
         // Request-type VEs are rejected here; such events go through logRequest instead.
         Preconditions.checkArgument(!(veType instanceof Numbered),
               "logUiInteraction is called with Request Type: %s . Use logRequest instead", veType);
      } else {
         // A missing VE type is reported as an error, but the interaction is still logged.
         Logs.reportError("Attempted to log interaction without VE type.",
               new RuntimeException("Attempted to log interaction without VE type."));
      }

      // Only user-driven interactions increment this counter; AUTOMATED ones do not.
      if (!EventKey.AUTOMATED.equals(interaction.key)) {
         ((CounterHandle) this.metricsProvider.get().read(InteractionCounters.USER_INTERACTION)).increment();
      }

      NumberedVe numberedVe = params.veType;
      if (numberedVe != null) {
         // The VE number and wall-clock time go into the history tracker, which is separate from
         // the uploaded event.
         this.recorder.recordInteraction(numberedVe.getNumber(), this.clock.currentTimeMillis());
      }

      OptionalTaggedValue taggedValue;
      if (loggedImpression != null) {
         taggedValue = loggedImpression.taggedValue;
      } else {
         taggedValue = null;
      }

      Descriptor2 descriptor = params.descriptor;
      Lazy<EventContext> eventContext = (Lazy<EventContext>) (Lazy) Absent.INSTANCE;
      // When the context is attached, the descriptor comes from params, falling back to the
      // controller's current one. The linked event comes from the impression, falling back to the
      // last logged event.
      if (this.configProvider.get().attachEventContext) {
         if (loggedImpression != null) {
            impressionEventId = loggedImpression.eventId;
         }

         eventContext = Lazy.of(EventContexts.create(descriptor != null ? descriptor : this.contextProvider.get().currentDescriptor(),
               impressionEventId == null ? this.getLastEventId() : impressionEventId));
      }

      RouteRequestBuilder requestBuilder = new RouteRequestBuilder();
      requestBuilder.interaction = interaction;
      requestBuilder.clock = this.clock;
      requestBuilder.eventDetails = params.getEventDetails();
      requestBuilder.interactionDetails = params.interactionDetails;
      requestBuilder.positionDetails = params.positionDetails;
      requestBuilder.containerDetails = params.containerDetails;
      RouteRequestBuilder request = requestBuilder.setExtras(params.getExtras());
      request.descriptor = descriptor;
      request.flags = params.flags;
      request.eventContext = eventContext;
      // With a tagged value, the element path is decoded from it, and the element data and VE type
      // from params are not copied.
      if (taggedValue != null) {
         request.elementPath = RequestCodec.fromTaggedValue(taggedValue.getValue());
      } else {
         request.elementPath = params.elementPath;
         request.elementData = params.elementData;
         request.veType = params.veType;
      }

      // Receivers see the params before the event is built and assigned an ID.
      synchronized (this.requestListeners) {
         for (Receiver receiver : this.requestListeners) {
            receiver.onInteraction(params);
         }
      }

      EventBuilder event = request.build();
      // Empty identifiers make sendEvent set both the name and the previous ID.
      event.setIdentifiers((ParkingSearchRequest) ((ProtoMessage.Builder) ParkingSearchRequest.DEFAULT_INSTANCE.newBuilder()).build());
      EventId eventId = (EventId) this.logEvents(new EventBuilder[] {event}).get(0);
      this.lastResult = DefaultToken.create(Origin.I_AM_THE_FRAMEWORK, eventId, params.veType);
      return this.lastResult;
   }

   /**
    * Accepts a base ID from the lifecycle bus only if it is non-empty and passes
    * isValidBaseEventId. Other values leave the current base unchanged.
    */
   class BaseEventListener {
      public void onEventIdReceived(Holder holder) {
         if (!StringUtil.isNullOrEmpty(holder.value) && Ue3EventLogger.isValidBaseEventId(holder.value)) {
            Ue3EventLogger.this.baseEventId = holder.value;
         }

      }
   }

   @Override
   public final void logKeyedRequest(Prefetch.Request request, String key, ParkingSearchRequest identifiers) {
      // A key already in the cache returns without logging. A new key is cached before logging, so
      // a second call with the same key during logging is also dropped.
      if (this.prefetchCache.get(key) != null) {
         return;
      }

      this.prefetchCache.put(key, request);
      EventBuilder event = new KeyedRequest(request, key, this.clock);
      event.setIdentifiers(identifiers);
      this.logEvents(new EventBuilder[] {event});
   }

   @Override
   public final EventId logPageRequest(Descriptor descriptor) {
      // A page request without a VE type fails here, before any counter is consumed.
      SerializableNumbered veType = descriptor.getVeType();
      Preconditions.checkNotNull(veType);
      Integer pageId = descriptor.getPageId();
      // A missing page ID is taken from activationCounter and written back to the descriptor.
      // Logging the same descriptor again then reuses the same page ID.
      if (pageId == null) {
         pageId = this.activationCounter.getAndIncrement();
         descriptor.setPageId(pageId.intValue());
      }

      // The page event's context links to no earlier event, because the last-event argument is
      // null.
      EventId eventId = (EventId) this.logEvents(new EventBuilder[] {new PageRequest(pageId.intValue(), this.clock, veType,
            this.configProvider.get().attachEventContext
                  ? Lazy.of(EventContexts.create(this.contextProvider.get().currentDescriptor(), null))
                  : (Lazy<EventContext>) (Lazy) Absent.INSTANCE)}).get(0);
      PageObserver pageObserver = this.readyCallback;
      if (pageObserver != null) {
         veType.getNumber();
         pageObserver.onPage();
      }

      // Subpages are logged but do not touch the pending requests, session fields or page history.
      if (descriptor.isSubPage()) {
         return eventId;
      }

      synchronized (this) {
         // A change of page VE type discards pending requests queued for the previous page; the
         // very first page clears nothing.
         if (!ObjectUtil.equal(this.lastRequest, veType)) {
            if (this.lastRequest != null) {
               this.pendingRequests.clear();
            }

            this.lastRequest = veType;
         }

         // Opening a session consumes one sequence number for sessionId and another for
         // firstSequenceId. With the counter at 101 after the page event, sessionId uses 101 and
         // firstSequenceId becomes 102.
         if (this.sessionId == null) {
            this.sessionId = this.newClientEventId();
         }

         if (this.sessionFirstEvent == null) {
            this.sessionFirstEvent = eventId;
            this.firstSequenceId = this.sequenceCounter.getAndIncrement();
            this.sessionStartTime = this.clock.elapsedRealtime();
         }
      }

      this.recorder.recordPage(veType.getNumber(), this.clock.currentTimeMillis());
      return eventId;
   }

   /**
    * Events logged through here go to whichever account is current at the moment of the call.
    */
   @Override
   public final List<EventId> logEvents(EventBuilder... events) {
      return this.logEventsForAccount(this.currentState, events);
   }

   @Override
   public final void logCrash(Throwable throwable, boolean uncaught) {
      // Records the exception class name and the uncaught flag, and adds the foreground state only
      // when ProcessInfo can read it.
      ProtoMessage.Builder crashBuilder = (ProtoMessage.Builder) AppEvent.CrashInfo.DEFAULT_INSTANCE.newBuilder();
      String name = throwable.getClass().getName();
      if (crashBuilder.isShared) {
         crashBuilder.ensureOwnMessage();
         crashBuilder.isShared = false;
      }

      AppEvent.CrashInfo crashInfo = (AppEvent.CrashInfo) crashBuilder.message;
      if (name == null) {
         throw new NullPointerException();
      }

      crashInfo.bitField |= 1;
      crashInfo.exceptionClass = name;
      if (crashBuilder.isShared) {
         crashBuilder.ensureOwnMessage();
         crashBuilder.isShared = false;
      }

      crashInfo = (AppEvent.CrashInfo) crashBuilder.message;
      crashInfo.bitField |= 4;
      crashInfo.uncaught = uncaught;
      try {
         boolean inForeground = this.config.isInForeground();
         if (crashBuilder.isShared) {
            crashBuilder.ensureOwnMessage();
            crashBuilder.isShared = false;
         }

         crashInfo = (AppEvent.CrashInfo) crashBuilder.message;
         crashInfo.bitField |= 2;
         crashInfo.inForeground = inForeground;
      } catch (ProcessInfo.ProcessException e) {
         // The foreground state is left unset when it cannot be read.
      }

      // Batched VEAT events are flushed before the crash event is built, so they are logged ahead
      // of it.
      this.veatReporter.flush();
      ProtoMessage.Builder eventBuilder = (ProtoMessage.Builder) AppEvent.DEFAULT_INSTANCE.newBuilder();
      EventType eventType = EventType.APP_CRASHED;
      if (eventBuilder.isShared) {
         eventBuilder.ensureOwnMessage();
         eventBuilder.isShared = false;
      }

      AppEvent appEvent = (AppEvent) eventBuilder.message;
      appEvent.eventType = eventType.number;
      appEvent.bitField |= 1;
      if (eventBuilder.isShared) {
         eventBuilder.ensureOwnMessage();
         eventBuilder.isShared = false;
      }

      appEvent = (AppEvent) eventBuilder.message;
      AppEvent.CrashInfo builtCrashInfo = (AppEvent.CrashInfo) crashBuilder.build();
      if (builtCrashInfo == null) {
         throw new NullPointerException();
      }

      appEvent.crashInfo = builtCrashInfo;
      appEvent.bitField |= 128;
      AppEvent event = (AppEvent) eventBuilder.build();
      // When a context is attached, the crash event carries the default, empty context instead of
      // the controller's descriptors.
      this.logEvents(new EventBuilder[] {new ActivityEventBuilder(this.clock, event,
            this.configProvider.get().attachEventContext
                  ? Lazy.of(EventContext.DEFAULT_INSTANCE)
                  : (Lazy<EventContext>) (Lazy) Absent.INSTANCE,
            null)});
      // The session ends and the uploader flushes on the calling thread, not on the executor as in
      // stop.
      this.endCurrentSession();
      this.sessionHandler.flush();
   }

   @Override
   public final void logTelemetry(TelemetryProto.TelemetryEvent event) {
      this.logEvents(new EventBuilder[] {TelemetryEvents.create(event, this.clock)});
   }

   /**
    * IDs are assigned one event at a time in input order, and the returned list matches that
    * order. Counters are persisted once after the whole batch, then the events are uploaded or
    * queued. An empty array still persists state and notifies the sink with an empty list.
    */
   private final List<EventId> logEventsForAccount(AccountId account, EventBuilder... events) {
      List<EventId> eventIds = new ArrayList<>();
      for (EventBuilder event : events) {
         eventIds.add(this.sendEvent(event));
         // Events that implement LoggedCallback are notified right after their own ID is assigned,
         // before the batch is uploaded.
         if (event instanceof LoggedCallback) {
            ((LoggedCallback) event).onLogged();
         }
      }

      this.persistState();
      this.dispatchOrQueue(account, events);
      this.eventSink.onEventsLogged(Arrays.asList(events));
      return eventIds;
   }

   /**
    * The session fields are reset under the logger lock. Listeners are notified outside the lock,
    * in queue order.
    */
   private final void endSession(AccountId account, boolean immediate) {
      synchronized (this) {
         boolean clearSession = this.configProvider.get().clearSessionOnEnd;
         this.sessionId = null;
         this.sessionFirstEvent = null;
         this.firstSequenceId = -1;
         this.sessionStartTime = -1L;
      }

      for (WeakReference<Listener> reference : this.weakListeners) {
         Listener sessionListener = reference.get();
         if (sessionListener != null) {
            sessionListener.onSessionEnded();
         }
      }
   }

   /**
    * Synchronized, so ID assignment and chaining for one event finish before the next begins.
    * awaitReady on the data store is called while the logger lock is held.
    */
   private final synchronized EventId sendEvent(EventBuilder event) {
      this.dataStoreProvider.get().awaitReady();
      if (this.configProvider.get().sendOnWifi) {
         Integer previousSequence = this.sequenceIds.get();
         // No stamp is added until an account change has filled sequenceIds.
         if (previousSequence != null) {
            event.setPreviousSequence(previousSequence.intValue());
         }
      }

      // Paged requests get a sequence-based ID; every other event gets a fresh client ID.
      return (EventId) EventId.fromString(Preconditions.checkNotNull(event instanceof PagedRequest
            ? this.assignPagedEventId((PagedRequest) event) : this.assignClientEventId(event))).get();
   }

   /**
    * Paged requests keep a sequence and tag set by the caller, and otherwise get new ones from the
    * counter and baseEventId. Only the previous-ID field is filled here; the name field is left as
    * given.
    */
   private final synchronized String assignPagedEventId(PagedRequest request) {
      request.setClientInfo(this.clientInfoProvider.get());
      if (!request.hasSequence()) {
         request.setSequence(this.sequenceCounter.getAndIncrement());
      }

      if (request.getTag() == null) {
         request.setTag(EventIdCodec.compose(this.baseEventId, request.getSequence()));
      }

      String eventId = request.getTag();
      ParkingSearchRequest identifiers = request.getConfig();
      if (identifiers == null) {
         identifiers = ParkingSearchRequest.DEFAULT_INSTANCE;
      }

      // Unlike the client path, the chain advances to this request's tag rather than to
      // identifiers.name.
      if ((identifiers.flags & 2) == 0) {
         if (this.lastClientEventId != null) {
            ProtoMessage.Builder builder = (ProtoMessage.Builder) identifiers.dynamicMethod(ProtoMessage.Method.NEW_BUILDER, null);
            builder.mergeFrom(identifiers);
            String previousEventId = this.lastClientEventId;
            if (builder.isShared) {
               builder.ensureOwnMessage();
               builder.isShared = false;
            }

            ParkingSearchRequest updated = (ParkingSearchRequest) builder.message;
            if (previousEventId == null) {
               throw new NullPointerException();
            }

            updated.flags |= 2;
            updated.address = previousEventId;
            identifiers = (ParkingSearchRequest) builder.build();
         }

         this.lastClientEventId = eventId;
      }

      request.setIdentifiers(identifiers);
      Lazy<ExtraParams> extraParams = this.extraParamsProvider.get();
      // Extra params are attached only when the provider's lazy value is present.
      if (extraParams.isPresent()) {
         request.setExtraParams(extraParams.get());
      }

      // Controller extras are added only when no event context is attached.
      if (!this.configProvider.get().attachEventContext) {
         request.setControllerExtras(this.contextProvider.get().extras());
      }

      return Preconditions.checkNotNull(eventId);
   }

   private final void sendQueued(AccountId account, Queue<EventBuilder> queue) {
      // Polling drains whichever queue is passed in. On the shared pending queue, each event is
      // taken by exactly one concurrent flusher.
      for (EventBuilder event = queue.poll(); event != null; event = queue.poll()) {
         this.sessionHandler.upload(account, event);
         // Each uploaded event increments both the UE3 counter and the all-events counter.
         MetricRecorder metricRecorder = this.metricsProvider.get();
         ((CounterHandle) metricRecorder.read(LoggingCounters.UE3_EVENTS)).increment();
         ((CounterHandle) metricRecorder.read(LoggingCounters.ALL_EVENTS)).increment();
      }

   }

   /**
    * Re-reporting the current account does nothing. Otherwise one sequence number is consumed into
    * sequenceIds, and pending events are flushed under the account they belong to. A transition
    * event is logged for sign-in, sign-out or a switch.
    */
   final void onAccountChanged(AccountId account) {
      if (account.equals(this.currentState)) {
         return;
      }

      // A change back to an unknown account is rejected, so once an account is known, events never
      // go back to queueing.
      Preconditions.checkArgument(!account.isUnknown());
      this.sequenceIds.set(Integer.valueOf(this.sequenceCounter.getAndIncrement()));
      AccountId previous = this.currentState;
      this.currentState = account;
      boolean signedOut = account.isSignedOut();
      boolean previousUnknown = previous.isUnknown();
      boolean previousSignedOut = previous.isSignedOut();
      // Leaving a real account flushes and closes its session, and the transition is logged under
      // the old account.
      if (!previousUnknown && !previousSignedOut) {
         this.flushPending(previous);
         this.endSession(previous, false);
         if (signedOut) {
            this.logAccountTransition(previous, ErrorCodes.SIGN_OUT);
            return;
         }

         this.logAccountTransition(previous, ErrorCodes.ACCOUNT_SWITCH);
         return;
      }

      // After signed-out, queued events go out as signed-out before the sign-in is logged under
      // the new account.
      if (previousSignedOut) {
         this.flushPending(AccountId.signedOutAccountId);
         this.endSession(AccountId.signedOutAccountId, false);
         this.logAccountTransition(account, ErrorCodes.SIGN_IN);
         return;
      }

      Preconditions.checkArgument(previousUnknown);
      // From unknown to signed-out, the queue is flushed and the session closed, but no transition
      // event is logged.
      if (signedOut) {
         this.flushPending(AccountId.signedOutAccountId);
         this.endSession(AccountId.signedOutAccountId, false);
         return;
      }

      // Incognito accounts receive the queued events directly, with no session end and no
      // transition.
      if (account.isIncognito()) {
         this.flushPending(account);
         return;
      }

      // Origins 0, 2 and 3 count as a sign-in; origin 1 only flushes the pending events.
      int ordinal = account.accountOrigin.ordinal();
      // Any ordinal other than 0 to 3 returns with nothing flushed. Queued events then wait for a
      // later account change.
      if (ordinal != 0) {
         if (ordinal == 1) {
            this.flushPending(account);
            return;
         }

         if (ordinal != 2 && ordinal != 3) {
            return;
         }
      }

      this.flushPending(AccountId.signedOutAccountId);
      this.endSession(AccountId.signedOutAccountId, false);
      this.logAccountTransition(account, ErrorCodes.SIGN_IN);
   }

   /**
    * The transition is logged as an automated event under the given account, not under
    * currentState.
    */
   private final void logAccountTransition(AccountId account, InternedValue transition) {
      this.buildAutomatedEvent(account, new RequestBuilder().setTransition(transition).build(), null);
   }

   /**
    * A base ID is accepted only if it parses as a snapshot with both presence bits 1 and 2 set.
    */
   static boolean isValidBaseEventId(String eventId) {
      EventIds.Snapshot snapshot = EventIdCodec.parseSnapshot(eventId);
      return snapshot != null && (snapshot.bitField & 2) != 0 && (snapshot.bitField & 1) != 0;
   }

   /**
    * The event is only batched here. The reporter later logs it through logEvents, and stop and
    * logCrash flush it sooner.
    */
   @Override
   public final void reportVeat(VeatEvent event) {
      this.veatReporter.add(event);
   }

}
