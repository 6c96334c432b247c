/*
 * Unchecked exception with a fixed message and no cause attached.
 */
package com.brarilio.driverapp.repository.exceptions

class ItemSKUNotRecognizedException : RuntimeException("The item SKU is not recognized.")
