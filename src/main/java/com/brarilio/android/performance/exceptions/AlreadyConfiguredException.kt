/*
 * Thrown when PerformanceSdk configuration runs after a dispatcher already exists.
 */
package com.brarilio.android.performance.exceptions

class AlreadyConfiguredException
  : IllegalStateException("Performance library is already configured!")
