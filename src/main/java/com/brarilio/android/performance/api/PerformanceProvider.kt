/*
 * Supplies the FirebasePerformance instance used to build the Firebase repository.
 */
package com.brarilio.android.performance.api

import com.google.firebase.perf.FirebasePerformance

interface PerformanceProvider {
    val firebase: FirebasePerformance
}
