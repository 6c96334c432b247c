/*
 * Builds diagnostic protobuf messages that describe the device's battery and memory state. The
 * battery methods read a battery-status Intent through BatteryUtil. They turn its "status" and
 * "plugged" integer extras into ChargingStatus and PowerSource through the two private switch
 * helpers, then write the results into a BatteryStateProto builder. The memory method fills an
 * AudioTiming builder from a MemorySnapshot and, on newer platform levels, from a
 * PeakMemoryReader. Before each field write, the builder calls copyOnWriteIfNeeded and clears
 * isBuilt when isBuilt is set. Each write also sets the field's presence bit before buildPartial
 * is called.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.libraries.navigation.internal.devicestatus.BatteryUtil;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.meminfo.MemorySnapshot;
import com.google.android.libraries.navigation.internal.navproto.AudioTiming;
import com.google.android.libraries.navigation.internal.navproto.BatteryStateProto;
import com.google.android.libraries.navigation.internal.memory2.PeakMemoryReader;
import com.google.android.libraries.navigation.internal.routing2.ChargingStatus;
import com.google.android.libraries.navigation.internal.routing2.PowerSource;

/**
 * Utilities for constructing messages containing the collected device state.
 */
public class DeviceStatusCollector {
	
    private static final Logger logger = Logger
            .forName("com/google/android/libraries/navigation/internal/qa/t");

    /**
     * Shared instance for reaching getMemoryInfo, the only non-static method; the battery methods
     * are static and need no instance.
     */
    public static final DeviceStatusCollector instance = new DeviceStatusCollector();
    
    /**
     * Returns DEFAULT_INSTANCE, with no presence bits set, when no battery-status Intent is
     * available. Otherwise it sets all three fields from the Intent's extras: charge status (bit
     * 0x1), power source (bit 0x2) and battery percent (bit 0x4).
     */
    public static BatteryStateProto getBatteryState(final Context context) {
        final Intent batteryStatus = BatteryUtil.getBatteryStatus(context);
        if (batteryStatus == null) {
            return BatteryStateProto.DEFAULT_INSTANCE;
        }
        final ProtoMessage.Builder defaultInstance =
                (BatteryStateProto.Builder) BatteryStateProto.DEFAULT_INSTANCE.newBuilder();
        final ChargingStatus chargeStatus = getChargeStatus(batteryStatus);
        // This guard is repeated before every field write so that isBuilt is checked right before
        // each mutation of messageInstance, not only once at the start.
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((BatteryStateProto) defaultInstance.messageInstance).chargeStatus =
                chargeStatus.number;
        ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x1;
        final PowerSource powerSource = getPowerSource(batteryStatus);
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((BatteryStateProto) defaultInstance.messageInstance).powerSource =
                powerSource.number;
        ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x2;
        final int batteryPercent = BatteryUtil.getBatteryPercent(batteryStatus);
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x4;
        ((BatteryStateProto) defaultInstance.messageInstance).batteryPercent = batteryPercent;
        return (BatteryStateProto) (ProtoMessage) defaultInstance.buildPartial();
    }
    
    private static PowerSource getPowerSource(final Intent batteryStatus) {
        // An absent "plugged" extra reads as -1 and, like any value other than 1, 2 or 4, falls to
        // the default and yields NONE.
        switch (batteryStatus.getIntExtra("plugged", -1)) {
        default: {
            return PowerSource.NONE;
        }
        case 4: {
            return PowerSource.WIRELESS;
        }
        case 2: {
            return PowerSource.USB;
        }
        case 1: {
            return PowerSource.AC;
        }
        }
    }
    
    /**
     * Unlike getBatteryState, the charge status comes from the caller's isCharging flag, not from
     * the Intent's "status" extra. Without an Intent, the percent and the power source stay unset,
     * but the charge status is still written.
     */
    public static BatteryStateProto buildBatteryState(final Context context, final boolean isCharging) {
        final ProtoMessage.Builder defaultInstance =
                (BatteryStateProto.Builder) BatteryStateProto.DEFAULT_INSTANCE.newBuilder();
        final Intent batteryStatus = BatteryUtil.getBatteryStatus(context);
        if (batteryStatus != null) {
            final int batteryPercent = BatteryUtil.getBatteryPercent(batteryStatus);
            if (defaultInstance.isBuilt) {
                defaultInstance.copyOnWriteIfNeeded();
                defaultInstance.isBuilt = false;
            }
            ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x4;
            ((BatteryStateProto) defaultInstance.messageInstance).batteryPercent = batteryPercent;
        }
        if (isCharging) {
            final ChargingStatus charging = ChargingStatus.CHARGING;
            if (defaultInstance.isBuilt) {
                defaultInstance.copyOnWriteIfNeeded();
                defaultInstance.isBuilt = false;
            }
            ((BatteryStateProto) defaultInstance.messageInstance).chargeStatus =
                    charging.number;
            ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x1;
            if (batteryStatus != null) {
                PowerSource powerSource = getPowerSource(batteryStatus);
                // When the caller reports charging but the Intent shows no known plug type, USB is
                // recorded so a charging state is never paired with NONE. With no Intent at all,
                // presence bit 0x2 stays clear.
                if (powerSource == PowerSource.NONE) {
                    powerSource = PowerSource.USB;
                }
                if (defaultInstance.isBuilt) {
                    defaultInstance.copyOnWriteIfNeeded();
                    defaultInstance.isBuilt = false;
                }
                ((BatteryStateProto) defaultInstance.messageInstance).powerSource =
                        powerSource.number;
                ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x2;
            }
        } else {
            // When not charging, DISCHARGING and NONE are written unconditionally, even if the
            // Intent's extras would report FULL or a plugged source.
            final ChargingStatus discharging = ChargingStatus.DISCHARGING;
            if (defaultInstance.isBuilt) {
                defaultInstance.copyOnWriteIfNeeded();
                defaultInstance.isBuilt = false;
            }
            ((BatteryStateProto) defaultInstance.messageInstance).chargeStatus =
                    discharging.number;
            ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x1;
            final PowerSource none = PowerSource.NONE;
            if (defaultInstance.isBuilt) {
                defaultInstance.copyOnWriteIfNeeded();
                defaultInstance.isBuilt = false;
            }
            ((BatteryStateProto) defaultInstance.messageInstance).powerSource = none.number;
            ((BatteryStateProto) defaultInstance.messageInstance).bitField0_ |= 0x2;
        }
        return (BatteryStateProto) (ProtoMessage) defaultInstance.buildPartial();
    }
    
