/*
 * Tests an int by asking DeviceType.forNumber for a constant: 0 through 4 pass, 5 or -1 fail;
 * INSTANCE is the only instance.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.bd;

final class DeviceTypeVerifier implements bd {
    public static final bd INSTANCE = new DeviceTypeVerifier();

    private DeviceTypeVerifier() {}

    @Override
    public final boolean a(int integer) {
        return DeviceInfoProto.DeviceInfo.DeviceType.forNumber(
                integer) != null;
    }
}
