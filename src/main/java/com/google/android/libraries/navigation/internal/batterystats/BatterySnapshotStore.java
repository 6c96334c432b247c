/*
 * Converts between BatterySnapshot and BatterySnapshotProto and keeps the result in a ProtoStore
 * under the single key primes.battery.snapshot, which load, save and clear all use. save copies
 * each non-null field into the proto and sets that field's presence bit in bitField. load reads a
 * field only when its bit is set and leaves it null otherwise. The bits in use are 1 profile, 2
 * elapsed, 4 current, 8 primesVersion, 16 versionNameNumber, 32 batteryState, 64 customName and
 * 256 platformInfo.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.appstate.ExtensionProtos.PlatformInfo;
import com.google.android.libraries.navigation.internal.ago.a.BatteryInfo.BatteryState;
import com.google.android.libraries.navigation.internal.ago.a.Profile;
import com.google.android.libraries.navigation.internal.protostore.ProtoStore;
import com.google.android.libraries.navigation.internal.yh.a.BatterySnapshotProto;

final class BatterySnapshotStore {

    private final ProtoStore store;

    BatterySnapshotStore(ProtoStore protoStore) {
        this.store = protoStore;
    }

    public final BatterySnapshot load() {
        // When the store yields no proto for the key, load returns null and builds no snapshot.
        BatterySnapshotProto batterySnapshotProto = (BatterySnapshotProto) this.store.read("primes.battery.snapshot", (cp) BatterySnapshotProto.DEFAULT_INSTANCE.a(at.g_2.g, null));
        if (batterySnapshotProto == null) {
            return null;
        }
        // Bit 32 marks batteryState as present; without it the state stays null rather than
        // UNKNOWN.
        int hasBatteryState = batterySnapshotProto.bitField & 32;
        BatteryState batteryState = null;
        if (hasBatteryState != 0) {
            // A stored number that forNumber cannot map to an enum constant becomes UNKNOWN, so a
            // present state is never null.
            batteryState = BatteryState.forNumber(batterySnapshotProto.batteryState);
            if (batteryState == null) {
                batteryState = BatteryState.UNKNOWN;
            }
        }
        // Profile is not gated by bit 1: a missing message falls back to Profile.DEFAULT_INSTANCE,
        // so a loaded snapshot's profile is never null.
        Profile profile = batterySnapshotProto.profile;
        if (profile == null) {
            profile = Profile.DEFAULT_INSTANCE;
        }
        Profile snapshotProfile = profile;
        // Each optional scalar is boxed only when its bit is set. For example, bitField 6 (2|4)
        // gives values for elapsed and current and null for primesVersion and versionNameNumber.
        Long elapsed = (batterySnapshotProto.bitField & 2) != 0 ? Long.valueOf(batterySnapshotProto.elapsedMs) : null;
        Long current = (batterySnapshotProto.bitField & 4) != 0 ? Long.valueOf(batterySnapshotProto.currentMs) : null;
        Long primesVersion = (batterySnapshotProto.bitField & 8) != 0 ? Long.valueOf(batterySnapshotProto.primesVersion) : null;
        Long versionNameNumber = (batterySnapshotProto.bitField & 16) != 0 ? Long.valueOf(batterySnapshotProto.versionNameNumber) : null;
        String customName = (batterySnapshotProto.bitField & 64) != 0 ? batterySnapshotProto.customName : null;
        PlatformInfo platformInfo = null;
        // platformInfo lives in the proto's accountableComponent field. If bit 256 is set but that
        // message is null, the result is PlatformInfo.DEFAULT_INSTANCE.
        if ((batterySnapshotProto.bitField & 256) != 0) {
            platformInfo = batterySnapshotProto.accountableComponent;
            if (platformInfo == null) {
                platformInfo = PlatformInfo.DEFAULT_INSTANCE;
            }
        }
        return new BatterySnapshot(snapshotProfile, elapsed, current, primesVersion, versionNameNumber, batteryState, customName, platformInfo);
    }

    public final void clear() {
        // Removes the same key that load reads and save writes.
        this.store.delete("primes.battery.snapshot");
    }

    /**
     * Returns the boolean from the store's write. Null snapshot fields are skipped and their bits
     * stay clear, so load maps them back to null. A null profile is the exception: it loads back
     * as Profile.DEFAULT_INSTANCE.
     */
    public final boolean save(BatterySnapshot batterySnapshot) {
        BatterySnapshotProto.Builder builder = (BatterySnapshotProto.Builder) BatterySnapshotProto.DEFAULT_INSTANCE.s();
        Profile profile = batterySnapshot.profile;
        if (profile != null) {
            // This c_3 check, which calls p() and clears the flag before b_4 is touched, comes
            // before every write into the message below.
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            profile.getClass();
            message.profile = profile;
            message.bitField |= 1;
        }
        Long elapsed = batterySnapshot.elapsed;
        if (elapsed != null) {
            long value = elapsed;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            message.bitField |= 2;
            message.elapsedMs = value;
        }
        Long current = batterySnapshot.current;
        if (current != null) {
            long value = current;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            message.bitField |= 4;
            message.currentMs = value;
        }
        Long primesVersion = batterySnapshot.primesVersion;
        if (primesVersion != null) {
            long value = primesVersion;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            message.bitField |= 8;
            message.primesVersion = value;
        }
        Long versionNameNumber = batterySnapshot.versionNameNumber;
        if (versionNameNumber != null) {
            long value = versionNameNumber;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            message.bitField |= 16;
            message.versionNameNumber = value;
        }
        BatteryState batteryState = batterySnapshot.batteryState;
        if (batteryState != null) {
            // The enum is persisted as its numeric value, which load converts back with forNumber.
            int stateValue = batteryState.value;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            message.bitField |= 32;
            message.batteryState = stateValue;
        }
        String customName = batterySnapshot.customName;
        if (customName != null) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            customName.getClass();
            message.bitField |= 64;
            message.customName = customName;
        }
        PlatformInfo platformInfo = batterySnapshot.platformInfo;
        if (platformInfo != null) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            BatterySnapshotProto message = (BatterySnapshotProto) builder.b_4;
            platformInfo.getClass();
            // Written to accountableComponent under bit 256, the same field and bit that load
            // reads.
            message.accountableComponent = platformInfo;
            message.bitField |= 256;
        }
        // The message is written even when every snapshot field was null, which stores an entry
        // with bitField 0.
        return this.store.write("primes.battery.snapshot", (BatterySnapshotProto) builder.t());
    }
}
