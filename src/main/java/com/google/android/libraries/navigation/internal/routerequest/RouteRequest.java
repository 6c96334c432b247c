/*
 * Paged request that carries a route's origin, destination, stop, settings, vehicle, preferences
 * and routing constraints into the config's details, and marks its event with a header built from
 * a fixed error-code table number. fillConfig runs the base fill first, so the details already
 * hold the token and memory info. It then merges those details into a new builder, lays the route
 * fields over them with applyDetails, and stores the result back. When includeDetails is set and
 * an origin exists, the origin's id is also stored as an address in the config's policy.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.codes.ErrorCodes;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.navproto.Address;
import com.google.android.libraries.navigation.internal.navproto.AudioDetails;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.AudioRouting;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.navproto.DashboardEvent;
import com.google.android.libraries.navigation.internal.navproto.Preferences;
import com.google.android.libraries.navigation.internal.navproto.RouteSettings;
import com.google.android.libraries.navigation.internal.navproto.Stop;
import com.google.android.libraries.navigation.internal.navproto.Vehicle;
import com.google.android.libraries.navigation.internal.routing2.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class RouteRequest extends PagedRequest {
    private final AudioRouting constraints;
    private final DashboardEvent destination;
    /**
     * Controls whether fillConfig also writes the origin's id as an address into the policy field;
     * it has no effect when origin is null.
     */
    private final boolean includeDetails;
    private final DashSummaryViewModel origin;
    private final Preferences preferences;
    private final RouteSettings routeOptions;
    private final Stop stopover;
    private final Vehicle vehicle;

    /**
     * Any route part may be null. A null part is left out of the details, and includeDetails only
     * matters when an origin is given.
     */
    public RouteRequest(Clock clock, DashSummaryViewModel dashSummaryViewModel, DashboardEvent dashboardEvent, Stop stop, RouteSettings routeSettings, Vehicle vehicle, Preferences preferences, AudioRouting audioRouting, boolean z, Lazy<ChallengeRule> lazy) {
        super(clock.now(), lazy);
        this.origin = dashSummaryViewModel;
        this.destination = dashboardEvent;
        this.stopover = stop;
        this.routeOptions = routeSettings;
        this.vehicle = vehicle;
        this.preferences = preferences;
        this.constraints = audioRouting;
        this.includeDetails = z;
    }

    @Override
    final synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        ProtoMessage.Builder newConfigBuilder = newConfigBuilder();
        // Same header steps as PageRequest, but with the number from tableH.
        int i = ErrorCodes.tableH.number;
        if (newConfigBuilder.isBuilt) {
            newConfigBuilder.copyInstance();
            newConfigBuilder.isBuilt = false;
        }
        ParkingSearchRequest parkingSearchRequest = (ParkingSearchRequest) newConfigBuilder.instance;
        parkingSearchRequest.flags |= 64;
        parkingSearchRequest.mode = i;
        // Here the segment builder is prepared before the header is built, the reverse of
        // PageRequest's order. Either way the header lands in the segment with bit 4.
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyInstance();
            routeSegmentBuilder.isBuilt = false;
        }
        RouteSegment2 routeSegment2 = (RouteSegment2) routeSegmentBuilder.instance;
        // A null header ends the method with a NullPointerException after the segment builder has
        // already been copied.
        ParkingSearchRequest parkingSearchRequest2 = (ParkingSearchRequest) newConfigBuilder.build();
        if (parkingSearchRequest2 != null) {
            routeSegment2.header = parkingSearchRequest2;
            routeSegment2.flags |= 4;
            return;
        }
        throw null;
    }

    @Override
    final synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        // Must run first, because the volume read below is the one the base fill just set, and
        // this keeps its token and memory info under the route fields.
        super.fillConfig(builder);
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
        // Continue from the details already set, or from the defaults when there are none.
        ProtoMessage currentDetails = audioRouteConfig.volume == null ? AudioDetails.DEFAULT_INSTANCE : audioRouteConfig.volume;
        ProtoMessage.Builder detailsBuilder = (ProtoMessage.Builder) currentDetails.invoke(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        detailsBuilder.mergeFrom(currentDetails);
        AudioDetails.Builder audioDetails = (AudioDetails.Builder) detailsBuilder;
        // The route fields written here do not overlap the token and timing fields set by the base
        // fill, so both sets survive in the built details.
        applyDetails(audioDetails);
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        audioRouteConfig = (AudioRouteConfig) builder.instance;
        // The config builder was copied just before, so the earlier volume is replaced only in
        // this working builder.
        AudioDetails audioDetails2 = (AudioDetails) audioDetails.build();
        if (audioDetails2 != null) {
            audioRouteConfig.volume = audioDetails2;
            audioRouteConfig.flags |= 128;
            // For example, includeDetails true with a null origin returns right after storing the
            // volume, with no policy. includeDetails false never sets a policy, even when there is
            // an origin.
            if (this.includeDetails && this.origin != null) {
                Address.Builder builder2 = (Address.Builder) Address.DEFAULT_INSTANCE.newBuilder();
                DashSummaryViewModel dashSummaryViewModel = Preconditions.checkNotNull(this.origin);
                // The same origin id goes into both the details, through applyDetails, and this
                // address.
                String str = dashSummaryViewModel.id;
                if (builder2.isBuilt) {
                    builder2.copyInstance();
                    builder2.isBuilt = false;
                }
                Address address = (Address) builder2.instance;
                address.flags |= 1;
                address.id = str;
                if (builder.isBuilt) {
                    builder.copyInstance();
                    builder.isBuilt = false;
                }
                audioRouteConfig = (AudioRouteConfig) builder.instance;
                // A new address builder is made on each fill, so every fill builds a new policy
                // instead of editing an old one.
                Address address2 = (Address) builder2.build();
                if (address2 != null) {
                    audioRouteConfig.policy = address2;
                    audioRouteConfig.flags |= 32768;
                    return;
                }
                throw null;
            }
            return;
        }
        throw null;
    }

    /**
     * Writes each non-null constructor field into the details with its own flag bit, in a fixed
     * order. Null fields leave their bits and values untouched.
     */
    private final synchronized void applyDetails(AudioDetails.Builder builder) {
        if (this.origin != null) {
            DashSummaryViewModel dashSummaryViewModel = Preconditions.checkNotNull(this.origin);
            String str = dashSummaryViewModel.id;
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails = (AudioDetails) builder.instance;
            // The origin contributes only its id string, not the whole object.
            audioDetails.flags |= 1;
            audioDetails.id = str;
        }
        if (this.destination != null) {
            DashboardEvent dashboardEvent = Preconditions.checkNotNull(this.destination);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails2 = (AudioDetails) builder.instance;
            audioDetails2.destination = dashboardEvent;
            audioDetails2.flags |= 2;
        }
        if (this.stopover != null) {
            Stop stop = Preconditions.checkNotNull(this.stopover);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails3 = (AudioDetails) builder.instance;
            audioDetails3.stop = stop;
            audioDetails3.flags |= 4096;
        }
        if (this.routeOptions != null) {
            RouteSettings routeSettings = Preconditions.checkNotNull(this.routeOptions);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails4 = (AudioDetails) builder.instance;
            audioDetails4.routeSettings = routeSettings;
            audioDetails4.flags |= 4;
        }
        if (this.vehicle != null) {
            Vehicle vehicle = Preconditions.checkNotNull(this.vehicle);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails5 = (AudioDetails) builder.instance;
            audioDetails5.vehicle = vehicle;
            audioDetails5.flags |= 64;
        }
        if (this.preferences != null) {
            Preferences preferences = Preconditions.checkNotNull(this.preferences);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails6 = (AudioDetails) builder.instance;
            audioDetails6.preferences = preferences;
            audioDetails6.flags |= 256;
        }
        if (this.constraints != null) {
            AudioRouting audioRouting = Preconditions.checkNotNull(this.constraints);
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioDetails audioDetails7 = (AudioDetails) builder.instance;
            audioDetails7.routing = audioRouting;
            audioDetails7.flags |= 8;
        }
    }
}
