/*
 * Empty base class whose package-private constructor allows subclasses only from this package.
 */
package com.google.android.libraries.navigation.internal.memory;

public class BaseTrimmer {

  BaseTrimmer() {}
}
