/*
 * Adapts one NotificationEntry into a NotificationConfig. The constructor takes the entry id for
 * the base Options, keeps the entry's property list, and parses ruleName into a ChallengeRule2
 * through ProfileRegistry. Metadata, channel selector and channel params are all derived from that
 * rule. The boolean and trigger-mode overrides look up single property types in the stored list on
 * every call, through ProfileRegistry.containsProperty.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.notification.ChallengeRule2;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelParams;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelSelector;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.notification.NotificationMetadata;
import com.google.android.libraries.navigation.internal.notification.Options;
import com.google.android.libraries.navigation.internal.notification.rules.TriggerMode;
import com.google.android.libraries.navigation.internal.notificationproto.NotificationEntry;
import com.google.android.libraries.navigation.internal.tabproto.ProfileProto;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.HashMap;
import java.util.List;

public final class EntryProfile extends NotificationConfig {
    private final List<NotificationEntry.Property> attributes;
    private final ChallengeRule2 rule;
    private final NotificationMetadata metadata;
    private final ChannelSelector placement;
    private final ChannelParams trafficInfo;

    public EntryProfile(NotificationEntry entry, HashMap<Integer, ProfileProto.Profile> hashMap) {
        // The base Options carry only the entry's id, so options that a WrappedProfile merges from
        // an existing config are absent for a bare EntryProfile.
        super(Options.builder(entry.id).build());
        this.attributes = entry.properties;
        ah.c((ProfileProto.Profile) hashMap.get(Integer.valueOf(entry.id)));
        // When parsing yields null, the three fields below take the null-rule branches in
        // ProfileRegistry: metadata and trafficInfo become null, and placement becomes
        // ChannelSelector.DEFAULT.
        this.rule = ProfileRegistry.parseProfile(entry.ruleName);
        this.metadata = ProfileRegistry.extractMetadata(this.rule);
        this.placement = ProfileRegistry.extractPlacement(this.rule);
        this.trafficInfo = ProfileRegistry.extractTrafficInfo(this.rule);
        ProfileRegistry.buildLevel(entry.valueNumber, entry.enumNumber);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChannelSelector buildOptions() {
        return this.placement;
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChannelParams getContent() {
        return this.trafficInfo;
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isEnabled() {
        // Enabled only when a SYSTEM_TRAY property is present; property numbers with no known type
        // are treated as UNKNOWN_PROPERTY, which never equals SYSTEM_TRAY.
        return ProfileRegistry.containsProperty(this.attributes, NotificationEntry.Property.Type.SYSTEM_TRAY);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final TriggerMode getTriggerMode() {
        // The mode depends only on OPT_OUT_BANNER; no other stored property plays a part in it.
        if (ProfileRegistry.containsProperty(this.attributes, NotificationEntry.Property.Type.OPT_OUT_BANNER)) {
            return TriggerMode.AUTO_TRIGGERED;
        }
        return TriggerMode.MANUALLY_TRIGGERED;
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isRepeatable() {
        // Repeatability is read from the DISPLAY_ACCOUNT_NAME property, not from the parsed rule.
        return ProfileRegistry.containsProperty(this.attributes, NotificationEntry.Property.Type.DISPLAY_ACCOUNT_NAME);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChallengeRule2 getCategory() {
        return this.rule;
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final NotificationMetadata getNotificationInfo() {
        return this.metadata;
    }
}
