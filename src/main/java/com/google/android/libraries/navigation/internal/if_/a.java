/*
 * Declares two Intent operations: a returns nothing, b returns a boolean.
 */
package com.google.android.libraries.navigation.internal.if_;

import android.content.Intent;

public interface a {
    void a(Intent intent);

    boolean b(Intent intent);
}
