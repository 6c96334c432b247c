/*
 * Holds one battery statistics record as public final fields, any of which may be null.
 * BatterySnapshotStore builds it from the stored proto when loading, and reads every field back
 * when saving.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.ago.a.BatteryInfo.BatteryState;
import com.google.android.libraries.navigation.internal.ago.a.Profile;

final class BatterySnapshot {

    public final Profile profile;

    public final Long elapsed;

    public final Long current;

    public final Long primesVersion;

    public final Long versionNameNumber;

    public final BatteryState batteryState;

    public final String customName;

    public final PlatformInfo platformInfo;

    /**
     * Arguments map in order to profile, elapsed, current, primesVersion, versionNameNumber,
     * batteryState, customName and platformInfo; nothing is checked or defaulted here.
     */
    BatterySnapshot(Profile profile, Long l, Long l2, Long l3, Long l4, BatteryState batteryState, String str, PlatformInfo platformInfo) {
        this.profile = profile;
        this.elapsed = l;
        this.current = l2;
        this.primesVersion = l3;
        this.versionNameNumber = l4;
        this.batteryState = batteryState;
        this.customName = str;
        this.platformInfo = platformInfo;
    }

    @Override
    public final String toString() {
        // Prints only the four Long fields and customName; a null Long comes out as null under %d.
        return String.format("StatsRecord:\n  elapsed: %d\n  current: %d\n  Primes version: %d\n  version name #: %d\n  customName: %s\n", this.elapsed, this.current, this.primesVersion, this.versionNameNumber, this.customName);
    }
}
