/*
 * Holds one navigation session's identifiers, scrubbing nonce and distances, plus descriptive data
 * about the running instance, and turns them into request and timing messages. create draws the
 * session id, the nonce unless overridden, and both scrubbing distances from a SecureRandom, using
 * the density and radius of the NavSettings as the range. The mutable scrubbingEnabled flag gates
 * the identifiers: while it is false the getters return null or 0 and both messages omit them.
 * Extra flags can be replaced at any time and are appended to the next request message under the
 * instance lock.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.collect.FixedList;
import com.google.android.libraries.navigation.internal.navevents.NavSettings;
import com.google.android.libraries.navigation.internal.navevents.StringListEvent;
import com.google.android.libraries.navigation.internal.text.MoreInfoDialog;

import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

/**
 * Session identifiers and scrubbing parameters, along with general information about the running
 * instance.
 */
public final class ScrubSession {

    /**
     * Settings the scrubbing distances are drawn from; SessionFactory also reads its isEnabled
     * flag.
     */
    public final NavSettings platform;
    private final long sessionId;
    public final long sessionNonce;
    private final String extendedSessionId;
    public final int startScrubbingDistanceM;
    public final int endScrubbingDistanceM;
    private final String softwareVersion;
    private final String platformId;
    private final String applicationName;
    private final String referrerName;
    private final List<Integer> experimentIds;
    public final boolean disableScrubbing;
    /**
     * Public and not final, so it can change after construction; it starts true. While false,
     * getSessionId returns 0, getExtendedSessionId returns null and both messages leave the
     * identifiers out.
     */
    public boolean scrubbingEnabled;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final boolean isThirdParty;

    // Guarded by this.
    private FixedList<String> extraFlags;

