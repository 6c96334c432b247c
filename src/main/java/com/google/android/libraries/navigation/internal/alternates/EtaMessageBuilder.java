/*
 * Assembles label Result messages for ETA, distance or plain text from a VehicleIconSet session.
 * Every public builder funnels into buildFullMessage, which lays out an entry list and an
 * envelope. The constructor keeps alternate-route limits and positive start times only when config
 * bits 2 and 4 are both set. buildEtaMessage matches the current time against those start times
 * and records usage timestamps in preferences. release drops the session, after which builds
 * return Result.DEFAULT_INSTANCE until ensureSession recreates it; these methods share the
 * instance lock.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.Context;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.util.ScreenUtil;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.spannedformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.geoproto.LatLngProto;
import com.google.android.libraries.navigation.internal.labelproto.Entry;
import com.google.android.libraries.navigation.internal.labelproto.EntryList;
import com.google.android.libraries.navigation.internal.labelproto.Envelope;
import com.google.android.libraries.navigation.internal.labelproto.Point;
import com.google.android.libraries.navigation.internal.labelproto.Result;
import com.google.android.libraries.navigation.internal.navparams.AlternateRouteParams;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.settings.SettingsEntries;
import com.google.android.libraries.navigation.internal.mapresources.StringIds;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.Optional;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zv.FluentIterable;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;
import com.google.android.libraries.navigation.internal.zv.ImmutableSortedSet;
import com.google.android.libraries.navigation.internal.zv.dx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class EtaMessageBuilder {
    private final Context context;
    private final StyleRegistry config;
    private final boolean carMode;
    /**
     * Not final because release sets it to null and ensureSession rebuilds it; every read happens
     * inside synchronized methods.
     */
    private VehicleIconSet session;
    private final PrefStore preferences;
    private final ConfigSettings route;
    /**
     * Stays null unless both config bits are set; buildEtaMessage then falls back to a message
     * with only the icon entry.
     */
    private AlternateRouteParams.Limits limits;
    private ImmutableSortedSet<Long> timestamps;
    private final Clock clock;

    public EtaMessageBuilder(Context context, StyleRegistry config, boolean carMode, PrefStore preferences, ConfigSettings route, Clock clock) {
        this.context = context;
        this.config = config;
        this.carMode = carMode;
        this.session = new VehicleIconSet(context, config, carMode);
        this.preferences = preferences;
        this.route = route;
        // Limits are only used when both flag bits 2 and 4 are set.
        if (route != null && (route.getAlternates().getConfig().bits & 2) != 0 && (route.getAlternates().getConfig().bits & 4) != 0) {
            this.limits = route.getAlternates().getConfig();
            // Only strictly positive start times are kept, so a configured 0 or negative value
            // never matches. For example, [0, 300, 120] keeps 120 and 300 in the sorted set used
            // for floor lookups.
            this.timestamps = ImmutableSortedSet.b(ImmutableList.a(
                FluentIterable.from(
                    this.limits.startTimes
                ).filter(l -> l > 0L).a()
            ));
        }
        this.clock = clock;
    }

    /**
     * Uses the alert payload only when kind is 22, otherwise a default detail, and a null detail
     * becomes the default proto. The rank is negated and scaled by 10000 only when z and isFast
     * are both true: rank 3 gives -30000, otherwise -3.
     */
    public static int scaledSeconds(DrivingAlert alert, boolean z, boolean isFast) {
        LatLngProto d = (alert.kind == 22 ? (DrivingAlert.Detail) alert.payload : DrivingAlert.Detail.DEFAULT_INSTANCE).detail;
        return -(d == null ? LatLngProto.DEFAULT_INSTANCE : d).rank * (z && isFast ? 10000 : 1);
    }

    /**
     * Shares the instance lock with buildFullMessage and ensureSession, so closing cannot
     * interleave with a build.
     */
    public final synchronized void release() {
        if (this.session != null) {
            this.session.close();
            this.session = null;
        }
    }

    /**
     * A distance of zero or less yields a null label, so the message holds only the icon entry for
     * str. A positive distance is formatted and inserted into the FORMATTED_DISTANCE string.
     */
    public final Result buildDistanceMessage(int distance, boolean z, String str) {
        String distanceStr = null;
        if (distance > 0) {
            Context context = this.context;
            String formatted = DurationFormatter.formatDuration(context.getResources(), distance, DurationFormatter.UnitKind.KIND_2).toString();
            distanceStr = context.getString(StringIds.FORMATTED_DISTANCE, formatted);
        }
        return buildMessageWithLabels(z, str, null, distanceStr, null);
    }

    private static boolean hasRecentEntry(List<String> list, long l) {
        // The cutoff is exactly one day (86,400,000 ms) before l. Each stored string is parsed as
        // a millisecond count, so a non-numeric entry makes Long.parseLong throw.
        long minTime = l - TimeUnit.DAYS.toMillis(1L);
        return FluentIterable.from(list).b(s -> Long.parseLong(s) > minTime);
    }

    public final Result buildEtaMessage(long now, boolean z, String str, IntPoint h) {
        String countStr;
        // Any missing dependency, disabled alternates, an empty settings list or a time below 1
        // gives the plain icon-only message.
        if (now < 1 || this.route == null || SettingsEntries.listFor(this.route).isEmpty() || !this.route.getAlternates().isEnabled() || this.limits == null || this.timestamps == null || this.preferences == null || this.clock == null) {
            return buildMessageWithLabels(z, str, null, null, null);
        }

        // floor yields the largest start time not after now, or null when now precedes them all.
        // With {120, 300}, now 250 matches 120; now 100 matches nothing, so count falls back to
        // 100.
        Optional<Long> lazy = Optional.c(Preconditions.checkNotNull(this.timestamps).floor(Long.valueOf(now)));
        long count = lazy.or(Long.valueOf(now));
        List<String> recentTimestamps = Preconditions.checkNotNull(this.preferences).getStringList(PrefKey.RECENT_TIMESTAMPS, new ArrayList<>());

        // While fewer timestamps are stored than minRoutes, the long string form is used; with
        // minRoutes 3 and two entries, the long form still applies.
        if (recentTimestamps.size() < Preconditions.checkNotNull(this.limits).minRoutes) {
            countStr = this.context.getString(lazy.isPresent() ? StringIds.INCIDENT_VOTE_COUNT_BUCKET_LONG : StringIds.INCIDENT_VOTE_COUNT_LONG, Long.valueOf(count));
            long currentTime = Preconditions.checkNotNull(this.clock).now();

            // A timestamp is appended only when none lies within the past day, so the list grows
            // by at most one entry per day and eventually reaches minRoutes.
            if (!hasRecentEntry(recentTimestamps, currentTime)) {
                recentTimestamps.add(Long.toString(currentTime));
                Preconditions.checkNotNull(this.preferences).putStringList(PrefKey.RECENT_TIMESTAMPS, recentTimestamps);
            }
        } else {
            // Without a matching start time, the short form is the raw value as plain digits.
            countStr = lazy.isPresent() ? this.context.getString(StringIds.INCIDENT_VOTE_COUNT_BUCKET_SHORT, Long.valueOf(count)) : Long.toString(count);
        }

        // The highlight text comes from carLimit or phoneLimit according to the constructor's
        // carMode, while z only picks the icon mode.
        return buildMessageWithLabels(z, str, carMode ? Preconditions.checkNotNull(this.limits).carLimit : Preconditions.checkNotNull(this.limits).phoneLimit, countStr, null);
    }

    public final Result buildMessage(boolean z, String str) {
        return buildMessageWithLabels(z, str, null, null, null);
    }

    /**
     * Fixes the final flag to true, so a label without highlight text gets the step icon.
     */
    private final synchronized Result buildMessageWithLabels(boolean z, String str, String s, String s2, IntPoint h) {
        return buildFullMessage(z, str, s, s2, h, true);
    }

    /**
     * Entries are the icon for str, then, if s2 is present, a single-space spacer followed by
     * either the highlight icon for s plus an s2 label or an s2 label styled by b. Because b is
     * unboxed, passing null with s2 set and s null throws. The envelope always uses the first
     * template and gets a position only when h is given.
     */
    public final synchronized Result buildFullMessage(boolean z, String str, String s, String s2, IntPoint h, Boolean b) {
        VehicleIconSet.Mode mode;
        if (this.session == null) return Result.DEFAULT_INSTANCE;

        VehicleIconSet m = Preconditions.checkNotNull(this.session);
        mode = z ? VehicleIconSet.Mode.CAR : VehicleIconSet.Mode.PHONE;

        EntryList.Builder listBuilder = (EntryList.Builder) EntryList.DEFAULT_INSTANCE.s();
        int styleId = m.getStyle().getId();
        // Builders copy their instance before mutation once built, so the shared default instance
        // is never altered.
        if (listBuilder.isBuilt) { listBuilder.copyOnWriteInternal(); listBuilder.isBuilt = false; }
        EntryList entryListInstance = (EntryList) listBuilder.instance;
        entryListInstance.bitField0 |= 1;
        // The session style id is stored in the list's count field with presence bit 1.
        entryListInstance.count = styleId;

        dx items = ImmutableList.builder();
        // The icon for str always comes first, whatever else is added.
        items.add(m.getIcon(str, mode).c());

        if (s2 != null) {
            GeneratedMessageLite.Builder spacer = m.getDefaultIcon().c();
            if (spacer.isBuilt) { spacer.copyOnWriteInternal(); spacer.isBuilt = false; }
            Entry spacerEntry = (Entry) spacer.instance;
            " ".getClass();
            spacerEntry.bits |= 1;
            spacerEntry.value = " ";
            items.add(spacer);

            if (s != null) {
                items.add(m.getHighlightIcon(s, mode).c());
                GeneratedMessageLite.Builder label = m.getDefaultIcon(mode).c();
                if (label.isBuilt) { label.copyOnWriteInternal(); label.isBuilt = false; }
                Entry labelEntry = (Entry) label.instance;
                s2.getClass();
                labelEntry.bits |= 1;
                labelEntry.value = s2;
                items.add(label);
            } else if (b) {
                GeneratedMessageLite.Builder label = m.getStepIcon(mode).c();
                if (label.isBuilt) { label.copyOnWriteInternal(); label.isBuilt = false; }
                Entry labelEntry = (Entry) label.instance;
                s2.getClass();
                labelEntry.bits |= 1;
                labelEntry.value = s2;
                items.add(label);
            } else {
                GeneratedMessageLite.Builder label = m.getDefaultIcon(mode).c();
                if (label.isBuilt) { label.copyOnWriteInternal(); label.isBuilt = false; }
                Entry labelEntry = (Entry) label.instance;
                s2.getClass();
                labelEntry.bits |= 1;
                labelEntry.value = s2;
                items.add(label);
            }
        }

        // Entry order is reversed when the configuration calls for it.
        ImmutableList list = ScreenUtil.isLargeScreen(this.context.getResources().getConfiguration()) ? ((ImmutableList) items.build()).h() : (ImmutableList) items.build();
        // Items are added in the final list order, so the layout chosen above is the order in the
        // EntryList.
        for (Object item : list) {
            listBuilder.addItem((Entry.Builder) item);
        }

        Envelope.Builder envelopeBuilder = (Envelope.Builder) Envelope.DEFAULT_INSTANCE.s();
        // The template number is stored with presence bit 2.
        Envelope.Template template = VehicleIconSet.templates.get(0);
        if (envelopeBuilder.isBuilt) { envelopeBuilder.copyOnWriteInternal(); envelopeBuilder.isBuilt = false; }
        Envelope envelope = (Envelope) envelopeBuilder.instance;
        envelope.template = template.number;
        envelope.bitField0 |= 2;

        // Position is set under bit 1 only when a point is supplied; otherwise the envelope
        // carries just the template.
        if (h != null) {
            Point point = FeatureLabelUtil.toPoint(h);
            if (envelopeBuilder.isBuilt) { envelopeBuilder.copyOnWriteInternal(); envelopeBuilder.isBuilt = false; }
            Envelope positioned = (Envelope) envelopeBuilder.instance;
            point.getClass();
            positioned.position = point;
            positioned.bitField0 |= 1;
        }

        Result.Builder resultBuilder = (Result.Builder) Result.DEFAULT_INSTANCE.s();
        if (resultBuilder.isBuilt) { resultBuilder.copyOnWriteInternal(); resultBuilder.isBuilt = false; }
        Result result = (Result) resultBuilder.instance;
        // The entry list is set under bit 1 and the envelope under bit 4 on the same result
        // builder before the result is returned.
        EntryList entryList = (EntryList) listBuilder.t();
        entryList.getClass();
        result.entries = entryList;
        result.bitField0 |= 1;

        if (resultBuilder.isBuilt) { resultBuilder.copyOnWriteInternal(); resultBuilder.isBuilt = false; }
        result = (Result) resultBuilder.instance;
        Envelope builtEnvelope = (Envelope) envelopeBuilder.t();
        builtEnvelope.getClass();
        result.envelope = builtEnvelope;
        result.bitField0 |= 4;

        return (Result) resultBuilder.t();
    }

    /**
     * Recreates the session from the stored context, config and carMode after release; it does
     * nothing while a session exists.
     */
    public final synchronized void ensureSession() {
        if (this.session == null) {
            this.session = new VehicleIconSet(this.context, this.config, this.carMode);
        }
    }
}
