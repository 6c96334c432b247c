/*
 * Mutable result holder: three text fields default to empty, and the ComponentName defaults to
 * null.
 */
package com.google.android.libraries.navigation.internal.ig;

import android.content.ComponentName;

public final class c {
    public CharSequence a = "";
    public CharSequence b = "";
    public CharSequence c = "";
    public ComponentName d = null;
}
