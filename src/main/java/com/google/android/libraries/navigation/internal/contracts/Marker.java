/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.google.android.libraries.navigation.internal.contracts;

public interface Marker
{
}
