/*
 * Labels a location environment as indoor, outdoor or unknown; it is the type of c's first
 * constructor argument.
 */
package com.google.android.libraries.navigation.internal.hs;

public enum e_2 {
    INDOOR,
    OUTDOOR,
    UNKNOWN
}
