/*
 * Thrown by CommonCore.getAppContext when configure has not yet stored a context.
 */
package com.brarilio.android.core

internal class CommonCoreNotConfiguredException : Exception("CommonCore was not configured")
