/*
 * Three-valued result (UNKNOWN, APPLICABLE, NOT_APPLICABLE) with no behavior attached.
 */
package com.google.android.libraries.navigation.internal.labels;

enum Applicability {
    UNKNOWN,
    APPLICABLE,
    NOT_APPLICABLE
}
