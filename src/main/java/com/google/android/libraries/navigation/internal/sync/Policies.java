/*
 * Policies groups two nested types. Options declares no fields of its own and carries the
 * NetworkPolicy enum. SyncConfig holds ten public fields, some with non-zero starting values set
 * in its constructor. Both answer numbered requests in a by returning the shared default, a fresh
 * instance, a fresh builder, or a parser built once under a class lock. Only SyncConfig keeps
 * per-instance state in memoizedIsInitialized, which requests 1 and 2 read and write instead of
 * returning fixed values.
 */
package com.google.android.libraries.navigation.internal.sync;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.r;

public final class Policies {

    public static final class Options extends at<Options, Options.OptionsBuilder>
            implements ci {
        public static final Options DEFAULT_INSTANCE;
        private static volatile cp<Options> PARSER;

        static {
            DEFAULT_INSTANCE = new Options();
            at.a(Options.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The array passed to at.a is empty, and Options declares no instance fields
                    // either.
                    Object[] objects = new Object[0];
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Options();
                case 4:
                    return new OptionsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Options> parser = PARSER;
                    if (parser == null) {
                        synchronized (Options.class) {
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

        private Options() {
        }

        public static final class OptionsBuilder extends at.b<Options, OptionsBuilder> implements ci {
            OptionsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Each constant stores a fixed number from 0 to 4, which a() returns. ordinal() happens to
         * equal number for every constant as declared, but reordering the constants would break
         * that, so code needing the stored value should read number or a().
         */
        public enum NetworkPolicy implements bb {
            DEFAULT(0),
            UNMETERED_ONLY(1),
            UNMETERED_OR_DAILY(2),
            FAST_IF_RADIO_AWAKE(3),
            NEVER(4);

            public final int number;

            @Override // java.lang.Object
            public final String toString() {
                // Builds a string from the class name, the identity hash in hex, the number and
                // the name. For example: <...Policies$Options$NetworkPolicy@h number=1
                // name=UNMETERED_ONLY>, where h varies per object and per run, so the text is
                // unfit for parsing or equality checks.
                return "<" + NetworkPolicy.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
            }

            NetworkPolicy(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }
        }

    }

    /**
     * Unlike Options, SyncConfig extends at.c and implements at.f_2 rather than ci, and its
     * builder extends at.d instead of at.b.
     */
    public static final class SyncConfig extends at.c<SyncConfig, SyncConfig.SyncConfigBuilder> implements at.f_2<SyncConfig, SyncConfig.SyncConfigBuilder> {
        public static final SyncConfig DEFAULT_INSTANCE;
        private static volatile cp<SyncConfig> PARSER;
        public String tag = "";
        public r payload;
        public long timeoutMillis;
        public r extras;
        public long maxDelayMillis;
        public int priority;
        public int maxAttempts;
        public long initialDelayMillis;
        public String name;
        public boolean enabled;

        /**
         * The constructor sets this to 2. Request 1 returns whatever it holds, and request 2
         * overwrites it with 0 or 1, so a fresh SyncConfig reports 2 until request 2 has run.
         */
        private byte memoizedIsInitialized;

        static {
            SyncConfig syncConfig = new SyncConfig();
            DEFAULT_INSTANCE = syncConfig;
            at.a(SyncConfig.class, syncConfig);
        }

        private SyncConfig() {
            memoizedIsInitialized = 2;
            // payload and extras start as the same r.a value rather than null. timeoutMillis
            // starts at 180000, that is 180 seconds. The other numeric fields start at zero and
            // enabled at false.
            r emptyBytes = r.a;
            this.payload = emptyBytes;
            this.timeoutMillis = 180000L;
            this.extras = emptyBytes;
            this.name = "";
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Only whether arg is null matters. Any non-null arg records 1, and its
                    // contents are never inspected.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    // The array holds ten entries, the same count as SyncConfig's public fields.
                    Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                    return at.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new SyncConfig();
                case 4:
                    return new SyncConfigBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<SyncConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (SyncConfig.class) {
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

        public static final class SyncConfigBuilder extends at.d<SyncConfig, SyncConfigBuilder> implements at.f_2<SyncConfig, SyncConfigBuilder>
        {
            SyncConfigBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
