/*
 * Holds one channel's state: a preference key, an enabled flag, and the four text values read from
 * a ChannelPolicy when it is constructed.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;

public final class ChannelState {
    public final PrefKey account;
    public final boolean enabled;
    public final SerializableNumbered titleText;
    public final SerializableNumbered bodyText;
    public final SerializableNumbered footerText;
    public final SerializableNumbered actionText;

    /**
     * All fields are final and assigned only here, so later changes to the policy object never
     * replace what this state refers to.
     */
    public ChannelState(PrefKey prefKey, boolean z, ChannelPolicy channelPolicy) {
        this.account = prefKey;
        this.enabled = z;
        // Calls each policy getter once, in title, body, footer, action order; a null policy makes
        // this line throw NullPointerException.
        SerializableNumbered serializableNumbered = channelPolicy.getTitle();
        this.titleText = serializableNumbered;
        SerializableNumbered serializableNumbered2 = channelPolicy.getBody();
        this.bodyText = serializableNumbered2;
        SerializableNumbered serializableNumbered3 = channelPolicy.getFooter();
        this.footerText = serializableNumbered3;
        SerializableNumbered serializableNumbered4 = channelPolicy.getAction();
        this.actionText = serializableNumbered4;
    }
}