    private static ChargingStatus getChargeStatus(final Intent batteryStatus) {
        // Values 2 through 5 map to CHARGING, DISCHARGING, NOT_CHARGING and FULL. An absent extra
        // (-1), the value 1 or any other value gives UNKNOWN.
        switch (batteryStatus.getIntExtra("status", -1)) {
        default: {
            return ChargingStatus.UNKNOWN;
        }
        case 5: {
            return ChargingStatus.FULL;
        }
        case 4: {
            return ChargingStatus.NOT_CHARGING;
        }
        case 3: {
            return ChargingStatus.DISCHARGING;
        }
        case 2: {
            return ChargingStatus.CHARGING;
        }
        }
    }
    
    /**
     * Uses AudioTiming as the carrier for memory figures. timestampMs holds reserved bytes floored
     * at 0 (bit 0x1), retries holds total kilobytes (bit 0x4) and durationMs holds free kilobytes
     * (bit 0x2); addExtraMetric may then add peak memory before buildPartial.
     */
    public AudioTiming getMemoryInfo() {
        final MemorySnapshot memory = MemorySnapshot.take();
        final long reserved = Math.max(0L, memory.reservedBytes);
        // Kilobytes, clamped to [0, Integer.MAX_VALUE].
        final int intSafely2 = (int) Math.max(0L, Math.min(2147483647L, Math.round(memory.totalBytes / 1024.0)));
        // For example, totalBytes of 3,000,000 gives 3,000,000 / 1024 = 2929.69, which rounds to
        // 2930. A negative byte count becomes 0, and a count above about 2 TiB stops at
        // Integer.MAX_VALUE.
        final int intSafely3 = (int) Math.max(0L, Math.min(2147483647L, Math.round(memory.freeBytes / 1024.0)));
        final com.google.android.libraries.navigation.internal.navproto.AudioTiming.Builder defaultInstance =
                (com.google.android.libraries.navigation.internal.navproto.AudioTiming.Builder) AudioTiming.defaultInstance
                        .newBuilder();
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((AudioTiming) defaultInstance.messageInstance).revision |= 0x1;
        ((AudioTiming) defaultInstance.messageInstance).timestampMs = reserved;
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((AudioTiming) defaultInstance.messageInstance).revision |= 0x4;
        ((AudioTiming) defaultInstance.messageInstance).retries = intSafely2;
        if (defaultInstance.isBuilt) {
            defaultInstance.copyOnWriteIfNeeded();
            defaultInstance.isBuilt = false;
        }
        ((AudioTiming) defaultInstance.messageInstance).revision |= 0x2;
        ((AudioTiming) defaultInstance.messageInstance).durationMs = intSafely3;
        // Called last so the peak value lands in the same builder before it is built.
        addExtraMetric(defaultInstance, new PeakMemoryReader());
        return (AudioTiming) (ProtoMessage) defaultInstance.buildPartial();
    }
    
    private static void addExtraMetric(
            final com.google.android.libraries.navigation.internal.navproto.AudioTiming.Builder builder,
            final PeakMemoryReader peakMemoryReader) {
        // Peak memory is read and stored in channels, with presence bit 0x8, only on API level 29
        // or higher. On older levels the builder is left unchanged and that field stays unset.
        if (Build.VERSION.SDK_INT >= 29) {
            final int peakMemoryKb = (int) peakMemoryReader.getPeakMemoryKb();
            if (builder.isBuilt) {
                builder.copyOnWriteIfNeeded();
                builder.isBuilt = false;
            }
            ((AudioTiming) builder.messageInstance).revision |= 0x8;
            ((AudioTiming) builder.messageInstance).channels = peakMemoryKb;
            return;
        }
    }

}
