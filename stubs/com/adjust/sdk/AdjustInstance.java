// Stand-in for the Adjust attribution SDK's instance (not served): the push token goes nowhere.
package com.adjust.sdk;

import android.content.Context;

public class AdjustInstance {
    public void setPushToken(String token, Context context) {
    }
}
