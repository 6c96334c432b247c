/*
 * Names the hl.g_2 type that the builder produces, and declares no members of its own.
 */
package com.google.android.libraries.navigation.internal.navengine;

public interface NavEngine extends com.google.android.libraries.navigation.internal.hl.g_2 {
}
