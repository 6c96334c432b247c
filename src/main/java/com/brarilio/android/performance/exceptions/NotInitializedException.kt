/*
 * Thrown when tracing is called before PerformanceSdk has been configured.
 */
package com.brarilio.android.performance.exceptions

class NotInitializedException : RuntimeException("Performance SDK is not initialized.")
