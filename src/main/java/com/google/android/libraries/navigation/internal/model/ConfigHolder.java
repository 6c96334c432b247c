/*
 * Wraps one Config in the public final field config, which the constructor sets once and nothing
 * reassigns.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.config.Config;

public class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
