/*
 * Empty package-private class that serves only as the superclass of Derived.
 */
package com.google.android.libraries.navigation.internal.base2;

class Base {
}
