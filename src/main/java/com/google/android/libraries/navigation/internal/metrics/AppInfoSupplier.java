/*
 * Builds a LocationSharingInfo message describing the running client each time a() is called. It
 * reads the session's SDK version, time and package name, plus process-wide values from
 * ClientInfoStrings, Build.VERSION and VersionCodes. Six fields are written through one builder in
 * a fixed pattern: run p() and clear c_3 if c_3 is set, cast the builder's b_4 to the message,
 * null-check string values, OR a presence bit into clientTypeValue, then store the value. t() then
 * turns the builder into the returned message.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.os.Build;

import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoStrings;
import com.google.android.libraries.navigation.internal.routing2.LocationSharingInfo;
import com.google.android.libraries.navigation.internal.versions.VersionCodes;
import com.google.android.libraries.navigation.internal.zt.bt;

final class AppInfoSupplier implements bt {
    /**
     * Source of the SDK version, time provider and package name, read again on every build so each
     * message carries the time at the call.
     */
    private final Session session;

    AppInfoSupplier(Session session) {
        this.session = session;
    }

    private final LocationSharingInfo buildInfo() {
        // Each build starts from DEFAULT_INSTANCE.s(), not from a previously built message.
        LocationSharingInfo.Builder builder = (LocationSharingInfo.Builder) LocationSharingInfo.DEFAULT_INSTANCE.s();
        String currentValue = ClientInfoStrings.current();
        // The same guard precedes every write; once p() has run and c_3 is false, the later guards
        // skip it.
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo infoInstance = (LocationSharingInfo) builder.b_4;
        // getClass() throws NullPointerException for a null string before the presence bit or the
        // field is touched; sdkVersion and both toText results get the same check.
        currentValue.getClass();
        // The six writes OR in 512, 32, 64, 2048, 1024 and 4194304, so a clientTypeValue that
        // starts at 0 ends at 4197984.
        infoInstance.clientTypeValue |= 512;
        infoInstance.token = currentValue;
        String str = this.session.sdkVersion;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo infoInstance2 = (LocationSharingInfo) builder.b_4;
        str.getClass();
        infoInstance2.clientTypeValue |= 32;
        infoInstance2.email = str;
        String timeText = ClientInfoStrings.toText(this.session.timeProvider.a().currentTime());
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo infoInstance3 = (LocationSharingInfo) builder.b_4;
        timeText.getClass();
        infoInstance3.clientTypeValue |= 64;
        infoInstance3.displayName = timeText;
        String packageText = ClientInfoStrings.toText(this.session.packageName);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo infoInstance4 = (LocationSharingInfo) builder.b_4;
        packageText.getClass();
        infoInstance4.clientTypeValue |= 2048;
        infoInstance4.note = packageText;
        // SDK_INT becomes its decimal string, for example 34 gives "34".
        String valueOf = String.valueOf(Build.VERSION.SDK_INT);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo infoInstance5 = (LocationSharingInfo) builder.b_4;
        valueOf.getClass();
        infoInstance5.clientTypeValue |= 1024;
        infoInstance5.label = valueOf;
        // An int result needs no null check, so this write has no getClass() step.
        int versionCode = VersionCodes.INSTANCE.lookup(this.session.packageName);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        LocationSharingInfo messageInfo = (LocationSharingInfo) builder.b_4;
        messageInfo.clientTypeValue |= 4194304;
        messageInfo.index = versionCode;
        return (LocationSharingInfo) builder.t();
    }

    @Override
    public final Object a() {
        return buildInfo();
    }
}
