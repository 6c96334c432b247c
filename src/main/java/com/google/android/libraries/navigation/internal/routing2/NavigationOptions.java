/*
 * A protobuf-lite message of navigation options, with scalar values, nested sub-messages and seven
 * repeated fields, together with a builder that appends to the repeated fields. A default instance
 * is created and registered at class load, and the dispatch method builds message info, new
 * instances, builders and a lazily created parser from it. Each repeated field starts as a static
 * empty list shared by every instance. Each builder add method first copies the instance if it has
 * already been built, then calls the matching ensure method to swap in a modifiable list, and only
 * then adds elements.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.IntArrayList;
import com.google.android.libraries.navigation.internal.core.IntList;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.core.ProtobufList;
import com.google.android.libraries.navigation.internal.core.c;
import com.google.android.libraries.navigation.internal.protos.Config;
import com.google.android.libraries.navigation.internal.common.Budget;
import com.google.android.libraries.navigation.internal.common.Clock;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.common.Place;
import com.google.android.libraries.navigation.internal.codes.Visibility;
import com.google.android.libraries.navigation.internal.geo.Location;
import com.google.android.libraries.navigation.internal.routing2.Tuning;
import com.google.android.libraries.navigation.internal.appstate.TelemetryEvent;

public final class NavigationOptions extends GeneratedMessageLite<NavigationOptions, NavigationOptions.NavigationOptionsBuilder> implements MessageLiteOrBuilder {
    public static final NavigationOptions DEFAULT_INSTANCE;
    private static volatile Parser<NavigationOptions> PARSER;
    public ParkingSearchRequest audio;
    public Collection2 banner;
    public Budget budget;
    public Tuning tuning;
    public String label = "";
    public long timestamp;
    public Location location;
    public boolean avoidTolls;
    public boolean avoidHighways;
    public Extras extras;
    public AudioRouteConfig preferences;
    public Settings2 settings;
    public Traffic traffic;
    public Landmark landmark;
    /**
     * The repeated fields start as library-wide empty lists shared by every instance, so nothing
     * may be added to them directly; the ensure methods below replace them with the instance's own
     * modifiable lists first.
     */
    public ProtobufList<Config> descriptors = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<Visibility> waypoints = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<Step2> steps = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<Segment> segments = ProtobufArrayList.EMPTY_LIST;
    public IntList codes = IntArrayList.EMPTY_LIST;
    public Clock clock;
    public boolean hasAudio;
    public int kind;
    public ProtobufList<Place> places = ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<Notice> notices = ProtobufArrayList.EMPTY_LIST;
    public TelemetryEvent session;

    // Generated-message dispatch: memoized init state, message info, new instances, builder, default instance, parser.
    @java.lang.Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                // Returns the cached state: 2 until a result is recorded, then 0 or 1 as written
                // by the next case.
                return memoizedIsInitialized;
            case 1:
                // A null argument stores 0 and anything else stores 1. For example, a non-null
                // argument turns the initial 2 into 1, and later status requests return that 1.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // Apart from empty strings, the array carries the element classes of six repeated
                // fields (Config, Visibility, Place, Step2, Segment, Notice); codes holds ints and
                // has no class entry here.
                Object[] objArr = {"", "", Config.class, "", "", "", "", "", Visibility.class, "", "", "", "", "", "", Place.class, "", "", "", "", "", Step2.class, "", "", "", Segment.class, "", "", "", Notice.class, ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NavigationOptions();
            case 4:
                return new NavigationOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as in other messages: the volatile field publishes
                // the parser, and the second read under the lock prevents creating it twice.
                Parser<NavigationOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private NavigationOptions() {
    }

    /**
     * If the current list reports it is not modifiable, it is replaced with a mutable copy holding
     * the same elements, so a list shared with other instances stays unchanged. A list that is
     * already modifiable is kept, so calling this again costs only the check.
     */
    final void ensureSegments() {
        ProtobufList<Segment> protobufList = segments;
        if (!protobufList.isModifiable()) {
            segments = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    /**
     * Same copy step for notices; addAllNotices depends on it before passing the list on.
     */
    final void ensureNotices() {
        ProtobufList<Notice> protobufList = notices;
        if (!protobufList.isModifiable()) {
            notices = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    /**
     * Same step for the int list, using the IntList form of mutableCopy so codes stays an IntList.
     */
    final void ensureCodes() {
        IntList internal = codes;
        if (!internal.isModifiable()) {
            codes = GeneratedMessageLite.mutableCopy(internal);
        }
    }

    /**
     * Same step for places, called by addAllPlaces before the list is passed on.
     */
    final void ensurePlaces() {
        ProtobufList<Place> protobufList = places;
        if (!protobufList.isModifiable()) {
            places = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }


    static {
        // Runs once at class load. The builder's constructor and the dispatch method's default
        // case both rely on DEFAULT_INSTANCE being set here.
        NavigationOptions messageLite = new NavigationOptions();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(NavigationOptions.class, messageLite);
    }

    /**
     * Shared by addDescriptor and addAllDescriptors, so single and bulk adds both land in a
     * modifiable list.
     */
    final void ensureDescriptors() {
        ProtobufList<Config> protobufList = descriptors;
        if (!protobufList.isModifiable()) {
            descriptors = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    /**
     * Same step for steps, used by addAllSteps.
     */
    final void ensureSteps() {
        ProtobufList<Step2> protobufList = steps;
        if (!protobufList.isModifiable()) {
            steps = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    /**
     * Same step for waypoints, used by addAllWaypoints.
     */
    final void ensureWaypoints() {
        ProtobufList<Visibility> protobufList = waypoints;
        if (!protobufList.isModifiable()) {
            waypoints = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    /**
     * 2 means not yet recorded; cases 0 and 1 of the dispatch method read this value and overwrite
     * it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public static final class NavigationOptionsBuilder extends GeneratedMessageLite.Builder<NavigationOptions, NavigationOptionsBuilder> implements MessageLiteOrBuilder {
        NavigationOptionsBuilder() {
            // The builder starts from the default instance; the superclass manages the working
            // instance and the isBuilt flag that the add methods check.
            super(NavigationOptions.DEFAULT_INSTANCE);
        }

        public final NavigationOptionsBuilder addDescriptor(Config config) {
            // If a build has already handed out the working instance, it is copied first so the
            // built message does not change. Clearing isBuilt lets later calls in the same chain
            // skip the copy.
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            // Throws NullPointerException on a null config before anything is added, so the list
            // never holds a null.
            config.getClass();
            // Must come before the add, since descriptors may still be the shared empty list.
            navigationOptions.ensureDescriptors();
            navigationOptions.descriptors.add(config);
            return this;
        }

        public final NavigationOptionsBuilder addAllSteps(Iterable<? extends Step2> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            // Makes steps modifiable before the list is handed to c.a with the iterable; skipping
            // this would pass on the shared empty list.
            navigationOptions.ensureSteps();
            c.a(iterable, navigationOptions.steps);
            return this;
        }

        public final NavigationOptionsBuilder addAllWaypoints(Iterable<? extends Visibility> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            // Same order as the other bulk adds: copy if built, ensure a modifiable list, then
            // call c.a.
            navigationOptions.ensureWaypoints();
            c.a(iterable, navigationOptions.waypoints);
            return this;
        }

        public final NavigationOptionsBuilder addAllSegments(Iterable<? extends Segment> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            navigationOptions.ensureSegments();
            c.a(iterable, navigationOptions.segments);
            return this;
        }

        public final NavigationOptionsBuilder addAllNotices(Iterable<? extends Notice> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            navigationOptions.ensureNotices();
            c.a(iterable, navigationOptions.notices);
            return this;
        }

        public final NavigationOptionsBuilder addAllCodes(Iterable<? extends Integer> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            // codes is an IntList, so the Integer iterable is passed to c.a together with that int
            // list.
            navigationOptions.ensureCodes();
            c.a(iterable, navigationOptions.codes);
            return this;
        }

        public final NavigationOptionsBuilder addAllPlaces(Iterable<? extends Place> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            navigationOptions.ensurePlaces();
            c.a(iterable, navigationOptions.places);
            return this;
        }

        public final NavigationOptionsBuilder addAllDescriptors(Iterable<? extends Config> iterable) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            NavigationOptions navigationOptions = (NavigationOptions) this.instance;
            // Uses the same ensure step as the single-element addDescriptor, so the two can be
            // mixed on one builder.
            navigationOptions.ensureDescriptors();
            c.a(iterable, navigationOptions.descriptors);
            return this;
        }
    }
}
