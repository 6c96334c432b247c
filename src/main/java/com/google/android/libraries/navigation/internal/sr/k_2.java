/*
 * Abstract base class that implements h_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class k_2 implements h_2 {
}
