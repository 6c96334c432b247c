/*
 * Paged request that, after the base fill, adds a segment made of a start index, an end index and
 * a travel mode code to the config as its hint.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.navproto.Segment;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.transit.ScheduleType;

public final class SegmentRequest extends PagedRequest {
    private final int endIndex;
    private final int startIndex;
    private final ScheduleType travelMode;

    /**
     * The indices are stored as given, with no check that start is at most end or that either one
     * is in range.
     */
    public SegmentRequest(Clock clock, int startIndex, int endIndex, ScheduleType travelMode, Lazy<ChallengeRule> lazy) {
        super(clock.now(), lazy);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.travelMode = travelMode;
    }

    @Override
    final synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        super.fillConfig(builder);
        // A new segment builder is made per fill. Its three fields are set in order, each with its
        // own bit, and then it is built once.
        Segment.Builder builder2 = (Segment.Builder) Segment.DEFAULT_INSTANCE.newBuilder();
        int i = this.startIndex;
        // A builder that has already produced a message must copy it before being changed.
        if (builder2.isBuilt) {
            builder2.copyInstance();
            builder2.isBuilt = false;
        }
        Segment segment = (Segment) builder2.instance;
        segment.flags |= 2;
        segment.startIndex = i;
        i = this.endIndex;
        if (builder2.isBuilt) {
            builder2.copyInstance();
            builder2.isBuilt = false;
        }
        segment = (Segment) builder2.instance;
        segment.flags |= 4;
        segment.endIndex = i;
        ScheduleType scheduleType = this.travelMode;
        if (builder2.isBuilt) {
            builder2.copyInstance();
            builder2.isBuilt = false;
        }
        Segment segment2 = (Segment) builder2.instance;
        // The schedule type is stored by its numeric code, not as the enum.
        segment2.travelMode = scheduleType.code;
        segment2.flags |= 8;
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
        // Built after the config builder is prepared. The finished segment is stored as the hint
        // with bit 8192, the same bit value DatabaseRequest uses on a different message.
        Segment segment3 = (Segment) builder2.build();
        if (segment3 != null) {
            audioRouteConfig.hint = segment3;
            audioRouteConfig.flags |= 8192;
            return;
        }
        throw null;
    }
}
