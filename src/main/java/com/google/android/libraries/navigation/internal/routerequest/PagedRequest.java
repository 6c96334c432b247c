/*
 * Base request that collects audio-route configuration and places it on a route segment as the
 * segment's bounds. Callers set a limit, a target, entries, indices and a token through
 * synchronized setters. The limit, target and entries go straight into a long-lived builder, while
 * the indices and token are kept in fields. On fillEvent, buildConfig snapshots that builder,
 * makes a working builder from the snapshot and runs the overridable fillConfig on it, which adds
 * the levels, the lazily supplied challenge rule, and details carrying the device's memory info
 * and the token.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.codes.RequestToken;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor2;
import com.google.android.libraries.navigation.internal.diagnostics2.DeviceStatusCollector;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestCodec;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.eventid.EventIdCodec;
import com.google.android.libraries.navigation.internal.navproto.AudioDetails;
import com.google.android.libraries.navigation.internal.navproto.AudioItem;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.navproto.AudioTiming;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.navproto.RouteTarget;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.SessionProto;
import com.google.android.libraries.navigation.internal.state.SnapshotProto;

import java.util.Iterator;
import java.util.List;

public class PagedRequest extends EventBuilder {
    /**
     * Shared zero-length default for indices, so fillConfig can loop over them even when
     * setIndices was never called.
     */
    private static final int[] EMPTY_INDICES = new int[0];
    /**
     * Holds the state set through the setters. It is never passed to fillConfig, which works on a
     * builder made from its built message, so additions made during a fill are not kept here.
     */
    private final AudioRouteConfig.Builder builder = ((AudioRouteConfig.Builder) AudioRouteConfig.defaultInstance.newBuilder());
    private final Lazy<ChallengeRule> config;
    /**
     * Source of the memory info that fillConfig needs; a null result from it makes the fill fail.
     */
    private final DeviceStatusCollector config2;
    private int[] indices;
    private RequestToken.Options token;

    public PagedRequest(long j, Lazy<ChallengeRule> lazy) {
        this(j, lazy, DeviceStatusCollector.instance);
    }

    public PagedRequest(long j, Lazy<ChallengeRule> lazy, DeviceStatusCollector deviceStatusCollector) {
        super(j);
        this.indices = EMPTY_INDICES;
        this.token = null;
        this.config = lazy;
        this.config2 = deviceStatusCollector;
    }

    public final synchronized PagedRequest setToken(RequestToken.Options options) {
        // The token is only stored here. fillConfig applies it to the details when it is non-null,
        // and passing null leaves it out of later fills.
        this.token = options;
        return this;
    }

    public final synchronized PagedRequest setLimit(int i) {
        // A builder that has already produced a message must copy it before being changed.
        if (this.builder.isBuilt) {
            this.builder.copyInstance();
            this.builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) this.builder.instance;
        // Bit 4 is the bit hasLimit tests, so it records that a limit was set.
        audioRouteConfig.flags |= 4;
        audioRouteConfig.priority = i;
        return this;
    }

    public final synchronized int getLimit() {
        // Reads priority without checking bit 4, so use hasLimit to tell an explicit limit from
        // the unset value.
        return ((AudioRouteConfig) this.builder.instance).priority;
    }

    public final synchronized boolean hasLimit() {
        AudioRouteConfig.Builder builder;
        builder = this.builder;
        return (((AudioRouteConfig) builder.instance).flags & 4) != 0;
    }

    public final synchronized int[] getIndices() {
        // Returns the stored array itself, so changes a caller makes to it show up in the next
        // fill.
        return this.indices;
    }

    public final synchronized PagedRequest setTarget(RouteTarget routeTarget) {
        if (this.builder.isBuilt) {
            this.builder.copyInstance();
            this.builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) this.builder.instance;
        // The builder has already been copied before this check, so a null target still clears
        // isBuilt before the NullPointerException is thrown.
        if (routeTarget != null) {
            audioRouteConfig.target = routeTarget;
            audioRouteConfig.flags |= 1024;
        } else {
            throw null;
        }
        return this;
    }

    protected final synchronized void fillEntries(List<Descriptor2> list) {
        if (this.builder.isBuilt) {
            this.builder.copyInstance();
            this.builder.isBuilt = false;
        }
        ((AudioRouteConfig) this.builder.instance).items = ProtoMessage.emptyProtobufList();
        Iterator<Descriptor2> it = list.iterator();
        while (it.hasNext()) {
            Descriptor2 descriptor2 = it.next();
            // One entry is made per descriptor, in list order. A descriptor whose values are all
            // null, or that all fail to parse, still adds an empty entry.
            AudioItem.Entry.Builder builder = (AudioItem.Entry.Builder) AudioItem.Entry.DEFAULT_INSTANCE.newBuilder();
            EventId kind = descriptor2.getKind();
            if (kind != null) {
                // An id that does not parse yields null and leaves begin unset, without failing
                // the rest of the list.
                SnapshotProto.Snapshot parseEventId = EventIdCodec.parseEventId(kind.encoded);
                if (parseEventId != null) {
                    if (builder.isBuilt) {
                        builder.copyInstance();
                        builder.isBuilt = false;
                    }
                    AudioItem.Entry entry = (AudioItem.Entry) builder.instance;
                    entry.begin = parseEventId;
                    entry.flags |= 1;
                }
            }
            if (descriptor2.getName() != null) {
                SnapshotProto.Snapshot parseEventId2 = EventIdCodec.parseEventId(descriptor2.getName());
                if (parseEventId2 != null) {
                    if (builder.isBuilt) {
                        builder.copyInstance();
                        builder.isBuilt = false;
                    }
                    AudioItem.Entry entry2 = (AudioItem.Entry) builder.instance;
                    entry2.end = parseEventId2;
                    entry2.flags |= 2;
                }
            }
            if (descriptor2.getDescription() != null) {
                // The description goes through a separate codec into a session. As with the ids, a
                // null result only leaves that field unset.
                SessionProto.Session decode = RequestCodec.decode(descriptor2.getDescription());
                if (decode != null) {
                    if (builder.isBuilt) {
                        builder.copyInstance();
                        builder.isBuilt = false;
                    }
                    AudioItem.Entry entry3 = (AudioItem.Entry) builder.instance;
                    entry3.session = decode;
                    entry3.flags |= 4;
                }
            }
            this.builder.addItem(builder);
        }
    }

    @Override
    synchronized void fillEvent(RouteSegmentBuilder routeSegmentBuilder) {
        super.fillEvent(routeSegmentBuilder);
        // Going through buildConfig means any subclass fillConfig override runs now. The result
        // goes into bounds with bit 128.
        AudioRouteConfig buildConfig = buildConfig();
        if (routeSegmentBuilder.isBuilt) {
            routeSegmentBuilder.copyInstance();
            routeSegmentBuilder.isBuilt = false;
        }
        RouteSegment2 routeSegment2 = (RouteSegment2) routeSegmentBuilder.instance;
        if (buildConfig != null) {
            routeSegment2.bounds = buildConfig;
            routeSegment2.flags |= 128;
            return;
        }
        throw null;
    }

    private final synchronized AudioRouteConfig buildConfig() {
        AudioRouteConfig audioRouteConfig;
        // Building marks this.builder as built, so a later setter copies its instance first and
        // the message returned here stays unchanged.
        audioRouteConfig = (AudioRouteConfig) this.builder.build();
        AudioRouteConfig.Builder builder = (AudioRouteConfig.Builder) AudioRouteConfig.defaultInstance.newBuilderFrom(audioRouteConfig);
        // fillConfig works on this second builder, so levels, source, details and subclass fields
        // are rebuilt on each fill rather than piling up in this.builder.
        fillConfig(builder);
        return (AudioRouteConfig) builder.build();
    }

    synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        ((AudioRouteConfig) builder.instance).levels = ProtoMessage.emptyIntList();
        for (int level : this.indices) {
            builder.setLevel(level);
        }
        // Presence is checked before get(). An absent rule leaves source unset, while a present
        // one whose get() returns null throws.
        if (this.config.isPresent()) {
            ChallengeRule challengeRule = this.config.get();
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
            if (challengeRule != null) {
                audioRouteConfig.source = challengeRule;
                audioRouteConfig.flags |= 512;
            } else {
                throw null;
            }
        }
        AudioRouteConfig audioRouteConfig2 = (AudioRouteConfig) builder.instance;
        // Continue from the details already set, or from the defaults when there are none.
        ProtoMessage currentDetails = audioRouteConfig2.volume == null ? AudioDetails.DEFAULT_INSTANCE : audioRouteConfig2.volume;
        ProtoMessage.Builder detailsBuilder = (ProtoMessage.Builder) currentDetails.invoke(ProtoMessage.MethodToInvoke.NEW_BUILDER, null);
        detailsBuilder.mergeFrom(currentDetails);
        AudioDetails.Builder builder2 = (AudioDetails.Builder) detailsBuilder;
        if (this.token != null) {
            RequestToken.Options options = Preconditions.checkNotNull(this.token);
            if (builder2.isBuilt) {
                builder2.copyInstance();
                builder2.isBuilt = false;
            }
            AudioDetails audioDetails = (AudioDetails) builder2.instance;
            audioDetails.options = options;
            audioDetails.flags |= 2048;
        }
        // Queried on every fill, so each built config carries the memory info current at that
        // moment.
        AudioTiming memoryInfo = this.config2.getMemoryInfo();
        if (builder2.isBuilt) {
            builder2.copyInstance();
            builder2.isBuilt = false;
        }
        AudioDetails audioDetails2 = (AudioDetails) builder2.instance;
        // A null memory info ends fillConfig with a NullPointerException before fillEvent stores
        // any bounds on the segment.
        if (memoryInfo != null) {
            audioDetails2.timing = memoryInfo;
            audioDetails2.flags |= 128;
            if (builder.isBuilt) {
                builder.copyInstance();
                builder.isBuilt = false;
            }
            AudioRouteConfig audioRouteConfig3 = (AudioRouteConfig) builder.instance;
            AudioDetails audioDetails3 = (AudioDetails) builder2.build();
            if (audioDetails3 != null) {
                audioRouteConfig3.volume = audioDetails3;
                audioRouteConfig3.flags |= 128;
                return;
            }
            throw null;
        }
        throw null;
    }

    public void setEntries(List<Descriptor2> list) {
        // Not synchronized itself; the lock is taken inside fillEntries.
        fillEntries(list);
    }

    public final synchronized PagedRequest setIndices(int[] iArr) {
        // Stores the caller's array as is; it is read only when fillConfig runs.
        this.indices = iArr;
        return this;
    }
}
