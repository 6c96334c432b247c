/*
 * Implements cc.b and adds nothing beyond a package-private constructor.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DefaultCallback implements com.google.android.libraries.navigation.internal.cc.b {
    DefaultCallback() {
    }
}
