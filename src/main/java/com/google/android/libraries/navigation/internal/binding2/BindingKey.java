package com.google.android.libraries.navigation.internal.binding2;

/**
 * Marker interface for binding identifiers.
 */
public interface BindingKey {}
