/*
 * Abstract base class that implements l_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class o_2 implements l_2 {
}
