/*
 * Holds two final references, a bv and a gb, with no null checks. These are the types returned by
 * ConfigReaders.getLogging and getTriggerExperimentId.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.routing2.bv;

@com.google.android.libraries.navigation.internal.mr.a
public class ConfigBundle {
    public final bv logging;
    public final gb triggerExperimentId;

    public ConfigBundle(bv loggingConfig, gb triggerExperimentId) {
        this.logging = loggingConfig;
        this.triggerExperimentId = triggerExperimentId;
    }
}
