/*
 * Declares a final class whose only member is a public constructor that does nothing.
 */
package com.google.android.libraries.navigation.internal.session;

public final class NavigationPlaceholder {
    public NavigationPlaceholder() {
    }
}
