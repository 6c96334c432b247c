/*
 * Holds one shared DefaultSinkFactory; each a() call on it still creates a new recorder.
 */
package com.google.android.libraries.navigation.internal.metrics;

public final class SinkFactories {
    public static final DefaultSinkFactory DEFAULT = new DefaultSinkFactory();
}
