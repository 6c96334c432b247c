// Stand-in for the Adjust attribution SDK's configuration (not served).
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }
}
