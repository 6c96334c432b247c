/*
 * Helpers that test a travel mode against a trip pattern and derive edited TripSettings protos.
 * Each editing helper follows one pattern. It treats a null sub-message as its default instance
 * and gets a builder for it. It copies on write if that builder was already built, then sets
 * fields and the matching presence bit. Finally it calls buildPartial and attaches the result to
 * the parent builder the same way. disableFeatureFlag and withLocationFilter return their argument
 * when they change nothing; setWaypointIds edits the caller's builder in place.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.transit.TripPattern;
import com.google.android.libraries.navigation.internal.core.ByteString;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.options.NavEventsOptions;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.navevents2.TrafficReportSettings;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.TripSettings;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.List;

public final class RouteRequestUtil {
    /**
     * True only for TRANSIT, TAXI or TWO_WHEELER with a trip pattern of ordinal 6 or 7. Any other
     * mode returns false before the pattern is read, so a null pattern is never dereferenced in
     * that case.
     */
    static boolean isSupportedMode(TravelMode travelMode, TripPattern tripPattern) {
        if (travelMode != TravelMode.TRANSIT && travelMode != TravelMode.TAXI && travelMode != TravelMode.TWO_WHEELER) {
            return false;
        }
        int ordinal = tripPattern.ordinal();
        return ordinal == 6 || ordinal == 7;
    }

    public static TripSettings disableFeatureFlag(TripSettings settings) {
        TrafficDisplayOptions options = settings.trafficDisplayOptions;
        // Missing options count as the default instance, so the rewrite runs only when showTabs is
        // true there.
        if ((options == null ? TrafficDisplayOptions.DEFAULT_INSTANCE : options).showTabs) {
            TrafficDisplayOptions options2 = settings.trafficDisplayOptions;
            TrafficDisplayOptions currentOptions = options2 == null ? TrafficDisplayOptions.DEFAULT_INSTANCE : options2;
            ProtoMessage.Builder optionsBuilder = (TrafficDisplayOptions.Builder) TrafficDisplayOptions.DEFAULT_INSTANCE.toBuilder(currentOptions);
            // Copy-on-write before mutating a builder whose instance was already built.
            if (optionsBuilder.isBuilt) {
                optionsBuilder.copyOnWrite();
                optionsBuilder.isBuilt = false;
            }
            TrafficDisplayOptions optionsInstance = (TrafficDisplayOptions) optionsBuilder.instance;
            // Bit 1024 is set together with showTabs, so the field reads as present with the value
            // false.
            optionsInstance.bitField0_ |= 1024;
            optionsInstance.showTabs = false;
            ProtoMessage.Builder tripSettingsBuilder = (TripSettings.Builder) TripSettings.DEFAULT_INSTANCE.toBuilder(settings);
            if (tripSettingsBuilder.isBuilt) {
                tripSettingsBuilder.copyOnWrite();
                tripSettingsBuilder.isBuilt = false;
            }
            TripSettings tripSettings = (TripSettings) tripSettingsBuilder.instance;
            TrafficDisplayOptions builtOptions = (TrafficDisplayOptions) optionsBuilder.buildPartial();
            // getClass() throws a NullPointerException if the built options are null, before they
            // are attached.
            builtOptions.getClass();
            tripSettings.trafficDisplayOptions = builtOptions;
            // Bit 1 marks trafficDisplayOptions as present on the returned TripSettings.
            tripSettings.bitField0_ |= 1;
            settings = (TripSettings) tripSettingsBuilder.buildPartial();
        }
        return settings;
    }

    public static void setWaypointIds(TripSettings.Builder builder, List<Integer> computedWaypointIds) {
        // A null id list is treated as empty, which leaves the builder with no waypoint ids.
        List<Integer> list = computedWaypointIds == null ? ImmutableList.of() : computedWaypointIds;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((TripSettings) builder.instance).waypointIds = ProtoMessage.emptyProtobufList();
        // The ids were reset to an empty list just above, so existing ids are replaced rather than
        // extended; for example, [1, 2] with computed [3] ends as [3].
        builder.addAllWaypointIds(list);
    }

    public static TripSettings withLocationFilter(TripSettings options, ByteString locationFilter) {
        // Without a filter, the input is returned unchanged.
        if (locationFilter == null) {
            return options;
        }
        ProtoMessage navEvents = options.navEvents;
        if (navEvents == null) {
            navEvents = NavEventsOptions.DEFAULT_INSTANCE;
        }
        // navEvents is copied into a fresh builder through NEW_BUILDER plus mergeFrom; the report
        // settings and the outer TripSettings are copied the same way below.
        ProtoMessage.Builder optionBuilder = (ProtoMessage.Builder) navEvents.dynamicMethod(ProtoMessage.MethodType.NEW_BUILDER, null);
        optionBuilder.mergeFrom(navEvents);
        ProtoMessage.Builder navEventsOptions = (NavEventsOptions.Builder) optionBuilder;
        NavEventsOptions currentNavEvents = options.navEvents;
        ProtoMessage settings = (currentNavEvents == null ? NavEventsOptions.DEFAULT_INSTANCE : currentNavEvents).reportSettings;
        if (settings == null) {
            settings = TrafficReportSettings.DEFAULT_INSTANCE;
        }
        ProtoMessage.Builder builder = (ProtoMessage.Builder) settings.dynamicMethod(ProtoMessage.MethodType.NEW_BUILDER, null);
        builder.mergeFrom(settings);
        ProtoMessage.Builder settingsBuilder = (TrafficReportSettings.Builder) builder;
        if (settingsBuilder.isBuilt) {
            settingsBuilder.copyOnWrite();
            settingsBuilder.isBuilt = false;
        }
        TrafficReportSettings settingsInstance = (TrafficReportSettings) settingsBuilder.instance;
        locationFilter.getClass();
        // On the report settings, bit 1 is set and unknownFields receives the filter bytes as
        // given.
        settingsInstance.bitField0_ |= 1;
        settingsInstance.unknownFields = locationFilter;
        ProtoMessage.Builder builder2 = (ProtoMessage.Builder) options.dynamicMethod(ProtoMessage.MethodType.NEW_BUILDER, null);
        builder2.mergeFrom(options);
        ProtoMessage.Builder optionsBuilder = (TripSettings.Builder) builder2;
        if (navEventsOptions.isBuilt) {
            navEventsOptions.copyOnWrite();
            navEventsOptions.isBuilt = false;
        }
        NavEventsOptions optionsInstance = (NavEventsOptions) navEventsOptions.instance;
        // Assembly runs inside out: the report settings go into navEvents with bit 128, then
        // navEvents goes into the TripSettings with bit 4.
        TrafficReportSettings trafficReportSettings = (TrafficReportSettings) settingsBuilder.buildPartial();
        trafficReportSettings.getClass();
        optionsInstance.reportSettings = trafficReportSettings;
        optionsInstance.bitField0_ |= 128;
        if (optionsBuilder.isBuilt) {
            optionsBuilder.copyOnWrite();
            optionsBuilder.isBuilt = false;
        }
        TripSettings finalOptions = (TripSettings) optionsBuilder.instance;
        NavEventsOptions navOptions = (NavEventsOptions) navEventsOptions.buildPartial();
        navOptions.getClass();
        finalOptions.navEvents = navOptions;
        finalOptions.bitField0_ |= 4;
        // The result is built from the merged copy, so every field other than navEvents comes from
        // options.
        return (TripSettings) optionsBuilder.buildPartial();
    }
}
