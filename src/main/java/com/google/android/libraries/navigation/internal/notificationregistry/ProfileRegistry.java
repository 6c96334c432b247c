/*
 * Answers NotificationConfigLookup queries from the AssistiveTabList held in the injected
 * ConfigSettings. getValues and getStates each pick a matcher, either an id predicate or
 * aq.ALWAYS_TRUE, and walk the entries that getTriggerList obtains by applying isEnabledTrigger.
 * getStates also indexes the tab list's profiles by id with the same matcher, then turns each
 * entry into a NotificationTypeState around an EntryProfile, wrapped with the caller's config for
 * that id when one exists. In each walk the first entry or profile seen for an id wins.
 * EntryProfile calls the static helpers to derive its own fields.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.codes.ErrorCodes;
import com.google.android.libraries.navigation.internal.codes.FlagRegistry;
import com.google.android.libraries.navigation.internal.codes.InternedEnum;
import com.google.android.libraries.navigation.internal.codes.InternedValue;
import com.google.android.libraries.navigation.internal.notification.ChallengeRule2;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelParams;
import com.google.android.libraries.navigation.internal.notification.rules.ChannelSelector;
import com.google.android.libraries.navigation.internal.notification.CheckInUiState;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationConfig;
import com.google.android.libraries.navigation.internal.notification.NotificationLevel;
import com.google.android.libraries.navigation.internal.notification.NotificationMetadata;
import com.google.android.libraries.navigation.internal.notificationlookup.NotificationConfigLookup;
import com.google.android.libraries.navigation.internal.notificationproto.NotificationEntry;
import com.google.android.libraries.navigation.internal.notificationstate.NotificationTypeState;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.act.AssistiveTabList;
import com.google.android.libraries.navigation.internal.tabproto.ProfileProto;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zt.aq;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.HashMap;
import java.util.List;

public final class ProfileRegistry implements NotificationConfigLookup {
    private final ConfigSettings navigator;

    static {
        ew.a(ErrorCodes.DEFAULT_CODE);
        ew.a(FlagRegistry.DEFAULT_FLAG);
    }

    ProfileRegistry(ConfigSettings configSettings) {
        this.navigator = configSettings;
    }

    /**
     * Keeps the first profile seen for each matched id; e.g. profiles with ids 4, 4 and 9, with a
     * matcher accepting only 4, give a map holding just the first id-4 profile.
     */
    private final HashMap<Integer, ProfileProto.Profile> indexProfiles(am<Integer> matcher) {
        HashMap<Integer, ProfileProto.Profile> hashMap = new HashMap<>();
        for (ProfileProto.Profile profile : getTransitInfo(this.navigator)) {
            Integer num = profile.id;
            if (matcher.a(num) && !hashMap.containsKey(num)) {
                hashMap.put(num, profile);
            }
        }
        return hashMap;
    }

    static ChannelParams extractTrafficInfo(ChallengeRule2 challengeRule2) {
        if (challengeRule2 == null) {
            return null;
        }
        return challengeRule2.channelParams;
    }

    @Override // com.google.android.libraries.navigation.internal.notificationlookup.NotificationConfigLookup
    public final HashMap<Integer, Integer> getValues(ew<Integer> ids) {
        // getClass() on a null ids throws NullPointerException here, before any predicate or map
        // is built.
        ids.getClass();
        return collectIds(IdListPredicate.ofIds(ids));
    }

    private static boolean isEnabledTrigger(NotificationEntry entry) {
        // Both tests must hold. For example, bitField0 = 3 passes the mask (3 & 2 = 2), while
        // bitField0 = 1 fails it (1 & 2 = 0) and short-circuits, so ruleName is never parsed.
        if (((entry.bitField0 & 2) != 0) && CheckInUiState.parse(entry.ruleName).a()) {
            return true;
        }
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.notificationlookup.NotificationConfigLookup
    public final HashMap<Integer, Integer> getValues() {
        // Runs the same walk as the id-restricted overload, with aq.ALWAYS_TRUE in place of an id
        // predicate.
        return collectIds((am<Integer>) (am) aq.ALWAYS_TRUE);
    }

    private final HashMap<Integer, Integer> collectIds(am<Integer> matcher) {
        HashMap<Integer, Integer> hashMap = new HashMap<>();
        for (NotificationEntry entry : getTriggerList(this.navigator)) {
            Integer num = entry.id;
            // containsKey is checked first, so a repeated id skips the matcher. With every id
            // accepted, entries (5, value 1), (5, value 2), (7, value 3) give {5=1, 7=3}.
            if (!hashMap.containsKey(num) && matcher.a(num)) {
                hashMap.put(num, entry.value);
            }
        }
        return hashMap;
    }

    private static NotificationConfig buildTrigger(int i, NotificationConfig notificationConfig, NotificationEntry entry, HashMap<Integer, ProfileProto.Profile> hashMap) {
        EntryProfile entryProfile = new EntryProfile(entry, hashMap);
        // With no caller-supplied config, the entry's own EntryProfile is used alone. Otherwise a
        // WrappedProfile takes its id from i and mixes answers from both.
        if (notificationConfig == null) {
            return entryProfile;
        }
        return new WrappedProfile(i, entryProfile, notificationConfig);
    }

    private static boolean allowsLocation(NotificationEntry entry) {
        // Inverted test: the presence of LOCATION_PERMISSION makes this false, and its absence
        // yields true for NotificationTypeState's last argument.
        return !hasProperty(entry, NotificationEntry.Property.Type.LOCATION_PERMISSION);
    }

    static ChannelSelector extractPlacement(ChallengeRule2 challengeRule2) {
        if (challengeRule2 == null) {
            return ChannelSelector.DEFAULT;
        }
        // A fresh selector from createDefault with only the rule's channel applied; a null rule
        // instead gets the shared DEFAULT constant.
        return ChannelSelector.createDefault().selectChannel(challengeRule2.channel).build();
    }

    @Override // com.google.android.libraries.navigation.internal.notificationlookup.NotificationConfigLookup
    public final HashMap<Integer, NotificationTypeState> getStates(eg<Integer, NotificationConfig> configs, ew<Integer> ids) {
        ids.getClass();
        return collectStates(configs, IdSetPredicate.ofIds(ids));
    }

    @Override // com.google.android.libraries.navigation.internal.notificationlookup.NotificationConfigLookup
    public final HashMap<Integer, NotificationTypeState> getStates(eg<Integer, NotificationConfig> configs) {
        return collectStates(configs, (am<Integer>) (am) aq.ALWAYS_TRUE);
    }

    private static dy<NotificationEntry> getTriggerList(ConfigSettings configSettings) {
        AssistiveTabList tabList;
        // A null ConfigSettings and settings without a tab list both fall back to dy.g(), so
        // callers iterate the result without null checks.
        if (configSettings == null) {
            tabList = null;
        } else {
            tabList = configSettings.getAssistiveTabList();
        }
        if (tabList == null) {
            return dy.g();
        }
        // isEnabledTrigger is the predicate applied over tabList.entries before the result goes to
        // dy.a; getValues and getStates both walk this list.
        return dy.a(ch.a(tabList.entries).a((am<NotificationEntry>) entry -> isEnabledTrigger(entry)).a());
    }

    private final HashMap<Integer, NotificationTypeState> collectStates(eg<Integer, NotificationConfig> configs, am<Integer> matcher) {
        // Profiles are indexed with the same matcher as the entries, so the map passed to each
        // EntryProfile holds only the ids this call asked for.
        HashMap<Integer, ProfileProto.Profile> indexProfiles = indexProfiles(matcher);
        HashMap<Integer, NotificationTypeState> hashMap = new HashMap<>();
        for (NotificationEntry entry : getTriggerList(this.navigator)) {
            Integer num = entry.id;
            if (matcher.a(num) && !hashMap.containsKey(num)) {
                // A null config here makes buildTrigger return the bare EntryProfile.
                NotificationConfig notificationConfig = configs.get(num);
                hashMap.put(num, buildState(num.intValue(), notificationConfig, entry, indexProfiles));
            }
        }
        return hashMap;
    }

    private static NotificationTypeState buildState(int i, NotificationConfig notificationConfig, NotificationEntry entry, HashMap<Integer, ProfileProto.Profile> hashMap) {
        // The three booleans come straight from the entry's property list: INBOX, INCOGNITO_MODE,
        // and the inverse of LOCATION_PERMISSION.
        return NotificationTypeState.create(buildTrigger(i, notificationConfig, entry, hashMap), hasProperty(entry, NotificationEntry.Property.Type.INBOX), hasProperty(entry, NotificationEntry.Property.Type.INCOGNITO_MODE), allowsLocation(entry));
    }

    static ChallengeRule2 parseProfile(String str) {
        // The c() result is cast to ChallengeRule2; the extract helpers below accept a null rule.
        return (ChallengeRule2) CheckInUiState.parse(str).c();
    }

    static NotificationMetadata extractMetadata(ChallengeRule2 challengeRule2) {
        if (challengeRule2 == null) {
            return null;
        }
        return challengeRule2.metadata;
    }

    static NotificationLevel buildLevel(int i, int i2) {
        InternedValue value = InternedValue.forNumber(i);
        InternedEnum enumValue = InternedEnum.forNumber(i2);
        // A value number that InternedValue resolves, paired with an enum number that InternedEnum
        // gives null for, returns null rather than a partial level.
        if (value == null || enumValue == null) {
            return null;
        }
        return NotificationLevel.of(value, enumValue);
    }

    private static boolean hasProperty(NotificationEntry entry, NotificationEntry.Property.Type type) {
        return containsProperty(entry.properties, type);
    }

    static boolean containsProperty(List<NotificationEntry.Property> list, final NotificationEntry.Property.Type type) {
        return ch.a(list).b((am<NotificationEntry.Property>) property -> {
            // Numbers for which forNumber gives null are mapped to UNKNOWN_PROPERTY, so a query
            // for UNKNOWN_PROPERTY matches unrecognised numbers as well.
            NotificationEntry.Property.Type propertyType = NotificationEntry.Property.Type.forNumber(property.type);
            if (propertyType == null) {
                propertyType = NotificationEntry.Property.Type.UNKNOWN_PROPERTY;
            }
            return propertyType.equals(type);
        });
    }

    private static List<ProfileProto.Profile> getTransitInfo(ConfigSettings configSettings) {
        AssistiveTabList tabList;
        if (configSettings == null) {
            tabList = null;
        } else {
            tabList = configSettings.getAssistiveTabList();
        }
        if (tabList == null) {
            // Same null fallback as getTriggerList, but the profiles are returned as held by the
            // tab list, with no predicate applied.
            return dy.g();
        }
        return tabList.profiles;
    }
}
