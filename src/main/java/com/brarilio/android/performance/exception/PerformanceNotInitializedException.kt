package com.brarilio.android.performance.exception

/**
 * Exception if Performance SDK is not initiated
 */
internal class PerformanceNotInitializedException :
    RuntimeException("Performance SDK is not initialized.")
