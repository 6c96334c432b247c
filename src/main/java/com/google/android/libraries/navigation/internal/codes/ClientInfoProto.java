/*
 * Declares ClientInfo, a type with five public fields, one shared default instance built when the
 * class loads, and a Builder seeded from that instance. Everything else goes through a(int,
 * Object), which picks an action from the number it is given: read or set the initialization byte,
 * supply a layout, create an instance or builder, return the default, or build the parser once and
 * reuse it.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ClientInfoProto {

    public static final class ClientInfo extends at<ClientInfo, ClientInfo.Builder> implements ci {
        public int type;
        public Object name;
        public int count;
        public int flags;
        public Object payload;

        /**
         * Starts at 2, a value case 1 never writes, so case 0 reports 2 until case 1 has run;
         * after that, a null argument stores 0 and any other argument stores 1.
         */
        private byte memoizedIsInitialized = (byte) 2;

        public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
        static {
            at.a(ClientInfo.class, DEFAULT_INSTANCE);
        }
        private ClientInfo() {}

        public static final class Builder extends at.b<ClientInfo, ClientInfo.Builder> implements ci {
            Builder() {
                super(ClientInfo.DEFAULT_INSTANCE);
            }
        }

        private static volatile cp<ClientInfo> PARSER;

        @Override
        protected final Object a(int method, Object arg0) {
            //noinspection EnhancedSwitchMigration
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2: {
                    Object[] objects = new Object[]{"", "", "", "", ""};
                    return at.a(ClientInfo.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new ClientInfo();
                case 4:
                    return new ClientInfo.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    cp<ClientInfo> parser = PARSER;
                    if (parser == null) {
                        // The volatile field is read once without the lock and checked again
                        // inside it, so racing first callers build a single parser and later
                        // callers never take the lock.
                        synchronized (ClientInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new at.a<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

    }
}
