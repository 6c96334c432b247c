/*
 * Abstract base class that implements i_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class l_2 implements i_2 {
}
