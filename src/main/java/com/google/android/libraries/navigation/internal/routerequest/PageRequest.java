/*
 * Paged request that adds a page description and an event header to the shared paged flow. Its
 * config step wraps the page count, plus the filter when one is given, into a page-info message
 * stored as the config's fallback. Its event step stamps a header whose mode is a fixed error-code
 * table number. The base fillEvent builds the config through the overridable fillConfig, so both
 * overrides run during one fillEvent call: the config first and the header last.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.codes.ErrorCodes;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.diagnostics2.ReportMessages;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.navproto.PageInfo;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class PageRequest extends PagedRequest {
    private final SerializableNumbered filter;
    private final int count;

    /**
     * The filter may be null. The lazy challenge rule is handed to the base class, which reads it
     * only when a config is filled.
     */
    public PageRequest(int count, Clock clock, SerializableNumbered serializableNumbered, Lazy<ChallengeRule> lazy) {
        super(clock.now(), lazy);
        this.filter = serializableNumbered;
        this.count = count;
    }

    @Override
    final synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        super.fillConfig(builder);
        PageInfo.Builder builder2 = (PageInfo.Builder) PageInfo.DEFAULT_INSTANCE.newBuilder();
        int i = this.count;
        if (builder2.isBuilt) {
            builder2.copyInstance();
            builder2.isBuilt = false;
        }
        PageInfo pageInfo = (PageInfo) builder2.instance;
        pageInfo.flags |= 1;
        pageInfo.count = i;
        SerializableNumbered serializableNumbered = this.filter;
        if (serializableNumbered != null) {
            // With a null filter the page info carries only its count, and no filter field is set.
            builder2.setFilter(ReportMessages.buildFilter(serializableNumbered));
        }
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
        PageInfo pageInfo2 = (PageInfo) builder2.build();
        if (pageInfo2 != null) {
            audioRouteConfig.fallback = pageInfo2;
            audioRouteConfig.flags |= 65536;
            return;
        }
        throw null;
    }

    @Override
    final synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        ProtoMessage.Builder newConfigBuilder = newConfigBuilder();
        // RouteRequest builds a header with the same shape from tableH, while this request uses
        // tableD.
        int i = ErrorCodes.tableD.number;
        if (newConfigBuilder.isBuilt) {
            newConfigBuilder.copyInstance();
            newConfigBuilder.isBuilt = false;
        }
        ParkingSearchRequest parkingSearchRequest = (ParkingSearchRequest) newConfigBuilder.instance;
        parkingSearchRequest.flags |= 64;
        parkingSearchRequest.mode = i;
        // The header builder comes from the inherited newConfigBuilder and is built before the
        // segment builder is touched. A null result ends the method with a NullPointerException.
        ParkingSearchRequest parkingSearchRequest2 = (ParkingSearchRequest) newConfigBuilder.build();
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyInstance();
            routeSegmentBuilder.isBuilt = false;
        }
        RouteSegment2 routeSegment2 = (RouteSegment2) routeSegmentBuilder.instance;
        if (parkingSearchRequest2 != null) {
            routeSegment2.header = parkingSearchRequest2;
            routeSegment2.flags |= 4;
            return;
        }
        throw null;
    }
}
