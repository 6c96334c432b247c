/*
 * Defines the abstract notification channel and hands out builders for it; builder(int) starts
 * every builder from the given code with both flags off.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.base.Lazy;

public abstract class Channel {
    public static ChannelBuilder builder(int i) {
        // Flags start false, so any code other than 4 or 5 gives a non-silent, normal-priority
        // channel unless the caller changes them.
        ChannelBuilder builder = new ChannelBuilderImpl().setCode(i).setHighPriority(false).setSilent(false);
        // Codes 4 and 5 turn both flags on.
        if (i == 4 || i == 5) {
            builder.setSilent(true);
            builder.setHighPriority(true);
        }
        return builder;
    }

    public abstract int getCode();

    public abstract Lazy<ChannelRoute> getRoutes();

    public abstract boolean isHighPriority();

    public abstract boolean isSilent();

    public abstract Lazy<Integer> getRequestCodes();

    public abstract String getName();

    public abstract int getPriority();
}
