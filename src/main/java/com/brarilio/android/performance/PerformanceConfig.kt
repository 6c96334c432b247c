/*
 * Collects backends chosen during PerformanceSdk configuration; adding Firebase twice lists it
 * twice.
 */
package com.brarilio.android.performance

class PerformanceConfig {

    val backends: ArrayList<BackendType> = arrayListOf()

    fun addFirebase() {
        backends += BackendType.FIREBASE
    }
}
