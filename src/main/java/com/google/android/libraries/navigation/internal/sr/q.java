/*
 * Abstract base class that implements n_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class q implements n_2 {
}
