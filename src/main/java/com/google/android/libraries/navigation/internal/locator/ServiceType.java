package com.google.android.libraries.navigation.internal.locator;

/**
 * A service type that can be retrieved from a {@link Locator}.
 */
public interface ServiceType {}
