/*
 * Bundles four numbered text values for a notification (title, body, footer and action), which
 * create passes in that order to ChannelPolicyImpl.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;

public abstract class ChannelPolicy {
    public static ChannelPolicy create(SerializableNumbered serializableNumbered, SerializableNumbered serializableNumbered2, SerializableNumbered serializableNumbered3, SerializableNumbered serializableNumbered4) {
        return new ChannelPolicyImpl(serializableNumbered, serializableNumbered2, serializableNumbered3, serializableNumbered4);
    }

    /**
     * These package-private getters are read by ChannelState's constructor, which stores each
     * result in a matching public field.
     */
    abstract SerializableNumbered getTitle();

    abstract SerializableNumbered getBody();

    abstract SerializableNumbered getFooter();

    abstract SerializableNumbered getAction();
}
