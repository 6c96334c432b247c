/*
 * Declares the public interface Observer2, which has no methods.
 */
package com.google.android.libraries.navigation.internal.imageview;

public interface Observer2 {

}
