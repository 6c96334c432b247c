/*
 * Declares no fields, constructors or methods; the class body is empty.
 */
package com.google.android.libraries.navigation.internal.location3;

public class SensorUtils {}
