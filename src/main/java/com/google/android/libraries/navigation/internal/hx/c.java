/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.google.android.libraries.navigation.internal.hx;

public class c {
}
