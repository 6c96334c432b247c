/*
 * Declaration order matters: flushUpTo compares values, and HIGH ranks above LOWEST.
 */
package com.google.android.libraries.navigation.internal.userevents;

enum Priority {
    LOWEST,
    HIGH
}
