// Stand-in for the customer-service SDK's knowledge UI feature controller (not served): the SDK's optional
// features for a knowledge base; none is switched on here, so starting and stopping change nothing.
package com.salesforce.android.knowledge.ui.internal.feature;

import android.content.Context;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;

public class FeatureController {
    public static FeatureController create(String serverUrl, String categoryGroup, String rootCategory, ActivityTracker tracker) {
        return new FeatureController();
    }

    public void start(Context context) {
    }

    public void stop() {
    }
}
