/*
 * Combines an EntryProfile built from the tab list with a NotificationConfig supplied for the same
 * id, splitting the NotificationConfig answers between the two. Content, enabled state,
 * repeatability, category, notification info and channel selector come from the profile.
 * Auto-enable, trigger, urgency, the isAllowed check and the action answers come from the config,
 * several of them taking the caller's ConfigSettings. ProfileRegistry.buildTrigger creates one
 * only when a config exists for the id, so config is never null on that path.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.navproto.ActionProto;
import com.google.android.libraries.navigation.internal.notification.ChallengeRule;
import com.google.android.libraries.navigation.internal.notification.ChallengeRule2;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelParams;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelSelector;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelState;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.notification.NotificationMetadata;
import com.google.android.libraries.navigation.internal.notification.Options;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;

public final class WrappedProfile extends NotificationConfig {
    private final NotificationConfig config;
    private final EntryProfile profile;

    public WrappedProfile(int i, EntryProfile entryProfile, NotificationConfig notificationConfig) {
        // createOptions is static because it runs inside super(), before the fields are set; the
        // builder is seeded with i before the config's options are merged in.
        super(createOptions(i, notificationConfig));
        this.profile = entryProfile;
        this.config = notificationConfig;
    }

    private static Options createOptions(int i, NotificationConfig notificationConfig) {
        return Options.builder(i).mergeFrom(notificationConfig).build();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChannelParams getContent() {
        // Content follows the tab-list entry's rule, so a null rule gives null here whatever the
        // wrapped config would return.
        return this.profile.getContent();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isAutoEnabled() {
        return this.config.isAutoEnabled();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isEnabled() {
        // Enabled comes from the entry's SYSTEM_TRAY property, while isAutoEnabled comes from the
        // config, so the two answers can differ.
        return this.profile.isEnabled();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChannelState createTrigger() {
        return this.config.createTrigger();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isUrgent(ConfigSettings configSettings) {
        // Settings-dependent checks go to the config alone; EntryProfile has no override for them.
        return this.config.isUrgent(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isRepeatable() {
        return this.profile.isRepeatable();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChallengeRule2 getCategory() {
        return this.profile.getCategory();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final NotificationMetadata getNotificationInfo() {
        return this.profile.getNotificationInfo();
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final boolean isAllowed(ConfigSettings configSettings) {
        return this.config.isAllowed(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChallengeRule createAction(ConfigSettings configSettings) {
        return this.config.createAction(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ActionProto.Action.Type getActionFor(ConfigSettings configSettings) {
        return this.config.getActionFor(configSettings);
    }

    @Override // com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig
    public final ChannelSelector buildOptions() {
        // The selector is the profile's, built from the rule's channel, or DEFAULT when there is
        // no rule.
        return this.profile.buildOptions();
    }
}
