/*
 * Declares an empty deprecated class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.stubs3;

@Deprecated
public class DeprecatedStub {}
