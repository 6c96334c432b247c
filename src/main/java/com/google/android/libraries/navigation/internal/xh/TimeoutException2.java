package com.google.android.libraries.navigation.internal.xh;

/**
 * Checked exception without fields or messages, thrown by ThrowingAction.run.
 */
public final class TimeoutException2 extends Exception {
}
