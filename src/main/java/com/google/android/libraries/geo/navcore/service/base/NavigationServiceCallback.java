/*
 * Declares the single callback through which a NavigationService instance is handed to
 * implementers.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.locator.ServiceType;

public interface NavigationServiceCallback extends ServiceType {
    void attachService(NavigationService service);
}
