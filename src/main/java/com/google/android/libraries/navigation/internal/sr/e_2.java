/*
 * Abstract base class that implements b without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class e_2 implements b {
}
