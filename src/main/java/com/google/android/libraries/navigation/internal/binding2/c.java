/*
 * Single-method callback that takes a View and returns a boolean.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

public interface c {
    boolean a(View view);
}
