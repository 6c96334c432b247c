package com.google.android.libraries.navigation.internal.util;

import java.util.ArrayList;
import java.util.List;

/** Hooks for entering and exiting a trace region; both do nothing. */
public final class TraceHooks {
    private static final List<TraceHooks> instances = new ArrayList<>();

    /**
     * Both hooks are empty, so a call costs only the evaluation of its argument.
     */
    public static void onEnter(String variable) {
    }

    public static void onExit(String variable) {
    }
}
