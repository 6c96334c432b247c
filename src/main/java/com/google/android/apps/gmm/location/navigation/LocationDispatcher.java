/*
 * Buffers navigation inputs as timestamped events in a bounded deque and, when a randomly sampled
 * time window closes, encodes the window's events into one RouteUpdate. The public on* methods
 * build events through obtainEvent, which recycles the oldest event at capacity and folds its
 * payload into carried-state fields before enqueue. Successful random rolls call extendWindow to
 * open or widen the window, and enqueue flushes once an event lands past the window's end.
 * buildUpdate replays pre-window events to restore the state at the window start, writes that
 * state first, then writes each windowed event as offsets from the first positioned one.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.map.api.model.Bounds;
import com.google.android.apps.gmm.map.api.model.PointSequence;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.observations.FixObservation;
import com.google.android.libraries.navigation.internal.flags.FlagChange;
import com.google.android.libraries.navigation.internal.gmmlocation.Confidence;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.gmmlocation.Sample;
import com.google.android.libraries.navigation.internal.ux.DistanceStep;
import com.google.android.libraries.navigation.internal.ux.Milestone;
import com.google.android.libraries.navigation.internal.ux.Phrase;
import com.google.android.libraries.navigation.internal.location2.Gaussian;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.model.ConfigHolder;
import com.google.android.libraries.navigation.internal.navevents2.DrivingEvent;
import com.google.android.libraries.navigation.internal.navproto.PlaybackEvent;
import com.google.android.libraries.navigation.internal.navproto.RouteUpdate;
import com.google.android.libraries.navigation.internal.observation.ObservationBase;
import com.google.android.libraries.navigation.internal.uw.PlayState;
import com.google.android.libraries.navigation.internal.protos.Container;
import com.google.android.libraries.navigation.internal.protos.DeviceSource;
import com.google.android.libraries.navigation.internal.protos.Envelope;
import com.google.android.libraries.navigation.internal.protos.LocationType;
import com.google.android.libraries.navigation.internal.protos.PositionSource;
import com.google.android.libraries.navigation.internal.protos.Position;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.routeevents.RouteToggle;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

public final class LocationDispatcher {
    /**
     * Receives each non-null RouteUpdate from flush; when it is null, updates are still built and
     * then dropped.
     */
    private final LocationUpdateListener listener;
    /**
     * Seeded from the constructor's seed, so the same seed and call order repeat the same rolls in
     * rollTick, maybePing and maybeMark; every roll consumes one float whether or not it succeeds.
     */
    private final Random random;
    private final Clock clock;
    /**
     * A roll succeeds when nextFloat(), which lies in [0, 1), is below this value, so 0 never
     * marks and 1 or more always marks; used by maybePing and maybeMark.
     */
    private final float sampleChance;
    /**
     * Same test as sampleChance, but used by rollTick, which runs once for every tick and location
     * event.
     */
    private final float tickChance;
    /**
     * Amount subtracted from a marked timestamp to get the window start in extendWindow.
     */
    private static final long DISCONNECTED_RANGE
            = 25000;
    /**
     * Amount added to a marked timestamp to get the window end, so a mark at t covers t - 25000
     * through t + 10000.
     */
    private static final long POSITION_SAMPLE_RANGE
            = 10000;
    /**
     * Oldest event first, with timestamps kept nondecreasing by enqueue; the deque itself is the
     * lock for every read or write of it.
     */
    private final Deque<LocationEvent> events
            = new ArrayDeque<com.google.android.apps.gmm.location.navigation.LocationEvent>();
    /**
     * Once the deque holds this many events, obtainEvent reuses the oldest one instead of
     * allocating a new one.
     */
    private final int capacity = 250;
    /**
     * routeList, lastTravelMode, flag, routeState, confidence, confidenceTimeMs, speedLimit and
     * lastIntPair hold the last value carried by any event evicted from the deque; buildUpdate
     * starts its replay from them.
     */
    private RouteList routeList;
    /**
     * Last travel mode posted, used only to skip posting an unchanged mode; it starts at WALK, so
     * an initial WALK setting posts nothing.
     */
    private TravelMode travelMode = TravelMode.WALK;
    /**
     * Mode as of the oldest retained event, updated on eviction; buildUpdate writes it into the
     * header unless it is DRIVE.
     */
    private TravelMode lastTravelMode = travelMode;
    /**
     * Flag value from evicted FlagChange events; false until one has been evicted.
     */
    private boolean flag;
    /**
     * Last flag value posted by onFlag; it starts false, so a first FlagChange of false is not
     * posted.
     */
    private boolean lastFlag;
    /**
     * Route state from evicted ROUTE_STATE events; lastRouteState below is instead the dedupe
     * value for onRouteOrLocation.
     */
    private Boolean routeState = Boolean.FALSE;
    private Boolean lastRouteState = this.routeState;
    /**
     * Confidence of the last evicted location that had one, with that event's timestamp in
     * confidenceTimeMs.
     */
    private Confidence confidence;
    private long confidenceTimeMs;
    /**
     * Bounds of the sampling window; the window is empty whenever rangeStart > rangeEnd, which the
     * constructor and flush set up with MAX_VALUE and MIN_VALUE.
     */
    private long rangeStart;
    private long rangeEnd;
    private SpeedLimitInfo speedLimit;
    /**
     * Counts FixObservations since the last one that was posted; it starts at 10, so the first one
     * is posted.
     */
    private int dropCounter;
    /**
     * Last pair posted by onLatLng, used to drop repeats; it starts at (0, 0), so a first reading
     * of exactly 0.0, 0.0 is dropped.
     */
    private IntPair lastLatLngE6;
    /**
     * IntPair from the last evicted event that carried one; buildUpdate writes it into the header
     * when its second value is nonzero.
     */
    private IntPair lastIntPair;

    /**
     * Starts with an empty window and with no carried route, speed limit or confidence; the (0, 0)
     * pairs mean no position header until an IntPair is evicted or seen before a window.
     */
    public LocationDispatcher(
            int bufferSize, float sampleChance, float rollRate,
            LocationUpdateListener listener, long seed, Clock clock) {
        this.rangeStart = Long.MAX_VALUE;
        this.rangeEnd = Long.MIN_VALUE;
        this.dropCounter = 10;
        this.lastLatLngE6 = new IntPair(0, 0);
        this.lastIntPair = new IntPair(0, 0);
        this.sampleChance = sampleChance;
        this.tickChance = rollRate;
        this.listener = listener;
        this.random = new Random(seed);
        this.clock = clock;
    }

    /**
     * Rolls against tickChance; on success it widens the window around clock.now() and returns
     * true, so the caller can set flag on its event.
     */
    private final boolean rollTick() {
        if (this.random.nextFloat() < this.tickChance) {
            markPing();
            return true;
        }
        return false;
    }

    /**
     * Marks the current clock time, unlike maybeMark, which marks a time the caller supplies.
     */
    private final void markPing() {
        extendWindow(this.clock.now());
    }

    /**
     * Holds the deque lock for the whole build, so enqueue and obtainEvent cannot add or recycle
     * events while buildUpdate iterates them and reads the carried-state fields.
     */
    private final RouteUpdate buildSnapshot() {
        synchronized (this.events) {
            return buildUpdate(rangeStart, rangeEnd);
        }
    }

    /**
     * Returns null when the window is empty (start > end) or when no event inside it has a
     * position. Otherwise it writes a header of carried state, up to ten confidence samples, then
     * one PlaybackEvent per windowed event. Positions are scaled offsets from the first positioned
     * event in the window, each written as a change from the previous one.
     */
    private final RouteUpdate buildUpdate(long startTime, long endTime) {
        if (startTime > endTime) {
            return null;
        }

        // Events whose timestamp lies in startTime..endTime inclusive, kept in deque order.
        List<LocationEvent> snapshot = new ArrayList<LocationEvent>();
        // These start from the state carried by evicted events, and the loop folds in every
        // retained event older than the window, so afterwards they hold the state in effect at
        // startTime.
        RouteList lastRoute = this.routeList;
        TravelMode lastMode = this.lastTravelMode;
        boolean pendingFlag = this.flag;
        Boolean pendingRouteState = this.routeState;

        Confidence lastConfidence = this.confidence;
        long lastConfidenceTimeMs = this.confidenceTimeMs;
        SpeedLimitInfo lastSpeedLimitInfo = this.speedLimit;
        IntPair lastPosition = this.lastIntPair;
        // First positioned event in the window; it becomes the origin for every offset written
        // below.
        com.google.android.apps.gmm.map.api.model.IntPoint snapPoint = null;

        Bounds bounds = null;
        // One pass both replays pre-window events and collects windowed ones; events after endTime
        // fail both tests and are ignored.
        for (LocationEvent event : this.events) {
            if (event.timestamp < startTime) {
                Object payload = event.payload;
                if (payload instanceof RouteList) {
                    lastRoute = (RouteList) payload;
                }

                Object mode = event.payload;
                if (mode instanceof TravelMode) {
                    lastMode = (TravelMode) mode;
                }

                Object limitInfo = event.payload;
                if (limitInfo instanceof SpeedLimitInfo) {
                    lastSpeedLimitInfo = (SpeedLimitInfo) limitInfo;
                }

                Object flagPayload = event.payload;
                if (flagPayload instanceof FlagChange) {
                    pendingFlag = ((FlagChange) flagPayload).value;
                }

                // Only ROUTE_STATE events update the route state and only LAT_LNG events update
                // the position, even when another event's payload is a Boolean or an IntPair.
                if (event.type == LocationEventType.ROUTE_STATE) {
                    Object statePayload = event.payload;
                    if (statePayload instanceof Boolean) pendingRouteState = (Boolean) statePayload;
                }

                if (event.type == LocationEventType.LAT_LNG) {
                    Object pairPayload = event.payload;
                    if (pairPayload instanceof IntPair) lastPosition = (IntPair) pairPayload;
                }

                // Only locations that carry a confidence replace it; the event time recorded with
                // it can later move the timeline base earlier.
                Object confidencePayload = event.payload;
                if (confidencePayload instanceof GmmLocation) {
                    GmmLocation location = (GmmLocation) confidencePayload;
                    Confidence confidence = location.getConfidence();
                    if (confidence != null) {
                        lastConfidenceTimeMs = event.timestamp;
                        lastConfidence = confidence;
                    }
                }
            }

            if (event.timestamp >= startTime && event.timestamp <= endTime) {
                snapshot.add(event);

                com.google.android.apps.gmm.map.api.model.IntPoint point = null;
                Object snapPayload = event.payload;
                // A GmmLocation always yields a point, an observation only when hasPosition() is
                // true.
                if (snapPayload instanceof GmmLocation) {
                    point = ((GmmLocation) snapPayload).toLatLngE6();
                } else if (snapPayload instanceof ObservationBase) {
                    ObservationBase observation = (ObservationBase) snapPayload;
                    if (observation.hasPosition()) point = observation.getPosition();
                }

                if (point != null) {
                    // The first point seeds both corners of the bounds and becomes the origin;
                    // each point, this one included, then extends the bounds with a padding of 100
                    // times IntPoint.metersPerUnit at its longitude.
                    if (bounds == null) {
                        bounds = new Bounds(
                                new com.google.android.apps.gmm.map.api.model.IntPoint(point),
                                new com.google.android.apps.gmm.map.api.model.IntPoint(point));
                        snapPoint = point;
                    }
                    bounds.extend(point, (int) (com.google.android.apps.gmm.map.api.model.IntPoint.metersPerUnit(
                            com.google.android.apps.gmm.map.api.model.IntPoint.toRadians(point.lngE6)) * 100.0));
                }
            }
        }

        com.google.android.apps.gmm.map.api.model.IntPoint snapOrigin = snapPoint;
        // Without a positioned event there is no origin, so nothing is sent for this window even
        // if it holds other events.
        if (snapOrigin == null) {
            return null;
        }
        if (bounds == null) {
            return null;
        }

        // Multiplier applied to coordinate differences from the origin before rounding; writeRoute
        // recomputes the same value from the same origin, so route points and event offsets share
        // one scale.
        double scale = 1.0
                / com.google.android.apps.gmm.map.api.model.IntPoint.metersPerUnit(
                com.google.android.apps.gmm.map.api.model.IntPoint.toRadians(snapOrigin.lngE6));
        RouteUpdate.Builder update = (RouteUpdate.Builder)
                RouteUpdate.DEFAULT_INSTANCE.newBuilder();

        PositionSource.Builder sourcePosition = (PositionSource.Builder)
                PositionSource.DEFAULT_INSTANCE.newBuilder();

        Position.Builder position = (Position.Builder)
                Position.DEFAULT_INSTANCE.newBuilder();

        // Each field write below follows one pattern: if the builder is flagged dirty, copyOnWrite
        // is called and the flag is cleared, then the field is set on builder.message together
        // with a bit OR-ed into a bitmask field such as x, flags, width, version or startMs.
        int latitude = snapOrigin.getLatE6();
        if (position.dirty) {
            position.copyOnWrite();
            position.dirty = false;
        }
        Position message = (Position)
                position.message;
        message.x |= 1;
        message.y = latitude;

        int longitude = snapOrigin.getLngE6();
        if (position.dirty) {
            position.copyOnWrite();
            position.dirty = false;
        }
        Position message2 = (Position)
                position.message;
        message2.x |= 2;
        message2.z = longitude;

        if (sourcePosition.dirty) {
            sourcePosition.copyOnWrite();
            sourcePosition.dirty = false;
        }
        PositionSource messageLite = (PositionSource)
                sourcePosition.message;
        Position built = (Position)
                position.build();
        // Calling getClass() on the built message throws NullPointerException before a null can be
        // stored; the same idiom guards every nested message and string assigned below.
        built.getClass();
        messageLite.position = built;
        messageLite.flags |= 32;

        // The origin is tagged with the CURRENT_LOCATION type and the DEVICE_LOCATION source.
        LocationType locationType = LocationType.CURRENT_LOCATION;
        if (sourcePosition.dirty) {
            sourcePosition.copyOnWrite();
            sourcePosition.dirty = false;
        }
        PositionSource messageLite2 = (PositionSource)
                sourcePosition.message;
        messageLite2.type = locationType.number;
        messageLite2.flags |= 1;

        DeviceSource deviceSource = DeviceSource.DEVICE_LOCATION;
        if (sourcePosition.dirty) {
            sourcePosition.copyOnWrite();
            sourcePosition.dirty = false;
        }
        PositionSource messageLite3 = (PositionSource)
                sourcePosition.message;
        messageLite3.source = deviceSource.number;
        messageLite3.flags |= 2;
        PositionSource source = (PositionSource)
                sourcePosition.build();

        // The origin travels as Container, Envelope, PositionSource, Position and ends up in the
        // update's location field.
        Envelope.Builder envelope = (Envelope.Builder)
                Envelope.DEFAULT_INSTANCE.newBuilder();
        if (envelope.dirty) {
            envelope.copyOnWrite();
            envelope.dirty = false;
        }
        Envelope envMessage = (Envelope)
                envelope.message;
        source.getClass();
        envMessage.positionSource = source;
        envMessage.flags |= 1;
        Envelope built2 = (Envelope)
                envelope.build();

        Container.Builder container = (Container.Builder)
                Container.DEFAULT_INSTANCE.newBuilder();
        container.setEnvelope(built2);
        Container container2 = (Container)
                container.build();

        if (update.dirty) {
            update.copyOnWrite();
            update.dirty = false;
        }
        RouteUpdate updateMessage = (RouteUpdate)
                update.message;
        container2.getClass();
        updateMessage.location = container2;
        updateMessage.flags |= 1;

        // Header events restate pre-window state before any windowed event: the flag and route
        // state are written only when false, the travel mode unless it is DRIVE, and the speed
        // limit, route and position pair when present. Each uses the same durationMs as the
        // matching windowed event kind below (13, 16, 9, 17, 6, 19).
        if (!pendingFlag) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent eventMessage = (PlaybackEvent)
                    event.message;
            eventMessage.durationMs = 13;
            eventMessage.payload = false;
            update.addEvent((PlaybackEvent)
                    event.build());
        }

        if (!pendingRouteState) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent eventMessage = (PlaybackEvent)
                    event.message;
            eventMessage.durationMs = 16;
            eventMessage.payload = false;
            update.addEvent((PlaybackEvent)
                    event.build());
        }

        if (lastMode != TravelMode.DRIVE) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent eventMessage = (PlaybackEvent)
                    event.message;
            eventMessage.payload = lastMode.code;
            eventMessage.durationMs = 9;
            update.addEvent((PlaybackEvent)
                    event.build());
        }

        if (lastSpeedLimitInfo != null) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            writeSpeedLimit(event, lastSpeedLimitInfo);
            update.addEvent(event);
        }

        if (lastRoute != null) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            // The header route is clipped and encoded against the window's bounds and origin.
            writeRoute(event, lastRoute, snapOrigin, bounds);
            update.addEvent(event);
        }

        // A second value of 0 counts as no position; onLatLng stores 1 for a nonzero longitude
        // that truncates to 0, so only an exact 0.0 longitude, or the initial pair, skips this.
        if (lastPosition.second != 0) {
            PlaybackEvent.PlaybackEventBuilder event
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            PlaybackEvent.Timing.TimingBuilder timing
                    = (PlaybackEvent.Timing.TimingBuilder)
                    PlaybackEvent.Timing.DEFAULT_INSTANCE.newBuilder();
            // The pair goes into endMs and stepMs, with bits 1 and 2 set in startMs, the same
            // layout the windowed IntPair case uses.
            int posX = lastPosition.first;
            if (timing.dirty) {
                timing.copyOnWrite();
                timing.dirty = false;
            }
            PlaybackEvent.Timing timingMessage = (PlaybackEvent.Timing)
                    timing.message;
            timingMessage.startMs |= 1;
            timingMessage.endMs = posX;
            int posY = lastPosition.second;
            if (timing.dirty) {
                timing.copyOnWrite();
                timing.dirty = false;
            }
            PlaybackEvent.Timing timingMessage2 = (PlaybackEvent.Timing)
                    timing.message;
            timingMessage2.startMs |= 2;
            timingMessage2.stepMs = posY;
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent eventMessage = (PlaybackEvent)
                    event.message;
            PlaybackEvent.Timing timingResult = (PlaybackEvent.Timing)
                    timing.build();
            timingResult.getClass();
            eventMessage.payload = timingResult;
            eventMessage.durationMs = 19;
            update.addEvent((PlaybackEvent)
                    event.build());
        }

        // Running offset from the origin, advanced by each written position.
        com.google.android.apps.gmm.map.api.model.IntPoint offset
                = new com.google.android.apps.gmm.map.api.model.IntPoint(0, 0);
        // snapshot cannot be empty here, because the origin came from an event added to it. The
        // base time is its first timestamp, moved earlier to the confidence time when that is
        // older; every time gap below is measured from this base.
        long time = ((LocationEvent) snapshot.get(0)).timestamp;
        if (lastConfidence != null) {
            time = java.lang.Math.min(lastConfidenceTimeMs, time);
        }

        // Position of the latest positioned windowed event; it keeps its value across events that
        // carry no position.
        com.google.android.apps.gmm.map.api.model.IntPoint current
                = new com.google.android.apps.gmm.map.api.model.IntPoint();
        // Writes the carried confidence's samples as events, at most ten, and stops at the first
        // sample whose magnitude is below 1e-20. Each sample point advances the shared running
        // offset, so the first windowed position is later written relative to the last sample
        // point instead of the origin.
        if (lastConfidence != null) {
            int sampleCount = 0;
            for (Sample sample : lastConfidence.samples) {
                float gain = sample.magnitude();
                // sampleCount counts every visited sample, so the eleventh ends the loop through
                // the break even if its magnitude is large.
                if (++sampleCount <= 10 && !(gain < 1e-20f)) {
                    PlaybackEvent.PlaybackEventBuilder event
                            = (PlaybackEvent.PlaybackEventBuilder)
                            PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
                    writeOffset(event, sample.point, snapOrigin, offset, scale);
                    PlaybackEvent.Samples.SamplesBuilder samples = (PlaybackEvent.Samples.SamplesBuilder)
                            PlaybackEvent.Samples.DEFAULT_INSTANCE.newBuilder();
                    Gaussian x = sample.xGaussian;
                    Gaussian y = sample.yGaussian;
                    // Scaled fields are rounded tenths: an x mean of 2.34 is written as 23, and a
                    // depth of 1.25 as 13 (Math.round of 12.5). The two addValue calls append the
                    // squares of the x and y sigma, so a sigma of 0.5 appends 0.25.
                    int xMeanTenth = (int) Math.round(x.mean * 10.0);
                    if (samples.dirty) {
                        samples.copyOnWrite();
                        samples.dirty = false;
                    }
                    PlaybackEvent.Samples samplesMessage = (PlaybackEvent.Samples)
                            samples.message;
                    samplesMessage.flags |= 1;
                    samplesMessage.count = xMeanTenth;
                    float gainValue = sample.gain;
                    if (samples.dirty) {
                        samples.copyOnWrite();
                        samples.dirty = false;
                    }
                    PlaybackEvent.Samples samplesMessage2 = (PlaybackEvent.Samples)
                            samples.message;
                    samplesMessage2.flags |= 4;
                    samplesMessage2.gain = gainValue;
                    int offsetTenth = Math.round(sample.offset() * 10.0f);
                    if (samples.dirty) {
                        samples.copyOnWrite();
                        samples.dirty = false;
                    }
                    PlaybackEvent.Samples samplesMessage3 = (PlaybackEvent.Samples)
                            samples.message;
                    samplesMessage3.flags |= 8;
                    samplesMessage3.offset = offsetTenth;
                    int widthRounded = Math.round(sample.width);
                    if (samples.dirty) {
                        samples.copyOnWrite();
                        samples.dirty = false;
                    }
                    PlaybackEvent.Samples samplesMessage4 = (PlaybackEvent.Samples)
                            samples.message;
                    samplesMessage4.flags |= 16;
                    samplesMessage4.width = widthRounded;
                    double xVariance = x.sigma;
                    float xVarianceFloat = (float) (xVariance * xVariance);
                    PlaybackEvent.Samples.SamplesBuilder variance = samples.addValue(
                            xVarianceFloat);
                    double yVariance = y.sigma;
                    float yVarianceFloat = (float) (yVariance * yVariance);
                    variance = variance
                            .addValue(yVarianceFloat);
                    int depthTenth = Math.round(sample.depth * 10.0f);
                    // Depth is written through the builder that addValue returned.
                    if (variance.dirty) {
                        variance.copyOnWrite();
                        variance.dirty = false;
                    }
                    PlaybackEvent.Samples samplesMessage5 = (PlaybackEvent.Samples)
                            variance.message;
                    samplesMessage5.flags |= 64;
                    samplesMessage5.depth = depthTenth;
                    float heightValue = sample.height;
                    // Height is written only when nonzero and smooth only when true, so a zero
                    // height and a false smooth leave their fields and bits unset.
                    if (heightValue != 0.0f) {
                        int heightTenth = Math.round(heightValue * 10.0f);
                        if (samples.dirty) {
                            samples.copyOnWrite();
                            samples.dirty = false;
                        }
                        PlaybackEvent.Samples samplesMessage6 = (PlaybackEvent.Samples)
                                samples.message;
                        samplesMessage6.flags |= 32;
                        samplesMessage6.height = heightTenth;
                    }
                    if (sample.smooth) {
                        if (samples.dirty) {
                            samples.copyOnWrite();
                            samples.dirty = false;
                        }
                        PlaybackEvent.Samples samplesMessage7 = (PlaybackEvent.Samples)
                                samples.message;
                        samplesMessage7.flags |= 128;
                        samplesMessage7.smooth = true;
                    }
                    if (event.dirty) {
                        event.copyOnWrite();
                        event.dirty = false;
                    }
                    PlaybackEvent eventMessage2 = (PlaybackEvent)
                            event.message;
                    PlaybackEvent.Samples samplesResult
                            = (PlaybackEvent.Samples) samples.build();
                    samplesResult.getClass();
                    eventMessage2.payload = samplesResult;
                    eventMessage2.durationMs = 15;
                    update.addEvent(event);

                } else {
                    break;
                }
            }
        }

        // Running state for the timeline: lastTimestamp is the previous event's offset from the
        // base, while lastProvider, lastTileVersion, firstOnRoute and firstHighConfidence hold the
        // last values written, so unchanged values are omitted; their starting values (null, 0,
        // true, false) count as already written.
        int eventCount = snapshot.size();
        int lastTimestamp = 0;
        String lastProvider = null;
        int lastTileVersion = 0;
        boolean firstOnRoute = true;
        boolean firstHighConfidence = false;
        for (int index = 0; index < eventCount; ) {
            LocationEvent event = (LocationEvent) snapshot.get(index);
            index++;
            LocationEvent localEvent = event;

            PlaybackEvent.PlaybackEventBuilder builder
                    = (PlaybackEvent.PlaybackEventBuilder)
                    PlaybackEvent.DEFAULT_INSTANCE.newBuilder();
            // Time is written as the gap since the previous windowed event, only when nonzero:
            // with base 1000 and events at 1000, 1000, 1250 the offsets are 0, 0, 250, so only the
            // third event gets sampleRate 250. The long difference is cast to int, and enqueue's
            // ordering keeps gaps nonnegative.
            int timestampDelta = (int) (localEvent.timestamp - time);
            int deltaTime = timestampDelta - lastTimestamp;
            if (deltaTime != 0) {
                if (builder.dirty) {
                    builder.copyOnWrite();
                    builder.dirty = false;
                }
                PlaybackEvent eventMessage3 = (PlaybackEvent)
                        builder.message;
                eventMessage3.flags |= 1;
                eventMessage3.sampleRate = deltaTime;
            }

            // A location, a Phrase (through its unit's segmentIndex) or a positioned observation
            // moves current; the offset is written only when one of them did.
            boolean updatedPos = false;
            Object positionPayload = localEvent.payload;
            if (positionPayload instanceof GmmLocation) {
                GmmLocation location = (GmmLocation) positionPayload;
                current.setLatLng(location.getLatitude(), location.getLongitude());
                updatedPos = true;
            }

            Object phrasePayload = localEvent.payload;
            if (phrasePayload instanceof Phrase) {
                Phrase phrase = (Phrase) phrasePayload;
                current.setPosition(phrase.unit.segmentIndex);
                updatedPos = true;
            }

            Object observation = localEvent.payload;
            if (observation instanceof ObservationBase) {
                ObservationBase observationBase = (ObservationBase) observation;
                if (observationBase.hasPosition()) {
                    current.setPosition(observationBase.getPosition());
                    updatedPos = true;
                }
            }

            if (updatedPos) {
                writeOffset(builder, current, snapOrigin, offset, scale);
            }

            // Cases are numbered by type - 1, so case n handles events whose type value is n + 1;
            // an event with no matching case still gets its time gap and position written.
            switch (localEvent.type - 1) {
                case 1:
                    Object snapPayload = localEvent.payload;
                    // A location becomes a Config with paused set, plus rounded accuracy, speed in
                    // rounded tenths (12.34 becomes 123) and rounded bearing, each only when the
                    // location has it.
                    if (snapPayload instanceof GmmLocation) {
                        GmmLocation location = (GmmLocation) snapPayload;
                        PlaybackEvent.Config.ConfigBuilder config
                                = (PlaybackEvent.Config.ConfigBuilder)
                                PlaybackEvent.Config.DEFAULT_INSTANCE.newBuilder();
                        if (config.dirty) {
                            config.copyOnWrite();
                            config.dirty = false;
                        }
                        PlaybackEvent.Config configMessage = (PlaybackEvent.Config)
                                config.message;
                        configMessage.width |= 131072;
                        configMessage.paused = true;

                        if (location.hasAccuracy()) {
                            int accuracy = Math.round(location.getAccuracy());
                            if (config.dirty) {
                                config.copyOnWrite();
                                config.dirty = false;
                            }
                            PlaybackEvent.Config configMessage2 = (PlaybackEvent.Config)
                                    config.message;
                            configMessage2.width |= 1;
                            configMessage2.height = accuracy;
                        }

                        if (location.hasSpeed()) {
                            int speed = Math.round(location.getSpeed() * 10.0f);
                            if (config.dirty) {
                                config.copyOnWrite();
                                config.dirty = false;
                            }
                            PlaybackEvent.Config configMessage3 = (PlaybackEvent.Config)
                                    config.message;
                            configMessage3.width |= 2;
                            configMessage3.bitrate = speed;
                        }

                        if (location.hasBearing()) {
                            int bearing = Math.round(location.getBearing());
                            if (config.dirty) {
                                config.copyOnWrite();
                                config.dirty = false;
                            }
                            PlaybackEvent.Config configMessage4 = (PlaybackEvent.Config)
                                    config.message;
                            configMessage4.width |= 4;
                            configMessage4.fps = bearing;
                        }

                        // The provider is written only when it differs from the last one written;
                        // a change to null is written as "unknown", and null before any provider
                        // writes nothing.
                        if ((lastProvider == null && location.getProvider() != null)
                                || (lastProvider != null && !lastProvider.equals(location.getProvider()))) {
                            lastProvider = location.getProvider();
                            String value = lastProvider;
                            if (value == null) {
                                value = "unknown";
                            }
                            if (config.dirty) {
                                config.copyOnWrite();
                                config.dirty = false;
                            }
                            PlaybackEvent.Config configMessage5 = (PlaybackEvent.Config)
                                    config.message;
                            value.getClass();
                            configMessage5.width |= 1024;
                            configMessage5.name = value;
                        }

                        // flag is set on events whose rollTick succeeded in onTick or onLocation.
                        if (localEvent.flag) {
                            if (config.dirty) {
                                config.copyOnWrite();
                                config.dirty = false;
                            }
                            PlaybackEvent.Config configMessage6 = (PlaybackEvent.Config)
                                    config.message;
                            configMessage6.width |= 2048;
                            configMessage6.loop = true;
                        }

                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage5 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Config configResult
                                = (PlaybackEvent.Config) config.build();
                        configResult.getClass();
                        eventMessage5.payload = configResult;
                        eventMessage5.durationMs = 4;
                    }
                    break;

                case 2:
                    // The payload is ignored: a Config with enabled set is written, plus loop when
                    // the event's flag is set.
                    PlaybackEvent.Config.ConfigBuilder config2
                            = (PlaybackEvent.Config.ConfigBuilder)
                            PlaybackEvent.Config.DEFAULT_INSTANCE.newBuilder();
                    if (config2.dirty) {
                        config2.copyOnWrite();
                        config2.dirty = false;
                    }
                    PlaybackEvent.Config configMessage7 = (PlaybackEvent.Config)
                            config2.message;
                    configMessage7.width |= 512;
                    configMessage7.enabled = true;

                    if (localEvent.flag) {
                        if (config2.dirty) {
                            config2.copyOnWrite();
                            config2.dirty = false;
                        }
                        PlaybackEvent.Config configMessage8 = (PlaybackEvent.Config)
                                config2.message;
                        configMessage8.width |= 2048;
                        configMessage8.loop = true;
                    }

                    if (builder.dirty) {
                        builder.copyOnWrite();
                        builder.dirty = false;
                    }
                    PlaybackEvent eventMessage6 = (PlaybackEvent) builder.message;
                    PlaybackEvent.Config configResult2
                            = (PlaybackEvent.Config) config2.build();
                    configResult2.getClass();
                    eventMessage6.payload = configResult2;
                    eventMessage6.durationMs = 4;
                    break;

                case 3:
                    Object configPayload = localEvent.payload;
                    // The Config is marked mute and then passed to the observation through accept,
                    // which can write its own fields into it.
                    if (configPayload instanceof ObservationBase) {
                        ObservationBase observationBase = (ObservationBase) configPayload;
                        PlaybackEvent.Config.ConfigBuilder config3
                                = (PlaybackEvent.Config.ConfigBuilder)
                                PlaybackEvent.Config.DEFAULT_INSTANCE.newBuilder();
                        if (config3.dirty) {
                            config3.copyOnWrite();
                            config3.dirty = false;
                        }
                        PlaybackEvent.Config configMessage9 = (PlaybackEvent.Config)
                                config3.message;
                        configMessage9.width |= 4096;
                        configMessage9.mute = true;
                        observationBase.accept(config3);
                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage7 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Config configResult3
                                = (PlaybackEvent.Config) config3.build();
                        configResult3.getClass();
                        eventMessage7.payload = configResult3;
                        eventMessage7.durationMs = 4;
                    }
                    break;

                case 4:
                    Object capabilitiesPayload = localEvent.payload;
                    // A location becomes Capabilities: accuracy, speed in tenths and bearing when
                    // present, then fields written only on change and flags written only when
                    // true.
                    if (capabilitiesPayload instanceof GmmLocation) {
                        GmmLocation location = (GmmLocation) capabilitiesPayload;
                        PlaybackEvent.Capabilities.CapabilitiesBuilder caps
                                = (PlaybackEvent.Capabilities.CapabilitiesBuilder)
                                PlaybackEvent.Capabilities.DEFAULT_INSTANCE.newBuilder();
                        if (location.hasAccuracy()) {
                            int accuracy = Math.round(location.getAccuracy());
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage.version |= 1;
                            capsMessage.maxWidth = accuracy;
                        }

                        if (location.hasSpeed()) {
                            int speed = Math.round(location.getSpeed() * 10.0f);
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage2 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage2.version |= 2;
                            capsMessage2.maxHeight = speed;
                        }

                        if (location.hasBearing()) {
                            int bearing = Math.round(location.getBearing());
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage3 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage3.version |= 4;
                            capsMessage3.maxBitrate = bearing;
                        }

                        // A tile version is written only when its int value differs from the last
                        // one written: versions 7, 7, 8 write 7, nothing, then 8. Because tracking
                        // starts at 0, a first version of 0 is never written.
                        Long tileVersion = location.getSnappingTileDataVersion();
                        if (tileVersion != null && lastTileVersion != tileVersion.intValue()) {
                            lastTileVersion = tileVersion.intValue();
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage4 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage4.version |= 16;
                            capsMessage4.codecId = lastTileVersion;
                        }

                        // onRoute and highConfidence are written only when they change, starting
                        // from true and false: a first off-route location writes false, while a
                        // first on-route one writes nothing.
                        if (firstOnRoute != location.isOnRoute()) {
                            firstOnRoute = location.isOnRoute();
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage5 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage5.version |= 8;
                            capsMessage5.hdr = firstOnRoute;
                        }

                        if (firstHighConfidence != location.isHighConfidence()) {
                            firstHighConfidence = location.isHighConfidence();
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage6 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage6.version |= 2048;
                            capsMessage6.captions = firstHighConfidence;
                        }

                        if (location.isJumpedDisconnectedSegments()) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage7 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage7.version |= 32;
                            capsMessage7.seekable = true;
                        }

                        if (location.isJumpedBackwardsAndSpun()) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage8 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage8.version |= 64;
                            capsMessage8.live = true;
                        }

                        if (location.isFailsafesGenerated()) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage9 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage9.version |= 128;
                            capsMessage9.muted = true;
                        }

                        // isFixup, backwardsSpinSampled and failsafesSampled come from maybePing
                        // rolls in onLocationSnap, and futurePathSampled from maybeMark there;
                        // each adds its field only when set.
                        if (localEvent.isFixup) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage10 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage10.version |= 256;
                            capsMessage10.looping = true;
                        }

                        if (localEvent.backwardsSpinSampled) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage11 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage11.version |= 512;
                            capsMessage11.fullscreen = true;
                        }

                        if (localEvent.failsafesSampled) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage12 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage12.version |= 1024;
                            capsMessage12.autoplay = true;
                        }

                        if (localEvent.futurePathSampled) {
                            if (caps.dirty) {
                                caps.copyOnWrite();
                                caps.dirty = false;
                            }
                            PlaybackEvent.Capabilities capsMessage13 = (PlaybackEvent.Capabilities)
                                    caps.message;
                            capsMessage13.version |= 4096;
                            capsMessage13.drm = true;
                        }

                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage8 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Capabilities capsResult
                                = (PlaybackEvent.Capabilities) caps.build();
                        capsResult.getClass();
                        eventMessage8.payload = capsResult;
                        eventMessage8.durationMs = 5;
                    }
                    break;

                case 5:
                    PlaybackEvent.Toggle.ToggleBuilder toggle
                            = (PlaybackEvent.Toggle.ToggleBuilder)
                            PlaybackEvent.Toggle.DEFAULT_INSTANCE.newBuilder();
                    // toggleSampled is set by onRouteToggle when its maybePing roll succeeded;
                    // otherwise an empty Toggle is written.
                    boolean toggleActive = localEvent.toggleSampled;
                    if (toggleActive) {
                        if (toggle.dirty) {
                            toggle.copyOnWrite();
                            toggle.dirty = false;
                        }
                        PlaybackEvent.Toggle toggleMessage = (PlaybackEvent.Toggle)
                                toggle.message;
                        toggleMessage.mode |= 1;
                        toggleMessage.active = true;
                    }

                    if (builder.dirty) {
                        builder.copyOnWrite();
                        builder.dirty = false;
                    }
                    PlaybackEvent eventMessage9 = (PlaybackEvent) builder.message;
                    PlaybackEvent.Toggle toggleResult
                            = (PlaybackEvent.Toggle) toggle.build();
                    toggleResult.getClass();
                    eventMessage9.payload = toggleResult;
                    eventMessage9.durationMs = 8;
                    break;

                case 6:
                    // A windowed route is encoded with the same origin and bounds as the header
                    // route.
                    Object routePayload = localEvent.payload;
                    if (routePayload instanceof RouteList) {
                        writeRoute(builder, (RouteList) routePayload, snapOrigin, bounds);
                    }
                    break;

                case 7:
                    Object travelModePayload = localEvent.payload;
                    if (travelModePayload instanceof TravelMode) {
                        TravelMode mode = (TravelMode) travelModePayload;
                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage10 = (PlaybackEvent) builder.message;
                        // Same payload form and durationMs as the header travel-mode event.
                        eventMessage10.payload = mode.code;
                        eventMessage10.durationMs = 9;
                    }
                    break;

                case 8:
                    Object phrasePayload2 = localEvent.payload;
                    if (phrasePayload2 instanceof Phrase) {
                        Phrase phrase = (Phrase) phrasePayload2;
                        PlaybackEvent.Request2.RequestBuilder request
                                = (PlaybackEvent.Request2.RequestBuilder)
                                PlaybackEvent.Request2.DEFAULT_INSTANCE.newBuilder();
                        // The maneuver, turn and side-of-road values are always written. Text is
                        // written as tag only for non-destination maneuvers; a destination with
                        // text sets cached instead, and null text writes neither.
                        ManeuverType maneuverType = phrase.unit.maneuverType;
                        if (request.dirty) {
                            request.copyOnWrite();
                            request.dirty = false;
                        }
                        PlaybackEvent.Request2 requestMessage = (PlaybackEvent.Request2)
                                request.message;
                        requestMessage.priority = maneuverType.value;
                        requestMessage.flags |= 1;

                        DrivingEvent.TurnType turnType = phrase.unit.turnType;
                        if (request.dirty) {
                            request.copyOnWrite();
                            request.dirty = false;
                        }
                        PlaybackEvent.Request2 requestMessage2 = (PlaybackEvent.Request2)
                                request.message;
                        requestMessage2.retries = turnType.value;
                        requestMessage2.flags |= 2;

                        DrivingEvent.SideOfRoad sideOfRoad = phrase.unit.sideOfRoad;
                        if (request.dirty) {
                            request.copyOnWrite();
                            request.dirty = false;
                        }
                        PlaybackEvent.Request2 requestMessage3 = (PlaybackEvent.Request2)
                                request.message;
                        requestMessage3.timeoutMs = sideOfRoad.value;
                        requestMessage3.flags |= 4;

                        String text = phrase.text;
                        if (text != null) {
                            if (phrase.unit.maneuverType == ManeuverType.DESTINATION) {
                                if (request.dirty) {
                                    request.copyOnWrite();
                                    request.dirty = false;
                                }
                                PlaybackEvent.Request2 requestMessage4 = (PlaybackEvent.Request2)
                                        request.message;
                                requestMessage4.flags |= 16;
                                requestMessage4.cached = true;
                            } else {
                                if (request.dirty) {
                                    request.copyOnWrite();
                                    request.dirty = false;
                                }
                                PlaybackEvent.Request2 requestMessage5 = (PlaybackEvent.Request2)
                                        request.message;
                                text.getClass();
                                requestMessage5.flags |= 8;
                                requestMessage5.tag = text;
                            }
                        }

                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage11 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Request2 requestResult
                                = (PlaybackEvent.Request2) request.build();
                        requestResult.getClass();
                        eventMessage11.payload = requestResult;
                        eventMessage11.durationMs = 10;
                    }
                    break;

                case 9:
                    Object distancePayload = localEvent.payload;
                    if (distancePayload instanceof DistanceStep) {
                        DistanceStep step = (DistanceStep) distancePayload;
                        // The distance is truncated toward zero, and -1 leaves low unset: 152.7
                        // writes 152, while any value from -1.99 through -1.0 becomes -1 and
                        // writes nothing.
                        int distanceMeters = (int) step.distanceMeters;
                        PlaybackEvent.Range.RangeBuilder range
                                = (PlaybackEvent.Range.RangeBuilder)
                                PlaybackEvent.Range.DEFAULT_INSTANCE.newBuilder();
                        if (distanceMeters != -1) {
                            if (range.dirty) {
                                range.copyOnWrite();
                                range.dirty = false;
                            }
                            PlaybackEvent.Range rangeMessage = (PlaybackEvent.Range)
                                    range.message;
                            rangeMessage.flags |= 1;
                            rangeMessage.low = distanceMeters;
                        }

                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage12 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Range rangeResult
                                = (PlaybackEvent.Range) range.build();
                        rangeResult.getClass();
                        eventMessage12.payload = rangeResult;
                        eventMessage12.durationMs = 11;
                    }
                    break;

                case 10:
                    Object stateUpdatePayload = localEvent.payload;
                    if (stateUpdatePayload instanceof PlayState) {
                        PlayState playState = (PlayState) stateUpdatePayload;
                        PlaybackEvent.PlaybackOutcome outcome = PlaybackEvent.PlaybackOutcome.UNKNOWN;
                        // PlayState ordinals 0 to 3 map in order to four outcomes, and any other
                        // ordinal stays UNKNOWN; the outcome's number becomes the payload.
                        switch (playState.ordinal()) {
                            case 0:
                                outcome = PlaybackEvent.PlaybackOutcome.NEVER_PLAYED;
                                break;
                            case 1:
                                outcome = PlaybackEvent.PlaybackOutcome.CANCELLED;
                                break;
                            case 2:
                                outcome = PlaybackEvent.PlaybackOutcome.FINISHED_AUDIO;
                                break;
                            case 3:
                                outcome = PlaybackEvent.PlaybackOutcome.FINISHED_NON_AUDIO;
                                break;
                        }

                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage13 = (PlaybackEvent) builder.message;
                        eventMessage13.payload = outcome.number;
                        eventMessage13.durationMs = 12;
                    }
                    break;

                case 11:
                    Object milestonePayload = localEvent.payload;
                    if (milestonePayload instanceof FlagChange) {
                        boolean state = ((FlagChange) milestonePayload).value;
                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage14 = (PlaybackEvent) builder.message;
                        // Same durationMs and payload form as the header flag event.
                        eventMessage14.durationMs = 13;
                        eventMessage14.payload = state;
                    }
                    break;

                case 12:
                    Object milestonePayload2 = localEvent.payload;
                    if (milestonePayload2 instanceof Boolean) {
                        boolean state = (Boolean) milestonePayload2;
                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage15 = (PlaybackEvent) builder.message;
                        // Same durationMs and payload form as the header route-state event.
                        eventMessage15.durationMs = 16;
                        eventMessage15.payload = state;
                    }
                    break;

                case 13:
                    Object speedLimitPayload = localEvent.payload;
                    if (speedLimitPayload instanceof SpeedLimitInfo) {
                        SpeedLimitInfo info = (SpeedLimitInfo) speedLimitPayload;
                        writeSpeedLimit(builder, info);
                    }
                    break;

                case 14:
                    Object intPairPayload = localEvent.payload;
                    if (intPairPayload instanceof IntPair) {
                        IntPair pair = (IntPair) intPairPayload;
                        PlaybackEvent.Timing.TimingBuilder timing
                                = (PlaybackEvent.Timing.TimingBuilder)
                                PlaybackEvent.Timing.DEFAULT_INSTANCE.newBuilder();
                        int posX = pair.first;
                        if (timing.dirty) {
                            timing.copyOnWrite();
                            timing.dirty = false;
                        }
                        PlaybackEvent.Timing timingMessage3 = (PlaybackEvent.Timing)
                                timing.message;
                        timingMessage3.startMs |= 1;
                        timingMessage3.endMs = posX;
                        int posY = pair.second;
                        if (timing.dirty) {
                            timing.copyOnWrite();
                            timing.dirty = false;
                        }
                        PlaybackEvent.Timing timingMessage4 = (PlaybackEvent.Timing)
                                timing.message;
                        timingMessage4.startMs |= 2;
                        timingMessage4.stepMs = posY;
                        if (builder.dirty) {
                            builder.copyOnWrite();
                            builder.dirty = false;
                        }
                        PlaybackEvent eventMessage16 = (PlaybackEvent) builder.message;
                        PlaybackEvent.Timing timingResult
                                = (PlaybackEvent.Timing) timing.build();
                        timingResult.getClass();
                        eventMessage16.payload = timingResult;
                        eventMessage16.durationMs = 19;
                    }
                    break;
            }

            // Every windowed event adds exactly one PlaybackEvent, even one whose case wrote
            // nothing, so the output keeps the window's count and order; lastTimestamp then moves
            // to this event, so the next gap is measured from it.
            update.addEvent(builder);
            lastTimestamp = timestampDelta;
        }

        return (RouteUpdate)
                update.build();
    }

    /**
     * Shorthand for events that need no roll before they are enqueued.
     */
    private final void post(int type, Object payload) {
        enqueue(obtainEvent(type, payload));
    }

    /**
     * Appends under the deque lock after raising the timestamp to the last event's if it is older,
     * which keeps the deque sorted by time. Then, if the window is non-empty and this event lies
     * past its end, the window is flushed; the event is already in the deque but outside that
     * window, so it stays available to a later one.
     */
    private final void enqueue(LocationEvent event) {
        ExecutorType.LOCATION_DISPATCHER.checkThread(true);
        synchronized (this.events) {
            LocationEvent lastEvent = this.events.peekLast();
            if (lastEvent != null) {
                event.timestamp = java.lang.Math.max(event.timestamp, lastEvent.timestamp);
            }
            this.events.addLast(event);
        }
        if (this.rangeStart < this.rangeEnd) {
            long timestamp = event.timestamp;
            if (timestamp > this.rangeEnd) {
                flush();
            }
        }
    }

    /**
     * Scales the point's difference from the origin, rounds each axis, and writes only the change
     * from the running offset: origin latE6 0, point latE6 500 and scale 0.1 give 50, and with
     * offset.latE6 at 30 channels becomes 20. An unchanged axis is left unset. offset is updated
     * in place, so one instance must pass through a whole update to keep changes chained.
     */
    private static void writeOffset(PlaybackEvent.PlaybackEventBuilder event,
            com.google.android.apps.gmm.map.api.model.IntPoint point,
            com.google.android.apps.gmm.map.api.model.IntPoint origin,
            com.google.android.apps.gmm.map.api.model.IntPoint offset, double scale) {
        int newX = (int)
                java.lang.Math.round((point.latE6 - origin.latE6) * scale);
        int newY = (int) java.lang.Math.round((point.lngE6 - origin.lngE6) * scale);
        int deltaX = newX - offset.latE6;
        int deltaY = newY - offset.lngE6;
        if (deltaX != 0) {
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent message = (PlaybackEvent)
                    event.message;
            message.flags |= 2;
            message.channels = deltaX;
        }

        if (deltaY != 0) {
            if (event.dirty) {
                event.copyOnWrite();
                event.dirty = false;
            }
            PlaybackEvent message2 = (PlaybackEvent)
                    event.message;
            message2.flags |= 4;
            message2.state = deltaY;
        }

        offset.latE6 = newX;
        offset.lngE6 = newY;
    }

    /**
     * Stores valid and limit in an Option payload with durationMs 17; used both for the header and
     * for windowed speed-limit events.
     */
    private static void writeSpeedLimit(
            PlaybackEvent.PlaybackEventBuilder event, SpeedLimitInfo info) {
        PlaybackEvent.Option.OptionBuilder option
                = (PlaybackEvent.Option.OptionBuilder)
                PlaybackEvent.Option.DEFAULT_INSTANCE.newBuilder();
        boolean valid = info.valid;
        if (option.dirty) {
            option.copyOnWrite();
            option.dirty = false;
        }
        PlaybackEvent.Option message = (PlaybackEvent.Option) option.message;
        message.flags |= 1;
        message.enabled = valid;

        int limit = info.limit;
        if (option.dirty) {
            option.copyOnWrite();
            option.dirty = false;
        }
        PlaybackEvent.Option message2 = (PlaybackEvent.Option) option.message;
        message2.flags |= 2;
        message2.limit = limit;

        PlaybackEvent.Option result = (PlaybackEvent.Option) option.build();
        if (event.dirty) {
            event.copyOnWrite();
            event.dirty = false;
        }
        PlaybackEvent message3 = (PlaybackEvent) event.message;
        result.getClass();
        message3.payload = result;
        message3.durationMs = 17;
    }

    /**
     * Encodes a route as delta-coded points clipped to bounds: for each LatLng2, the count of
     * points written so far goes into the first buckets, for each clipped sequence into the second
     * buckets, and each point adds its scaled change from the previous point to the third and
     * fourth buckets. Changes chain across sequences and legs from the origin and do not touch the
     * event offset chain.
     */
    private static void writeRoute(PlaybackEvent.PlaybackEventBuilder event,
            RouteList route, com.google.android.apps.gmm.map.api.model.IntPoint origin, Bounds bounds) {
        double scale = 1.0
                / com.google.android.apps.gmm.map.api.model.IntPoint.metersPerUnit(
                com.google.android.apps.gmm.map.api.model.IntPoint.toRadians(origin.lngE6));
        PlaybackEvent.Distribution.DistributionBuilder distribution
                = (PlaybackEvent.Distribution.DistributionBuilder)
                PlaybackEvent.Distribution.DEFAULT_INSTANCE.newBuilder();

        // startIndex is copied only when the route has one.
        if (route.hasStartIndex()) {
            int startIndex = route.getStartIndex();
            if (distribution.dirty) {
                distribution.copyOnWrite();
                distribution.dirty = false;
            }
            PlaybackEvent.Distribution message = (PlaybackEvent.Distribution)
                    distribution.message;
            message.flags |= 1;
            message.total = startIndex;
        }

        int segmentIndex = 0;
        int lastLat = 0;
        int lastLng = 0;
        for (LatLng2 latLng : route) {
            distribution.addFirstBucket(segmentIndex);
            for (PointSequence sequence : latLng.segments(bounds)) {
                distribution.addSecondBucket(segmentIndex);
                int pointIndex = 0;
                while (pointIndex < sequence.size()) {
                    com.google.android.apps.gmm.map.api.model.IntPoint point
                            = sequence.pointAt(pointIndex);
                    int newX = (int)
                            java.lang.Math.round((point.latE6 - origin.latE6) * scale);
                    int newY = (int)
                            java.lang.Math.round((point.lngE6 - origin.lngE6) * scale);
                    // Example: scaled points (10, 5) then (12, 5) add 10 and 5, then 2 and 0, and
                    // segmentIndex ends at 2.
                    distribution.addThirdBucket(newX - lastLat).addFourthBucket(newY - lastLng);
                    segmentIndex++;
                    lastLat = newX;
                    lastLng = newY;
                    pointIndex++;
                }
            }
        }

        if (event.dirty) {
            event.copyOnWrite();
            event.dirty = false;
        }
        PlaybackEvent message = (PlaybackEvent) event.message;
        PlaybackEvent.Distribution result
                = (PlaybackEvent.Distribution) distribution.build();
        result.getClass();
        message.payload = result;
        message.durationMs = 6;
    }

    /**
     * Posts only when the mode changes, so repeated configs or reroutes with the same mode add no
     * events.
     */
    private final void setTravelMode(TravelMode mode) {
        if (mode != this.travelMode) {
            this.travelMode = mode;
            post(LocationEventType.TRAVEL_MODE, mode);
        }
    }

    /**
     * Rolls against sampleChance and on success widens the window around the given time instead of
     * the clock's.
     */
    private final boolean maybeMark(long reportedTimeNanos) {
        if (this.random.nextFloat() < this.sampleChance) {
            extendWindow(reportedTimeNanos);
            return true;
        }
        return false;
    }

    /**
     * Reuses the oldest event once the deque is at capacity. Before the reused event is
     * overwritten, its payload is folded into the carried-state fields so the state it held
     * survives its removal; buildUpdate depends on this to restore state older than anything
     * retained. The returned event is not in the deque until enqueue adds it.
     */
    private final LocationEvent obtainEvent(int type, Object payload) {
        ExecutorType.LOCATION_DISPATCHER.checkThread(true);
        LocationEvent event;
        synchronized (this.events) {
            if (this.events.size() >= this.capacity) {
                event = this.events.removeFirst();
            } else {
                event = new LocationEvent();
            }

            Object eventPayload = event.payload;
            if (eventPayload instanceof RouteList) {
                this.routeList = (RouteList) eventPayload;
            }
            Object travelModePayload = event.payload;
            if (travelModePayload instanceof TravelMode) {
                this.lastTravelMode = (TravelMode) travelModePayload;
            }
            Object flagPayload = event.payload;
            if (flagPayload instanceof FlagChange) {
                this.flag = ((FlagChange) flagPayload).value;
            }
            // A Boolean payload counts as route state only for ROUTE_STATE events, while any
            // IntPair payload replaces lastIntPair whatever the event type.
            if (event.type == LocationEventType.ROUTE_STATE) {
                Object routeStatePayload = event.payload;
                if (routeStatePayload instanceof Boolean) {
                    this.routeState = (Boolean) routeStatePayload;
                }
            }
            Object speedPayload = event.payload;
            if (speedPayload instanceof SpeedLimitInfo) {
                this.speedLimit = (SpeedLimitInfo) speedPayload;
            }
            Object intPairPayload = event.payload;
            if (intPairPayload instanceof IntPair) {
                this.lastIntPair = (IntPair) intPairPayload;
            }

            Object locationPayload = event.payload;
            if (locationPayload instanceof GmmLocation) {
                GmmLocation location = (GmmLocation) locationPayload;
                Confidence confidence = location.getConfidence();
                if (confidence != null) {
                    this.confidence = confidence;
                    this.confidenceTimeMs = event.timestamp;
                }
            }
        }

        // Timestamp source: an observation's timeMillis, a LOCATION event's relativeTimeNanos, and
        // clock.now() for everything else.
        long time = this.clock.now();
        if (payload instanceof ObservationBase) {
            ObservationBase observationBase = (ObservationBase) payload;
            time = observationBase.timeMillis;
        } else {
            if (type == LocationEventType.LOCATION && payload instanceof GmmLocation) {
                GmmLocation location = (GmmLocation) payload;
                time = location.relativeTimeNanos;
            }
        }

        event.set(type, time, payload);
        return event;
    }

    /**
     * Widens, and never narrows, the window to cover timestampMs - 25000 through timestampMs +
     * 10000. From an empty window a mark at 100000 gives 75000..110000; a second mark at 105000
     * keeps the start and moves the end to 115000.
     */
    private final void extendWindow(long timestampMs) {
        this.rangeStart = java.lang.Math.min(
                this.rangeStart, timestampMs - DISCONNECTED_RANGE);
        this.rangeEnd = java.lang.Math.max(
                this.rangeEnd, timestampMs + POSITION_SAMPLE_RANGE);
    }

    /**
     * Same roll as maybeMark, but it marks the current clock time.
     */
    private final boolean maybePing() {
        if (this.random.nextFloat() < this.sampleChance) {
            markPing();
            return true;
        }
        return false;
    }

    /**
     * The roll happens before enqueue, so a hit widens the window first and this tick, stamped
     * with the clock time, falls inside it.
     */
    public final void onTick() {
        LocationEvent event = obtainEvent(LocationEventType.TICK, null);
        if (rollTick()) {
            event.flag = true;
        }
        enqueue(event);
    }

    /**
     * Multiplies by 10 and truncates, so latitude 37.46 gives 374. A nonzero longitude that
     * truncates to 0, such as 0.05, is stored as 1 so it stays distinct from an exact 0.0; a
     * repeat of the last pair is dropped.
     */
    public final void onLatLng(double latitude, double longitude) {
        int lngE6 = 1;
        ExecutorType.LOCATION_DISPATCHER.checkThread(true);
        int latE6 = (int) (latitude * 10.0);
        int lngE61 = (int) (10.0 * longitude);
        if (lngE61 != 0 || longitude == 0.0) {
            lngE6 = lngE61;
        }

        IntPair lastLatLng = this.lastLatLngE6;
        if (lastLatLng.first == latE6 && lastLatLng.second == lngE6) {
            return;
        }

        // A fresh pair is stored each time, and the posted event keeps this instance as its
        // payload.
        this.lastLatLngE6 = new IntPair(latE6, lngE6);
        post(LocationEventType.LAT_LNG, this.lastLatLngE6);
    }

    public final void onSpeedLimit(SpeedLimitInfo info) {
        post(LocationEventType.SPEED_LIMIT, info);
    }

    /**
     * Posts the 1st, 11th, 21st and so on of the FixObservations: the counter starts at 10, the
     * first is posted and resets it to 0, the next nine raise it to 1..9 and are dropped, and the
     * one that reaches 10 is posted. Other observations are always posted.
     */
    public final void onObservation(ObservationBase observation) {
        boolean shouldPost = true;
        if (observation instanceof FixObservation) {
            this.dropCounter = this.dropCounter + 1;
            if (this.dropCounter < 10) {
                shouldPost = false;
            } else {
                this.dropCounter = 0;
            }
        }

        if (shouldPost) {
            enqueue(obtainEvent(LocationEventType.OBSERVATION, observation));
        }
    }

    /**
     * Null locations are ignored; otherwise the event is stamped with the location's
     * relativeTimeNanos, and a tick roll may flag it and widen the window.
     */
    public final void onLocation(GmmLocation location) {
        if (location == null) {
            return;
        }

        LocationEvent event = obtainEvent(LocationEventType.LOCATION, location);
        if (rollTick()) {
            event.flag = true;
        }
        enqueue(event);
    }

    /**
     * Posts only when the value differs from the last one posted.
     */
    public final void onFlag(FlagChange flag) {
        boolean value = flag.value;
        if (this.lastFlag != value) {
            this.lastFlag = value;
            post(LocationEventType.FLAG, flag);
        }
    }

    /**
     * Only the milestone's state is recorded as the payload.
     */
    public final void onMilestone(Milestone milestone) {
        post(LocationEventType.MILESTONE, milestone.state);
    }

    public final void onDistanceStep(DistanceStep step) {
        post(LocationEventType.DISTANCE, step);
    }

    public final void onPhrase(Phrase phrase) {
        post(LocationEventType.PHRASE, phrase);
    }

    /**
     * Only the config's travel mode is used, through the change check in setTravelMode.
     */
    public final void onConfig(ConfigHolder configHolder) {
        setTravelMode(configHolder.config.getTravelMode());
    }

    /**
     * With no value, an empty route is posted on every call, not only on a change; the route-state
     * event is posted only when the value differs from the last one posted, which starts at false.
     */
    public final void onRouteOrLocation(RouteOrLocation routeOrLocation) {
        boolean value = routeOrLocation.hasValue();
        if (!value) {
            post(LocationEventType.ROUTE, RouteList.EMPTY);
        }

        if (this.lastRouteState != value) {
            this.lastRouteState = value;
            post(LocationEventType.ROUTE_STATE, this.lastRouteState);
        }
    }

    /**
     * Disabled toggles add no event; enabled ones may be sampled through maybePing.
     */
    public final void onRouteToggle(RouteToggle toggle) {
        if (toggle.enabled) {
            LocationEvent event = obtainEvent(LocationEventType.ROUTE_TOGGLE, null);
            if (maybePing()) event.toggleSampled = true;
            enqueue(event);
        }
    }

    /**
     * The travel mode is handled first, so a changed mode's event precedes the new route's event
     * in the deque.
     */
    public final void onReroute(RouteReroute reroute) {
        setTravelMode(reroute.event.getSnapshot().info.travelMode);
        post(LocationEventType.ROUTE, reroute.event.routeList);
    }

    /**
     * Builds from the current window, then resets the window to empty whether or not an update
     * came back; a null listener drops the update.
     */
    public final void flush() {
        RouteUpdate update = buildSnapshot();
        this.rangeEnd = Long.MIN_VALUE;
        this.rangeStart = Long.MAX_VALUE;
        if (update != null) {
            LocationUpdateListener listener = this.listener;
            if (listener != null) listener.onLocationUpdate(update);
        }
    }

    /**
     * The new snap event is obtained first but enqueued last, so the backward search below cannot
     * find it, and the roll results are set on it before it enters the deque and possibly triggers
     * a flush.
     */
    public final void onLocationSnap(GmmLocation location) {
        if (location == null) {
            return;
        }

        LocationEvent event = obtainEvent(LocationEventType.SNAP, location);

        GmmLocation.OffPathSummary offPathSummary = location.getOffPathSummary();
        if (location.hasMostLikelyFuturePath() && offPathSummary != null) {
            long timeNanos = offPathSummary.timeNanos;
            if (timeNanos > 0) {
                LocationEvent targetEvent = null;
                synchronized (this.events) {
                    // Last snap event recorded at or before the reported time.
                    for (LocationEvent candidate : this.events) {
                        // Stopping at the first later event is valid because enqueue keeps the
                        // deque sorted by time.
                        if (candidate.timestamp > timeNanos) break;
                        if (candidate.type == LocationEventType.SNAP) {
                            targetEvent = candidate;
                        }
                    }

                    if (targetEvent != null) {
                        // The roll widens the window around timeNanos rather than the current time
                        // and marks the earlier snap, not the new one; nothing is rolled when no
                        // earlier snap exists.
                        if (maybeMark(timeNanos)) targetEvent.futurePathSampled = true;
                    }
                }
            }
        }

        // Each condition rolls separately, so one snap can consume up to three more random values
        // and set any mix of the three flags.
        if (location.isJumpedDisconnectedSegments()) {
            if (maybePing()) event.isFixup = true;
        }

        if (location.isJumpedBackwardsAndSpun()) {
            if (maybePing()) event.backwardsSpinSampled = true;
        }

        if (location.isFailsafesGenerated()) {
            if (maybePing()) event.failsafesSampled = true;
        }

        enqueue(event);
    }
}
