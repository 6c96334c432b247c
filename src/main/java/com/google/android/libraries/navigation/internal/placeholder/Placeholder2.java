/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package com.google.android.libraries.navigation.internal.placeholder;

public final class Placeholder2 {
}
