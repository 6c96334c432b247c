/*
 * Abstract base class that implements k_2 without defining either of its methods.
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class n_2 implements k_2 {
}
