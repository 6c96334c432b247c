/*
 * Defines telemetry record classes: an event holder, TelemetryEvent, plus the parts it nests, such
 * as process, device, crash, timing, sampling and session data. Each class has a private
 * constructor that sets non-zero defaults, and a static block that creates DEFAULT_INSTANCE and
 * passes it to at.a. Each also has one dispatcher, a(int, Object), which returns an initialized
 * flag, a field table, a new instance, a new builder, the default instance or a lazily created
 * shared parser, depending on the request number. Builders start from their class's
 * DEFAULT_INSTANCE. The builders that have methods run p() when c_3 is set, then make the target
 * list modifiable on b_4, and only then write. Nested enums map integers to constants through
 * forNumber.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bg;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.bu;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.metadata.MetadataProtos;

/**
 * Works only as a namespace. The outer class has no fields or methods of its own, and every type
 * in it is a public static final nested class, so callers write names such as
 * TelemetryProtos.CrashReport.
 */
public final class TelemetryProtos {

    /**
     * The top-level event record, holding a timestamp, two strings and one reference for each
     * nested part, several of them from other packages. It is one of five classes in this file
     * that keep a memoizedIsInitialized byte; the rest return a constant from a() case 0.
     */
    public static final class TelemetryEvent extends at<TelemetryEvent, TelemetryEvent.TelemetryEventBuilder>
            implements ci {
        public int bitField1;
        public long timestampMillis;
        public ProcessInfo processInfo;
        public DeviceInfo deviceInfo;
        public CrashReport crashReport;
        /**
         * TimingInfo values from this file are stored in this field. The field named timingInfo
         * further down holds a Platform.PlatformInfo instead.
         */
        public TimingInfo timing;
        public PrimesConfig primesConfig;
        public MemoryProto.MemoryStats memoryStats;
        public SamplingConfig samplingConfig;
        /**
         * Typed as the field-less EmptyMessage, so setting it carries presence only and no data.
         */
        public EmptyMessage placeholder;
        public TraceProto.TraceBatch clientInfo;
        /**
         * Holds a TraceProto.TraceInfo. The similarly named featureInfo below holds a
         * CacheStats.Snapshot, so the two are not interchangeable.
         */
        public TraceProto.TraceInfo featureInfoLegacy;
        public DeviceUsage deviceUsage;
        public ProcessStats processStats;
        /**
         * Despite its name, this field holds an AppStateProto.AppStateChange, not a numeric
         * counter.
         */
        public AppStateProto.AppStateChange counters;
        public CacheStats.Snapshot featureInfo;
        public EventRegistry.AppInfo appInfo;
        public SessionReport sessionReport;
        public ClientMetadata clientMetadata;
        /**
         * Holds Platform.PlatformInfo, not the TimingInfo class defined in this file; timing
         * timestamps belong in the timing field.
         */
        public Platform.PlatformInfo timingInfo;
        public String eventName;
        public String category;
        /**
         * Three-state flag. The constructor sets 2, and a() case 1 later overwrites it with 1 or
         * 0. Until that call, case 0 hands back 2.
         */
        private byte memoizedIsInitialized;

        /**
         * The two strings start as empty strings rather than null, so readers of a fresh or
         * default event can call string methods without a null check. New objects are made only
         * here, through the static block and a() case 3.
         */
        private TelemetryEvent() {
            eventName = "";
            category = "";
            memoizedIsInitialized = 2;
        }

        static {
            // Runs once, when the class initializes. The default instance is built through the
            // same private constructor, so it carries the empty strings and the flag value 2.
            TelemetryEvent telemetryEvent = new TelemetryEvent();
            DEFAULT_INSTANCE = telemetryEvent;
            // DEFAULT_INSTANCE is assigned on the line before this call, so the field is already
            // set by the time at.a receives the class and instance.
            at.a(TelemetryEvent.class, telemetryEvent);
        }

        /**
         * Single dispatcher for every generic operation on this class. The request number picks
         * the branch, and x1 is read only by the branch that stores the initialized flag.
         */
        @Override
        protected final Object a(int x0, Object x1) {
            // Shifts the request number down by one, so x0 = 1 reaches case 0 and x0 = 7 reaches
            // case 6. Any x0 outside 1..7, including 0, falls to the default branch and throws.
            switch (x0 - 1) {
                case 0:
                    // Returns the byte as an Object, so callers get a Byte holding 2, 1 or 0.
                    return memoizedIsInitialized;
                case 1:
                    // Stores 1 when any non-null x1 is given and 0 for null; the value of x1
                    // itself is never examined.
                    memoizedIsInitialized = (x1 != null ? (byte) 1 : 0);
                    return null;
                case 2:
                    // This array has 22 entries and is passed by position to at.a together with
                    // DEFAULT_INSTANCE and the string. Adding, removing or reordering entries
                    // changes what at.a receives at each index.
                    Object[] objects = {
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", ""
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    // Each call returns a distinct new object with the constructor defaults, not
                    // the shared default instance.
                    return new TelemetryEvent();
                case 4:
                    // The new builder's constructor passes TelemetryEvent.DEFAULT_INSTANCE to its
                    // superclass.
                    return new TelemetryEventBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reads the volatile field once into a local. The common path, where a parser
                    // already exists, then costs a single volatile read and no lock.
                    cp<TelemetryEvent> parser = PARSER;
                    if (parser == null) {
                        // Only the first callers that find no parser reach this lock, and they
                        // serialize on the class object.
                        synchronized (TelemetryEvent.class) {
                            // Re-reads inside the lock. A thread that waited while another created
                            // the parser picks up that parser instead of making a second one, so
                            // all callers share one instance.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Reached for request numbers outside 1..7, for example x0 = 8 after the shift
                    // gives 7.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Volatile, so a thread that sees a non-null value here also sees the parser as fully
         * constructed by the thread that stored it. Without it, the unlocked first read in case 6
         * could observe a half-built object.
         */
        private static volatile cp<TelemetryEvent> PARSER;
        /**
         * One shared instance per class, assigned in the static block. Builders and a() case 5
         * hand out this same object, so it should not be altered in place.
         */
        public static final TelemetryEvent DEFAULT_INSTANCE;

        /**
         * Has no setters of its own. Its only member is the constructor, which seeds the
         * superclass with the default event.
         */
        public static final class TelemetryEventBuilder
                extends at.b<TelemetryEvent, TelemetryEventBuilder>
                implements ci {
            TelemetryEventBuilder() {
                super(TelemetryEvent.DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Record with one string, clientName. It keeps no initialized flag, so a() returns a fixed
     * byte for case 0 and ignores x1 for case 1.
     */
    public static final class ClientMetadata extends at<ClientMetadata, ClientMetadata.ClientMetadataBuilder>
            implements ci {
        public int bitField1;
        public String clientName;

        private ClientMetadata() {
            // Starts clientName as an empty string, so even the default instance never holds a
            // null name.
            clientName = "";
        }

        static {
            ClientMetadata clientMetadata = new ClientMetadata();
            DEFAULT_INSTANCE = clientMetadata;
            at.a(ClientMetadata.class, clientMetadata);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    // A constant 1, unlike the classes with memoizedIsInitialized. Nothing in this
                    // class can make case 0 report a different value.
                    return (byte) 1;
                case 1:
                    // There is no flag to store here, so the x1 passed for this request is
                    // discarded.
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new ClientMetadata();
                case 4:
                    return new ClientMetadataBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<ClientMetadata> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientMetadata.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Same lazy shared-parser pattern as TelemetryEvent. The first
                                // caller creates it under the class lock, and later callers read
                                // the volatile field without locking.
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<ClientMetadata> PARSER;
        public static final ClientMetadata DEFAULT_INSTANCE;

        public static final class ClientMetadataBuilder
                extends at.b<ClientMetadata, ClientMetadataBuilder>
                implements ci {
            ClientMetadataBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Record with a process id, a start time and a priority, all primitives left at zero by the
     * constructor.
     */
    public static final class ProcessInfo extends at<ProcessInfo, ProcessInfo.ProcessInfoBuilder>
            implements ci {
        public int processId;
        public long startTimeMillis;
        public int priority;

        private ProcessInfo() {
        }

        static {
            ProcessInfo processInfo = new ProcessInfo();
            DEFAULT_INSTANCE = processInfo;
            at.a(ProcessInfo.class, processInfo);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The fourth entry is the result of ResultStatus.internalValueMap(), where
                    // other classes here pass a getVerifier() result or a Class object. The rest
                    // are strings.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            ResultStatus.internalValueMap(),
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new ProcessInfo();
                case 4:
                    return new ProcessInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<ProcessInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProcessInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<ProcessInfo> PARSER;
        public static final ProcessInfo DEFAULT_INSTANCE;

        public static final class ProcessInfoBuilder
                extends at.b<ProcessInfo, ProcessInfoBuilder>
                implements ci {
            ProcessInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Device description with three strings, a build time and an integer hardwareVariant. That
     * integer is meant to hold a HardwareVariant number as returned by a().
     */
    public static final class DeviceInfo
            extends at<DeviceInfo, DeviceInfo.DeviceInfoBuilder>
            implements ci {
        public int bitField1;
        public String model;
        public String manufacturer;
        public String buildId;
        public long buildTimeMillis;
        public int hardwareVariant;

        /**
         * model, manufacturer and buildId start empty rather than null. buildTimeMillis and
         * hardwareVariant stay 0, which forNumber maps to UNKNOWN_HARDWARE_VARIANT.
         */
        private DeviceInfo() {
            model = "";
            manufacturer = "";
            buildId = "";
        }

        static {
            DeviceInfo deviceInfo = new DeviceInfo();
            DEFAULT_INSTANCE = deviceInfo;
            at.a(DeviceInfo.class, deviceInfo);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The fifth of these seven entries is the HardwareVariant verifier, handed to
                    // at.a in that position alongside the string entries.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            "",
                            HardwareVariant.getVerifier(),
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new DeviceInfo();
                case 4:
                    return new DeviceInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<DeviceInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Fixed integer codes for hardware kinds, each constant storing its number. a() and
         * forNumber convert in both directions.
         */
        public enum HardwareVariant implements bb {
            UNKNOWN_HARDWARE_VARIANT(0),
            PHONE_OR_TABLET(1),
            WATCH(2),
            LEANBACK(3),
            AUTOMOTIVE(4);

            public final int number;

            HardwareVariant(int number) {
                this.number = number;
            }

            /**
             * Returns the stored code rather than ordinal(). The codes here match declaration
             * order, but the stored number is what other code relies on.
             */
            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                // The text includes System.identityHashCode in hex, so it is not a stable key
                // between runs. For WATCH it ends with " number=2 name=WATCH"; use a() or name()
                // when comparing.
                StringBuilder builder = new StringBuilder();
                builder.append("")
                        .append(HardwareVariant.class.getName())
                        .append("")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=")
                        .append(number)
                        .append(" name=")
                        .append(name())
                        .append("");
                return builder.toString();
            }

            /**
             * Maps 0..4 to the five constants. Any other value, negative or larger, returns null
             * rather than throwing, so callers must handle null; for example, forNumber(3) gives
             * LEANBACK and forNumber(7) gives null.
             */
            public static HardwareVariant forNumber(int number) {
                if (number == 0) {
                    return HardwareVariant.UNKNOWN_HARDWARE_VARIANT;
                }
                if (number == 1) {
                    return HardwareVariant.PHONE_OR_TABLET;
                }
                if (number == 2) {
                    return HardwareVariant.WATCH;
                }
                if (number == 3) {
                    return HardwareVariant.LEANBACK;
                }
                if (number == 4) {
                    return HardwareVariant.AUTOMOTIVE;
                }
                return null;
            }

            /**
             * Returns one shared object held in a static INSTANCE field, so repeated calls give
             * the same verifier.
             */
            public static bd getVerifier() {
                return HardwareVariantVerifier.INSTANCE;
            }
        }

        private static volatile cp<DeviceInfo> PARSER;
        public static final DeviceInfo DEFAULT_INSTANCE;

        public static final class DeviceInfoBuilder
                extends at.b<DeviceInfo, DeviceInfoBuilder>
                implements ci {
            DeviceInfoBuilder() {
                // The unqualified DEFAULT_INSTANCE here resolves to DeviceInfo's own field, the
                // nearest enclosing class.
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Start, duration and count of a timed span, all primitives with zero defaults and no
     * constructor work.
     */
    public static final class TimingInfo
            extends at<TimingInfo, TimingInfo.TimingInfoBuilder>
            implements ci {
        public long startMillis;
        public long durationMillis;
        public int count;

        private TimingInfo() {
        }

        static {
            TimingInfo timingInfo = new TimingInfo();
            DEFAULT_INSTANCE = timingInfo;
            at.a(TimingInfo.class, timingInfo);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new TimingInfo();
                case 4:
                    return new TimingInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<TimingInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimingInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<TimingInfo> PARSER;
        public static final TimingInfo DEFAULT_INSTANCE;

        public static final class TimingInfoBuilder
                extends at.b<TimingInfo, TimingInfoBuilder>
                implements ci {
            TimingInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Configuration record with a sampling rate, a phase code and a nested PrimesDetails. Like
     * TelemetryEvent, it tracks an initialized flag.
     */
    public static final class PrimesConfig
            extends at<PrimesConfig, PrimesConfig.PrimesConfigBuilder>
            implements ci {
        public int bitField1;
        public int samplingRate;
        public int phase;
        public PrimesDetails details;
        private byte memoizedIsInitialized;

        private PrimesConfig() {
            memoizedIsInitialized = 2;
            // samplingRate starts at 1, not 0, so the default instance and every fresh object
            // report a rate of 1 until it is changed. phase stays 0, which forNumber maps to
            // UNKNOWN.
            samplingRate = 1;
        }

        static {
            PrimesConfig primesConfig = new PrimesConfig();
            DEFAULT_INSTANCE = primesConfig;
            at.a(PrimesConfig.class, primesConfig);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Any non-null x1 stores 1 and null stores 0, replacing the constructor's 2.
                    // Later case 0 calls then return that stored byte.
                    memoizedIsInitialized = (x1 != null ? (byte) 1 : 0);
                    return null;
                case 2:
                    // The PrimesPhase verifier sits third among five entries, matching the phase
                    // field's position in this field table.
                    Object[] objects = {
                            "",
                            "",
                            PrimesPhase.getVerifier(),
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new PrimesConfig();
                case 4:
                    return new PrimesConfigBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<PrimesConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (PrimesConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Startup phases, each with a fixed code from 0 to 4. PRIMES_INITIALIZED is deprecated but
         * still fully mapped.
         */
        public enum PrimesPhase implements bb {
            UNKNOWN(0),
            /**
             * Deprecated, yet forNumber(1) still returns it and the verifier still accepts 1, so
             * old data carrying 1 keeps decoding to this constant.
             */
            @Deprecated PRIMES_INITIALIZED(1),
            PRIMES_CRASH_MONITORING_INITIALIZED(2),
            PRIMES_FIRST_ACTIVITY_LAUNCHED(3),
            PRIMES_CUSTOM_LAUNCHED(4);

            public final int number;

            PrimesPhase(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("")
                        .append(PrimesPhase.class.getName())
                        .append("")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=")
                        .append(number)
                        .append(" name=")
                        .append(name())
                        .append("");
                return builder.toString();
            }

            /**
             * Checks each known code in turn and returns null for anything else. forNumber(2)
             * gives PRIMES_CRASH_MONITORING_INITIALIZED, while forNumber(5) and forNumber(-1) give
             * null.
             */
            public static PrimesPhase forNumber(int number) {
                if (number == 0) {
                    return UNKNOWN;
                }
                if (number == 1) {
                    return PRIMES_INITIALIZED;
                }
                if (number == 2) {
                    return PRIMES_CRASH_MONITORING_INITIALIZED;
                }
                if (number == 3) {
                    return PRIMES_FIRST_ACTIVITY_LAUNCHED;
                }
                if (number == 4) {
                    return PRIMES_CUSTOM_LAUNCHED;
                }
                return null;
            }

            /**
             * Decides validity by delegating to forNumber, so the accepted set tracks the enum.
             * Adding a constant to forNumber extends what the verifier accepts with no other
             * change.
             */
            private static final class PrimesPhaseVerifier implements bd {
                public static final bd INSTANCE = new PrimesPhaseVerifier();

                @Override
                public final boolean a(int number) {
                    // Example: a(4) is true because forNumber(4) is PRIMES_CUSTOM_LAUNCHED, and
                    // a(9) is false because forNumber(9) is null.
                    return PrimesPhase.forNumber(number) != null;
                }
            }

            public static bd getVerifier() {
                return PrimesPhaseVerifier.INSTANCE;
            }
        }

        /**
         * Nested inside PrimesConfig and holding a CrashReport, an OutOfMemoryInfo and a
         * CounterPair. It also keeps its own initialized flag starting at 2.
         */
        public static final class PrimesDetails
                extends at<PrimesDetails, PrimesDetails.PrimesDetailsBuilder>
                implements ci {
            public int bitField1;
            public CrashReport crash;
            public OutOfMemoryInfo oom;
            public CounterPair pair;
            private byte memoizedIsInitialized;

            private PrimesDetails() {
                memoizedIsInitialized = 2;
            }

            static {
                PrimesDetails primesDetails = new PrimesDetails();
                DEFAULT_INSTANCE = primesDetails;
                at.a(PrimesDetails.class, primesDetails);
            }

            @Override
            protected final Object a(int x0, Object x1) {
                switch (x0 - 1) {
                    case 0:
                        // Returns this class's own flag, which is separate from the enclosing
                        // PrimesConfig's flag, so storing one does not change the other.
                        return memoizedIsInitialized;
                    case 1:
                        memoizedIsInitialized = (x1 != null ? (byte) 1 : 0);
                        return null;
                    case 2:
                        Object[] objects = {
                                "",
                                "",
                                "",
                                "",
                        };
                        return at.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    case 3:
                        return new PrimesDetails();
                    case 4:
                        return new PrimesDetailsBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        cp<PrimesDetails> parser = PARSER;
                        if (parser == null) {
                            synchronized (PrimesDetails.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new at.a<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static volatile cp<PrimesDetails> PARSER;
            public static final PrimesDetails DEFAULT_INSTANCE;

            public static final class PrimesDetailsBuilder extends at.b<PrimesDetails, PrimesDetailsBuilder> implements ci {
                /**
                 * The unqualified DEFAULT_INSTANCE resolves to PrimesDetails.DEFAULT_INSTANCE, the
                 * innermost enclosing class, not PrimesConfig's.
                 */
                PrimesDetailsBuilder() {
                    super(DEFAULT_INSTANCE);
                }

            }
        }

        /**
         * These fields belong to PrimesConfig. They are declared after the nested types, but the
         * static block above assigns DEFAULT_INSTANCE when PrimesConfig initializes.
         */
        private static volatile cp<PrimesConfig> PARSER;
        public static final PrimesConfig DEFAULT_INSTANCE;

        public static final class PrimesConfigBuilder extends at.b<PrimesConfig, PrimesConfigBuilder> implements ci {
            PrimesConfigBuilder() {
                // Seeds the superclass with PrimesConfig's default, whose samplingRate is 1.
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * Holds the sampling interval, a sample count and a strategy code, which is meant to hold a
     * SamplingStrategy number.
     */
    public static final class SamplingConfig
            extends at<SamplingConfig, SamplingConfig.SamplingConfigBuilder>
            implements ci {
        public long sampleIntervalMicros;
        public int sampleCount;
        public int samplingStrategy;

        private SamplingConfig() {
        }

        static {
            SamplingConfig samplingConfig = new SamplingConfig();
            DEFAULT_INSTANCE = samplingConfig;
            at.a(SamplingConfig.class, samplingConfig);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The SamplingStrategy verifier is the last of four entries. The three strings
                    // before it are passed at positions 0 to 2.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            SamplingStrategy.getVerifier(),
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new SamplingConfig();
                case 4:
                    return new SamplingConfigBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<SamplingConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (SamplingConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Codes 0 to 4 for how sampling is decided. The strategy field stores these numbers, not
         * the enum constants.
         */
        public enum SamplingStrategy implements bb {
            UNKNOWN(0),
            SAMPLING_STRATEGY_FLOOR(1),
            SAMPLING_STRATEGY_ALWAYS_ON(2),
            SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY(3),
            SAMPLING_STRATEGY_EVENT_PROBABILITY(4);

            public final int number;

            SamplingStrategy(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                // Because the identity hash is included, two calls on the same constant give the
                // same text within a run, but the text is not meant to be parsed.
                StringBuilder builder = new StringBuilder();
                builder.append("")
                        .append(SamplingStrategy.class.getName())
                        .append("")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=")
                        .append(number)
                        .append(" name=")
                        .append(name())
                        .append("");
                return builder.toString();
            }

            /**
             * Maps codes 0..4 and returns null otherwise. For example, forNumber(3) gives
             * SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY and forNumber(10) gives null.
             */
            public static SamplingStrategy forNumber(int number) {
                if (number == 0) {
                    return SamplingStrategy.UNKNOWN;
                }
                if (number == 1) {
                    return SamplingStrategy.SAMPLING_STRATEGY_FLOOR;
                }
                if (number == 2) {
                    return SamplingStrategy.SAMPLING_STRATEGY_ALWAYS_ON;
                }
                if (number == 3) {
                    return SamplingStrategy.SAMPLING_STRATEGY_PROCESS_LEVEL_PROBABILITY;
                }
                if (number == 4) {
                    return SamplingStrategy.SAMPLING_STRATEGY_EVENT_PROBABILITY;
                }
                return null;
            }

            /**
             * The verifier object comes from a static INSTANCE field, so every call returns the
             * same reference.
             */
            public static bd getVerifier() {
                return SamplingStrategyVerifier.INSTANCE;
            }
        }

        private static volatile cp<SamplingConfig> PARSER;
        public static final SamplingConfig DEFAULT_INSTANCE;

        public static final class SamplingConfigBuilder
                extends at.b<SamplingConfig, SamplingConfigBuilder>
                implements ci {
            SamplingConfigBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Record with no fields. It still has the full dispatcher, default instance, parser and
     * builder, so it can appear wherever a nested value of this kind is expected, as in
     * TelemetryEvent.placeholder.
     */
    public static final class EmptyMessage
            extends at<EmptyMessage, EmptyMessage.EmptyMessageBuilder>
            implements ci {
        private EmptyMessage() {
        }

        static {
            EmptyMessage emptyMessage = new EmptyMessage();
            DEFAULT_INSTANCE = emptyMessage;
            at.a(EmptyMessage.class, emptyMessage);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Empty array: there are no fields to describe, so at.a receives only the
                    // default instance, the string and zero entries.
                    Object[] objects = {
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new EmptyMessage();
                case 4:
                    return new EmptyMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<EmptyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmptyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<EmptyMessage> PARSER;
        public static final EmptyMessage DEFAULT_INSTANCE;

        public static final class EmptyMessageBuilder
                extends at.b<EmptyMessage, EmptyMessageBuilder>
                implements ci {
            EmptyMessageBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Two int counters, first and second, both zero by default. PrimesDetails holds one in its
     * pair field.
     */
    public static final class CounterPair
            extends at<CounterPair, CounterPair.CounterPairBuilder>
            implements ci {
        public int first;
        public int second;

        private CounterPair() {
        }

        static {
            CounterPair counterPair = new CounterPair();
            DEFAULT_INSTANCE = counterPair;
            at.a(CounterPair.class, counterPair);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new CounterPair();
                case 4:
                    return new CounterPairBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<CounterPair> parser = PARSER;
                    if (parser == null) {
                        synchronized (CounterPair.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<CounterPair> PARSER;
        public static final CounterPair DEFAULT_INSTANCE;

        public static final class CounterPairBuilder
                extends at.b<CounterPair, CounterPairBuilder>
                implements ci {
            CounterPairBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Memory figures as ints plus a type code meant to hold an OutOfMemoryType number. The byte
     * counts are int, so values above 2^31 - 1 cannot be stored in these fields.
     */
    public static final class OutOfMemoryInfo
            extends at<OutOfMemoryInfo, OutOfMemoryInfo.OutOfMemoryInfoBuilder>
            implements ci {
        public int bytesUsed;
        public int bytesLimit;
        public int type;

        private OutOfMemoryInfo() {
        }

        static {
            OutOfMemoryInfo outOfMemoryInfo = new OutOfMemoryInfo();
            DEFAULT_INSTANCE = outOfMemoryInfo;
            at.a(OutOfMemoryInfo.class, outOfMemoryInfo);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The OutOfMemoryType verifier is the third entry, between two strings and
                    // before the last one.
                    Object[] objects = {
                            "",
                            "",
                            OutOfMemoryType.getVerifier(),
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new OutOfMemoryInfo();
                case 4:
                    return new OutOfMemoryInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<OutOfMemoryInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (OutOfMemoryInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Codes 0 to 4 for memory failures. NONE has code 4, not 0, so a zero type field decodes
         * to UNKNOWN rather than NONE.
         */
        public enum OutOfMemoryType implements bb {
            UNKNOWN(0),
            OUT_OF_MEMORY_PARSING(1),
            OUT_OF_MEMORY_SERIALIZING(2),
            SERIALIZED_HEAP_DUMP_TOO_LARGE(3),
            NONE(4);

            /**
             * Private here, unlike the public number fields of the other enums in this file, so
             * outside code reads the code through a().
             */
            private final int number;

            OutOfMemoryType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("")
                        .append(OutOfMemoryType.class.getName())
                        .append("")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=")
                        .append(number)
                        .append(" name=")
                        .append(name())
                        .append("");
                return builder.toString();
            }

            /**
             * Returns null for any code other than 0..4. For example, forNumber(4) is NONE and
             * forNumber(0) is UNKNOWN.
             */
            public static OutOfMemoryType forNumber(int number) {
                if (number == 0) {
                    return OutOfMemoryType.UNKNOWN;
                }
                if (number == 1) {
                    return OutOfMemoryType.OUT_OF_MEMORY_PARSING;
                }
                if (number == 2) {
                    return OutOfMemoryType.OUT_OF_MEMORY_SERIALIZING;
                }
                if (number == 3) {
                    return OutOfMemoryType.SERIALIZED_HEAP_DUMP_TOO_LARGE;
                }
                if (number == 4) {
                    return OutOfMemoryType.NONE;
                }
                return null;
            }

            public static bd getVerifier() {
                return OutOfMemoryTypeVerifier.INSTANCE;
            }
        }

        private static volatile cp<OutOfMemoryInfo> PARSER;
        public static final OutOfMemoryInfo DEFAULT_INSTANCE;

        public static final class OutOfMemoryInfoBuilder
                extends at.b<OutOfMemoryInfo, OutOfMemoryInfoBuilder>
                implements ci {
            OutOfMemoryInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Process-level figures: times, memory sizes, CPU times, a thread count and a list of
     * ThreadStats. The list starts as a shared default object and is swapped for a modifiable copy
     * when a builder first writes to it.
     */
    public static final class ProcessStats
            extends at<ProcessStats, ProcessStats.ProcessStatsBuilder>
            implements ci {
        public int bitField1;
        public long startMillis;
        public long elapsedMillis;
        public bj<ThreadStats> threads;
        public long rssBytes;
        public long pssBytes;
        public long swapBytes;
        public long userTimeMillis;
        public long systemTimeMillis;
        public long threadCount;

        private ProcessStats() {
            // Every new ProcessStats points at the same ct.b object. The cast through raw bj only
            // retypes that shared object for ThreadStats elements, so no per-instance list exists
            // until ensureThreadsMutable runs.
            threads = (bj<ThreadStats>) (bj) ct.b;
        }

        static {
            ProcessStats processStats = new ProcessStats();
            DEFAULT_INSTANCE = processStats;
            at.a(ProcessStats.class, processStats);
        }

        // Replaces the threads list with a mutable copy if it cannot be modified.
        final void ensureThreadsMutable() {
            // Reads the field into a local once. When a() reports false, the list is replaced by
            // at.a's result; when it reports true, nothing changes. Repeated calls after the first
            // swap therefore leave the field alone.
            bj<ThreadStats> currentThreads = threads;
            if (!currentThreads.a()) {
                threads = at.a(currentThreads);
            }
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // There are eleven entries. ThreadStats.class comes last, handed to at.a after
                    // the ten strings, giving it the element class for the threads list.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ThreadStats.class,
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new ProcessStats();
                case 4:
                    return new ProcessStatsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<ProcessStats> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProcessStats.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Per-thread figures: a name, a start time, a priority and a bg list of CPU times. Like
         * its parent, it starts its list as a shared default.
         */
        public static final class ThreadStats
                extends at<ThreadStats, ThreadStats.ThreadStatsBuilder>
                implements ci {
            public int bitField1;
            public String name;
            public long startTime;
            public bg cpuTimes;
            public int priority;

            private ThreadStats() {
                name = "";
                // name starts empty rather than null, and cpuTimes points at the shared bu.b
                // object, the same one for every fresh ThreadStats.
                cpuTimes = bu.b;
            }

            static {
                ThreadStats threadStats = new ThreadStats();
                DEFAULT_INSTANCE = threadStats;
                at.a(ThreadStats.class, threadStats);
            }

            // Replaces the cpuTimes list with a mutable copy if it cannot be modified.
            final void ensureCpuTimesMutable() {
                // Copies only when a() is false, so the first write through the builder swaps in a
                // new list. Later writes reuse that list instead of copying again.
                bg currentCpuTimes = cpuTimes;
                if (!currentCpuTimes.a()) {
                    cpuTimes = at.a(currentCpuTimes);
                }
            }

            @Override
            protected final Object a(int x0, Object x1) {
                switch (x0 - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        // The EncryptionState verifier is the sixth and last entry. The five
                        // strings before it stand at positions 0 to 4.
                        Object[] objects = {
                                "",
                                "",
                                "",
                                "",
                                "",
                                EncryptionState.getVerifier(),
                        };
                        return at.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    case 3:
                        return new ThreadStats();
                    case 4:
                        return new ThreadStatsBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        cp<ThreadStats> parser = PARSER;
                        if (parser == null) {
                            synchronized (ThreadStats.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new at.a<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Three codes, 0 to 2. It has the fewest constants of the enums here, so 3 and above
             * are already out of range.
             */
            public enum EncryptionState implements bb {
                UNKNOWN(0),
                CREDENTIAL_ENCRYPTED(1),
                DEVICE_ENCRYPTED(2);

                public final int number;

                EncryptionState(int number) {
                    this.number = number;
                }

                @Override
                public final int a() {
                    return number;
                }

                @Override
                public final String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("")
                            .append(EncryptionState.class.getName())
                            .append("")
                            .append(Integer.toHexString(System.identityHashCode(this)))
                            .append(" number=")
                            .append(number)
                            .append(" name=")
                            .append(name())
                            .append("");
                    return builder.toString();
                }

                /**
                 * Returns null for anything outside 0..2. For example, forNumber(2) gives
                 * DEVICE_ENCRYPTED and forNumber(3) gives null.
                 */
                public static EncryptionState forNumber(int number) {
                    if (number == 0) {
                        return EncryptionState.UNKNOWN;
                    }
                    if (number == 1) {
                        return EncryptionState.CREDENTIAL_ENCRYPTED;
                    }
                    if (number == 2) {
                        return EncryptionState.DEVICE_ENCRYPTED;
                    }
                    return null;
                }

                /**
                 * Validity comes from forNumber, so the verifier accepts exactly 0, 1 and 2.
                 */
                private static final class EncryptionStateVerifier implements bd {
                    public static final bd INSTANCE = new EncryptionStateVerifier();

                    @Override
                    public final boolean a(int number) {
                        // a(1) is true because forNumber(1) is CREDENTIAL_ENCRYPTED, and a(3) is
                        // false because forNumber(3) is null.
                        return EncryptionState.forNumber(number) != null;
                    }
                }

                public static bd getVerifier() {
                    return EncryptionStateVerifier.INSTANCE;
                }
            }

            /**
             * ThreadStats' own parser cache, separate from ProcessStats.PARSER.
             */
            private static volatile cp<ProcessStats.ThreadStats> PARSER;
            public static final ProcessStats.ThreadStats DEFAULT_INSTANCE;

            public static final class ThreadStatsBuilder
                    extends at.b<ProcessStats.ThreadStats, ThreadStatsBuilder>
                    implements ci {
                ThreadStatsBuilder() {
                    // The unqualified DEFAULT_INSTANCE resolves to ThreadStats.DEFAULT_INSTANCE,
                    // the innermost enclosing class, not ProcessStats'.
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * @param values The cpuTimes to add.
                 */
                public final ThreadStatsBuilder addAllCpuTimes(Iterable<? extends Long> values) {
                    // When c_3 is set, p() runs and the flag is cleared before anything touches
                    // b_4. b_4 is cast again after this step instead of being kept from earlier.
                    if (c_3) {
                        p();
                        c_3 = false;
                    }
                    ((ThreadStats) b_4).ensureCpuTimesMutable();
                    // Called after ensureCpuTimesMutable, so aeq.c.a receives the list now held in
                    // the field. If values is empty, the list has still been swapped for a copy
                    // when a() had been false.
                    com.google.android.libraries.navigation.internal.aeq.c.a(values, ((ThreadStats) b_4).cpuTimes);
                    return this;
                }

            }
        }

        /**
         * Builder for ProcessStats whose three methods work on the threads list of the b_4
         * instance. The two writers share the c_3/p() step and the mutability step.
         */
        public static final class ProcessStatsBuilder
                extends at.b<ProcessStats, ProcessStatsBuilder>
                implements ci {
            ProcessStatsBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads straight from b_4 without checking c_3 or calling p(), so it returns what the
             * current b_4 holds.
             */
            public final ThreadStats getThreads(int index) {
                return ((ProcessStats) b_4).threads.get(index);
            }

            /**
             * Add all the elements of {@code values} to the {@code threads} field.
             *
             * @param values The threads to add.
             */
            public final ProcessStatsBuilder addAllThreads(
                    Iterable<? extends ThreadStats> values) {
                // The same c_3 check as the other writers. p() runs at most once per set flag,
                // since the flag is cleared right after.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                ((ProcessStats) b_4).ensureThreadsMutable();
                // The list is made modifiable first, so aeq.c.a works on the per-instance list,
                // not the shared ct.b object. An empty values still triggers that swap.
                com.google.android.libraries.navigation.internal.aeq.c.a(values, ((ProcessStats) b_4).threads);
                return this;
            }

            public final ProcessStatsBuilder setThreads(int index, ThreadStatsBuilder values) {
                // As in addAllThreads, any pending p() runs before the new element is built or
                // stored.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                // Builds the element from the given builder through t(). A null builder throws on
                // this call, before the threads list is touched.
                ThreadStats builtThreads = (ThreadStats) (at) values.t();
                // The null check runs before ensureThreadsMutable and the store, so a null result
                // from t() throws with the list left unchanged.
                builtThreads.getClass(); // null check
                ((ProcessStats) b_4).ensureThreadsMutable();
                ((ProcessStats) b_4).threads.set(index, builtThreads);
                // Returns this builder so calls can be chained.
                return this;
            }

        }

        /**
         * Declared after both nested classes; the static block above assigns DEFAULT_INSTANCE when
         * ProcessStats initializes.
         */
        private static volatile cp<ProcessStats> PARSER;
        public static final ProcessStats DEFAULT_INSTANCE;
    }

    /**
     * Holds a version int and a MetadataProtos.DeviceDetails. It keeps an initialized flag that
     * starts at 2.
     */
    public static final class DeviceUsage
            extends at<DeviceUsage, DeviceUsage.DeviceUsageBuilder>
            implements ci {
        public int version;
        public MetadataProtos.DeviceDetails deviceInfo;
        private byte memoizedIsInitialized;

        private DeviceUsage() {
            memoizedIsInitialized = 2;
        }

        static {
            DeviceUsage deviceUsage = new DeviceUsage();
            DEFAULT_INSTANCE = deviceUsage;
            at.a(DeviceUsage.class, deviceUsage);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // The stored byte depends only on whether x1 is null; a non-null x1 of any
                    // type stores 1.
                    memoizedIsInitialized = (x1 != null ? (byte) 1 : 0);
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new DeviceUsage();
                case 4:
                    return new DeviceUsageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<DeviceUsage> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceUsage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<DeviceUsage> PARSER;
        public static final DeviceUsage DEFAULT_INSTANCE;

        public static final class DeviceUsageBuilder
                extends at.b<DeviceUsage, DeviceUsageBuilder>
                implements ci {
            DeviceUsageBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Details of one failure: a type code meant to hold a CrashType number, three strings, a
     * timestamp, a duration, a fatal flag and two nested records. It tracks an initialized flag
     * starting at 2.
     */
    public static final class CrashReport
            extends at<CrashReport, CrashReport.CrashReportBuilder>
            implements ci {
        public int bitField1;
        public int type;
        public String message;
        public String stackTrace;
        public String threadName;
        public long timestampMillis;
        public RecordProto.RecordWrapper stackTraceInfo;
        public boolean fatal;
        public long durationMillis;
        public MetadataProtos.ProcessDetails processInfo;
        private byte memoizedIsInitialized;

        /**
         * message, stackTrace and threadName start as empty strings. type stays 0, which forNumber
         * maps to UNKNOWN, and fatal stays false.
         */
        private CrashReport() {
            memoizedIsInitialized = 2;
            message = "";
            stackTrace = "";
            threadName = "";
        }

        static {
            CrashReport crashReport = new CrashReport();
            DEFAULT_INSTANCE = crashReport;
            at.a(CrashReport.class, crashReport);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (x1 != null ? (byte) 1 : 0);
                    return null;
                case 2:
                    // There are eleven entries, with the CrashType verifier seventh; the other ten
                    // are strings at the remaining positions.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            CrashType.getVerifier(),
                            "",
                            "",
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new CrashReport();
                case 4:
                    return new CrashReportBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<CrashReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (CrashReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Codes 0 to 5 for failure kinds. It is the widest enum in this file, with NATIVE_CRASH at
         * 5.
         */
        public enum CrashType implements bb {
            UNKNOWN(0),
            NULL_POINTER_EXCEPTION(1),
            OUT_OF_MEMORY_ERROR(2),
            OTHER_RUNTIME_EXCEPTION(3),
            OTHER_ERROR(4),
            NATIVE_CRASH(5);

            public final int number;

            CrashType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return number;
            }

            @Override
            public final String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("")
                        .append(CrashType.class.getName())
                        .append("")
                        .append(Integer.toHexString(System.identityHashCode(this)))
                        .append(" number=")
                        .append(number)
                        .append(" name=")
                        .append(name())
                        .append("");
                return builder.toString();
            }

            /**
             * Returns null for any code above 5 or below 0. For example, forNumber(5) gives
             * NATIVE_CRASH and forNumber(6) gives null.
             */
            public static CrashType forNumber(int number) {
                if (number == 0) {
                    return CrashType.UNKNOWN;
                }
                if (number == 1) {
                    return CrashType.NULL_POINTER_EXCEPTION;
                }
                if (number == 2) {
                    return CrashType.OUT_OF_MEMORY_ERROR;
                }
                if (number == 3) {
                    return CrashType.OTHER_RUNTIME_EXCEPTION;
                }
                if (number == 4) {
                    return CrashType.OTHER_ERROR;
                }
                if (number == 5) {
                    return CrashType.NATIVE_CRASH;
                }
                return null;
            }

            /**
             * The verifier object is held in a static INSTANCE field, so each call returns the
             * same reference.
             */
            public static bd getVerifier() {
                return CrashTypeVerifier.INSTANCE;
            }
        }

        private static volatile cp<CrashReport> PARSER;
        public static final CrashReport DEFAULT_INSTANCE;

        public static final class CrashReportBuilder
                extends at.b<CrashReport, CrashReportBuilder>
                implements ci {
            CrashReportBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Session summary with totals as ints, a list of Counts and a nested IntLists. The list starts
     * as the shared ct.b object, like ProcessStats.threads.
     */
    public static final class SessionReport
            extends at<SessionReport, SessionReport.SessionReportBuilder>
            implements ci {
        public int bitField1;
        public bj<Counts> countsList;
        public int totalCount;
        public int successCount;
        public int errorCount;
        public int skippedCount;
        public int retryCount;
        public int durationMillis;
        public int peakMemory;
        public int cpuTime;
        public IntLists details;

        private SessionReport() {
            // The raw-bj cast retypes the shared ct.b for Counts elements. Every new SessionReport
            // shares it until ensureCountsListMutable swaps in a copy.
            countsList = (bj<Counts>) (bj) ct.b;
        }

        static {
            SessionReport sessionReport = new SessionReport();
            DEFAULT_INSTANCE = sessionReport;
            at.a(SessionReport.class, sessionReport);
        }

        // Replaces the countsList list with a mutable copy if it cannot be modified.
        final void ensureCountsListMutable() {
            // The list is copied only when a() reports false, so after the first add the same
            // per-instance list keeps receiving elements.
            bj<Counts> currentCounts = countsList;
            if (!currentCounts.a()) {
                countsList = at.a(currentCounts);
            }
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // There are twelve entries; Counts.class is seventh, giving at.a the element
                    // class for countsList.
                    Object[] objects = {
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            Counts.class,
                            "",
                            "",
                            "",
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new SessionReport();
                case 4:
                    return new SessionReportBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<SessionReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (SessionReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<SessionReport> PARSER;
        public static final SessionReport DEFAULT_INSTANCE;

        public static final class SessionReportBuilder
                extends at.b<SessionReport, SessionReportBuilder>
                implements ci {
            SessionReportBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @param value The countsList to add.
             */
            public final SessionReportBuilder addCounts(Counts.CountsBuilder value) {
                // A set c_3 causes one p() call before any write. The flag is then cleared, so the
                // next add skips it.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                // A null builder fails on t() and a null result fails on getClass(). Both happen
                // before ensureCountsListMutable, so a failed add leaves countsList unchanged.
                Counts builtValue = (Counts) (at) value.t();
                builtValue.getClass(); // null check
                ((SessionReport) b_4).ensureCountsListMutable();
                ((SessionReport) b_4).countsList.add(builtValue);
                // Returns this builder for chaining, as the other add methods do.
                return this;
            }

        }
    }

    /**
     * Four int counters for success, failure, skip and retry, all zero by default. SessionReport
     * keeps a list of these.
     */
    public static final class Counts
            extends at<Counts, Counts.CountsBuilder>
            implements ci {
        public int successCount;
        public int failureCount;
        public int skipCount;
        public int retryCount;

        private Counts() {
        }

        static {
            Counts counts = new Counts();
            DEFAULT_INSTANCE = counts;
            at.a(Counts.class, counts);
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                        "",
                        objects);
                case 3:
                    return new Counts();
                case 4:
                    return new CountsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Counts> parser = PARSER;
                    if (parser == null) {
                        synchronized (Counts.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<Counts> PARSER;
        public static final Counts DEFAULT_INSTANCE;

        public static final class CountsBuilder
                extends at.b<Counts, CountsBuilder>
                implements ci {
            CountsBuilder() {
                super(DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Two bf lists of ints. Both start as the same shared ax.b object and are swapped for separate
     * copies only when a builder first adds to each.
     */
    public static final class IntLists
            extends at<IntLists, IntLists.IntListsBuilder>
            implements ci {
        public bf firstList;
        public bf secondList;

        private IntLists() {
            // firstList and secondList refer to one shared ax.b object at construction. Each
            // ensure method replaces only its own field, so adding to one list never puts the
            // value in the other.
            firstList = ax.b;
            secondList = ax.b;
        }

        static {
            IntLists intLists = new IntLists();
            DEFAULT_INSTANCE = intLists;
            at.a(IntLists.class, intLists);
        }

        // Replaces firstList with a mutable copy if it cannot be modified.
        final void ensureFirstListMutable() {
            // Local read followed by a swap only when a() is false. secondList keeps pointing at
            // ax.b until ensureSecondListMutable runs.
            bf currentFirst = firstList;
            if (!currentFirst.a()) {
                firstList = at.a(currentFirst);
            }
        }

        // Replaces secondList with a mutable copy if it cannot be modified.
        final void ensureSecondListMutable() {
            // Mirrors ensureFirstListMutable for the second field; the two can be swapped
            // independently and in either order.
            bf currentSecond = secondList;
            if (!currentSecond.a()) {
                secondList = at.a(currentSecond);
            }
        }

        @Override
        protected final Object a(int x0, Object x1) {
            switch (x0 - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objects = {
                            "",
                            "",
                    };
                    return at.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                case 3:
                    return new IntLists();
                case 4:
                    return new IntListsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<IntLists> parser = PARSER;
                    if (parser == null) {
                        synchronized (IntLists.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile cp<IntLists> PARSER;
        public static final IntLists DEFAULT_INSTANCE;

        public static final class IntListsBuilder
                extends at.b<IntLists, IntListsBuilder>
                implements ci {
            IntListsBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @param value The firstList to add.
             */
            public final IntListsBuilder addFirst(int value) {
                // A pending p() runs first. The list is then made modifiable on the current b_4,
                // and only then is value passed to d on it.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                ((IntLists) b_4).ensureFirstListMutable();
                ((IntLists) b_4).firstList.d(value);
                return this;
            }

            /**
             * @param value The secondList to add.
             */
            public final IntListsBuilder addSecond(int value) {
                // Same order as addFirst: the c_3/p() step, then the mutability swap, then d, all
                // on secondList only.
                if (c_3) {
                    p();
                    c_3 = false;
                }
                ((IntLists) b_4).ensureSecondListMutable();
                ((IntLists) b_4).secondList.d(value);
                return this;
            }

        }
    }

}
