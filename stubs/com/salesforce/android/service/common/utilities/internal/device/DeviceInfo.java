// Stand-in for the customer-service SDK's device information (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.internal.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import java.util.UUID;

public class DeviceInfo {
    private final String deviceId;

    DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The platform's Android id, or an id made once for this install when the platform has none. */
    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DeviceInfo build() {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.salesforce.android.device", Context.MODE_PRIVATE);
                id = preferences.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    preferences.edit().putString("device_id", id).apply();
                }
            }
            return new DeviceInfo(id);
        }
    }
}
