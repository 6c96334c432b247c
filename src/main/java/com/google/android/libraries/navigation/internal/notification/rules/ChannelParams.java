/*
 * Declares a final class whose only member is a constructor taking a preference key, three
 * integers, a notification-settings group type and a numbered value.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.settings.NotificationSettings;

public final class ChannelParams {
    public ChannelParams(PrefKey prefKey, int i, int i2, int i3, NotificationSettings.Group.Type type, SerializableNumbered serializableNumbered) {
    }
}
