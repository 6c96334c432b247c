/*
 * Abstract base class that implements d without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class g_2 implements d {
}
