/*
 * Holds an ordered channel list and picks a channel name for a notification priority; DEFAULT and
 * builder both start from an empty channel array.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class ChannelSelector {

    public static final ChannelSelector DEFAULT = builder().build();

    public static ChannelSelectorBuilder builder() {
        return new ChannelSelectorBuilderImpl().setChannelArray(new Channel[0]);
    }

    public abstract ImmutableList<Channel> getChannels();

    public final String selectChannel(int i) {
        ImmutableList<Channel> channels = getChannels();
        // A null or empty list yields null, so callers must handle getting no channel name.
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        // Maps a notification priority (-2..2) to a channel importance code.
        int code = i != -2 ? (i != -1 ? (i != 1 && i != 2 ? 3 : 4) : 2) : 1;
        int size = channels.size();
        // The first match in list order wins, e.g. priority 1 gives code 4, so the earliest
        // channel with code 4 is chosen; with no match, the first channel is the fallback.
        for (int index = 0; index < size; index++) {
            Channel next = channels.get(index);
            if (next.getCode() == code) {
                return next.getName();
            }
        }
        return channels.get(0).getName();
    }
}
