/*
 * Message passed from SnapshotDispatcher to MetricsReceiver. It holds one TelemetryEvent in
 * snapshot, and the dispatcher marks that field present with the 0x1 bit of bitField before the
 * message is serialized into the broadcast. The message runtime drives the class through
 * dynamicMethod, which hands out the shared default instance, new instances, builders and a lazily
 * created parser. Builders start from DEFAULT_INSTANCE, which the static block creates and
 * registers when the class loads.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos.TelemetryEvent;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;

public final class MetricSnapshot extends ProtoMessage.ExtendableMessage<MetricSnapshot, MetricSnapshot.Builder>
        implements ProtoMessage.MessageOrBuilder<MetricSnapshot, MetricSnapshot.Builder> {
    public static final MetricSnapshot DEFAULT_INSTANCE;
    private static volatile Parser<MetricSnapshot> PARSER;
    public int bitField;
    public TelemetryEvent snapshot;
    /**
     * Cached initialization state: it stays 2 until the runtime stores 0 or 1 through
     * dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;

    private MetricSnapshot() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvokeValue, Object arg0) {
        // Subtracting one maps the runtime's request codes 1 to 7 onto cases 0 to 6; any other
        // code throws.
        switch (methodToInvokeValue - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MetricSnapshot();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MetricSnapshot> parser;
                // Double-checked locking: PARSER is volatile and is rechecked inside the lock, so
                // racing threads publish a single parser.
                if ((parser = PARSER) == null) {
                    synchronized (MetricSnapshot.class) {
                        if ((parser = PARSER) == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new MetricSnapshot();
        registerDefaultInstance(MetricSnapshot.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ProtoMessage.MessageBuilder<MetricSnapshot, MetricSnapshot.Builder>
            implements ProtoMessage.MessageOrBuilder<MetricSnapshot, MetricSnapshot.Builder> {
        Builder() {
            super(MetricSnapshot.DEFAULT_INSTANCE);
        }
    }
}
