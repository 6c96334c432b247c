/*
 * Turns the current grid cell, a location and a location fix into a full NavState message, then
 * returns only the fields that differ from the message built on the previous call. buildState
 * first fills a full-state builder. Connectivity, state code and positions come from the location
 * and fix, or from the ModeProvider when either is null, and raw positions are scrubbed with the
 * session nonce from ScrubSession. A second builder then receives each field whose value changed,
 * and the full state replaces lastState for the next comparison, so each result depends on the
 * state left by the call before.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.addressing.Address;
import com.google.android.libraries.navigation.internal.navevents.NavState;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;

/**
 * Builds a {@link NavState} out of {@link LatLng2} and {@link LocationFix}, along with some context
 * of metric and {@link ScrubSession}.
 */
final class NavStateProtoBuilder {

    /**
     * Full state from the latest enabled call, not the delta. It is null until the first such
     * call, which makes every field count as changed. Writing it from outside changes what the
     * next delta is compared with.
     */
    public NavState lastState;
    private final ScrubSession sessionInfo;
    private final ModeProvider options;
    private final GridPosition metrics;

    NavStateProtoBuilder(
            final ScrubSession sessionInfo,
            final ModeProvider options,
            final GridPosition metrics) {
        this.sessionInfo = sessionInfo;
        this.options = options;
        this.metrics = metrics;
    }

    /**
     * Maps by ordinal, not by name: the first three Source constants become ONLINE,
     * REROUTING_OFFLINE and OFFLINE, and any later constant becomes UNKNOWN, so reordering the
     * Source enum changes the mapping.
     */
    private static NavState.Connectivity toProtoState(LatLng2.Source source) {
        switch (source.ordinal()) {
            case 0:
                return NavState.Connectivity.ONLINE;
            case 1:
                return NavState.Connectivity.REROUTING_OFFLINE;
            case 2:
                return NavState.Connectivity.OFFLINE;
            default:
                return NavState.Connectivity.UNKNOWN;
        }
    }

