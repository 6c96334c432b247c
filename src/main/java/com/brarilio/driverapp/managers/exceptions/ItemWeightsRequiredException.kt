/*
 * Unchecked exception with a fixed message and no arguments.
 */
package com.brarilio.driverapp.managers.exceptions

class ItemWeightsRequiredException : RuntimeException("Some items are missing weights.")
