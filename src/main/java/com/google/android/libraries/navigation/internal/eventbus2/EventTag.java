/*
 * Declares a marker type with no members; implementers share only the type.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public interface EventTag {
}
