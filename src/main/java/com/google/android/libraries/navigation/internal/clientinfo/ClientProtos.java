/*
 * Defines the ClientContext message, a flat record of client state: version, session, navigation
 * and rendering flags, int counters, nested viewport, tile and route messages, and a list of tile
 * ids. It also defines nested enums whose verifiers go into the array passed to at.a. Every
 * operation goes through a(int, Object), which hands out the shared DEFAULT_INSTANCE, fresh
 * instances, a builder, the at.a result, or a parser created lazily once. Each enum maps codes to
 * constants with forNumber, returning null for unknown codes, and getVerifier returns a singleton
 * whose a(int) simply tests for that null. The builder's addAllTileIds makes tileIds writable
 * before appending to it.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionState;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionType;
import com.google.android.libraries.navigation.internal.navproto.ContextDetails;
import com.google.android.libraries.navigation.internal.navproto.RouteInfo;
import com.google.android.libraries.navigation.internal.navproto.TileInfo;
import com.google.android.libraries.navigation.internal.navproto.ViewportInfo;
import com.google.android.libraries.navigation.internal.platform.PlatformType;

public final class ClientProtos {

    /**
     * Fields are public and mutable; the builder reaches the message it edits through its b_4
     * field, as addAllTileIds shows.
     */
    public static final class ClientContext extends at<ClientContext, ClientContext.ClientContextBuilder> implements ci {
        /**
         * Shared prototype: returned by a(6, ...), the starting point of every
         * ClientContextBuilder, registered in the static block, and handed to at.a for both the
         * array form and the parser.
         */
        public static final ClientContext DEFAULT_INSTANCE = new ClientContext();
        /**
         * Volatile, so a thread that sees a non-null parser also sees it fully built; it stays
         * null until a(7, ...) first asks for it.
         */
        private static volatile cp<ClientContext> PARSER;
        public String clientVersion = "";
        public boolean isForeground;
        public ContextDetails details;
        public int bitField;
        public String sessionId = "";
        public boolean isNavigating;
        public int zoomLevel;
        public boolean isSatellite;
        public boolean isRerouting;
        public boolean isOffline;
        public int latencyMillis;
        public int tileCount;
        public int cacheHits;
        public int cacheMisses;
        public int frameRate;
        public int batteryLevel;
        public int retryCount;
        public int errorCount;
        public int routeCount;
        public int stepCount;
        public int trafficLevel;
        public int density;
        public ViewportInfo viewport;
        public TileInfo tiles;
        public RouteInfo route;
        /**
         * Starts as the shared ax.b value; ensureTileIdsMutable swaps it for at.a(tileIds)
         * whenever tileIds.a() is false, so anything writing into the list must call that method
         * first.
         */
        public bf tileIds = ax.b;
        public String locale = "";

        /**
         * Private, so new ClientContext objects come only from this class: the DEFAULT_INSTANCE
         * initializer and the a(4, ...) branch.
         */
        private ClientContext() {
        }

        // The index selects which generated-message operation is requested.
        @Override
        protected final Object a(int i, Object obj) {
            // The nesting resolves as follows: i == 1 returns byte 1, i == 2 returns null, i == 3
            // through 7 are handled below, and any other i, such as 0 or 8, throws
            // UnsupportedOperationException. For example, a(5, null) yields a new
            // ClientContextBuilder and a(6, null) yields DEFAULT_INSTANCE.
            if (i - 1 != 0) {
                if (i - 1 != 1) {
                    if (i - 1 == 2) {
                        // The enum verifiers sit at fixed positions among the other entries, with
                        // TileAvailability's verifier present twice; the whole array goes to at.a
                        // with DEFAULT_INSTANCE, so moving an entry changes which position each
                        // verifier occupies.
                        Object[] os = {"", "", "", ConnectionType.getVerifier(), "",
                                ConnectionState.getVerifier(), "", BuildType.getVerifier(), "", "",
                                "", "", TileAvailability.getVerifier(), "", TileAvailability.getVerifier(), "", TileFetchState.getVerifier(), "", FirstViewportState.getVerifier(), "",
                                NetworkType.getVerifier(), "", PlatformType.getVerifier(), "", "", "",
                                NavigationMode.getVerifier(), "", "", "", ClientSurface.getVerifier(), "", "", "", "", "", "", ""};
                        return at.a(DEFAULT_INSTANCE, "", os);
                    }
                    if (i - 1 == 3) {
                        return new ClientContext();
                    }
                    if (i - 1 == 4) {
                        return new ClientContextBuilder();
                    }
                    if (i - 1 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (i - 1 != 6) {
                        throw new UnsupportedOperationException();
                    }
                    // Double-checked locking: the volatile PARSER is read once without a lock, and
                    // only when it is null is it re-read under the class lock. Two racing callers
                    // therefore cannot both store a parser, and after the first store every call
                    // returns the same object.
                    cp<ClientContext> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientContext.class) {
                            cp<ClientContext> parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                // For i == 2 the obj argument is ignored and nothing is recorded, unlike the
                // messages that keep an initialized byte.
                return null;
            }
            // For i == 1 the answer is byte 1, with no field inspected.
            return (byte) 1;
        }

        static {
            // Runs at class initialization after DEFAULT_INSTANCE is assigned, because static
            // initializers execute in source order, so at.a receives the constructed prototype
            // rather than null.
            at.a(ClientContext.class, DEFAULT_INSTANCE);
        }

        /**
         * Leaves tileIds alone when tileIds.a() is true and otherwise replaces it with
         * at.a(tileIds). addAllTileIds calls it before the list is filled, so the write lands on
         * the replacement whenever the old value reported false.
         */
        final void ensureTileIdsMutable() {
            if (!this.tileIds.a()) {
                this.tileIds = at.a(this.tileIds);
            }
        }

        /**
         * Built on DEFAULT_INSTANCE; its only method of its own appends tile ids.
         */
        public static final class ClientContextBuilder extends at.b<ClientContext, ClientContextBuilder> implements ci {
            ClientContextBuilder() {
                super(ClientContext.DEFAULT_INSTANCE);
            }

            /**
             * Passes the iterable and tileIds of the message in b_4 to aeq.c.a and returns this
             * for chaining. When c_3 is set, p() runs and the flag is cleared before b_4 is read
             * and cast, so p() runs once per set flag; the mutability check then precedes the
             * write.
             */
            public final ClientContextBuilder addAllTileIds(Iterable<? extends Integer> iterable) {
                if (this.c_3) {
                    p();
                    this.c_3 = false;
                }
                ClientContext context = (ClientContext) this.b_4;
                context.ensureTileIdsMutable();
                com.google.android.libraries.navigation.internal.aeq.c.a(iterable, context.tileIds);
                return this;
            }
        }

        /**
         * Each constant's number equals its ordinal, 0 through 6. forNumber repeats this mapping
         * by hand, so a new constant needs a matching branch there, or BuildTypeVerifier will
         * reject its number.
         */
        public enum BuildType implements bb {
            UNKNOWN_BUILD_TYPE(0),
            RELEASE(1),
            RELEASE_CANDIDATE(2),
            DOGFOOD(3),
            DOGFOOD_CANDIDATE(4),
            FISHFOOD(5),
            DEVELOPER(6);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // For RELEASE this gives the class name, '@', the hex identity hash, then number=1
                // name=RELEASE, all inside angle brackets; the hash varies between runs, so the
                // text is unsuitable as a stable key.
                return "<" + BuildType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            BuildType(int i) {
                this.number = i;
            }

            /**
             * Numbers 0 through 6 map to constants; anything else, such as -1 or 7, returns null
             * rather than throwing, and that null is the case BuildTypeVerifier.a reports as
             * false.
             */
            public static BuildType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_BUILD_TYPE;
                }
                if (i == 1) {
                    return RELEASE;
                }
                if (i == 2) {
                    return RELEASE_CANDIDATE;
                }
                if (i == 3) {
                    return DOGFOOD;
                }
                if (i == 4) {
                    return DOGFOOD_CANDIDATE;
                }
                if (i == 5) {
                    return FISHFOOD;
                }
                if (i != 6) {
                    return null;
                }
                return DEVELOPER;
            }

            /**
             * Returns the one shared BuildTypeVerifier; the same object lands in the array that
             * ClientContext.a builds for i == 3.
             */
            public static bd getVerifier() {
                return BuildTypeVerifier.INSTANCE;
            }
        }

        /**
         * Numbers 0 through 7, equal to the ordinals; toString uses the same format as
         * BuildType's.
         */
        public enum ClientSurface implements bb {
            UNKNOWN_CLIENT_SURFACE(0),
            GMM(1),
            WATCH(2),
            MAPS_SDK(3),
            GMSCORE_MAPS_SDK(4),
            PLACES_SDK(5),
            NAV_SDK(6),
            GMSCORE_MAPS_SDK_MAPCORE(7);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + ClientSurface.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            ClientSurface(int i) {
                this.number = i;
            }

            /**
             * Example: forNumber(6) returns NAV_SDK, while forNumber(8) falls to the default and
             * returns null, so ClientSurfaceVerifier rejects 8.
             */
            public static ClientSurface forNumber(int i) {
                switch (i) {
                    case 0:
                        return UNKNOWN_CLIENT_SURFACE;
                    case 1:
                        return GMM;
                    case 2:
                        return WATCH;
                    case 3:
                        return MAPS_SDK;
                    case 4:
                        return GMSCORE_MAPS_SDK;
                    case 5:
                        return PLACES_SDK;
                    case 6:
                        return NAV_SDK;
                    case 7:
                        return GMSCORE_MAPS_SDK_MAPCORE;
                    default:
                        return null;
                }
            }

            public static bd getVerifier() {
                return ClientSurfaceVerifier.INSTANCE;
            }
        }

        public enum FirstViewportState implements bb {
            UNKNOWN_FIRST_VIEWPORT_STATE(0),
            STARTUP(1),
            MOVED_WITHOUT_GESTURE(2),
            MOVED_WITH_GESTURE(3);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + FirstViewportState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            FirstViewportState(int i) {
                this.number = i;
            }

            /**
             * Only 0 through 3 are known: forNumber(3) is MOVED_WITH_GESTURE, and forNumber(4) or
             * any negative value returns null.
             */
            public static FirstViewportState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_FIRST_VIEWPORT_STATE;
                }
                if (i == 1) {
                    return STARTUP;
                }
                if (i == 2) {
                    return MOVED_WITHOUT_GESTURE;
                }
                if (i != 3) {
                    return null;
                }
                return MOVED_WITH_GESTURE;
            }

            public static bd getVerifier() {
                return FirstViewportStateVerifier.INSTANCE;
            }
        }

        public enum NavigationMode implements bb {
            UNKNOWN_NAVIGATION_MODE(0),
            NOT_NAVIGATING(1),
            FREE_NAV(2),
            GUIDED_NAV(3);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + NavigationMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            NavigationMode(int i) {
                this.number = i;
            }

            /**
             * Only 0 through 3 are known: forNumber(2) is FREE_NAV, and forNumber(4) returns null,
             * which NavigationModeVerifier reports as false.
             */
            public static NavigationMode forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN_NAVIGATION_MODE;
                }
                if (i == 1) {
                    return NOT_NAVIGATING;
                }
                if (i == 2) {
                    return FREE_NAV;
                }
                if (i != 3) {
                    return null;
                }
                return GUIDED_NAV;
            }

            public static bd getVerifier() {
                return NavigationModeVerifier.INSTANCE;
            }
        }

        public enum NetworkType implements bb {
            EFFECTIVE_NETWORK_TYPE_UNKNOWN(0),
            DEVICE_OFFLINE(1),
            EFFECTIVE_SLOW_2G(2),
            EFFECTIVE_2G(3),
            EFFECTIVE_3G(4),
            EFFECTIVE_4G(5);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + NetworkType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            NetworkType(int i) {
                this.number = i;
            }

            /**
             * Codes run from 0 to 5: forNumber(5) is EFFECTIVE_4G and forNumber(6) is null.
             */
            public static NetworkType forNumber(int i) {
                if (i == 0) {
                    return EFFECTIVE_NETWORK_TYPE_UNKNOWN;
                }
                if (i == 1) {
                    return DEVICE_OFFLINE;
                }
                if (i == 2) {
                    return EFFECTIVE_SLOW_2G;
                }
                if (i == 3) {
                    return EFFECTIVE_2G;
                }
                if (i == 4) {
                    return EFFECTIVE_3G;
                }
                if (i != 5) {
                    return null;
                }
                return EFFECTIVE_4G;
            }

            public static bd getVerifier() {
                return NetworkTypeVerifier.INSTANCE;
            }
        }

        public enum TileAvailability implements bb {
            NO_TILES_AVAILABLE(0),
            SOME_TILES_AVAILABLE(1),
            ALL_TILES_AVAILABLE(2);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + TileAvailability.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            TileAvailability(int i) {
                this.number = i;
            }

            /**
             * Only three codes exist, so forNumber(3) already returns null; this verifier is the
             * one placed twice in ClientContext's array.
             */
            public static TileAvailability forNumber(int i) {
                if (i == 0) {
                    return NO_TILES_AVAILABLE;
                }
                if (i == 1) {
                    return SOME_TILES_AVAILABLE;
                }
                if (i != 2) {
                    return null;
                }
                return ALL_TILES_AVAILABLE;
            }

            public static bd getVerifier() {
                return TileAvailabilityVerifier.INSTANCE;
            }
        }

        public enum TileFetchState implements bb {
            UNKNOWN(0),
            AVAILABLE_IN_CACHE(1),
            TO_BE_UPDATED_FROM_NETWORK(2),
            TO_BE_FETCHED_FROM_NETWORK(3),
            READY(4);

            public final int number;

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + TileFetchState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            TileFetchState(int i) {
                this.number = i;
            }

            /**
             * Codes 0 through 4 map in order, ending at READY; 5 or a negative value gives null.
             */
            public static TileFetchState forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return AVAILABLE_IN_CACHE;
                }
                if (i == 2) {
                    return TO_BE_UPDATED_FROM_NETWORK;
                }
                if (i == 3) {
                    return TO_BE_FETCHED_FROM_NETWORK;
                }
                if (i != 4) {
                    return null;
                }
                return READY;
            }

            public static bd getVerifier() {
                return TileFetchStateVerifier.INSTANCE;
            }
        }
    }
}
