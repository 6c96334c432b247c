/*
 * Implements mh.a, declaring only a package-private no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.injection;

final class EmptyListener implements com.google.android.libraries.navigation.internal.mh.a {
    EmptyListener() {
    }
}
