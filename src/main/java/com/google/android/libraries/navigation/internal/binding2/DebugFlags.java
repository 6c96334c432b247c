/*
 * Global mutable switches. systemTraceEnabled gates every TraceHelper trace section.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class DebugFlags {
    public static boolean defaultEnabled = true;
    public static boolean traceEnabled;
    public static boolean systemTraceEnabled;
}
