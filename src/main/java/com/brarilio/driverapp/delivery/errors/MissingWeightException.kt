/*
 * Unchecked exception with a fixed message about items that lack weights.
 */
package com.brarilio.driverapp.delivery.errors

class MissingWeightException :
    RuntimeException("Some items are missing weights.")
