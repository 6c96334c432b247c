/*
 * Declares metric definitions. Each Metric subclass pairs a name with a MetricGroup, and
 * create(StatsHandle) turns that pair into a handle from the given StatsHandle.
 * LazyStopwatchMetric and LazyTimerMetric resolve their handle once and keep the resulting
 * Stopwatch or MetricTimer, so every later create returns that same object. The other subclasses
 * call the StatsHandle again on each create. A MetricTimer opens spans from its EventHandle
 * through a TimerProvider, while a Stopwatch sums start/stop cycles using the shared static clock
 * and writes the sum to a TimerHandle on flush. MetricTag links each tag to one or more
 * MetricGroup values.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.clearcut.Bucketing;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.metrics.CounterHandle;
import com.google.android.libraries.navigation.internal.metrics.EventHandle;
import com.google.android.libraries.navigation.internal.metrics.FlagHandle;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.metrics.StatsHandle;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;
import com.google.android.libraries.navigation.internal.zv.dy;

public class MetricDefinitions {

  public static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/qk/x");

  /**
   * Shared by every Stopwatch that LazyStopwatchMetric builds, so all their start and stop
   * readings come from this one SystemClockSource instance.
   */
  public static final Clock clock = new SystemClockSource();

  public enum ServiceComponent {
    GMM_ACTIVITY(0),
    GMM_CAR_ACTIVITY(1),
    FCM_SERVICE(2),
    OFFLINE_SERVICE(3),
    NOTIFICATION_LOGGING_SERVICE(4),
    RPC_SCHEDULER_TASK(5),
    TRANSIT_TRIP_UPDATES_SERVICE(6),
    TIMELINE_NOTIFICATION_SERVICE(7),
    BACKUP_DATABASE_WRITER_TASK(8),
    AT_A_PLACE_NOTIFICATION_SERVICE(9),
    NAVIGATION_SERVICE(10),
    PHOTO_TAKEN_NOTIFICATION_SERVICE(11),
    PHOTO_TAKEN_OBSERVER_SERVICE(12),
    PHOTO_TAKEN_NOTIFICATION_PROXY_RECEIVER(13),
    DISPLAY_LEAK_SERVICE(14),
    CAR_CONNECTION_SERVICE(15),
    CAR_MODE_SERVICE(16),
    PHOTO_TAKEN_NOTIFICATION_START_NOTIFIER_SERVICE_RECEIVER(17),
    CAR_NAVIGATION_PROVIDER_SERVICE(18),
    EVENT_REMINDER_TASK(19),
    TRAFFIC_TO_PLACE_GEOFENCE_RECEIVER(20),
    TRAFFIC_TO_PLACE_SESSION_REGISTRATION_SERVICE(21),
    AREA_TRAFFIC_NOTIFICATION_GEOFENCE_RECEIVER(22),
    AREA_TRAFFIC_NOTIFICATION_SERVICE(23),
    TRANSIT_STATION_SERVICE(24),
    SAVE_VISIT_BADGE_LOCATION_SURVEY_SERVICE(25),
    REVIEW_AT_A_PLACE_NOTIFICATION_UPDATER(26),
    CHIME_TASK_SERVICE(27),
    COMMUTE_NOTIFICIATION_PROBER_SERVICE(28),
    NOTIFICATION_ICON_LOADER(29),
    ENFORCE_TRIPSTORE_TTL_SERVICE(30),
    LOCATION_SHARING_REPORTING_TASK_EXECUTOR_SERVICE(31),
    COLLECT_VISIT_BADGE_LOCATION_SURVEY_SERVICE(32),
    TRANSIT_COMMUTE_NOTIFICATION_BROADCAST_RECEIVER(33),
    PHENOTYPE_FLAG_VERIFICATION_SERVICE(34),
    COMMUTE_SETUP_SERVICE(35),
    PHOTO_METADATA_DATABASE_SCHEDULED_CLEANER_SERVICE(36),
    LOCATION_SHARING_REPORTER_SERVICE(37),
    PHOTO_TAKEN_BACKFILL_SERVICE(38),
    DEPRECATED_TODO_REVIEW_NOTIFICATON_SNOOZE_BUTTON_ACTION_RECEIVER(39),
    POST_VISIT_BADGE_SERVICE(40),
    MESSAGING_NOTIFICATION_SERVICE(41),
    CHIME_CLOUD_MESSAGE_RECEIVER(42),
    OFF_ROUTE_ALERT_SERVICE(43),
    LOCATION_SHARING_REPORTING_SERVICE(44);

    /**
     * Set from the constructor argument. The values shown run from 0 to 44 in declaration order,
     * so for each constant it equals ordinal(); a constant inserted mid-list would end that match
     * unless the later ids were renumbered.
     */
    private final int serviceId;

    ServiceComponent(int serviceId) {
      this.serviceId = serviceId;
    }
  }

  /** Feature categories that metrics and metric tags are associated with. */
  public enum MetricGroup {
    /**
     * ordinal() follows this declaration order, so adding a constant anywhere but the end shifts
     * the ordinal of every constant after it. The list is mostly but not strictly alphabetical,
     * since PHOTO_DELETE comes before PERSONAL_SCORE.
     */
    ALIAS,
    APP_INDEXING,
    AREA_EXPLORE,
    ART_PROFILE,
    AUGMENTED_REALITY,
    BACKGROUND_LOCATION,
    BACKUP,
    BILLIONS,
    BLUE_DOT_STABILITY,
    BLUE_DOT_UI,
    BUSINESS_DIRECTORY,
    CAR,
    CLEARCUT_DAU,
    COMMUTE,
    CONTACTS,
    DEBUGGING,
    DIRECTIONS,
    DISTANCE_TOOL,
    EVENT_CARD,
    EVENTS_UGC,
    EXPERIENCES,
    EXPLORE,
    GEO_ADS,
    GOLDFINGER,
    GOLDFINGER_SLICED_BY_LOAD_STATUS,
    HASHTAGS,
    HOME_SCREEN_PREFETCH,
    IN_APP_SURVEY,
    INBOX,
    INCOGNITO,
    JANK,
    LANGUAGE_PICKER,
    LENS,
    LOCAL_GUIDE,
    LOCATION_ATTRIBUTION,
    LOCATION_ENABLE_DIALOG,
    LOCATION_SHARING,
    LOGGING,
    MAP,
    MAPS_ACTIVITY,
    MAP_STARTUP_PERFORMANCE,
    MERCHANT_MODE,
    MESSAGING,
    NAVIGATION,
    NAVIGATION_SDK,
    NAVIGATION_SESSION_LOGGING,
    NETWORK_QUALITY,
    NOTIFICATIONS,
    NOTIFICATIONS_REPOSITORY,
    ODELAY,
    OFFERINGS,
    OFFLINE,
    PARKING,
    PASSIVE_ASSIST,
    PEOPLE_FOLLOW,

    PERFORMANCE,

    PERSONAL_PLACES_CACHE,
    PHOTO_DELETE,
    PERSONAL_SCORE,
    PLACE_LISTS,
    PLACE_PAGE,
    PLACEMARK,
    PLACESHEET_AD,
    PLATFORM_INFRASTRUCTURE,
    PLATFORM_UI,
    PROMOTED_PLACES,
    PRIVACY_CENTER_CAR,
    REPORT_A_PROBLEM,
    REQUEST_PERFORMANCE,
    REVIEW,
    RIDDLER,
    SAVED_TRIPS,
    SEARCH,
    SETTINGS,
    SHARING,
    SPEAKEASY,
    START_SCREEN,
    STP_METRICS,
    STREETVIEW,
    SYNC,
    TAXI,
    TELEPHONY,
    TERMS_OF_SERVICE,
    TEST_ONLY,
    TIMELINE,
    TRANSIT,
    TRANSIT_LINE,
    TUTORIAL,
    UGC_INTERSTITIAL_WEB_VIEW,
    UGC_POST_TRIP,
    USER_LOCATION_REPORTING,
    VECTOR_SERVING,
    VMS,
    VOICE_PLATE,
    VMS_DATA_BACK,
    WEBVIEW_APIS,
    WORK_MANAGER,
    SUGGEST,
    SUGGEST_AD,
    HOTELS,
    ZERO_RATING,
    BUSINESS_CALLS
  }

  /** Base class for all Metric definition classes. */
  public abstract static class Metric<T> {

    protected Metric(String name, MetricGroup featureType) {
      this.name = name;
      this.featureType = featureType;
    }

    /** Typed factory to create instances of metric handlers. */
    public abstract T create(StatsHandle handler);

    public final String name;
    public final MetricGroup featureType;

    @Override
    public String toString() {
      // For a CounterMetric named MapsStartupFirstViewportInterrupted in MAP_STARTUP_PERFORMANCE
      // this yields "CounterMetric; FeatureType: MAP_STARTUP_PERFORMANCE, Name:
      // MapsStartupFirstViewportInterrupted", because getSimpleName drops the enclosing
      // MetricDefinitions prefix.
      return String.format(
          "%s; FeatureType: %s, Name: %s", this.getClass().getSimpleName(), featureType, name);
    }
  }

  /** Tags associated with custom {@link Metric} instances. */
  public enum MetricTag {
    AUTO_PAN_MODE_ENABLED(MetricGroup.MAP_STARTUP_PERFORMANCE),
    BASE_TILE_CACHE_STATE(MetricGroup.MAP_STARTUP_PERFORMANCE),
    BUCKET_ID(MetricGroup.LOCATION_ATTRIBUTION),
    COLD_START(MetricGroup.MAP_STARTUP_PERFORMANCE, MetricGroup.PERFORMANCE),
    DEVICE_MAX_HEAP_MEGABYTES(
        MetricGroup.PERFORMANCE, MetricGroup.TIMELINE, MetricGroup.WEBVIEW_APIS),
    DEVICE_ORIENTATION_TIME(MetricGroup.PLATFORM_UI),
    EXTERNAL_INVOCATION_TYPE(MetricGroup.MAP_STARTUP_PERFORMANCE, MetricGroup.PERFORMANCE),
    FIRST_VIEWPORT_STATE(MetricGroup.MAP_STARTUP_PERFORMANCE),
    GOLDFINGER_UI_RENDERED(MetricGroup.MAP_STARTUP_PERFORMANCE, MetricGroup.PERFORMANCE),
    GLOBAL_STYLE_TABLE_STATUS(MetricGroup.MAP_STARTUP_PERFORMANCE),
    GOLDFINGER_LOAD_STATUS(MetricGroup.GOLDFINGER_SLICED_BY_LOAD_STATUS),
    GOLDFINGER_COMPLETED_ON_FIRST_FRAME(MetricGroup.GOLDFINGER_SLICED_BY_LOAD_STATUS),
    PREFETCH_PAGE_DATA_SOURCE(MetricGroup.HOME_SCREEN_PREFETCH),
    NAVIGATION_STATE(MetricGroup.VECTOR_SERVING),
    NETWORK_QUALITY_STATE(MetricGroup.DIRECTIONS),
    /**
     * A tag may belong to several groups; NETWORK_TYPE lists fifteen, the most of any tag here.
     */
    NETWORK_TYPE(
        MetricGroup.CAR,
        MetricGroup.DIRECTIONS,
        MetricGroup.MAP,
        MetricGroup.MAP_STARTUP_PERFORMANCE,
        MetricGroup.MESSAGING,
        MetricGroup.NETWORK_QUALITY,
        MetricGroup.PARKING,
        MetricGroup.PERFORMANCE,
        MetricGroup.PLACE_PAGE,
        MetricGroup.PLATFORM_INFRASTRUCTURE,
        MetricGroup.REQUEST_PERFORMANCE,
        MetricGroup.SEARCH,
        MetricGroup.SYNC,
        MetricGroup.TIMELINE,
        MetricGroup.WEBVIEW_APIS),
    EFFECTIVE_NETWORK_QUALITY(MetricGroup.MAP, MetricGroup.TIMELINE, MetricGroup.WEBVIEW_APIS),
    OFFLINE_STATE(MetricGroup.MAP, MetricGroup.VECTOR_SERVING, MetricGroup.CAR),
    SETTINGS(MetricGroup.SETTINGS),
    TEST(MetricGroup.TEST_ONLY),
    TILE_CACHE_STATE(MetricGroup.MAP_STARTUP_PERFORMANCE),
    ANDROID_AUTO_CLIENT_MODE(
        MetricGroup.PERFORMANCE,
        MetricGroup.CAR,
        MetricGroup.REQUEST_PERFORMANCE,
        MetricGroup.NAVIGATION,
        MetricGroup.NOTIFICATIONS),
    WEBVIEW_APIS(MetricGroup.WEBVIEW_APIS),
    NAVIGATION_MODE(MetricGroup.CAR),
    REQUEST_DOMAIN(MetricGroup.PLATFORM_INFRASTRUCTURE),
    DARK_MODE_ENABLED(MetricGroup.MAP, MetricGroup.MAP_STARTUP_PERFORMANCE, MetricGroup.PERFORMANCE),
    TIMELINE(MetricGroup.TIMELINE);

    public final dy<MetricGroup> featureTypes;

    MetricTag(MetricGroup... groups) {
      // Built from the constructor's varargs in the order written. Every constant here passes at
      // least one group, so none is built from an empty array.
      featureTypes = dy.a(groups);
    }
  }

  /** A stop-watch time metric that is lazily resolved. */
  public static final class LazyStopwatchMetric extends Metric<Stopwatch> {
    private final Bucketing bucketing;
    /**
     * Null until the first create. After that it holds the one Stopwatch this metric hands out,
     * guarded by the synchronized getStopwatch.
     */
    private Stopwatch stopwatch = null;

    LazyStopwatchMetric(String name, MetricGroup featureType) {
      this(name, featureType, TimeBuckets.DEFAULT);
    }

    LazyStopwatchMetric(String name, MetricGroup featureType, Bucketing bucketing) {
      super(name, featureType);
      this.bucketing = bucketing;
    }

    private synchronized Stopwatch getStopwatch(StatsHandle handler) {
      if (stopwatch == null) {
        // Only the first caller's handler is used, so a later create with a different StatsHandle
        // still gets the Stopwatch bound to the first handler's histogram. Synchronization keeps
        // two concurrent first calls from building two Stopwatches.
        stopwatch = new Stopwatch(handler.getHistogram(name, bucketing), clock);
      }
      return stopwatch;
    }

    @Override
    public final Stopwatch create(StatsHandle handler) {
      return getStopwatch(handler);
    }
  }

  /** Timer that records spans through a lazily obtained span handle. */
  public static final class MetricTimer {
    public final EventHandle recorder;
    private boolean started = false;

    private final LazySingleton<SpanHandle> timerHolder;

    public MetricTimer(EventHandle recorder) {
      // Hands this timer to a TimerProvider, whose a() returns recorder.getSpan(). The span handle
      // therefore comes from the same EventHandle stored in recorder.
      timerHolder = LazySingleton.of(new TimerProvider(this));
      this.recorder = recorder;
    }

    /** Instructs the timer to start recording a span. */
    public final synchronized void start() {
      // Calls start on the span even when the timer is already started. The started flag only
      // records that a start happened, and stop needs it to be true before it stops the span.
      timerHolder.get().start();
      started = true;
    }

    /** Returns true if the timer has already started. */
    public final synchronized boolean isStarted() {
      return started;
    }

    /** Instructs the timer to stop recording a span. */
    public final synchronized void stop() {
      // A stop without a prior start is ignored, so a second stop after a single start does
      // nothing.
      if (started) {
        timerHolder.get().stop();
        started = false;
      }
    }

    /** Starts and stops the timer if it is not running, so that a span is recorded. */
    public final synchronized void startAndStop() {
      // Records a start and an immediate stop only when idle, and leaves started false. While a
      // span is running, this call does nothing rather than ending it.
      if (!started) {
        timerHolder.get().start();
        timerHolder.get().stop();
      }
    }
  }

  /**
   * Accumulates the time of multiple start/stop cycles, unlike a single {@link MetricTimer}, and
   * records the total into its histogram when {@link #flush} is called.
   *
   * <p>Stop-watch metrics are thread-safe.
   */
  public static class Stopwatch {

    private final TimerHandle histogram;
    private final Clock clock;
    private boolean running;
    /**
     * Sum of completed cycles in clock units. The value -1 means no cycle has been stopped since
     * construction or the last flush, and flush uses that to decide whether there is anything to
     * record.
     */
    private long accumulated;
    /**
     * Clock reading from the last start. A start while already running overwrites it, so the time
     * since the earlier start is dropped.
     */
    private long startTime;

    Stopwatch(TimerHandle histogram, Clock clock) {
      this.histogram = histogram;
      this.clock = clock;
      // Starts at the -1 sentinel so that a flush before any completed cycle records nothing,
      // while a real cycle of zero length still records 0.
      accumulated = -1;
    }

    /** Start the stop-watch timer. */
    public synchronized void start() {
      startTime = clock.now();
      running = true;
    }

    /** Stop the stop-watch timer. */
    public final synchronized void stop() {
      if (running) {
        // The first stop after construction or after a flush turns the sentinel into 0 before
        // adding, so the -1 never ends up in the sum.
        if (accumulated < 0) {
          accumulated = 0;
        }
        // Example: start at 100, stop at 150, start at 200, stop at 230 gives 0 + 50 + 30 = 80.
        accumulated += clock.now() - startTime;
        running = false;
      }
    }

    /** Record the metric value and reset the timer. */
    public final synchronized void flush() {
      // Flushing the example above adds 80 to the histogram and resets to -1. A cycle still
      // running at flush contributes nothing, because only stopped cycles are summed.
      if (accumulated >= 0) {
        histogram.add(accumulated);
        accumulated = -1;
      }
      // Cleared even when nothing was recorded, so a later stop without a new start is ignored.
      running = false;
    }
  }

  /** A distribution metric that is lazily resolved. */
  public static final class LazyTimerMetric extends Metric<MetricTimer> {
    private final Bucketing bucketing;
    /**
     * Cached the same way as the stopwatch in LazyStopwatchMetric. resolveTimer builds it from the
     * first handler's distribution and returns the same MetricTimer, with its single started flag,
     * to every later caller.
     */
    private MetricTimer timer = null;

    LazyTimerMetric(String name, MetricGroup featureType) {
      super(name, featureType);
      this.bucketing = TimeBuckets.DEFAULT;
    }

    LazyTimerMetric(String name, MetricGroup featureType, Bucketing bucketing) {
      super(name, featureType);
      this.bucketing = bucketing;
    }

    private synchronized MetricTimer resolveTimer(StatsHandle handler) {
      if (timer == null) {
        timer = new MetricTimer(handler.getDistribution(name, bucketing));
      }
      return timer;
    }

    @Override
    public final MetricTimer create(StatsHandle handler) {
      return resolveTimer(handler);
    }
  }

  /** Metric that resolves a distribution handle with the default bucketing. */
  public static final class DirectRecorderMetric extends Metric<EventHandle> {
    DirectRecorderMetric(String name, MetricGroup featureType) {
      super(name, featureType);
    }

    private EventHandle resolveRecorder(StatsHandle handler) {
      // Unlike LazyTimerMetric, this keeps nothing. Every create asks the handler again for a
      // distribution with TimeBuckets.DEFAULT and returns the EventHandle itself, not a
      // MetricTimer.
      return handler.getDistribution(name, TimeBuckets.DEFAULT);
    }

    @Override
    public final EventHandle create(StatsHandle handler) {
      return resolveRecorder(handler);
    }
  }

  /** Metric that resolves a histogram handle with the given bucketing. */
  public static final class TotalDurationMetric extends Metric<TimerHandle> {
    private final Bucketing bucketing;

    TotalDurationMetric(String name, MetricGroup featureType) {
      this(name, featureType, TimeBuckets.DEFAULT);
    }

    TotalDurationMetric(String name, MetricGroup featureType, Bucketing bucketing) {
      super(name, featureType);
      this.bucketing = bucketing;
    }

    private TimerHandle resolveHistogram(StatsHandle handler) {
      // Looked up again on each create, using the bucketing from the constructor, which is
      // TimeBuckets.DEFAULT when none was given.
      return handler.getHistogram(name, bucketing);
    }

    @Override
    public final TimerHandle create(StatsHandle handler) {
      return resolveHistogram(handler);
    }
  }

  /** Metric that resolves a histogram handle by name only. */
  public static final class HistogramMetric extends Metric<HistogramHandle> {

    HistogramMetric(String name, MetricGroup featureType) {
      super(name, featureType);
    }

    private HistogramHandle resolveHistogram(StatsHandle handler) {
      // Resolved by name through getTimer, with no bucketing argument, and looked up again on each
      // create.
      return handler.getTimer(name);
    }

    @Override
    public final HistogramHandle create(StatsHandle handler) {
      return resolveHistogram(handler);
    }
  }

  /** Metric that resolves a boolean flag handle. */
  public static final class BooleanMetric extends Metric<FlagHandle> {
    BooleanMetric(String name, MetricGroup featureType) {
      super(name, featureType);
    }

    private FlagHandle resolveBoolean(StatsHandle handler) {
      // A fresh lookup by name on each create; nothing is cached.
      return handler.getFlag(name);
    }

    @Override
    public final FlagHandle create(StatsHandle handler) {
      return resolveBoolean(handler);
    }
  }

  /** Metric that resolves a counter handle. */
  public static final class CounterMetric extends Metric<CounterHandle> {
    CounterMetric(String name, MetricGroup featureType) {
      super(name, featureType);
    }

    private CounterHandle resolveCount(StatsHandle handler) {
      // A fresh lookup by name on each create, as in BooleanMetric.
      return handler.getCounter(name);
    }

    @Override
    public final CounterHandle create(StatsHandle handler) {
      return resolveCount(handler);
    }
  }
}
