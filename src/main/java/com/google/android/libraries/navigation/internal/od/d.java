/*
 * Declares an empty interface with no members to implement.
 */
package com.google.android.libraries.navigation.internal.od;

public interface d {
}
