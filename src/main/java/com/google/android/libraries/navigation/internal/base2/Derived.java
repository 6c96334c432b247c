/*
 * Public final subclass of Base that adds no members of its own.
 */
package com.google.android.libraries.navigation.internal.base2;

public final class Derived extends Base {
}
