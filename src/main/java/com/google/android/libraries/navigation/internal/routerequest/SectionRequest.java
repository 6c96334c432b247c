/*
 * Abstract paged request whose subclasses supply route options and an optional summary. fillConfig
 * adds the route options as the config's ducking field after the base fill. fillEvent appends the
 * summary as a point on the segment after the base event, which already includes the bounds.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.protos.Messages;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock;

public abstract class SectionRequest extends PagedRequest {
    public SectionRequest(Clock clock, Lazy<ChallengeRule> lazy) {
        super(clock.now(), lazy);
    }

    public abstract RouteOptions getRouteOptions();

    public abstract Messages.Config getSummary();

    @Override
    final synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        Messages.Config summary = getSummary();
        // A null summary is skipped, but a null route options value below throws, so only the
        // summary is optional.
        if (summary != null) {
            routeSegmentBuilder.addPoint(summary);
        }
    }

    @Override
    final synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        super.fillConfig(builder);
        // Fetched on every fill, so a subclass can return different options each time.
        RouteOptions routeOptions = getRouteOptions();
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
        if (routeOptions != null) {
            audioRouteConfig.ducking = routeOptions;
            audioRouteConfig.flags |= 16384;
            return;
        }
        throw null;
    }
}
