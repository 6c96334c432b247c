/*
 * Flattens multi-line text by replacing each newline character with a given string.
 */
package com.brarilio.driverapp.analytics.theme

fun String.toSingleLine(lineBreakReplacement: String) = replace("\n", lineBreakReplacement)
