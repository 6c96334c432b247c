package com.google.android.libraries.navigation.internal.channelcontrol;

import com.google.android.libraries.navigation.internal.appmodule.ChannelImportance;
import com.google.android.libraries.navigation.internal.notification.rules.Channel;

/**
 * Controls whether notifications are displayed.
 */
public interface ChannelController {

    /** Enables or disables displaying incoming notifications. */
    public void setEnabled(boolean enabled);

    /** Internal channel used for other notifications. */
    public final static Channel channel =
            Channel.newBuilder(2).setId("OtherChannel").setImportance(ChannelImportance.OTHER).build();
}
