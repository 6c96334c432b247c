/*
 * Defines a class that only its own static initializer instantiates, once, keeping no reference.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

@ScopeMarker
public class Constants {
    static {
        // Runs once when the class is initialized, and the new instance is not stored anywhere.
        new Constants();
    }

    private Constants() {
    }
}
