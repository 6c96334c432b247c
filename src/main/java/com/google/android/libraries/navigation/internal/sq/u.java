/*
 * Abstract base class that implements v without defining its single method a().
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class u implements v {
}
