/*
 * Abstract base class that implements a without defining any of its seven methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class c implements a {
}
