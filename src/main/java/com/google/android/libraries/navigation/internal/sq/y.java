/*
 * Abstract base class that implements z without defining its single method a(int).
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class y implements z {
}
