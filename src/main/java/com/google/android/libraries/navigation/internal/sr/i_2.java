/*
 * Abstract base class that implements f_2 without defining any of its methods.
 */
package com.google.android.libraries.navigation.internal.sr;

public abstract class i_2 implements f_2 {
}
