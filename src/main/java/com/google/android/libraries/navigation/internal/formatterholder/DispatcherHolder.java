package com.google.android.libraries.navigation.internal.formatterholder;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;

/**
 * A service component that exposes a {@link RoundedDistanceFormatter}.
 */
public interface DispatcherHolder extends ServiceComponent {
    /** Gets the distance formatter. */
    RoundedDistanceFormatter getDistanceFormatter();
}
