/*
 * Pairs a route name with an integer id; of builds the concrete ChannelRouteImpl from the given
 * name.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

public abstract class ChannelRoute {
    public static ChannelRoute of(String str, int i) {
        return new ChannelRouteImpl(str, 2);
    }

    public abstract String getName();

    public abstract int getId();
}