    /**
     * Only returns a delta of the last state that was built and the current state, or null when
     * disabled or unchanged. If location and/or fix is not known, values from the mode provider are
     * used to build the current state.
     */
    final NavState buildState(
            final LatLng2 location,
            final LocationFix fix) {

        // Returns before lastState is touched, so after a disabled period the next delta is taken
        // against the state from before that period.
        if (!options.isEnabled()) {
            return null;
        }
        NavState.Builder navigationStateBuilder =
                (NavState.Builder) NavState.defaultInstance.createBuilder();
        NavState state;

        int gridX = metrics.x;
        // Copy-on-write guard, repeated before every write: if the builder was already built, its
        // instance is copied first so a message already handed out is not mutated.
        if (navigationStateBuilder.built) {
            navigationStateBuilder.copyOnWrite();
            navigationStateBuilder.built = false;
        }
        state = (NavState) navigationStateBuilder.instance;
        // Each field sets its own presence bit: 1 connectivity, 2 gridX, 4 gridY, 8
        // scrubbedPosition, 0x10 stateCode, 0x20 scrubbedFixPosition. The delta builder below uses
        // the same bits.
        state.bitField |= 2;
        state.gridX = gridX;

        int gridY = metrics.y;
        if (navigationStateBuilder.built) {
            navigationStateBuilder.copyOnWrite();
            navigationStateBuilder.built = false;
        }
        state = (NavState) navigationStateBuilder.instance;
        state.bitField |= 4;
        state.gridY = gridY;

        // Without a location, connectivity, state code and scrubbed position all come from the
        // mode provider, whose position value is stored as it is and not passed through Address.
        if (location == null) {
            NavState.Connectivity connectivity = toProtoState(options.source());
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.connectivity = connectivity.number;
            state.bitField |= 1;

            int stateCode = options.stateCode();
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 0x10;
            state.stateCode = stateCode;

            int scrubbedPosition = options.scrubbedPosition();
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 8;
            state.scrubbedPosition = scrubbedPosition;
        } else {
            NavState.Connectivity connectivity = toProtoState(location.source);
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.connectivity = connectivity.number;
            state.bitField |= 1;

            int stateCode = location.stateCode;
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 0x10;
            state.stateCode = stateCode;

            // The raw position is scrubbed with the session nonce before it is stored, so only the
            // scrubbed value reaches the state and the comparison below.
            int scrubbedPosition =
                    Address.scrubPosition(
                            sessionInfo.sessionNonce, location.position);
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 8;
            state.scrubbedPosition = scrubbedPosition;
        }

        // Same fallback for the fix: with no fix the mode provider's value is stored directly,
        // otherwise fix.position is scrubbed with the session nonce.
        if (fix == null) {
            int scrubbedFixPosition = options.scrubbedFixPosition();
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 0x20;
            state.scrubbedFixPosition = scrubbedFixPosition;
        } else {
            int scrubbedFixPosition =
                    Address.scrubFixPosition(
                            sessionInfo.sessionNonce, fix.position);
            if (navigationStateBuilder.built) {
                navigationStateBuilder.copyOnWrite();
                navigationStateBuilder.built = false;
            }
            state = (NavState) navigationStateBuilder.instance;
            state.bitField |= 0x20;
            state.scrubbedFixPosition = scrubbedFixPosition;
        }

        // Starts empty. A field is copied into it, with its presence bit, only when it differs
        // from lastState, so a field that kept its value is absent from the result rather than
        // present with an old value.
        NavState.Builder deltaBuilder = (NavState.Builder) NavState.defaultInstance.createBuilder();
        NavState previous = lastState;
        NavState current = (NavState) navigationStateBuilder.instance;
        NavState delta;

        // forNumber yields null for a number with no matching constant. Both sides are mapped to
        // UNKNOWN, so two unrecognised numbers compare as equal and produce no delta entry.
        NavState.Connectivity currentConnectivity = NavState.Connectivity.forNumber(current.connectivity);
        if (currentConnectivity == null) {
            currentConnectivity = NavState.Connectivity.UNKNOWN;
        }
        NavState.Connectivity previousConnectivity = null;
        if (previous != null) {
            previousConnectivity = NavState.Connectivity.forNumber(previous.connectivity);
            if (previousConnectivity == null) {
                previousConnectivity = NavState.Connectivity.UNKNOWN;
            }
        }
        // With no previous state every field is copied. Example: previous gridX 3 and gridY 7,
        // current gridX 4 and gridY 7, with the rest unchanged, gives a delta with only bit 2 set
        // and gridX 4.
        if (previous == null || currentConnectivity != previousConnectivity) {
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.connectivity = currentConnectivity.number;
            delta.bitField |= 1;
        }

        if (previous == null || current.gridX != previous.gridX) {
            int changedGridX = current.gridX;
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.bitField |= 2;
            delta.gridX = changedGridX;
        }

        if (previous == null || current.gridY != previous.gridY) {
            int changedGridY = current.gridY;
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.bitField |= 4;
            delta.gridY = changedGridY;
        }

        if (previous == null || current.scrubbedPosition != previous.scrubbedPosition) {
            int changedScrubbedPosition = current.scrubbedPosition;
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.bitField |= 8;
            delta.scrubbedPosition = changedScrubbedPosition;
        }

        if (previous == null || current.stateCode != previous.stateCode) {
            int changedStateCode = current.stateCode;
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.bitField |= 0x10;
            delta.stateCode = changedStateCode;
        }

        if (previous == null || current.scrubbedFixPosition != previous.scrubbedFixPosition) {
            int changedScrubbedFixPosition = current.scrubbedFixPosition;
            if (deltaBuilder.built) {
                deltaBuilder.copyOnWrite();
                deltaBuilder.built = false;
            }
            delta = (NavState) deltaBuilder.instance;
            delta.bitField |= 0x20;
            delta.scrubbedFixPosition = changedScrubbedFixPosition;
        }

        // lastState takes the full state, not the delta, and is updated even when null is returned
        // below, so the next comparison always uses the latest values.
        lastState = (NavState) navigationStateBuilder.build();
        final NavState deltaState = (NavState) deltaBuilder.build();
        // A delta equal to the default instance has no field set, meaning nothing changed, and is
        // reported as null.
        if (deltaState.equals(NavState.defaultInstance)) {
            return null;
        }

        return deltaState;
    }
}
