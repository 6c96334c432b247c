/*
 * Declares PlatformInfo, an extendable lite protocol-buffer message with no fields of its own, so
 * its content is carried by extensions such as MemoryUsage.platformExtension at field number 2.
 * When the class initializes it registers its single default instance, which MemoryUsage also
 * reads as the extension's containing type. Its Builder is an extendable builder seeded from that
 * instance.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class Platform {

    public static final class PlatformInfo extends GeneratedMessageLite.ExtendableMessage<PlatformInfo, PlatformInfo.Builder> implements GeneratedMessageLite.ExtendableMessageOrBuilder<PlatformInfo, PlatformInfo.Builder> {
        public static final PlatformInfo DEFAULT_INSTANCE = new PlatformInfo();
        private static volatile Parser<PlatformInfo> PARSER;
        /**
         * Starts at 2, which neither branch of the setter in case 1 writes; the stored value is
         * returned as is by case 0, unlike the constant answer of the non-extendable messages.
         */
        private byte memoizedIsInitialized = 2;

        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<PlatformInfo, Builder> implements GeneratedMessageLite.ExtendableMessageOrBuilder<PlatformInfo, Builder> {
            Builder() {
                super(PlatformInfo.DEFAULT_INSTANCE);
            }
        }

        private PlatformInfo() {
        }

        // Generated-message operations, selected by index.
        @Override // com.google.android.libraries.navigation.internal.core.GeneratedMessageLite
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // Records 0 for a null argument and 1 otherwise, without inspecting the
                    // argument.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // Passes a null object array, so the message info lists no fields of its own
                    // and extensions carry all data.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case 3:
                    return new PlatformInfo();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking: one volatile read on the fast path, and a recheck
                    // under the class lock so concurrent first callers share one parser.
                    Parser<PlatformInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PlatformInfo.class) {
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

        static {
            // Must run before extensions that name PlatformInfo.DEFAULT_INSTANCE are used; text
            // order puts the assignment first, so the registered instance is never null.
            GeneratedMessageLite.registerDefaultInstance(PlatformInfo.class, DEFAULT_INSTANCE);
        }
    }
}
