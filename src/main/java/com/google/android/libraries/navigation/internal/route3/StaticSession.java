/*
 * Inert camera request for static camera states: it carries only a forced flag and a state code,
 * and every other callback returns a fixed empty value.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.camerastate.CameraStateQuery;
import com.google.android.libraries.navigation.internal.requests.CameraRequest;

final class StaticSession implements CameraRequest {
    private final boolean forced;
    private final int stateCode;

    StaticSession(boolean forced, int stateCode) {
        this.forced = forced;
        this.stateCode = stateCode;
    }

    @Override
    public final boolean canReplace(CameraRequest with, CameraStateQuery query) {
        // Always true, so any incoming request can replace this one.
        return true;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onReplaced(CameraRequest with, CameraStateQuery query) {
    }

    @Override
    public final Object valueAt(CameraStateQuery query) {
        // Produces no value: null here and from snapshot, with slot 0, zero duration and no
        // repeat.
        return null;
    }

    @Override
    public final void onSlotAssigned(int slot) {
    }

    @Override
    public final int getStateCode() {
        return this.stateCode;
    }

    @Override
    public final int slotAt(long timeMs) {
        return 0;
    }

    @Override
    public final Object snapshot(CameraStateQuery query) {
        return null;
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final boolean isRepeating() {
        return false;
    }

    @Override
    public final boolean isForced() {
        // When created by setStaticState, this is true for mode 1.
        return this.forced;
    }
}
