/*
 * Abstract base class that implements x without defining its single method a().
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class w implements x {
}
