/*
 * Fluent builder for Channel: each setter returns a builder for chaining, and build produces the
 * Channel.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

public abstract class ChannelBuilder {
    /**
     * Turns a number into the name, e.g. setIdValue(7) calls setName("7"), replacing any name set
     * earlier.
     */
    public final ChannelBuilder setIdValue(int i) {
        return setName(Integer.toString(i));
    }

    abstract ChannelBuilder setCode(int i);

    public abstract ChannelBuilder setHighPriority(boolean z);

    public abstract ChannelBuilder setLevel(int i);

    public abstract ChannelBuilder setName(String str);

    public abstract ChannelBuilder setPriority(int i);

    public abstract ChannelBuilder setRoute(ChannelRoute channelRoute);

    public abstract ChannelBuilder setSilent(boolean z);

    public abstract Channel build();
}
