/*
 * Abstract base class that implements t without defining its single method a().
 */
package com.google.android.libraries.navigation.internal.sq;

public abstract class s implements t {
}
