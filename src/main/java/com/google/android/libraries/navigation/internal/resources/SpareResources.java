/*
 * Declares an empty final class that holds no resource IDs.
 */
package com.google.android.libraries.navigation.internal.resources;

public final class SpareResources {
}
