/*
 * Implements pf.a and declares only a package-private no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.injection;

final class EmptyCallback implements com.google.android.libraries.navigation.internal.pf.a {
    EmptyCallback() {
    }
}
