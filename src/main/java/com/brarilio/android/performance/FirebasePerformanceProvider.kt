/*
 * Default provider that hands out the FirebasePerformance singleton each time firebase is read.
 */
package com.brarilio.android.performance

import com.brarilio.android.performance.api.PerformanceProvider
import com.google.firebase.perf.FirebasePerformance

class FirebasePerformanceProvider : PerformanceProvider {
    override val firebase: FirebasePerformance
        get() = FirebasePerformance.getInstance()
}