    /**
     * Private; instances come only from createWithRandom, which supplies the random values. The
     * flag starts enabled and the extra flags start empty.
     */
    private ScrubSession(
            final NavSettings platform,
            final long sessionId,
            final long sessionNonce,
            final String extendedSessionId,
            final int startScrubbingDistanceM,
            final int endScrubbingDistanceM,
            final String softwareVersion,
            final String platformId,
            final String applicationName,
            final String referrerName,
            final List<Integer> experimentIds,
            final boolean disableScrubbing,
            final boolean isThirdParty,
            final long startTimeMillis,
            final long endTimeMillis) {
        this.platform = platform;
        this.sessionId = sessionId;
        this.sessionNonce = sessionNonce;
        this.extendedSessionId = extendedSessionId;
        this.startScrubbingDistanceM = startScrubbingDistanceM;
        this.endScrubbingDistanceM = endScrubbingDistanceM;
        this.softwareVersion = softwareVersion;
        this.platformId = platformId;
        this.applicationName = applicationName;
        this.referrerName = referrerName;
        this.experimentIds = experimentIds;
        this.disableScrubbing = disableScrubbing;
        this.isThirdParty = isThirdParty;
        this.scrubbingEnabled = true;
        this.extraFlags = FixedList.empty();
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    /**
     * Generates a scrub session with a random session id, nonce and scrubbing distances.
     *
     * <p>
     * If sessionNonceOverride is not null, this value is used instead of a randomly generated
     * sessionNonce.
     */
    public static ScrubSession create(
            final NavSettings platform,
            final String softwareVersion,
            final String platformId,
            final String applicationName,
            final String referrerName,
            final List<Integer> experimentIds,
            final boolean disableScrubbing,
            final boolean isThirdParty,
            final String extendedSessionId,
            final Long sessionNonceOverride,
            final long startTimeMillis,
            final long endTimeMillis) {
        // A new SecureRandom per call, so each session draws its ids and distances from its own
        // generator.
        return createWithRandom(
                new SecureRandom(),
                platform,
                softwareVersion,
                platformId,
                applicationName,
                referrerName,
                experimentIds,
                disableScrubbing,
                isThirdParty,
                extendedSessionId,
                sessionNonceOverride,
                startTimeMillis,
                endTimeMillis);
    }

    /**
     * Hides the extended id while scrubbing is off, even when one was supplied.
     */
    public final String getExtendedSessionId() {
        return scrubbingEnabled ? extendedSessionId : null;
    }

    // Builds a StringListEvent specifying this instance.
    public final StringListEvent toRequestProto() {
        // Read once so that the session id and extended id checks below see the same value even if
        // the flag changes while the message is built.
        final boolean scrubbingEnabled = this.scrubbingEnabled;
        final StringListEvent.Builder requestBuilder =
                (StringListEvent.Builder) StringListEvent.defaultInstance.createBuilder();
        final String referrerName = this.referrerName;
        if (requestBuilder.built) {
            requestBuilder.copyOnWrite();
            requestBuilder.built = false;
        }
        StringListEvent request = (StringListEvent) requestBuilder.instance;
        // Throws NullPointerException for a null referrer, so no request is built without one; bit
        // 0x100 marks the referrer present.
        Objects.requireNonNull(referrerName);
        request.bitField |= 0x100;
        request.referrerName = referrerName;
        // The session id, bit 1, is present only while scrubbing is enabled.
        if (scrubbingEnabled) {
            final long sessionId = this.sessionId;
            if (requestBuilder.built) {
                requestBuilder.copyOnWrite();
                requestBuilder.built = false;
            }
            request = (StringListEvent) requestBuilder.instance;
            request.bitField |= 1;
            request.sessionId = sessionId;
        }
        final String extendedSessionId = this.extendedSessionId;
        // The extended id, bit 2, needs both a non-null value and scrubbing enabled; if either is
        // missing it is left out.
        if ((extendedSessionId != null) && (scrubbingEnabled)) {
            if (requestBuilder.built) {
                requestBuilder.copyOnWrite();
                requestBuilder.built = false;
            }
            request = (StringListEvent) requestBuilder.instance;
            request.bitField |= 2;
            request.extendedSessionId = extendedSessionId;
        }
        // Same lock as setExtraFlags, so this reads either the old list or the new one and never
        // sees the field replaced mid-read.
        synchronized (this) {
            if (extraFlags != null && !extraFlags.isEmpty()) {
                requestBuilder.addAllValues(extraFlags);
            }
        }
        return (StringListEvent) requestBuilder.build();
    }

    public final StringListEvent toTimingProto() {
        final StringListEvent.Builder requestBuilder =
                (StringListEvent.Builder) StringListEvent.defaultInstance.createBuilder();
        // Carries only the session id, and only when scrubbing is enabled; otherwise an empty
        // message is returned. Reads the field directly, unlike toRequestProto.
        if (scrubbingEnabled) {
            final long sessionId = this.sessionId;
            if (requestBuilder.built) {
                requestBuilder.copyOnWrite();
                requestBuilder.built = false;
            }
            StringListEvent request = (StringListEvent) requestBuilder.instance;
            request.bitField |= 1;
            request.sessionId = sessionId;
        }
        return (StringListEvent) requestBuilder.build();
    }

    @Override
    public final String toString() {
        // Prints the raw ids whatever scrubbingEnabled is. %016x shows a long as 16 hex digits,
        // for example 255 as 0x00000000000000ff and -1 as 0xffffffffffffffff.
        return String.format(
                    "sessionId: 0x%016x, "
                            + "sessionNonce: 0x%016x, "
                            + "extendedSessionId: %s, "
                            + "startScrubbingDistanceM: %d, "
                            + "endScrubbingDistanceM: %d, "
                            + "softwareVersion: %s, "
                            + "platformId: %s, "
                            + "applicationName: %s, "
                            + "referrerName: %s, "
                            + "experimentIds: {%s}, "
                            + "disableScrubbing: %b, "
                            + "isThirdParty: %b",
                    sessionId,
                    sessionNonce,
                    extendedSessionId,
                    startScrubbingDistanceM,
                    endScrubbingDistanceM,
                    softwareVersion,
                    platformId,
                    applicationName,
                    referrerName,
                    MoreInfoDialog.on(", ").join(experimentIds),
                    disableScrubbing,
                    isThirdParty);
    }

    private static ScrubSession createWithRandom(
            final SecureRandom random,
            final NavSettings platform,
            final String softwareVersion,
            final String platformId,
            final String applicationName,
            final String referrerName,
            final List<Integer> experimentIds,
            final boolean disableScrubbing,
            final boolean isThirdParty,
            final String extendedSessionId,
            final Long sessionNonceOverride,
            final long startTimeMillis,
            final long endTimeMillis) {
        // The session id is always random; only the nonce can be fixed by the caller.
        final long sessionId = random.nextLong();
        final long sessionNonce =
                sessionNonceOverride != null ? sessionNonceOverride : random.nextLong();
        // Both scrubbing distances are drawn uniformly from [density, radius].
        final int delta = 1 + (platform.radius - platform.density);
        // Two separate draws, so the start and end distances are independent and need not be equal
        // or ordered.
        return new ScrubSession(
                platform,
                sessionId,
                sessionNonce,
                extendedSessionId,
                platform.density + random.nextInt(delta),
                platform.density + random.nextInt(delta),
                softwareVersion,
                platformId,
                applicationName,
                referrerName,
                experimentIds,
                disableScrubbing,
                isThirdParty,
                startTimeMillis,
                endTimeMillis);
    }

    public final long getSessionId() {
        // 0 stands for no session id while scrubbing is off, so callers cannot tell it apart from
        // a random id that happens to be 0.
        return scrubbingEnabled ? sessionId : 0;
    }

    // Sets additional flags that are added to the request proto.
    public final synchronized void setExtraFlags(final List<String> extraFlagsList) {
        // Replaces the whole list under the instance lock; the next toRequestProto call reads it.
        extraFlags = FixedList.copyOf(extraFlagsList);
    }

}
