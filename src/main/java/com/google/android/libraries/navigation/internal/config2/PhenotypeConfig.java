/*
 * Marker type with no members, stored per package by StickyAccounts.register.
 */
package com.google.android.libraries.navigation.internal.config2;

public interface PhenotypeConfig {}
