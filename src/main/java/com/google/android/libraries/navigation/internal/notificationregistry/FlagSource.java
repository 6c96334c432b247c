/*
 * Keeps the ConfigSettings given at construction; getFlags returns kr.a cast to ew<Integer>.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kr;

public final class FlagSource {
    private final ConfigSettings settings;

    public FlagSource(ConfigSettings configSettings) {
        this.settings = configSettings;
    }

    public final ew<Integer> getFlags() {
        return (ew<Integer>) (ew) kr.a;
    }
}
