/*
 * Plain mutable box with one public String field, value.
 */
package com.google.android.libraries.navigation.internal.logging;

public class Holder {
   public String value;
}
