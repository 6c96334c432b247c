/*
 * Implements di.g_2 with no members, and the constructor's StepTextBuilder argument is not stored.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

final class NoOpStepListener implements com.google.android.libraries.navigation.internal.di.g_2 {

    NoOpStepListener(StepTextBuilder stepTextBuilder) {
    }
}
