/*
 * Implements bp.e_2 with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DefaultEventSink implements com.google.android.libraries.navigation.internal.bp.e_2 {
    DefaultEventSink() {
    }
}
