/*
 * A BindingKey whose subclasses report an integer width and height.
 */
package com.google.android.libraries.navigation.internal.sizing;

import com.google.android.libraries.navigation.internal.binding2.BindingKey;

public abstract class SizedDescriptor implements BindingKey {
    public abstract int getWidth();

    public abstract int getHeight();
}
