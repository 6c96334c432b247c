/*
 * Builder for ChannelSelector whose build may clear the channel list before creating the selector.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import java.util.List;

public abstract class ChannelSelectorBuilder {
    abstract ChannelSelector buildImpl();

    public abstract ChannelSelectorBuilder setChannelArray(Channel... channelArr);

    public abstract ChannelSelectorBuilder setChannels(List<Channel> list);

    public final ChannelSelector build() {
        // When this check returns false, channels set earlier are replaced by an empty array, so
        // selectChannel then returns null.
        if (!androidx.core.f.a.a()) {
            setChannelArray(new Channel[0]);
        }
        return buildImpl();
    }
}
