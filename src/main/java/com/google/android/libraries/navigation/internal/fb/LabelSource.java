/*
 * Names the three kinds of source a map label can come from: promoted, organic or personal.
 */
package com.google.android.libraries.navigation.internal.fb;

public enum LabelSource {
    PROMOTED_POI,
    ORGANIC,
    PERSONAL_PLACE
}
